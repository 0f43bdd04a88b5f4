// Stand-in for the channel SDK (sign-in and billing service, not rebuilt): init result.
package com.kyzh.sdk2.listener;

public interface InitListener {
    void success();

    void error();
}
