package app.settings;

import android.view.View;

/**
 * Click handler that forwards every click to onBackPressed on the host's getActivity().
 */
public final class BackButtonListener implements View.OnClickListener {
	public final BookListFragment host;

	public BackButtonListener(BookListFragment host) {
		this.host = host;
	}

	@Override
	public final void onClick(View view) {
		host.getActivity().onBackPressed();
	}
}
