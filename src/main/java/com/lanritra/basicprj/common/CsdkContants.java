package com.lanritra.basicprj.common;

/**
 * Values set by MainSDK.initSdk and read by the requests, plus the log switch preference keys.
 */
public class CsdkContants {

    public static String PID;
    public static String PKEY;
    public static String PACKAGE_NAME;
    public static String DEEP_CHANNEL;          // 渠道
    public static String DEEP_PLANT_TYPE;       // 平台标示
    public static String INTRODUCTION;
    public static String SOURCEID;
    public static String OTHER;
    public static boolean FULL_SCREEN;
    public static boolean SWITCH_FUNCTION;
    public static int SCREEN_TYPE;              // 横竖屏

    // 日志开关的sp键
    public static final String LOG_SWITCH_ONLINE_KEY = "LOG_SWITCH_ONLINE";
    public static final String LOG_SWITCH_SDCARD_ONLINE_KEY = "LOG_SWITCH_SDCARD_ONLINE";
}
