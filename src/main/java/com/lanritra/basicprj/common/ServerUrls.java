/*
 * Builds every server endpoint URL once, when the class initialises, from a base URL picked by
 * SdkConfig.channelId. Each endpoint has a variant with a lowercase "api" path and one with a
 * capitalised "Api" path.
 */
package com.lanritra.basicprj.common;

public class ServerUrls {

    /**
     * Static fields initialise in the order written, so baseUrl must stay first; the endpoints
     * copy it once and ignore later changes to baseUrl or channelId.
     */
    public static String baseUrl = buildBaseUrl();
    public static String loginUrl = baseUrl + "api/login";
    public static String buildOrderUrl = baseUrl + "api/buildOrder";
    public static String getRoleUrl = baseUrl + "api/getRole";
    public static String noticeUrl = baseUrl + "api/noticeUrl";
    public static String checkChannelTokenUrl = baseUrl + "api/checkChannelToken";
    public static String checkTokenUrl = baseUrl + "api/checkToken";
    // 同一组接口，路径以大写 Api 开头
    public static String altLoginUrl = baseUrl + "Api/login";
    public static String altBuildOrderUrl = baseUrl + "Api/buildOrder";
    public static String altGetRoleUrl = baseUrl + "Api/getRole";
    public static String altNoticeUrl = baseUrl + "Api/noticeUrl";
    public static String altCheckChannelTokenUrl = baseUrl + "Api/checkChannelToken";
    public static String altCheckTokenUrl = baseUrl + "Api/checkToken";


    private static String buildBaseUrl() {
        String url = "";
        // An unlisted channelId, for example 7, matches no branch and returns the initial empty
        // value, which leaves every endpoint a bare relative path.
        if (SdkConfig.channelId == 1) {
            url = "https://api.channel1.example/";
        } else if (SdkConfig.channelId == 3) {
            url = "https://api.channel3.example/";
        } else if (SdkConfig.channelId == 2) {
            url = "https://api.channel2.example/";
        } else if (SdkConfig.channelId == 4) {
            url = "https://api.channel4.example/";
        } else if (SdkConfig.channelId == 6) {
            url = "https://api.channel6.example/";
        } else if (SdkConfig.channelId == 5) {
            url = "https://api.channel5.example/";
        }
        return url;
    }
}
