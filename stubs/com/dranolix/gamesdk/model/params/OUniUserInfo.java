// Stand-in for the game SDK's user info (sign-in and billing service, not rebuilt): issued by
// OUniApi.login.
package com.dranolix.gamesdk.model.params;

public class OUniUserInfo {
    private final String userName;
    private final String token;

    public OUniUserInfo(String userName, String token) {
        this.userName = userName;
        this.token = token;
    }

    public String getUserName() {
        return userName;
    }

    public String getToken() {
        return token;
    }
}
