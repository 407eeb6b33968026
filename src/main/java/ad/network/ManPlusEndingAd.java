/*
 * Follows the same request-and-forward flow as the banner component, with different request data
 * and no timing. The constructor builds the request from the ad's key and registers callbacks,
 * load() sends it, and onInit() destroys the view. On success the view goes to the inherited
 * listener, and either error callback reports a failure.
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
import ad.banner.AdBannerView;
import app.admanager.base.AdComponent;

public class ManPlusEndingAd extends AdComponent {

    private static final String tag = ManPlusEndingAd.class.getSimpleName();

    private AdBannerView banner;
    private Ad ad;

    public ManPlusEndingAd(@NonNull Context context, @NonNull final Ad ad) {
        this.ad = ad;
        // The same key rule applies: at least three comma-separated integers, or the constructor
        // throws.
        String[] keys = ad.key.split(",");
        AdData data = new AdData();
        data.setBasicInfo(String.valueOf(System.currentTimeMillis()), "3", Integer.parseInt(keys[0]), Integer.parseInt(keys[1]), Integer.parseInt(keys[2]), "https://play.google.com/store/apps/details?id=" + context.getPackageName(), context.getPackageName(), getAppName(context), 20, 30);
        data.setUserAgeLevel(0);
        data.setPermissions("0", "0");
        this.banner = new AdBannerView(context);
        this.banner.setupAd(data, new AdEventListener() {
            @Override
            public void onAdSuccess(Object adType, String ctgr, String action, String label, String ltv) {
                if (AdManager.TEST) {
                    Log.d("AdManagerTest", "#1 onAdSuccessCode() - type: [ MANPLUS ], kind: [ ENDING ]");
                }
                if (listener != null) {
                    // Passes the final constructor parameter ad, the same object kept in the
                    // field, together with the view.
                    listener.onAdLoaded(ad, banner);
                }
            }

            // Unlike the banner, clicks and closes leave the view alive; it is destroyed only by
            // an explicit onInit().
            @Override
            public void onAdEvent(Object adType, String ctgr, String action, String label, String ltv) {

            }

            @Override
            public void onImpression(Object adType, String ltv) {
            }

            @Override
            public void onAdError(Object adType, String ctgr, String action, String label, String ltv) {
                if (AdManager.TEST) {
                    Log.d("AdManagerTest", "#1 onAdErrorCode() - type: [ MANPLUS ], kind: [ ENDING ], errorCode: " + ltv);
                }
                if (listener != null) {
                    listener.onAdFailedToLoad(ad);
                }
            }

            @Override
            public void onAdFail(Object adType, String ctgr, String action, String label, String ltv) {
                if (AdManager.TEST) {
                    Log.d("AdManagerTest", "#1 onAdFailCode() - type: [ MANPLUS ], kind: [ ENDING ], errorCode: " + ltv);
                }
                if (listener != null) {
                    listener.onAdFailedToLoad(ad);
                }
            }
        });
    }

    @Override
    public void onInit() {
        // Repeated calls do nothing after the first, since banner is then null.
        if (this.banner != null) {
            this.banner.onDestroy();
            this.banner = null;
        }
    }

    @Override
    public void load() {
        // Requires that onInit() has not run, since banner would then be null; new Handler() binds
        // to the calling thread's Looper and throws if that thread has none.
        this.banner.checkAndRequestAd(new Handler());
    }
}
