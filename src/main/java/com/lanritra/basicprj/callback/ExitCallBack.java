/*
 * Exit result: confirmed, cancelled, or failed with a code and message.
 */
package com.lanritra.basicprj.callback;

/**
 * 退出回调
 */
public interface ExitCallBack {
    void exitSuccess();

    void exitCancel();

    void exitFail(int errorCode, String errorMsg);
}
