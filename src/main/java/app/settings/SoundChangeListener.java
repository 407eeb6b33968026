package app.settings;

import androidx.preference.Preference;

/**
 * Forwards every change to onMaxWordsPrefChanged and always returns true.
 */
public final class SoundChangeListener implements Preference.c {
    public final SettingsFragment fragment;


    public SoundChangeListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override // androidx.preference.Preference.c
    public final boolean a(Preference preference, Object obj) {
        this.fragment.onMaxWordsPrefChanged(preference, obj);
        return true;
    }
}
