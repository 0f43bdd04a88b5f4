// Stand-in for the channel SDK (sign-in and billing service, not rebuilt): loading dialog helper.
package com.kyzh.sdk2.utils;

public class DialogUtils {
    /** This stand-in never shows a loading dialog, so there is nothing to dismiss. */
    public static void dismissLoadingDialog() {
    }
}
