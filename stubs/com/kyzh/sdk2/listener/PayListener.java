// Stand-in for the channel SDK (sign-in and billing service, not rebuilt): pay result; success carries the trade number.
package com.kyzh.sdk2.listener;

public interface PayListener {
    void success(String s);

    void error(String msg);
}
