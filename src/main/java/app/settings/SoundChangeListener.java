/*
 * Holds a SettingsFragment reference so that a Preference change and its new value can be passed
 * to that fragment's callback.
 */
package app.settings;

import androidx.preference.Preference;

import app.words.main.ui.settings.SettingsFragment;

/**
 * Forwards every change to onClipboardBoundaryPrefChanged and always returns true.
 */
public final class SoundChangeListener implements Preference.OnPreferenceChangeListener {
    public final SettingsFragment fragment;


    public SoundChangeListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object obj) {
        this.fragment.onClipboardBoundaryPrefChanged(preference, obj);
        // The Preference stores the new value after the fragment's callback has run.
        return true;
    }
}
