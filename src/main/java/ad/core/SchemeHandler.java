package ad.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class SchemeHandler {
	private Context context;

	public interface SchemeListener {
		public void open(String url);

		public void close();

		public void playVideo(String url);

		public void unload();

		public void storePicture(String url);

		public void createCalendarEvent();

	}

	private SchemeListener listener;
	private void startVideoPlayer(String sView) {
		Intent ii=new Intent(Intent.ACTION_VIEW);

		ii.setDataAndType(Uri.parse(sView), "video/*");
		context.startActivity(ii);
	}
	public SchemeHandler(Context context) {
		this.context = context;
	}

	public SchemeListener getListener() {
		return listener;
	}

	public void handleUrl(String url) {
		String[] arr = url.split("://");
		if (arr.length > 1) {
			String actionType = arr[1];
			if (actionType == null || "".equals(actionType)) {
				return;
			}
			String[] arr2 = actionType.split("\\?");
			if (arr2.length > 0) {
				String operator = arr2[0];
				if (operator == null || "".equals(operator)) {
					return;
				}

				if ("open".equals(operator)) {
					Uri uri = Uri.parse(url);
					String resultUrl = uri.getQueryParameter("url");
					AdLog.debug("resultUrl ::::: " + resultUrl);

					if (getListener() != null && resultUrl != null) {
						getListener().open(resultUrl);
					}

				} else if ("close".equals(operator)) {
					if (getListener() != null) {
						getListener().close();
					}
				} else if ("storePicture".equals(operator)) {
					if (getListener() != null) {
						Uri uri = Uri.parse(url);
						String resultUrl = uri.getQueryParameter("url");
						// Unlike open, this forwards the url parameter even when it is null.
						getListener().storePicture(resultUrl);
					}
				} else if ("playVideo".equals(operator)) {
					// The player is started only when a listener is set and a url is given, and it
					// starts before the listener is told.
					if (getListener() != null) {
						Uri uri = Uri.parse(url);
						String resultUrl = uri.getQueryParameter("url");
						if (resultUrl != null) {
							startVideoPlayer(resultUrl);
						}
						getListener().playVideo(resultUrl);
					}
				} else if ("createCalendarEvent".equals(operator)) {
					if (getListener() != null) {
						// calendar events are not forwarded to the listener
					}
				} else if ("unload".equals(operator)) {
					if (getListener() != null) {
						getListener().unload();
					}
				}
			}

		}
	}

	public void setListener(SchemeListener listener) {
		this.listener = listener;
	}
}
