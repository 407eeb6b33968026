package ad.core.load;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import com.ellevio.man.data.AdData;

import androidx.annotation.RequiresApi;
import androidx.annotation.RequiresPermission;

import ad.core.AdUtils;
import common.util.text.builder.TextBuilder;

import java.util.Locale;

/**
 * Collects device and app values for ad requests. Where a platform call can fail, the getters fall
 * back to "-", "0" or "0.0" instead of throwing.
 */
public class DeviceInfo {
    /**
     * Selectors for getTeleInfo: mode 0 returns the operator code prefix, mode 1 the remainder,
     * and mode 2 the data network type.
     */
    public static final int    modeZero = 0;
    public static final int    modeOne = 1;
    public static final int    modeTwo = 2;

    /**
     * AdData flags are compared as strings, so only exactly "1" counts as on.
     */
    public static final String flagOn = "1";
    public static final String flagOff = "0";

    private Context context = null;
    private AdData adData = null;

    public DeviceInfo(Context context, AdData adData) {
        this.context = context;
        this.adData = adData;
    }

    /**
     * 기능: 애플리케이션의 패키지명 가져오기
     * 반환형태: String
     */
    public String getAppId() {
        String result;
        try {
            // Falls back to the context's own package name so a value is always produced. Both
            // paths are URL-encoded.
            result = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).packageName;
        } catch (Exception e) {
            TextBuilder.handleError(e, TextBuilder.of("getAppId : "));
            result = context.getPackageName();
        }

