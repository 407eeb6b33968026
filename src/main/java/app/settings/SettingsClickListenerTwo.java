/*
 * Preference click listener that forwards each click to the host SettingsFragment's
 * onTtsGuideClicked and returns true to mark the click as handled.
 */
package app.settings;

import androidx.preference.Preference;

import app.words.main.ui.settings.SettingsFragment;

public final class SettingsClickListenerTwo implements Preference.OnPreferenceClickListener {
	public final SettingsFragment host;

	public SettingsClickListenerTwo(SettingsFragment host) {
		this.host = host;
	}

	@Override
	public final boolean onPreferenceClick(Preference preference) {
		host.onTtsGuideClicked(preference);
		return true;
	}
}
