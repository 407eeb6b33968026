package app.dictionary.promo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.android.vending.billing.InAppBillingService;

import app.billing.BillingHelper;
import app.billing.IabResult;
import app.billing.PurchaseReceiver;
import app.billing.PurchaseRecord;
import app.util.WordsLog;

/**
 * The premium purchase. Premium is what the billing service reports as owned, nothing else: the premium LiveData
 * starts false and turns true only when the service lists the premium item.
 */
public class PremiumManager {
    private static final String TAG = PremiumManager.class.getSimpleName();
    public static final String SKU_PREMIUM = "premium";
    public static final int REQUEST_PURCHASE = 10001;
    private static PremiumManager instance;
    private final MutableLiveData<Boolean> premiumLive = new MutableLiveData<>(false);
    private final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    private final MutableLiveData<Boolean> purchaseState = new MutableLiveData<>(false);
    private PurchaseReceiver purchaseReceiver;

    private PremiumManager() {
    }

    public static synchronized PremiumManager getInstance() {
        if (instance == null) {
            instance = new PremiumManager();
        }
        return instance;
    }

    public LiveData<Boolean> getPremiumLiveData() {
        return premiumLive;
    }

    public boolean isPremium() {
        return Boolean.TRUE.equals(premiumLive.getValue());
    }

    public LiveData<String> getErrorMessage() {
        return errorMessage;
    }

    public void clearErrorMessage() {
        errorMessage.setValue(null);
    }

    /**
     * True while a purchase request runs.
     */
    public LiveData<Boolean> getPurchaseState() {
        return purchaseState;
    }

    private void refreshPurchases() {
        premiumLive.setValue(InAppBillingService.isOwned(SKU_PREMIUM));
    }

    /**
     * Asks the billing service to buy premium. An item already owned counts as bought; any other refusal becomes
     * the error message.
     */
    public void launchPurchase(Activity activity) {
        purchaseState.setValue(true);
        if (purchaseReceiver == null) {
            // The store announces purchases made outside the app with this broadcast.
            purchaseReceiver = new PurchaseReceiver(this::refreshPurchases);
            activity.getApplicationContext().registerReceiver(purchaseReceiver,
                    new IntentFilter(PurchaseReceiver.ACTION_PURCHASES_UPDATED));
        }
        int response = InAppBillingService.buy(SKU_PREMIUM);
        WordsLog.trace(TAG, "launchPurchase() " + BillingHelper.getResponseDescription(response));
        if (response == InAppBillingService.BILLING_RESPONSE_RESULT_OK
                || response == InAppBillingService.BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED) {
            refreshPurchases();
        } else {
            errorMessage.setValue(new IabResult(response, "Unable to buy premium").getMessage());
        }
        purchaseState.setValue(false);
    }

    /**
     * Result of the store's purchase screen: the owned items are read again from the service.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_PURCHASE) {
            return false;
        }
        refreshPurchases();
        purchaseState.setValue(false);
        return true;
    }

    /**
     * Consumes the premium purchase, so that the service no longer lists it.
     */
    public void cancelPremium(BillingHelper.CancelPremiumListener listener) {
        PurchaseRecord purchase = InAppBillingService.isOwned(SKU_PREMIUM)
                ? new PurchaseRecord(BillingHelper.ITEM_TYPE_INAPP, SKU_PREMIUM) : null;
        int response = InAppBillingService.consume(SKU_PREMIUM);
        refreshPurchases();
        listener.onCancelPremiumFinished(purchase, new IabResult(response, "Consume premium"));
    }

    public void release(Context context) {
        if (purchaseReceiver != null) {
            context.getApplicationContext().unregisterReceiver(purchaseReceiver);
            purchaseReceiver = null;
        }
    }
}
