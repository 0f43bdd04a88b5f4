// Stand-in for the game SDK's login callback (sign-in and billing service, not rebuilt).
package com.dranolix.gamesdk.callback;

import com.dranolix.gamesdk.model.params.OUniUserInfo;

public interface OUniLoginCallBack {
    void onLoginSuccess(OUniUserInfo oUniUserInfo);

    void onLoginFailed();

    void onLoginCanceled();
}
