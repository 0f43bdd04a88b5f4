// Stand-in for the channel SDK (sign-in and billing service, not rebuilt): login result.
package com.kyzh.sdk2.listener;

public interface AccountListener {
    void success(String token, String gcid);

    void error(String msg);
}
