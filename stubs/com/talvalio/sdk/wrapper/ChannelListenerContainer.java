// Stand-in for the plugin host framework's listener container (host program, not rebuilt): it keeps
// the last result a plug-in reports, for the host to read.
package com.talvalio.sdk.wrapper;

import java.util.HashMap;

public class ChannelListenerContainer {
    private static ChannelListenerContainer instance;
    private int lastCode;
    private String lastMsg;

    public static synchronized ChannelListenerContainer getInstance() {
        if (instance == null) {
            instance = new ChannelListenerContainer();
        }
        return instance;
    }

    public void onResult(int code, String msg, HashMap<String, Object> data) {
        lastCode = code;
        lastMsg = msg;
    }

    /** 0 and null until a result arrives. */
    public int getLastCode() {
        return lastCode;
    }

    public String getLastMsg() {
        return lastMsg;
    }

    /** Forgets the last result (for tests). */
    public void clear() {
        onResult(0, null, null);
    }
}
