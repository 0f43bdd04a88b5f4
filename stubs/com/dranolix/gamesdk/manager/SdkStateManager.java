// Stand-in for the game SDK's state manager (sign-in and billing service, not rebuilt): holds the
// login state that OUniApi sets; reset() logs out.
package com.dranolix.gamesdk.manager;

public class SdkStateManager {
    private static SdkStateManager instance;
    private String userName;
    private String token;

    public static synchronized SdkStateManager getInstance() {
        if (instance == null) {
            instance = new SdkStateManager();
        }
        return instance;
    }

    public void setLogin(String userName, String token) {
        this.userName = userName;
        this.token = token;
    }

    public boolean isLogin() {
        return token != null;
    }

    /** null while logged out. */
    public String getUserName() {
        return userName;
    }

    /** null while logged out. */
    public String getToken() {
        return token;
    }

    public void reset() {
        setLogin(null, null);
    }
}
