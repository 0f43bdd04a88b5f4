package com.lanritra.basicprj.callback;

/**
 * Result of an action or a channel call: 1 success, other codes as each caller defines them.
 */
public interface ActionCallBack {
    void onActionResult(int requestState, Object obj);
}
