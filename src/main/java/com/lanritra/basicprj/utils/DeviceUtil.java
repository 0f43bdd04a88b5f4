/*
 * Reports device facts: whether the executor form of AsyncTask is available, and the device's
 * ANDROID_ID.
 */
package com.lanritra.basicprj.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * 设备信息
 */
public class DeviceUtil {

    /**
     * AsyncTask.executeOnExecutor exists from API 11.
     */
    public static boolean isExecutorSupported() {
        // HONEYCOMB is API level 11, so this is true on every later release.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }

    public static String getDeviceId(Context context) {
        // Read from secure settings; the value is per device and can change after a factory reset.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
