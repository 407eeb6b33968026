/*
 * Hosts a web-view ad inside a RelativeLayout and runs its request lifecycle. The caller first
 * hands over ad data and a listener through setupAd, then calls checkAndRequestAd. That method
 * checks context, ad data, background state, validity and connectivity, then asks AdCallTimeStore
 * whether a call may go out. On success it queues a fresh AdWebView on the main thread, fetches
 * the advertising ID, restarts the init-info and package schedulers and loads the built parameters
 * into the web view. Each failed gate is posted to the listener on the main looper through
 * fireAdFailure, while the impression and scroll trackers toggle the web view's visible flag
 * through the shared scrollState; destroyInternal tears all of this down again.
 */
package ad.banner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.ellevio.man.data.AdData;

import ad.api.AdEventListener;
import ad.api.AdReporter;
import ad.adid.AdIdListener;
import ad.adid.AdIdTask;
import ad.adid.AdIdProvider.AdConfigResult;
import ad.core.AdLog;
import ad.core.AdUtils;
import ad.core.ApiConstants;
import ad.core.DeviceUtil;
import ad.core.ImpressionTracker;
import ad.core.ScrollVisibilityChecker;
import ad.callback2.AdWebView;
import ad.core.load.AdCallTimeStore;
import ad.core.load.AdRequestBuilder;
import ad.core.load.LocationHelper;
import ad.core.schedule.InitInfoRequester;
import ad.core.schedule.PackageScheduler;
import common.util.text.builder.TextBuilder;

/**
 * A RelativeLayout subclass, so it can be placed in a layout or added through attachToView, and
 * the ad web view becomes its only child.
 */
public class AdBannerView extends RelativeLayout {

    /**
     * Replaced by createWebView after each allowed call and set to null by destroyInternal, so
     * callbacks check it for null before use.
     */
    private AdWebView webView = null;
    /**
     * Stored only when the constructor gets a non-null context; if it stays null,
     * checkAndRequestAd reports "Context is null" and setupAd skips building the request builder.
     */
    private Context context = null;
    /**
     * Set by setupAd; nearly every path reads it, and the request path reports an error instead of
     * running when it is null.
     */
    private AdData adData;
    /**
     * Built in setupAd once a context exists; requestAd and sendWebParam use it to produce the
     * "base" and "ssp" parameter strings.
     */
    private AdRequestBuilder requestBuilder = null;
    private AdEventListener eventListener;
    /**
     * Recreated on each allowed request after the previous instance's schedule is cancelled, and
     * nulled in destroyInternal.
     */
    private InitInfoRequester initInfoRequester;
    /**
     * Lifecycle matches initInfoRequester: cancelled, replaced per allowed request, nulled on
     * destroy.
     */
    private PackageScheduler packageScheduler;
    /**
     * Created only when the ad data's location permission flag is "1"; stopped before each
     * replacement and on destroy.
     */
    private LocationHelper locationHelper;
    /**
     * Exists only between startViewability with a positive time and the next stopViewability,
     * impression or destroy.
     */
    private ImpressionTracker viewabilityTracker;
    /**
     * Exists only while scroll checking is switched on through setMraidMode(true).
     */
    private ScrollVisibilityChecker mraidScrollTracker;

    /**
     * Reset to false before every allowed request and passed to both schedulers when they start.
     */
    private boolean requestActive = false;
    /**
     * Stops attachToView from adding this view a second time; destroyInternal clears it so the
     * view can be attached again.
     */
    private boolean addedToGroup = false;


    /**
     * Bound to the main looper in the constructor, so listener callbacks and web view creation
     * always run on the UI thread.
     */
    private Handler mainHandler = null;

    /**
     * Used for the background check only when the ad's api mode is "2", "3" or "4"; other modes
     * force "1" in checkAndRequestAd.
     */
    private String adTypeKey = "1";


    /**
     * Last built parameter strings, rebuilt by requestAd and sendWebParam.
     */
    private String baseParam = "";
    private String sspParam = "";

    /**
     * -1 means not yet known, 0 hidden, 1 visible; trackers call setVisible only when this
     * changes, and each request or destroy resets it to -1 so the next event always applies.
     */
    private int scrollState = -1;

