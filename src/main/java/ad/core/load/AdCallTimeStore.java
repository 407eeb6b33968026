/*
 * Throttles ad calls per ad id by keeping a next allowed call time, in milliseconds, in the
 * AdManData SharedPreferences. setAdCallNextTime loads init info on a worker thread, takes its
 * AbInterval in seconds and stores the current time plus that interval. checkAdCall later reads
 * the stored time on another worker thread and sends 1 or 0 to the caller's Handler. Both build
 * the key with buildAdId, so the same AdData values must be present on both calls.
 */
package ad.core.load;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import com.ellevio.man.data.AdData;

import ad.core.AdLog;
import ad.core.schedule.InitInfoRequester;

import app.ad.data.InitInfo;

import java.util.Calendar;

public class AdCallTimeStore {

    private String prefName = "AdManData";

    // 다음 호출 시간이 지났으면 1, 아니면 0을 핸들러로 전달
    public void checkAdCall(final Context context, final AdData adData, final Handler handler) {

        if (context == null || adData == null) {
            AdLog.debug("c is null & adData is null but checkAdCall go");
            // Missing input allows the call; this message is sent at once from the calling thread,
            // not from a worker.
            handler.sendEmptyMessage(1);
        } else {
            Thread checkCall = new Thread(new Runnable() {
                @Override
                public void run() {

                    int what = 0;
                    Calendar cal = Calendar.getInstance();
                    long currentTime = cal.getTimeInMillis();
                    // An ad id that was never stored reads as 0, so the first check always sends
                    // 1.
                    long checkTime = getAdCallNextTime(context, adData);

                    AdLog.debug("checkAdCall id : " + buildAdId(adData));
                    AdLog.debug("checkAdCall currentTime : " + currentTime);
                    AdLog.debug("checkAdCall checkTime : " + checkTime);

                    if (currentTime >= checkTime) {
                        AdLog.debug("checkAdCall go");
                        what = 1;
                    } else {
                        AdLog.debug("checkAdCall stop");
                    }

                    // The Handler delivers what on its own Looper thread, so the result arrives
                    // asynchronously.
                    handler.sendEmptyMessage(what);

                }
            });
            checkCall.start();
        }
    }

    public Long getAdCallNextTime(Context context, AdData adData) {

        SharedPreferences adSharePref = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);

        Long nextTime = Long.valueOf(0);


        if (adSharePref != null) {

            String id = buildAdId(adData);
            AdLog.debug("getAdCallNextTime id : " + id);
            nextTime = adSharePref.getLong(id, 0);
            AdLog.debug("getAdCallNextTime nextTime : " + nextTime);
        }
        return nextTime;
    }

    public String buildAdId(AdData adData) {
        // media + publisher is evaluated first and then added to section; what + does depends on
        // the getters' return types, and String.valueOf converts the result.
        return String.valueOf(adData.getSection() + (adData.getMedia() + adData.getPublisher()));
    }

    // 초기화 정보의 호출 간격(초)을 더해 다음 호출 시간을 저장
    public void setAdCallNextTime(final Context context, final AdData adData) {

        Thread setTime = new Thread(new Runnable() {
            @Override
            public void run() {

                long duration = 0;
                // The requester runs on this new thread, and initInfo is read right after
                // loadInitInfo returns.
                InitInfoRequester requester = new InitInfoRequester();

                requester.setup(context, adData);
                requester.loadInitInfo();

                try {
                    InitInfo info = requester.initInfo;
                    if (info != null && info.getAbInterval() != null && !"".equals(info.getAbInterval())) {
                        duration = Long.parseLong(info.getAbInterval());
                    }
                } catch (Exception e) {
                    AdLog.error("AdSharedManager setAdCallNextTime: " + e.toString());
                }

                SharedPreferences adSharePref = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
                if (adSharePref != null) {

                    SharedPreferences.Editor editor = adSharePref.edit();
                    if (editor != null) {
                        // Worked example: an interval of "30" at time T stores T + 30000, so
                        // checkAdCall sends 0 until 30 seconds have passed.
                        long nextTime = duration * 1000 + Calendar.getInstance().getTimeInMillis();
                        String id = buildAdId(adData);

                        AdLog.debug("setAdCallTime id : " + id);
                        AdLog.debug("setAdCallTime nextTime: " + nextTime);
                        editor.putLong(id, nextTime);
                        editor.commit();
                    }
                }

            }
        });

        setTime.start();

    }
}
