package app.settings;

import android.view.View;

/**
 * Click handler that forwards every click to onBackPressed on the host's getActivity().
 */
public final class WordListBackListener implements View.OnClickListener {
	public final WordListFragment host;

	public WordListBackListener(WordListFragment host) {
		this.host = host;
	}

	@Override
	public final void onClick(View view) {
		host.getActivity().onBackPressed();
	}
}
