// Stand-in for the channel SDK (sign-in and billing service, not rebuilt): result of a call that carries no value.
package com.kyzh.sdk2.listener;

public interface GuestLoginListener {
    void success();

    void error(String msg);
}
