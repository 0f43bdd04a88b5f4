/*
 * Implements every channel call as a no-op, so the SDK can run with no real channel bound. It
 * never calls any callback it receives, so a caller waiting for a login, pay, logout or exit
 * result gets none from this class. Channel params pass through unchanged and the WeChat id and
 * key are null. It does not override csdkExitFinish, so exiting still finishes the activity
 * through CsdkViewInfImpl.
 */
package com.lanritra.basicprj.common2;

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
import com.lanritra.basicprj.inf.CsdkViewInfImpl;

import org.json.JSONObject;

/**
 * 未绑定渠道时的临时空实现：什么都不做，渠道参数原样返回
 */
public class EmptyCsdkView extends CsdkViewInfImpl {

    /**
     * The CallBackAll is dropped, so neither authSuccess nor authFail fires from here.
     */
    @Override
    public void csdkInit(Activity activity, CallBackAll callBackAll) {
    }

    /**
     * loginCallBack.onActionResult is never called, so no success or failure comes back; the
     * switch-account and logout methods below behave the same.
     */
    @Override
    public void csdkLogin(Activity activity, ActionCallBack loginCallBack) {
    }

    @Override
    public void csdkSwitchAccount(Activity activity, ActionCallBack loginCallBack) {
    }

    @Override
    public void csdkLogout(Activity activity, ActionCallBack loginCallBack) {
    }

    /**
     * Role data is neither sent anywhere nor acknowledged.
     */
    @Override
    public void csdkUpRoleMsg(Activity activity, RoleInfoBean roleInfoBean, ActionCallBack roleCallBack) {
    }

    /**
     * The server order in response is ignored, and payCallBack hears nothing.
     */
    @Override
    public void csdkPay(Activity activity, PayOrderInfoBean payOrderInfoBean, DeepCreateResponse response, ActionCallBack payCallBack) {
    }

    @Override
    public void csdkExit(Activity activity, ActionCallBack exitCallBack) {
    }

    /**
     * Returns the very object passed in, unmodified, so a null argument comes back as null.
     */
    @Override
    public JSONObject setChannelParams(JSONObject channelParams) {
        return channelParams;
    }

    /**
     * Null here and in getWXAppKey, so callers must cope with no WeChat id or key.
     */
    @Override
    public String getWXAppId() {
        return null;
    }

    @Override
    public String getWXAppKey() {
        return null;
    }

    /**
     * WeChat auth, login, share and pay results are all discarded.
     */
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
    public void csdkShowFloatView(Activity activity) {
    }

    @Override
    public void csdkCloseFloatView(Activity activity) {
    }

    /**
     * The activity and application hooks from here on do nothing, so forwarding them has no
     * effect.
     */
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
    }

    @Override
    public void csdkOnAppConfigurationChanged(Application application, Configuration newConfig) {
    }

    @Override
    public void csdkOnAppAttachBaseContext(Application application, Context base) {
    }
}
