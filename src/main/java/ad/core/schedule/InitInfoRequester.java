/*
 * Keeps an ad SDK's init-info configuration fresh: it fetches it from the server, applies its
 * values to static settings of AdLog, AdWebView, AdTracker and PackageScheduler, saves the JSON
 * with a timestamp through AdInitInfoStore, and arms a Timer for the next fetch. startRequests
 * runs ScheduleRunnable on a new thread, which either fetches at once or waits out the rest of the
 * stored period. Every fetch is posted to the main looper and done by requestInitInfo. Each
 * response reschedules through scheduleRequest, so fetches chain until cancelSchedule runs or
 * scheduling is disabled, and setup must run before anything that uses the context or ad.
 */
package ad.core.schedule;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ellevio.common.network.request.RequestNTCommon;
import com.ellevio.man.data.AdData;

import ad.callback2.AdWebView;
import ad.core.AdTracker;
import ad.core.ApiConstants;
import ad.core.AdLog;
import ad.core.load.AdInitInfoStore;
import ad.core.load.AdRequestBuilder;
import ad.sdk.network.NetworkRequestTask;
import app.ad.data.InitInfo;
import app.ad.parse.InitInfoParser;
import app.ad.request.InitInfoRequest;
import app.ad.request.RequestListener;

import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

public class InitInfoRequester {
    /**
     * timer and scheduledTask hold the single pending fetch; only scheduleRequest and
     * cancelSchedule, both synchronized on this object, replace or clear them.
     */
    private Timer timer;
    private TimerTask scheduledTask;

    private NetworkRequestTask requestTask;


    /**
     * Counts requestInitInfo calls since ScheduleRunnable last reset it to zero; it is only
     * logged.
     */
    private int callCount = 0;
    private AdData ad = null;
    private Context context = null;
    /**
     * Every fetch is posted here, so requestInitInfo, and the Handler it creates for the network
     * task, run on the main looper.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Set true when ScheduleRunnable starts and cleared by cancelSchedule, which scheduleRequest
     * also calls, so it is false again once a timer has been armed; while true, startRequests
     * starts no new ScheduleRunnable.
     */
    private boolean isScheduled = false;

    /**
     * Last parsed init info, from loadInitInfo or a fetch; ScheduleRunnable uses whether it is
     * null to choose between an immediate fetch and a wait.
     */
    public InitInfo initInfo;

    public InitInfoRequester() {
    }

    /**
     * 관리를 위해 Application, Activity 의 Context 를 입력하십시오.
     */
    public void setup(Context context, AdData ad) {
        // Both are needed before startRequests or loadInitInfo: the context reaches
        // AdInitInfoStore and the request builder, and ad goes into every init request.
        this.context = context;
        this.ad = ad;
    }


    /**
     * @param onInitInfoComplete init info 정보 가져오기 api 를 호출하고 완료되면 실행되는 콜백
     */
    public void startRequests(boolean isSchedule, InitInfoCallback onInitInfoComplete) {
        // When false, scheduleRequest does nothing, so each response ends the chain and only one
        // fetch happens.
        isEnableSchedule = isSchedule;
        if (isSchedule) {
            AdLog.debug("# use isSchedule  ");
        } else {
            AdLog.debug("# don't use isSchedule  ");
            // Clearing the flag here means a non-scheduled call always starts a fresh
            // ScheduleRunnable.
            isScheduled = false;
        }

        if (!isScheduled) {
            new Thread(new ScheduleRunnable(this,onInitInfoComplete)).start();
        }

    }


    /**
     * 즉시 Init Info 정보 작업을 실행한다.
     */

