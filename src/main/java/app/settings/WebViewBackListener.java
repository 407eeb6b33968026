package app.settings;

import android.view.View;

/**
 * Click handler that forwards every click to onBackPressed on the host's getActivity().
 */
public final class WebViewBackListener implements View.OnClickListener {
	public final WebViewFragment host;

	public WebViewBackListener(WebViewFragment host) {
		this.host = host;
	}

	@Override
	public final void onClick(View view) {
		host.getActivity().onBackPressed();
	}
}
