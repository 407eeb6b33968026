/*
 * Receives ad outcomes: a loaded non-null ad with an optional type, or a load failure.
 */
package app.admanager.base;

import com.awesome.admanager.data.Ad;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface AdListener {
    void onAdLoaded(@NonNull Ad ad, @Nullable Object type);

    void onAdFailedToLoad(Ad ad);
}
