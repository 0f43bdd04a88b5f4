/*
 * Runs the login flow for an activity: it shows a loading dialog, then sends the credentials and
 * device id through LoginRequest, and one ActionCallBack built in the constructor handles every
 * reply. On success it stores a UserInfoBean in UserHelper, shows the floating view, may show a
 * cached notice, optionally checks the token, and then calls loginSuccess. On failure it clears
 * the stored user, closes the floating view, logs out and calls loginFaild. Either way the loading
 * dialog is dismissed last.
 */
package com.lanritra.basicprj.action;

import android.app.Activity;
import android.widget.Toast;

import com.lanritra.basicprj.bean.NoticeBean;
import com.lanritra.basicprj.bean.UserInfoBean;
import com.lanritra.basicprj.bean.response.LoginResponse;
import com.lanritra.basicprj.callback.ActionCallBack;
import com.lanritra.basicprj.callback.LoginCallBack;
import com.lanritra.basicprj.common.CsdkContants;
import com.lanritra.basicprj.common.SdkConfig;
import com.lanritra.basicprj.common.UserHelper;
import com.lanritra.basicprj.ui.ProgressManager;
import com.lanritra.basicprj.main.MainSDK;
import com.lanritra.basicprj.utils.DeviceUtil;
import com.lanritra.basicprj.utils.LogUtil;

public class LoginAction {

    private LoginCallBack loginCallback;
    private ActionCallBack resultCallback;
    private LoginRequest loginRequest;
    private Activity activity;

    public LoginAction(Activity activity, LoginCallBack callback) {
        this.activity = activity;
        this.loginCallback = callback;
        // Every login() call shares this callback; data is cast to LoginResponse on code 1 and to
        // String on any other code.
        resultCallback = new ActionCallBack() {
            @Override
            public void onActionResult(int actionCode, Object data) {
                if (actionCode == 1) {
                    LoginResponse resultVo = (LoginResponse) data;
                    UserInfoBean bean = new UserInfoBean();
                    bean.setToken(resultVo.getToken());
                    bean.setUsername(resultVo.getUsername());
                    UserHelper.setUserInfo(bean);
                    MainSDK.showFloatView(activity);
                    NoticeBean noticeBean = UserHelper.getNoticeBean();
                    // Only notices whose showWhere is 1 are shown here, and only while the
                    // activity is alive, so a dialog is never attached to a destroyed activity.
                    if (noticeBean != null && noticeBean.getShowWhere() == 1 && activity != null && !activity.isDestroyed()) {
                        ProgressManager.getInstance().showNotice(activity, noticeBean, null);
                    }

                    // A failed check only logs and shows a toast; it neither turns the login into
                    // a failure nor stops the loginSuccess call below.
                    if (SdkConfig.checkLoginEnabled) {
                        LoginVerifyAction checkLoginControl = new LoginVerifyAction(activity);
                        checkLoginControl.checkLogin(CsdkContants.PID, resultVo.getToken(), new ActionCallBack() {
                            @Override
                            public void onActionResult(int actionCode, Object data) {
                                if (actionCode != 1) {
                                    LogUtil.e("登录验证失败！-->" + data);
                                    Toast.makeText(activity, "登录验证失败！", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                    loginCallback.loginSuccess(bean);
                } else {
                    UserHelper.setUserInfo(null);
                    MainSDK.closeFloatView(activity);
                    MainSDK.logout(activity);
                    loginCallback.loginFaild(0, (String) data);
                }
                ProgressManager.getInstance().dismissLoading();
            }
        };
    }

    public void login(String openid, String token, String logintime) {
        // A request still in flight is cancelled before a new one replaces it.
        if (loginRequest != null) loginRequest.cancel();
        // A null or destroyed activity still goes on with the request; only the loading dialog is
        // skipped.
        if (activity == null || activity.isDestroyed()) {
            LogUtil.e("login activity is destroyed !");
        } else {
            ProgressManager.getInstance().showLoading(activity, "登录中...");
        }
        loginRequest = new LoginRequest(activity);
        String deviceId = DeviceUtil.getDeviceId(activity);
        loginRequest.login(openid, token, logintime, deviceId, resultCallback);
    }
}
