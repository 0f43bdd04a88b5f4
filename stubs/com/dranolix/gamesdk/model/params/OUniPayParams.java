// Stand-in for the game SDK's pay parameters (sign-in and billing service, not rebuilt): what
// OUniApi.pay receives.
package com.dranolix.gamesdk.model.params;

/**
 * Holds the fields of a pay request exactly as they are set and returns them unchanged; the
 * setters check nothing, and amount stays 0.0 until set.
 */
public class OUniPayParams {
    private String username;
    private double amount;
    private String orderid;
    private String rolename;
    private String rolenid;
    private String productname;
    private String productDesc;
    private String gameServerId;
    private String gameServerName;
    private String extra;

    public String getUsername() { return username; }
    public void setUsername(String username) { this.username = username; }
    public double getAmount() { return amount; }
    public void setAmount(double amount) { this.amount = amount; }
    public String getOrderid() { return orderid; }
    public void setOrderid(String orderid) { this.orderid = orderid; }
    public String getRolename() { return rolename; }
    public void setRolename(String rolename) { this.rolename = rolename; }
    public String getRolenid() { return rolenid; }
    public void setRolenid(String rolenid) { this.rolenid = rolenid; }
    public String getProductname() { return productname; }
    public void setProductname(String productname) { this.productname = productname; }
    public String getProductDesc() { return productDesc; }
    public void setProductDesc(String productDesc) { this.productDesc = productDesc; }
    public String getGameServerId() { return gameServerId; }
    public void setGameServerId(String gameServerId) { this.gameServerId = gameServerId; }
    public String getGameServerName() { return gameServerName; }
    public void setGameServerName(String gameServerName) { this.gameServerName = gameServerName; }
    public String getExtra() { return extra; }
    public void setExtra(String extra) { this.extra = extra; }
}
