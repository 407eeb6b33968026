package app.settings;

import androidx.preference.Preference;

public final class SettingsClickListenerEight implements Preference.OnPreferenceClickListener {
	public final SettingsFragment host;

	public SettingsClickListenerEight(SettingsFragment host) {
		this.host = host;
	}

	@Override
	public final boolean onPreferenceClick(Preference preference) {
		host.onResetSettingsClicked(preference);
		// Returning true marks the click as handled by the host.
		return true;
	}
}
