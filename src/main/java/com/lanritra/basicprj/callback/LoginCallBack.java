/*
 * Login result: the logged-in user, a failure code and message, or a cancel.
 */
package com.lanritra.basicprj.callback;

import com.lanritra.basicprj.bean.UserInfoBean;

/**
 * 登录回调
 */
public interface LoginCallBack {
    void loginSuccess(UserInfoBean userInfoBean);

    void loginFaild(int errorCode, String errorMsg);

    void loginCancel();
}
