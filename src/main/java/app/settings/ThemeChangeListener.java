/*
 * Bridges a Preference change listener to SettingsFragment.onTtsTypePrefChanged, passing on the
 * preference and its new value.
 */
package app.settings;

import androidx.preference.Preference;

import app.words.main.ui.settings.SettingsFragment;

public final class ThemeChangeListener implements Preference.OnPreferenceChangeListener {
    public final SettingsFragment fragment;


    public ThemeChangeListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object obj) {
        this.fragment.onTtsTypePrefChanged(preference, obj);
        // Returning true lets the Preference store the new value.
        return true;
    }
}
