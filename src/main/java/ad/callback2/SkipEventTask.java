package ad.callback2;

import com.ellevio.man.data.AdData;

/**
 * skip, lockView and strCloseType arrive at the listener as reason, key and value, whatever those
 * names suggest.
 */
public class SkipEventTask implements Runnable {
    public final AdWebView webView;
    public final AdData adData;
    public final Object target;
    public final String extra1;
    public final String extra2;
    public final String extra3;

    public SkipEventTask(final AdWebView webView, final AdData adData, final Object context, final String skip, final String lockView, final String strCloseType) {
        this.webView = webView;
        this.adData = adData;
        this.target = context;
        this.extra1 = skip;
        this.extra2 = lockView;
        this.extra3 = strCloseType;
    }

    @Override
    public void run() {
        // Only posts. The listener is called later, when the handler runs the runnable.
        AdWebView.getHandler(webView).post(new SkipEventRunnable(this));
    }
}
