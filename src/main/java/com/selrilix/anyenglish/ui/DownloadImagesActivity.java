/*
 * Downloads a replacement thumbnails database and swaps it in. Opening the screen marks extra
 * images as confirmed in settings; the done button starts a ThumbnailDownloadTask, which streams
 * the file into extra_thumbnails.db in the database directory while reporting percent progress,
 * closes the current ThumbnailsDatabases instance, renames thumbnails.db to thumbnails.db.bak and
 * moves the new file into its place, then resets the instance. On success extra images are enabled
 * and MainActivity opens on the vocabulary screen with the current word; on failure the progress
 * views reset and the done button reappears. Cancel, back and onStop all cancel a running task,
 * and cancellation finishes the activity.
 */
package com.selrilix.anyenglish.ui;

import com.google.android.material.snackbar.Snackbar;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.selrilix.anyenglish.R;
import com.selrilix.anyenglish.db.ThumbnailsDatabases;
import com.selrilix.anyenglish.model.Word;

import androidx.annotation.Nullable;

import app.util.AppUtils;
import app.util.WordsLog;
import app.databinding.ActivityDownloadImagesBinding;
import app.dictionary.promo.AppSettings;
import app.ui.BindingActivity;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Locale;

public class DownloadImagesActivity extends BindingActivity<ActivityDownloadImagesBinding> {

	private static final String TAG = DownloadImagesActivity.class.getSimpleName();
	/**
	 * Where the extra images database is downloaded from.
	 */
	public static String THUMBNAILS_URL = "https://downloads.example:3000/thumb/thumbnails.db";
	/**
	 * Null before the first start and again after a failed run, which lets cancelDownload finish
	 * directly.
	 */
	private ThumbnailDownloadTask downloadTask;

	private void cancelDownload() {
		Toast.makeText(DownloadImagesActivity.this, R.string.mgs_download_images, Toast.LENGTH_LONG).show();
		// With no running task the screen finishes at once; otherwise cancel(true) interrupts the
		// worker and onCancelled finishes it, and the toast shows in both cases.
		if (downloadTask == null || downloadTask.isCancelled()) {
			finish();
		} else {
			downloadTask.cancel(true);
		}
	}

	private void onCancelClicked(View v) {
		cancelDownload();
	}

	private void onStartClicked(View v) {
		startDownload();
	}

	private void startDownload() {
		// Hiding the done button keeps a second task from being started while one runs.
		binding.done.setVisibility(View.GONE);
		downloadTask = new ThumbnailDownloadTask();
		downloadTask.execute();
	}

	@Override
	public void onBackPressed() {
		cancelDownload();
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		inflateBinding(R.layout.activity_download_images);
		binding.cancel.setOnClickListener(v -> cancelDownload());
		binding.done.setOnClickListener(v -> startDownload());
		// Confirmation is recorded as soon as the screen is created, whether or not a download
		// follows.
		AppSettings.getInstance(getApplicationContext()).setExtraImagesConfirmed(true);
	}


	@Override
	public void onStop() {
		// Leaving the screen cancels the task, and onCancelled then finishes the activity.
		if (downloadTask != null && !downloadTask.isCancelled()) {
			downloadTask.cancel(true);
		}

		super.onStop();
	}

	public class ThumbnailDownloadTask extends AsyncTask<String, Integer, Boolean> {

		@Override
		public Boolean doInBackground(String... strings) {
			boolean success = false;
			int count;
			try {
				// The first connection is used only for the content length, which is -1 when the
				// server does not send one; the data is read from a second, new stream.
				URL source = new URL(THUMBNAILS_URL);
				URLConnection connection = source.openConnection();
				connection.connect();
				int fileLength = connection.getContentLength();
				InputStream input = new BufferedInputStream(new URL(THUMBNAILS_URL).openStream());

				// store the thumbnails db to temporary location.
				File tempFile = getDatabasePath("extra_thumbnails.db");
				try {
					// The file is written only when the database directory exists or can be
					// created.
					if (tempFile.getParentFile().exists() || tempFile.getParentFile().mkdirs()) {
						OutputStream output = new FileOutputStream(tempFile);
						try {
							byte[] data = new byte[1024];
							long total = 0;

							while ((count = input.read(data)) != -1) {
								// Checked once per 1024-byte chunk; after cancel, AsyncTask calls
								// onCancelled instead of onPostExecute, and the finally blocks
								// still close both streams.
								if (isCancelled()) {
									return false;
								}
								total += count;
								if (fileLength > 0) {
									// Example: 512000 of 2048000 bytes gives 512000 * 100f /
									// 2048000 = 25.0, published as 25; with unknown length no
									// progress is shown.
									publishProgress((int) (total * 100f / fileLength));
								}
								output.write(data, 0, count);
							}
							output.flush();
						} finally {
							output.close();
						}
					}
				} finally {
					input.close();
				}
				// Now we've got the new db file. let's replace it.
				ThumbnailsDatabases.getInstance(DownloadImagesActivity.this).close();
				File packagedDB = getDatabasePath("thumbnails.db");
				File backupPath = getDatabasePath("thumbnails.db.bak");
				// success turns true only when both renames succeed; any IOException along the way
				// leaves it false.
				if (packagedDB.renameTo(backupPath)) {
					if (tempFile.renameTo(getDatabasePath("thumbnails.db"))) {
						// The closed instance is dropped; the next getInstance opens the new file.
						ThumbnailsDatabases.resetInstance(DownloadImagesActivity.this);
						success = true;
					}
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			return success;
		}

		@Override
		public void onPostExecute(Boolean result) {
			WordsLog.trace(getLogTag(), "onPostExecute() " + result);
			if (result) {
				AppSettings.getInstance(getApplicationContext()).setExtraImages(getApplication(), true);
				// Activity.isDestroyed exists from API 17, so below that the new screen is opened
				// without the check.
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !isDestroyed()) {
					Intent intent = new Intent(DownloadImagesActivity.this, MainActivity.class);
					// CLEAR_TOP brings an existing MainActivity to the front and removes the
					// activities above it.
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.putExtra(MainActivity.START_SCREEN_KEY, MainActivity.START_SCREEN_VOCABULARY);
					intent.putExtra(Word.class.getSimpleName(), AppSettings.getInstance(DownloadImagesActivity.this).getCurrentWord());
					startActivity(intent);
				}
			} else {
				AppUtils.showSnackbarOrToast(true, binding.getRoot(), "Download failed!", Snackbar.LENGTH_LONG);
				// Clearing the task lets the next cancel or back press finish the screen directly.
				downloadTask = null;
				binding.progress.setProgress(0);
				binding.progress.setVisibility(View.INVISIBLE);
				binding.percent.setText("0%");
				binding.percent.setVisibility(View.INVISIBLE);
				binding.done.setVisibility(View.VISIBLE);
			}
		}

		@Override
		public void onProgressUpdate(Integer... values) {
			// values[0] is the 0 to 100 percent computed in doInBackground.
			binding.progress.setProgress(values[0]);
			binding.percent.setText(String.format(Locale.getDefault(), "%d%%", values[0]));
		}

		@Override
		public void onCancelled() {
			// Runs on the main thread once a cancelled doInBackground returns, for both the user's
			// cancel and onStop.
			finish();
		}

		@Override
		public void onPreExecute() {
			binding.progress.setVisibility(View.VISIBLE);
			binding.percent.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * Static accessor used by the inner task for its log tag.
	 */
	public static String getLogTag() {
		return TAG;
	}
}
