/*
 * One request parameter: a name and a value, both URL-encoded by doPost.
 */
package com.lanritra.basicprj.utils.http;

/**
 * 请求参数（名称与值）
 */
public interface NameValuePair {

    String getName();

    String getValue();
}
