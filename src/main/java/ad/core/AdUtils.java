/*
 * Static helpers used across the ad code for string checks, cache cleanup, URL encoding, calendar
 * events with reminders, foreground and network checks, and a multiple calculation.
 * addCalendarEvent inserts an event and then hands its id to addReminder. isForegroundVisible
 * combines the screen state with isAppInBackground, whose bgFlag argument decides whether the
 * process list is queried at all. Most methods catch exceptions themselves and fall back to a
 * default instead of throwing.
 */
package ad.core;

import androidx.core.content.ContextCompat;
import android.Manifest;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Events;

import androidx.annotation.RequiresPermission;

import java.io.File;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.UUID;

public class AdUtils {

	public static boolean isEmpty(String value) {
		// True for null, for "", and for whitespace only; for example, "  " trims to length 0 and
		// gives true.
		return value == null || value.length() <= 0 || value.trim().length() <= 0 ? true
				: false;
	}

	public static void deleteFilesRecursively(Context context, File filePath) {
		if (filePath == null) {
			// A null path means the app cache directory.
			filePath = context.getCacheDir();
		}
		if (filePath == null) {
			return;
		}
		// Only regular files are deleted; directories, including emptied ones, are left in place.
		// If the path is not a directory, listFiles returns null, and the resulting exception is
		// swallowed by the empty catch.
		final File[] files = filePath.listFiles();
		try {
			for (int i = 0; i < files.length; i++) {
				if (files[i].isDirectory()) {
					deleteFilesRecursively(context, files[i]);
				} else {
					files[i].delete();
				}
			}
		} catch (Exception e) {
		}

	}

	/**
	 * url을 파라미터에 넣기위해 enc
	 * 
	 * @param str
	 * @return str
	 */
	public static String encodeUrl(String str) {
		try {
			// The input is trimmed before form-encoding; for example, " a b " becomes "a+b". A
			// null input throws inside the try and yields "".
			return URLEncoder.encode(str.trim(), "UTF-8").trim();
		} catch (Exception e) {
			AdLog.error("getEncode : " + e);
			return "";
		}
	}

	public static String randomUuid() {
		return UUID.randomUUID().toString();
	}

