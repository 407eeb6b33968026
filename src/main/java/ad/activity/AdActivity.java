/*
 * Shows an ad in a full-screen activity, built from two parcelables passed in the launching
 * intent's "bundle" extra. onCreate reads them and builds a root RelativeLayout with a full-size
 * background layer and a centred content layer on top. When isPopup is "1", content is sized from
 * adActivityData; otherwise both layers are coloured, taps send tracking and then open the click
 * URL, and the content width is limited. Tracking always records a show, and for click action type
 * "3" it also sends every tracking URL. The lifecycle overrides turn off transition animations.
 */
package ad.activity;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.RelativeLayout;

import com.ellevio.man.data.AdActivityData;
import com.ellevio.man.data.AdData;

import ad.core.AdTracker;
import ad.core.ApiConstants;
import ad.core.AdLog;
import common.util.text.builder.TextBuilder;

public class AdActivity  extends Activity  {


    /**
     * Owns the other two layouts; it is the view passed to setContentView.
     */
    private RelativeLayout rootLayout;
    private RelativeLayout backgroundLayout;
    private RelativeLayout contentLayout;
    /**
     * Both branches of makeDefaultLayout assign this before it is used, so it is non-null once
     * onCreate returns.
     */
    public RelativeLayout.LayoutParams contentParams = null;

    private AdData adData;
    private AdActivityData adActivityData;


    @Override
    public void onCreate(Bundle b) {

        super.onCreate(b);

        AdLog.debug("AdActivity : onCreate");
        AdLog.verboseWhenDisabled("AdActivity : onCreate");

        // The intent must carry this extra with both parcelables; neither is null-checked before
        // makeDefaultLayout dereferences them.
        Bundle bundle = getIntent().getBundleExtra("bundle");

        adData = bundle.getParcelable("addata");
        adActivityData = bundle.getParcelable("adActivityData");
        AdLog.debug(adActivityData.toString());

        // Must run before setContentView, because rootLayout is only created here.
        makeDefaultLayout();
        setContentView(rootLayout);
        prepareAdView();
    }






    @Override
    public void onDestroy() {
        // Zero for both animation resources means the transition plays without animation.
        overridePendingTransition(0, 0);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        overridePendingTransition(0, 0);
        super.onPause();
    }

