/*
 * Reports its stored ad as loaded as soon as load() is called, with an empty string as the loaded
 * object, and requests nothing.
 */
package ad.callback;

import com.awesome.admanager.data.Ad;

import app.admanager.base.AdComponent;

public class ImmediateEndingNotifier extends AdComponent {

    private static final String tag = ImmediateEndingNotifier.class.getSimpleName();

    private Ad ad;
    public ImmediateEndingNotifier(Ad ad) {
        this.ad = ad;
    }

    @Override
    public void load() {

        // Nothing is reported when no listener has been attached yet.
        if (this.listener != null) {
            this.listener.onAdLoaded(this.ad, "");
        }
    }
}
