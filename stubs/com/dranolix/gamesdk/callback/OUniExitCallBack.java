// Stand-in for the game SDK's exit callback (sign-in and billing service, not rebuilt).
package com.dranolix.gamesdk.callback;

public interface OUniExitCallBack {
    void onExit();
}
