package ad.callback2;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.ellevio.man.data.AdData;

import ad.api.AdEventListener;
import ad.banner.AdBannerView;
import ad.core.AdLog;
import ad.core.AdUtils;

/**
 * an class for js bridge.
 *
 */
public class AdJsBridge {
	/**
	 * the context.
	 */
	private Context context = null;
	/**
	 * JavascriptInterface methods run on a WebView background thread, not the UI thread, so
	 * listener callbacks are posted to this handler.
	 */
	private Handler handler = null;
	private WebView webView = null;

	private AdEventListener adCallback = null;

	private AdBannerView bannerView = null;
	private AdData adData;

	/**
	 * Instantiates a new Ad js bridge.
	 *
	 * @param context          the context
	 * @param handler          the handler
	 * @param adData         the ad data
	 * @param bannerView      the banner view
	 * @param webView          the web view
	 * @param adCallback       the ad callback
	 */
	public AdJsBridge(Context context, Handler handler, AdData adData, AdBannerView bannerView, WebView webView, AdEventListener adCallback) {
		this.context = context;
		this.adCallback = adCallback;
		this.bannerView = bannerView;
		this.adData = adData;
		this.handler = handler;
		this.webView = webView;
	}

	/**
	 * Ad event.
	 *
	 * @param type           the type
	 * @param status         the status
	 * @param jsonDataString the json data string
	 */
	@JavascriptInterface
	public void adEvent(final String type, final String status, final String jsonDataString) {
		// adData.getId() is read when the runnable runs, not when the page made the call.
		handler.post(new Runnable() {
			@Override
			public void run() {
				AdLog.debug("bridge onAdEvent : type " + type + " status " + status + " jsonDataString : " + jsonDataString);
				adCallback.onAdEvent(bannerView, adData.getId(), type, status, jsonDataString);
			}
		});
	}

	/**
	 * Ad fail.
	 *
	 * @param type           the type
	 * @param status         the status
	 * @param jsonDataString the json data string
	 */
	@JavascriptInterface
	public void adFail(final String type, final String status, final String jsonDataString) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				AdLog.debug("bridge adFail : " + status);
				adCallback.onAdFail(bannerView, adData.getId(), type, status, jsonDataString);
			}
		});
	}

	/**
	 * Ad foreground check.
	 */
	@JavascriptInterface
	public void adForegroundCheck(String type, String status, String jsonDataString) {

		// Unlike the other entry points, this check runs directly on the bridge thread.
		boolean isBackground = AdUtils.isAppInBackground(context, "1");

		AdLog.debug("bridge adForegroundCheck : type " + type + " status " + status + " jsonDataString : " + jsonDataString);

		if(!isBackground) {

			AdLog.debug("bridge adForegroundCheck : foreground ");

			handler.post(new Runnable() {
				@Override
				public void run() {
					// A new Handler is created on the handler's thread, so loadUrl is posted once
					// more to that looper. The call becomes
					// javascript:bridgeCallForegroundReturn('bridgeCallForegroundReturn').
					javascriptCall(new Handler(), webView, "bridgeCallForegroundReturn", "bridgeCallForegroundReturn");
				}
			});
		} else {
			AdLog.debug("bridge adForegroundCheck : background ");

			// This listener call is posted to the handler with the fixed
			// type "app_lifecycle_back" and status "5000".
			final String backJsonDataString = jsonDataString;
			handler.post(new Runnable() {
				@Override
				public void run() {
					adCallback.onAdEvent(bannerView, adData.getId(), "app_lifecycle_back", "5000", backJsonDataString);
				}
			});
		}
	}

	/**
	 * Ad log.
	 *
	 * @param message the message
	 */
	@JavascriptInterface
	public void adLog(final String type, final String status, final String message) {
		// Only message is logged. type and status are ignored.
		handler.post(new Runnable() {
			@Override
			public void run() {
				AdLog.javascript(message);
			}
		});
	}


	/**
	 * mraid
	 *
	 * @param type           the type
	 * @param status         the status
	 * @param jsonDataString the json data string
	 */
	@JavascriptInterface
	public void adMraid(final String type, final String status, final String jsonDataString) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				AdLog.debug("bridge onAdMraid : type " + type + " status " + status + " jsonDataString : " + jsonDataString);
				adCallback.onAdEvent(bannerView, adData.getId(), type, status, jsonDataString);
			}
		});
	}


	/**
	 * Ad succuss.
	 *
	 * @param type           the type
	 * @param status         the status
	 * @param jsonDataString the json data string
	 */
	@JavascriptInterface
	public void adSuccuss(final String type, final String status, final String jsonDataString) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				AdLog.debug("bridge adSuccuss : type " + type + " status " + status + " jsonDataString : " + jsonDataString);
				adCallback.onAdSuccess(bannerView, adData.getId(), type, status, jsonDataString);
			}
		});
	}

	/**
	 * javascriptCall
	 *
	 * @param hander the hander
	 * @param webView the webView
	 * @param func the js function
	 * @param strings the args
	 */
	@JavascriptInterface
	public void javascriptCall(Handler hander, WebView webView, String func, String... strings) {
		// Each argument is placed inside single quotes. For example, f with ("a", "b", "c") gives
		// javascript:f('a', 'b', 'c').
		int size = strings.length;
		String fullFuncName;

		final StringBuilder sb = new StringBuilder();
		sb.append("javascript:");


		if (size == 0) {
			// 파라메타가 없는 경우
			fullFuncName = func + "()";
			sb.append(fullFuncName);
		} else if (size == 1) {
			// 파라메타가 한개인 경우
			fullFuncName = func + "('" + strings[0] + "')";
			sb.append(fullFuncName);
		} else {
			for (int i = 0; i < size; i++) {
				// 파라메타가 두개 이상인 경우 stringBuffer append 사용하여 string 생성한다.
				sb.append(i == 0 ?
								func + "('" + strings[i] + "', '"
								: i == (size - 1) ?
								strings[i] + "')"
								: strings[i] + "', '"
				);
			}
		}

		// Nothing is posted when webView is null. WebView must be used on its own thread, so
		// hander must belong to that thread.
		if (webView != null) {
			hander.post(new Runnable(){
				@Override
				public void run() {
					try {
						if (!"".equals(sb.toString())) {
							AdLog.debug("bridge javascriptCall : " + sb.toString());

							if(webView != null) {
								webView.loadUrl(sb.toString());
							}
						}
					} catch (Exception e) {
						// Exceptions from loadUrl are logged and not rethrown.
						AdLog.error("bridge javascriptCall : " + Log.getStackTraceString(e));
					}
				}
			});
		}
	}

}
