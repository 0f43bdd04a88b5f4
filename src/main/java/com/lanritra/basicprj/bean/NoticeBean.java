package com.lanritra.basicprj.bean;

/**
 * A notice page from the server. showWhere: 0 before login, 1 after login.
 */
public class NoticeBean {

    private String url;
    private int showWhere;

    public String getUrl() {
        return url;
    }

    public int getShowWhere() {
        return showWhere;
    }
}
