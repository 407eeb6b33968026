package ad.callback2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ellevio.man.data.AdData;

import ad.api.AdEventListener;
import ad.banner.AdBannerView;
import ad.api.AdErrorCodes;
import ad.core.AdTracker;
import ad.core.AdUtils;
import ad.core.ApiConstants;
import ad.core.ImageDownloadTask;
import ad.core.SchemeHandler;
import ad.core.load.AdInitInfoStore;

/**
 * The ad's WebView. It loads the SDK's content page with the encoded ad queries; the page fetches
 * and renders the ad and answers through AdJsBridge, registered as "AdJsBridge". Each answer is
 * handed to the listener through the event tasks, on the main thread. After a success the host
 * starts its viewability check; a page that has not answered within responseTime ms is reported
 * as "devicerenderingtimeout".
 */
public class AdWebView {

    /**
     * Milliseconds the page has to answer; the init info's response_time sets it.
     */
    public static int responseTime = 3000;

    /**
     * Visible time in ms, at half the view or more, that counts as an impression.
     */
    private static final int IMPRESSION_TIME = 1000;

    private final Context context;
    private final AdData adData;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final WebView webView;
    private AdBannerView host;
    private AdEventListener listener;
    private AdJsBridge bridge;
    private boolean started = false;

    private final Runnable timeoutCheck = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                new ClickEventTask(AdWebView.this, adData, host, AdErrorCodes.NoAdReason.REASON_RENDER_TIMEOUT, AdErrorCodes.StatusCode.STATUS_TIMEOUT, "").run();
            }
        }
    };

    public AdWebView(Context context, AdData adData) {
        this.context = context;
        this.adData = adData;
        this.webView = new WebView(context);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public void init(AdBannerView host, AdEventListener listener) {
        this.host = host;
        this.listener = listener;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        bridge = new AdJsBridge(context, handler, adData, host, webView, new PageListener());
        webView.addJavascriptInterface(bridge, "AdJsBridge");

        final SchemeHandler schemeHandler = new SchemeHandler(context);
        schemeHandler.setListener(new PageSchemeListener());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith(ApiConstants.HTTP_PREFIX) || url.startsWith(ApiConstants.HTTPS_PREFIX)) {
                    return false;
                }
                schemeHandler.handleUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (request.isForMainFrame()) {
                    new SkipEventTask(AdWebView.this, adData, AdWebView.this.host, AdErrorCodes.NoAdReason.REASON_ERROR, String.valueOf(error.getErrorCode()), String.valueOf(error.getDescription())).run();
                }
            }
        });
    }

    public View getView() {
        return webView;
    }

    /**
     * Loads the content page (the movie page for api mode "4") with the base and ssp queries and
     * the advertising id; the page calls the ad server at MTAG_SERVER_URL. A changed bridge
     * version in the init info drops the cached page first.
     */
    public void loadAdRequest(String base, String ssp, AdData adData, String adId, Handler handler) {
        if ("1".equals(AdInitInfoStore.getRefresh(context))) {
            webView.clearCache(true);
            AdInitInfoStore.setRefresh(context, "0");
        }
        started = false;
        String page = "4".equals(adData.getApiMode()) ? ApiConstants.CONTENTS_MOVIE_URL : ApiConstants.CONTENTS_URL;
        webView.loadUrl(page + "?base=" + base + "&ssp=" + ssp + "&adid=" + AdUtils.encodeUrl(adId)
                + "&server=" + AdUtils.encodeUrl(ApiConstants.MTAG_SERVER_URL));
        this.handler.removeCallbacks(timeoutCheck);
        this.handler.postDelayed(timeoutCheck, responseTime);
    }

    public void setParams(String base, String ssp) {
        bridge.javascriptCall(handler, webView, "setParams", base, ssp);
    }

    public void setVisible(boolean visible) {
        bridge.javascriptCall(handler, webView, "setVisible", visible ? "1" : "0");
    }

    public void setScrollPercent(int percent) {
        bridge.javascriptCall(handler, webView, "setScrollPercent", String.valueOf(percent));
    }

    /**
     * Tells the page, which sends the ad's impression tracking, and the listener.
     */
    public void notifyImpression() {
        bridge.javascriptCall(handler, webView, "notifyImpression");
        new ImpressionTask(this, adData, host).run();
    }

    public void pause() {
        webView.onPause();
    }

    public void resume() {
        webView.onResume();
    }

    public void destroy() {
        handler.removeCallbacks(timeoutCheck);
        webView.destroy();
    }

    public static AdEventListener getListener(AdWebView adWebView) {
        return adWebView.listener;
    }

    public static Handler getHandler(AdWebView adWebView) {
        return adWebView.handler;
    }

    public static AdData getAdData(AdWebView adWebView) {
        return adWebView.adData;
    }

    public static void setStarted(AdWebView adWebView, boolean started) {
        adWebView.started = started;
    }

    /**
     * What the page reports through the bridge, handed on through the event tasks.
     */
    private class PageListener implements AdEventListener {
        @Override
        public void onAdError(Object context, String tel, String reason, String key, String value) {
            new SkipEventTask(AdWebView.this, adData, context, reason, key, value).run();
        }

        @Override
        public void onAdFail(Object context, String tel, String reason, String key, String value) {
            handler.removeCallbacks(timeoutCheck);
            new ClickEventTask(AdWebView.this, adData, context, reason, key, value).run();
        }

        @Override
        public void onImpression(Object context, String tel) {
            new ImpressionTask(AdWebView.this, adData, context).run();
        }

        @Override
        public void onAdSuccess(Object context, String tel, String reason, String key, String value) {
            handler.removeCallbacks(timeoutCheck);
            new StartEventTask(AdWebView.this, adData, context, reason, key, value).run();
            if (AdErrorCodes.StatusCode.STATUS_OK.equals(key)) {
                host.startViewability(IMPRESSION_TIME, false);
            }
        }

        @Override
        public void onAdEvent(Object context, String tel, String reason, String key, String value) {
            if ("close".equals(reason)) {
                new CloseEventTask(AdWebView.this, adData, context, reason, key, value).run();
            } else {
                new EndedEventTask(AdWebView.this, adData, context, reason, key, value).run();
            }
        }
    }

    /**
     * In-page links of the form scheme://open?url=..., close, storePicture, playVideo and unload.
     */
    private class PageSchemeListener implements SchemeHandler.SchemeListener {
        @Override
        public void open(String url) {
            AdTracker.openClickUrl(context, url);
        }

        @Override
        public void close() {
            new CloseEventTask(AdWebView.this, adData, host, "close", "", "").run();
        }

        @Override
        public void playVideo(String url) {
        }

        @Override
        public void unload() {
            new EndedEventTask(AdWebView.this, adData, host, "unload", "", "").run();
        }

        @Override
        public void storePicture(String url) {
            new ImageDownloadTask().execute(url);
        }

        @Override
        public void createCalendarEvent() {
        }
    }
}
