package app.sdk.core.config;

/**
 * Platform settings shared by AppConfigLoader and ApiClient. loadConfig sets apiUrl and appid;
 * op_id, userId and appkey are set by the caller before the requests that post them.
 */
public class AppSettings {
    public static String apiUrl;
    public static String appid;
    public static String op_id;
    public static String userId;
    public static String appkey;
}
