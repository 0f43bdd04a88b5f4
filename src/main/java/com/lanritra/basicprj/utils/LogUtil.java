/*
 * Writes SDK log lines to logcat when SdkConfig.debug or logSwitchOnline is on, and appends them
 * to a file in the app's external files dir when logSwitchSdcard is on. The switches are read on
 * every call, so a change made in the log menu applies at once. File logging stays off until
 * initLog supplies a context.
 */
package com.lanritra.basicprj.utils;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.lanritra.basicprj.common.SdkConfig;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * SDK log: logcat while debug or the online log switch is on, and a file in the app's external
 * files dir while the sdcard log switch is on.
 */
public class LogUtil {

    private static final String TAG = "csdk_log";
    private static final String LOG_FILE = "csdk_log.txt";
    private static Context logContext;

    public static void initLog(Application application) {
        // The Application context is kept, so no activity is held past its life.
        logContext = application;
    }

    public static void i(String msg) {
        if (SdkConfig.debug || SdkConfig.logSwitchOnline) Log.i(TAG, msg);
        // The file write is gated separately, so file logging works even when logcat output is
        // off.
        writeFile("I", msg);
    }

    public static void e(String msg) {
        if (SdkConfig.debug || SdkConfig.logSwitchOnline) Log.e(TAG, msg);
        writeFile("E", msg);
    }

    private static void writeFile(String level, String msg) {
        if (!SdkConfig.logSwitchSdcard || logContext == null) return;
        File dir = logContext.getExternalFilesDir(null);
        // getExternalFilesDir returns null when external storage is unavailable; the line is
        // skipped silently.
        if (dir == null) return;
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        // The true flag opens in append mode, so lines accumulate across calls and runs.
        try (FileWriter writer = new FileWriter(new File(dir, LOG_FILE), true)) {
            writer.write(time + " " + level + "/" + TAG + ": " + msg + "\n");
        } catch (IOException e) {
            // Uses Log.e directly rather than e(), which would call writeFile again on the same
            // failure.
            Log.e(TAG, "写日志文件失败：" + e.getMessage());
        }
    }
}
