/*
 * Tracks how much of one watched View is on screen and turns that into listener callbacks: visible
 * percent changes, hides, and a delayed impression. watchView stores the view and starts checking,
 * which creates a Handler and registers a scroll listener. Each scroll, or a delayed post, runs
 * scheduleCheck, which calls checkVisibility. checkVisibility computes the visible percent and
 * reports it only when the status or percent has changed; at minVisiblePercent or more it posts an
 * impression runnable on handler after impressionCheckTime. The status and lastPercent fields
 * carry the last reported state between checks, and destroy removes the scroll listener and any
 * pending posts.
 */
package ad.core;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ImpressionTracker {

    private ImpressionListener listener;
    /**
     * Created for each startChecking run and nulled by stopChecking; scheduleCheck posts delayed
     * checks only while it is non-null.
     */
    private Handler checkHandler;

    private ViewTreeObserver viewTreeObserver;
    private ViewTreeObserver.OnScrollChangedListener scrollListener;

    /**
     * Posts the impression runnable; it is created once in the constructor, so it uses the Looper
     * of the thread that built the tracker.
     */
    private Handler handler;
    private Runnable visibleCheckRunnable;
    private Runnable impressionCheckRunnable;

    private View view;
    private Context context;

    /**
     * Delay in ms before an impression fires; scheduleImpression reduces it by
     * remainingLoadingTime, so its value changes once the first impression is scheduled.
     */
    private long impressionCheckTime = 1000L;
    private long minVisiblePercent = 50;
    /**
     * Starts equal to the default impressionCheckTime of 1000 and is not updated by
     * setImpressionCheckTime. While it is non-zero, scheduleCheck posts checks with this delay
     * instead of checking at once; only scheduleImpression sets it to 0.
     */
    private long remainingLoadingTime = impressionCheckTime;
    private long viewLoadingTime = 0;
    private boolean checkEnabled;
    private boolean impressionActive = false;
    private boolean started;

    /**
     * Holds "none", "visible" or "hide"; joined with lastPercent it forms the key that
     * checkVisibility compares to suppress repeat callbacks.
     */
    private String status = "none";

    /**
     * Set to -1 whenever the view is reported hidden, so the next visible check always differs.
     */
    private int lastPercent = -1;

    public ImpressionTracker(
            final Context context) {

        AdLog.debug("va init");
        this.context = context;
        visibleCheckRunnable = null;
        checkHandler = null;
        started = false;
        checkEnabled = true;
        // view is still null here, so this only resets started and the check handler and runnable
        // fields.
        stopChecking();
        view = null;
        handler = new Handler();
    }



    private void startChecking() {
        AdLog.debug("va check");

        checkEnabled = true;

        // Removes any earlier scroll listener and delayed check before new ones are set up; it
        // also clears started, which is why started is set again after it.
        stopChecking();
        started = true;
        // Must exist before scheduleCheck runs, which otherwise skips the delayed post while
        // remainingLoadingTime is non-zero.
        checkHandler = new Handler();
        scheduleCheck();

        // stopChecking nulls viewTreeObserver once a view is set, so the listener is registered
        // again on each start; view must already be set, as watchView does.
        if( viewTreeObserver == null ) {
            AdLog.debug("va viewTreeObserver OnScrollChangedListener");
            viewTreeObserver = view.getViewTreeObserver();
            scrollListener = new ViewTreeObserver.OnScrollChangedListener() {

                public void onScrollChanged() {
                    scheduleCheck();
                }
            };
            viewTreeObserver.addOnScrollChangedListener(scrollListener);
        }
    }

    private String getTimeText(){
        SimpleDateFormat sdfNow = new SimpleDateFormat("yyyy_MM-dd-HH-mm-ss");
        String time = sdfNow.format(new Date(System.currentTimeMillis()));

        return time;
    }

    /**
     * cancelImpressionCheck runs first and nulls the runnable, so each call builds and posts a
     * fresh one, replacing any pending impression.
     */
    private void scheduleImpression() {
        cancelImpressionCheck();

        if( impressionCheckRunnable == null ) {
            impressionCheckRunnable = new Runnable() {
                @Override
                public void run() {

                    AdLog.error("va ------> IMP TRY CURRENT TIME "+ getTimeText());

                    // An impression is reported only if the view is still at or above the
                    // threshold when the delay ends (impressionActive) and
                    // AdUtils.isForegroundVisible returns true; otherwise the attempt is only
                    // logged.
                    if (getListener() != null) {
                        if( impressionActive ) {
                            if(AdUtils.isForegroundVisible(context, "1")){
                                AdLog.error("va -----------> IMP SHOUT CURRENT TIME " + getTimeText());
                                getListener().onImpression();
                            }else{
                                AdLog.error("va -----------> BACKROUND CURRENT TIME " + getTimeText());
                            }
                        } else {
                            AdLog.error("va -----------> IMP FAIL CURRENT TIME "+ getTimeText());
                        }
                    }
                    // Ends the attempt and sets status to hide, so the next visibility check
                    // counts as a change and, at or above the threshold, schedules another
                    // impression.
                    cancelImpressionCheck();
                }
            };

            AdLog.debug("va berfore viewLoadingTime : " +  viewLoadingTime);
            AdLog.debug("va berfore viewLoadingTime impressionCheckTime: " +impressionCheckTime);

            // Worked example: with both values at the default 1000, impressionCheckTime and
            // remainingLoadingTime both become 0, so the post runs on the next Looper pass and
            // later checks run at once. With impressionCheckTime 500 and remainingLoadingTime
            // 1000, the delay becomes 0 and remainingLoadingTime stays 1000.
            if(impressionCheckTime >= remainingLoadingTime) {
                impressionCheckTime -= remainingLoadingTime;
                remainingLoadingTime = 0;
            }else{
                impressionCheckTime = 0;
            }

            AdLog.debug("va viewLoadingTime : " +  viewLoadingTime);
            AdLog.debug("va viewLoadingTime impressionCheckTime: " +impressionCheckTime);

            handler.postDelayed(impressionCheckRunnable, impressionCheckTime);

        }
    }

    private void cancelImpressionCheck() {
        if( impressionCheckRunnable != null ) {
            AdLog.error("va IMPRESSION DESTROY");
            handler.removeCallbacks(impressionCheckRunnable);
            impressionCheckRunnable = null;
        }

        // Set even when nothing was pending, so the next checkVisibility treats the view as newly
        // visible.
        this.status = "hide";
    }

    private void stopChecking() {
        AdLog.debug("va stop");

        this.started = false;

        if ( checkHandler != null ) {
            checkHandler.removeCallbacks(visibleCheckRunnable);
        }
        visibleCheckRunnable = null;
        checkHandler = null;

        AdLog.error("checkView : " + view);
        // Only the current view's observer is touched; scrollListener and viewTreeObserver are
        // nulled so that startChecking registers a new listener.
        if( view != null ) {
            viewTreeObserver = view.getViewTreeObserver();
            viewTreeObserver.removeOnScrollChangedListener(this.scrollListener);
            AdLog.debug("va viewTreeObserver removeOnScrollChangedListener");

            scrollListener = null;
            viewTreeObserver = null;
        }
    }

    public void destroy() {
        AdLog.debug("va destroy");
        stopChecking();
        cancelImpressionCheck();
    }

    /**
     * Callbacks come from checkVisibility and the impression runnable, so they run on whichever
     * thread drives those.
     */
    public interface ImpressionListener {
        public void onVisiblePercent(int percent);
        public void onHide();
        public void onImpression();
    }

    public ImpressionListener getListener() {
        return listener;
    }

    /**
     * Returns the visible percent when the view is shown, otherwise -1; the listener must be set
     * before any check that reaches a callback.
     */
    public int checkVisibility() {

        if( this.started ) {

            if( !AdUtils.isAppInBackground(this.context,"1") && this.checkEnabled ) {
                if( view != null ) {
                    if(view.getParent() != null){
                        // The parent's hit rect is passed in, but getLocalVisibleRect overwrites r
                        // with the view's own visible part and returns false when none of it is
                        // visible.
                        Rect r = new Rect();
                        ((View)view.getParent()).getHitRect(r);
                        if( view.getLocalVisibleRect(r) ) { //체크


                            if( view.isShown() ){

                                final Rect globalVisibleRect = new Rect();
                                view.getGlobalVisibleRect(globalVisibleRect);
                                // Worked example: a 200x100 view with 200x60 on screen gives
                                // 12000*100/20000 = 60%. For a zero-size view with no visible
                                // area, the result is 0.0/0.0, which is NaN and casts to 0.
                                double view_area = globalVisibleRect.width() * globalVisibleRect.height();
                                double total_view_area = view.getWidth() * view.getHeight();

                                int percent = (int)(view_area*100/total_view_area);

                                AdLog.error("va -> SHOW!!! [ VIEW : "+view_area+" / TOTAL" +  total_view_area + " ] / ( PER : " +  percent + "% )" );

                                final String oldStatus = this.status + "_" + this.lastPercent;
                                final String newStatus = "visible_" + percent;

                                AdLog.error("va status---> " + newStatus);
                                AdLog.error("va oldstatus---> " + oldStatus);

                                // A callback fires only when the status was not visible or the
                                // percent changed; for example, 60 then 60 stays silent, while 60
                                // then 61 reports again.
                                if( !newStatus.equals(oldStatus) ) {
                                    getListener().onVisiblePercent(percent);

                                    // Each percent change at or above the threshold calls
                                    // scheduleImpression again, which restarts the impression
                                    // delay.
                                    if( percent >= minVisiblePercent ) {

                                        impressionActive = true;

                                        AdLog.error("va --> IMP CATCH CURRENT TIME "+ getTimeText() + " ( PER : " +  percent + "% )" );

                                        scheduleImpression(); // IMPRESSION

                                    } else {

                                        if(impressionActive) {
                                            AdLog.error("va ---------------------------------------> IMPRESSION CANCEL! " );
                                        }

                                        impressionActive = false;
                                        // Dropping below the threshold removes the pending
                                        // impression.
                                        cancelImpressionCheck();
                                    }
                                }

                                // Set after scheduleImpression, which leaves status at hide, so
                                // the stored state is visible with this percent.
                                this.status ="visible";
                                this.lastPercent = percent;

                                return percent;

                            }else{
                                AdLog.error("va ---> checkView no show");
                                if( !"hide".equals(this.status)){
                                    AdLog.error("va ---> HIDE");
                                    getListener().onHide();
                                }
                            }

                        }else{
                            if( !"hide".equals(this.status)){
                                getListener().onHide();
                            }
                        }

                        // Reached when the view is not locally visible or not shown; setting
                        // lastPercent to -1 makes sure the next visible check reports.
                        this.status = "hide";
                        this.lastPercent = -1;

                    }else{
                        // A view without a parent leaves status unchanged and returns -1.
                        AdLog.error("va ---> checkviewParent is null");
                    }
                }else{
                    AdLog.error("va ---> checkview is null");
                }
            }else{
                // In the background, or with checks disabled, onHide is sent once, when the status
                // changes to hide.
                AdLog.error("va ---> HIDE");
                if( !"hide".equals(this.status)){
                    getListener().onHide();
                }
                this.status ="hide";
                this.lastPercent = -1;
            }
        }else{
            AdLog.error("va ---> isStart is false");
        }

        return -1;
    }

    /**
     * startChecking sets this back to true, so a false value set before watchView does not last.
     */
    public void setCheckEnabled(boolean b){
        checkEnabled = b;
    }

    public void watchView(View v){
        AdLog.debug("va request");
        stopChecking();
        this.view = v;
        this.startChecking();
    }

    /**
     * With status none, the next check reports again: a visible view gets onVisiblePercent and a
     * hidden one gets onHide.
     */
    public void resetStatus(){
        this.status = "none";
    }

    public void setImpressionCheckTime(long time) {
        impressionCheckTime = time;
    }

    public void setListener(ImpressionListener listener) {
        this.listener = listener;
    }

    /**
     * Only read by the debug logs in scheduleImpression.
     */
    public void setViewLoadingTime(long time){
        viewLoadingTime = time;
    }

    /**
     * While remainingLoadingTime is non-zero, each call posts a further delayed check;
     * visibleCheckRunnable keeps only the latest one, and that is the one stopChecking removes.
     */
    public void scheduleCheck() {

        if( this.view != null ) {
            if( remainingLoadingTime == 0 ){
                checkVisibility();
            }else {
                if (checkHandler != null) {

                    visibleCheckRunnable = new Runnable() {
                        @Override
                        public void run() {
                            checkVisibility();
                        }
                    };

                    checkHandler.postDelayed(visibleCheckRunnable, remainingLoadingTime);
                }
            }
        } else {
            AdLog.error("va visibleCheck if(checkView != null && checkView.getParent() != null){ else");
            // Without a view there is nothing to observe, so the scroll listener and delayed
            // checks are dropped.
            stopChecking();
        }
    }
}
