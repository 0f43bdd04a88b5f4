/*
 * Holds the SDK version string "1.3" as a public static constant.
 */
package com.lanritra.dongyewlv2;

public class VersionConstants {
    /**
     * SDK的版本号
     */
    public static final String SDK_VERSION = "1.3";
}
