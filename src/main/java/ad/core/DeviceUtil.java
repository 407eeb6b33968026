package ad.core;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * Screen sizes in dp, the unit in which the interstitial is laid out. The device size is the whole
 * display; the screen size is the part the app's resources report.
 */
public class DeviceUtil {

    public static float getDeviceWidth(Context context) {
        DisplayMetrics metrics = getRealMetrics(context);
        return metrics.widthPixels / metrics.density;
    }

    public static float getDeviceHeight(Context context) {
        DisplayMetrics metrics = getRealMetrics(context);
        return metrics.heightPixels / metrics.density;
    }

    public static float getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels / metrics.density;
    }

    public static float getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels / metrics.density;
    }

    private static DisplayMetrics getRealMetrics(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(metrics);
        return metrics;
    }
}
