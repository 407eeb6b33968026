/*
 * Stand-in for the ad server (ApiConstants.MTAG_SERVER_URL) and the SDK's content page host, not
 * rebuilt: a small HTTP server on the loopback address, port chosen at start. It decodes each m_i
 * query with ad.core.Crypto and its shared key and answers from what the query carries:
 * /init_info.mezzo/ the init info of its settings, /pkg_ag_list.mezzo/ the ad groups of the asked
 * publisher and media, /get_ad.mezzo/ one ad of the asked size, preferring the asked ad groups;
 * /track/... is counted and answered 204; /sdk/js/ver/200/contents.html is the page that fetches
 * and shows the ad through the SDK's bridge; /adlist/<name> is the app's ad list of that name, for
 * com.awesome.admanager's AdLoader. Every path's hits are counted.
 */
package adserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import ad.core.ApiConstants;
import ad.core.Crypto;
import app.dictionary.promo.BannerAdManager;

public class AdServer {

    /** Init info settings, sent as they are. */
    public String confPeriod = "600000";
    public String pkgTargetUse = "1";
    public String pkgTargetPeriod = "60";
    public String abInterval = "0";
    public String responseTime = "3000";
    public String bridgeVer = "1";

    /** When set, an ad query is answered with no ad (ad_count "0"). */
    public boolean noAd = false;

    /** The app's ad lists by name: the ManPlus keys "publisher,media,section" of each. */
    public final Map<String, List<String>> adLists = new HashMap<>();

    /** Ad groups per "publisher_media_section": each {ad_group_no, pkg_target_list, pkg_filter_list, and_yn}. */
    public final Map<String, List<String[]>> adGroups = new HashMap<>();

    private final HttpServer server;
    private final Map<String, Integer> hits = new ConcurrentHashMap<>();
    private final Map<String, String> lastQuery = new ConcurrentHashMap<>();

    public AdServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    /** Points the SDK's settings at this server. */
    public AdServer pointSdkAtIt() {
        ApiConstants.MTAG_SERVER_URL = url();
        ApiConstants.CONTENTS_URL = url() + "/sdk/js/ver/200/contents.html";
        ApiConstants.CONTENTS_MOVIE_URL = url() + "/sdk/js/ver/200/contents_movie.html";
        BannerAdManager.AD_LIST_URL = url() + "/adlist/";
        return this;
    }

    public void addAdGroup(int publisher, int media, int section, String... group) {
        String key = publisher + "_" + media + "_" + section;
        if (!adGroups.containsKey(key)) adGroups.put(key, new ArrayList<>());
        adGroups.get(key).add(group);
    }

    public void addToAdList(String name, String key) {
        if (!adLists.containsKey(name)) adLists.put(name, new ArrayList<>());
        adLists.get(name).add(key);
    }

    public int hits(String path) {
        Integer n = hits.get(path);
        return n == null ? 0 : n;
    }

    /** The decoded query of the last call to path. */
    public String lastQuery(String path) {
        return lastQuery.get(path);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        hits.merge(path, 1, Integer::sum);
        Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
        try {
            if (path.startsWith("/track/")) {
                exchange.sendResponseHeaders(204, -1);
                exchange.close();
                return;
            }
            if (path.startsWith("/sdk/js/")) {
                send(exchange, "text/html", PAGE);
                return;
            }
            if (path.startsWith("/adlist/")) {
                String name = path.substring("/adlist/".length());
                JSONArray ads = new JSONArray();
                for (String key : adLists.getOrDefault(name, new ArrayList<>())) {
                    ads.put(new JSONObject().put("key", key).put("type", name.toUpperCase(Locale.ROOT)));
                }
                send(exchange, "application/json", ads.toString());
                return;
            }
            if (!"2".equals(params.get("e_version")) || params.get("m_i") == null) {
                send(exchange, "application/json", "{\"version\":\"1\",\"error_code\":\"E\"}");
                return;
            }
            String plain = Crypto.decrypt(params.get("m_i"), true);
            lastQuery.put(path, plain);
            Map<String, String> query = parse(plain);
            if (!"3".equals(query.get("d_os_index"))) {
                send(exchange, "application/json", "{\"version\":\"1\",\"error_code\":\"E\"}");
            } else if (path.startsWith("/init_info.mezzo")) {
                send(exchange, "application/json", initInfo().toString());
            } else if (path.startsWith("/pkg_ag_list.mezzo")) {
                send(exchange, "application/json", pkgInfo(query).toString());
            } else if (path.startsWith("/get_ad.mezzo")) {
                send(exchange, "application/json", ad(query).toString());
            } else {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
            }
        } catch (Exception e) {
            send(exchange, "application/json", "{\"version\":\"1\",\"error_code\":\"E\"}");
        }
    }

    private JSONObject initInfo() throws Exception {
        JSONObject info = new JSONObject();
        info.put("version", "1");
        info.put("pkg_target_use", pkgTargetUse);
        info.put("pkg_target_info_ver", "1");
        info.put("pkg_target_period", pkgTargetPeriod);
        info.put("conf_period", confPeriod);
        info.put("ab_interval", abInterval);
        info.put("close_location", "1");
        info.put("logo_location", "1");
        info.put("response_time", responseTime);
        info.put("sdk_url", url() + "/sdk/js/ver/200/contents.html");
        info.put("sdk_movie_url", url() + "/sdk/js/ver/200/contents_movie.html");
        info.put("sdk_isLog", "0");
        info.put("bridge_ver", bridgeVer);
        info.put("browser_for_landing", "");
        return new JSONObject().put("init_info", info);
    }

