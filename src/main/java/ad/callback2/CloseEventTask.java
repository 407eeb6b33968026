package ad.callback2;

import com.ellevio.man.data.AdData;

/**
 * Holds the close event's arguments. The close type becomes the listener's reason, followed by key
 * and value.
 */
public class CloseEventTask implements Runnable {
    public final AdWebView webView;
    public final AdData adData;
    public final Object target;
    public final String extra1;
    public final String extra2;
    public final String extra3;

    public CloseEventTask(final AdWebView webView, final AdData adData, final Object context, final String strCloseType, final String key, final String value) {
        this.webView = webView;
        this.adData = adData;
        this.target = context;
        this.extra1 = strCloseType;
        this.extra2 = key;
        this.extra3 = value;
    }

    @Override
    public void run() {
        // Only posts. The listener is called later, when the handler runs the runnable.
        AdWebView.getHandler(webView).post(new CloseEventRunnable(this));
    }
}
