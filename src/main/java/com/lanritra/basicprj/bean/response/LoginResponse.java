package com.lanritra.basicprj.bean.response;

/**
 * 登录接口返回
 */
public class LoginResponse extends ResultWrapper {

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
