/*
 * Collects every result a channel reports: init, login, logout, account switch, pay and exit,
 * matching AuthorizeCallBack, LoginCallBack, LogoutCallBack, PayCallBack and ExitCallBack in one
 * interface.
 */
package com.lanritra.basicprj.callback;

/**
 * Every result a channel reports to MainSDK.
 */
public interface CallBackAll {
    void authSuccess();

    void authFail(int errorCode, String errorMsg);

    /**
     * The login result is untyped here; LoginCallBack receives a UserInfoBean instead.
     */
    void loginSuccess(Object csdkLoginBean);

    void loginCancel();

    void loginFaild(int errorCode, String errorMsg);

    void logoutSuccess();

    void logoutCancel();

    void logoutFaild(int errorCode, String errorMsg);

    void switchAccountSuccess();

    void switchAccountCancel();

    void switchAccountFaild(int errorCode, String errorMsg);

    /**
     * Payment submitted but its outcome is not final yet.
     */
    void payChecking();

    void paySuccess(String msg);

    void payCancel();

    void payFail(int errorCode, String errorMsg);

    /**
     * Exit confirmed; pairs with ExitCallBack.exitSuccess.
     */
    void exit();

    void exitCancel();

    void exitFail(int errorCode, String errorMsg);
}
