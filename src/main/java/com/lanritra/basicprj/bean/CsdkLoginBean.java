/*
 * Carries a channel's login result to MainSDK: token, openId and login time, plus whether a UID
 * must be fetched first and the message used to fetch it. The values are stored as given.
 */
package com.lanritra.basicprj.bean;

/**
 * A channel's login result. With needGetUid set, MainSDK first fetches the UID with getUidMsg.
 */
public class CsdkLoginBean {

    private String token;
    private String openId;
    private String logintime;       // 为空时使用当前时间
    /**
     * A primitive, so it is false unless a channel sets it.
     */
    private boolean needGetUid;
    private String getUidMsg;       // 获取UID时提交的渠道token

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getLogintime() {
        return logintime;
    }

    public void setLogintime(String logintime) {
        this.logintime = logintime;
    }

    public boolean isNeedGetUid() {
        return needGetUid;
    }

    public void setNeedGetUid(boolean needGetUid) {
        this.needGetUid = needGetUid;
    }

    public String getGetUidMsg() {
        return getUidMsg;
    }

    public void setGetUidMsg(String getUidMsg) {
        this.getUidMsg = getUidMsg;
    }

    /**
     * Shows all five fields. Strings are quoted, so an unset one appears as 'null'.
     */
    @Override
    public String toString() {
        return "CsdkLoginBean{" +
                "token='" + token + '\'' +
                ", openId='" + openId + '\'' +
                ", logintime='" + logintime + '\'' +
                ", needGetUid=" + needGetUid +
                ", getUidMsg='" + getUidMsg + '\'' +
                '}';
    }
}
