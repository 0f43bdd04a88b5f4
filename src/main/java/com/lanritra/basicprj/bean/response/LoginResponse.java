/*
 * Login reply: envelope state and message plus the token and username the server issued.
 */
package com.lanritra.basicprj.bean.response;

/**
 * 登录接口返回
 */
public class LoginResponse extends ResultWrapper {

    /**
     * Same token that UserInfoBean keeps and UserHelper.isLogin checks.
     */
    private String token;
    private String username;

    public String getToken() {
        return token;
    }

    public String getUsername() {
        return username;
    }
}
