/*
 * Static helpers over the AdPkgManData SharedPreferences. They cache package info with its request
 * time for each publisher and media, and an ad group number for each publisher, media and section.
 * Each key is a fixed prefix joined to these AdData values by underscores, so a read and a write
 * meet only when they build the same key. Every method catches any Exception, logs it, and returns
 * its default or skips the write; writes use commit, which saves synchronously.
 */
package ad.core.load;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.ellevio.man.data.AdData;

import ad.core.AdLog;

public class AdPackageStore {

    // 패키지 저장용
    private final static String pkgRequestTimeKey = "pkgRequestTime";
    /**
     * The pkgInfo and pkgRequestTime keys leave out the section, so all sections of one publisher
     * and media share the same package info and request time.
     */
    private final static String pkgInfoKey = "pkgInfo";

    /**
     * Group number keys add the section after publisher and media.
     */
    private final static String adgroupNoKey = "adgroupNo";


    public static String getAdgroupNo(Context context, AdData adData ){
        String value = "";
        String group;
        try {
            SharedPreferences adSharePref = context.getSharedPreferences("AdPkgManData", Context.MODE_PRIVATE);
            if(adSharePref != null) {
                // Worked example: publisher p1, media m2 and section s3 read the key
                // adgroupNo_p1_m2_s3. This read uses adData.getSection(), while setGroupNo and
                // removeGroupNo take the section as a separate argument, so they reach the same
                // entry only when that argument equals it.
                group = adgroupNoKey + "_" + adData.getPublisher() + "_" + adData.getMedia() + "_" + adData.getSection();
                AdLog.debug("getAdgroup : " + group);
                // Empty when no group number is stored or when the read fails.
                value = adSharePref.getString(group, "");
            }
        } catch (Exception e) {
            AdLog.error("AdPackageSharedManager getAdgroup : " + e.toString());
        }
        return value;
    }

    public static String getPkgInfo(Context context, AdData adData ){
        String value = "";
        String group;
        try {
            SharedPreferences adSharePref = context.getSharedPreferences("AdPkgManData", Context.MODE_PRIVATE);
            if(adSharePref != null) {
                // Package info for this publisher and media is shared across all sections; empty
                // when none is stored.
                group = pkgInfoKey + "_" + adData.getPublisher() + "_" + adData.getMedia();
                AdLog.debug("getPkg : " + group);
                value = adSharePref.getString(group, "");
            }
        } catch (Exception e) {
            AdLog.error("AdPackageSharedManager getPkg : " + e.toString());
        }
        return value;
    }

    public static Long getPkgRequestTime( Context context, AdData adData){

        Long value = Long.valueOf(0);
        String group;
        try {
            SharedPreferences adSharePref = context.getSharedPreferences("AdPkgManData", Context.MODE_PRIVATE);
            if(adSharePref != null) {
                group = pkgRequestTimeKey + "_" + adData.getPublisher() + "_" + adData.getMedia();
                AdLog.debug("getPkgRequestTime : " + group);
                // 0 when no package info was stored for this publisher and media, or when the read
                // fails.
                value = adSharePref.getLong(group, Long.valueOf(0));
            }
        } catch (Exception e) {
            AdLog.error("AdPackageSharedManager getPkgRequestTime : " + Log.getStackTraceString(e));
        }
        return value;
    }

    public static void removeAll(Context context) {

        try {
            SharedPreferences adSharePref = context.getSharedPreferences("AdPkgManData", Context.MODE_PRIVATE);
            if(adSharePref != null) {
                SharedPreferences.Editor editor = adSharePref.edit();
                if (editor != null) {
                    // Clears package info, request times and group numbers for every publisher and
                    // media at once.
                    editor.clear();
                    AdLog.debug("removeAll : ");
                    editor.commit();
                }
            }
        } catch (Exception e) {
            AdLog.error("AdPackageSharedManager removeAll : " + e.toString());
        }
    }

