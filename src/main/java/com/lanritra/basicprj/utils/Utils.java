/*
 * Holds the hidden log-switch menu. Taps counted in static fields open it after five taps within
 * three seconds. The menu's two checkboxes update SdkConfig at once, which LogUtil reads on each
 * call, and store each change in PreferenceHelper under the CsdkContants keys.
 */
package com.lanritra.basicprj.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.lanritra.basicprj.common.CsdkContants;
import com.lanritra.basicprj.common.SdkConfig;
import com.lanritra.basicprj.common2.BaseDialog;

public class Utils {

    /**
     * Tap counter and time of the first tap; static, so taps from any activity count together.
     */
    private static int logMenuCount = 0;
    private static long logMenuFirstTime = 0;

    /**
     * 隐藏的日志开关菜单：第一次调用后3秒内的第5次调用打开菜单，随后重新计数
     */
    public static void darkSwitchMenuOfLog(Activity activity) {
        // elapsedRealtime is unaffected by wall-clock changes, so the three-second window cannot
        // be skewed by the user changing the time.
        long now = SystemClock.elapsedRealtime();
        // A window older than 3000 ms restarts the count, with this tap as the first, e.g. taps at
        // 0, 1000, 2000 and 3500 ms leave the count at 1, and the 3500 tap starts a new window.
        if (logMenuCount == 0 || now - logMenuFirstTime > 3000) {
            logMenuCount = 0;
            logMenuFirstTime = now;
        }
        logMenuCount++;
        // Taps at 0, 500, 1000, 1500 and 2000 ms reach 5 on the last one and open the menu.
        if (logMenuCount < 5) return;
        // Reset before showing, so a sixth tap starts a new count instead of opening a second
        // menu.
        logMenuCount = 0;
        showLogSwitchMenu(activity);
    }

    /**
     * Each switch is stored and applied as soon as it changes; initSdk reads them back at the next start.
     */
    private static void showLogSwitchMenu(final Activity activity) {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        final BaseDialog dialog = new BaseDialog(activity) {
        };
        final CheckBox online = new CheckBox(activity);
        online.setText("在线日志");
        // Initial states are set before the listener is attached, so this setup writes nothing to
        // preferences.
        online.setChecked(SdkConfig.logSwitchOnline);
        CheckBox sdcard = new CheckBox(activity);
        sdcard.setText("SD卡日志");
        sdcard.setChecked(SdkConfig.logSwitchSdcard);
        CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // One listener serves both boxes and tells them apart by identity; anything other
                // than online is treated as the sdcard box.
                if (buttonView == online) {
                    SdkConfig.logSwitchOnline = isChecked;
                    PreferenceHelper.get(activity).put(CsdkContants.LOG_SWITCH_ONLINE_KEY, isChecked);
                } else {
                    SdkConfig.logSwitchSdcard = isChecked;
                    // The sdcard switch is stored under LOG_SWITCH_SDCARD_ONLINE_KEY.
                    PreferenceHelper.get(activity).put(CsdkContants.LOG_SWITCH_SDCARD_ONLINE_KEY, isChecked);
                }
            }
        };
        online.setOnCheckedChangeListener(listener);
        sdcard.setOnCheckedChangeListener(listener);
        Button close = new Button(activity);
        close.setText("关闭");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing only dismisses the menu; changes were already applied and stored as they
                // were made.
                dialog.dismiss();
            }
        });
        root.addView(online);
        root.addView(sdcard);
        root.addView(close);
        dialog.setView(root);
        dialog.show();
    }
}
