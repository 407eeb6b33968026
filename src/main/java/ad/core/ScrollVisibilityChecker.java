package ad.core;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tracks how much of one view is on screen and reports visibility transitions and percentage
 * changes to a ScrollListener. startScrollCheck attaches a scroll listener to the view's tree
 * observer and runs an immediate check; each scroll then calls checkVisibility again. The status
 * string ("statusnone", "visible", "hide") and lastPercent persist between checks, so callbacks
 * fire on changes rather than on every scroll. A listener must be set before checking starts,
 * because callbacks are invoked without a null check.
 */
public class ScrollVisibilityChecker {

	/**
	 * With a threshold of 0, any measured percentage counts as visible.
	 */
	private long VISIBLE_THRESHOLD = 0;

	private boolean started = false;
	private ScrollListener listener;
	private ViewTreeObserver.OnScrollChangedListener scrollListener;

	/**
	 * -1 means no percentage has been measured since the last hide.
	 */
	private int lastPercent = -1;
	
	private String status = "statusnone";
	
	public interface ScrollListener {
		public void onVisibleChanged(int percentVisible);
		public void onPercentChanged(int percent);
		public void onScrollTop();
	}
	
	private ViewTreeObserver viewTreeObserver;
	private View checkedView;
	private Context context;

	private boolean enabled = true;
	


	
	public ScrollVisibilityChecker(Context context) {
		this.context = context;
		
		AdLog.debug("MraidScrollcheck init");

	}

	private void startChecking() {
		
		this.enabled = true;
		AdLog.debug("MraidScrollcheck check");


		// started is set before the first check, because checkVisibility does nothing while
		// started is false.
		this.started = true;
		visibleCheck();

		// The scroll listener is registered only once; a repeated start on the same view reuses
		// the existing registration.
		if (viewTreeObserver == null) {
			AdLog.debug("MraidScrollcheck viewTreeObserver OnScrollChangedListener");
			viewTreeObserver = checkedView.getViewTreeObserver();

			scrollListener = new ViewTreeObserver.OnScrollChangedListener() {

				@Override
				public void onScrollChanged() {

					visibleCheck();

				}

			};
			
			viewTreeObserver.addOnScrollChangedListener(scrollListener);
		}

	}

	private void stopChecking() {

		
		AdLog.debug("MraidScrollcheck stop");
		this.started = false;

		if (checkedView != null) {
			// The view's current observer is fetched again before removing, rather than reusing
			// the stored one.
			viewTreeObserver = checkedView.getViewTreeObserver();
			viewTreeObserver.removeOnScrollChangedListener(scrollListener);
			AdLog.debug("MraidScrollcheck viewTreeObserver removeOnScrollChangedListener");
		
			scrollListener = null;
			viewTreeObserver = null;
		}

	}

	public void destroy() {

		AdLog.debug("MraidScrollcheck destroy");

		stopChecking();

	}

	
	public ScrollListener getListener() {
		return listener;
	}

	public int checkVisibility() {
		

		if(this.started){
			// The flag "1" forces a real process-state query. In the background, or while
			// disabled, the view is treated as hidden.
			if(!AdUtils.isAppInBackground(context, "1") && enabled){

				if(checkedView != null){
					if( checkedView.getParent() !=null  ){

						Rect rect = new Rect();
						
						((View)checkedView.getParent()).getHitRect(rect);
						
						// The view must be at least partly visible within its own bounds before
						// any area is measured.
						if( checkedView.getLocalVisibleRect(rect) ){
			
							if(checkedView.isShown()){
								Rect r = new Rect();
								boolean notNull = checkedView.getGlobalVisibleRect(r);
								
								double viewArea = r.width() * r.height();
								double totalArea = checkedView.getWidth() * checkedView.getHeight();
								
								// For example, a 200x100 view with a 200x50 visible part gives
								// 10000 / 20000, which is 50. A zero-sized view gives 0/0, which
								// casts to 0.
								int percent = (int)( 100.0 * viewArea / totalArea );
								
								AdLog.error("MraidScrollcheck -> SHOW!!! [ VIEW : "+ viewArea +" / TOTAL" + totalArea + " ] / ( PER : " + percent + "% )");
								
								AdLog.error("MraidScrollcheck status---> " +  status);
								
								if( percent >= VISIBLE_THRESHOLD){
									// On the first visible check, both onVisibleChanged and
									// onPercentChanged fire.
									if( !status.equals("visible")){
										getListener().onVisibleChanged(percent);
										this.status = "visible";
									}
									
								} else {
									
									if( !status.equals("hide")){
										getListener().onScrollTop();
										getListener().onPercentChanged(0);
										this.status = "hide";
									}
								}
								
								// Reports only changes, so repeated scrolls at the same coverage
								// are silent.
								if(lastPercent != percent){
									getListener().onPercentChanged(percent);
								}
								
								lastPercent = percent;
								
								return percent;
							} else {
								AdLog.error("MraidScrollcheck ---> checkView no show");
							
								if( !"hide".equals(status) ){
									AdLog.error("MraidScrollcheck ---> HIDE");
									getListener().onScrollTop();
									getListener().onPercentChanged(0);									
								}
												
								
							}

						} else {
							if( !"hide".equals(status) ){
								getListener().onScrollTop();
								getListener().onPercentChanged(0);									
							}

						}
						// Every non-measurable path ends here with hide, and lastPercent is reset
						// so that the next visible measurement is always reported.
						this.status = "hide";
						lastPercent = -1;
						return lastPercent;
					} else {
						AdLog.error("MraidScrollcheck ---> checkviewParent is null");
					}
				} else {
					AdLog.error("MraidScrollcheck ---> checkview is null");
				}
			} else {
				
				AdLog.error("MraidScrollcheck ---> checkView no show");
				AdLog.error("MraidScrollcheck ---> HIDE");
				if( !"hide".equals(status) ){
					getListener().onScrollTop();
					getListener().onPercentChanged(0);	
				}
				this.status = "hide";
				lastPercent = -1;
				return lastPercent;
				
			}
		} else {
			AdLog.error("MraidScrollcheck ---> isStart is false");
		}


		return -1;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
	
	
	public void startScrollCheck(View v) {
		
		AdLog.debug("MraidScrollcheck request");
		
		// Switching to a different view detaches the old one first, so that the new view's
		// observer gets registered.
		if (checkedView != v) {
			stopChecking();
		}
		this.checkedView = v;
		startChecking();

	}

	public void resetStatus() {
		// Lets the next check fire the visible or hide callbacks again, even if the state has not
		// changed.
		status = "statusnone";
	}
	
	
	public void setListener(ScrollListener listener) {
		this.listener = listener;
	}


	public void visibleCheck() {
		if(checkedView != null){
			
			checkVisibility();
			
			
		} else {
			
			// With no view to measure, checking is stopped rather than retried.
			AdLog.error("MraidScrollcheck visibleCheck if(checkView != null && checkView.getParent() != null){ else");
			
			stopChecking();
		}
		
	}
	
}
