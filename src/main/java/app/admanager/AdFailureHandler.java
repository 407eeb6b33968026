/*
 * Adapts an ad source's error callback to the manager, reporting each source error as a failed
 * load with a null ad.
 */
package app.admanager;

import app.admanager.network.AdSource;
import com.awesome.admanager.AdManager;

public final class AdFailureHandler implements AdSource.ErrorCallback {
    public final AdManager adManager;

    public AdFailureHandler(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public final void onError() {
        adManager.onAdFailedToLoad(null);
    }
}
