package com.lanritra.basicprj.common;

/**
 * SDK-wide switches.
 */
public class SdkConfig {

    /**
     * ServerUrls picks its host from this value once, when it is first loaded.
     */
    public static int channelId = 1;
    public static int channelType;              // 2~6 使用备用接口地址
    public static int platformType;             // 由 initSdk 按 channelKey 设置
    public static boolean checkLoginEnabled;    // 登录后校验token
    public static boolean debug;
    public static boolean logSwitchOnline;      // 在线日志
    public static boolean logSwitchSdcard;      // SD卡日志
}
