/*
 * Bridges a Preference change listener to SettingsFragment.onStartScreenPrefChanged, passing on
 * the preference and its new value.
 */
package app.settings;

import androidx.preference.Preference;

import app.words.main.ui.settings.SettingsFragment;

public final class FontChangeListener implements Preference.OnPreferenceChangeListener {
    public final SettingsFragment fragment;


    public FontChangeListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object obj) {
        this.fragment.onStartScreenPrefChanged(preference, obj);
        // Returning true lets the Preference store the new value.
        return true;
    }
}
