package app.settings;

import android.view.View;

import com.selrilix.anyenglish.ui.MainActivity;

/**
 * Assumes the host's getActivity() is a MainActivity; any other type throws ClassCastException.
 */
public final class MainActivityOpenListenerTwo implements View.OnClickListener {
	public final MainDictionaryFragment host;

	public MainActivityOpenListenerTwo(MainDictionaryFragment host) {
		this.host = host;
	}

	@Override
	public final void onClick(View view) {
		((MainActivity) host.getActivity()).showMainFragment();
	}
}
