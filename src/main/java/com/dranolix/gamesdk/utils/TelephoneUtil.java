/*
 * Reports whether external storage is mounted with read and write access.
 */
package com.dranolix.gamesdk.utils;

import android.os.Environment;

public class TelephoneUtil {
    /**
     * 外部存储是否已挂载
     */
    public static boolean hasSDCard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
