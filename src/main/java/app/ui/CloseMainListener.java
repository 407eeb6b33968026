/*
 * Click listener that finishes the MainActivity given at construction whenever any view it is
 * attached to is clicked.
 */
package app.ui;

import android.view.View;

import com.selrilix.anyenglish.ui.MainActivity;

public final class CloseMainListener
    implements View.OnClickListener {
   public final MainActivity activity;

   public CloseMainListener(MainActivity mainActivity) {
      this.activity = mainActivity;
   }

   @Override
   public final void onClick(View view) {
      activity.finish();
   }
}
