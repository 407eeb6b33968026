package ad.callback2;

import com.ellevio.man.data.AdData;

/**
 * Holds the click event's arguments. The click URL becomes the listener's reason, followed by key
 * and value.
 */
public class ClickEventTask implements Runnable {
    public final AdWebView webView;
    public final AdData adData;
    public final Object target;
    public final String extra1;
    public final String extra2;
    public final String extra3;

    public ClickEventTask(final AdWebView webView, final AdData adData, final Object context, final String strClickurl, final String key, final String value) {
        this.webView = webView;
        this.adData = adData;
        this.target = context;
        this.extra1 = strClickurl;
        this.extra2 = key;
        this.extra3 = value;
    }

    @Override
    public void run() {
        // Only posts. The listener is called later, when the handler runs the runnable.
        AdWebView.getHandler(webView).post(new ClickEventRunnable(this));
    }
}
