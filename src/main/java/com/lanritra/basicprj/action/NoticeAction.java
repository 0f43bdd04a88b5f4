/*
 * Fetches notice data on a background RequestTask, caches a usable notice in UserHelper and
 * reports it through an ActionCallBack. doInBackground wraps any fetch failure in a
 * RequestException. onResponse stores the notice only when it has a non-empty URL, then reports
 * code 1 with the notice or code 2 with an empty message. The callback is held in a field, so a
 * later requestNotice call redirects replies still pending.
 */
package com.lanritra.basicprj.action;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.lanritra.basicprj.bean.response.NoticeResponse;
import com.lanritra.basicprj.callback.ActionCallBack;
import com.lanritra.basicprj.callback.RequestCallBack;
import com.lanritra.basicprj.common.SdkConfig;
import com.lanritra.basicprj.common.UserHelper;
import com.lanritra.basicprj.common2.BaseAction;
import com.lanritra.basicprj.common2.RequestException;
import com.lanritra.basicprj.common2.RequestTask;
import com.lanritra.basicprj.utils.DeviceUtil;
import com.lanritra.basicprj.utils.http.RequestApi;

public class NoticeAction extends BaseAction {

    private RequestTask requestTask;
    private ActionCallBack callback;

    public NoticeAction(Context mContext) {
        super(mContext);
    }

    public void requestNotice(ActionCallBack callBack) {
        callback = callBack;
        requestTask = new RequestTask(context, new RequestCallBack() {
            @Override
            public Object doInBackground() throws RequestException {
                NoticeResponse baseResponse;
                try {
                    baseResponse = (NoticeResponse) RequestApi.getNoticeData(NoticeResponse.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    throw new RequestException("广告信息获取失败！");
                }
                return baseResponse;
            }

            @Override
            public void onPreExecute() {

            }

            @Override
            public void onResponse(int code, String msg, Object data) {
                try {
                    if (code == 1) {
                        NoticeResponse noticeBean = (NoticeResponse) data;
                        // A notice without a URL never replaces the cached one, yet code 1 is
                        // still reported below.
                        if (noticeBean != null && noticeBean.getData()!=null && !TextUtils.isEmpty(noticeBean.getData().getUrl())) {
                            UserHelper.setNoticeBean(noticeBean.getData());
                        }
                        // noticeBean is not checked for null here; when a callback is set, a null
                        // response throws NullPointerException, which is caught below and reported
                        // as code 2.
                        if (callback != null) callback.onActionResult(1, noticeBean.getData());
                    } else {
                        if (callback != null) callback.onActionResult(2, "");
                    }
                } catch (Exception e) {
                    // The stack trace prints only when SdkConfig.debug is set, and the caller
                    // still receives code 2 with an empty message.
                    if (SdkConfig.debug) e.printStackTrace();
                    if (callback != null) callback.onActionResult(2, "");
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