    public boolean enabled = false;

    private boolean viewabilityEnabled = false;


    /**
     * Filled on the main thread by preloadWebView.
     */
    private static WebView sharedWebView;

    /**
     * Stores the given instance in the static field and returns that same instance.
     */
    public static WebView setSharedWebView(WebView webView){
        sharedWebView = webView;
        return sharedWebView;
    }

    public AdBannerView(Context context) {
        this(context, null);
    }

    public AdBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The main-looper handler is always created here, even if context is null.
     */
    public AdBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (context != null) {
            this.context = context;
        } else {
            Log.e("MZ_", "AdManView Context is null");
        }
        this.adTypeKey = "1";
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Takes effect on the next checkAndRequestAd, and only for api modes "2", "3" and "4";
     * onDestroy also logs this raw value.
     */
    public void setAdTypeKey(String adTypeKey) {
        this.adTypeKey = adTypeKey;
    }


    /**
     * Always discards any existing scroll tracker first, so passing false just turns scroll
     * checking off. Passing true builds a new checker whose callbacks hide or show the web view
     * and forward the scroll percent.
     */
    public void setMraidMode(final boolean isMraid){
        stopMraidScroll();
        if(isMraid) {
            this.mraidScrollTracker = new ScrollVisibilityChecker(this.context);
            this.mraidScrollTracker.setListener(new ScrollVisibilityChecker.ScrollListener() {
                @Override
                public void onScrollTop() {
                    AdLog.debug("AdManView : mraidScrollcheck hide");
                    if(AdBannerView.this.webView != null){
                        // Only a real change to hidden reaches the web view; repeated top events
                        // while scrollState is already 0 do nothing.
                        if(AdBannerView.this.scrollState != 0){
                            AdBannerView.this.scrollState = 0;
                            AdBannerView.this.webView.setVisible(false);
                        }
                    }else{
                        AdLog.error("MraidScrollListener : hide mzWebview is null");
                    }
                }
                @Override
                public void onVisibleChanged(int screen) {
                    AdLog.debug("AdManView : mraidScrollcheck visible");
                    if(AdBannerView.this.webView != null){
                        // Mirrors the hide branch: setVisible(true) is sent only when the state
                        // moves to 1.
                        if(AdBannerView.this.scrollState != 1){
                            AdBannerView.this.scrollState = 1;
                            AdBannerView.this.webView.setVisible(true);
                        }
                    }else{
                        AdLog.error("MraidScrollListener : visible mzWebview is null");
                    }
                }

                @Override
                public void onPercentChanged(int percent) {
                    if(AdBannerView.this.webView != null){
                        // The percent is forwarded on every callback, with no change check.
                        AdBannerView.this.webView.setScrollPercent(percent);
                    }else{
                        AdLog.error("MraidScrollListener : percent mzWebview is null");
                    }
                }
            });
            // Checking runs against this container, not against the web view itself.
            this.mraidScrollTracker.startScrollCheck(this);
        }else{
            AdLog.error("MraidScrollListener : isMraid is " + isMraid);
        }
    }
    /**
     * Replaces any existing impression tracker. A positive time creates one and starts watching at
     * once, while zero or a negative time leaves impression tracking off. The scroll tracker is
     * then set up or removed from the same flag, so startViewability(0, true) gives scroll-driven
     * visibility with no impression tracker.
     */
    public void startViewability(int viewability_time, final boolean viewability){
        this.stopViewability();
        AdLog.debug("AdManView : va viewability_time : " + viewability_time);
        this.viewabilityEnabled = viewability;
        if(viewability_time > 0){

            this.viewabilityTracker = new ImpressionTracker(this.context);
            this.viewabilityTracker.setImpressionCheckTime(viewability_time);
            this.viewabilityTracker.setListener(new ImpressionTracker.ImpressionListener() {
                @Override
                public void onHide() {
                    AdLog.debug("AdManView : va hide");
                    if(AdBannerView.this.webView != null){
                        // With the flag false the tracker still counts toward an impression but
                        // never changes the web view's visible state.
                        if(viewability){
                            if(AdBannerView.this.scrollState != 0){
                                AdBannerView.this.scrollState = 0;
                                AdBannerView.this.webView.setVisible(false);
                            }
                        }
                    }else{
                        AdLog.error("viewability : hide mzWebview is null");
                    }
                }

                @Override
                public void onVisiblePercent(int percent) {
                    AdLog.debug("AdManView : va visible");
                    if(AdBannerView.this.webView != null){
                        if(viewability){
                            if(AdBannerView.this.scrollState != 1){
                                AdBannerView.this.scrollState = 1;
                                AdBannerView.this.webView.setVisible(true);
                            }
                        }
                    }else{
                        AdLog.error("viewability : visible mzWebview is null");
                    }
                }

                @Override
                public void onImpression() {
                    AdLog.debug("AdManView : va impression");
                    // The tracker is torn down before the web view is notified; tracking needs
                    // another startViewability call to run again.
                    AdBannerView.this.stopViewability();
                    if(AdBannerView.this.webView != null){
                        AdBannerView.this.webView.notifyImpression();
                    }
                }

            });
            this.requestViewability(); //세팅된 시간으로 뷰어빌리티 시작
        }


        // Both trackers write the same scrollState, so their hide and show events can override
        // each other.
        this.setMraidMode(viewability);

    }

