/*
 * Drives MainSDK as a game would, with DongYeWLV2 as the channel, against StandInServer and the
 * KyzhLib library. It covers init, channel init with a notice dialog before login, role report,
 * pay, token check, account switch and logout, the exit dialog and a log menu. Every callback goes
 * to a Rec, which appends a short string to the shared static log, and await polls a condition
 * while running the main looper. The tests depend on name order because MainSDK and KyzhLib state
 * carry over from one test to the next; for example, login() may find the user already logged in.
 */
package com.lanritra.basicprj.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kyzh.sdk2.init.KyzhLib;
import com.lanritra.basicprj.bean.AuthorInfoBean;
import com.lanritra.basicprj.bean.PayOrderInfoBean;
import com.lanritra.basicprj.bean.RoleInfoBean;
import com.lanritra.basicprj.bean.UserInfoBean;
import com.lanritra.basicprj.callback.*;
import com.lanritra.basicprj.common.CsdkContants;
import com.lanritra.basicprj.common.SdkConfig;
import com.lanritra.dongyewlv2.DongYeWLV2;

import org.junit.*;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/** MainSDK as a game calls it, DongYeWLV2 bound, the stand-ins behind. MainSDK's state is static: the order matters. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MainSDKTest {
    /**
     * One server is shared by every test and stopped after the last one; the SDK's requests are
     * read back from it through lastForm.
     */
    static StandInServer server;
    static final List<String> log = new ArrayList<>();
    Activity act;

    @BeforeClass
    public static void startServer() {
        server = new StandInServer();
        server.pointServerUrls();
        KyzhLib.reset();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() {
        act = Robolectric.buildActivity(Activity.class).setup().get();
        // log is static and filled by every Rec, so it is emptied before each test, and fresh
        // listeners that write to it are set.
        log.clear();
        Rec rec = new Rec();
        MainSDK.setLoginCallBack(rec);
        MainSDK.setLogoutCallBack(rec);
        MainSDK.setExitCallBack(rec);
    }

    @Test
    public void a_initSdk() throws Exception {
        // An empty screentype makes init fail at once: onFail with code -1 is logged without any
        // wait, and init stays off.
        MainSDK.initSdk(act, author(""), new Rec());
        assertEquals(Arrays.asList("onFail -1"), log);
        assertFalse(MainSDK.isYLSdkInit());
        log.clear();
        MainSDK.initSdk(act, author("1"), new Rec());
        // A valid init answers asynchronously, so the test waits for onSuccess before it reads the
        // copied settings, e.g. screentype "1" becoming SCREEN_TYPE 1.
        await(() -> log.contains("onSuccess"));
        assertTrue(MainSDK.isYLSdkInit());
        assertEquals("p1", CsdkContants.PID);
        assertEquals("k1", CsdkContants.PKEY);
        assertEquals(1, CsdkContants.SCREEN_TYPE);
        assertTrue(CsdkContants.FULL_SCREEN);
        assertEquals("dongye", CsdkContants.DEEP_CHANNEL);
        assertEquals(act.getPackageName(), CsdkContants.PACKAGE_NAME);
        assertEquals("p1", server.lastForm("noticeUrl").get("pid"));
    }

    /** initCsdk's authSuccess is seen through the login: the channel refuses to log in before a good init. */
    @Test
    public void b_initCsdkAndLoginAfterNotice() throws Exception {
        // A notice page makes checkAndLogin show a dialog first. The login starts only after that
        // dialog is closed, so nothing is logged before the click.
        server.setNotice(server.baseUrl() + "notice.html", 0);
        start();
        MainSDK.checkAndLogin(act);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertFalse(MainSDK.isLogin());
        assertTrue(log.isEmpty());
        click(notice, "关闭");
        await(() -> !log.isEmpty());
        // The expected user name is "yl_" plus the openid the SDK sent in its login form.
        String name = "yl_" + server.lastForm("login").get("openid");
        assertEquals(Arrays.asList("loginSuccess " + name), log);
        assertTrue(MainSDK.isLogin());
        assertEquals(name, MainSDK.getUserInfo().getUsername());
        server.setNotice(null, 0);
    }

    @Test
    public void c_upRoleMsg() throws Exception {
        login();
        RoleInfoBean role = new RoleInfoBean();
        role.setRole_name("勇者");
        role.setRole_id("r1");
        role.setRole_level(7);
        role.setServer_id("s1");
        role.setServer_name("一服");
        MainSDK.upRoleMsg(act, role);
        // KyzhLib keeps the role as six strings: name, id, level as text, an empty fourth field,
        // server id and server name.
        assertArrayEquals(new String[]{"勇者", "r1", "7", "", "s1", "一服"}, KyzhLib.getLastRole());
        // The server report is sent asynchronously, hence the wait for its form.
        await(() -> server.lastForm("getRole") != null);
        Map<String, String> f = server.lastForm("getRole");
        assertEquals("r1", f.get("roleID"));
        assertEquals("7", f.get("level"));
        assertEquals(MainSDK.getUserInfo().getUsername(), f.get("username"));
    }

    @Test
    public void d_pay() throws Exception {
        login();
        PayOrderInfoBean order = new PayOrderInfoBean();
        order.setOrder("o1");
        order.setUserName(MainSDK.getUserInfo().getUsername());
        order.setServerNum("s1");
        order.setPlayerCode("r1");
        order.setAmount(6f);
        MainSDK.pay(act, order, new Rec());
        await(() -> !log.isEmpty());
        assertEquals("o1", server.lastForm("buildOrder").get("order"));
        // KyzhLib refuses pay by default, so the first call fails with code 0. The message must
        // hold an order id of the form ord<digits>_o1 and the amount 6.0 taken from setAmount(6f).
        assertTrue(log.get(0), log.get(0).matches("payFail 0 fail:渠道支付失败:订单ord\\d+_o1未支付，金额6.0"));
        log.clear();
        KyzhLib.setPayAllowed(true);
        // The finally block restores the default refusal for later tests even if this part fails.
        try {
            MainSDK.pay(act, order, new Rec());
            await(() -> !log.isEmpty());
            assertEquals(Arrays.asList("paySuccess success"), log);
        } finally {
            KyzhLib.setPayAllowed(false);
        }
    }

    @Test
    public void e_checkLogin() throws Exception {
        login();
        MainSDK.checkLogin(act, MainSDK.getUserInfo().getToken());
        // A known token gives one toast and the unknown token "tk0_unknown" gives the other. Both
        // answers arrive asynchronously, hence the waits.
        await(() -> "登录验证成功！".equals(ShadowToast.getTextOfLatestToast()));
        MainSDK.checkLogin(act, "tk0_unknown");
        await(() -> "登录验证失败！".equals(ShadowToast.getTextOfLatestToast()));
        String token = MainSDK.getUserInfo().getToken();
        // With a null activity the check must still send the token to the server; no toast is
        // checked for this call.
        MainSDK.checkLogin(null, token);
        await(() -> token.equals(server.lastForm("checkToken").get("token")));
    }

    /** DongYeWLV2 reports a switch as logoutSuccess (it logs out at the channel); the game sees that. */
    @Test
    public void f_switchAccountAndLogout() throws Exception {
        login();
        // The switch is reported at once as logoutSuccess and leaves both MainSDK and KyzhLib
        // logged out.
        MainSDK.switchAccount(act);
        assertEquals(Arrays.asList("logoutSuccess"), log);
        assertFalse(MainSDK.isLogin() || KyzhLib.isLoggedIn());
        login();
        MainSDK.logout(act);
        assertEquals(Arrays.asList("logoutSuccess"), log);
        assertFalse(MainSDK.isLogin() || KyzhLib.isLoggedIn());
        // A second logout while logged out only shows the toast "请先登录！". No callback is added, so
        // log keeps its one entry.
        MainSDK.logout(act);
        assertEquals("请先登录！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, log.size());
    }

    @Test
    public void g_exitDialog() throws Exception {
        start();
        MainSDK.exit(act);
        // Cancel must log exitCancel and the "退出游戏" button must log exitSuccess, in that order.
        click(ShadowDialog.getLatestDialog(), "取消");
        MainSDK.exit(act);
        click(ShadowDialog.getLatestDialog(), "退出游戏");
        assertEquals(Arrays.asList("exitCancel", "exitSuccess"), log);
    }

    @Test
    public void h_logMenuOnFifthQuickExit() throws Exception {
        start();
        // Moves the clock 4 s, so the exits from g fall outside the 3 s window that counts quick
        // exits.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)); // past g's exits' 3 s window
        // Five exits in a row show five exit dialogs plus the log menu, six in all. The menu is
        // the fifth dialog shown, at index 4.
        for (int i = 0; i < 5; i++) MainSDK.exit(act);
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        assertEquals(6, shown.size());
        click(shown.get(4), "在线日志");
        // Clearing the switch and running init again sets it back, so the menu choice outlasts the
        // flag and is applied again at init. The switch is reset afterwards so it does not leak
        // into other tests.
        SdkConfig.logSwitchOnline = false;
        start();
        assertTrue(SdkConfig.logSwitchOnline);
        SdkConfig.logSwitchOnline = false;
    }

    /**
     * Every test inits again. The log is cleared after onSuccess so that only later callbacks
     * remain, and initCsdk is not awaited here.
     */
    void start() throws Exception {
        MainSDK.initSdk(act, author("1"), new Rec());
        await(() -> log.contains("onSuccess"));
        log.clear();
        MainSDK.initCsdk(act, new DongYeWLV2());
    }

    void login() throws Exception {
        start();
        // Skipped when an earlier test left the user logged in, since that state is static.
        if (!MainSDK.isLogin()) MainSDK.checkAndLogin(act);
        await(MainSDK::isLogin);
        log.clear();
    }

    static AuthorInfoBean author(String screentype) {
        AuthorInfoBean a = new AuthorInfoBean();
        a.setScreentype(screentype);
        a.setFullScreen("true");
        a.setPid("p1");
        a.setpKey("k1");
        a.setDeepChannel("dongye");
        return a;
    }

    /**
     * Runs up to 500 rounds of a 10 ms sleep plus a main-looper idle so that posted callbacks run.
     * After roughly 5 s the final assert fails.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Fails with the label as its message when no view in the dialog carries that text.
     */
    static void click(Dialog dialog, String text) {
        assertTrue(text, click(dialog.getWindow().getDecorView(), text));
    }

    /**
     * Searches depth first and clicks the first TextView, buttons included, whose text equals the
     * label. contentEquals also matches non-String CharSequences such as spans.
     */
    static boolean click(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            v.performClick();
            return true;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
            if (click(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    /**
     * A single recorder for all five callback interfaces. Each method logs its name and, for some,
     * the code or the message, which is the string the tests compare.
     */
    static class Rec implements AuthorizeCallBack, LoginCallBack, LogoutCallBack, PayCallBack, ExitCallBack {
        public void onSuccess() { log.add("onSuccess"); }
        public void onFail(int c, String m) { log.add("onFail " + c); }
        public void loginSuccess(UserInfoBean u) { log.add("loginSuccess " + u.getUsername()); }
        public void loginFaild(int c, String m) { log.add("loginFaild " + m); }
        public void loginCancel() { log.add("loginCancel"); }
        public void logoutSuccess() { log.add("logoutSuccess"); }
        public void logoutCancel() { log.add("logoutCancel"); }
        public void logoutFaild(int c, String m) { log.add("logoutFaild " + m); }
        public void switchAccountSuccess() { log.add("switchAccountSuccess"); }
        public void switchAccountCancel() { log.add("switchAccountCancel"); }
        public void switchAccountFaild(int c, String m) { log.add("switchAccountFaild " + m); }
        public void payChecking() { log.add("payChecking"); }
        public void paySuccess(String m) { log.add("paySuccess " + m); }
        public void payCancel() { log.add("payCancel"); }
        public void payFail(int c, String m) { log.add("payFail " + c + " " + m); }
        public void exitSuccess() { log.add("exitSuccess"); }
        public void exitCancel() { log.add("exitCancel"); }
        public void exitFail(int c, String m) { log.add("exitFail " + m); }
    }
}
