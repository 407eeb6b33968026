/*
 * Runs AdIdProvider.fetch off the main thread and passes the result to an AdIdListener in
 * onPostExecute. An exception from fetch is logged and delivered as a null result, so listeners
 * must handle null.
 */
package ad.adid;

import android.content.Context;
import android.os.AsyncTask;

import ad.adid.AdIdProvider.AdConfigResult;
import common.util.text.builder.TextBuilder;

public class AdIdTask extends AsyncTask<Void, Integer, AdConfigResult> {

	private Context context;
	private AdIdListener listener;

	public AdIdTask(Context context, AdIdListener adIdListener) {
		this.context = context;
		this.listener = adIdListener;
	}

	@Override
	public AdConfigResult doInBackground(Void... params) {
		AdConfigResult adConfigResult = null;
		try {
			adConfigResult = AdIdProvider.fetch(context);
		} catch (Exception e) {
			StringBuilder tb = TextBuilder.create("GetAdidTask doInBackground : ");
			TextBuilder.appendError(e, tb);
		}
		return adConfigResult;
	}

	@Override
	public void onPostExecute(AdConfigResult result) {
		super.onPostExecute(result);
		listener.onAdIdReady(result);
	}

	public void start() {
		// Uses the shared pool executor, so several tasks can fetch at the same time.
		executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void[]) null);
	}
}
