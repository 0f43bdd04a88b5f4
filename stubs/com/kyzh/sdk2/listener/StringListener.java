// Stand-in for the channel SDK (sign-in and billing service, not rebuilt): token result (null when none).
package com.kyzh.sdk2.listener;

public interface StringListener {
    void token(String token);
}
