/*
 * Initialization result: onSuccess, or onFail with a code and message.
 */
package com.lanritra.basicprj.callback;

/**
 * SDK 初始化结果
 */
public interface AuthorizeCallBack {
    void onSuccess();

    void onFail(int errorCode, String errorMsg);
}
