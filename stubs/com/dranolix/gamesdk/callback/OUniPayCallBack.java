// Stand-in for the game SDK's pay callback (sign-in and billing service, not rebuilt).
package com.dranolix.gamesdk.callback;

public interface OUniPayCallBack {
    void onPaySuccess();

    void onPayFailed();

    void onPayCancel();

    void onPayChecking();
}
