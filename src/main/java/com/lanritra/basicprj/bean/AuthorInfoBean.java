/*
 * Holds the game's init settings for MainSDK.initSdk as plain text fields. Nothing is checked or
 * converted here; a field that is never set stays null.
 */
package com.lanritra.basicprj.bean;

/**
 * The game's init data for MainSDK.initSdk. Every value is text; initSdk parses the numbers and flags.
 */
public class AuthorInfoBean {

    /**
     * Text, not a number. The game example passes "1".
     */
    private String screentype;      // 横竖屏
    /**
     * A flag carried as text. The value stays null unless the game sets it.
     */
    private String fullScreen;      // 是否全屏，"true"/"false"
    private String switchAco;       // 功能开关，"true"/"false"
    /**
     * pid, pKey and deepChannel are the values the game example sets, together with screentype;
     * all other fields are left null there.
     */
    private String pid;
    private String pKey;
    private String introduction;
    private String sourceId;
    private String other;           // 其它参数
    private String deepChannel;     // 渠道
    private String channelKey;      // 平台标示

    public String getScreentype() {
        return screentype;
    }

    public void setScreentype(String screentype) {
        this.screentype = screentype;
    }

    public String getFullScreen() {
        return fullScreen;
    }

    public void setFullScreen(String fullScreen) {
        this.fullScreen = fullScreen;
    }

    public String getSwitchAco() {
        return switchAco;
    }

    public void setSwitchAco(String switchAco) {
        this.switchAco = switchAco;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    /**
     * The accessors keep the field's own spelling, getpKey and setpKey.
     */
    public String getpKey() {
        return pKey;
    }

    public void setpKey(String pKey) {
        this.pKey = pKey;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public String getDeepChannel() {
        return deepChannel;
    }

    public void setDeepChannel(String deepChannel) {
        this.deepChannel = deepChannel;
    }

    public String getChannelKey() {
        return channelKey;
    }

    public void setChannelKey(String channelKey) {
        this.channelKey = channelKey;
    }
}
