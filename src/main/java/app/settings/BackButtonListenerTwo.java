package app.settings;

import android.view.View;

import app.words.main.ui.settings.SettingsFragment;

/**
 * Click handler that forwards every click to onBackPressed on the host's getActivity().
 */
public final class BackButtonListenerTwo implements View.OnClickListener {
	public final SettingsFragment host;

	public BackButtonListenerTwo(SettingsFragment host) {
		this.host = host;
	}

	@Override
	public final void onClick(View view) {
		host.getActivity().onBackPressed();
	}
}
