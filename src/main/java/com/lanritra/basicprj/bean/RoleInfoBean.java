/*
 * Holds one role-data report from the game: the event type, server, role identity, sex, level,
 * balance and two timestamps. Every field except the type hint has a getter and setter, and
 * toString lists all fields but that hint.
 */
package com.lanritra.basicprj.bean;

public class RoleInfoBean {

    /**
     * These are the values for role_type, but setRole_type takes any Integer, so nothing stops
     * another number or null from being stored.
     */
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_CREATE_ROLE = 1;
    public static final int TYPE_ENTER_GAME = 2;
    public static final int TYPE_LEVEL_UP = 3;
    public static final int TYPE_EXIT_GAME = 4;

    /**
     * The constructor leaves this boxed field null, so a caller that unboxes it to int must check
     * for null first.
     */
    private Integer role_type;                          // 数据类型，0未知，1为创建角色，2为进入游戏，3为角色升级，4为退出
    private String server_id;                           // 区服id
    private String server_name;                         // 区服名称
    private String role_id;                             // 角色id
    private String role_name;                           // 角色名称
    private String role_sex;                            // 角色性别
    /**
     * This is boxed as well and stays null until set, so unboxing it without a check throws.
     */
    private Integer role_level;                         // 角色等级
    private String role_level_name;                     // 角色等级名称
    /**
     * This fixed text has no accessor and is left out of toString, so it shows up only if a
     * serializer reads fields directly.
     */
    private String role_type_hint = "数据类型，0未知，1为创建角色，2为进入游戏，3为角色升级，4为退出";
    /**
     * The balance is the only field the constructor sets; every other field starts null.
     */
    private Float role_balence;                         // 游戏币余额
    private Long rolelevel_ctime;                       // 角色创建时间
    private Long rolelevel_mtime;                       // 角色等级升级时间

    /**
     * Because of this default, getRole_balence returns 0.0 rather than null until set, though
     * setRole_balence(null) can still clear it.
     */
    public RoleInfoBean() {
        role_balence = 0.0f;
    }

    public Integer getRole_type() {
        return role_type;
    }

    public void setRole_type(Integer role_type) {
        this.role_type = role_type;
    }

    public String getServer_id() {
        return server_id;
    }

    public void setServer_id(String server_id) {
        this.server_id = server_id;
    }

    public String getServer_name() {
        return server_name;
    }

    public void setServer_name(String server_name) {
        this.server_name = server_name;
    }

    public String getRole_id() {
        return role_id;
    }

    public void setRole_id(String role_id) {
        this.role_id = role_id;
    }

    public String getRole_name() {
        return role_name;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

    public Integer getRole_level() {
        return role_level;
    }

    public void setRole_level(Integer role_level) {
        this.role_level = role_level;
    }

    public Float getRole_balence() {
        return role_balence;
    }

    public void setRole_balence(Float role_balence) {
        this.role_balence = role_balence;
    }

    public String getRole_level_name() {
        return role_level_name;
    }

    public void setRole_level_name(String role_level_name) {
        this.role_level_name = role_level_name;
    }

    public String getRole_sex() {
        return role_sex;
    }

    public void setRole_sex(String role_sex) {
        this.role_sex = role_sex;
    }

    public Long getRolelevel_ctime() {
        return rolelevel_ctime;
    }

    public void setRolelevel_ctime(Long rolelevel_ctime) {
        this.rolelevel_ctime = rolelevel_ctime;
    }

    public Long getRolelevel_mtime() {
        return rolelevel_mtime;
    }

    public void setRolelevel_mtime(Long rolelevel_mtime) {
        this.rolelevel_mtime = rolelevel_mtime;
    }

    @Override
    public String toString() {
        // Strings are wrapped in quotes and numbers are not, so an unset role_name prints as
        // role_name='null' and an unset role_level as role_level=null.
        return "RoleInfoBean{" +
                "role_type=" + role_type +
                ", server_id='" + server_id + '\'' +
                ", server_name='" + server_name + '\'' +
                ", role_id='" + role_id + '\'' +
                ", role_name='" + role_name + '\'' +
                ", role_sex='" + role_sex + '\'' +
                ", role_level=" + role_level +
                ", role_level_name='" + role_level_name + '\'' +
                ", role_balence=" + role_balence +
                ", rolelevel_ctime=" + rolelevel_ctime +
                ", rolelevel_mtime=" + rolelevel_mtime +
                '}';
    }
}
