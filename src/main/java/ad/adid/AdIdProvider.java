package ad.adid;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

/**
 * Reads the advertising id from Google Play services. Must run off the main thread; it throws when
 * Play services are missing or unavailable.
 */
public class AdIdProvider {

    public static AdConfigResult fetch(Context context) throws Exception {
        return new AdConfigResult(AdvertisingIdClient.getAdvertisingIdInfo(context).getId());
    }

    /**
     * AdBannerView keeps the advertising id in ApiConstants.ADVERTISING_ID, and the queries send
     * it as d_adid.
     */
    public static class AdConfigResult {
        private final String adId;

        public AdConfigResult(String adId) {
            this.adId = adId;
        }

        public String getAdId() {
            return adId;
        }
    }
}
