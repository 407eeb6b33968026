/*
 * Contract for an ad supplier: requestAd yields one ad or an error, and loadAds yields a list or
 * an empty signal, each through a single-method callback that can be written as a lambda.
 */
package app.admanager.network;

import com.awesome.admanager.data.Ad;

import androidx.annotation.NonNull;

import java.util.List;

public interface AdSource {

    @FunctionalInterface
    interface AdCallback {
        void onAd(@NonNull Ad ad);
    }

    @FunctionalInterface
    interface ListCallback {
        void onAdsLoaded(@NonNull List<Ad> ads);
    }

    @FunctionalInterface
    interface EmptyCallback {
        void onEmpty();
    }

    @FunctionalInterface
    interface ErrorCallback {
        void onError();
    }

    void requestAd(@NonNull AdCallback callback, @NonNull ErrorCallback errorCallback);

    void loadAds(@NonNull ListCallback callback, @NonNull EmptyCallback emptyCallback);

}
