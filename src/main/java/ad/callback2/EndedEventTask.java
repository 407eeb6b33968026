package ad.callback2;

import com.ellevio.man.data.AdData;

/**
 * Holds the ended event's arguments. extra1, extra2 and extra3 go to the listener's reason, key
 * and value in that order.
 */
public class EndedEventTask implements Runnable {
    public final AdWebView webView;
    public final AdData adData;
    public final Object target;
    public final String extra1;
    public final String extra2;
    public final String extra3;

    public EndedEventTask(final AdWebView webView, final AdData adData, final Object context, final String float_r, final String key, final String value) {
        this.webView = webView;
        this.adData = adData;
        this.target = context;
        this.extra1 = float_r;
        this.extra2 = key;
        this.extra3 = value;
    }

    @Override
    public void run() {
        // Only posts. The listener is called later, when the handler runs the runnable, not inside
        // this run().
        AdWebView.getHandler(webView).post(new EndedEventRunnable(this));
    }
}
