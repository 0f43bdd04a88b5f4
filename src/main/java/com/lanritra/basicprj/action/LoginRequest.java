/*
 * Sends the SDK login with the channel's openid, token, login time and device id.
 * RequestApi.deepLogin runs inside a RequestTask on a worker thread, and the answer goes to the
 * ActionCallBack. requestTask is kept so that cancel can stop the request in flight. Unlike the
 * other actions, this one is built from an Activity.
 */
package com.lanritra.basicprj.action;

import android.app.Activity;
import android.os.AsyncTask;

import com.lanritra.basicprj.bean.response.LoginResponse;
import com.lanritra.basicprj.callback.ActionCallBack;
import com.lanritra.basicprj.callback.RequestCallBack;
import com.lanritra.basicprj.common2.BaseAction;
import com.lanritra.basicprj.common2.RequestException;
import com.lanritra.basicprj.common2.RequestTask;
import com.lanritra.basicprj.utils.DeviceUtil;
import com.lanritra.basicprj.utils.http.RequestApi;

/**
 * Sends the SDK login. Results reach the callback as code 1 with the LoginResponse, or as the
 * task's code with its message.
 */
public class LoginRequest extends BaseAction {

    private RequestTask requestTask;
    private ActionCallBack callback;

    public LoginRequest(Activity activity) {
        super(activity);
    }

    public void login(final String openid, final String token, final String logintime, final String deviceId, ActionCallBack callBack) {
        // Stored in a field that onResponse reads, so a later login call on the same instance also
        // receives any answer still pending from an earlier one.
        callback = callBack;
        requestTask = new RequestTask(context, new RequestCallBack() {
            @Override
            public Object doInBackground() throws RequestException {
                try {
                    // Errors of the call or its parsing all become one RequestException with a
                    // fixed message.
                    return RequestApi.deepLogin(LoginResponse.class, openid, token, logintime, deviceId);
                } catch (Exception e) {
                    e.printStackTrace();
                    throw new RequestException("登录请求失败！");
                }
            }

            @Override
            public void onPreExecute() {

            }

            @Override
            public void onResponse(int code, String msg, Object data) {
                if (callback == null) return;
                if (code == 1) {
                    // Code 1 casts the data to LoginResponse; any other type would throw
                    // ClassCastException.
                    callback.onActionResult(1, (LoginResponse) data);
                } else {
                    // Any other code is passed on unchanged, not folded into 2, so the caller can
                    // tell failure kinds apart.
                    callback.onActionResult(code, msg);
                }
            }
        });

        // 支持时使用线程池执行
        if (DeviceUtil.isExecutorSupported()) {
            requestTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            requestTask.execute();
        }
    }

    /**
     * 取消正在进行的登录请求
     */
    public void cancel() {
        // Acts only on the most recent task. Before the first login call it does nothing.
        if (requestTask != null) requestTask.cancelRequest();
    }
}
