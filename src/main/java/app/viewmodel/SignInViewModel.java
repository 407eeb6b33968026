/*
 * Exposes the PremiumManager singleton to a screen: every method forwards to one PremiumManager
 * call and returns its result unchanged. The public names differ from what they call. startSignIn
 * cancels premium, and connect launches the purchase flow from the activity. disconnect clears the
 * error message, getUserName returns the error-message LiveData, and observeLoading returns the
 * purchase-state LiveData.
 */
package app.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import app.billing.BillingHelper;
import app.dictionary.promo.PremiumManager;

public class SignInViewModel extends AndroidViewModel {
    private static final String TAG = SignInViewModel.class.getSimpleName();

    private PremiumManager signIn;

    public SignInViewModel(Application application) {
        super(application);
        signIn = PremiumManager.getInstance();
    }

    public void startSignIn(BillingHelper.CancelPremiumListener listener) {
        signIn.cancelPremium(listener);
    }


    public LiveData<Boolean> observeSignedIn() {
        return signIn.getPremiumLiveData();
    }


    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return signIn.handleActivityResult(requestCode, resultCode, data);
    }


    public void connect(Activity activity) {
        signIn.launchPurchase(activity);
    }


    public void disconnect() {
        signIn.clearErrorMessage();
    }


    public LiveData<String> getUserName() {
        return signIn.getErrorMessage();
    }


    public LiveData<Boolean> observeLoading() {
        return signIn.getPurchaseState();
    }

}
