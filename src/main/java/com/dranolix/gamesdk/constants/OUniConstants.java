package com.dranolix.gamesdk.constants;

/**
 * 游戏 SDK 常量。崩溃日志写在 外部存储/YD_FOLDER_PATH/YD_CRASH_PATH/PACKAGE_NAME/ 下。
 */
public class OUniConstants {
    //日志根目录
    public static final String YD_FOLDER_PATH = "gamesdk";
    //崩溃日志子目录
    public static final String YD_CRASH_PATH = "crash";
    //应用包名，由 CrashHandler.init 填入
    public static String PACKAGE_NAME = "";
}