    /**
     * Starts or re-triggers whichever trackers exist; with neither, as before startViewability or
     * after destroyInternal, it only logs.
     */
    public void requestViewability(){
        AdLog.debug("AdManView : reqeustViewability");
        if(this.viewabilityTracker != null){
            AdLog.debug("AdManView : Viewability reqeustViewability");
            this.viewabilityTracker.watchView(this);
        }

        //mraid
        if(this.mraidScrollTracker != null){
            this.mraidScrollTracker.visibleCheck();
        }
    }

    /**
     * Posts the event to the listener on the main looper. Without a listener or handler the event
     * is dropped and only logged. When adData is null, a fixed string is sent in place of the ad
     * id.
     */
    private void fireAdEvent(final Object adView, final AdData adData, final String type, final String status, final String jsonDataString) {
        AdLog.debug("onAdEvent type " + type + " status " + status + " jsonDataString " + jsonDataString);
        String errorStr = "";

        if (this.mainHandler != null) {
            if (this.eventListener != null) {
                AdBannerView.this.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The listener field is read when the runnable runs, not when it is
                        // posted.
                        AdBannerView.this.eventListener.onAdEvent(adView, adData != null ? adData.getId() : "mezzobanner", type, status, jsonDataString);
                    }
                });
                return;
            } else {
                AdLog.debug("AdManView : adListener미적용");
                errorStr = "AdManView  adListener미적용";
            }
        } else {
            AdLog.debug("AdManView : eventHandler is null");
            errorStr = "AdManView  eventHandler is null";
        }

        AdLog.verboseWhenDisabled(errorStr);
    }

    /**
     * Same delivery rules as fireAdEvent, but calls onAdFail; callers pass a type, a status code
     * and detail text in that order.
     */
    private void fireAdFailure(final Object adView, final AdData adData, final String type, final String status, final String jsonDataString) {
        AdLog.warn("AdManView mAdFailCode : type " + type);
        AdLog.warn("AdManView mAdFailCode : status " + status);
        AdLog.warn("AdManView mAdFailCode : jsonDataString " + jsonDataString);
        String errorStr = "";

        if (this.mainHandler != null) {
            if (this.eventListener != null) {
                AdBannerView.this.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        AdBannerView.this.eventListener.onAdFail(adView, adData != null ? adData.getId() : "mezzobanner", type, status, jsonDataString);
                    }
                });
                return;
            } else {
                errorStr = "AdManView : adListener미적용";
                AdLog.warn(errorStr);
            }
        } else {
            errorStr = "AdManView : eventHandler is null";
            AdLog.warn(errorStr);
        }

        AdLog.verboseWhenDisabled(errorStr);
    }

    /**
     * 비동기 요청 & 초기화 함수들.
     */

    @SuppressLint("MissingPermission")
    public void checkAndRequestAd(final Handler handler) {
        // Runs a chain of gates, and each failure is reported once through fireAdFailure. A null
        // context or null adData gives "error" with "499", background gives "app_lifecycle_back"
        // with "5000", invalid ad data gives "device_setting_error" with "2000", offline gives
        // "devicenetworkerror" with "1000", and a refused call gives "device_ad_interval" with
        // "3000". Only the allowed path continues, asynchronously.
        String errorStr = "";
        String error = "";
        // This local shadows the field. For example, field "0" with api mode "1" logs a warning
        // and uses "1", while api mode "3" passes "0" through.
        String adTypeKey = "1";
        AdLog.error("AdManView request");
        // Cleared so the first tracker event after this request always updates the web view.
        this.scrollState = -1;

        try {
            if (this.context != null) {

                if(this.adData != null)
                {
                    if ("1".equals(this.adData.getApiMode())) {
                        if ("0".equals(this.adTypeKey)) {
                            Log.v("MZ_", "API_BANNER cannot disable background check.");
                        }
                        adTypeKey = "1";
                    } else if ("2".equals(this.adData.getApiMode()) || "3".equals(this.adData.getApiMode()) || "4".equals(this.adData.getApiMode())) {
                        adTypeKey = this.adTypeKey;
                    } else {
                        adTypeKey = "1";
                    }
                }

                if(this.adData != null)
                {
                    // For api mode "2" the request is logged only when isInLayout is "1"; every
                    // other mode always logs it.
                    if ("2".equals(this.adData.getApiMode()))
                    {
                        if("2".equals(this.adData.getApiMode()) && "1".equals(this.adData.getIsInLayout()))
                        {
                            AdReporter.logAdRequest(this.context, "AdManView call request", this.adData, adTypeKey);
                        }
                    }
                    else
                    {
                        AdReporter.logAdRequest(this.context, "AdManView call request", this.adData, adTypeKey);
                    }

                    // The background check uses the key chosen above, not the raw field.
                    boolean isBg = AdUtils.isAppInBackground(this.context, adTypeKey);
                    AdLog.error("AdManView 화면 켜짐상태");

                    if(!isBg)
                    {

                        AdLog.error("AdManView app foreground");
                        if (this.adData.isValid()) {
                            "1".equals(this.adData.getApiMode());

                            this.requestActive = false;

                            if("2".equals(this.adData.getApiMode()))
                            {

                                if("2".equals(this.adData.getApiMode()) && "1".equals(this.adData.getIsInLayout()))
                                {
                                    this.clearPendingState();
                                }
                            }
                            else
                            {
                                this.clearPendingState();
                            }

                            AdLog.debug("isonline : " + AdUtils.isOnline(this.context));
                            // Connectivity is checked only after the foreground and validity gates
                            // have passed.
                            if (AdUtils.isOnline(this.context)) {

                                try {
                                    AdCallTimeStore adStore = new AdCallTimeStore();
                                    // new Handler() binds to the calling thread's looper, so this
                                    // method must run on a looper thread; otherwise the
                                    // constructor throws and the catch below reports "error" with
                                    // "499".
                                    adStore.checkAdCall(this.context, this.adData, new Handler() {
                                        @Override
                                        public void handleMessage(Message msg) {
                                            super.handleMessage(msg);
                                            boolean isSuccess = false; //기본적으로 실패로 처리한다.

                                            // Only what == 1 counts as allowed; any other message
                                            // value is treated as a refused call.
                                            switch (msg.what) {
                                                case 1:
                                                    isSuccess = true;
                                                    break;

                                                default:
                                                    isSuccess = false;
                                                    break;

                                            }

                                            AdLog.debug("isSuccess :::::::::::::::    " + msg.what);

                                            // AdCall 요청됨.
                                            if (isSuccess == true) {
                                                // Queues replacement of the web view on the main
                                                // thread, then fetches the advertising ID; the rest
                                                // of the setup runs in the ID callback.
                                                AdBannerView.this.createWebView();

                                                AdIdTask task = new AdIdTask(AdBannerView.this.context, new AdIdListener() {
                                                    @Override
                                                    public void onAdIdReady(AdConfigResult result) {
                                                        if(result != null){
                                                            // A null result keeps whatever advertising ID was
                                                            // stored globally before.
                                                            ApiConstants.ADVERTISING_ID = result.getAdId();
                                                        }

                                                        // The old helpers are cancelled before new ones are
                                                        // created, so earlier schedules do not keep running
                                                        // next to the new ones.
                                                        if (AdBannerView.this.initInfoRequester != null) {
                                                            AdBannerView.this.initInfoRequester.cancelSchedule();
                                                        }
                                                        if (AdBannerView.this.packageScheduler != null) {
                                                            AdBannerView.this.packageScheduler.cancelSchedule();
                                                        }
                                                        if (AdBannerView.this.locationHelper != null) {
                                                            AdBannerView.this.locationHelper.stopLocationUpdates();
                                                        }

                                                        // If the flag is not "1", the previous helper
                                                        // reference stays stopped, and requestAd only calls
                                                        // it under the same flag.
                                                        if ("1".equals(AdBannerView.this.adData.getLocationPermission())) {
                                                            AdBannerView.this.locationHelper = new LocationHelper();
                                                        }

                                                        AdBannerView.this.initInfoRequester = new InitInfoRequester();
                                                        AdBannerView.this.packageScheduler = new PackageScheduler();

                                                        // Each helper is set up with context and ad data
                                                        // before its load or request call, in the order this
                                                        // block uses.
                                                        AdBannerView.this.initInfoRequester.setup(AdBannerView.this.context, AdBannerView.this.adData);
                                                        AdBannerView.this.initInfoRequester.loadInitInfo();

                                                        AdBannerView.this.packageScheduler.init(AdBannerView.this.context, AdBannerView.this.adData);
                                                        AdBannerView.this.packageScheduler.requestPackageData();

                                                        // Only when init info is already present does a
                                                        // non-empty pkgTargetUse set the static schedule
                                                        // flag: "1" gives true, any other non-empty value
                                                        // false, and null or empty leaves it as it was.
                                                        if (AdBannerView.this.initInfoRequester.initInfo != null) {
                                                            AdLog.debug("Conf isn't null, request banner");
                                                            if (AdBannerView.this.initInfoRequester.initInfo.getPkgTargetUse() != null && !"".equals(AdBannerView.this.initInfoRequester.initInfo.getPkgTargetUse())) {
                                                                PackageScheduler.ScheduleConfig.enabled = "1".equals(AdBannerView.this.initInfoRequester.initInfo.getPkgTargetUse());
                                                            }
                                                        }

                                                        AdBannerView.this.initInfoRequester.startRequests(AdBannerView.this.requestActive, new InitInfoRequester.InitInfoCallback() {
                                                            @Override
                                                            public void onFinished() {
                                                                AdLog.debug(TextBuilder.start("Conf schedule OnSchedule").append(PackageScheduler.ScheduleConfig.enabled).toString());
                                                            }
                                                        });

                                                        // When the package schedule completes, fresh
                                                        // parameters are pushed into the web view through
                                                        // sendWebParam.
                                                        AdBannerView.this.packageScheduler.enableSchedule(AdBannerView.this.requestActive, new PackageScheduler.ScheduleCallback() {
                                                            @Override
                                                            public void onComplete() {
                                                                AdLog.debug("Package schedule OnSchedule");
                                                                AdBannerView.this.sendWebParam();
                                                            }
                                                        });

                                                        // The ad is loaded only if a web view exists at this
                                                        // point; otherwise the listener gets "error" with
                                                        // "499".
                                                        if (AdBannerView.this.webView != null) {
                                                            AdBannerView.this.requestAd();
                                                        } else {

                                                            String errorStr = "webview is null";
                                                            String errorTypeStr = "error";
                                                            String errorCodeStr = "499";
                                                            AdBannerView.this.fireAdFailure(AdBannerView.this, AdBannerView.this.adData, errorTypeStr, errorCodeStr, errorStr);
                                                            AdLog.error("adSharedManager.checkAdCall : webview is null");

                                                        }
                                                    }
                                                });
                                                task.start();

                                            } else {
                                                // Reached when AdCallTimeStore answers with any
                                                // value other than 1.
                                                String errorStr = "device_ad_interval";
                                                String errorTypeStr = "3000";
                                                AdBannerView.this.fireAdFailure(AdBannerView.this, AdBannerView.this.adData, errorStr, errorTypeStr, "");
                                            }
                                        }
                                    });
                                } catch (Exception e) {
                                    // Covers failures while starting the call check; its "error"
                                    // and "499" report carries the stack trace as detail.
                                    error = Log.getStackTraceString(e);
                                    errorStr = "error";
                                    String errorTypeStr = "499";
                                    this.fireAdFailure(this, this.adData, errorStr, errorTypeStr, error);
                                    AdLog.error("adSharedManager.checkAdCall : " + error);
                                }

                            } else {
                                errorStr = "devicenetworkerror";
                                String errorTypeStr = "1000";
                                this.fireAdFailure(this, this.adData, errorStr, errorTypeStr, error);
                            }
                        }
                        else {
                            errorStr = "device_setting_error";
                            String errorTypeStr = "2000";
                            this.fireAdFailure(this, this.adData, errorStr, errorTypeStr, error);
                        }
                    }
                    else
                    {
                        AdLog.debug("AdManView app background");
                        errorStr = "app_lifecycle_back";
                        String errorTypeStr = "5000";
                        this.fireAdFailure(this, this.adData, errorStr, errorTypeStr, error);

                    }
                }
                else
                {
                    errorStr = "adData is null";
                    String errorTypeStr = "error";
                    String errorCodeStr = "499";
                    this.fireAdFailure(this, this.adData, errorTypeStr, errorCodeStr, errorStr);
                }

            } else {
                errorStr = "Context is null";
                String errorTypeStr = "error";
                String errorCodeStr = "499";
                this.fireAdFailure(this, this.adData, errorTypeStr, errorCodeStr, errorStr);
            }

        } catch (Exception e) {
            // Outer catch for the whole gate chain; it reports the stack trace to the listener and
            // logs it.
            error = Log.getStackTraceString(e);
            String errorTypeStr = "error";
            String errorCodeStr = "499";
            this.fireAdFailure(this, this.adData, errorTypeStr, errorCodeStr, error);
            TextBuilder.logError(e,TextBuilder.start( "adSharedManager.checkAdCall : "));
        }
    }

    /**
     * Acts only for api mode "1" while a web view exists. It rebuilds both parameter strings with
     * the current advertising ID and hands them to the web view. Failures while building or
     * setting are logged and swallowed.
     */
    public void sendWebParam() {
        if ("1".equals(this.adData.getApiMode()) && this.webView != null) {

            try {
                this.baseParam = this.requestBuilder.requestAd(ApiConstants.ADVERTISING_ID, "base", true);
                this.sspParam = this.requestBuilder.requestAd(ApiConstants.ADVERTISING_ID, "ssp", true);

                this.webView.setParams(this.baseParam, this.sspParam);
            } catch (Exception e) {
                TextBuilder.logError(e,TextBuilder.start("sendWebParam : " ));
            }
        }
    }

    /**
     * Stores the ad and listener even when context is null. With a context, it recomputes the ad
     * area for ads whose isInLayout is "0" and api mode is "2", then creates the request builder.
     */
    public void setupAd(AdData ad, AdEventListener listener) {
        try {
            this.adData = ad;
            this.eventListener = listener;

            if (this.context == null) {
                Log.e("MZ_", "Context is null");
            } else {
                int minWidth;
                if ("0".equals(ad.getIsInLayout())) {
                    float deviceWidth = DeviceUtil.getDeviceWidth(this.context);
                    float deviceHeight = DeviceUtil.getDeviceHeight(this.context);
                    int width;
                    int height;


                    AdLog.debug(ad.toString());
                    AdLog.debug("device width : " + deviceWidth);
                    AdLog.debug("device height : " + deviceHeight);

                    if ("2".equals(ad.getApiMode()))
                    {
                        AdLog.debug("전면광고는 내부적으로 다시 계산한다. ");
                        if("1".equals(ad.getIsPopup()))
                        {
                            // In popup mode the width comes from findLargestMultiple with 160, and
                            // the height is 1.5 times that width.
                            minWidth = 160;
                            int minHeight = 240;
                            width = AdUtils.findLargestMultiple(minWidth, deviceWidth);
                            height = (int) ((double) width * 1.5D);
                            // If that height does not fit, the height is taken from
                            // findLargestMultiple with 240 and the width becomes height / 1.5. If
                            // that call returned 240, the width would be 160.
                            if (deviceHeight < (float) height) {
                                height = AdUtils.findLargestMultiple(minHeight, deviceHeight);
                                width = (int) ((double) height / 1.5D);
                            }
                        }
                        else
                        {
                            // Non-popup uses the full screen unless the screen is shorter than 1.5
                            // times its width. For example, 1080x1920 has a ratio of about 1.78
                            // and keeps width 1080, while 1600x1200 has 0.75 and gets width 800
                            // with height 1200.
                            width = (int)deviceWidth;

                            if((deviceHeight/deviceWidth) < 1.5f)
                            {
                                width = (int)(deviceHeight / 1.5);
                            }

                            height = (int)deviceHeight;
                        }

                        AdLog.debug("inter width : " + width);
                        AdLog.debug("inter height : " + height);
                        // The computed size is written back into the ad data before the request
                        // builder is made from it.
                        ad.setAdAreaWidth(width);
                        ad.setAdAreaHeight(height);

                    }

                }

                AdLog.debug(ad.toString());

                this.requestBuilder = new AdRequestBuilder(this.context, ad);

            }
        } catch (Exception e) {
            // Any failure is logged only; requestBuilder may then stay unset, and later builds
            // fail inside their own catch blocks.
            TextBuilder.logError(e, TextBuilder.start("adSharedManager.checkAdCall : "));
        }
    }

    private void clearPendingState()
    {
    }

    /**
     * On every focus change both trackers are reset, enabled only while the window has focus, and
     * re-checked at once.
     */
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        AdLog.error("onWindowFocusChanged" + " hasWindowFocus : " + hasWindowFocus);
        if (this.viewabilityTracker != null) {
            this.viewabilityTracker.resetStatus();
            this.viewabilityTracker.setCheckEnabled(hasWindowFocus);
            this.viewabilityTracker.checkVisibility();
        }

        //mraid
        if (this.mraidScrollTracker != null) {
            this.mraidScrollTracker.resetStatus();
            this.mraidScrollTracker.setEnabled(hasWindowFocus);
            this.mraidScrollTracker.checkVisibility();
        }
    }


    /**
     * Called only after checkAndRequestAd has confirmed a web view exists. Exceptions are logged
     * but not reported to the listener.
     */
    private void requestAd() {
        try {

            if ("1".equals(adData.getLocationPermission())) {
                // Runs only when the location flag is "1", the same condition under which the
                // helper was created.
                locationHelper.requestLocation(context, new LocationHelper.PermissionListener() {
                    @Override
                    public void onPermissionDenied() {
                        AdLog.verboseWhenDisabled("AdManView onPermissionSetting");
                        // A denied permission is passed to the listener as onImpression for this
                        // ad's id.
                        eventListener.onImpression(AdBannerView.this, adData.getId());
                    }
                });
            }

            this.baseParam = this.requestBuilder.requestAd(ApiConstants.ADVERTISING_ID, "base", true);
            this.sspParam = this.requestBuilder.requestAd(ApiConstants.ADVERTISING_ID, "ssp", true);

            // The main handler goes to the web view along with both parameter strings and the
            // current advertising ID.
            this.webView.loadAdRequest(this.baseParam, this.sspParam, this.adData, ApiConstants.ADVERTISING_ID, mainHandler);

        } catch (Exception e){
            TextBuilder.logError(e,TextBuilder.start("AdManview requestAD: ") );

        }

    }


    private void releaseResources(){
    }

    /**
     * Posted to the main thread because Android views must be created and attached there. The old
     * web view is removed and destroyed first, so the container never holds two of them. Failures
     * are reported as "error" with "499".
     */
    private void createWebView() {
        String errorTypeStr = "createWebView";
        AdLog.debug(errorTypeStr);

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (webView != null) {
                        // The old view is detached before being destroyed.
                        removeView(webView.getView());
                        webView.destroy();
                    }
                    webView = new AdWebView(context, adData);
                    // The web view gets this container and the listener before it is added as a
                    // child.
                    webView.init(AdBannerView.this, eventListener);
                    addView(webView.getView());

                } catch (Exception e) {
                    String error = Log.getStackTraceString(e);
                    fireAdFailure(AdBannerView.this, AdBannerView.this.adData, "error", "499", error);
                    TextBuilder.logError(e, new StringBuilder().append("createWebView : "));
                }
            }
        });
    }

    /**
     * The worker thread only posts to the main looper, because a WebView must be constructed on
     * the main thread. The result is stored in the static field.
     */
    public static void preloadWebView(final Context applicationContext, Handler h) {

        AdLog.debug("webview");
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {

                        setSharedWebView(new WebView(applicationContext));

                    }
                });
            }
        });
        t.start();

    }

    @Override
    public void onDetachedFromWindow() {
        AdLog.verboseWhenDisabled("banner : onDetachedFromWindow");
        AdLog.debug("banner : onDetachedFromWindow");
        destroyInternal("onDetachedFromWindow()");
        fireAdEvent(this, adData, "destroy", "destroy", "");
        super.onDetachedFromWindow();

    }

    /**
     * Resets scroll state, stops both trackers, cancels the schedulers and location updates,
     * destroys the web view, then drops every reference and removes all children. Each step is
     * null-checked, so a second call, such as onDestroy followed by detachment, only logs and
     * clears again.
     */
    public void destroyInternal(String source){
        AdLog.verboseWhenDisabled("AdManView destroy -> " + source);
        AdLog.debug("AdManView destroy -> " + source);

        scrollState = -1;
        stopViewability();
        stopMraidScroll();
        releaseResources();

        if (initInfoRequester != null) {
            initInfoRequester.cancelSchedule();
        }
        if (packageScheduler != null) {
            packageScheduler.cancelSchedule();
        }
        if (locationHelper != null) {
            locationHelper.stopLocationUpdates();
        }


        if (this.webView != null) {
            this.webView.destroy();
        }

        initInfoRequester = null;
        packageScheduler = null;
        locationHelper = null;

        // Cleared so attachToView can add this view again after teardown.
        addedToGroup = false;
        this.removeAllViews();
        this.webView = null;
    }

    public void onDestroy() { //광고 호출 중지
        // The log uses the raw adTypeKey field, not the mode-resolved key used for requests.
        AdReporter.logAdRequest(this.context, "AdManView call onDestroy", this.adData, this.adTypeKey);
        this.destroyInternal("onDestroy()");
    }

    public void stopMraidScroll(){
        AdLog.error("destroyMraidScroll");
        // Nulled after destroy so later requestViewability and focus calls skip it.
        if(this.mraidScrollTracker != null){
            this.mraidScrollTracker.destroy();
            this.mraidScrollTracker = null;
        }
    }
    public void stopViewability(){
        AdLog.error("destroyViewability");
        // Nulled after destroy, which also ends the impression callbacks' window for this tracker.
        if(this.viewabilityTracker != null){
            this.viewabilityTracker.destroy();
            this.viewabilityTracker = null;
        }
    }

    /**
     * Resumes the web view and re-runs visibility checks on whichever trackers exist.
     */
    public void onResume() {
        if (this.webView != null) {
            this.webView.resume();
        }
        if (this.viewabilityTracker != null) {
            this.viewabilityTracker.checkVisibility();
        }
        if (this.mraidScrollTracker != null) {
            this.mraidScrollTracker.checkVisibility();
        }
    }

    /**
     * Only pauses the web view; the trackers are left running.
     */
    public void onPause() {
        AdLog.verboseWhenDisabled("AdManView onPause");
        AdLog.debug("AdManView onPause");
        if (this.webView != null) {
            this.webView.pause();
        }

    }

    /**
     * Only the first call after construction or destroyInternal adds anything. The view is first
     * removed from any current parent, because a View can have only one parent and addView would
     * throw otherwise.
     */
    public void attachToView(ViewGroup parentGroup){
        if(!this.addedToGroup){
            if (this.getParent() != null) {
                ((ViewGroup) this.getParent()).removeView(this);
            }
            AdLog.verboseWhenDisabled("AdManView addBannerView call");
            AdLog.debug("AdManView addBannerView call");
            parentGroup.addView(this);

            this.addedToGroup = true;
        }
    }

}
