/*
 * Manages one full-screen or popup interstitial ad. loadAd builds an AdBannerView and wraps its
 * callbacks. request checks foreground, network and call limits before letting the view fetch.
 * showAd places the view in a Dialog once a "200" success arrives, and the string field adState
 * together with loading gates that step. When a listener is set, each outcome reaches it through a
 * notify method that posts to a main-looper Handler. The expected order is constructor, optional
 * setAdMode, loadAd, request, then showIfReady when the data's api module is "1"; onDestroy or a
 * close or click event tears everything down.
 */
package ad.banner;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.TypedValue;
import android.view.ViewGroup;

import com.ellevio.man.data.AdData;

import ad.api.AdEventListener;
import ad.api.AdReporter;
import ad.core.DeviceUtil;
import ad.core.AdLog;
import ad.core.AdUtils;
import ad.core.load.AdCallTimeStore;

import common.util.text.builder.TextBuilder;

import org.json.JSONObject;

/**
 * AdManPage
 * 
 * 전면 배너 매니저
 * 
 */
public class AdManPage {

	/**
	 * Must be an Activity for showAd, which casts it to own the dialog and to change the screen
	 * orientation.
	 */
	private Context context;
	/**
	 * The current view; each loadAd replaces it and destroy sets it to null.
	 */
	private AdBannerView adView;
	private AdData adData;
	private AdEventListener adListener;
    /**
     * Bound to the main looper in the constructor; every Runnable below posts to it, so listener
     * callbacks run on the main thread after the current call returns.
     */
    private Handler handler = null;

	private String jsonData = ""; //광고 주문서
	/**
	 * Set true when showAd starts and cleared only by loadAd or destroy, so one loaded ad is shown
	 * at most once.
	 */
	private boolean loading = false; //로딩중
	/**
	 * Codes used here: "-1" reset, "0" requested, "1" loaded and ready to show, "2" failed or
	 * errored.
	 */
	private String adState = "-1"; //광고 상태
	/**
	 * Written when the dialog shows, just before portrait is forced, and read back by the dismiss
	 * listener.
	 */
	public int savedOrientation; //저장된 orientation값
	private Dialog dialog = null; // 전면배너때 사용되는 대화상자
	/**
	 * Handed to the view in loadAd and to the traffic and background checks in request, so
	 * setAdMode must come before loadAd to reach the view.
	 */
	private String adMode = "1"; // 광고 모드


	/**
	 * 전면 배너 매니저 
	 * @param context 
	 */
	public AdManPage(Context context) {
		// A null context is kept as null; loadAd then only logs, and request reports "Context is
		// null" through onAdFail.
		if (context != null) {
			this.context = context;
		} else {
			Log.e("MZ_", "AdManPage Context is null");
		}
		
		//초기화
		loading = false;
		adMode = "1";
		adState = "-1";
		jsonData = "";

		// 핸들러 생성
		handler = new Handler(Looper.getMainLooper());
	}

    //adlistener 필수적용
    private void notifyPermission(Object obj, String id){
        // Relays an impression to adListener.onImpression through PermissionRunnable; without a
        // listener the event is only logged.
        AdLog.debug("AdManPage mPermissionSetting : id " + id);

        if (handler != null) {
            if (adListener != null) {
                new PermissionRunnable(obj, id).run();
            } else {
                AdLog.debug("MZWebview : adListener미적용");

                AdLog.verboseWhenDisabled("AdManPage  adListener미적용");
            }
        } else {
            AdLog.debug("MZWebview : eventHandler is null");

            AdLog.verboseWhenDisabled("AdManPage  eventHandler is null");
        }
    }

    private void clearPending() {
    }

    private void releaseResources() {
    }

