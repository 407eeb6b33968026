/*
 * Captures an impression, which carries no reason, key or value, and when run queues an
 * ImpressionRunnable on the web view's handler.
 */
package ad.callback2;

import com.ellevio.man.data.AdData;

public class ImpressionTask implements Runnable {
    public final AdWebView webView;
    public final AdData adData;
    public final Object target;

    public ImpressionTask(final AdWebView webView, final AdData adData, Object target) {
        this.webView = webView;
        this.adData = adData;
        this.target = target;
    }
    @Override
    public void run() {
        AdWebView.getHandler(webView).post(new ImpressionRunnable(this));
    }
}
