/*
 * Click listener that finishes the InAppPurchaseActivity passed at construction, whichever
 * attached view is clicked; it holds a strong reference to that activity.
 */
package app.ui;

import android.view.View;

import com.selrilix.anyenglish.ui.InAppPurchaseActivity;

public final class CloseInAppPurchaseListener
    implements View.OnClickListener {
   public final InAppPurchaseActivity activity;

   public CloseInAppPurchaseListener(InAppPurchaseActivity inAppPurchaseActivity) {
      this.activity = inAppPurchaseActivity;
   }

   @Override
   public final void onClick(View view) {
      activity.finish();
   }
}
