package com.lanritra.basicprj.callback;

import com.lanritra.basicprj.common2.RequestException;

/**
 * The work and result of one RequestTask: doInBackground runs off the UI thread, the other two on it.
 */
public interface RequestCallBack {
    Object doInBackground() throws RequestException;

    void onPreExecute();

    void onResponse(int code, String msg, Object data);
}
