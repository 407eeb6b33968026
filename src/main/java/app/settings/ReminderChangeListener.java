package app.settings;

import androidx.preference.Preference;

/**
 * Forwards every change to onAutoNextWordPrefChanged and always returns true to the caller.
 */
public final class ReminderChangeListener implements Preference.c {
    public final SettingsFragment fragment;


    public ReminderChangeListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override // androidx.preference.Preference.c
    public final boolean a(Preference preference, Object obj) {
        this.fragment.onAutoNextWordPrefChanged(preference, obj);
        return true;
    }
}
