/*
 * Runs AppConfigLoader under Robolectric against a local HTTP server that the JVM reaches as its
 * HTTP proxy, and checks what loadConfig and fetchToken deliver to their callbacks and what form
 * fields they post. Each call waits on a latch that its callback counts down, while the test idles
 * the main looper so results posted there can run. Tests share the static AppSettings fields and
 * AppConfigLoader.useLocalConfig, which tearDown sets back to true.
 */
package app.net.auth;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.sdk.core.config.AppSettings;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AppConfigLoaderTest {

    private StandInServer server;
    private CountDownLatch done;
    private Object got;

    @Before
    public void setUp() {
        server = new StandInServer();
        // The proxy properties send every plain-HTTP request to the test server, whatever host the
        // URL names, so the example hosts need no DNS.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    @After
    public void tearDown() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        // Restores local-config mode, which the first test relies on at its start, because the
        // static flag outlives each test.
        AppConfigLoader.useLocalConfig = true;
        server.stop();
    }

    private Object load() throws Exception {
        // A fresh latch for each call; reusing one that was already counted down would make the
        // wait return at once with the old result.
        done = new CountDownLatch(1);
        AppConfigLoader.loadConfig(ok -> { got = ok; done.countDown(); });
        return result();
    }

    private Object token() throws Exception {
        done = new CountDownLatch(1);
        AppConfigLoader.fetchToken(t -> { got = t; done.countDown(); });
        return result();
    }

    private Object result() throws Exception {
        // Up to 1000 rounds of 10 ms, about ten seconds in all, idling the main looper each round
        // so that callbacks posted to it run.
        for (int i = 0; i < 1000 && !done.await(10, TimeUnit.MILLISECONDS); i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails when the callback never arrived within the limit, instead of returning a stale
        // value.
        assertEquals(0, done.getCount());
        return got;
    }

    @Test
    public void loadConfigTakesLocalOrServerValues() throws Exception {
        assertEquals(true, load());
        assertEquals("http://api.platform.example/", AppSettings.apiUrl);
        assertEquals("YOUR_APP_ID", AppSettings.appid);

        // Switches to server values; the server is given the author for op7 only.
        AppConfigLoader.useLocalConfig = false;
        server.setAuthor("op7", "http://api.game7.example/", "app7");
        AppSettings.op_id = "op7";
        assertEquals(true, load());
        assertEquals("http://api.game7.example/", AppSettings.apiUrl);
        assertEquals("app7", AppSettings.appid);
        AppSettings.op_id = "op8";
        // op8 has no author set on the server, so the load reports false; the form check confirms
        // op8 was still posted as op_id.
        assertEquals(false, load());
        assertEquals("op8", server.lastForm("getAuthor").get("op_id"));
    }

    @Test
    public void fetchTokenGivesIssuedTokenOrNull() throws Exception {
        AppSettings.apiUrl = "http://api.platform.example/";
        AppSettings.userId = "u7";
        AppSettings.appkey = "k7";
        // Expects the token the server issues for user u7 and app key k7.
        assertEquals("pt_u7_k7", token());
        AppSettings.userId = "";
        // An empty userId yields a null token, yet the form still carries userId as an empty
        // string.
        assertEquals(null, token());
        assertEquals("", server.lastForm("getToken").get("userId"));
    }
}
