// Stand-in for the plugin host framework's channel manager (host program, not rebuilt): it keeps the
// last login result a plug-in reports, for the host to read.
package com.talvalio.sdk.manager;

import java.util.HashMap;

public class ChannelSdkManager {
    private static ChannelSdkManager instance;
    private int lastCode;
    private String lastMsg;

    public static synchronized ChannelSdkManager getInstance() {
        if (instance == null) {
            instance = new ChannelSdkManager();
        }
        return instance;
    }

    public void onChannelLogined(int code, String msg, HashMap<String, Object> data) {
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
        onChannelLogined(0, null, null);
    }
}
