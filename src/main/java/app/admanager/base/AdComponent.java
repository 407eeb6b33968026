/*
 * Base for ad pieces: subclasses must supply load, may override the empty init, pause and destroy
 * hooks, and report results to whatever listener setListener stored.
 */
package app.admanager.base;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public abstract class AdComponent {
    public AdListener listener;

    public void onInit() {
        // Can be overridden.
    }

    public String getAppName(Context context) {
        String appName = context.getPackageName();
        final PackageManager pm = context.getPackageManager();
        try {
            // If the package lookup throws, the package name assigned above is returned instead of
            // the app label.
            final ApplicationInfo applicationInfo = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_UNINSTALLED_PACKAGES);
            appName = String.valueOf(context.getPackageManager().getApplicationLabel(applicationInfo));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appName;
    }

    public abstract void load();

    public void onPause() {
        // Can be overridden.
    }

    public void onDestroy() {
        // Can be overridden.
    }

    public void setListener(AdListener listener) {
        this.listener = listener;
    }
}
