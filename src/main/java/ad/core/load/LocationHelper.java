/*
 * Takes one last-known location reading per call from the network provider, falling back to GPS,
 * and registers no location updates. Any coordinates found are copied into the static latitude and
 * longitude fields, which DeviceInfo reads when an ad request is built. A missing location
 * permission is reported through PermissionListener. The statics are shared by every instance and
 * keep their last values until a later fix overwrites them.
 */
package ad.core.load;

import androidx.core.content.ContextCompat;
import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.util.Log;

import ad.core.AdLog;
import common.util.text.builder.TextBuilder;

@SuppressLint("MissingPermission")
public class LocationHelper {
    /**
     * Called from inside requestLocation, on the caller's thread, before it returns null.
     */
    public interface PermissionListener {
        void onPermissionDenied();
    }

    /**
     * Zero means no fix has been recorded yet; DeviceInfo then reports "0.0". Only logLocation
     * writes these fields, and only when a location was found, so a failed lookup leaves the
     * previous coordinates in place.
     */
    public static double latitude       = 0;
    public static double longitude      = 0;

    private Context context                   = null;
    private LocationManager locationManager   = null;
    private Location lastLocation             = null;

    public PermissionListener listener        = null;

    /**
     * Besides logging, this is the step that copies lastLocation into the static coordinates; it
     * is skipped when the provider returned null.
     */
    private void logLocation(){
        AdLog.debug("########################################");
        AdLog.debug("# Position : setLocation");
        if( lastLocation != null) {
            this.latitude   = lastLocation.getLatitude();
            this.longitude  = lastLocation.getLongitude();
            AdLog.debug(TextBuilder.of("# Position : getLatitude : ") .append(latitude) .toString());
            AdLog.debug("# Position : getLongitude : " + longitude);
        }

        AdLog.debug("########################################");
    }

    /**
     * Returns null when permission is missing, when both providers are off or when an exception
     * occurs; otherwise it returns lastLocation, which can still be null if neither provider has a
     * stored fix.
     */
    public Location requestLocation(Context context, PermissionListener listener) {
        boolean     isGPSEnabled    = false;
        boolean     isNetworkEnabled= false;

        AdLog.debug("########################################");
        AdLog.debug("# Position : reqeust");
        try {
            this.context = context;
            this.listener = listener;

            // On API 23 and later the request is refused only when both fine and coarse permission
            // are missing; either one is enough to continue.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M && (ContextCompat.checkSelfPermission(this.context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this.context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
                AdLog.debug("Position : not permission");
                listener.onPermissionDenied();

                return null;
            }

            locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
            isGPSEnabled    =  locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            isNetworkEnabled=  locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            // With both providers disabled, control falls past the else branch to the final return
            // null, and lastLocation keeps whatever an earlier call stored.
            if (!isGPSEnabled && !isNetworkEnabled) {
                // no network provider is enabled
                AdLog.debug("########################################");
            } else {
                // Cleared first so that a fix from an earlier call cannot be returned, or mistaken
                // for a network result, when no provider has one now.
                lastLocation = null;
                // First get location from Network Provider
                if (isNetworkEnabled) {
                    AdLog.debug("# Position : reqeust ->isNetworkEnabled");
                    if (locationManager != null) {
                        lastLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                        logLocation();
                    }else{
                        AdLog.debug("# locationManager is null");
                    }

                }
                //get the location by gps
                if (isGPSEnabled) {
                    AdLog.debug("# Position : reqeust ->isGPSEnabled");
                    // GPS is asked only when the network provider gave nothing in this call.
                    if (lastLocation == null) {
                        if (locationManager != null) {
                            lastLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                            logLocation();
                        }else{
                            AdLog.debug("# locationManager is null");
                        }
                    }
                }

                AdLog.debug("########################################");
                return lastLocation;
            }
        } catch (Exception ex) {
            // Any exception, including one from a provider query, is logged with its stack trace
            // and the method returns null.
            AdLog.debug(TextBuilder.of("Location reqeust : ").append(Log.getStackTraceString(ex)).toString());
        }

        return null;
    }

    /**
     * Logs a banner and, once requestLocation has stored a context, repeats the permission check;
     * it changes no field and has no result.
     */
    public void stopLocationUpdates() {

        AdLog.debug("########################################");
        AdLog.debug("# Position : stopUsingGPS");
        AdLog.debug("########################################");
        if (this.context != null) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M && (ContextCompat.checkSelfPermission(this.context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(this.context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
                AdLog.debug("Position : not permission");
                return;
            }
        }
    }
}
