// Stand-in for the SDK's own server (checkChannelToken, login, checkToken, buildOrder, getRole, noticeUrl under
// api/ and Api/) and for the platform server (getAuthor, getToken); neither is rebuilt. One plain HTTP server on
// 127.0.0.1 that answers form POSTs from the posted values and from what it issued before, kept in memory.
// The platform hosts reach it through http.proxyHost/http.proxyPort, so it routes on the request URI's path.
package standin;

import com.google.gson.Gson;
import com.lanritra.basicprj.common.ServerUrls;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class StandInServer {

    private final HttpServer server;
    private final Map<String, Map<String, String>> forms = new ConcurrentHashMap<>();
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private final Set<String> users = ConcurrentHashMap.newKeySet();
    private final Map<String, String[]> authors = new ConcurrentHashMap<>();
    private final AtomicInteger seq = new AtomicInteger();
    private volatile String lastPath;
    private volatile String noticeUrl;
    private volatile int noticeShowWhere;

    public StandInServer() {
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/", this::handle);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Points all of ServerUrls' URL fields at this server, keeping their api/ and Api/ paths. */
    public void pointServerUrls() {
        String b = baseUrl();
        ServerUrls.baseUrl = b;
        ServerUrls.loginUrl = b + "api/login";
        ServerUrls.buildOrderUrl = b + "api/buildOrder";
        ServerUrls.getRoleUrl = b + "api/getRole";
        ServerUrls.noticeUrl = b + "api/noticeUrl";
        ServerUrls.checkChannelTokenUrl = b + "api/checkChannelToken";
        ServerUrls.checkTokenUrl = b + "api/checkToken";
        ServerUrls.altLoginUrl = b + "Api/login";
        ServerUrls.altBuildOrderUrl = b + "Api/buildOrder";
        ServerUrls.altGetRoleUrl = b + "Api/getRole";
        ServerUrls.altNoticeUrl = b + "Api/noticeUrl";
        ServerUrls.altCheckChannelTokenUrl = b + "Api/checkChannelToken";
        ServerUrls.altCheckTokenUrl = b + "Api/checkToken";
    }

    /** The notice that noticeUrl answers; a null url means no notice. */
    public void setNotice(String url, int showWhere) {
        noticeUrl = url;
        noticeShowWhere = showWhere;
    }

    /** The platform config that getAuthor answers for this op_id. */
    public void setAuthor(String opId, String url, String appAndroid) {
        authors.put(opId, new String[]{url, appAndroid});
    }

    /** The last form posted to the endpoint with this name (e.g. "login", "getAuthor"), decoded. */
    public Map<String, String> lastForm(String name) {
        return forms.get(name);
    }

    /** The last request path, e.g. "/Api/login". */
    public String lastPath() {
        return lastPath;
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        lastPath = path;
        Map<String, String> f = new LinkedHashMap<>();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String kv : body.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            f.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"),
                    i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
        String name = path.matches("/[aA]pi/\\w+") ? path.substring(5) : path.substring(path.lastIndexOf('/') + 1);
        forms.put(name, f);
        Map<String, Object> r = path.matches("/[aA]pi/\\w+") ? sdk(name, f) : platform(path, f);
        byte[] out = r == null ? new byte[0] : new Gson().toJson(r).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(r == null ? 404 : 200, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** The SDK server: state "1" on success, else "0" with errcMsg; userId is "uid_" + channelToken, username "yl_" + openid. */
    private Map<String, Object> sdk(String name, Map<String, String> f) {
        Map<String, Object> r = new LinkedHashMap<>();
        Map<String, Object> data = new LinkedHashMap<>();
        String err = null;
        switch (name) {
            case "checkChannelToken":
                if (empty(f.get("channelToken"))) err = "channelToken为空";
                else data.put("userId", "uid_" + f.get("channelToken"));
                break;
            case "login":
                if (empty(f.get("openid")) || empty(f.get("token"))) {
                    err = "openid或token为空";
                } else {
                    String token = "tk" + seq.incrementAndGet() + "_" + f.get("openid");
                    String username = "yl_" + f.get("openid");
                    tokens.add(token);
                    users.add(username);
                    r.put("token", token);
                    r.put("username", username);
                }
                break;
            case "checkToken":
                if (!tokens.contains(String.valueOf(f.get("token")))) err = "token无效";
                break;
            case "buildOrder":
                if (!users.contains(String.valueOf(f.get("username")))) err = "用户未登录";
                else r.put("orderid", "ord" + seq.incrementAndGet() + "_" + f.get("order"));
                break;
            case "getRole":
                if (!users.contains(String.valueOf(f.get("username")))) err = "用户未登录";
                break;
            case "noticeUrl":
                if (noticeUrl != null) {
                    data.put("url", noticeUrl);
                    data.put("showWhere", noticeShowWhere);
                }
                break;
            default:
                return null;
        }
        r.put("state", err == null ? "1" : "0");
        r.put("errcMsg", err == null ? "" : err);
        if (!data.isEmpty()) r.put("data", data);
        return r;
    }

    /** The platform server: code 1 with the values (getToken issues "pt_" + userId + "_" + appkey), else code 0. */
    private Map<String, Object> platform(String path, Map<String, String> f) {
        Map<String, Object> r = new LinkedHashMap<>();
        if (path.equals("/getAuthor")) {
            String[] a = f.get("op_id") == null ? null : authors.get(f.get("op_id"));
            r.put("code", a == null ? 0 : 1);
            if (a != null) {
                r.put("url", a[0]);
                r.put("app_android", a[1]);
            }
        } else if (path.equals("/getToken")) {
            boolean ok = !empty(f.get("userId")) && !empty(f.get("appkey"));
            r.put("code", ok ? 1 : 0);
            if (ok) r.put("data", "pt_" + f.get("userId") + "_" + f.get("appkey"));
        } else {
            return null;
        }
        return r;
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }
}
