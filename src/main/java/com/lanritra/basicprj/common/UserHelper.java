/*
 * Keeps session state in static fields shared across the process: the logged-in user, the server
 * user from the pre-login step, and the cached notice. Setters simply replace the held object.
 * Login state comes from the user's token only, and each clear method drops one piece while the
 * others stay.
 */
package com.lanritra.basicprj.common;

import android.text.TextUtils;

import com.lanritra.basicprj.bean.NoticeBean;
import com.lanritra.basicprj.bean.UserInfoBean;
import com.lanritra.basicprj.bean.response.BeforeLoginInfoBean;

/**
 * In-memory session: the logged-in user, the server user and the cached notice.
 */
public class UserHelper {

    /**
     * Null until a login sets it and again after clearUserMsg.
     */
    private static UserInfoBean userInfo;
    private static BeforeLoginInfoBean serverUserInfo;
    private static NoticeBean noticeBean;

    public static boolean isLogin() {
        // A user whose token is null or "" counts as logged out, even when the bean itself is set.
        return userInfo != null && !TextUtils.isEmpty(userInfo.getToken());
    }

    public static UserInfoBean getUserInfo() {
        return userInfo;
    }

    public static void setUserInfo(UserInfoBean bean) {
        userInfo = bean;
    }

    public static void setServerUserInfo(BeforeLoginInfoBean bean) {
        serverUserInfo = bean;
    }

    public static NoticeBean getNoticeBean() {
        return noticeBean;
    }

    public static void setNoticeBean(NoticeBean bean) {
        noticeBean = bean;
    }

    public static void clearUserMsg() {
        // Only the user is dropped; the server user and the cached notice survive, so use
        // clearServerUserMsg for the former.
        userInfo = null;
    }

    public static void clearServerUserMsg() {
        serverUserInfo = null;
    }
}
