/*
 * Adapts the CsdkViewInfImpl contract to KyzhLib. csdkInit reads APP_ID, LOGIN_KEY and PAY_KEY
 * from the asset config, initializes KyzhLib, registers two listeners and keeps the given
 * CallBackAll in a field. Login, switch account, logout and pay call KyzhLib and report through
 * that stored CallBackAll rather than through the ActionCallBack each call receives, so csdkInit
 * has to run first. csdkExit is the one method that answers through its own callback; most
 * lifecycle, float-view and WeChat hooks are empty.
 */
package com.lanritra.dongyewlv2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;

import com.lanritra.basicprj.bean.CsdkLoginBean;
import com.lanritra.basicprj.bean.PayOrderInfoBean;
import com.lanritra.basicprj.bean.RoleInfoBean;
import com.lanritra.basicprj.bean.response.DeepCreateResponse;
import com.lanritra.basicprj.callback.ActionCallBack;
import com.lanritra.basicprj.callback.CallBackAll;
import com.lanritra.basicprj.inf.CsdkViewInfImpl;
import com.lanritra.basicprj.utils.FileUtil;
import com.kyzh.sdk2.init.KyzhLib;
import com.kyzh.sdk2.init.KyzhSdk;
import com.kyzh.sdk2.listener.AccountListener;
import com.kyzh.sdk2.listener.GuestLoginListener;
import com.kyzh.sdk2.listener.InitListener;
import com.kyzh.sdk2.listener.LogoutListener;
import com.kyzh.sdk2.listener.PayListener;

import org.json.JSONObject;

public class DongYeWLV2 extends CsdkViewInfImpl {
    /**
     * Null until csdkInit runs; startLogin, csdkSwitchAccount, csdkLogout and csdkPay read it when
     * their KyzhLib listener fires.
     */
    private CallBackAll callBackAll;
    /**
     * Tag for every Log.d call here; the Log.e calls pass their own literal tags instead.
     */
    String TAG = "XueYuHengTaiWLKJ_SDK";
    @Override
    public void csdkInit(Activity activity, CallBackAll callBackAll) {
        // Each value is looked up by key in the asset config through FileUtil and handed to
        // KyzhLib.init as is.
        String appId = FileUtil.getStrConfigFassets(activity, "APP_ID");
        String loginKey = FileUtil.getStrConfigFassets(activity, "LOGIN_KEY");
        String payKey = FileUtil.getStrConfigFassets(activity, "PAY_KEY");
        // Inside this method the parameter shadows the field, so the listeners below capture the
        // parameter; the field is what the later methods use.
        this.callBackAll = callBackAll;
        // Init success maps to authSuccess and failure to authFail with code 2, the code this
        // class uses for every failure it reports.
        KyzhLib.init(activity, appId, loginKey, payKey, true, true, new InitListener() {
            @Override
            public void success() {
                callBackAll.authSuccess();
            }

            @Override
            public void error() {
                callBackAll.authFail(2, "auth fail");
            }
        });


        // Events from this listener reach the caller as logout results: success as logoutSuccess,
        // error as logoutFaild with the SDK message.
        KyzhLib.setChangeAmountListener(new LogoutListener() {
            @Override
            public void success() {
                Log.e("TAG", "success: " );
                callBackAll.logoutSuccess();
            }

            @Override
            public void error(String msg) {
                Log.e("TAG", "success: " );
                callBackAll.logoutFaild(2, msg);
            }
        });

       // LogoffAmount results use the same logout callbacks, so the caller cannot tell them apart
       // from the listener above or from csdkLogout.
       KyzhLib.LogoffAmount(new GuestLoginListener() {
           @Override
           public void success() {
               callBackAll.logoutSuccess();
           }

           @Override
           public void error(String msg) {
               callBackAll.logoutFaild(2, msg);
           }
       });


    }

    /**
     * Both parameters go unused; the result arrives through the stored CallBackAll via startLogin.
     */
    @Override
    public void csdkLogin(Activity activity, ActionCallBack loginCallBack) {
            startLogin();
    }

    private void startLogin() {
        KyzhLib.startLogin(new AccountListener() {
            @Override
            public void success(String token, String gcid) {
                Log.d(TAG, "csdk登陆成功");
                CsdkLoginBean loginBean = new CsdkLoginBean();
                loginBean.setToken(token);
                loginBean.setOpenId(gcid);
                callBackAll.loginSuccess(loginBean);
            }

            @Override
            public void error(String msg) {
                Log.e("success: ", msg);
                callBackAll.loginFaild(2, msg);
            }
        });
    }

    /**
     * Same body as csdkLogout: switching is a KyzhLib logout, and the caller sees logoutSuccess or
     * logoutFaild, never a login result.
     */
    @Override
    public void csdkSwitchAccount(Activity activity, ActionCallBack loginCallBack) {
        KyzhLib.logOut(new LogoutListener() {
            @Override
            public void success() {
                callBackAll.logoutSuccess();
            }

            @Override
            public void error(String msg) {
                callBackAll.logoutFaild(2, msg);
            }
        });
    }

    @Override
    public void csdkLogout(Activity activity, ActionCallBack loginCallBack) {
        KyzhLib.logOut(new LogoutListener() {
            @Override
            public void success() {
                callBackAll.logoutSuccess();
            }

            @Override
            public void error(String msg) {
                callBackAll.logoutFaild(2, msg);
            }
        });
    }

