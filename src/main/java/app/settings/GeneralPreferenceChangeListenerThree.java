/*
 * Preference change listener that passes each change to the host SettingsFragment's
 * onShufflePrefChanged and then returns true, so the preference keeps the new value.
 */
package app.settings;

import androidx.preference.Preference;

import app.words.main.ui.settings.SettingsFragment;

public final class GeneralPreferenceChangeListenerThree implements Preference.OnPreferenceChangeListener {
	public final SettingsFragment host;

	public GeneralPreferenceChangeListenerThree(SettingsFragment host) {
		this.host = host;
	}

	@Override
	public final boolean onPreferenceChange(Preference preference, Object newValue) {
		host.onShufflePrefChanged(preference, newValue);
		return true;
	}
}
