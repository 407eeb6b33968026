/*
 * Screen for purchase and restore that drives SignInViewModel. onCreate gets the activity-scoped
 * view model, observes its user name, loading and signed-in LiveData, then wires cancel to finish
 * and done to connect. Non-empty messages appear as a snackbar and end the connection, loading
 * toggles the progress bar, and a true signed-in value closes the screen. Activity results are
 * forwarded so the view model can complete flows it started from here.
 */
package com.selrilix.anyenglish.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.selrilix.anyenglish.R;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import app.util.WordsLog;
import app.billing.IabResult;
import app.billing.PurchaseRecord;
import app.databinding.ActivityInAppPurchaseBinding;
import app.ui.BindingActivity;
import app.viewmodel.SignInViewModel;

public class InAppPurchaseActivity extends BindingActivity<ActivityInAppPurchaseBinding> {

	private static final String TAG = InAppPurchaseActivity.class.getSimpleName();
	private SignInViewModel billingViewModel;


	public void onCloseClicked(View v) {
		finish();
	}

	private void onCancelClicked(View v) {
		finish();
	}

	private boolean onRestoreLongClicked(View v) {
		// Returning true consumes the long press; the result comes back through showCancelResult
		// as a snackbar.
		billingViewModel.startSignIn(this::showCancelResult);
		return true;
	}

	private void onRestoreClicked(View b) {
		billingViewModel.connect(this);
	}

	private void showMessage(String message) {
		if (!TextUtils.isEmpty(message)) {
			Snackbar.make(binding.getRoot(), message, Snackbar.LENGTH_LONG).show();
			// Each non-empty message disconnects the view model, so a shown message ends the
			// current connection.
			billingViewModel.disconnect();
		}
	}

	private void setProgressVisible(Boolean visible) {
		// GONE rather than INVISIBLE, so the hidden bar takes no layout space.
		binding.loadingBar.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	private void closeOnSuccess(Boolean finished) {
		// A false emission is ignored; only true closes the screen.
		if (finished) {
			finish();
		}
	}

	private void observeMessages() {
		billingViewModel.getUserName().observe(this, this::showMessage);
	}

	private void observeLoading() {
		billingViewModel.observeLoading().observe(this, this::setProgressVisible);
	}

	private void observeFinished() {
		billingViewModel.observeSignedIn().observe(this, this::closeOnSuccess);
	}

	private void setupViewModel() {
		// ViewModelProviders keeps the instance across configuration changes, and the three
		// observers must be added after it is assigned.
		billingViewModel = ViewModelProviders.of(this).get(SignInViewModel.class);
		observeMessages();
		observeLoading();
		observeFinished();
	}


	private void showCancelResult(PurchaseRecord purchase, IabResult result) {
		WordsLog.trace(TAG, "cancelPremium() purchase : " + purchase);
		WordsLog.trace(TAG, "cancelPremium() result : " + result);
		Snackbar.make(binding.getRoot(), result.toString(), Snackbar.LENGTH_LONG).show();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwarded after super so the view model sees the results of flows launched with this
		// activity.
		billingViewModel.handleActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateBinding(R.layout.activity_in_app_purchase);
		setupViewModel();
		binding.cancelButton.setOnClickListener(this::onCloseClicked);
		// Done connects in the same way as onRestoreClicked does.
		binding.doneButton.setOnClickListener(v -> billingViewModel.connect(InAppPurchaseActivity.this));
	}

}
