// Stand-in for the channel SDK (sign-in and billing service, not rebuilt): application-level init.
package com.kyzh.sdk2.init;

import android.content.Context;

public class KyzhSdk {
    private static Context application;

    /** Keeps the context given (the Application in both callers). */
    public static void init(Context context) {
        application = context;
    }

    /** The context the last init received, or null. */
    public static Context getApplication() {
        return application;
    }
}
