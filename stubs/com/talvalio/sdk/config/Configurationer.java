// Stand-in for the plugin host framework's configuration holder (host program, not rebuilt): the
// channel config is a JSONObject that the host hands in with setChannelConf.
package com.talvalio.sdk.config;

import org.json.JSONException;
import org.json.JSONObject;

public class Configurationer {
    private static Configurationer channelConf = new Configurationer(new JSONObject());
    private final JSONObject conf;

    private Configurationer(JSONObject conf) {
        this.conf = conf;
    }

    public static void setChannelConf(JSONObject conf) {
        channelConf = new Configurationer(conf);
    }

    public static Configurationer getChannelConf() {
        return channelConf;
    }

    /** The value under key; JSONException when the key is missing. */
    public Object getValue(String key) throws JSONException {
        return conf.get(key);
    }
}
