/*
 * Forwards every broadcast it receives to one listener without reading the intent or context; the
 * action constant names the purchases-updated broadcast to register for, and a null listener turns
 * receipts into no-ops.
 */
package app.billing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PurchaseReceiver extends BroadcastReceiver {
    public static final String ACTION_PURCHASES_UPDATED = "com.android.vending.billing.PURCHASES_UPDATED";

    public interface PurchaseListener {
        void onPurchasesUpdated();
    }

    private final PurchaseListener listener;

    public PurchaseReceiver(final PurchaseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        if (listener != null) listener.onPurchasesUpdated();
    }
}
