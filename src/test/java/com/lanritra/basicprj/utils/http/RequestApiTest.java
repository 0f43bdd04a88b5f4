/*
 * Tests how RequestApi signs requests and how SdkConfig.channelType picks the login path, the
 * timestamp length and the form of the signature. It also tests how LoginRequest reports a refused
 * call and a missing network. Each test gets a fresh StandInServer with the SDK's URLs pointed at
 * it and fixed PID, PKEY and DEEP_CHANNEL values; tearDown sets channelType back to 0.
 */
package com.lanritra.basicprj.utils.http;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.lanritra.basicprj.action.LoginRequest;
import com.lanritra.basicprj.bean.response.LoginResponse;
import com.lanritra.basicprj.common.CsdkContants;
import com.lanritra.basicprj.common.SdkConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class RequestApiTest {

    private StandInServer server;

    @Before
    public void setUp() {
        server = new StandInServer();
        server.pointServerUrls();
        CsdkContants.PID = "p1";
        CsdkContants.PKEY = "k1";
        CsdkContants.DEEP_CHANNEL = "ch";
    }

    @After
    public void tearDown() {
        SdkConfig.channelType = 0;
        server.stop();
    }

    private static String md5(String s) throws Exception {
        // %032x pads the result to 32 lowercase hex digits, because BigInteger drops leading
        // zeros.
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"))));
    }

    @Test
    public void signDropsEmptySortsSkipsAtAndAppendsKey() throws Exception {
        RequestArrayList<NameValuePair> p = new RequestArrayList<>();
        for (String[] kv : new String[][]{{"time", "9"}, {"pid", "p1"}, {"channel", " "}, {"amount", ""},
                {"pic", "@a.png"}, {"order", "订单1"}}) {
            p.add(new BasicNameValuePair(kv[0], kv[1]));
        }
        // Traced: channel " " and amount "" are dropped as empty, and pic "@a.png" is skipped for
        // its leading @. The rest, sorted by name, give order=订单1&pid=p1&time=9, and &key=k1 is
        // appended before hashing.
        assertEquals(md5("order=订单1&pid=p1&time=9&key=k1"), RequestApi.getSign(p, "k1"));
    }

    @Test
    public void channelTypeTwoToSixSelectsApiUrlsTenDigitTimeAndSign() throws Exception {
        for (int type = 0; type <= 7; type++) {
            SdkConfig.channelType = type;
            // Types 2 to 6 use /Api/login, a 10-digit (seconds) time, and an MD5 over every form
            // field except flag, sorted by name, plus the key. The other types use /api/login, a
            // 13-digit (milliseconds) time, and the MD5 of pid + time + key.
            boolean alt = type >= 2 && type <= 6;
            RequestApi.deepLogin(LoginResponse.class, "o1", "t1", "1", null);
            assertEquals(alt ? "/Api/login" : "/api/login", server.lastPath());
            Map<String, String> f = server.lastForm("login");
            String time = f.get("time");
            assertEquals(alt ? 10 : 13, time.length());
            String signed = alt ? new TreeMap<>(f).entrySet().stream().filter(e -> !e.getKey().equals("flag"))
                    .map(e -> e.getKey() + "=" + e.getValue() + "&").collect(Collectors.joining()) + "key=k1"
                    : "p1" + time + "k1";
            assertEquals(md5(signed), f.get("flag"));
        }
    }

    @Test
    public void requestTaskReportsRefusalAndNoNetwork() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // An empty openid is answered with code 2 and its message.
        assertEquals("2 openid或token为空", login(activity, ""));
        // With no active network, the same call answers with code 3.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals("3 您的网络未连接，请先连接网络", login(activity, "o1"));
    }

    /**
     * Collects "code data" from the callback, polling up to 1000 times at 10 ms while idling the
     * main looper. It returns null, which fails the assert, if no answer came.
     */
    private static String login(Activity activity, String openid) throws Exception {
        String[] got = new String[1];
        new LoginRequest(activity).login(openid, "t1", "1", null, (code, data) -> got[0] = code + " " + data);
        for (int i = 0; got[0] == null && i < 1000; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return got[0];
    }
}
