package com.lanritra.basicprj.bean.response;

/**
 * The server's reply envelope: state "1" is success, errcMsg says why not.
 */
public class ResultWrapper {

    private String state;
    private String errcMsg;

    public String getState() {
        return state;
    }

    public String getErrcMsg() {
        return errcMsg;
    }
}
