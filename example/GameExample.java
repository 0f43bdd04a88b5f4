/*
 * Plays one whole game session through MainSDK under Robolectric, from the Application hooks
 * through init, login, role upload, payment, token check, account switch, logout and exit.
 * GameActivity forwards its lifecycle to MainSDK. initSdk's success callback attaches the
 * DongYeWLV2 channel with initCsdk, so later steps depend on that callback having run. Most steps
 * are followed by waitFor, which polls a condition while draining the main looper so that
 * callbacks posted there run on the test thread. The static events counter, raised by every print,
 * lets a step wait for any callback at all. click presses a button of the exit dialog by its text.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.*;
import android.widget.TextView;

import com.lanritra.basicprj.bean.*;
import com.lanritra.basicprj.callback.*;
import com.lanritra.basicprj.main.MainSDK;
import com.lanritra.dongyewlv2.DongYeWLV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import standin.StandInServer;

/** A game's start with the SDK and the channel DongYeWLV2, against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class GameExample {
    /**
     * Counts print calls. It is static, so it keeps growing across tests in one JVM, and the
     * payment step therefore waits on a snapshot taken before the call rather than on a fixed
     * value.
     */
    static int events;

    /** The game's Activity forwards its lifecycle to MainSDK. */
    public static class GameActivity extends Activity {
        @Override protected void onStart() { super.onStart(); MainSDK.onStart(this); }
        @Override protected void onResume() { super.onResume(); MainSDK.onResume(this); }
        /**
         * On the way down MainSDK is told before the framework call, and on the way up (onStart,
         * onResume) after it.
         */
        @Override protected void onPause() { MainSDK.onPause(this); super.onPause(); }
        @Override protected void onStop() { MainSDK.onStop(this); super.onStop(); }
        @Override protected void onDestroy() { MainSDK.onDestroy(this); super.onDestroy(); }
    }

    @Test
    public void playAsGame() throws Exception {
        // Started first. The role step later reads what this server received through
        // lastForm("getRole").
        StandInServer server = new StandInServer();
        server.pointServerUrls();
        Application app = RuntimeEnvironment.getApplication();
        // Called in the platform's own order: attachBaseContext before onCreate. The activity is
        // built only after both.
        MainSDK.onAppAttachBaseContext(app, app.getBaseContext());
        MainSDK.onAppOnCreate(app);
        // setup() runs create, start, postCreate, resume and visible, so GameActivity has already
        // passed onStart and onResume to MainSDK before initSdk is called.
        var game = Robolectric.buildActivity(GameActivity.class).setup();
        Activity act = game.get();

        // The three result listeners are set before the first checkAndLogin. Each one only prints,
        // which also counts an event.
        MainSDK.setLoginCallBack(new LoginCallBack() {
            public void loginSuccess(UserInfoBean u) { print("loginSuccess username=" + u.getUsername() + " token=" + u.getToken()); }
            public void loginFaild(int c, String m) { print("loginFaild " + c + " " + m); }
            public void loginCancel() { print("loginCancel"); }
        });
        MainSDK.setLogoutCallBack(new LogoutCallBack() {
            public void logoutSuccess() { print("logoutSuccess"); }
            public void logoutCancel() { print("logoutCancel"); }
            public void logoutFaild(int c, String m) { print("logoutFaild " + c + " " + m); }
            public void switchAccountSuccess() { print("switchAccountSuccess"); }
            public void switchAccountCancel() { print("switchAccountCancel"); }
            public void switchAccountFaild(int c, String m) { print("switchAccountFaild " + c + " " + m); }
        });
        MainSDK.setExitCallBack(new ExitCallBack() {
            public void exitSuccess() { print("exitSuccess"); }
            public void exitCancel() { print("exitCancel"); }
            public void exitFail(int c, String m) { print("exitFail " + c + " " + m); }
        });

        AuthorInfoBean author = new AuthorInfoBean();
        author.setScreentype("1");
        author.setPid("10001");
        author.setpKey("demo-key");
        author.setDeepChannel("dongye");
        // The channel is attached only inside onSuccess. On onFail no channel is set, and the
        // waitFor below simply runs out after about five seconds.
        MainSDK.initSdk(act, author, new AuthorizeCallBack() {
            public void onSuccess() { print("initSdk onSuccess"); MainSDK.initCsdk(act, new DongYeWLV2()); }
            public void onFail(int c, String m) { print("initSdk onFail " + c + " " + m); }
        });
        waitFor(() -> MainSDK.isYLSdkInit());

        MainSDK.checkAndLogin(act);
        waitFor(MainSDK::isLogin);

        RoleInfoBean role = new RoleInfoBean();
        role.setRole_id("r1");
        role.setRole_name("勇者");
        role.setRole_level(7);
        role.setServer_id("s1");
        role.setServer_name("一服");
        MainSDK.upRoleMsg(act, role);
        // upRoleMsg takes no callback here, so completion is judged on the server side by the form
        // it received.
        waitFor(() -> server.lastForm("getRole") != null);
        print("upRoleMsg: server got roleID=" + server.lastForm("getRole").get("roleID"));

        PayOrderInfoBean order = new PayOrderInfoBean();
        order.setOrder("order-1001");
        order.setUserName(MainSDK.getUserInfo().getUsername());
        order.setServerNum("s1");
        order.setPlayerCode("r1");
        order.setAmount(6f);
        // The snapshot lets whichever of the four pay callbacks fires first end the wait, because
        // each one prints.
        int before = events;
        MainSDK.pay(act, order, new PayCallBack() {
            public void payChecking() { print("payChecking"); }
            public void paySuccess(String m) { print("paySuccess " + m); }
            public void payCancel() { print("payCancel"); }
            public void payFail(int c, String m) { print("payFail " + c + " " + m); }
        });
        waitFor(() -> events > before);

        // The result of checkLogin is seen only as a toast. ShadowToast returns null for the
        // latest toast until one has been shown.
        MainSDK.checkLogin(act, MainSDK.getUserInfo().getToken());
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        print("checkLogin toast: " + ShadowToast.getTextOfLatestToast());

        print("switchAccount:");
        // After switchAccount the session logs in again and waits for isLogin before going on.
        MainSDK.switchAccount(act);
        MainSDK.checkAndLogin(act);
        waitFor(MainSDK::isLogin);
        print("logout:");
        // Nothing waits here. A logout callback prints only if it has run by the time the looper
        // is next drained.
        MainSDK.logout(act);

        MainSDK.exit(act);
        // exit is expected to have shown a dialog; getLatestDialog returning null would make this
        // chain throw. click returns false when no view carries the text, and that result is not
        // checked.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "退出游戏");
        // Tearing the activity down sends onPause, onStop and onDestroy through GameActivity to
        // MainSDK before the server stops.
        game.pause().stop().destroy();
        server.stop();
    }

    static void print(String s) {
        events++;
        System.out.println("[game] " + s);
    }

    /**
     * Checks the condition before each round, then sleeps 10 ms and idles the main looper, for at
     * most 500 rounds. That gives roughly five seconds (500 × 10 ms) before it gives up silently.
     * It never throws on timeout, so the caller carries on either way.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Taps the button with this text, as the player would. */
    static boolean click(View v, String text) {
        // Depth-first search. contentEquals compares the CharSequence from getText directly. A
        // match whose performClick returns false yields false, so the parent's loop goes on to the
        // next sibling.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v.performClick();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
            if (click(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }
}
