package app.settings;

import android.view.View;

/**
 * Delegates every click to popBackStackImmediate on the popup host's getParentFragmentManager().
 */
public final class DefinitionCloseListener implements View.OnClickListener {
	public final DictionaryPopupFragment host;

	public DefinitionCloseListener(DictionaryPopupFragment host) {
		this.host = host;
	}

	@Override
	public final void onClick(View view) {
		host.getParentFragmentManager().popBackStackImmediate();
	}
}
