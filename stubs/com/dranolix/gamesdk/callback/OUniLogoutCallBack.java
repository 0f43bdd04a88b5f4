// Stand-in for the game SDK's logout callback (sign-in and billing service, not rebuilt).
package com.dranolix.gamesdk.callback;

public interface OUniLogoutCallBack {
    void onLogoutSuccess();

    void onLogoutFail();

    void onSwitch();
}