	/**
	 * 캘린더에 일정을 등록한다.
	 * 
	 * @param context
	 * @param startDate yyyy-MM-dd
	 * @param endDate yyyy-MM-dd
	 * @param title
	 * @param description
	 * @param preMinutes
	 */
	public static void addCalendarEvent(Context context, String startDate,
			String endDate, String title, String description, String preMinutes) {
		try {
			Calendar beginTime = null;
			long startMillis = 0;
			Calendar endTime = null;
			long endMillis = 0;

			// Both dates parse in the default time zone at midnight. A parse failure jumps to the
			// catch, so no event is inserted.
			SimpleDateFormat sdfNow = new SimpleDateFormat("yyyy-MM-dd");

			
			beginTime = Calendar.getInstance();
			beginTime.setTime(sdfNow.parse(startDate));
			startMillis = beginTime.getTimeInMillis();
			

			endTime = Calendar.getInstance();
			endTime.setTime(sdfNow.parse(endDate));
			endMillis = endTime.getTimeInMillis();

			ContentResolver cr = context.getContentResolver();
			ContentValues values = new ContentValues();

			// DTSTART and DTEND are set only for positive epoch times, so dates at or before the
			// epoch are left out of the insert.
			if (startMillis > 0) {
				values.put(Events.DTSTART, startMillis);
			}

			if (endMillis > 0) {
				values.put(Events.DTEND, endMillis);
			}

			Date now = new Date(System.currentTimeMillis());
			SimpleDateFormat sdformat = new SimpleDateFormat(
					"yyyy-MM-dd'T'HH:mm:ssZ");
			sdformat.setTimeZone(TimeZone.getTimeZone("GMT"));
			String strTime = sdformat.format(now);
			values.put(Events.TITLE, title);
			values.put(Events.DESCRIPTION, description);
			values.put(Events.CALENDAR_ID, 1);
			values.put(Events.EVENT_TIMEZONE, Calendar.getInstance()
					.getTimeZone().getID());
			System.out.println(Calendar.getInstance().getTimeZone().getID());
			// PERMISSION_GRANTED is 0. Without WRITE_CALENDAR granted, the method returns silently
			// after building the values.
			if (ContextCompat.checkSelfPermission(context,
					Manifest.permission.WRITE_CALENDAR) != 0)
				return;
			Uri uri = cr.insert(Events.CONTENT_URI, values);
			// get the event ID that is the last element in the Uri

			long eventID = Long.parseLong(uri.getLastPathSegment());

			// An empty preMinutes skips the reminder. A non-numeric value throws
			// NumberFormatException, which is caught after the event has already been inserted.
			if (!"".equals(preMinutes)) {
				addReminder(context, cr, eventID, Integer.parseInt(preMinutes));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Visible means the screen is on and isAppInBackground reports false for the given flag.
	 */
	public static boolean isForegroundVisible(Context context, String bgFlag) {
		boolean isVisible = false;
		PowerManager powerManager = (PowerManager) context
				.getSystemService(Context.POWER_SERVICE);
		if (powerManager.isScreenOn()) {
			AdLog.debug("화면 켜짐 상태 : 정상");
			if (!isAppInBackground(context, bgFlag)) {
				isVisible = true;
				AdLog.debug("포그라운드 상태 : 정상");
			} else {
				AdLog.debug("백그라운드 상태 : 비정상");
			}
		} else {
			AdLog.debug("화면 꺼짐 상태 : 비정상");
		}
		return isVisible;
	}

	public static boolean isAppInBackground(Context context, String bgFlag) {
		// Any flag other than "1" short-circuits to "not in background" without asking the system.
		if (!AdLog.LogFlags.TRUE_VALUE.equals(bgFlag)) {
			return false;
		}

		// Starts as true, so a failure or an empty process list reports background. The return in
		// finally delivers this value even after an exception.
		boolean isInBackground = true;
		try {
			ActivityManager am = (ActivityManager) context
					.getSystemService(Context.ACTIVITY_SERVICE);
			String packageName;
			// Above KITKAT_WATCH (API 20), the app counts as foreground if any process with
			// IMPORTANCE_FOREGROUND lists this package. On older versions, the package of the top
			// activity in the most recent task is compared instead.
			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
				// 롤리팝 버젼 대응
				List<RunningAppProcessInfo> runningProcess = am
						.getRunningAppProcesses();
				if (runningProcess != null && runningProcess.size() > 0) {

					for (RunningAppProcessInfo processInfo : runningProcess) {
						if (processInfo.importance == android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {

							for (String activeProcess : processInfo.pkgList) {

								if (activeProcess
										.equals(context.getPackageName())) {

									isInBackground = false;
								}

							}

						}
					}
				}
			} else {
				// 기존 버젼 대응
				List<RunningTaskInfo> runningTasks = am.getRunningTasks(1);
				if (runningTasks != null && runningTasks.size() > 0) {
					ComponentName topActivity = runningTasks.get(0).topActivity;
					packageName = topActivity.getPackageName();
					if (packageName.equals(context.getPackageName())) {
						isInBackground = false;
					}
				}

			}
		} catch (Exception e) {
			if (AdLog.loggingEnabled) {
				e.printStackTrace();
			}
		} finally {
			return isInBackground;
		}
	}

	/**
	 * 온라인인지 확인
	 * 
	 * @param context
	 * @return
	 */
	@RequiresPermission(value = "android.permission.ACCESS_NETWORK_STATE")
	public static boolean isOnline(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = cm.getActiveNetworkInfo();
		// A network that is still connecting also counts as online.
		if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
			AdLog.debug("isOnline true");
			return true;
		} else {
			AdLog.warn("isOnline false");
			return false;
		}

	}

	// Largest multiple of start that does not exceed maxSize (0 if none).
	public static int findLargestMultiple(int start, float maxSize) {
		// For example, start 3 and maxSize 10 loop through 3, 6 and 9, and return 9. A start
		// larger than maxSize returns 0.
		int result = 0;
		for (int i = 1; i * start <= maxSize; i++) {
			result = i * start;
			AdLog.debug("maxSize : " + maxSize);
			AdLog.debug("start : " + i);
			AdLog.debug("result : " + result);
		}
		return result;
	}

	/**
	 * 미리 알림을 등록한다.
	 * 
	 * @param cr
	 * @param eventID
	 * @param minutes
	 */
	public static void addReminder(Context context, ContentResolver cr,
			long eventID, int minutes) {
		try {
			ContentValues values = new ContentValues();
			values.put(CalendarContract.Reminders.MINUTES, minutes);
			values.put(CalendarContract.Reminders.EVENT_ID, eventID);
			values.put(CalendarContract.Reminders.METHOD,
					CalendarContract.Reminders.METHOD_ALERT);

			if (ContextCompat.checkSelfPermission(context,
					Manifest.permission.WRITE_CALENDAR) != 0)
				return;
			Uri rUri = cr
					.insert(CalendarContract.Reminders.CONTENT_URI, values);

			String[] CALENDAR_PROJECTION = new String[] { CalendarContract.Reminders.MINUTES, };
			Cursor c = CalendarContract.Reminders.query(cr, eventID,
					CALENDAR_PROJECTION);

			// Only the first reminder row is read; the query result is used for output only.
			if (c.moveToFirst()) {
				int min = c.getInt(c
						.getColumnIndex(CalendarContract.Reminders.MINUTES));
				System.out.println("calendar" + min);
			}
			c.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
