// Stand-in for the channel SDK (sign-in and billing service, not rebuilt): yes/no result.
package com.kyzh.sdk2.listener;

public interface BooleanListener {
    void result(boolean b);
}
