/*
 * Creates the payment order on the server off the main thread. createOrder wraps
 * RequestApi.deepCreateOrder in a RequestTask and starts it on AsyncTask's thread pool where
 * DeviceUtil allows. The task's outcome is then forwarded to the ActionCallBack.
 */
package com.lanritra.basicprj.action;

import android.content.Context;
import android.os.AsyncTask;

import com.lanritra.basicprj.bean.PayOrderInfoBean;
import com.lanritra.basicprj.bean.response.DeepCreateResponse;
import com.lanritra.basicprj.callback.ActionCallBack;
import com.lanritra.basicprj.callback.RequestCallBack;
import com.lanritra.basicprj.common2.BaseAction;
import com.lanritra.basicprj.common2.RequestException;
import com.lanritra.basicprj.common2.RequestTask;
import com.lanritra.basicprj.utils.DeviceUtil;
import com.lanritra.basicprj.utils.http.RequestApi;

/**
 * Creates the order on the server. Results reach the callback as code 1 with the
 * DeepCreateResponse, or as code 2 with a message, which may be empty.
 */
public class DeepCreateOrderAction extends BaseAction {

    private RequestTask requestTask;
    private ActionCallBack callback;

    public DeepCreateOrderAction(Context mContext) {
        super(mContext);
    }

    public void createOrder(final PayOrderInfoBean payOrderInfo, ActionCallBack callBack) {
        // onResponse reads this field, not the parameter. A second createOrder on the same
        // instance replaces both the callback and requestTask, so an earlier request's answer goes
        // to the newer callback.
        callback = callBack;
        requestTask = new RequestTask(context, new RequestCallBack() {
            @Override
            public Object doInBackground() throws RequestException {
                // Any failure of the request or its parsing becomes a RequestException carrying a
                // fixed message, after the stack trace is printed.
                try {
                    return RequestApi.deepCreateOrder(DeepCreateResponse.class, payOrderInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                    throw new RequestException("订单创建失败！");
                }
            }

            @Override
            public void onPreExecute() {

            }

            @Override
            public void onResponse(int code, String msg, Object data) {
                // With a null callback the result is dropped.
                if (callback == null) return;
                if (code == 1) {
                    // On code 1 the data is cast to DeepCreateResponse; data of another type would
                    // throw ClassCastException here.
                    callback.onActionResult(1, (DeepCreateResponse) data);
                } else {
                    callback.onActionResult(2, msg);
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
}
