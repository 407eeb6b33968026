/*
 * Keeps, for each ad section, a list of ad group numbers whose package rules match the apps
 * installed on the device, and refreshes it from a package-info API on a repeating timer.
 * enableSchedule starts a background ScheduleRunnable that compares the stored last-request time
 * with the configured period. It then either books a delayed Timer or posts requestPackages to the
 * main-thread handler at once. requestPackages sends the request, and its listener tests each ad
 * with checkPackageRule, writes the results to AdPackageStore and books the next run through
 * scheduleDelayed, so each response chains the following cycle. init must run first because every
 * request reads context and adData.
 */
package ad.core.schedule;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ellevio.common.network.request.RequestNTCommon;
import com.ellevio.man.data.AdData;

import ad.core.AdLog;
import ad.core.ApiConstants;
import ad.core.load.AdPackageStore;
import ad.core.load.AdRequestBuilder;
import ad.sdk.network.NetworkRequestTask;
import app.ad.data.AdSection;
import app.ad.data.AdData2;
import app.ad.data.PkgAgList;
import app.ad.parse.PkgInfoParser;
import app.ad.request.PkgInfoRequest;
import app.ad.request.RequestListener;
import common.util.text.builder.TextBuilder;

import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

public class PackageScheduler {

	/**
	 * Global switches read on every cycle: enabled decides whether requestPackages calls the API
	 * at all, and periodMinutes sets the gap between calls.
	 */
	public static class ScheduleConfig {
		public static boolean enabled = false;
		public static long periodMinutes = 1L;
	}

	/**
	 * Value an ad's pkgTarget must equal for its target list to be checked; ON is also what
	 * checkPackageRule treats as target mode.
	 */
	public static final class TargetFlags {
		public static final String ON = "1";
		public static final String OFF = "0";
	}

	/**
	 * DetargetFlags.ON is compared with an ad's pkgFilter, while DetargetFlags.OFF is what gets
	 * passed to checkPackageRule to select its detarget branch.
	 */
	public static final class DetargetFlags {
		public static final String ON = "1";
		public static final String OFF = "0";
	}

	public interface ScheduleCallback {
		public void onComplete();
	}

	/**
	 * Parsed package response, filled either from storage by requestPackageData or from a live
	 * response; ScheduleRunnable treats null as "never requested" and calls immediately.
	 */
	public PkgAgList packageData;

	private int requestCount = 0;// requestPackages 횟수
	private AdData adData = null;
	private Context context = null;
	private Timer timer;
	private TimerTask delayedTask;
	private Handler handler = new Handler(Looper.getMainLooper()); // 메인스레드 handler

	/**
	 * Set to true when a ScheduleRunnable starts and cleared whenever the timer is reset. While it
	 * is true, enableSchedule does not start another runnable.
	 */
	private boolean requestPending = false;
	private boolean started = false;
	/**
	 * When false, scheduleDelayed books nothing, so the chain of timed requests stops after the
	 * current one.
	 */
	private boolean scheduleEnabled = true;
	private NetworkRequestTask networkTask;

	/**
	 * Replaces any existing timer with a fresh Timer that fires once after delayTime ms.
	 * Synchronized with cancelSchedule so the timer and delayedTask fields change together.
	 */
	private synchronized void scheduleDelayed(long delayTime, ScheduleCallback callback) {

		if (!scheduleEnabled)
			return;

		// Cancelling first keeps at most one pending DelayedTask; it also clears requestPending,
		// so a later enableSchedule can start a new cycle.
		cancelSchedule();

		timer = new Timer();
		delayedTask = new DelayedTask(this, callback);
		timer.schedule(delayedTask, delayTime);

	}

	// 타이머 및 예약 작업 중단
	public synchronized void cancelSchedule() {
		// cancel stops the Timer's thread, and purge drops cancelled tasks from its queue; the
		// task is also cancelled in case it was scheduled elsewhere.
		if (timer != null) {
			timer.cancel();
			timer.purge();
		}

		if (delayedTask != null) {
			delayedTask.cancel();
		}

		requestPending = false;
		timer = null;
		delayedTask = null;
		AdLog.debug("Package cancel");
	}

