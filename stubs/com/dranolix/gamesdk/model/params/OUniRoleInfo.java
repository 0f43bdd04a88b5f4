// Stand-in for the game SDK's role info (sign-in and billing service, not rebuilt): what
// OUniApi.setUserGameRole receives; submitType 1 create, 2 start, 3 upgrade.
package com.dranolix.gamesdk.model.params;

/**
 * Holds a game role's fields exactly as they are set; roleLevel and submitType stay 0 until set.
 */
public class OUniRoleInfo {
    private String roleId;
    private int roleLevel;
    private String rolename;
    private String serviceId;
    private String serviceName;
    private int submitType;

    public String getRoleId() { return roleId; }
    public void setRoleId(String roleId) { this.roleId = roleId; }
    public int getRoleLevel() { return roleLevel; }
    public void setRoleLevel(int roleLevel) { this.roleLevel = roleLevel; }
    public String getRolename() { return rolename; }
    public void setRolename(String rolename) { this.rolename = rolename; }
    public String getServiceId() { return serviceId; }
    public void setServiceId(String serviceId) { this.serviceId = serviceId; }
    public String getServiceName() { return serviceName; }
    public void setServiceName(String serviceName) { this.serviceName = serviceName; }
    public int getSubmitType() { return submitType; }
    public void setSubmitType(int submitType) { this.submitType = submitType; }
}
