/*
 * Preference change listener that passes each change to the host SettingsFragment's
 * onMeaningLanguagePrefChanged and then returns true, so the preference keeps the new value.
 */
package app.settings;

import androidx.preference.Preference;

import app.words.main.ui.settings.SettingsFragment;

public final class AppearancePreferenceChangeListenerTwo implements Preference.OnPreferenceChangeListener {
	public final SettingsFragment host;

	public AppearancePreferenceChangeListenerTwo(SettingsFragment host) {
		this.host = host;
	}

	@Override
	public final boolean onPreferenceChange(Preference preference, Object newValue) {
		host.onMeaningLanguagePrefChanged(preference, newValue);
		return true;
	}
}