	// 기기 설치 패키지 정보 체크
	public boolean hasPackage(final Context context, String paramInfo) {

		PackageInfo pInfo = null;
		// getPackageInfo throws when the package is not installed; the exception is logged and
		// pInfo stays null, which is reported as "not installed".
		try {
			pInfo = context.getPackageManager().getPackageInfo(paramInfo, 0);
		} catch (Exception e) {
			TextBuilder.logException(e, TextBuilder.of("paramInfo getIeVersion : "));
		}

		if (pInfo == null) {

			AdLog.debug(" # device don't have "+paramInfo);
			return false;
		} 
		
		AdLog.debug(" # device have "+paramInfo);
		return true;
	}

	/**
	 * Must be called before the request methods, which read these fields on other threads.
	 */
	public void init(final Context context, AdData adData) {
		this.context = context;
		this.adData = adData;
	}

	// 패키지 파라미터 초기화
	public void requestPackageData() {

		// Reads and parses the stored response on a worker thread, so packageData can be seeded
		// before the first scheduled check.
		new Thread(new Runnable() {

			@Override
			public void run() {
				// 파라미터 초기화
				try {
					// An empty stored string means nothing was saved, and packageData is then left
					// untouched.
					if (!"".equals(AdPackageStore.getPkgInfo(context,
							adData))) {
						PkgInfoParser pkgParser = new PkgInfoParser();
						pkgParser.parsePkgInfo(AdPackageStore.getPkgInfo(
								context, adData));
						packageData = (PkgAgList) pkgParser.getResult();
					}
				} catch (Exception e) {
					TextBuilder.logException(e, TextBuilder.of("pkgData : "));
				} 
			}
		}).start();
	}

