/*
 * Builds one diagnostic line describing an ad request and writes it through AdLog. logAdRequest
 * resets AdLog first, then fills in the host app's package name and label, a back-press status and
 * an ad type name, and finally logs the request fields. Each step sits in its own try block, so a
 * failure in one leaves the defaults of the later ones in place. A null or failing AdData falls
 * through to a shorter line.
 */
package ad.api;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.ellevio.man.data.AdData;

import ad.core.AdLog;

public class AdReporter {

    /**
     * The log lines below write these values as literals: "200", "20210107", "23" and "29" match
     * STATUS_OK, SDK_VERSION, MIN_API_LEVEL and TARGET_API_LEVEL.
     */
    public static final String STATUS_OK = "200";
    public static final String SDK_VERSION = "20210107";
    public static final String MIN_API_LEVEL = "23";
    public static final String TARGET_API_LEVEL = "29";
    public static final String FLAG_ONE = "1";
    public static final String FLAG_TWO = "2";
    public static final String FLAG_THREE = "3";
    public static final String FLAG_FOUR = "4";
    public static final String SOURCE_SSP = "ssp";
    public static final String SOURCE_BASE = "base";
    public static final String FLAG_ZERO = "0";
    public static final String FLAG_ON = "1";
    public static final String ENV_REAL = "real";
    public static final String ENV_DEV = "dev";
    public static final String FLAG_MINUS_ONE = "-1";
    public static final String FLAG_ENABLED = "1";
    public static final String FLAG_DISABLED = "0";

    public static void logAdRequest(final Context ctx, final String debugLabel, final AdData adData, final String backFlag) {
        AdLog.reset();
        int publisherId;
        int mediaId;
        int sectionId;
        String adTypeName = "API_NONE";
        String appLabel = "app";
        String pkgName = "app";
        String backPressStatus = "check";
        // pkgName is set before the label lookup, so a NameNotFoundException keeps the real
        // package name but leaves appLabel as "app".
        try {
            pkgName = ctx.getPackageName();
            ApplicationInfo appInfo = ctx.getPackageManager().getApplicationInfo(pkgName, PackageManager.GET_UNINSTALLED_PACKAGES);
            appLabel = String.valueOf(ctx.getPackageManager().getApplicationLabel(appInfo));
        } catch (PackageManager.NameNotFoundException e) {
            if (AdLog.loggingEnabled) {
                e.printStackTrace();
            }
        }
        try {
            // Only "0" gives "uncheck"; null or any other backFlag keeps "check". A null adData
            // makes getApiMode throw below; that exception is swallowed and adTypeName stays
            // "API_NONE".
            if ("0".equals(backFlag)) {
                backPressStatus = "uncheck";
            }
            if ("1".equals(adData.getApiMode())) {
                adTypeName = "API_BANNER";
            } else if ("2".equals(adData.getApiMode())) {
                adTypeName = "API_INTER";
            } else if ("3".equals(adData.getApiMode())) {
                adTypeName = "API_ENDING";
            } else if ("4".equals(adData.getApiMode())) {
                adTypeName = "API_MOVIE";
            }
        } catch (Exception ignored) {
        }
        try {
            publisherId = 0;
            mediaId = 0;
            sectionId = 0;
            // With a null adData the ids stay 0, but the message below still calls
            // adData.getApiModule(), so that case always ends in the catch block's shorter line.
            if (adData != null) {
                publisherId = adData.getPublisher();
                mediaId = adData.getMedia();
                sectionId = adData.getSection();
            }
            // Example: mode "2", backFlag "1" and ids 12, 34, 56 end as "... / adtype 2 API_INTER
            // / back check / 12 34 56". The same text goes to both AdLog.error and
            // AdLog.verboseWhenDisabled.
            AdLog.error(debugLabel + " / " + appLabel + " / " + pkgName + " / " + "200" + " / " + "20210107" + " / " + "23" + " / " + "29" + " / ApiModule " + adData.getApiModule() + " / adtype " + adData.getApiMode() + " " + adTypeName + " / back " + backPressStatus + " / " + publisherId + " " + mediaId + " " + sectionId);
            AdLog.verboseWhenDisabled(debugLabel + " / " + appLabel + " / " + pkgName + " / " + "200" + " / " + "20210107" + " / " + "23" + " / " + "29" + " / ApiModule " + adData.getApiModule() + " / adtype " + adData.getApiMode() + " " + adTypeName + " / back " + backPressStatus + " / " + publisherId + " " + mediaId + " " + sectionId);
        } catch (Exception ignored2) {
            // The fallback leaves out the module and ids, and it reads apiMode only when adData is
            // non-null, so it does not throw on a null adData.
            String apiMode = adData != null ? adData.getApiMode() : null;
            AdLog.error(debugLabel + " / " + appLabel + " / " + pkgName + " / " + "200" + " / " + "20210107" + " / " + "23" + " / " + "29" + " / back " + backPressStatus + " / adtype " + apiMode + " " + adTypeName);
            AdLog.verboseWhenDisabled(debugLabel + " / " + appLabel + " / " + pkgName + " / " + "200" + " / " + "20210107" + " / " + "23" + " / " + "29" + " / back " + backPressStatus + " / adtype " + apiMode + " " + adTypeName);
        }
    }

}
