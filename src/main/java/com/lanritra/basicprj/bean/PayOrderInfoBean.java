/*
 * Holds the game's payment order as plain fields. The same object is used both for the SDK
 * server's order creation, through DeepCreateOrderAction, and for the channel payment. Only amount
 * is numeric; levels and server numbers are kept as text.
 */
package com.lanritra.basicprj.bean;

/**
 * The game's order, sent to the SDK server to create the order and then to the channel.
 */
public class PayOrderInfoBean {

    private String order;               // 游戏订单号
    /**
     * The game example fills this from MainSDK.getUserInfo().getUsername() after login.
     */
    private String userName;            // 登录回调的用户名
    private String playerName;          // 角色名
    /**
     * In the game example this carries the role id "r1", matching the role uploaded before.
     */
    private String playerCode;          // 角色id
    /**
     * Text, even where the role's level is a number elsewhere.
     */
    private String playerLevel;
    private String playerLevelName;
    /**
     * The game example uses "s1", the same server id as its role.
     */
    private String serverNum;           // 区服
    private String serverName;
    private String productName;
    private String productDesc;
    private String extra;               // 附加信息
    /**
     * A float that defaults to 0. The game example sets 6f, which toString shows as amount=6.0.
     */
    private float amount;               // 金额

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public String getPlayerCode() {
        return playerCode;
    }

    public void setPlayerCode(String playerCode) {
        this.playerCode = playerCode;
    }

    public String getPlayerLevel() {
        return playerLevel;
    }

    public void setPlayerLevel(String playerLevel) {
        this.playerLevel = playerLevel;
    }

    public String getPlayerLevelName() {
        return playerLevelName;
    }

    public void setPlayerLevelName(String playerLevelName) {
        this.playerLevelName = playerLevelName;
    }

    public String getServerNum() {
        return serverNum;
    }

    public void setServerNum(String serverNum) {
        this.serverNum = serverNum;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    /**
     * Lists every field in declaration order. The game example leaves playerName, productName and
     * several other fields unset, so they print as 'null'.
     */
    @Override
    public String toString() {
        return "PayOrderInfoBean{" +
                "order='" + order + '\'' +
                ", userName='" + userName + '\'' +
                ", playerName='" + playerName + '\'' +
                ", playerCode='" + playerCode + '\'' +
                ", playerLevel='" + playerLevel + '\'' +
                ", playerLevelName='" + playerLevelName + '\'' +
                ", serverNum='" + serverNum + '\'' +
                ", serverName='" + serverName + '\'' +
                ", productName='" + productName + '\'' +
                ", productDesc='" + productDesc + '\'' +
                ", extra='" + extra + '\'' +
                ", amount=" + amount +
                '}';
    }
}
