/*
 * Splits an interstitial into two steps: load() at once reports the stored ad as loaded with a
 * null object, and loadAd() then sends the actual page request. The constructor builds the request
 * data from the ad's comma-separated key and registers callbacks. onAdSuccess only records the
 * time and logs, while either error callback reports a failure to the inherited listener. A click
 * or close destroys the page through onInit().
 */
package ad.network;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;

import com.awesome.admanager.AdManager;
import com.awesome.admanager.data.Ad;
import com.ellevio.man.data.AdData;

import ad.api.AdEventListener;
import ad.banner.AdManPage;
import app.admanager.base.AdLoadComponent;

public class ManPlusInterstitialAd extends AdLoadComponent {

    private static final String tag = ManPlusInterstitialAd.class.getSimpleName();

    private AdManPage interstitial;
    private Ad ad;
    /**
     * Set by load(), not loadAd(), so the logged elapsed time counts from the loaded report rather
     * than from the request.
     */
    private long loadTime;
    private long responseTime;

    public ManPlusInterstitialAd(@NonNull Context context, @NonNull final Ad ad) {
        this.ad = ad;
        // At least three comma-separated integers are required, or the constructor throws.
        String[] keys = ad.key.split(",");
        AdData data = new AdData();
        data.setBasicInfo(String.valueOf(System.currentTimeMillis()), "2", Integer.parseInt(keys[0]), Integer.parseInt(keys[1]), Integer.parseInt(keys[2]), "https://play.google.com/store/apps/details?id=" + context.getPackageName(), context.getPackageName(), getAppName(context), 0, 0);
        data.setUserAgeLevel(0);
        data.setPermissions("0", "0");
        // These two flags are set only for the interstitial request.
        data.setIsPopup("0");
        data.setIsInLayout("0");
        this.interstitial = new AdManPage(context);
        this.interstitial.loadAd(data, new AdEventListener() {
            @Override
            public void onAdSuccess(Object adType, String ctgr, String action, String label, String ltv) {
                // Success updates only the timing; the listener was already told in load().
                responseTime = System.currentTimeMillis();
                if(AdManager.TEST) {
                    Log.d("AdManagerTest", "#1 onAdFailed() - type: [ MANPLUS ], kind: [ INTERSTITIAL ], CURRENT_TIME_MILLIS: " + ((responseTime - loadTime) / 1000) + "초");
                    Log.d("AdManagerTest", "#1 onAdFailed() - type: [ MANPLUS ], kind: [ INTERSTITIAL ], errorCode: " + ltv);
                }
            }

            @Override
            public void onAdEvent(Object adType, String ctgr, String action, String label, String ltv) {
                if("click".equals(action) || "close".equals(action)) {
                    // After this, interstitial is null, so loadAd() must not be called again.
                    onInit();
                }
            }

            @Override
            public void onImpression(Object adType, String ltv) {
            }

            @Override
            public void onAdError(Object adType, String ctgr, String action, String label, String ltv) {
                responseTime = System.currentTimeMillis();
                if(AdManager.TEST) {
                    // Elapsed time is in whole seconds by integer division, e.g. 1,999 ms logs 0.
                    Log.d("AdManagerTest", "#1 onAdErrorCode() - type: [ MANPLUS ], kind: [ INTERSTITIAL ], CURRENT_TIME_MILLIS: " + ((responseTime - loadTime) / 1000) + "초");
                    Log.d("AdManagerTest", "#1 onAdErrorCode() - type: [ MANPLUS ], kind: [ INTERSTITIAL ], errorCode: " + ltv);
                }
                if (listener != null) {
                    listener.onAdFailedToLoad(ad);
                }
            }

            @Override
            public void onAdFail(Object adType, String ctgr, String action, String label, String ltv) {
                responseTime = System.currentTimeMillis();
                if(AdManager.TEST) {
                    Log.d("AdManagerTest", "#1 onAdFailCode() - type: [ MANPLUS ], kind: [ INTERSTITIAL ], CURRENT_TIME_MILLIS: " + ((responseTime - loadTime) / 1000) + "초");
                    Log.d("AdManagerTest", "#1 onAdFailCode() - type: [ MANPLUS ], kind: [ INTERSTITIAL ], errorCode: " + ltv);
                }
                if (listener != null) {
                    listener.onAdFailedToLoad(ad);
                }
            }
        });
    }

    @Override
    public void onInit() {
        // Only the first call destroys the page; later calls find null and do nothing.
        if (this.interstitial != null) {
            this.interstitial.onDestroy();
            this.interstitial = null;
        }
    }

    @Override
    public void load() {
        // Records the start for the test-log timing before telling the listener.
        loadTime = System.currentTimeMillis();
        if (this.listener != null) {
            this.listener.onAdLoaded(this.ad, null);
        }
    }

    @Override
    public void loadAd() {
        // Needs a Looper on the calling thread for new Handler(), and an interstitial not yet
        // destroyed by onInit().
        interstitial.request(new Handler());
    }
}
