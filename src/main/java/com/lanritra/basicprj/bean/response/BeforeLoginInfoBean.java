package com.lanritra.basicprj.bean.response;

/**
 * The server's user for a channel token: userId, or uid as the fallback.
 */
public class BeforeLoginInfoBean {

    private String userId;
    private String uid;

    public String getUserId() {
        return userId;
    }

    public String getUid() {
        return uid;
    }
}
