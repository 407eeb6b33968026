/*
 * Preference click listener that forwards each click to the host SettingsFragment's
 * onClearFavoritesClicked and returns true to mark the click as handled.
 */
package app.settings;

import androidx.preference.Preference;

import app.words.main.ui.settings.SettingsFragment;

public final class SettingsClickListenerFive implements Preference.OnPreferenceClickListener {
	public final SettingsFragment host;

	public SettingsClickListenerFive(SettingsFragment host) {
		this.host = host;
	}

	@Override
	public final boolean onPreferenceClick(Preference preference) {
		host.onClearFavoritesClicked(preference);
		return true;
	}
}
