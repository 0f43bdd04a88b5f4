/*
 * Writes uncaught exceptions to a log file on external storage and then ends the process. init
 * stores the context, sets the package name used in the log path and installs this object as the
 * default handler, keeping the previous one. On a crash, the app version and Build fields are
 * gathered into deviceInfo and written with the stack traces to a timestamped file. The SDK state
 * is then reset and the process is killed. init must run before any crash, because the crash path
 * reads mContext.
 */
package com.dranolix.gamesdk.crash;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.util.Log;

import com.dranolix.gamesdk.constants.OUniConstants;
import com.dranolix.gamesdk.manager.SdkStateManager;
import com.dranolix.gamesdk.utils.TelephoneUtil;
import com.ylwl.fixpatch.AntilazyLoad;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private Context mContext;

    private Thread.UncaughtExceptionHandler defaultHandler;

    private static CrashHandler instance = null;

    /**
     * The map is filled on each crash and never cleared; because it is a HashMap, its lines appear
     * in the log in no set order.
     */
    private Map<String,String> deviceInfo = new HashMap<String, String>();

    /**
     * Times have one-second resolution, so two crashes in the same second get the same file name
     * and the later write replaces the file.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss" );

    private CrashHandler() {
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    public static CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    private void collectDeviceInfo(Context ctx) {
        PackageManager pm = ctx.getPackageManager();
        try {
            // If this lookup throws, the Build fields below are skipped too, since they share this
            // try block.
            PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (pi != null) {
                String versionName = pi.versionName == null ? "null" : pi.versionName;
                String versionCode = pi.versionCode + "";
                String versionSdkInt = Build.VERSION.SDK_INT + "";
                deviceInfo.put("versionName：", versionName);
                deviceInfo.put("versionCode：", versionCode);
                deviceInfo.put("VERSION.SDK_INT：", versionSdkInt);
            }

            // Build's fields are static, so get(null) reads them. A field holding null throws on
            // toString, and only that field is left out.
            Field[] fields = Build.class.getDeclaredFields();
            for (Field field : fields) {
                field.setAccessible(true);
                String name = field.getName();
                try {
                    String value = field.get(null).toString();
                    deviceInfo.put(name, value);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("DLSuperCrashHandler", "an error occured when collect package info", e);
            e.printStackTrace();
        }
    }

    /**
     * Returns false only for a null throwable; any other throwable is logged and true is returned.
     */
    private boolean handleException(Throwable ex) {
        if (ex == null) {
            return false;
        }

        // Starts a thread that prepares a Looper and loops on it; Looper.loop blocks that thread
        // until its looper quits.
        new Thread() {
            {
                if (Boolean.FALSE) {
                    System.out.println(AntilazyLoad.class);
                }
            }

            @Override
            public void run() {
                Looper.prepare();
                Looper.loop();
            }
        }.start();

        collectDeviceInfo(mContext);
        ex.printStackTrace();
        saveCrashLog(ex);
        return true;
    }

    //存储日志
    private String saveCrashLog(Throwable ex) {
        String fileName = null;
        try {
            StringBuffer sb = new StringBuffer();
            for (Map.Entry<String, String> entry : deviceInfo.entrySet()) {
                sb.append(entry.getKey() + " = " + entry.getValue() + "\n");
            }
            StringWriter sw1 = new StringWriter();
            PrintWriter pw1 = new PrintWriter(sw1);
            // Each cause is printed in turn, then ex's own trace after a blank line. Because ex's
            // trace already includes its causes, they can appear twice.
            Throwable throwable = ex.getCause();
            while (throwable != null) {
                throwable.printStackTrace(pw1);
                throwable = throwable.getCause();
            }
            pw1.close();
            String cause = sw1.toString();
            StringWriter sw2 = new StringWriter();
            PrintWriter pw2 = new PrintWriter(sw2);
            ex.printStackTrace(pw2);
            sb.append(cause + "\n" +sw2.toString());
            sw2.close();
            pw2.close();

            fileName = "crash_" + dateFormat.format(new Date()) + ".log";

            // Without external storage no file is written, yet the name is still returned; any
            // exception makes the result null.
            if (TelephoneUtil.hasSDCard()) {
                String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + OUniConstants.YD_FOLDER_PATH + File.separator + OUniConstants.YD_CRASH_PATH + File.separator + OUniConstants.PACKAGE_NAME + File.separator;
                File dir = new File(path);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                FileOutputStream fos = new FileOutputStream(path + fileName);
                fos.write(sb.toString().getBytes());
                fos.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("DLSuperCrashHandler", "an error occured while writing log file...", e);
            fileName = null;
        }
        return fileName;
    }

    public void init(Context context) {
        mContext = context;
        OUniConstants.PACKAGE_NAME = context.getPackageName();
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // For any non-null ex, handleException returns true, so the else branch runs and the
        // previous handler is not called. The previous handler is reached only for a null ex when
        // one was saved.
        if (!handleException(ex) && defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        } else {
            SdkStateManager.getInstance().reset();
            ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
            am.killBackgroundProcesses(mContext.getPackageName());
            // killProcess ends this process, and System.exit(1) follows as a further exit.
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        }
    }
}