    private JSONObject pkgInfo(Map<String, String> query) throws Exception {
        String prefix = query.get("a_publisher") + "_" + query.get("a_media") + "_";
        JSONArray sections = new JSONArray();
        for (Map.Entry<String, List<String[]>> entry : adGroups.entrySet()) {
            if (!entry.getKey().startsWith(prefix)) continue;
            JSONArray ads = new JSONArray();
            for (String[] group : entry.getValue()) {
                ads.put(new JSONObject().put("ad_group_no", group[0])
                        .put("pkg_target", group[1].isEmpty() ? "0" : "1").put("pkg_target_list", group[1])
                        .put("pkg_filter", group[2].isEmpty() ? "0" : "1").put("pkg_filter_list", group[2])
                        .put("and_yn", Integer.parseInt(group[3])));
            }
            sections.put(new JSONObject().put("publisher_no", query.get("a_publisher")).put("media_no", query.get("a_media"))
                    .put("section_no", entry.getKey().substring(prefix.length())).put("ad_count", String.valueOf(ads.length())).put("ad", ads));
        }
        return new JSONObject().put("pkginfo", new JSONObject().put("version", "1").put("error_code", "0")
                .put("section_count", String.valueOf(sections.length())).put("section", sections));
    }

    private JSONObject ad(Map<String, String> query) throws Exception {
        List<String[]> groups = adGroups.get(query.get("a_publisher") + "_" + query.get("a_media") + "_" + query.get("a_section"));
        String group = "0";
        if (groups != null) {
            List<String> asked = Arrays.asList(String.valueOf(query.get("i_pkg_ag_list")).split("\\$"));
            for (String[] g : groups) {
                if ("1".equals(query.get("i_pkg_ag_flag")) && asked.contains(g[0])) {
                    group = g[0];
                    break;
                }
            }
        }
        String id = query.get("i_request_id");
        if (noAd) {
            return new JSONObject().put("adsinfo", new JSONObject().put("request_id", id).put("ad_type", "1")
                    .put("use_ssp", "0").put("ad_count", "0").put("response_time", responseTime).put("ad", new JSONArray()));
        }
        String w = query.get("i_banner_w");
        String h = query.get("i_banner_h");
        JSONObject ad = new JSONObject().put("cmp_no", "1").put("ad_group_no", group).put("ad_no", "1")
                .put("width", w).put("height", h).put("bg_color", "#000000").put("click_action_type", "1")
                .put("landing_url", url() + "/landing").put("impression_api", url() + "/track/imp?rid=" + id)
                .put("click_api", url() + "/track/click?rid=" + id)
                .put("html", "<div style='width:" + w + "px;height:" + h + "px;background:#2a6'>AD " + group + "</div>");
        return new JSONObject().put("adsinfo", new JSONObject().put("request_id", id).put("ad_type", "1")
                .put("use_ssp", "0").put("ad_count", "1").put("response_time", responseTime).put("ad", new JSONArray().put(ad)));
    }

    private static Map<String, String> parse(String query) {
        Map<String, String> map = new HashMap<>();
        if (query == null) return map;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) map.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    private static void send(HttpExchange exchange, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The content page: fetches the base query's ad, shows its html, and answers the bridge. */
    private static final String PAGE = "<!DOCTYPE html><html><body style='margin:0'><div id='ad'></div><script>\n"
            + "var p = new URLSearchParams(location.search), ad = null;\n"
            + "function load(base) {\n"
            + "  fetch(p.get('server') + '/get_ad.mezzo/?m_i=' + base + '&e_version=2').then(function (r) { return r.json(); }).then(function (j) {\n"
            + "    if (j.adsinfo.ad_count == '0') { AdJsBridge.adFail('noad', '200', ''); return; }\n"
            + "    ad = j.adsinfo.ad[0]; document.getElementById('ad').innerHTML = ad.html;\n"
            + "    document.getElementById('ad').onclick = function () { fetch(ad.click_api); AdJsBridge.adEvent('click', '200', JSON.stringify(ad)); location.href = 'x://open?url=' + encodeURIComponent(ad.landing_url); };\n"
            + "    AdJsBridge.adSuccuss(j.adsinfo.ad_type, '200', JSON.stringify({bg_color: ad.bg_color, click_url: ad.landing_url}));\n"
            + "  }).catch(function (e) { AdJsBridge.adFail('error', '499', String(e)); });\n"
            + "}\n"
            + "function setParams(base, ssp) { p.set('base', base); }\n"
            + "function notifyImpression() { if (ad) { fetch(ad.impression_api); AdJsBridge.adEvent('imp', '200', ''); } }\n"
            + "function setVisible(v) {}\nfunction setScrollPercent(n) {}\nfunction bridgeCallForegroundReturn(s) {}\n"
            + "load(p.get('base'));\n"
            + "</script></body></html>";
}
