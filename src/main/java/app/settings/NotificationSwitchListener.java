package app.settings;

import android.widget.CompoundButton;


/**
 * Passes the new checked state to topCard.setSleepModeEnabled; the host's binding must already be inflated.
 */
public final class NotificationSwitchListener implements CompoundButton.OnCheckedChangeListener {
	public final VocabularyFragment host;

	public NotificationSwitchListener(VocabularyFragment host) {
		this.host = host;
	}

	@Override
	public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
		host.binding.topCard.setSleepModeEnabled(isChecked);
	}
}
