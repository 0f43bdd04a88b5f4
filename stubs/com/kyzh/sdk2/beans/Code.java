// Stand-in for the channel SDK (sign-in and billing service, not rebuilt): generic answer (code, data), read by Gson.
package com.kyzh.sdk2.beans;

public class Code<T> {
    public int code;
    public T data;
}
