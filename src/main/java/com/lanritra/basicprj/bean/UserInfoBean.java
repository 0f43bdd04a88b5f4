/*
 * Holds the logged-in user's token and name; UserHelper.isLogin counts a user as logged in only
 * while this token is non-empty.
 */
package com.lanritra.basicprj.bean;

/**
 * The user the SDK server logged in.
 */
public class UserInfoBean {

    /**
     * Its emptiness decides login state in UserHelper.isLogin.
     */
    private String token;
    private String username;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
