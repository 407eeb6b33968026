/*
 * Bridges a Preference click listener to SettingsFragment.onShowDictionariesClicked.
 */
package app.settings;

import androidx.preference.Preference;

import app.words.main.ui.settings.SettingsFragment;

public final class PreferenceClickListener implements Preference.OnPreferenceClickListener {
    public final SettingsFragment fragment;


    public PreferenceClickListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        this.fragment.onShowDictionariesClicked(preference);
        // Returning false marks the click as not handled, so the Preference still runs its default
        // click handling afterwards.
        return false;
    }
}