    public static void removeGroupNo( Context context, AdData adData, String section, String value, long curTime) {

        String group;
        try {
            SharedPreferences adSharePref = context.getSharedPreferences("AdPkgManData", Context.MODE_PRIVATE);
            if(adSharePref != null) {
                SharedPreferences.Editor editor = adSharePref.edit();
                if (editor != null) {
                    // value and curTime are only logged; only the group number key for the given
                    // section is removed.
                    group = adgroupNoKey + "_" + adData.getPublisher() + "_" + adData.getMedia() + "_" + section;
                    AdLog.debug("removeGroupNo group: " + group);
                    AdLog.debug("removeGroupNo value: " + value);
                    AdLog.debug("removeGroupNo curTime: " + curTime);

                    editor.remove(group);
                    editor.commit();
                }
            }
        } catch (Exception e) {
            AdLog.error("AdPackageSharedManager removeGroupNo : " + e.toString());
        }
    }

    public static void removePkg( Context context,  AdData adData,  long curTime) {

        String time, group;
        try {
            SharedPreferences adSharePref = context.getSharedPreferences("AdPkgManData", Context.MODE_PRIVATE);
            if(adSharePref != null) {
                SharedPreferences.Editor editor = adSharePref.edit();
                if (editor != null) {

                    time = pkgRequestTimeKey + "_" + adData.getPublisher() + "_" + adData.getMedia();
                    group = pkgInfoKey + "_" + adData.getPublisher() + "_" + adData.getMedia();
                    AdLog.debug("removePkg timeName: " + time);
                    AdLog.debug("removePkg curTime: " + curTime);
                    AdLog.debug("removePkg contentsName: " + group);


                    // Both keys are removed in one commit, so package info and its request time
                    // disappear together.
                    editor.remove(time);
                    editor.remove(group);

                    editor.commit();
                }
            }
        } catch (Exception e) {
            AdLog.error("AdPackageSharedManager removePkg : " + e.toString());
        }
    }

    public static void setGroupNo( Context context, AdData adData, String section, String value, long curTime) {

        String group;
        try {
            SharedPreferences adSharePref = context.getSharedPreferences("AdPkgManData", Context.MODE_PRIVATE);
            if(adSharePref != null) {
                SharedPreferences.Editor editor = adSharePref.edit();
                if (editor != null) {

                    group = adgroupNoKey + "_" + adData.getPublisher() + "_" + adData.getMedia() + "_" + section;
                    AdLog.debug("setGroupNo group: " + group);
                    AdLog.debug("setGroupNo value: " + value);
                    AdLog.debug("setGroupNo curTime: " + curTime);

                    // Overwrites any group number already stored for this publisher, media and
                    // section; curTime is only logged here.
                    editor.putString(group, value);
                    editor.commit();
                }
            }
        } catch (Exception e) {
            AdLog.error("AdPackageSharedManager setGroupNo : " + e.toString());
        }
    }

    public static void setPkg( Context context, AdData adData, String value,  long curTime) {

        String time, group;
        try {
            SharedPreferences adSharePref = context.getSharedPreferences("AdPkgManData", Context.MODE_PRIVATE);
            if(adSharePref != null) {
                SharedPreferences.Editor editor = adSharePref.edit();
                if (editor != null) {

                    time = pkgRequestTimeKey + "_" + adData.getPublisher() + "_" + adData.getMedia();
                    group = pkgInfoKey + "_" + adData.getPublisher() + "_" + adData.getMedia();
                    AdLog.debug("setPkg timeName: " + time);
                    AdLog.debug("setPkg curTime: " + curTime);
                    AdLog.debug("setPkg contentsName: " + group);
                    AdLog.debug("setPkg value: " + value);

                    // Worked example: publisher p1 and media m2 write pkgRequestTime_p1_m2 =
                    // curTime and pkgInfo_p1_m2 = value in one commit, replacing any earlier pair.
                    editor.putLong(time, curTime);
                    editor.putString(group, value);
                    editor.commit();
                }
            }
        } catch (Exception e) {
            AdLog.error("AdPackageSharedManager setPkg : " + e.toString());
        }
    }
}
