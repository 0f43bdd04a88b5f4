/*
 * Reports a failed network request or JSON parse, optionally with the underlying cause.
 */
package com.lanritra.basicprj.utils.http;

/**
 * 网络请求或数据解析失败
 */
public class PuddingException extends Exception {

    public PuddingException(String message) {
        super(message);
    }

    /**
     * Keeps the IOException or JsonParseException as the cause for logging.
     */
    public PuddingException(String message, Throwable cause) {
        super(message, cause);
    }
}
