package com.lanritra.basicprj.common2;

import android.content.Context;

/**
 * Base of the request actions; keeps the context they run with.
 */
public class BaseAction {

    protected Context context;

    public BaseAction(Context mContext) {
        this.context = mContext;
    }
}
