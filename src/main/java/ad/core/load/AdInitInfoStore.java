/*
 * Static helpers over the AdInitInfoManData SharedPreferences. The file holds one cached init info
 * string with the time it was requested, plus a bridge refresh flag stored as ENABLED_VALUE or
 * DISABLED_VALUE. Every method catches any Exception, logs it and falls back to its default: a
 * failing read returns an empty string, 0 or DISABLED_VALUE, and a failing write changes nothing.
 * Writes use commit, which saves synchronously on the calling thread.
 */
package ad.core.load;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.ellevio.man.data.AdData;

import ad.core.AdLog;

public class AdInitInfoStore {
    /**
     * These keys sit in one preference file with no per-ad part, so only one init info and one
     * request time are kept at a time.
     */
    private final static String requestTimeKey = "initInfoRequestTime";
    private final static String initInfoKey = "initInfo";
    private final static String refreshKey = "bridgeRefresh";
    public final static String ENABLED_VALUE = "1";
    public final static String DISABLED_VALUE = "0";


    // PREF INIT INFO
    public static String getInitInfo(Context context) {
        // Empty when nothing is stored or when the read fails, so callers cannot tell these cases
        // apart.
        String value = "";
        try {
            SharedPreferences adSharePref = context.getSharedPreferences("AdInitInfoManData", Context.MODE_PRIVATE);
            if(adSharePref != null) {
                AdLog.debug("getInitInfo : initInfo");
                value = adSharePref.getString(initInfoKey, "");
            }
        } catch (Exception e) {
            AdLog.error("AdInitInfoSharedManager.getInitInfo : " + e.toString());
        }
        return value;
    }

    public static Long getInitInfoRequestTime(Context context){

        // 0 means no request time is stored; setInitInfo writes it together with the info.
        Long requestTime = Long.valueOf(0);

        try {
            SharedPreferences adSharePref = context.getSharedPreferences("AdInitInfoManData", Context.MODE_PRIVATE);
            if(adSharePref != null) {
                AdLog.debug("getinitInfoRequestTime : " + requestTimeKey);
                requestTime = adSharePref.getLong(requestTimeKey, 0);
            }
        } catch (Exception e) {
            AdLog.error("AdInitInfoSharedManager.getinitInfoRequestTime : " + Log.getStackTraceString(e));
        }

        return requestTime;
    }

    public static String getRefresh( Context context){
        // The flag is kept as a string, not a boolean; a flag that was never set reads as
        // DISABLED_VALUE.
        String value = DISABLED_VALUE;
        try {
            SharedPreferences adSharePref = context.getSharedPreferences("AdInitInfoManData", Context.MODE_PRIVATE);
            if(adSharePref != null) {
                AdLog.debug("isRefresh : " + refreshKey);
                value = adSharePref.getString(refreshKey, DISABLED_VALUE);
            }
        } catch (Exception e) {
            AdLog.error("AdInitInfoSharedManager.isRefresh : " + e.toString());
        }
        return value;
    }

    public static void removeAll( Context context){
        try {
            SharedPreferences adSharePref = context.getSharedPreferences("AdInitInfoManData", Context.MODE_PRIVATE);
            if(adSharePref != null) {
                SharedPreferences.Editor editor = adSharePref.edit();
                if (editor != null) {
                    // Clears every key in this file, including the refresh flag, not only the init
                    // info.
                    editor.clear();
                    editor.commit();
                }
            }
        } catch (Exception e) {
            AdLog.error("AdInitInfoSharedManager.removeAll : " + e.toString());
        }
    }
    /**
     * adData, value and curTime are only logged; the request time and init info keys are removed
     * together in one commit, while the refresh flag stays.
     */
    public static void removeInitInfo(Context context, AdData adData, String value, long curTime) {

        try {
            SharedPreferences adSharePref = context.getSharedPreferences("AdInitInfoManData", Context.MODE_PRIVATE);
            if(adSharePref != null) {
                SharedPreferences.Editor editor = adSharePref.edit();
                if (editor != null) {
                    AdLog.debug("InitInfo : " + requestTimeKey);
                    AdLog.debug("InitInfo curTime: " + curTime);
                    AdLog.debug("InitInfo : " + initInfoKey);
                    AdLog.debug("InitInfo value: " + value);

                    editor.remove(requestTimeKey);
                    editor.remove(initInfoKey);
                    editor.commit();
                }
            }
        } catch (Exception e) {
            AdLog.error("AdInitInfoSharedManager.removeInitInfo : " + e.toString());
        }
    }

    public static void setRefresh( Context context, String isrefresh) {

        try {
            SharedPreferences adSharePref = context.getSharedPreferences("AdInitInfoManData", Context.MODE_PRIVATE);
            if(adSharePref != null) {
                SharedPreferences.Editor editor = adSharePref.edit();
                if (editor != null) {
                    AdLog.error("examplewebview : setRefresh : " + refreshKey);
                    AdLog.error("examplewebview : isrefresh: " + isrefresh);

                    // Any string is stored unchanged, and nothing limits it to ENABLED_VALUE or
                    // DISABLED_VALUE; getRefresh returns it as it was stored.
                    editor.putString(refreshKey, isrefresh);
                    editor.commit();
                }
            }
        } catch (Exception e) {
            AdLog.error("AdInitInfoSharedManager.setRefresh : " + e.toString());
        }
    }

    public static void setInitInfo(Context context, String value, long curTime) {

        try {
            SharedPreferences adSharePref = context.getSharedPreferences("AdInitInfoManData", Context.MODE_PRIVATE);
            if(adSharePref != null) {
                SharedPreferences.Editor editor = adSharePref.edit();
                if (editor != null) {
                    AdLog.debug("setInitInfo : " + requestTimeKey);
                    AdLog.debug("setInitInfo curTime: " + curTime);
                    AdLog.debug("setInitInfo : " + initInfoKey);
                    AdLog.debug("setInitInfo value: " + value);
                    // Both keys go into the same editor and commit, so the info and its request
                    // time are saved together and replace the previous pair.
                    editor.putLong(requestTimeKey, curTime);
                    editor.putString(initInfoKey, value);
                    editor.commit();
                }
            }
        } catch (Exception e) {
            AdLog.error("AdInitInfoSharedManager.setInitInfo : " + e.toString());
        }
    }
}
