/*
 * Downloads one URL, given as the first execute argument, into an ad_download folder on external
 * storage, using a timestamped .jpg name. The work runs in doInBackground on the AsyncTask worker
 * thread, and nothing is reported back through onPostExecute. Errors are printed and swallowed, so
 * the caller cannot tell whether a file was written.
 */
package ad.core;

import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ImageDownloadTask  extends AsyncTask<String, Void, Void> {
	private String fileName;
	private final String downloadDir = "/ad_download";

	@Override
	public Void doInBackground(String... params) {


		final String dirPath = Environment.getExternalStorageDirectory()
				.toString() + downloadDir;

		File dirs = new File(dirPath);
		if (!dirs.exists()) {

			dirs.mkdirs();
		}



		Date now = new Date();
		// The name has one-second resolution, so two downloads started in the same second write to
		// the same file.
		fileName = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.KOREA).format(now);

		final String downloadUrl = params[0];

		// The .jpg extension is fixed regardless of what the server returns.
		final String savedFullPath = dirPath +"/"+ fileName+".jpg";




		InputStream is = null;
		OutputStream os = null;

		HttpURLConnection conn = null;

		try {
			URL url = new URL(downloadUrl);
			conn = (HttpURLConnection)url.openConnection();

			byte[] buffer = new byte[8192];
			is = conn.getInputStream();

			os = new FileOutputStream(new File(savedFullPath));

			int size = 0;

			// read returns -1 at end of stream, which ends the copy.
			while((size = is.read(buffer)) > 0) {
				os.write(buffer, 0, size);
			}

			is.close();
			os.close();

			conn.disconnect();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The finally block closes the streams and the connection again, covering the paths
			// where the copy failed midway.
			try { if (is != null) is.close(); } catch (Exception e) { e.printStackTrace(); }
			try { if (os != null) os.close(); } catch (Exception e) { e.printStackTrace(); }
			if (conn != null) conn.disconnect();
		}

		return null;
	}

	@Override
	public void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	public void onPostExecute(Void result) {
		super.onPostExecute(result);

	}


}