    /**
     * Role level is sent as its String.valueOf text and the fourth argument as an empty string;
     * the listener ignores both outcomes, so roleCallBack is never called.
     */
    @Override
    public void csdkUpRoleMsg(Activity activity, RoleInfoBean roleInfoBean, ActionCallBack roleCallBack) {
        KyzhLib.pushRoleInfo(roleInfoBean.getRole_name(), roleInfoBean.getRole_id(), String.valueOf(roleInfoBean.getRole_level()), "",
                roleInfoBean.getServer_id(), roleInfoBean.getServer_name(), new GuestLoginListener() {
                    @Override
                    public void success() {

                    }

                    @Override
                    public void error(String msg) {

                    }
                });

        // Logged after pushRoleInfo returns, whatever its later result.
        Log.d(TAG, "------------------------------------------  uprole start --------------------------------------------");
        Log.d(TAG, "roleInfoBean.getRole_name()=" + roleInfoBean.getRole_name());
        Log.d(TAG, "roleInfoBean.getRole_id()=" + roleInfoBean.getRole_id());
        Log.d(TAG, "String.valueOf(roleInfoBean.getRole_level())=" + roleInfoBean.getRole_level());
        Log.d(TAG, "roleInfoBean.getServer_id()=" + roleInfoBean.getServer_id());
        Log.d(TAG, "roleInfoBean.getServer_name()=" + roleInfoBean.getServer_name());
        Log.d(TAG, "------------------------------------------  uprole  end ----------------------------------------------");
    }

    @Override
    public void csdkPay(Activity activity, PayOrderInfoBean payOrderInfoBean, DeepCreateResponse response, ActionCallBack payCallBack) {

        // The order id comes from the server response, not from payOrderInfoBean; server number,
        // amount text, player code and extra follow in this order.
        String trade_no = response.getOrderid();
        String serverNum = payOrderInfoBean.getServerNum();
        String amount = String.valueOf(payOrderInfoBean.getAmount());
        String extra = payOrderInfoBean.getExtra();
        KyzhLib.startPay(activity, trade_no, serverNum, amount, payOrderInfoBean.getPlayerCode(), extra, new PayListener() {
            @Override
            public void success(String s) {
                // The SDK's result string is passed through unchanged.
                callBackAll.paySuccess(s);
            }

            @Override
            public void error(String msg) {
                callBackAll.payFail(2, msg);
            }
        });


        // Logged right after startPay returns.
        Log.d(TAG, "------------------------------------------  pay start --------------------------------------------");
        Log.d(TAG, "orderId=" + response.getOrderid());
        Log.d(TAG, "serverId=" + payOrderInfoBean.getServerNum());
        Log.d(TAG, "amount=" + payOrderInfoBean.getAmount());
        Log.d(TAG, "extra=" + payOrderInfoBean.getExtra());
        Log.d(TAG, "------------------------------------------  pay  end ----------------------------------------------");
    }

    @Override
    public void csdkExit(Activity activity, ActionCallBack exitCallBack) {
        // Answers at once with code 5 through the caller's own callback; KyzhLib is not consulted
        // before exit.
        exitCallBack.onActionResult(5, "exit");
    }

    @Override
    public JSONObject setChannelParams(JSONObject channelParams) {
        // Returns the same object unchanged; this adapter adds no channel parameters.
        return channelParams;
    }

    @Override
    public String getWXAppId() {
        // Returns null: no WeChat app id is set for this adapter, and getWXAppKey does the same.
        return null;
    }

    @Override
    public String getWXAppKey() {
        return null;
    }

    @Override
    public void authWechatRestlt(String openId, String sign, int status) {

    }

    @Override
    public void loginWechatRestlt(String code, String sign, int status) {

    }

    @Override
    public void wechatShareResult(int errCode) {

    }

    @Override
    public void payResultFromWechat(int errCode) {

    }

    @Override
    public void csdkExitFinish(Activity context) {
        // Only defers to the base class.
        super.csdkExitFinish(context);
    }

    @Override
    public void csdkShowFloatView(Activity activity) {

    }

    @Override
    public void csdkCloseFloatView(Activity activity) {

    }

    @Override
    public void csdkOnActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void csdkOnBackPressed(Activity activity) {

    }

    @Override
    public void csdkOnConfigurationChanged(Activity activity, Configuration newConfig) {

    }

    @Override
    public void csdkOnDestroy(Activity activity) {
        // csdkCloseFloatView is empty here, so destroy has no further effect.
        csdkCloseFloatView(activity);
    }

    @Override
    public void csdkOnNewIntent(Activity activity, Intent intent) {

    }

    @Override
    public void csdkOnPause(Activity activity) {

    }

    @Override
    public void csdkOnRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {

    }

    @Override
    public void csdkOnRestart(Activity activity) {

    }

    @Override
    public void csdkOnResume(Activity activity) {

    }

    @Override
    public void csdkOnStart(Activity activity) {

    }

    @Override
    public void csdkOnStop(Activity activity) {

    }

    @Override
    public void csdkAppOnCreate(Application application) {
        // Same KyzhSdk.init call as CsdkApplication.onCreate, made here when the host routes
        // Application creation through this hook.
        KyzhSdk.init(application);
    }

    @Override
    public void csdkOnAppConfigurationChanged(Application application, Configuration newConfig) {

    }

    @Override
    public void csdkOnAppAttachBaseContext(Application application, Context base) {

    }
}
