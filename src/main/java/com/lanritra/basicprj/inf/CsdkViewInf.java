/*
 * Defines what a channel must provide: account actions that report through ActionCallBack, payment
 * for a server-created order, WeChat id, key and result hooks, and forwarding of activity and
 * application lifecycle events. Init receives a CallBackAll that gathers every result.
 * CsdkViewInfImpl gives csdkExitFinish a shared body, so concrete channels implement the rest.
 */
package com.lanritra.basicprj.inf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.lanritra.basicprj.bean.PayOrderInfoBean;
import com.lanritra.basicprj.bean.RoleInfoBean;
import com.lanritra.basicprj.bean.response.DeepCreateResponse;
import com.lanritra.basicprj.callback.ActionCallBack;
import com.lanritra.basicprj.callback.CallBackAll;

import org.json.JSONObject;

/**
 * 渠道接口：MainSDK 通过它调用所绑定的渠道
 */
public interface CsdkViewInf {
    /**
     * Receives the single CallBackAll that the channel reports all its results to.
     */
    void csdkInit(Activity activity, CallBackAll callBackAll);

    void csdkLogin(Activity activity, ActionCallBack loginCallBack);

    void csdkSwitchAccount(Activity activity, ActionCallBack loginCallBack);

    void csdkLogout(Activity activity, ActionCallBack loginCallBack);

    /**
     * Passes the game's role info to the channel, with roleCallBack for the result.
     */
    void csdkUpRoleMsg(Activity activity, RoleInfoBean roleInfoBean, ActionCallBack roleCallBack);

    /**
     * Receives the server's order-creation reply; getOrderid is the order id to pay against.
     */
    void csdkPay(Activity activity, PayOrderInfoBean payOrderInfoBean, DeepCreateResponse response, ActionCallBack payCallBack);

    void csdkExit(Activity activity, ActionCallBack exitCallBack);

    /**
     * Returns the params to use, either the argument changed in place or a new object;
     * EmptyCsdkView returns its input untouched.
     */
    JSONObject setChannelParams(JSONObject channelParams);

    String getWXAppId();

    String getWXAppKey();

    /**
     * Callbacks for WeChat auth, login, share and pay results, reported back to the channel.
     */
    void authWechatRestlt(String openId, String sign, int status);

    void loginWechatRestlt(String code, String sign, int status);

    void wechatShareResult(int errCode);

    void payResultFromWechat(int errCode);

    /**
     * CsdkViewInfImpl implements this by calling finish on the given activity.
     */
    void csdkExitFinish(Activity context);

    void csdkShowFloatView(Activity activity);

    void csdkCloseFloatView(Activity activity);

    /**
     * From here on, the activity and application lifecycle events that are forwarded to the
     * channel.
     */
    void csdkOnActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    void csdkOnBackPressed(Activity activity);

    void csdkOnConfigurationChanged(Activity activity, Configuration newConfig);

    void csdkOnDestroy(Activity activity);

    void csdkOnNewIntent(Activity activity, Intent intent);

    void csdkOnPause(Activity activity);

    void csdkOnRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);

    void csdkOnRestart(Activity activity);

    void csdkOnResume(Activity activity);

    void csdkOnStart(Activity activity);

    void csdkOnStop(Activity activity);

    void csdkAppOnCreate(Application application);

    void csdkOnAppConfigurationChanged(Application application, Configuration newConfig);

    void csdkOnAppAttachBaseContext(Application application, Context base);
}
