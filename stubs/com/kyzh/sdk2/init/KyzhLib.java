// Stand-in for the channel SDK (sign-in and billing service, not rebuilt): init, login, logout,
// role report and pay, with its state kept in static fields.
package com.kyzh.sdk2.init;

import android.app.Activity;
import android.text.TextUtils;

import com.kyzh.sdk2.listener.AccountListener;
import com.kyzh.sdk2.listener.GuestLoginListener;
import com.kyzh.sdk2.listener.InitListener;
import com.kyzh.sdk2.listener.LogoutListener;
import com.kyzh.sdk2.listener.PayListener;

import java.util.UUID;

public class KyzhLib {
    private static String appId;
    private static int loginCount;
    private static String token;
    private static String[] lastRole;
    private static boolean payAllowed;
    private static LogoutListener changeAmountListener;
    private static GuestLoginListener logoffListener;

    /** success() when appId, loginKey and payKey are all non-empty, else error(). */
    public static void init(Activity activity, String appId, String loginKey, String payKey,
                            boolean option1, boolean option2, InitListener listener) {
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(loginKey) || TextUtils.isEmpty(payKey)) {
            KyzhLib.appId = null;
            listener.error();
        } else {
            KyzhLib.appId = appId;
            listener.success();
        }
    }

    public static void setChangeAmountListener(LogoutListener listener) {
        changeAmountListener = listener;
    }

    public static void LogoffAmount(GuestLoginListener listener) {
        logoffListener = listener;
    }

    /** Issues a new token and a gcid (appId plus a login count); error before a successful init. */
    public static void startLogin(AccountListener listener) {
        if (appId == null) {
            listener.error("渠道SDK未初始化");
            return;
        }
        token = UUID.randomUUID().toString();
        listener.success(token, appId + "_" + (++loginCount));
    }

    public static void logOut(LogoutListener listener) {
        if (token == null) {
            listener.error("未登录");
            return;
        }
        token = null;
        listener.success();
    }

    /** Keeps the role while logged in (see getLastRole), else error. */
    public static void pushRoleInfo(String roleName, String roleId, String roleLevel, String extra,
                                    String serverId, String serverName, GuestLoginListener listener) {
        if (token == null) {
            listener.error("未登录");
            return;
        }
        lastRole = new String[]{roleName, roleId, roleLevel, extra, serverId, serverName};
        listener.success();
    }

    /** Unpaid, error(msg), unless a test called setPayAllowed(true); then success(tradeNo). */
    public static void startPay(Activity activity, String tradeNo, String serverNum, String amount,
                                String playerCode, String extra, PayListener listener) {
        if (payAllowed) {
            listener.success(tradeNo);
        } else {
            listener.error("订单" + tradeNo + "未支付，金额" + amount);
        }
    }

    /** For tests only: makes startPay pay (true) or answer unpaid (false, the default). */
    public static void setPayAllowed(boolean allowed) {
        payAllowed = allowed;
    }

    public static boolean isLoggedIn() {
        return token != null;
    }

    /** The last role pushed while logged in: {roleName, roleId, roleLevel, extra, serverId, serverName}, or null. */
    public static String[] getLastRole() {
        return lastRole;
    }

    /** For tests: back to the state before any init. */
    public static void reset() {
        appId = null;
        token = null;
        lastRole = null;
        payAllowed = false;
        changeAmountListener = null;
        logoffListener = null;
    }
}
