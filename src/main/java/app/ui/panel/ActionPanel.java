/*
 * Inflates a data-bound layout into a parent view, sends clicks on its two buttons to an
 * ActionListener, and shows or hides the whole inflated root. The action button fires
 * onSecondaryAction and the close button fires onPrimaryAction, through the separate click
 * listener classes.
 */
package app.ui.panel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.admanager.ResourceIds;
import app.admanager.databinding.AdLayoutBinding;

// A reusable action panel component
public class ActionPanel {
    private AdLayoutBinding binding;

    public ActionPanel(Context context, ViewGroup parent, ActionListener listener) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing true attaches the inflated layout to parent at once, so constructing the panel
        // already places it in the view tree.
        binding = DataBindingUtil.inflate(inflater, ResourceIds.LayoutRes.ACTION_PANEL, parent, true);

        // Wire the buttons to the listener
        binding.actionButton.setOnClickListener(new SecondaryClickListener(listener));
        binding.closeButton.setOnClickListener(new PrimaryClickListener(listener));
    }

    public AdLayoutBinding getBinding() {
        return binding;
    }

    public ViewGroup getContainer() {
        return binding.main;
    }

    public TextView getLabel() {
        return binding.titleText;
    }

    /**
     * GONE also gives up the panel's layout space, unlike INVISIBLE.
     */
    public void hide() {
        binding.getRoot().setVisibility(View.GONE);
    }

    /**
     * Returns false for both GONE and INVISIBLE, since only VISIBLE counts.
     */
    public boolean isVisible() {
        return binding.getRoot().getVisibility() == View.VISIBLE;
    }

    public void show() {
        binding.getRoot().setVisibility(View.VISIBLE);
    }

    public interface ActionListener {
        void onPrimaryAction();
        void onSecondaryAction();
    }
    
    /**
     * Null-checked dispatch that ignores the clicked view, matching what the listener classes do.
     */
    public static void onPrimaryClicked(ActionListener listener, View v) {
        if (listener != null) {
            listener.onPrimaryAction();
        }
    }
    
    public static void onSecondaryClicked(ActionListener listener, View v) {
        if (listener != null) {
            listener.onSecondaryAction();
        }
    }
}
