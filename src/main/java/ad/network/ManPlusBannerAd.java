/*
 * Wraps a network banner view as an AdComponent. The constructor builds the request data from the
 * ad's comma-separated key and registers callbacks, load() sends the request, and onInit()
 * destroys the view. Results come back through the callbacks, which pass either the view itself on
 * success or a failure on error to the inherited listener. shownTime and responseTime are shared
 * between load() and the callbacks only to time the request for the test logs.
 */
package ad.network;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.awesome.admanager.AdManager;
import com.awesome.admanager.data.Ad;
import com.awesome.admanager.data.AdType;
import com.ellevio.man.data.AdData;

import ad.api.AdEventListener;
import ad.banner.AdBannerView;
import app.admanager.base.AdComponent;

public class ManPlusBannerAd extends AdComponent {

    private static final String tag = ManPlusBannerAd.class.getSimpleName();

    private AdBannerView banner;
    /**
     * Set in load() just before the request; the callbacks subtract it from responseTime.
     */
    private long shownTime;
    private long responseTime;

    public ManPlusBannerAd(@NonNull Context context, @NonNull final Ad ad, @NonNull ViewGroup viewGroup) {
        // The key must hold at least three comma-separated integers, e.g. "10,20,30" gives 10, 20
        // and 30; fewer parts throw ArrayIndexOutOfBoundsException and non-numeric parts throw
        // NumberFormatException, both from the constructor.
        String[] keys = ad.key.split(",");
        AdData data = new AdData();
        // The first argument is the current time in milliseconds as text, and the store listing
        // address is built from this app's package name.
        data.setBasicInfo(String.valueOf(System.currentTimeMillis()), "1", Integer.parseInt(keys[0]), Integer.parseInt(keys[1]), Integer.parseInt(keys[2]), "https://play.google.com/store/apps/details?id=" + context.getPackageName(), context.getPackageName(), getAppName(context),320, 50);
        data.setUserAgeLevel(0);
        data.setPermissions("0", "0");
        this.banner = new AdBannerView(context);
        this.banner.setupAd(data, new AdEventListener() {
            @Override
            public void onAdSuccess(Object adType, String ctgr, String action, String label, String ltv) {
                // Integer division logs whole seconds: a response 2,700 ms after load() logs 2.
                responseTime = System.currentTimeMillis();
                // Logging happens only when AdManager.TEST is set; the listener is notified either
                // way.
                if (AdManager.TEST) {
                    if (ad.type == AdType.HALF_BANNER) {
                        Log.d("AdManagerTest", "#1 onAdSuccessCode() - type: [ MANPLUS ], kind: [ HALF_BANNER ], CURRENT_TIME_MILLIS: " + ((responseTime - shownTime) / 1000) + "초");
                    } else {
                        Log.d("AdManagerTest", "#1 onAdSuccessCode() - type: [ MANPLUS ], kind: [ BANNER ], CURRENT_TIME_MILLIS: " + ((responseTime - shownTime) / 1000) + "초");
                    }
                }
                if (listener != null) {
                    // The banner view itself is passed as the loaded object.
                    listener.onAdLoaded(ad, banner);
                }
            }

            @Override
            public void onAdEvent(Object adType, String ctgr, String action, String label, String ltv) {
                // A click or close destroys the banner through onInit(), so this component can't
                // load again afterwards.
                if ("click".equals(action) || "close".equals(action)) {
                    onInit();
                } else if ("imp".equals(action)) {
                    // impressions need no handling
                }
            }

            @Override
            public void onImpression(Object adType, String ltv) {
            }

            @Override
            public void onAdError(Object adType, String ctgr, String action, String label, String ltv) {
                responseTime = System.currentTimeMillis();
                if (AdManager.TEST) {
                    if (ad.type == AdType.HALF_BANNER) {
                        Log.d("AdManagerTest", "#1 onAdErrorCode() - type: [ MANPLUS ], kind: [ HALF_BANNER ], CURRENT_TIME_MILLIS: " + ((responseTime - shownTime) / 1000) + "초");
                        Log.d("AdManagerTest", "#1 onAdErrorCode() - type: [ MANPLUS ], kind: [ HALF_BANNER ], errorCode: " + ltv);
                    } else {
                        Log.d("AdManagerTest", "#1 onAdErrorCode() - type: [ MANPLUS ], kind: [ BANNER ], CURRENT_TIME_MILLIS: " + ((responseTime - shownTime) / 1000) + "초");
                        Log.d("AdManagerTest", "#1 onAdErrorCode() - type: [ MANPLUS ], kind: [ BANNER ], errorCode: " + ltv);
                    }
                }
                if (listener != null) {
                    // The listener gets only the ad, not the error code, which appears only in the
                    // test log.
                    listener.onAdFailedToLoad(ad);
                }
            }

            @Override
            public void onAdFail(Object adType, String ctgr, String action, String label, String ltv) {
                // Mirrors onAdError: the same timing, the same logs apart from their label, and
                // the same failure report.
                responseTime = System.currentTimeMillis();
                if (AdManager.TEST) {
                    if (ad.type == AdType.HALF_BANNER) {
                        Log.d("AdManagerTest", "#1 onAdFailCode() - type: [ MANPLUS ], kind: [ HALF_BANNER ], CURRENT_TIME_MILLIS: " + ((responseTime - shownTime) / 1000) + "초");
                        Log.d("AdManagerTest", "#1 onAdFailCode() - type: [ MANPLUS ], kind: [ HALF_BANNER ], errorCode: " + ltv);
                    } else {
                        Log.d("AdManagerTest", "#1 onAdFailCode() - type: [ MANPLUS ], kind: [ BANNER ], CURRENT_TIME_MILLIS: " + ((responseTime - shownTime) / 1000) + "초");
                        Log.d("AdManagerTest", "#1 onAdFailCode() - type: [ MANPLUS ], kind: [ BANNER ], errorCode: " + ltv);
                    }
                }
                if (listener != null) {
                    listener.onAdFailedToLoad(ad);
                }
            }
        });
    }

    @Override
    public void onInit() {
        // Repeated calls do nothing after the first, since banner then stays null.
        if (this.banner != null) {
            this.banner.onDestroy();
            this.banner = null;
        }
    }

    @Override
    public void load() {
        // Must not follow onInit(), because banner is null by then and the request throws
        // NullPointerException. new Handler() binds to the calling thread's Looper, so call this
        // from a thread that has one.
        shownTime = System.currentTimeMillis();
        this.banner.checkAndRequestAd(new Handler());
    }
}
