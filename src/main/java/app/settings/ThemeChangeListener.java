package app.settings;

import androidx.preference.Preference;

/**
 * Forwards every change to onTtsTypePrefChanged and always returns true.
 */
public final class ThemeChangeListener implements Preference.c {
    public final SettingsFragment fragment;


    public ThemeChangeListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override // androidx.preference.Preference.c
    public final boolean a(Preference preference, Object obj) {
        this.fragment.onTtsTypePrefChanged(preference, obj);
        return true;
    }
}
