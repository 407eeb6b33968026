/*
 * Click listener that forwards each click to the stored ActionListener's onSecondaryAction, and
 * does nothing when that listener is null.
 */
package app.ui.panel;

import android.view.View;

public final class SecondaryClickListener implements View.OnClickListener {
    public final ActionPanel.ActionListener listener;
    
    public SecondaryClickListener(ActionPanel.ActionListener listener) {
        this.listener = listener;
    }
    
    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onSecondaryAction();
        }
    }
}