	/**
	 * Tears down in a fixed order: the view is destroyed and nulled before the dialog is
	 * dismissed, so the dismiss listener finds adView null and only restores orientation.
	 * Exceptions are logged, not thrown.
	 */
	private void destroy(String source) {
		try {

			AdLog.verboseWhenDisabled("AdManPage destroy -> " + source);
			AdLog.debug("AdManPage destroy -> " + source);
			if (adData != null) {

				AdLog.debug("AdManPage id : " + adData.getId());
			}

            releaseResources();


			// 웹뷰 삭제
			if (adView != null) {
				adView.destroyInternal("AdManPage->destroy()");
			}
			adView = null;

			//dialog 삭제
			if (dialog != null) {
				dialog.dismiss();
			}
			dialog = null;

			//초기화
			jsonData = "";
			adState = "-1";
			adData = null;
			loading = false;

		} catch (Exception err) {
			TextBuilder.logError(err, TextBuilder.begin("AdManPage.destroy : "));
		}

	}


	/**
	 * 인터스티셜을 화면에 표시한다.
	 */
	private void showAd() {
		// Runs only when a view exists, nothing is showing, and the last success set adState to
		// "1"; loading and adState flip at once, so a second call is ignored.
		if (adView != null && loading == false && "1".equals(adState)) {
			loading = true;
			adState = "-1";
			String adbgcolor = "";
			String adclickurl = "";
			// Optional keys are read from the JSON kept by onAdSuccess; a parse failure leaves
			// them empty and the ad still shows.
			if (jsonData != null && "".equals(jsonData) == false) {
				try {
					JSONObject jsonObject = new JSONObject(jsonData);
					if (jsonObject.has("bg_color")) {
						adbgcolor = jsonObject.getString("bg_color");
					}

					if (jsonObject.has("click_url")) {
						adclickurl = jsonObject.getString("click_url");
					}
				} catch (Exception err) {
					TextBuilder.logError(err, TextBuilder.begin("AdManPage onAdSuccessCode : "));
				}

			}

			//뷰를 그리자
			if (adView != null) {
				// A view can have only one parent, so it is detached before being added to the new
				// dialog.
				if (adView.getParent() != null) {
					((ViewGroup) adView.getParent()).removeView(adView);
				}


				int dp_width = 0;
				int dp_height = 0;

				try {
					//의 뷰크기를 잡는다.
					float screenWidth = DeviceUtil.getScreenWidth(context);
					// Screen sizes are treated as dp, since the popup values are later passed
					// through dpToPx.
					float screenHeight = DeviceUtil.getScreenHeight(context);

					//풀팝업형인 경우
					if ("1".equals(adData.getIsPopup())) {

						// Swapping makes screenWidth the shorter side, so the popup is sized for
						// portrait, matching the orientation forced in onShow.
						if (screenWidth > screenHeight) {
							float emp_value = screenWidth;
							screenWidth = screenHeight;
							screenHeight = emp_value;
						}


						// Width comes from AdUtils.findLargestMultiple with 160, and height is 1.5
						// times it, a 2:3 box; if it returns 320, height is 480.
						dp_width = AdUtils.findLargestMultiple(160, screenWidth);
						dp_height = (int) (dp_width * 1.5);

						// If that is taller than the screen, height comes from findLargestMultiple
						// with 240 and width is height / 1.5, so a height of 480 gives a width of
						// 320.
						if (dp_height > screenHeight) {
							dp_height = AdUtils.findLargestMultiple(240, screenHeight);
							dp_width = (int) (dp_height / 1.5);
						}


					} else {

						float f_height = 0;
						float f_width = 0;

						if ((screenHeight / screenWidth) < 1.50f) {
							f_width = (int) (screenHeight / 1.5);
							f_height = screenHeight;
						} else {
							f_height = screenHeight;
							f_width = screenWidth;
						}

						dp_height = (int) f_height;
						dp_width = (int) f_width;
					}

				} catch (Exception e) {
					e.printStackTrace();
				}


				// Popup mode uses a plain Dialog sized to the computed dp box; otherwise a
				// full-screen no-title theme and MATCH_PARENT fill the window.
				if ("1".equals(adData.getIsPopup())) {
					dialog = new Dialog(context);

					// Rounding and parsing back gives dp_width itself as an int.
					int dp_width_sc = Integer.parseInt(String.valueOf(Math.round(dp_width * 1.0)));
					int dp_height_sc = Integer.parseInt(String.valueOf(Math.round(dp_height * 1.0)));
					dialog.addContentView(adView, new ViewGroup.LayoutParams(dpToPx(context, dp_width_sc), dpToPx(context, dp_height_sc)));
				} else {
					dialog = new Dialog(context, android.R.style.Theme_NoTitleBar_Fullscreen);
					ViewGroup.LayoutParams fullParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
					dialog.addContentView(adView, fullParams);
				}


				//배경색 삽입중
				if ("".equals(adbgcolor) == false) {
					// bg_color must be in a form Color.parseColor accepts, such as #RRGGBB, or it
					// throws IllegalArgumentException; with no color the window is transparent.
					dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor(adbgcolor)));
				} else {
					dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				}

				// A back press cancels the dialog and destroys the view; cancel also dismisses, so
				// the dismiss listener runs afterwards.
				dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {

						if (adView != null) {
							adView.destroyInternal("dialog setOnCancelListener()");
						}

					}

				});

				dialog.setOnShowListener(new DialogInterface.OnShowListener() {
					@Override
					public void onShow(DialogInterface dialog) {

						// 반드시 오픈
						if (adView != null) {
							adView.requestViewability();
						}

						// The current orientation is saved before portrait is forced; the dismiss
						// listener puts it back.
						savedOrientation = ((Activity) context).getRequestedOrientation();
						((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

					}
				});

				dialog.setOwnerActivity((Activity) context);
				// Touches outside the popup do not close it.
				dialog.setCanceledOnTouchOutside(false);

				// Captures the view this dialog shows, so a later dismiss of this dialog leaves
				// alone a newer view that loadAd created.
				final AdBannerView shownView = adView;
				dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

					@Override
					public void onDismiss(DialogInterface dialog) {

						//webview destroy
						if (adView != null && adView == shownView) {
							adView.destroyInternal("dialog setOnDismissListener()");
						}

						((Activity) context).setRequestedOrientation(savedOrientation);

					}

				});

				dialog.show();

			}// end 뷰 만들기 절차


		}//end 상태 방어코드
	}//end 인터스티셜 화면 표시 코드


    //adlistener 필수적용
    private void notifyError(Object obj, final AdData adData, final String requestSource, final String adstate, final String mAdErrorCode)
    {
        // Forwards a view error to adListener.onAdError on the main thread, with mAdErrorCode as
        // the last argument.
        AdLog.debug("mAdErrorCode type " + requestSource + " status " + adstate + " failingUrl " + mAdErrorCode);

        // create a new Runnable to post data back to the activity thread
        if (handler != null) {
            if (adListener != null) {
                new ErrorRunnable(adData, obj, requestSource, adstate, mAdErrorCode).run();
            } else {
                AdLog.debug("MZWebview : adListener미적용");

                AdLog.verboseWhenDisabled("AdManPage  adListener미적용");
            }
        } else {
            AdLog.debug("MZWebview : eventHandler is null");

            AdLog.verboseWhenDisabled("AdManPage  eventHandler is null");
        }
    }// end notifyError

    //adlistener 필수적용
    private void notifyEvent(Object obj, final AdData adData, final String adEventCode, final String MzLoadingStatus, final String jsonDataString) {
        // Forwards a view event such as close or click; the caller tears down after this returns,
        // while the listener call is still queued.
        AdLog.debug("onAdEvent type " + adEventCode + " status " + MzLoadingStatus + " jsonDataString " + jsonDataString);

        // create a new Runnable to post data back to the activity thread
        if (handler != null) {
            if (adListener != null) {
                new EventRunnable(adData, obj, adEventCode, MzLoadingStatus, jsonDataString).run();
            } else {
                AdLog.debug("MZWebview : adListener미적용");

                AdLog.verboseWhenDisabled("AdManPage  adListener미적용");
            }
        } else {
            AdLog.debug("MZWebview : eventHandler is null");

            AdLog.verboseWhenDisabled("AdManPage  eventHandler is null");
        }
    }// end notifyEvent


    //adlistener 필수적용
    private void notifyFail(Object obj, final AdData adData, final String requestSource, final String adstate, final String jsonDataString)
    {
        // Used both for the view's failures and for the checks in request; with no listener the
        // failure is only logged.
        AdLog.debug("onAdFailCode type " + requestSource + " status " + adstate + " jsonDataString " + jsonDataString);

        // create a new Runnable to post data back to the activity thread
        if (handler != null) {
            if (adListener != null) {
                new FailRunnable(adData, obj, requestSource, adstate, jsonDataString).run();
            } else {
                AdLog.debug("MZWebview : adListener미적용");

                AdLog.verboseWhenDisabled("AdManPage  adListener미적용");
            }
        } else {
            AdLog.debug("MZWebview : eventHandler is null");

            AdLog.verboseWhenDisabled("AdManPage  eventHandler is null");
        }
    }// end notifyFail

    //adlistener 필수적용
    private void notifySuccess(Object obj, final AdData adData,final String requestSource, final String adstate, final String jsonDataString)
    {
        // Reached only from a "200" success, with the stored JSON as the last argument.
        AdLog.debug("onAdSuccessCode type " + requestSource + " status " + adstate + " jsonDataString " + jsonDataString);

        // create a new Runnable to post data back to the activity thread
        if (handler != null) {
            if (adListener != null) {
                new SuccessRunnable(adData, obj, requestSource, adstate, jsonDataString).run();
            } else {
                AdLog.debug("MZWebview : adListener미적용");

                AdLog.verboseWhenDisabled("AdManPage  adListener미적용");
            }
        } else {
            AdLog.debug("MZWebview : eventHandler is null");

            AdLog.verboseWhenDisabled("AdManPage  eventHandler is null");
        }
    }//end notifySuccess


	/**
	 * Resets all state; adData becomes null, so a later request reports "adData is null" until
	 * loadAd runs again.
	 */
	public void onDestroy() {
		
		try {

			AdLog.debug("AdManPage onDestroy");
			AdLog.verboseWhenDisabled("AdManPage onDestroy");


			destroy("onDestroy()");

		} catch (Exception err) {
			TextBuilder.logError(err, TextBuilder.begin("AdManPage.onDestroy : "));
		}
	}

	/**
	 * 광고 불러오기 
	 */
	public void request(final Handler callback) {

		// Checks run in order: context, adData, foreground, network, then the call limit. Only
		// when all pass does the view fetch, and its result arrives through the listener set in
		// loadAd; callback is handed to adView.checkAndRequestAd unchanged.
		try {

			// 안드로이드 트래픽 체크 로그남기기
			AdReporter.logAdRequest(context, "AdManPage call request", adData, adMode);

			// State "0" is set before any check, so a failed request leaves adState at "0" rather
			// than "-1".
			adState = "0";

            if (context != null) {
                // 전면 광고 데이터가 존재하면
                if (adData != null) {
                    // 이전 대화상자가 있으면 닫는다.
                    if (dialog != null) {

                        AdLog.debug("전면 adActivity는 하나만 존재할 수 있으므로 adActivity finish");

                        AdLog.verboseWhenDisabled("전면 adActivity는 하나만 존재할 수 있으므로 adActivity finish");

                        // Only one interstitial dialog at a time; the old one's dismiss listener
                        // destroys the view it showed if that is still the current adView, and
                        // restores orientation.
                        dialog.dismiss();
                    }

                    // Runs after any previous dialog is dismissed and before the foreground and
                    // network checks.
                    clearPending();

                    // 앱이 포그라운드일 때만 요청한다.
                    if (AdUtils.isAppInBackground(context, adMode) == false) {
                        AdLog.debug("AdManPage app foreground");

                        if (AdUtils.isOnline(context) == false) {
                            AdLog.debug("AdManPage app background");

                            // Failure codes sent to onAdFail: "devicenetworkerror"/"1000" offline,
                            // "device_ad_interval"/"3000" call limit, "app_lifecycle_back"/"5000"
                            // app in background, "error"/"499" missing input or exception.
                            notifyFail(this, adData, "devicenetworkerror", "1000", "");
                        } else {
                            // 광고 분당 호출 제한 확인
                            AdCallTimeStore call_store = new AdCallTimeStore();
                            // The no-argument Handler binds to the calling thread's Looper, so
                            // request must run on a looper thread, or the constructor throws and
                            // the catch reports "error"/"499". A message with what == 1 lets the
                            // view fetch; any other value is reported as the call-limit failure.
                            call_store.checkAdCall(context, adData,
                                    new Handler() {

                                        @Override
                                        public void handleMessage(Message msg) {
                                            super.handleMessage(msg);

                                            // handler message 수신하면
                                            if (msg.what == 1) {
                                                // 광고 요청 설정
                                                adView.checkAndRequestAd(callback);
                                            } else {
                                                // The listener receives this AdManPage as obj.
                                                notifyFail(AdManPage.this, adData, "device_ad_interval", "3000", "");
                                            }


                                        }
                                    });
                        }


                    } else {
                        notifyFail(this, adData, "app_lifecycle_back", "5000", "");
                    }


                } else {
                    // adData is null here, so FailRunnable sends its fixed literal id instead of
                    // adData.getId().
                    notifyFail(this, null, "error", "499", "adData is null");
                }
            } else {
                notifyFail(this, adData, "error", "499", "Context is null");
            }

        } catch (Exception err) {

            // The stack trace of any exception is sent as the last argument.
            notifyFail(this, adData, "error", "499", Log.getStackTraceString(err));

			TextBuilder.logError(err, TextBuilder.begin("AdManPage.request : "));
		}

	}// end request()


    /**
     * 데이터 설정
     * @param adData
     */
    public void loadAd(final AdData adData, final AdEventListener adListener) {
        // Stores data and listener and resets loading and adState first, so these take effect even
        // when context is null and no view is built. The wrapped listener updates this manager's
        // state before forwarding each callback with the caller's adData.
        try{

            this.adData = adData;
            this.adListener = adListener;

            loading = false;
            adState = "-1";

            if (context != null) {
                jsonData = "";

                // Every load builds a fresh view; any earlier view held in adView is destroyed
                // first.
                if (adView != null) {
                    adView.destroyInternal("AdManPage->loadAd()");
                }
                adView = new AdBannerView(context);
                // 광고모드 설정
                adView.setAdTypeKey(adMode);					// 광고모드

                adView.setupAd(adData, new AdEventListener() {

                    @Override
                    public void onAdError(Object obj, String adid, String requestSource, String adstate, String jsonDataString) {
                        // An error clears the stored JSON as well as marking state "2".
                        loading = false;
                        adState = "2";
                        jsonData = "";

                        notifyError(obj, adData, requestSource, adstate,jsonDataString);
                    }

                    @Override
                    public void onAdFail(Object obj, String adid, String requestSource, String adstate, String jsonDataString) {
                        // A failure marks state "2" but keeps jsonData, and it forwards an empty
                        // string in place of the view's jsonDataString.
                        loading = false;
                        adState = "2";
                        notifyFail(obj, adData, requestSource, adstate,"");
                    }


                    @Override
                    public void onImpression(Object obj, String id) {
                        notifyPermission( obj,  id);
                    }

                    @Override
                    public void onAdSuccess(Object obj, String adid, String requestSource, String adstate, String jsonDataString) {
                        //기본 성공

                        // adState becomes "1", jsonData is stored and success reported only for
                        // "200".
                        if(adstate != null &&  "".equals(adstate)== false &&  "200".equals(adstate) == true){

                            adState = "1";
                            jsonData = jsonDataString;

                            notifySuccess(obj, adData, requestSource, adstate, jsonData);

                            // With api module "1" the caller decides when to show, through
                            // showIfReady; any other value shows at once.
                            if (!"1".equals(adData.getApiModule())) {
                                showAd();
                            }
                        }
                    }

                    @Override
                    public void onAdEvent(Object obj, String adid, String reqSource, String adState, String m_submitRequestDesc) {
                        // The parameter adState shadows the field here, so the field is untouched;
                        // the event is forwarded before any teardown.
                        notifyEvent( obj, adData, reqSource,  adState, m_submitRequestDesc);

                        if (reqSource != null &&  "".equals(reqSource)== false) {

                            // Both close and click end the ad through destroy, which dismisses the
                            // dialog and resets all state; other events are only forwarded.
                            if ("close".equals(reqSource)) //닫힐경우
                            {
                                AdLog.verboseWhenDisabled("AdManPage 내부 호출 닫기");

                                AdLog.debug("AdManPage 내부 호출 닫기");

                                destroy("onAdEvent close event");
                            }

                            if ("click".equals(reqSource)) //클릭할 경우
                            {
                                AdLog.verboseWhenDisabled("AdManPage 내부 호출 클릭");

                                AdLog.debug("AdManPage 내부 호출 클릭");

                                destroy("onAdEvent click event");
                            }

                        }




                    }//end evnet
                });// end 이벤트


            } else {
                Log.e("MZ_", "AdManPage Context is null");
            }

        } catch (Exception err) {
            TextBuilder.logError(err, TextBuilder.begin("AdManPage.setData : "));
        }

    }


	/**
	 * Scales by display density: at density 2.0, 320 dp gives 640 px. Returns 0 when the lookup
	 * throws, for example with a null context.
	 */
	public int dpToPx(Context context, float dp) {
		int px;
		try {
			px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
			return px;
		} catch (Exception err) {
			TextBuilder.logError(err, TextBuilder.begin("AdManPage.dpToPx : "));
		}
		return 0;
	}

	public void showIfReady() {
		// adData must already be set by loadAd. showAd's own gate still needs adState "1" and
		// loading false, so calling this before success or a second time does nothing.
		if ("1".equals(adData.getApiModule())) {
			showAd();
		}
	}

	public String getAdState() {
		// Returns one of the codes listed on the adState field.
		return adState;
	}

	public void setAdMode(String adMode) {
		// Reaches the view at the next loadAd and the checks at the next request.
		this.adMode = adMode;
	}

