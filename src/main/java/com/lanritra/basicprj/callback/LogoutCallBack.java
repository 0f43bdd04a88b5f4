/*
 * Logout and account-switch results, each reported as success, cancel or failure with a code.
 */
package com.lanritra.basicprj.callback;

/**
 * 注销与切换账号回调
 */
public interface LogoutCallBack {
    void logoutSuccess();

    void logoutCancel();

    void logoutFaild(int errorCode, String errorMsg);

    void switchAccountSuccess();

    void switchAccountCancel();

    void switchAccountFaild(int errorCode, String errorMsg);
}