	// 패키지 스케줄 요청
	public void requestPackages(final ScheduleCallback callback) {
		// Minutes to milliseconds; for example, periodMinutes 1 gives 60000 ms until the next
		// request.
		final long delayMs = PackageScheduler.ScheduleConfig.periodMinutes * 60 * 1000L;

		// This thread only logs how long it has been since the stored request time and does not
		// affect the request below.
		new Thread(new Runnable() {

			@Override
			public void run() {
				Long beforeRequestTime = AdPackageStore
						.getPkgRequestTime(context, adData);
				Long currentTime = Calendar.getInstance().getTimeInMillis();
				Long confGap = currentTime - beforeRequestTime;

				AdLog.debug("\n");
				AdLog.debug("####################Package###############################");
				AdLog.debug("# Package request Calendar.getInstance().getTimeInMillis() : "+ Calendar.getInstance().getTimeInMillis());
				AdLog.debug("# Package request System.currentTimeMillis() : "+ System.currentTimeMillis());
				AdLog.debug("# Package request beforeRequestTime : "+ beforeRequestTime);
				AdLog.debug("# Package request currentTime : " + currentTime);
				AdLog.debug("# Package request confGap : " + confGap);
				AdLog.debug("# Package request confGap(min) : "+ (confGap / 1000 / 60) % 60);
				AdLog.debug("##########################################################");
				AdLog.debug("\n");
			}
		}).start();

		// With the API switched off, no request is made, but the next check is still booked so the
		// cycle continues; the callback is not invoked on this path.
		if (!ScheduleConfig.enabled) {
			AdLog.debug("don't call Package api ");
			scheduleDelayed(delayMs, null);
		} else {
			requestCount++;
			AdLog.debug("call Package api");

			final AdRequestBuilder requestBuilder = new AdRequestBuilder(
					context, adData);
			Message msg = new Message();
			// adData 를 전달 한다.
			msg.obj = adData;

			try {
				// The URL asks for the package/ad-group list keyed by the advertising id, and msg
				// carries adData to the listener.
				final RequestNTCommon pkgRequest = new PkgInfoRequest(context,
						requestBuilder.getPkgAgListUrl(ApiConstants.ADVERTISING_ID,true), msg, adData);
				pkgRequest.setListener(new RequestListener() {
					@Override
					public void onError(Context context,
							RequestNTCommon.CONNECTION connection,
							RequestNTCommon requestObj, Message msg) {

						// 인터넷 사용가능
						if (connection == RequestNTCommon.CONNECTION.NETWORK_SUCCESS) {
							// The success branch is handled inside onError: the response is
							// evaluated here, one section at a time.
							packageData = (PkgAgList) requestObj.getData();

							int size = packageData.getSectionList().size();

							for (int i = 0; i < size; i++) {
								AdSection sectionData = (AdSection) packageData
										.getSectionList().get(i);
								String sectionNo = sectionData.getSectionNo();

								String appTarget = "";

								int adSize = sectionData.getAdList().size();
								for (int j = 0; j < adSize; j++) {
			
									AdData2 adData = (AdData2) sectionData.getAdList()
											.get(j);

									boolean targetFlag = false;
									boolean deTargetFlag = false;

									// An ad with no target rule passes by default. Otherwise at
									// least one (OR) or every (AND) listed package must be
									// installed.
									if (TargetFlags.ON.equals(adData
											.getPkgTarget())) {
										targetFlag = checkPackageRule(context,
												TargetFlags.ON,
												adData.getPkgTargetList(),
												adData.isAndYn());
									} else {
										targetFlag = true;
									}

									if (DetargetFlags.ON.equals(adData
											.getPkgFilter())) {
										// Passing DetargetFlags.OFF selects checkPackageRule's
										// detarget branch. The ad then passes only when the filter
										// packages are absent: for AND, when at least one is
										// missing; for OR, when none is installed.
										deTargetFlag = checkPackageRule(context,
												DetargetFlags.OFF,
												adData.getPkgFilterList(),adData.isAndYn());
									} else {
										deTargetFlag = true;
									}

									// Group numbers that pass are joined with a trailing '$'. For
									// example, groups 12 and 34 give "12$34$".
									if (targetFlag && deTargetFlag) {
										appTarget += adData.getAdGroupNo() + "$";
									}

									AdLog.debug("appTarget : "
											+ appTarget);
								}
								
								String removeLastSpace = appTarget.trim();
								// Any non-empty result ends in '$', so its length minus one is
								// positive: "12$34$" is stored as "12$34", and "7$" as "7". An
								// empty result gives -1, and the section's entry is removed
								// instead.
								if (removeLastSpace.length() - 1 > 0) {
									// 마지막 '$' 구분자 제거 후 저장
									AdPackageStore.setGroupNo(PackageScheduler.this.context, adData,
											sectionNo,
											removeLastSpace.substring(0,
													removeLastSpace.length() - 1),
													Calendar.getInstance().getTimeInMillis());
								} else {
									AdPackageStore.removeGroupNo(PackageScheduler.this.context,
											adData, sectionNo, removeLastSpace,
											Calendar.getInstance().getTimeInMillis());
								}

							}
							// The raw JSON is saved with the current time; that stored time is
							// what ScheduleRunnable uses later to work out the next delay.
							AdPackageStore.setPkg(PackageScheduler.this.context, adData, packageData.getJson(), Calendar.getInstance().getTimeInMillis());
							AdLog.debug("Package api NETWORK_SUCCESS");
						} 
						else if (connection == RequestNTCommon.CONNECTION.NETWORK_DATA_NULL) {
							
							// An empty response clears the stored package data, while a timeout,
							// handled next, keeps it.
							AdPackageStore.removePkg(PackageScheduler.this.context, adData,Calendar.getInstance().getTimeInMillis());
							AdLog.debug("Package api NETWORK_DATA_NULL");
						}
						// 타임아웃일 때는 기존 데이터를 삭제하지 않는다.
						else if (connection == RequestNTCommon.CONNECTION.TIMEOUT) {
							AdLog.debug("Package api NETWORK_DATA_NULL");
						} else {
							// 다른 문제가 있는 상황 기존 데이터 삭제
							AdPackageStore.removeAll(PackageScheduler.this.context);

							AdLog.debug("Package api " + connection);

						}					
						
						// Each response books the next cycle before reporting completion, so the
						// callback runs once per completed request.
						scheduleDelayed(delayMs, callback);
						if (callback != null) {
							callback.onComplete();
						}	
					}

					@Override
					public void onSuccess(Context context,
							RequestNTCommon requestObj, Message msg) {
						
						// This branch wipes all stored package data and still books the next
						// cycle.
						AdPackageStore.removeAll(PackageScheduler.this.context);
						AdLog.debug("onInternetNotSupport ");
						scheduleDelayed(delayMs, callback);
						if (callback != null) {
							callback.onComplete();
						}						
					}
				});

				// The show/hide callbacks are left empty because this request has no display.
				networkTask = new NetworkRequestTask(context, new Handler(),false, false);
				networkTask.setListener(new NetworkRequestTask.AdDisplayCallback() {

					@Override
					public void show() {

					}

					@Override
					public void hide() {
					}
				});
				AdLog.error(">>>>>>>>>>>>>>>>package api go");
				
				networkTask.executeRequest(pkgRequest);

			} catch (Exception e) {
				TextBuilder.logException(e,
						TextBuilder.of("ScheduleRequestPackage 2request : "));
			}
		}
		
		AdLog.debug("\n");
		AdLog.debug("####################Package###############################");
		AdLog.debug("# Package api CALL");
		AdLog.debug("# Package call COUNT : " + requestCount);
		AdLog.debug("##########################################################");
		AdLog.debug("\n");
	}

