package ad.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Reports the shown ad's show and tracking hits, and opens its click URL in a browser.
 */
public class AdTracker {

    /**
     * Browsers for landing pages from the init info (browser_for_landing): "package^activity"
     * entries joined by ";". When empty, ApiConstants.BROWSER_LIST is used.
     */
    public static String tempBrowserInfo = "";

    /**
     * Tracking URLs of the shown ad, joined by ";".
     */
    public static String trackingUrls = "";

    /**
     * Show-tracking URL of the shown ad; sendShow hits it.
     */
    public static String showUrl = "";

    /**
     * Opens url with the first installed browser of the list, or with the system's choice when
     * none is installed.
     */
    public static void openClickUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        String[] browsers = AdUtils.isEmpty(tempBrowserInfo) ? ApiConstants.BROWSER_LIST : tempBrowserInfo.split(ApiConstants.SEPARATOR);
        for (String browser : browsers) {
            String[] parts = browser.split(ApiConstants.CARET_DELIMITER);
            if (parts.length > 1 && isInstalled(context, parts[0])) {
                intent.setClassName(parts[0], parts[1]);
                break;
            }
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            AdLog.error("AdTracker openClickUrl : ", e);
        }
    }

    public static void sendShow() {
        if (!AdUtils.isEmpty(showUrl)) {
            sendTrack(showUrl);
        }
    }

    /**
     * Sends one GET to url off the main thread; the answer is not read.
     */
    public static void sendTrack(final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(3000);
                    connection.setReadTimeout(3000);
                    AdLog.debug("AdTracker sendTrack : " + url + " " + connection.getResponseCode());
                } catch (Exception e) {
                    AdLog.error("AdTracker sendTrack : " + url, e);
                } finally {
                    if (connection != null) connection.disconnect();
                }
            }
        }).start();
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
