/*
 * Holds one permission request waiting in the queue: the activity, the permissions array and the
 * request code. All three are fixed by the constructor and only read afterwards.
 */
package com.dranolix.gamesdk.model.bean;

import android.app.Activity;

/**
 * 一次权限申请：发起的 activity、权限和请求码（OUniActivityCompat 排队时使用）
 */
public class RequestPermissionInfo {
    private Activity activity;
    private String[] permissions;
    private int requestCode;

    public RequestPermissionInfo(Activity activity, String[] permissions, int requestCode) {
        this.activity = activity;
        this.permissions = permissions;
        this.requestCode = requestCode;
    }

    public Activity getActivity() {
        return activity;
    }

    public String[] getPermissions() {
        return permissions;
    }

    public int getRequestCode() {
        return requestCode;
    }
}
