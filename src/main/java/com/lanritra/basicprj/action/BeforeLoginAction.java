/*
 * Sends a pre-login request that carries a channel token on a background RequestTask and reports
 * the outcome through an ActionCallBack. doInBackground calls RequestApi.beforeLogin, and
 * onResponse turns the reply into action code 1 with the bean's data or code 2 with a message. The
 * callback is held in a field that onResponse reads, so a second call swaps the listener even for
 * a reply still pending.
 */
package com.lanritra.basicprj.action;

import android.content.Context;
import android.os.AsyncTask;

import com.lanritra.basicprj.bean.response.BeforeLoginDataBean;
import com.lanritra.basicprj.callback.ActionCallBack;
import com.lanritra.basicprj.callback.RequestCallBack;
import com.lanritra.basicprj.common2.BaseAction;
import com.lanritra.basicprj.common2.RequestTask;
import com.lanritra.basicprj.utils.DeviceUtil;
import com.lanritra.basicprj.utils.http.RequestApi;

public class BeforeLoginAction extends BaseAction
{

    private RequestTask requestTask;
    private ActionCallBack callback;

    public BeforeLoginAction(Context mContext)
    {
        super(mContext);
    }

    /**
     * Action code 1 is reported only when the request code is 1 and the bean's state equals "1";
     * every other path reports code 2.
     */
    public void requestBeforeLogin(final String channelToken, ActionCallBack callBack){
        callback = callBack;
        requestTask = new RequestTask(context, new RequestCallBack() {
            @Override
            public Object doInBackground() {
                BeforeLoginDataBean beforeLoginBean = null;

                try {
                    // Any failure here, including a failed cast, is printed and leaves the bean
                    // null, and a null bean ends as code 2 in either branch of onResponse.
                    beforeLoginBean = (BeforeLoginDataBean) RequestApi.beforeLogin(BeforeLoginDataBean.class,channelToken);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return beforeLoginBean;
            }

            @Override
            public void onPreExecute() {

            }

            @Override
            public void onResponse(int code, String msg, Object data) {
                try {
                    if (code == 1) {
                        BeforeLoginDataBean resultVo = (BeforeLoginDataBean) data;
                        // State is compared as the string "1"; a null state throws
                        // NullPointerException, which the catch below turns into code 2 with the
                        // parse-error message.
                        if (resultVo == null || !resultVo.getState().equals("1")) {
                            if (callback != null) callback.onActionResult(2, msg);
                        }else {
                            if (callback != null) callback.onActionResult(1, resultVo.getData());
                        }
                    } else {
                        if (callback != null) callback.onActionResult(2, msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (callback != null) callback.onActionResult(2, "数据解析异常");
                }
            }
        });

        // 支持时使用线程池执行
        if (DeviceUtil.isExecutorSupported()) {
            // When the executor is supported, the task runs on the shared pool; otherwise it falls
            // back to plain execute().
            requestTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            requestTask.execute();
        }
    }
}
