/*
 * Captures a start event and, when run, marks the web view as started through
 * AdWebView.setStarted, then queues a StartEventRunnable on its handler, which calls the
 * listener's onAdSuccess.
 */
package ad.callback2;

import com.ellevio.man.data.AdData;

public class StartEventTask implements Runnable {
    public final AdWebView webView;
    public final AdData adData;
    public final Object target;
    public final String reason;
    public final String key;
    public final String value;

    public StartEventTask(final AdWebView webView, final AdData adData, final Object context, final String reason, final String key, final String value) {
        this.webView = webView;
        this.adData = adData;
        this.target = context;
        this.reason = reason;
        this.key = key;
        this.value = value;
    }

    @Override
    public void run() {
        // The started flag is set at once, before the posted runnable calls onAdSuccess.
        AdWebView.setStarted(webView, true);
        if (null != AdWebView.getAdData(webView)) {
            AdWebView.getAdData(webView).getTel();
        }
        // Unlike the other tasks, this one changes AdWebView state before posting; only the
        // listener call is deferred to the handler.
        AdWebView.getHandler(webView).post(new StartEventRunnable(this));
    }
}
