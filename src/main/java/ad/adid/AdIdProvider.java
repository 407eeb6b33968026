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
     * getBaseUrl returns the advertising id, which AdBannerView keeps in ApiConstants.BASE_URL and
     * the queries send as d_adid.
     */
    public static class AdConfigResult {
        private final String baseUrl;

        public AdConfigResult(String baseUrl) {
            this.baseUrl = baseUrl;
        }

        public String getBaseUrl() {
            return baseUrl;
        }
    }
}
