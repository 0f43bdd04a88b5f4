/*
 * Calls three library entry points as a caller would: AppConfigLoader's local and server config
 * loads and its token fetch, CrashHandler installation, and OUniActivityCompat's queue of
 * permission requests. For the network part, the JVM's plain HTTP traffic is routed through
 * StandInServer via the proxy properties. Each callback is awaited on a latch while the main
 * looper is drained. AppSettings is the shared state: op_id and useLocalConfig are set before the
 * server load, and userId and appkey before fetchToken.
 */
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;

import com.dranolix.gamesdk.api.OUniActivityCompat;
import com.dranolix.gamesdk.crash.CrashHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.net.auth.AppConfigLoader;
import app.sdk.core.config.AppSettings;
import standin.StandInServer;

/** The caller's part for the library calls: AppConfigLoader, CrashHandler and OUniActivityCompat. */
@RunWith(RobolectricTestRunner.class)
public class LibraryExample {

    @Test
    public void run() throws Exception {
        StandInServer server = new StandInServer();
        // The op_id given here is the same value put into AppSettings.op_id before the server load
        // below.
        server.setAuthor("op1", "http://api.game1.example/", "app1");
        // These standard JVM properties send plain http connections to the local server's port.
        // https connections are not covered by them.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));

        // Nothing waits on this first load; its callback prints whenever it runs.
        AppConfigLoader.loadConfig(ok -> System.out.println("loadConfig (local): " + ok
                + " apiUrl=" + AppSettings.apiUrl + " appid=" + AppSettings.appid));

        // op_id is the field that ApiService.getAuthor posts.
        AppConfigLoader.useLocalConfig = false;
        AppSettings.op_id = "op1";
        CountDownLatch loaded = new CountDownLatch(1);
        AppConfigLoader.loadConfig(ok -> {
            System.out.println("loadConfig (server): " + ok + " apiUrl=" + AppSettings.apiUrl + " appid=" + AppSettings.appid);
            loaded.countDown();
        });
        await(loaded);

        // getToken in ApiService posts userId and appkey as form fields, alongside
        // Constants.TOKEN_KEY as the key field.
        AppSettings.userId = "u1";
        AppSettings.appkey = "key1";
        CountDownLatch fetched = new CountDownLatch(1);
        AppConfigLoader.fetchToken(token -> {
            System.out.println("fetchToken: " + token);
            fetched.countDown();
        });
        await(fetched);
        // The proxy properties are cleared before the server stops, so later connections in this
        // JVM are not sent to a closed port.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop();

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The printed check compares the thread's default uncaught-exception handler with the
        // CrashHandler singleton.
        CrashHandler.getInstance().init(activity.getApplicationContext());
        System.out.println("CrashHandler installed: " + (Thread.getDefaultUncaughtExceptionHandler() == CrashHandler.getInstance()));

        String[] camera = {Manifest.permission.CAMERA};
        String[] audio = {Manifest.permission.RECORD_AUDIO};
        // When the result is true, the caller itself asks the system, as the next line does.
        boolean first = OUniActivityCompat.requestPermissions(activity, camera, 1);
        System.out.println("requestPermissions CAMERA: " + first);
        if (first) ActivityCompat.requestPermissions(activity, camera, 1);
        // Asked while the CAMERA request is still open. Feeding the CAMERA result next lets the
        // queue move on, and the shadow's last requested permission then shows which request code
        // and permissions were asked for.
        System.out.println("requestPermissions RECORD_AUDIO (first in flight): " + OUniActivityCompat.requestPermissions(activity, audio, 2));
        // A grant result of 0 is PackageManager.PERMISSION_GRANTED.
        OUniActivityCompat.onRequestPermissionsResult(activity, 1, camera, new int[]{0});
        System.out.println("after the CAMERA result, requested: requestCode="
                + shadowOf(activity).getLastRequestedPermission().requestCode + " "
                + String.join(",", shadowOf(activity).getLastRequestedPermission().requestedPermissions));
    }

    /**
     * Up to 1000 rounds of a 10 ms latch wait, idling the main looper between rounds, which is
     * about ten seconds before it returns without any error. Without the idling, callbacks posted
     * to the main looper would not run while the test thread waits.
     */
    private static void await(CountDownLatch latch) throws InterruptedException {
        for (int i = 0; i < 1000 && !latch.await(10, TimeUnit.MILLISECONDS); i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
