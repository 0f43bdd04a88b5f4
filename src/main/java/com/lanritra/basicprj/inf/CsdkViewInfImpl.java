package com.lanritra.basicprj.inf;

import android.app.Activity;

/**
 * Base of every channel class; holds the behaviour shared by all channels.
 */
public abstract class CsdkViewInfImpl implements CsdkViewInf {

    /**
     * 退出：关闭游戏的 activity
     */
    @Override
    public void csdkExitFinish(Activity context) {
        context.finish();
    }
}
