/*
 * Bridges a Preference click listener to SettingsFragment.onClearHistoryClicked.
 */
package app.settings;

import androidx.preference.Preference;

import app.words.main.ui.settings.SettingsFragment;

public final class ResetClickListener implements Preference.OnPreferenceClickListener {
    public final SettingsFragment fragment;


    public ResetClickListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        this.fragment.onClearHistoryClicked(preference);
        // Returning true marks the click as handled, so the Preference skips its default click
        // handling.
        return true;
    }
}
