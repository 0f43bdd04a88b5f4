/*
 * Acts as the plug-in host: it drives OppoSdkEnginePlugin and OppoPluginActivity from a plain
 * Robolectric Activity through init, the plug-in activity's onCreate and onResume, login, three
 * role uploads, a payment and logout. The channel config must be set before any of this. After
 * each step, print reads back the last code and message held by the ChannelSdkManager and
 * ChannelListenerContainer singletons, OUniApi's last call and its login flag. The role and pay
 * steps also read what OUniApi recorded, so the test observes what the plug-in passed on.
 */
import android.app.Activity;

import com.dranolix.gamesdk.api.OUniApi;
import com.dranolix.gamesdk.model.params.OUniPayParams;
import com.dranolix.gamesdk.model.params.OUniRoleInfo;
import com.talvalio.dingdingmao.OppoPluginActivity;
import com.talvalio.dingdingmao.OppoSdkEnginePlugin;
import com.talvalio.sdk.config.Configurationer;
import com.talvalio.sdk.manager.ChannelSdkManager;
import com.talvalio.sdk.wrapper.ChannelListenerContainer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** The plugin host's part: load the plug-in for one host Activity and drive it. */
@RunWith(RobolectricTestRunner.class)
public class PluginHostExample {

    @Test
    public void hostDrivesThePlugin() throws Exception {
        // The appkey config is put in place before the plug-in objects are created.
        Configurationer.setChannelConf(new JSONObject().put("appkey", "demo-appkey"));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        OppoSdkEnginePlugin plugin = new OppoSdkEnginePlugin();
        OppoPluginActivity pluginActivity = new OppoPluginActivity(host);

        // Application init comes before activity init, and both come before the plug-in activity's
        // onCreate, following the host's own lifecycle order.
        plugin.initApplication(host.getApplication());
        plugin.initActivity(host);
        pluginActivity.onCreate();
        print("onCreate");
        pluginActivity.onResume();
        print("onResume");

        plugin.login(host);
        print("login");
        System.out.println("getLoginData: " + plugin.getLoginData());

        Map<String, Object> role = new HashMap<>();
        role.put("role_id", "r1");
        role.put("role_name", "Hero");
        role.put("server_id", "s1");
        role.put("server_name", "East");
        // One map is reused for all three uploads, so only type and level change between passes:
        // level is "11" for "upgrade" and "10" for "create" and "start".
        for (String type : new String[]{"create", "start", "upgrade"}) {
            role.put("level", type.equals("upgrade") ? "11" : "10");
            role.put("type", type);
            plugin.uploadRole(role);
            OUniRoleInfo r = OUniApi.getLastRole();
            System.out.println("uploadRole " + type + ": submitType=" + r.getSubmitType() + " role="
                    + r.getRoleId() + "/" + r.getRolename() + " level=" + r.getRoleLevel() + " server="
                    + r.getServiceId() + "/" + r.getServiceName() + " user=" + OUniApi.getLastRoleUserName());
        }

        // The amount travels as the string "6". What was passed on is read back below from
        // OUniApi.getLastPayParams, together with the latest toast.
        plugin.pay(new JSONObject().put("role_id", "r1").put("role_name", "Hero").put("product_name", "Gems")
                .put("amount", "6").put("server_name", "East").put("server_id", "s1").put("extend", "x")
                .put("order", "order-1"));
        OUniPayParams p = OUniApi.getLastPayParams();
        System.out.println("pay: order=" + p.getOrderid() + " amount=" + p.getAmount() + " product="
                + p.getProductname() + " toast=" + ShadowToast.getTextOfLatestToast());

        plugin.logout();
        print("logout");
        System.out.println("isLogined: " + plugin.isLogined());
    }

    /**
     * Prints one line of state after a step, read from the three singletons at that moment.
     */
    private static void print(String step) {
        System.out.println(step + ": ChannelSdkManager=" + ChannelSdkManager.getInstance().getLastCode() + " "
                + ChannelSdkManager.getInstance().getLastMsg() + ", ChannelListenerContainer="
                + ChannelListenerContainer.getInstance().getLastCode() + " "
                + ChannelListenerContainer.getInstance().getLastMsg() + ", OUniApi last call="
                + OUniApi.getLastCall() + ", logged in=" + OUniApi.isLogin());
    }
}
