/*
 * Pay result: still checking, success with a message, cancel, or failure.
 */
package com.lanritra.basicprj.callback;

/**
 * 支付回调
 */
public interface PayCallBack {
    void payChecking();

    void paySuccess(String msg);

    void payCancel();

    void payFail(int errorCode, String errorMsg);
}
