package app.settings;

import androidx.preference.Preference;

/**
 * Forwards clicks to onClearHistoryClicked. Unlike PreferenceClickListener, it always returns
 * true.
 */
public final class ResetClickListener implements Preference.d_2 {
    public final SettingsFragment fragment;


    public ResetClickListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override // androidx.preference.Preference.d_2
    public final boolean a(Preference preference) {
        this.fragment.onClearHistoryClicked(preference);
        return true;
    }
}
