package com.lanritra.basicprj.utils.http;

import java.util.ArrayList;

/**
 * 请求参数集合，空参数不加入
 */
public class RequestArrayList<T extends NameValuePair> extends ArrayList<T> {

    /**
     * Adds the pair only when it and its value are non-null; empty values are left to getSign.
     */
    public boolean checkAndAdd(T pair) {
        if (pair == null || pair.getValue() == null) {
            return false;
        }
        return add(pair);
    }
}
