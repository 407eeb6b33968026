/*
 * Captures an error event and, when run, queues a SkipEventRunnable on the web view's handler; the
 * listener and the ad id are read only when that runnable executes.
 */
package ad.callback2;

import com.ellevio.man.data.AdData;

/**
 * Holds the error event's arguments, which arrive at the listener as reason, key and value.
 */
public class SkipEventTask implements Runnable {
    public final AdWebView webView;
    public final AdData adData;
    public final Object target;
    public final String reason;
    public final String key;
    public final String value;

    public SkipEventTask(final AdWebView webView, final AdData adData, final Object context, final String reason, final String key, final String value) {
        this.webView = webView;
        this.adData = adData;
        this.target = context;
        this.reason = reason;
        this.key = key;
        this.value = value;
    }

    @Override
    public void run() {
        // run() itself calls no listener, and each call posts a new runnable, so running this
        // twice queues two onAdError deliveries.
        AdWebView.getHandler(webView).post(new SkipEventRunnable(this));
    }
}
