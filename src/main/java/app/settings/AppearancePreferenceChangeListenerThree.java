/*
 * Preference change listener that passes each change to the host SettingsFragment's
 * onThemePrefChanged and then returns true, so the preference keeps the new value.
 */
package app.settings;

import androidx.preference.Preference;

import app.words.main.ui.settings.SettingsFragment;

public final class AppearancePreferenceChangeListenerThree implements Preference.OnPreferenceChangeListener {
	public final SettingsFragment host;

	public AppearancePreferenceChangeListenerThree(SettingsFragment host) {
		this.host = host;
	}

	@Override
	public final boolean onPreferenceChange(Preference preference, Object newValue) {
		host.onThemePrefChanged(preference, newValue);
		return true;
	}
}
