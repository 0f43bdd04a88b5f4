/*
 * Implements PluginProtocol over OUniApi for login, logout, role reporting, payment and exit.
 * initActivity must run first: it stores the Activity in a static field that later calls pass to
 * OUniApi, and only after a successful auth does it register the logout callback that reports code
 * 7 to ChannelListenerContainer. login reports to ChannelSdkManager and keeps the user name and
 * token; getLoginData later returns the token as JSON. uploadRole and pay read fixed keys from
 * their input, build OUniApi parameter objects and submit them, while pay and exit outcomes are
 * handled locally and not reported to the channel managers.
 */
package com.talvalio.dingdingmao;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.talvalio.sdk.callback.ExitListener;
import com.talvalio.sdk.callback.RealNameCallBack;
import com.talvalio.sdk.config.Configurationer;
import com.talvalio.sdk.manager.ChannelSdkManager;
import com.talvalio.sdk.plugin.PluginProtocol;
import com.talvalio.sdk.wrapper.ChannelListenerContainer;
import com.dranolix.gamesdk.api.OUniApi;
import com.dranolix.gamesdk.callback.OUniAuthCallBack;
import com.dranolix.gamesdk.callback.OUniExitCallBack;
import com.dranolix.gamesdk.callback.OUniLoginCallBack;
import com.dranolix.gamesdk.callback.OUniLogoutCallBack;
import com.dranolix.gamesdk.callback.OUniPayCallBack;
import com.dranolix.gamesdk.model.params.OUniPayParams;
import com.dranolix.gamesdk.model.params.OUniRoleInfo;
import com.dranolix.gamesdk.model.params.OUniUserInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OppoSdkEnginePlugin implements PluginProtocol {
    /**
     * Static, so shared across instances; set only by initActivity and read by login, logout,
     * uploadRole, onExit and pay.
     */
    private static Activity sActivity;
    /**
     * Both are written by the login success callback; token is returned by getLoginData, userName
     * is only logged.
     */
    private String userName;
    private String token;
    /**
     * The role fields are rewritten on each uploadRole call and read nowhere else in this class.
     */
    private String gameRoleGrade;
    private String gameRoleId;
    private String gameRoleName;
    private String roleServiceID;
    private String roleServiceName;
    private static String TAG ="OppoSdkEnginePlugin";
    private String level;
    /**
     * Only logs the appkey from the channel config; a JSONException is printed and swallowed, and
     * nothing is initialized here.
     */
    @Override
    public void initApplication(Context app) {
        try {
            Log.e("opposdk","SDKinit"+ Configurationer.getChannelConf().getValue("appkey").toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initActivity(Context activity) {
        // The cast requires an Activity; any other Context throws ClassCastException.
        sActivity = (Activity) activity;
        OUniApi.auth(sActivity, null, new OUniAuthCallBack() {
            @Override
            public void onAuthSuccess() {
                Log.d(TAG, "'onAuthSuccess'");
                // Registered only once auth succeeds; a logout success then becomes code 7 with
                // "LOGOUT SUCCESS" on ChannelListenerContainer, while fail and switch are ignored.
                OUniApi.registerLogoutCallBack(new OUniLogoutCallBack() {
                    @Override
                    public void onLogoutSuccess() {
                        ChannelListenerContainer.getInstance().onResult(7,"LOGOUT SUCCESS",null);
                    }

                    @Override
                    public void onLogoutFail() {

                    }

                    @Override
                    public void onSwitch() {

                    }
                });
            }

            @Override
            public void onAuthFailed() {
        // An auth failure only shows a short toast; no result goes to the channel listeners.
        Toast.makeText(sActivity,"\u521d\u59cb\u5316\u5931\u8d25",Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The Context argument is unused; OUniApi gets sActivity from initActivity.
     */
    @Override
    public void login(Context activity) {
        OUniApi.login(sActivity, new OUniLoginCallBack() {
            @Override
            public void onLoginSuccess(OUniUserInfo oUniUserInfo) {
                System.out.println("\u767b\u5f55\u6210\u529f");
             // Kept so getLoginData can hand the token over after the login result is reported.
             userName = oUniUserInfo.getUserName();
             token = oUniUserInfo.getToken();
                Log.d(TAG, userName);
                Log.d(TAG, "token received");
                // Success is code 1; failure and cancel are code 2.
                ChannelSdkManager.getInstance().onChannelLogined(1,"login success",null);
            }

            @Override
            public void onLoginFailed() {
                System.out.println("\u767b\u5f55\u5931\u8d25");
                ChannelSdkManager.getInstance().onChannelLogined(2,"login Failure",null);
            }

            @Override
            public void onLoginCanceled() {
                System.out.println("\u9000\u51fa\u767b\u5f55");
                ChannelSdkManager.getInstance().onChannelLogined(2,"login cancel",null);
            }
        });

    }
    /**
     * When logged in, the outcome arrives through the callback registered in initActivity; when
     * not, only a long toast is shown.
     */
    @Override
    public void logout() {
        if (OUniApi.isLogin()) {
            OUniApi.logoutAccount();
        }else {
            Toast.makeText(sActivity,"\u8bf7\u5148\u767b\u5f55",Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void accountSwitch(Context activity) {

    }

    @Override
    public void splashAction(Context activity) {

    }

    @Override
    public boolean isLogined() {
        // Reads the SDK's live state rather than any field here.
        return OUniApi.isLogin();
    }

    /**
     * Every key (role_id, role_name, level, server_id, server_name, type) must be present, since
     * each value is read with toString; level feeds both gameRoleGrade and level and must parse as
     * an int. type picks the submit type: create is 1, start is 2, upgrade is 3, and any other
     * type only logs. For example, type "upgrade" with level "12" submits an OUniRoleInfo with
     * level 12 and submit type 3.
     */
    @Override
    public void uploadRole(Map map) {
        gameRoleId = map.get("role_id").toString();
        gameRoleName = map.get("role_name").toString();
        gameRoleGrade = map.get("level").toString();
        roleServiceID = map.get("server_id").toString();
        roleServiceName = map.get("server_name").toString();
        String type = map.get("type").toString();
        level = map.get("level").toString();
        Log.e("uploadRole","gameRoleId"+gameRoleId);
        Log.e("uploadRole","gameRoleName"+gameRoleName);
        Log.e("uploadRole","gameRoleGrade"+gameRoleGrade);
        Log.e("uploadRole","roleServiceID"+roleServiceID);
        Log.e("uploadRole","roleServiceName"+roleServiceName);
        if (type.equals("create")) {
            OUniRoleInfo oUniRoleInfo = new OUniRoleInfo();
            oUniRoleInfo.setRoleId(gameRoleId);
            oUniRoleInfo.setRoleLevel(Integer.parseInt(gameRoleGrade));
            oUniRoleInfo.setRolename(gameRoleName);
            oUniRoleInfo.setServiceId(roleServiceID);
            oUniRoleInfo.setServiceName(roleServiceName);
            oUniRoleInfo.setSubmitType(1);
            // The user name comes from OUniApi, not from the userName field set at login.
            OUniApi.setUserGameRole(sActivity, OUniApi.getUserName(), oUniRoleInfo);
        }
        if (type.equals("upgrade")) {
            OUniRoleInfo oUniRoleInfo = new OUniRoleInfo();
            oUniRoleInfo.setRoleId(gameRoleId);
            oUniRoleInfo.setRoleLevel(Integer.parseInt(gameRoleGrade));
            oUniRoleInfo.setRolename(gameRoleName);
            oUniRoleInfo.setServiceId(roleServiceID);
            oUniRoleInfo.setServiceName(roleServiceName);
            oUniRoleInfo.setSubmitType(3);
            OUniApi.setUserGameRole(sActivity, OUniApi.getUserName(), oUniRoleInfo);
        }
        if (type.equals("start")) {
            OUniRoleInfo oUniRoleInfo = new OUniRoleInfo();
            oUniRoleInfo.setRoleId(gameRoleId);
            oUniRoleInfo.setRoleLevel(Integer.parseInt(gameRoleGrade));
            oUniRoleInfo.setRolename(gameRoleName);
            oUniRoleInfo.setServiceId(roleServiceID);
            oUniRoleInfo.setServiceName(roleServiceName);
            oUniRoleInfo.setSubmitType(2);
            OUniApi.setUserGameRole(sActivity, OUniApi.getUserName(), oUniRoleInfo);
        }

    }
    /**
     * The given ExitListener is not used; on OUniApi's exit confirmation, sActivity is finished,
     * then the process is killed and System.exit(0) follows.
     */
    @Override
    public void onExit(ExitListener listener) {
        OUniApi.exit(sActivity, new OUniExitCallBack() {

            @Override
            public void onExit() {
                System.out.println("\u6e38\u620f\u9000\u51fa\u4e86");
                sActivity.finish();
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);

            }
        });
    }

    @Override
    public void onDestory(Context activity) {

    }

    /**
     * Returns null; login details come from getLoginData and getLoginExt.
     */
    @Override
    public HashMap<String, Object> getLoginResult() {
        return null;
    }

    @Override
    public HashMap<String, Object> getLoginExt() {
        // A new map on each call, so callers may change it freely.
        HashMap<String,Object>data=new HashMap<String, Object>();
        // Both ext maps carry only channel_sdk_version "2.0".
        data.put("channel_sdk_version","2.0");
        return data;
    }

    /**
     * Returns null, as does geyPayResult.
     */
    @Override
    public JSONObject getPayData() {
        return null;
    }

    @Override
    public HashMap<String, Object> getPayExt() {
        HashMap<String,Object>data=new HashMap<String,Object>();
        data.put("channel_sdk_version","2.0");
        return data;
    }

    /**
     * Holds only the token from the last successful login; before any login token is null, and
     * org.json's put drops a null value, so the object comes back empty.
     */
    @Override
    public JSONObject getLoginData() {
        JSONObject data = new JSONObject();
        try{
            data.put("token",token);
            Log.e("opposdkmem_id","uid"+ userName);
            Log.e("opposdktoken","token set:"+(token != null));
            return  data;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only if put throws JSONException.
        return null;
    }

    @Override
    public HashMap<String, Object> geyPayResult() {
        return null;
    }

    @Override
    public void verifyRealName(RealNameCallBack realNameCallBack) {

    }

    /**
     * The whole body sits inside a catch of Exception, so a missing key, a non-string order or an
     * amount that is not a number prints a stack trace and starts no payment. order is cast to
     * String and must be a JSON string; amount is parsed as a double, so "6" becomes 6.0.
     */
    @Override
    public void pay(JSONObject payInfo) throws JSONException {
        try {
            String roleId=payInfo.get("role_id").toString();
            String roleName=payInfo.get("role_name").toString();
            String productName=payInfo.get("product_name").toString();
            String amount=payInfo.get("amount").toString();
            String serverName=payInfo.get("server_name").toString();
            String serverId=payInfo.get("server_id").toString();
            String extend=payInfo.get("extend").toString();
            String order=(String) payInfo.get("order");
            Log.d("payproductCode",productName);
            Log.d("payorder",order);
            OUniPayParams oUniPayParams = new OUniPayParams();
            oUniPayParams.setUsername(OUniApi.getUserName());
            oUniPayParams.setAmount(Double.parseDouble(amount));
            oUniPayParams.setOrderid(order);
            oUniPayParams.setRolename(roleName);
            oUniPayParams.setRolenid(roleId);
            oUniPayParams.setProductname(productName);
            // The product name doubles as the description.
            oUniPayParams.setProductDesc(productName);
            oUniPayParams.setGameServerId(serverId);
            oUniPayParams.setGameServerName(serverName);
            oUniPayParams.setExtra(extend);

            // Each outcome only shows a short toast and prints to stdout; no result reaches the
            // channel managers.
            OUniApi.pay(sActivity, oUniPayParams, new OUniPayCallBack() {
                @Override
                public void onPaySuccess() {
                    Toast.makeText(sActivity,"\u652f\u4ed8\u6210\u529f",Toast.LENGTH_SHORT).show();
                    System.out.println("\u652f\u4ed8\u6210\u529f");
                }
                @Override
                public void onPayFailed() {
                    Toast.makeText(sActivity,"\u652f\u4ed8\u5931\u8d25",Toast.LENGTH_SHORT).show();
                    System.out.println("\u652f\u4ed8\u5931\u8d25");
                }

                @Override
                public void onPayCancel() {
                    Toast.makeText(sActivity,"\u9000\u51fa\u652f\u4ed8",Toast.LENGTH_SHORT).show();
                    System.out.println("\u9000\u51fa\u652f\u4ed8");
                }

                @Override
                public void onPayChecking() {
                    Toast.makeText(sActivity,"\u652f\u4ed8\u68c0\u67e5\u4e2d",Toast.LENGTH_SHORT).show();
                    System.out.println("\u652f\u4ed8\u68c0\u67e5\u4e2d");
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