        return AdUtils.encodeUrl(result);
    }

    /**
     * 기능: 애플리케이션의 라벨명 가져오기
     * 반환형태: String
     */
    public String getAppName() {
        String result = "";

        try {
            PackageManager pm = context.getPackageManager();
            // Any label text, plain or styled, is converted to a String; a failed lookup leaves an
            // empty name.
            result = String.valueOf(pm.getApplicationLabel(pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_UNINSTALLED_PACKAGES)));
        } catch (Exception e) {
            TextBuilder.handleError(e, TextBuilder.of("getAppName : "));
        }

        return AdUtils.encodeUrl(result.trim());
    }

    /**
     * 기능: 통신사 정보 가져오기
     * 반환형태: String
     */
    public String getCarrier() {
        final String tempStr = "-";
        String result = tempStr;
        try {
            // carrier
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                String strCarrier = tm.getNetworkOperatorName();
                if (strCarrier != null) {
                    if (strCarrier.length() > 0) {
                        // Spaces are removed and the name is upper-cased in the device locale. The
                        // result is "-" with no telephony service or an empty name.
                        strCarrier = strCarrier.replaceAll(" ", "");
                        strCarrier = strCarrier.toUpperCase(Locale.getDefault());
                        result = strCarrier;
                    }
                }
            }
        } catch (Exception e) {
            TextBuilder.handleError(e, TextBuilder.of("paramInfo getCarrier : "));
        }

        return result;
    }

    /**
     * 기능: 화면 density
     * 반환형태: int
     */
    public int getDensity() {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return displayMetrics.densityDpi;
    }

    /**
     * 기능: 제조사 정보 가져오기
     * 반환형태: String
     */
    public String getMaker() {
        return Build.MANUFACTURER.replaceAll(" ", "");
    }

    /**
     * 기능: 기기 모델명
     * 반환형태: String
     */
    public String getModel() {
        return Build.MODEL.replaceAll(" ", "");
    }

    /**
     * 기능: w,h 의 화면 크기 정보를 배열로 반환
     * 반환형태: long[]
     */
    public long[] getScreenSize() {
        // Always returns two elements, [0] width and [1] height, and {0, 0} when there is no
        // default display.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display dis = wm.getDefaultDisplay();
        long[] res;
        if (dis != null) {
            res = new long[]{dis.getWidth(), dis.getHeight()};
        } else {
            res = new long[]{0, 0};
        }

        return res;
    }

    /**
     * 기능: 지오 타게팅 정보: 경도
     * 반환형태: String
     */
    public String getLongitude() {
        String              res;
        double              tmpValue;

        res = "0.0";

        // A zero value means no fix and reports "0.0"; negative longitudes are kept.
        // The value comes from the static field LocationHelper last wrote.
        if(flagOn.equals(adData.getLocationPermission())){
            tmpValue    =   LocationHelper.longitude;
            if (tmpValue != 0) {
                res = String.valueOf(tmpValue);
            }
        }

        return  res;
    }

    /**
     * 기능: 지오 타게팅 정보: 위도
     * 반환형태: String
     */
    public String getLatitude() {
        String              res;
        double              tmpValue;

        res = "0.0";

        // A zero value means no fix and reports "0.0"; negative latitudes are kept.
        if(flagOn.equals(adData.getLocationPermission())){
            tmpValue    =   LocationHelper.latitude;
            if (tmpValue != 0) {
                res = String.valueOf(tmpValue);
            }
        }

        return  res;
    }

    /**
     * 기능: GPS 타게팅 여부
     * 반환형태: String
     */
    public String getGpsFlag() {
        return (flagOn.equals(adData.getLocationPermission()))? flagOn : flagOff;
    }

    /**
     * 기능: 현재 로케일의 언어 정보 대한 문자열을 반환
     * 반환형태: String
     */
    public String getLanguage() {
        return context.getResources().getConfiguration().locale.getLanguage();
    }

    /**
     * 기능: 단말기의 네트워크 타입 값
     * 반환형태: String
     */
    public String getNetworkClass() {
        // Returns "0" when telephony is unavailable, otherwise the numeric TelephonyManager
        // network type.
        String networkType = "0";

        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            networkType = String.valueOf(tm.getNetworkType());
        } catch (Exception e) {
            TextBuilder.handleError(e, TextBuilder.of("getNetworkClass : "));
        }

        return networkType;
    }

    /**
     * 기능: 네트워크 및 타입 구함
     * 반환형태: String[]
     */
    @TargetApi(Build.VERSION_CODES.N)
    @RequiresPermission(android.Manifest.permission.READ_PHONE_STATE)
    public String[] getNetworkInfo() {
        // Returns {index, type}. The index is "-" with no connection, "2" for Wi-Fi, or the mobile
        // network type number; mobile overrides Wi-Fi when both are up. The type prefers the data
        // network type and falls back to the Wi-Fi type name or the mobile subtype name.
        String ni = "-";
        String nt = "-";

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            nt = getTeleInfo(2);
            // A missing Wi-Fi network info is treated as no Wi-Fi connection.
            NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo.State wifi   = (wifiInfo != null) ? wifiInfo.getState() : null;
            if (wifi == NetworkInfo.State.CONNECTED || wifi == NetworkInfo.State.CONNECTING) {
                ni = "2";
                nt = "-".equals(nt) ? cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getTypeName() : nt;
            }

            try {
                NetworkInfo.State mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState();
                if (mobile == NetworkInfo.State.CONNECTED || mobile == NetworkInfo.State.CONNECTING) {
                    ni = getNetworkClass();
                    nt = "-".equals(nt) ? cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getSubtypeName() : nt;
                }
            } catch (Exception e) {
                TextBuilder.handleError(e, TextBuilder.of("paramInfo getNetworkInfo : "));
            }
        }

        return new String[]{ni, nt};
    }

    /**
     * 기능: os 명
     * 반환형태: String
     */
    public String getOs() {
        return "Android";
    }

    /**
     * 기능: os 버전
     * 반환형태: String
     */
    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 기능: 단말 방향
     * 반환형태: String
     */
    public String getOrientation() {
        String orientation = "-";
        // ROTATION_90 and ROTATION_270 report "2" and everything else "1". Rotation is relative to
        // the natural orientation, so on a device that is naturally landscape "1" means landscape.
        int rotation = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getOrientation();

        switch (rotation) {
            case Surface.ROTATION_90:
            case Surface.ROTATION_270:
                orientation = "2";
                break;
            default:
                orientation = "1";
                break;
        }

        return orientation;
    }

    /**
     * 기능: 매체OS버전정보
     * 반환형태: String
     */
    public String getOsRelease() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 기능: 매체앱 패키지명
     * 반환형태: String
     */
    public String getPackageName() {
        // Unlike getAppId, this returns "-" on failure and is not URL-encoded.
        String result = "-";

        try{
            result = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).packageName;
        }catch (Exception e){
            TextBuilder.handleError(e, TextBuilder.of("getPackageName : "));
        }

        return  result;
    }

    /**
     * 기능: sdk 버전
     * 반환형태: String
     */
    public String getSdkVersion() {
        return "200";
    }

    /**
     * 기능: 단말화면유형
     * 반환형태: String
     */
    public String getScreenType() {
        return "1";
    }

    /**
     * 기능: 통신사 연동 값
     * 반환형태: String
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @RequiresPermission(android.Manifest.permission.READ_PHONE_STATE)
    public String getTeleInfo(int nMode) {
        // The operator string is the MCC followed by the MNC; "00101" gives "001" for mode 0 and
        // "01" for mode 1. Mode 2 returns the data network type from API 24 on. An older API,
        // an empty operator or an unknown mode all give "-".
        String ret = "-";

        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String networkOperator = telephonyManager.getNetworkOperator();

            if (!TextUtils.isEmpty(networkOperator)) {
                switch (nMode) {
                    case modeZero:
                        ret = networkOperator.substring(0, 3);
                        break;
                    case modeOne:
                        ret = networkOperator.substring(3);
                        break;
                    case modeTwo:
                        ret = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) ? String.valueOf(telephonyManager.getDataNetworkType()) : ret;
                        break;
                }
            }
        } catch (Exception e) {
            TextBuilder.handleError(e, TextBuilder.of("paramInfo getTeleInfo : "));
        }
        return ret;
    }

    /**
     * 기능: sdk 사용 유형
     * 반환형태: String
     */
    public String getUsedType() {
        return "and_sdk";
    }

    /**
     * 기능: 매체앱 버전명
     * 반환형태: String
     */
    public String getVersionName() {
        // Returns "-" when the package lookup fails.
        String result = "-";

        try{
            result = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        }catch (Exception e){
            TextBuilder.handleError(e, TextBuilder.of("getVersionName : "));
        }

        return  result;
    }
}