    private void requestInitInfo(final InitInfoCallback init){
        callCount++;


        // A side thread only reads the stored request time and logs the gap; nothing it computes
        // is used by the request below.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final long beforeRequestTime = AdInitInfoStore.getInitInfoRequestTime(context);
                final long currentTime = Calendar.getInstance().getTimeInMillis();
                final long confGap = currentTime - beforeRequestTime;



                AdLog.debug("\n");
                AdLog.debug("###########################initinfo#######################");
                AdLog.debug("# config request Calendar.getInstance().getTimeInMillis() : " + Calendar.getInstance().getTimeInMillis());
                AdLog.debug("# config request System.currentTimeMillis() : " + System.currentTimeMillis());
                AdLog.debug("# config request beforeRequestTime : " + beforeRequestTime);
                AdLog.debug("# config request currentTime : " + currentTime);
                AdLog.debug("# config request confGap : " + confGap);
                // (confGap/60000)%60 is only the minute part: a gap of 3,900,000 ms is 65 minutes
                // and logs 5.
                AdLog.debug("# config request confGap(min) : " + (confGap/(1000L*60L))%60);
                AdLog.debug("##########################################################");
                AdLog.debug("\n");

            }
        }).start();


        AdRequestBuilder ab = new AdRequestBuilder(context, ad);
        RequestNTCommon request = null;
        // The message carries the ad object in obj and travels with the request to the listener.
        Message msg = new Message();
        msg.obj = ad;
        try {
            request = new InitInfoRequest(context, ab.getInitUrl(ApiConstants.ADVERTISING_ID, true), msg, ad);
            RequestListener rl = new RequestListener() {

                @Override
                public void onSuccess(Context context, RequestNTCommon request, Message msg) {
                    // This path does not read the response; it only fetches again in 60 seconds.
                    // The timer gets a null callback, so later timer-driven fetches notify nobody.
                    scheduleRequest(60*1000,null);
                    if(init!=null) init.onFinished();
                }

                @Override
                public void onError(Context context, RequestNTCommon.CONNECTION code, RequestNTCommon request, Message msg) {
                    // Parsed data is handled here when the code is NETWORK_SUCCESS; any other code
                    // retries after 60 seconds without touching the stored info.
                    if (code == RequestNTCommon.CONNECTION.NETWORK_SUCCESS) {
                        // The previous bridge version defaults to "0" when there is no earlier
                        // info or its version is empty.
                        String before_bridge_ver = "0";
                        if(initInfo!=null && initInfo.getBridgeVer()!=null && !"".equals(initInfo.getBridgeVer())){
                            before_bridge_ver = initInfo.getBridgeVer();
                        }

                        initInfo = (InitInfo) request.getData();
                        if(initInfo.getSdkUrl()!=null && !"".equals(initInfo.getSdkUrl())){
                        }

                        if(initInfo.getBridgeVer()!=null && !"".equals(initInfo.getBridgeVer())){ // bidge sdk가 변경시 webview가 리로딩 되도록 플레그 처리.
                            AdLog.error("adwebview : bridgever: "+before_bridge_ver );
                            AdLog.error("adwebview : getBridge_ver: "+initInfo.getBridgeVer());

                            // The refresh flag is "1" only when a non-empty new version differs
                            // from the previous one, e.g. default "0" against new "3" gives "1";
                            // the same version, or an empty new one, gives "0".
                            if(before_bridge_ver.equals(initInfo.getBridgeVer())){
                                AdInitInfoStore.setRefresh(getContext(),"0");
                            } else{
                                AdInitInfoStore.setRefresh(getContext(),"1");
                            }
                        }else{
                            AdInitInfoStore.setRefresh(getContext(),"0");
                        }

                        // confPeriod is treated as milliseconds, the unit timer.schedule uses; a
                        // value Long.valueOf cannot parse throws here, before anything is applied,
                        // saved or rescheduled.
                        long confPeriod = Long.valueOf(initInfo.getConfPeriod());

                        applyServerConfig();


                        // ScheduleRunnable later measures confGap against the timestamp saved here
                        // together with the JSON.
                        AdInitInfoStore.setInitInfo(getContext(), initInfo.getJson(), Calendar.getInstance().getTimeInMillis());

                        AdLog.debug("initinfo api NETWORK_SUCCESS");
                        scheduleRequest(confPeriod,null);

                    } else {
                        AdLog.debug("initinfo api error이므로 delaytime:  1000*60" + code);
                        scheduleRequest(1000 * 60, null);
                    }
                    if(init!=null) init.onFinished();
                }
            };

            request.setListener(rl);

            // new Handler() binds to the calling thread's looper, which is the main one because
            // requestInitInfo is only reached through mainHandler posts.
            requestTask = new NetworkRequestTask(context, new Handler(), false, false);

            // The show and hide callbacks are left empty, so nothing reacts to them for this
            // request.
            requestTask.setListener(new NetworkRequestTask.AdDisplayCallback() {
                @Override
                public void show() {

                }

                @Override
                public void hide() {

                }
            });

            AdLog.error(">>>>>>>>>>>>>>>>initinfo api go");
            requestTask.executeRequest(request);

        } catch (Exception e) {
            // A failure while building or starting the request is only logged: no retry is
            // scheduled and init is not called.
            AdLog.error("1request : " , e);
        }

        AdLog.debug("\n");
        AdLog.debug("###########################initinfo#######################");
        AdLog.debug("# initinfo api CALL");
        AdLog.debug("# initinfo call COUNT : " + callCount);
        AdLog.debug("##########################################################");
        AdLog.debug("\n");
    }

    /**
     * Each setting changes only when its field is non-null and non-empty; otherwise the current
     * static value stays. The browser value is checked only for null, so an empty string is
     * copied.
     */
    private void applyServerConfig(){
        if (initInfo.getSdkIsLog() != null && !"".equals(initInfo.getSdkIsLog())) {
            // Only the exact string "1" turns logging on; any other non-empty value turns it off,
            // and the same rule holds for pkgTargetUse below.
            if ("1".equals(initInfo.getSdkIsLog()))   {
                AdLog.loggingEnabled = true;
                AdLog.javascriptLoggingEnabled = true;
            } else {
                AdLog.loggingEnabled = false;
                AdLog.javascriptLoggingEnabled = false;
            }
        }

        if (initInfo.getResponseTime() != null && !"".equals(initInfo.getResponseTime())) {
            try {
                // A response time that is not an integer falls back to 3000.
                AdWebView.responseTime = Integer.valueOf(initInfo.getResponseTime());
            } catch (Exception e) {
                AdWebView.responseTime = 3000;
                AdLog.error("ScheduleRequestInitInfo.request : " , e);
            }
        }

        if (initInfo.getBrowserForLanding() != null) {
            AdTracker.tempBrowserInfo = initInfo.getBrowserForLanding();
            AdLog.debug("BrowserUtl.TEMP_BROWSERINFO : " + AdTracker.tempBrowserInfo);
        }

        if (initInfo.getPkgTargetUse() != null && !"".equals(initInfo.getPkgTargetUse())) {
            if ("1".equals(initInfo.getPkgTargetUse()))   {
                PackageScheduler.ScheduleConfig.enabled = true;
            } else {
                PackageScheduler.ScheduleConfig.enabled = false;
            }
        }

        if (initInfo.getPkgTargetPeriod() != null && !"".equals(initInfo.getPkgTargetPeriod())) {

            // The value is stored as parsed, with no unit conversion; a non-numeric value throws
            // NumberFormatException out of applyServerConfig to its caller.
            PackageScheduler.ScheduleConfig.periodMinutes =  Long.valueOf(initInfo.getPkgTargetPeriod());
        }
    }

    private boolean isEnableSchedule = true;

    /**
     * 지연되어 Init Info 작업을 실행한다.
     */
    private synchronized void scheduleRequest(long timeoutMilliSeconds, InitInfoCallback init) {
        // Arming always cancels first, so at most one timer is pending, and DelayedRequestTask
        // fires once after the delay.
        if(isEnableSchedule){
            cancelSchedule();

            timer = new Timer();
            scheduledTask = new DelayedRequestTask(this, init);
            timer.schedule(scheduledTask, timeoutMilliSeconds);
        }
    }


    /**
     * 저장된 init info 를 불러와 설정을 적용한다.
     */
    public void loadInitInfo(){

        try{
            // Only non-empty stored JSON is parsed. Calling this before startRequests gives
            // ScheduleRunnable a non-null initInfo, so it can wait out the stored period instead
            // of fetching at once; any exception from parsing or applyServerConfig is logged and
            // ends the load.
            if(!"".equals(AdInitInfoStore.getInitInfo(context))){
                InitInfoParser initinfoparser = new InitInfoParser();
                initinfoparser.parseInitInfo(AdInitInfoStore.getInitInfo(context));
                initInfo = (InitInfo) initinfoparser.getResult();
                AdLog.error("111InifInfoDataInifInfoData : " + initInfo.toString());
                applyServerConfig();
            }

        }catch(Exception e){
            AdLog.error("InifInfoData : " , e);
        }
    }



    public synchronized void cancelSchedule(){
        if(timer!=null){
            // cancel stops the timer thread and purge drops its cancelled tasks. The task is
            // cancelled on its own too, and both fields are nulled so the next scheduleRequest
            // builds a new Timer, since a cancelled Timer accepts no new tasks.
            timer.cancel();
            timer.purge();
        }
        if(scheduledTask!=null) scheduledTask.cancel();

        isScheduled = false;
        timer = null;
        scheduledTask = null;

        AdLog.debug("ScheduleRequestInitInfo cancel");
    }

    //################################################################################
    // Gets and Sets
    //################################################################################

    Context getContext() {
        return context;
    }

    Handler getMainHandler() {
        return mainHandler;
    }

    //################################################################################
    // Interfaces
    //################################################################################

    public interface InitInfoCallback{
        void onFinished();
    }


    //################################################################################
    // Classes
    //################################################################################

    // 다음 요청을 지연시키는 쓰레드
    public class ScheduleRunnable implements Runnable{
        private final InitInfoRequester requester;
        private final InitInfoCallback callback;

        ScheduleRunnable(InitInfoRequester requester, InitInfoCallback callback){
            this.requester = requester;
            this.callback = callback;
        }

        @Override
        public void run()  {
            requester.callCount=0;

            // Marks scheduling as in progress before deciding, which blocks further startRequests
            // calls until cancelSchedule runs.
            isScheduled = true;

            if (requester.initInfo != null) {

                final long beforeRequestTime = AdInitInfoStore.getInitInfoRequestTime(getContext());
                final long currentTime = Calendar.getInstance().getTimeInMillis();
                final long confGap = currentTime - beforeRequestTime;
                final long confPeriod = Long.valueOf(requester.initInfo.getConfPeriod());
                // Worked case: confPeriod 600,000 and confGap 200,000 give gap -400,000, so the
                // fetch waits delay = 600,000 - 200,000 = 400,000 ms. A gap of 0 or more means the
                // period has passed, and the fetch is posted now.
                final long gap = confGap - confPeriod;

                AdLog.debug("\n");
                AdLog.debug("###########################initinfo#######################");
                AdLog.debug("# config schedule Calendar.getInstance().getTimeInMillis() : " + Calendar.getInstance().getTimeInMillis());
                AdLog.debug("# config schedule System.currentTimeMillis() : " + System.currentTimeMillis());
                AdLog.debug("# config schedule beforeRequestTime : " + beforeRequestTime);
                AdLog.debug("# config schedule currentTime : " + currentTime);
                AdLog.debug("# config schedule confGap : " + confGap);
                AdLog.debug("# config schedule confGap(min) : " + (confGap/(1000L*60L))%60);
                AdLog.debug("# config schedule confPeriod : " + confPeriod);
                AdLog.debug("# config schedule gap" + gap);
                AdLog.debug("##########################################################");
                AdLog.debug("\n");

                if (gap < 0) {
                    long delay = confPeriod - confGap;
                    AdLog.debug("ScheduleRequestInitInfo : 호출 없이 다음 시간차이로 예약 : " + delay);
                    AdLog.debug("# config schedule gap(min) : " + (delay/(1000L*60L))%60);
                    // The caller's callback rides on this timer, so it is notified after the
                    // delayed fetch.
                    scheduleRequest(delay,callback);
                } else {
                    AdLog.debug("ScheduleRequestInitInfo : 시간이 지났으므로 우선 호출");
                    getMainHandler().post(new ScheduleCallbackRunnable(this));
                }
            } else {
                AdLog.debug("ScheduleRequestInitInfo : 호출 된 이력이 없어 바로 호출");
                // With no init info in memory, the fetch is posted at once.
                getMainHandler().post(new ImmediateCallbackRunnable(this));

            }
        }
    }

    /**
     * ScheduleCallbackRunnable and ImmediateCallbackRunnable both run requestInitInfo with the
     * ScheduleRunnable's callback; only the branch that posts them differs.
     */
    public class ScheduleCallbackRunnable implements Runnable {
        private final ScheduleRunnable scheduleRunnable;

        ScheduleCallbackRunnable(ScheduleRunnable scheduleRunnable){
            this.scheduleRunnable = scheduleRunnable;

        }

        @Override
        public void run() {
            scheduleRunnable.requester.requestInitInfo(scheduleRunnable.callback);

        }
    }

    public class ImmediateCallbackRunnable implements Runnable {
        private final ScheduleRunnable scheduleRunnable;

        ImmediateCallbackRunnable(ScheduleRunnable scheduleRunnable){
            this.scheduleRunnable = scheduleRunnable;

        }

        @Override
        public void run() {
            scheduleRunnable.requester.requestInitInfo(scheduleRunnable.callback);

        }
    }

    /**
     * Runs on the Timer's own thread and only posts, so the fetch itself happens on the main
     * looper.
     */
    public class DelayedRequestTask extends TimerTask {
        private final InitInfoRequester requester;
        private final InitInfoCallback callback;

        DelayedRequestTask(InitInfoRequester requester, InitInfoCallback callback) {
            this.requester = requester;
            this.callback = callback;
        }

        @Override
        public void run() {
            requester.getMainHandler().post(new DelayedCallbackRunnable(this));
        }
    }

    /**
     * Completes the delayed hop by running requestInitInfo with the callback captured when the
     * timer was armed, which is null for reschedules made from a response.
     */
    public class DelayedCallbackRunnable implements Runnable {
        private final DelayedRequestTask delayedTask;

        DelayedCallbackRunnable(DelayedRequestTask delayedTask) {
            this.delayedTask = delayedTask;
        }

        @Override
        public void run() {
            delayedTask.requester.requestInitInfo(delayedTask.callback);

        }
    }

}
