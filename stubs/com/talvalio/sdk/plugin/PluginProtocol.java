// Stand-in for the plugin host framework's plug-in interface (host program, not rebuilt): the methods
// that a channel plug-in implements and the host calls.
package com.talvalio.sdk.plugin;

import android.content.Context;

import com.talvalio.sdk.callback.ExitListener;
import com.talvalio.sdk.callback.RealNameCallBack;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public interface PluginProtocol {
    void initApplication(Context app);

    void initActivity(Context activity);

    void login(Context activity);

    void logout();

    void accountSwitch(Context activity);

    void splashAction(Context activity);

    boolean isLogined();

    void uploadRole(Map map);

    void onExit(ExitListener listener);

    void onDestory(Context activity);

    HashMap<String, Object> getLoginResult();

    HashMap<String, Object> getLoginExt();

    JSONObject getPayData();

    HashMap<String, Object> getPayExt();

    JSONObject getLoginData();

    HashMap<String, Object> geyPayResult();

    void verifyRealName(RealNameCallBack realNameCallBack);

    void pay(JSONObject payInfo) throws JSONException;
}