// 상속 스레드

    private class ErrorRunnable implements  Runnable {

        /**
         * Holds the arguments of one onAdError call. run only posts, and the posted code reads
         * adListener when it executes, so it reaches whichever listener is set at that moment.
         */
        private final AdData adData;
            private final Object obj;
            private final String requestSource;
            private final String adstate;
            private final String mAdErrorCode;


        public ErrorRunnable(final AdData adData, final Object obj, final String requestSource, final String adstate, final String mAdErrorCode) {
            this.adData = adData;
            this.obj = obj;
            this.requestSource = requestSource;
            this.adstate = adstate;
            this.mAdErrorCode = mAdErrorCode;
        }

        @Override
        public void run() {
            // When adData is null, a fixed literal id is sent in place of adData.getId().
            handler.post(	new Runnable()
            {
                public void run() {
                    if(adData != null){
                        adListener.onAdError(obj, adData.getId(), requestSource, adstate, mAdErrorCode);
                    } else {
                        adListener.onAdError(obj, "mezzoInter", requestSource, adstate, mAdErrorCode);
                    }
                }

            });
        }// end run

    }// end private class ErrorRunnable implements  Runnable

    private class FailRunnable implements  Runnable {

        /**
         * Same pattern as ErrorRunnable, for onAdFail; request's "adData is null" case takes the
         * literal-id branch.
         */
        private final AdData adData;
        private final Object obj;
        private final String requestSource;
        private final String adstate;
        private final String jsonDataString;


        public FailRunnable(final AdData adData, final Object obj, final String requestSource, final String adstate, final String jsonDataString) {
            this.adData = adData;
            this.obj = obj;
            this.requestSource = requestSource;
            this.adstate = adstate;
            this.jsonDataString = jsonDataString;
        }

        @Override
        public void run() {
            handler.post(	new Runnable()
            {
                public void run() {
                    if(adData != null){
                        adListener.onAdFail(obj, adData.getId(), requestSource, adstate, jsonDataString);
                    } else {
                        adListener.onAdFail(obj, "mezzoInter", requestSource, adstate, jsonDataString);
                    }
                }

            });
        }// end run

    }// end private class FailRunnable implements  Runnable

    private class SuccessRunnable implements  Runnable {

        /**
         * Carries one success; requestSource and the JSON reach onAdSuccess unchanged.
         */
        private final AdData adData;
        private final Object obj;
        private final String requestSource;
        private final String adstate;
        private final String jsonDataString;


        public SuccessRunnable(final AdData adData, final Object obj, final String requestSource, final String adstate, final String jsonDataString) {
            this.adData = adData;
            this.obj = obj;
            this.requestSource = requestSource;
            this.adstate = adstate;
            this.jsonDataString = jsonDataString;
        }


        @Override
        public void run() {
            handler.post(	new Runnable()
            {
                public void run() {
                    if(adData != null){
                        adListener.onAdSuccess(obj, adData.getId(), requestSource, adstate, jsonDataString);
                    } else {
                        adListener.onAdSuccess(obj, "mezzoInter", requestSource, adstate, jsonDataString);
                    }
                }

            });

        }// end run

    }//end private class SuccessRunnable implements  Runnable


    private class PermissionRunnable implements  Runnable {

        /**
         * Carries only obj and the id the view reported; unlike the other Runnables it does not
         * use adData.
         */
        private final Object obj;
        private final String id;


        public PermissionRunnable(final Object obj, final String id) {
            this.obj = obj;
            this.id = id;
        }

        @Override
        public void run() {
            handler.post(	new Runnable()
            {
                public void run() {
                    adListener.onImpression(obj, id);
                }

            });
        }// end run
    }// end private class PermissionRunnable implements  Runnable

    private class EventRunnable implements  Runnable {

        /**
         * adEventCode is the event name, such as close or click, delivered as onAdEvent's third
         * argument.
         */
        private final AdData adData;
        private final Object obj;
        private final String adEventCode;
        private final String MzLoadingStatus;
        private final String jsonDataString;


        public EventRunnable(final AdData adData, final Object obj,  final String adEventCode, final String MzLoadingStatus, final String jsonDataString) {
            this.adData = adData;
            this.obj = obj;
            this.adEventCode = adEventCode;
            this.MzLoadingStatus = MzLoadingStatus;
            this.jsonDataString = jsonDataString;
        }


        @Override
        public void run() {
            // Because this is posted, the listener sees a close or click after destroy has already
            // run.
            handler.post(	new Runnable()
            {
                public void run() {
                    if(adData != null){
                        adListener.onAdEvent( obj, adData.getId(), adEventCode, MzLoadingStatus, jsonDataString);
                    } else {
                        adListener.onAdEvent(obj, "mezzoInter", adEventCode, MzLoadingStatus, jsonDataString);
                    }
                }

            });

        }// end run
    }


}// end class