	/**
	 * Disabling also clears requestPending, so a runnable is still started. That runnable can
	 * issue one more request, but its rescheduling is then refused by scheduleDelayed.
	 */
	public void enableSchedule(boolean scheduleEnabled, ScheduleCallback callback) {
	
		this.scheduleEnabled = scheduleEnabled;
		if (scheduleEnabled) {
			AdLog.debug("# use isSchedule  ");
		}
		else {
			AdLog.debug("# don't use isSchedule  ");
			requestPending = false;
		}
		
		if (!requestPending) {
			Thread th = new Thread(new ScheduleRunnable(this, callback));
			th.start();			
		}
	}
	
	/**
	 * Decides on a background thread whether to call now or later. Any actual request is posted to
	 * the main-thread handler.
	 */
	public class ScheduleRunnable implements Runnable {
		final PackageScheduler scheduler;
		final ScheduleCallback callback;
		
		public ScheduleRunnable(PackageScheduler scheduler, ScheduleCallback callback) {
			this.scheduler = scheduler;
			this.callback = callback;
		}
		
		/**
		 * Used when stored data exists and the period has passed; ImmediateRequestRunnable below
		 * runs the same call when no data has been loaded yet.
		 */
		public class ScheduledRequestRunnable implements Runnable {
			final ScheduleRunnable runner;

			public ScheduledRequestRunnable(ScheduleRunnable runner) {
				this.runner = runner;
			}

			@Override
			public void run() {
				runner.scheduler.requestPackages(runner.callback);
			}
			
		}

		public class ImmediateRequestRunnable implements Runnable {
			final ScheduleRunnable runner;
			public ImmediateRequestRunnable(ScheduleRunnable runner) {
				this.runner = runner;
			}
			
			@Override
			public void run() {
				runner.scheduler.requestPackages(runner.callback);
			}
		}

		@Override
		public void run() {
			// Resets the per-cycle request counter and marks a cycle as running, blocking further
			// runnables from enableSchedule until the timer is reset.
			scheduler.requestCount = 0;
			scheduler.requestPending = true;
			
			Runnable runner;
			
			if (scheduler.packageData != null) {
				Long beforeRequestTime = AdPackageStore
						.getPkgRequestTime(scheduler.context, scheduler.adData);
				Long currentTime = Calendar.getInstance().getTimeInMillis();
				Long confGap = currentTime - beforeRequestTime;
				Long confPeriod = PackageScheduler.ScheduleConfig.periodMinutes * 60 * 1000L;
				// A negative gap means the period has not yet passed. For example, with a last
				// request 20000 ms ago and a 60000 ms period, gap is -40000, so the next request
				// is booked 40000 ms out.
				Long gap = confGap - confPeriod;

				AdLog.debug("\n");
				AdLog.debug("####################Package###############################");
				AdLog.debug("# Package schedule Calendar.getInstance().getTimeInMillis() : "
								+ Calendar.getInstance().getTimeInMillis());
				AdLog.debug("# Package schedule System.currentTimeMillis() : "+ System.currentTimeMillis());
				AdLog.debug("# Package schedule beforeRequestTime : "+ beforeRequestTime);
				AdLog.debug("# Package schedule currentTime : "+ currentTime);
				AdLog.debug("# Package schedule confGap : " + confGap);
				AdLog.debug("# Package schedule confGap(min) : "
								+ (confGap / 1000 / 60) % 60);
				AdLog.debug("# Package schedule confPeriod : "+ confPeriod);
				AdLog.debug("# Package schedule gap" + gap);
				AdLog.debug("##########################################################");
				AdLog.debug("\n");
				if (gap < 0) {
					long gapend = confPeriod - confGap;
					AdLog.debug("Package : 호출 없이 다음 시간차이로 예약 : "
							+ gapend);
					AdLog.debug("# Package schedule gap(min) : "
									+ (gapend / 1000 / 60) % 60);

					// Returns without a request; the later DelayedTask will call requestPackages.
					scheduler.scheduleDelayed(gapend, callback);
					return;
				} 
				
				AdLog.debug("Package : 시간이 지났으므로 우선 호출");
				runner = new ScheduledRequestRunnable(this);
				
			} else {
				AdLog.debug("Package : 호출 된 이력이 없어 바로 호출");
				runner = new ImmediateRequestRunnable(this);
			}
			
			
			// requestPackages is posted to the main looper rather than run on this worker thread.
			scheduler.handler.post(runner);
		}
	}
	
