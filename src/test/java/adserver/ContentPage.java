package adserver;

import android.net.Uri;
import android.webkit.WebView;

import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import ad.callback2.AdJsBridge;
import ad.core.ApiConstants;

/**
 * The SDK's content page, whose script Robolectric's WebView does not run: this WebView shadow notes
 * each load of the page, and plays what AdServer's page does with the server's answer, through the
 * page's AdJsBridge.
 */
@Implements(WebView.class)
public class ContentPage extends ShadowWebView {
    /** The content pages loaded, in order. */
    public static final List<ContentPage> pages = new ArrayList<>();

    @RealObject
    private WebView webView;
    private String pageUrl;
    private JSONObject ad;

    @Implementation
    protected void loadUrl(String url) {
        super.loadUrl(url);
        if (url.startsWith(ApiConstants.CONTENTS_URL)) {
            pageUrl = url;
            pages.add(this);
        }
    }

    /** The address the page was loaded with. */
    public String url() {
        return pageUrl;
    }

    /** Fetches the ad of the page's base query and reports it, or that there is none. */
    public void answer() throws Exception {
        Uri page = Uri.parse(pageUrl);
        JSONObject info = new JSONObject(read(page.getQueryParameter("server") + "/get_ad.mezzo/?m_i="
                + page.getQueryParameter("base") + "&e_version=2")).getJSONObject("adsinfo");
        AdJsBridge bridge = (AdJsBridge) getJavascriptInterface("AdJsBridge");
        if ("0".equals(info.getString("ad_count"))) {
            bridge.adFail("noad", "200", "");
            return;
        }
        ad = info.getJSONArray("ad").getJSONObject(0);
        bridge.adSuccuss(info.getString("ad_type"), "200", new JSONObject().put("bg_color", ad.getString("bg_color"))
                .put("click_url", ad.getString("landing_url")).toString());
    }

    /** A tap on the shown ad: its click tracking, the click event, and the x://open of its landing page. */
    public void click() throws Exception {
        read(ad.getString("click_api"));
        ((AdJsBridge) getJavascriptInterface("AdJsBridge")).adEvent("click", "200", ad.toString());
        getWebViewClient().shouldOverrideUrlLoading(webView, "x://open?url=" + Uri.encode(ad.getString("landing_url")));
    }

    private static String read(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