    @Override
    public void onResume() {
        AdLog.debug("AdActivity : onResume");
        overridePendingTransition(0, 0);
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    private void prepareAdView() {
    }

    private void makeDefaultLayout(){
        rootLayout = new RelativeLayout(this);
        RelativeLayout.LayoutParams rootParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        rootLayout.setLayoutParams(rootParams);

        backgroundLayout = new RelativeLayout(this);
        RelativeLayout.LayoutParams backParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        backgroundLayout.setLayoutParams(backParams);

        // A colour string that Color.parseColor rejects is only logged, and the background keeps
        // its default.
        try{
            backgroundLayout.setBackgroundColor(Color.parseColor(adData.getPopupBackgroundColor()));
        }
        catch (Exception e){
            TextBuilder.appendError(e, TextBuilder.create("AdActivity makeDefaultLayout: "));
        }
        rootLayout.addView(backgroundLayout);

        contentParams = null;

        getApplicationContext().getResources().getDisplayMetrics();
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();

        // width and height are the default display's size in pixels, used for the content fallback
        // size.
        display.getSize(size);
        int width=size.x;
        int height=size.y;

        // Only positive values override the screen size. Example: with width 600, height 0 and a
        // 1080x1920 display, content is 600x1920.
        if ("1".equals(adData.getIsPopup())){
            
            int	w = width;
            int	h = height;

            if (adActivityData.getWidth() > 0)
            { w = adActivityData.getWidth(); }
            if (adActivityData.getHeight() > 0)
            { h = adActivityData.getHeight(); }

            contentParams = new RelativeLayout.LayoutParams(w, h);
        }
        else{

            // A non-empty activity colour takes priority over the adData default, and both layers
            // get the same colour. A null colour also reaches parseColor, and the resulting
            // exception is caught.
            if (!"".equals(adActivityData.getBackgroundColor())){
                try {
                    backgroundLayout.setBackgroundColor(Color.parseColor(adActivityData.getBackgroundColor()));
                    rootLayout.setBackgroundColor(Color.parseColor(adActivityData.getBackgroundColor()));
                } catch (Exception e) {
                    AdLog.error("AdActivity makeDefaultLayout1 : " + Log.getStackTraceString(e));
                }
            }
            else{
                try {
                    backgroundLayout.setBackgroundColor(Color.parseColor(adData.getDefaultBackgroundColor()));
                    rootLayout.setBackgroundColor(Color.parseColor(adData.getDefaultBackgroundColor()));
                } catch (Exception e) {
                    AdLog.error("AdActivity makeDefaultLayout2 : " + Log.getStackTraceString(e));
                }
            }

            // Taps land on root and background with identical handlers. Popup mode registers no
            // tap handling here, and an empty click URL only logs.
            rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!"".equals(adActivityData.getClickUrl())) {
                        trackImpression(AdActivity.this);
                        AdTracker.openClickUrl(AdActivity.this, adActivityData.getClickUrl());
                    }
                    else{
                        AdLog.debug("adActivityData.getClickUrl() is empty");
                    }
                }
            });

            backgroundLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!"".equals(adActivityData.getClickUrl())) {
                        trackImpression(AdActivity.this);
                        AdTracker.openClickUrl(AdActivity.this, adActivityData.getClickUrl());
                    }
                    else{
                        AdLog.debug("adActivityData.getClickUrl() is empty");
                    }
                }
            });

            // keep the content at least 1.5 times as tall as it is wide
            double ratio = height / (width * 1.0) ;
            // Only height/width is compared and only width shrinks. A 1920x1080 landscape display
            // gives 0.5625, so width becomes 720; a 1080x1920 portrait display gives 1.78 and is
            // unchanged.
            if (ratio < 1.5) {
                width = (int) (height / 1.5);
            }

            contentParams = new RelativeLayout.LayoutParams(width, height);
        }

        contentLayout = new RelativeLayout(this);
        // Centres the content inside the root, so any space left over in either dimension is split
        // evenly on both sides.
        contentParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        contentLayout.setLayoutParams(contentParams);
        // Added after backgroundLayout, so it draws above it.
        rootLayout.addView(contentLayout);
    }

    /**
     * Static entry used by the tap handlers; it reaches the private tracking logic.
     */
    public static void trackImpression(AdActivity activity){
        activity.sendTrackingUrls();
    }

    public static AdActivityData getAdActivityData(AdActivity activity){
        return activity.adActivityData;
    }

    private void sendTrackingUrls(){
        try {
            Log.v("MZ_", "c_a_t "+ adActivityData.getClickActionType());
            // Any other value, including null, only records a show.
            if("3".equals(adActivityData.getClickActionType())) {

                try {
                    String[] browserUrls = null;

                    // A non-empty list is split on ';', so "a;b" sends two requests; otherwise
                    // ApiConstants.BROWSER_LIST is used.
                    if (AdTracker.trackingUrls != null && !"".equals(AdTracker.trackingUrls)) {
                        browserUrls = AdTracker.trackingUrls.split(";");
                    }

                    if (browserUrls == null) {
                        browserUrls = ApiConstants.BROWSER_LIST;
                    }

                    // The show is sent before the loop, so it is recorded even if a sendTrack call
                    // throws and ends the loop early.
                    recordShow();

                    for (int i = 0; i < browserUrls.length; i++) {
                        AdTracker.sendTrack(browserUrls[i]);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            else{
                recordShow();
            }
        }
        catch (Exception e){}
    }

    private void recordShow(){
        AdTracker.sendShow();
    }
}