	/**
	 * Runs on the Timer's own thread, so it only posts the request to the main-thread handler.
	 */
	public class DelayedTask extends TimerTask {
		final PackageScheduler scheduler;
		final ScheduleCallback callback;
		
		public class DelayedRequestRunnable implements Runnable {
			final DelayedTask task;

			public DelayedRequestRunnable(DelayedTask task) {
				this.task = task;
			}

			@Override
			public void run() {
				task.scheduler.requestPackages(task.callback);				
			}
		}

		public DelayedTask(PackageScheduler scheduler, ScheduleCallback callback) {
			this.scheduler = scheduler;
			this.callback = callback;
		}

		@Override
		public void run() {
			scheduler.handler.post(new DelayedRequestRunnable(this));
		}
	};

	/*
	 * '^' 로 구분된 패키지 목록의 설치 여부로 target / detarget 조건을 판단한다.
	 */

	public boolean checkPackageRule(Context context, String target,
			String packageList, boolean isAnd) {

		// The list is '^'-separated, and the regex escape is needed because '^' is special in
		// split. A list like "a^b" is checked as "a" and "b".
		String[] array = packageList.split("\\^");
		AdLog.debug("isAnd : " + isAnd);
		// AND mode. In target mode, one missing package gives false, and true means every package
		// is installed. In detarget mode, one missing package gives true, and false means every
		// package is installed.
		if (isAnd) {
			for (int i = 0; i < array.length; i++) {
				// target인경우 확인
				if (TargetFlags.ON.equals(target)) {
					// 있으면 넘어가고 없을때만 false
					if (!hasPackage(context, array[i])) {
						AdLog.debug("Target and : " + array[i] + " don't have");
						return false;
					}

				} else {// detarget인 경우 확인
					// 설치되어 있으면 넘어가고 없는 경우만 true리턴
					if (!hasPackage(context, array[i])) {
						AdLog.debug("Detarget and : " + array[i] + " don't have");
						return true;
					}
				}
			}
			// 여기에 도달했다는 것은 위에 for문에서 타겟일경우 모두 존재>>>> 따라서 true return
			// 여기에 도달했다는 것은 위에 for문에서 detarget일경우 모두 존재>>>> 따라서 false return
			return TargetFlags.ON.equals(target);
		} else {
			// OR mode. In target mode, one installed package gives true. In detarget mode, one
			// installed package gives false.
			for (int i = 0; i < array.length; i++) {
				// target
				if (TargetFlags.ON.equals(target)) {
					if (hasPackage(context, array[i])) {
						AdLog.debug("Target or : " + array[i] + " have");
						return true;
					}
				} else {// detarget
					if (hasPackage(context, array[i])) {
						AdLog.debug("Detarget or : " + array[i] + " have");
						return false;
					}
				}
			}
			// Reached only when no listed package is installed: target mode returns false and
			// detarget mode returns true.
			return !TargetFlags.ON.equals(target);
		}
	}


}
