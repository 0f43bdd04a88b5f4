/*
 * Tests OppoSdkEnginePlugin and OppoPluginActivity against OUniApi: login reports, a later logout,
 * role upload, pay, logout while logged out, lifecycle forwarding and exit. Results are read from
 * the static records of OUniApi, ChannelSdkManager and ChannelListenerContainer. setUp therefore
 * clears all of them and the OUniApi switches before each test, then hands the plugin a new
 * activity.
 */
package com.talvalio.dingdingmao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Process;

import com.dranolix.gamesdk.api.OUniApi;
import com.dranolix.gamesdk.manager.SdkStateManager;
import com.dranolix.gamesdk.model.params.OUniPayParams;
import com.dranolix.gamesdk.model.params.OUniRoleInfo;
import com.talvalio.sdk.manager.ChannelSdkManager;
import com.talvalio.sdk.wrapper.ChannelListenerContainer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class OppoSdkEnginePluginTest {
    /**
     * JUnit creates a new test instance for each test method, so every test gets its own plugin.
     */
    private final OppoSdkEnginePlugin plugin = new OppoSdkEnginePlugin();
    private Activity activity;

    @Before
    public void setUp() {
        SdkStateManager.getInstance().reset();
        OUniApi.setPayAllowed(false);
        OUniApi.setLoginCanceled(false);
        // Clears any logout callback an earlier test left in OUniApi before initActivity runs
        // again.
        OUniApi.registerLogoutCallBack(null);
        ChannelSdkManager.getInstance().clear();
        ChannelListenerContainer.getInstance().clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        plugin.initActivity(activity);
    }

    @Test
    public void initActivityForwardsALaterLogoutAsCode7() {
        // Login alone sends nothing to the listener container, where 0 is the cleared value. The
        // logout that follows must arrive there as code 7 and leave the plugin logged out.
        plugin.login(activity);
        assertEquals(0, ChannelListenerContainer.getInstance().getLastCode());
        plugin.logout();
        assertEquals(7, ChannelListenerContainer.getInstance().getLastCode());
        assertFalse(plugin.isLogined());
    }

    @Test
    public void loginReportsCode1WithTheTokenAndCode2OnCancel() throws Exception {
        // Before login, the login data is an empty JSON object.
        assertEquals(0, plugin.getLoginData().length());
        plugin.login(activity);
        // Success reaches ChannelSdkManager as code 1, together with the token that OUniApi.login
        // stored in SdkStateManager.
        assertEquals(1, ChannelSdkManager.getInstance().getLastCode());
        assertTrue(plugin.isLogined());
        assertEquals(SdkStateManager.getInstance().getToken(), plugin.getLoginData().getString("token"));
        OUniApi.setLoginCanceled(true);
        plugin.login(activity);
        // After setLoginCanceled(true), OUniApi answers onLoginCanceled, which is reported as code
        // 2.
        assertEquals(2, ChannelSdkManager.getInstance().getLastCode());
    }

    @Test
    public void uploadRoleSubmitsEachTypeWithTheRolesValues() {
        plugin.login(activity);
        String[] types = {"create", "start", "upgrade"};
        Map<String, Object> map = new HashMap<>();
        map.put("role_name", "Hero");
        map.put("server_id", "s9");
        map.put("server_name", "East");
        // The types create, start and upgrade map to submit types 1, 2 and 3. For example, i=1
        // gives type start, submit type 2, role r1, and level "11" read as 11.
        for (int i = 0; i < 3; i++) {
            map.put("type", types[i]);
            map.put("role_id", "r" + i);
            map.put("level", String.valueOf(10 + i));
            plugin.uploadRole(map);
            OUniRoleInfo role = OUniApi.getLastRole();
            assertEquals(i + 1, role.getSubmitType());
            assertEquals("r" + i, role.getRoleId());
            assertEquals(10 + i, role.getRoleLevel());
            assertEquals("Hero", role.getRolename());
            assertEquals("s9", role.getServiceId());
            assertEquals("East", role.getServiceName());
            assertEquals(OUniApi.getUserName(), OUniApi.getLastRoleUserName());
        }
        map.remove("server_name");
        // A missing server_name is not defaulted, so uploadRole throws NullPointerException.
        assertThrows(NullPointerException.class, () -> plugin.uploadRole(map));
    }

    @Test
    public void payPassesTheJsonValuesAndToastsTheAnswer() throws Exception {
        plugin.login(activity);
        JSONObject info = new JSONObject().put("role_id", "r1").put("role_name", "Hero")
                .put("product_name", "Gems").put("amount", 6).put("server_name", "East")
                .put("server_id", "s9").put("extend", "x").put("order", "o42");
        // product_name fills both the product name and the description, and amount 6 becomes 6.0.
        // The user name comes from the login, not from the JSON.
        plugin.pay(info);
        OUniPayParams p = OUniApi.getLastPayParams();
        assertEquals(OUniApi.getUserName(), p.getUsername());
        assertEquals(6.0, p.getAmount(), 0);
        assertEquals("o42", p.getOrderid());
        assertEquals("Hero", p.getRolename());
        assertEquals("r1", p.getRolenid());
        assertEquals("Gems", p.getProductname());
        assertEquals("Gems", p.getProductDesc());
        assertEquals("s9", p.getGameServerId());
        assertEquals("East", p.getGameServerName());
        assertEquals("x", p.getExtra());
        // OUniApi refuses pay by default, so the first toast is the one shown after onPayFailed.
        // After setPayAllowed(true), the toast must change to the second text.
        assertEquals("\u652f\u4ed8\u5931\u8d25", ShadowToast.getTextOfLatestToast());
        OUniApi.setPayAllowed(true);
        plugin.pay(info);
        assertEquals("\u652f\u4ed8\u6210\u529f", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logoutWhileLoggedOutSendsNothingAndToasts() {
        // setUp left the user logged out, so logout sends no code, the container keeps 0, and only
        // a toast appears.
        plugin.logout();
        assertEquals(0, ChannelListenerContainer.getInstance().getLastCode());
        assertEquals("\u8bf7\u5148\u767b\u5f55", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pluginActivityForwardsLifecycleWithItsActivity() {
        OppoPluginActivity p = new OppoPluginActivity(activity);
        // Each of the ten forwarded calls must reach OUniApi under its own name with the activity
        // given to the constructor. Null intents and empty arrays are enough for these calls.
        Runnable[] calls = {p::onCreate, p::onStart, p::onRestart, p::onResume, p::onPause, p::onStop,
                p::onDestroy, () -> p.onActivityResult(1, 2, null), () -> p.onNewIntent(null),
                () -> p.onRequestPermissionsResult(1, new String[0], new int[0])};
        String[] names = {"onCreate", "onStart", "onRestart", "onResume", "onPause", "onStop", "onDestroy",
                "onActivityResult", "onNewIntent", "onRequestPermissionsResult"};
        for (int i = 0; i < calls.length; i++) {
            calls[i].run();
            assertEquals(names[i], OUniApi.getLastCall());
            assertSame(activity, OUniApi.getLastCallActivity());
        }
    }

    @Test
    public void onExitFinishesTheActivity() {
        SecurityManager old = System.getSecurityManager();
        // Allows every permission but turns an exit call into a SecurityException, so the exit in
        // onExit stops there instead of ending the JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            assertThrows(SecurityException.class, () -> plugin.onExit(null));
        } finally {
            System.setSecurityManager(old);
        }
        // Before exiting, onExit finished the activity and killed this process, which Robolectric
        // only records.
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
