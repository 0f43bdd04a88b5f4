// Stand-in for the game SDK API (sign-in and billing service, not rebuilt): auth, login, logout,
// role report, pay and exit, with login state in SdkStateManager and the last calls kept for tests.
package com.dranolix.gamesdk.api;

import android.app.Activity;
import android.content.Intent;

import com.dranolix.gamesdk.callback.OUniAuthCallBack;
import com.dranolix.gamesdk.callback.OUniExitCallBack;
import com.dranolix.gamesdk.callback.OUniLoginCallBack;
import com.dranolix.gamesdk.callback.OUniLogoutCallBack;
import com.dranolix.gamesdk.callback.OUniPayCallBack;
import com.dranolix.gamesdk.manager.SdkStateManager;
import com.dranolix.gamesdk.model.params.OUniPayParams;
import com.dranolix.gamesdk.model.params.OUniRoleInfo;
import com.dranolix.gamesdk.model.params.OUniUserInfo;

import java.util.UUID;

public class OUniApi {
    private static OUniLogoutCallBack logoutCallBack;
    private static int loginCount;
    private static boolean payAllowed;
    private static boolean loginCanceled;
    private static OUniRoleInfo lastRole;
    private static String lastRoleUserName;
    private static OUniPayParams lastPayParams;
    private static String lastCall;
    private static Activity lastCallActivity;

    /** Always succeeds (no server here). */
    public static void auth(Activity activity, Object extra, OUniAuthCallBack callBack) {
        callBack.onAuthSuccess();
    }

    public static void registerLogoutCallBack(OUniLogoutCallBack callBack) {
        logoutCallBack = callBack;
    }

    /**
     * Issues a user name (package name plus a login count) and a new token, then onLoginSuccess;
     * onLoginCanceled instead after a test's setLoginCanceled(true).
     */
    public static void login(Activity activity, OUniLoginCallBack callBack) {
        if (loginCanceled) {
            callBack.onLoginCanceled();
            return;
        }
        String userName = activity.getPackageName() + "_" + (++loginCount);
        String token = UUID.randomUUID().toString();
        SdkStateManager.getInstance().setLogin(userName, token);
        callBack.onLoginSuccess(new OUniUserInfo(userName, token));
    }

    public static boolean isLogin() {
        return SdkStateManager.getInstance().isLogin();
    }

    /** null while logged out. */
    public static String getUserName() {
        return SdkStateManager.getInstance().getUserName();
    }

    /** Logs out, then calls the registered callback's onLogoutSuccess (if any). */
    public static void logoutAccount() {
        SdkStateManager.getInstance().reset();
        if (logoutCallBack != null) {
            logoutCallBack.onLogoutSuccess();
        }
    }

    public static void setUserGameRole(Activity activity, String userName, OUniRoleInfo roleInfo) {
        lastRoleUserName = userName;
        lastRole = roleInfo;
    }

    /** Unpaid, onPayFailed, unless a test called setPayAllowed(true); then onPaySuccess. */
    public static void pay(Activity activity, OUniPayParams params, OUniPayCallBack callBack) {
        lastPayParams = params;
        if (payAllowed) {
            callBack.onPaySuccess();
        } else {
            callBack.onPayFailed();
        }
    }

    /** No exit screen here: calls onExit at once. */
    public static void exit(Activity activity, OUniExitCallBack callBack) {
        callBack.onExit();
    }

    public static void onCreate(Activity activity) {
        record("onCreate", activity);
    }

    public static void onStart(Activity activity) {
        record("onStart", activity);
    }

    public static void onRestart(Activity activity) {
        record("onRestart", activity);
    }

    public static void onResume(Activity activity) {
        record("onResume", activity);
    }

    public static void onPause(Activity activity) {
        record("onPause", activity);
    }

    public static void onStop(Activity activity) {
        record("onStop", activity);
    }

    public static void onDestroy(Activity activity) {
        record("onDestroy", activity);
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        record("onActivityResult", activity);
    }

    public static void onNewIntent(Activity activity, Intent intent) {
        record("onNewIntent", activity);
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions,
                                                  int[] grantResults) {
        record("onRequestPermissionsResult", activity);
    }

    private static void record(String name, Activity activity) {
        lastCall = name;
        lastCallActivity = activity;
    }

    /** For tests only: makes pay pay (true) or answer unpaid (false, the default). */
    public static void setPayAllowed(boolean allowed) {
        payAllowed = allowed;
    }

    /** For tests only: makes login answer onLoginCanceled (true) or log in (false, the default). */
    public static void setLoginCanceled(boolean canceled) {
        loginCanceled = canceled;
    }

    /** The last role given to setUserGameRole, or null. */
    public static OUniRoleInfo getLastRole() {
        return lastRole;
    }

    /** The user name the last role was filed under. */
    public static String getLastRoleUserName() {
        return lastRoleUserName;
    }

    /** The last params given to pay, or null. */
    public static OUniPayParams getLastPayParams() {
        return lastPayParams;
    }

    /** The name of the last lifecycle call (e.g. "onResume"), or null. */
    public static String getLastCall() {
        return lastCall;
    }

    /** The activity of the last lifecycle call, or null. */
    public static Activity getLastCallActivity() {
        return lastCallActivity;
    }
}
