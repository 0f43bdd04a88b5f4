// Stand-in for the channel SDK (sign-in and billing service, not rebuilt): platform config answer, read by Gson.
package com.kyzh.sdk2.beans;

public class Author {
    public int code;
    public String url;
    public String app_android;
}
