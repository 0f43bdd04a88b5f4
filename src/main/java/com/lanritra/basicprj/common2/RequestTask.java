/*
 * Runs a RequestCallBack's doInBackground off the UI thread and turns the outcome into a code. The
 * code is 1 for success, 2 for failure (a null result, a ResultWrapper whose state is not "1", or
 * a RequestException) and 3 when no request was sent because the task was cancelled or offline.
 * The callback's onPreExecute and onResponse run on the UI thread around the work. onResponse
 * receives the code, a message and the raw result.
 */
package com.lanritra.basicprj.common2;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;

import com.lanritra.basicprj.bean.response.ResultWrapper;
import com.lanritra.basicprj.callback.RequestCallBack;
import com.lanritra.basicprj.utils.NetworkUtils;

/**
 * 网络请求
 */
public class RequestTask extends AsyncTask<Void, Void, Integer> {

    private RequestCallBack callback;
    /**
     * This is written on the background thread and read in onPostExecute. It stays null when the
     * request is skipped.
     */
    private Object result;
    private Context context;
    /**
     * This is set by cancelRequest or onCancelled and checked once before the request starts.
     */
    private boolean cancelled = false;

    public RequestTask(Context mContext, RequestCallBack mCallBack) {
        this.callback = mCallBack;
        this.context = mContext;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (null != this.callback) {
            callback.onPreExecute();
        }
    }

    @Override
    protected Integer doInBackground(Void... params) {
        try {
            // 请求后的反馈结果
            // -->当任务被取消时，不去耗费资源进行请求
            if (cancelled) {
                return 3;
            }
            // 无网络连接，直接返回无法连接网络的消息
            if (!NetworkUtils.isConnected(context)) {
                return 3;
            }
            // 向服务器发送请求并获取响应
            if (null != callback) {
                // With a null callback no request is made, and the task still reports 1.
                result = callback.doInBackground();
                if (result == null) {
                    return 2;
                } else {
                    // Only ResultWrapper results are checked for state, so any other non-null
                    // object counts as success.
                    if (result instanceof ResultWrapper) {
                        ResultWrapper wrapper = (ResultWrapper) result;
                        if (!"1".equals(wrapper.getState())) {
                            return 2;
                        }
                    }
                }
            }
        } catch (RequestException e) {
            e.printStackTrace();
            return 2;
        }
        // 请求完成
        return 1;
    }

    @Override
    protected void onPostExecute(Integer requestResult) {
        super.onPostExecute(requestResult);

        String errorMsg = "";
        int resultCode = 0;
        if (requestResult.intValue() == 1) {
            resultCode = 1;
        } else if (requestResult.intValue() == 2) {
            errorMsg = "网络加载失败，请稍后重试";
            if (result != null
                    && result instanceof ResultWrapper) {
                ResultWrapper wrapper = (ResultWrapper) result;
                // For a rejected ResultWrapper, the server's own message replaces the generic one.
                // A null result keeps the generic text.
                errorMsg = wrapper.getErrcMsg();
            }
            resultCode = 2;
        } else if (requestResult.intValue() == 3) {
            resultCode = 3;
            errorMsg = "您的网络未连接，请先连接网络";
        }
        // 使用监听的方式返回异步请求的结果
        if (callback != null) {
            callback.onResponse(resultCode, errorMsg, result);
        }
    }

    /**
     * The flag is set first, so a task that has not reached doInBackground skips the request.
     * After cancel(true), AsyncTask calls onCancelled instead of onPostExecute, so
     * callback.onResponse is never invoked.
     */
    public void cancelRequest() {
        cancelled = true;
        cancel(true);
    }

    @Override
    protected void onCancelled() {
        cancelled = true;
        super.onCancelled();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    protected void onCancelled(Integer result) {
        cancelled = true;
        super.onCancelled(result);
    }

}
