// Stand-in for the game SDK's init/auth callback (sign-in and billing service, not rebuilt).
package com.dranolix.gamesdk.callback;

public interface OUniAuthCallBack {
    void onAuthSuccess();

    void onAuthFailed();
}
