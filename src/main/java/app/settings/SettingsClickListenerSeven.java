package app.settings;

import androidx.preference.Preference;

public final class SettingsClickListenerSeven implements Preference.OnPreferenceClickListener {
	public final SettingsFragment host;

	public SettingsClickListenerSeven(SettingsFragment host) {
		this.host = host;
	}

	@Override
	public final boolean onPreferenceClick(Preference preference) {
		host.onClearDataClicked(preference);
		// Returning true marks the click as handled by the host.
		return true;
	}
}
