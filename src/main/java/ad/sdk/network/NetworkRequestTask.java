/*
 * Runs one HTTP GET or POST described by a RequestNTCommon on an AsyncTask worker thread. It
 * reports the outcome through that same object's onConnectionResult, passing the stored Context,
 * Handler and fallback flag with a CONNECTION status. onPreExecute records whether the device is
 * online; doInBackground reads that flag and either makes the request or calls dispatch() on the
 * command. An optional AdDisplayCallback is shown before the work and hidden afterwards, but only
 * when progressVisible is set and a listener was registered. executeRequest starts the task on the
 * shared thread-pool executor.
 */
package ad.sdk.network;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.TrafficStats;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;

import com.ellevio.common.network.request.RequestNTCommon;

import androidx.annotation.RequiresPermission;

import ad.core.AdLog;
import ad.core.AdUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;

import javax.net.ssl.HttpsURLConnection;

/**
 * Type arguments: the input is the RequestNTCommon, progress is Integer (only forwarded to super),
 * and the result is the same command, returned so onPostExecute receives it.
 */
@TargetApi(Build.VERSION_CODES.CUPCAKE)
public class NetworkRequestTask extends AsyncTask<RequestNTCommon, Integer, RequestNTCommon> {

    /**
     * Read once at class initialization and folded into every User-Agent header. These fields are
     * public and non-final, so any assignment changes the header for later requests.
     */
    public static String OS_RELEASE = Build.VERSION.RELEASE;
    public static String DEVICE_MODEL = Build.MODEL;
    /**
     * Tags this thread's socket traffic through TrafficStats while a request runs. It is cleared
     * in the finally block because pool threads are reused.
     */
    private static final int TRAFFIC_STATS_TAG = 0x2710;
    private Context appContext ;
    private Handler handler;
    private AdDisplayCallback listener;
    /**
     * Overwritten in onPreExecute, so this default only matters if doInBackground runs without it.
     */
    private boolean internetSupported = true;
    private boolean progressVisible = false;
    /**
     * Not read by the task itself; it is forwarded unchanged to each onConnectionResult call.
     */
    private boolean fallback = false;

    /**
     * The listener is not a constructor argument. Call setListener before executeRequest, or
     * onPreExecute finds no listener to show.
     */
    public NetworkRequestTask(Context context, Handler handler, boolean progressVisible, boolean fallback){
        setAppContext(context);
        setHandler(handler);
        setProgressVisible(progressVisible);
        setFallback(fallback);
    }

    /**
     * Writes nothing when the body is null or empty; otherwise the bytes come from
     * String.getBytes() with the default charset.
     */
    private void writeRequestBody(RequestNTCommon command, OutputStream requestBody)
            throws IOException {

        if (command.getBody() != null && !command.getBody().equals("")) {
            requestBody.write(command.getBody().getBytes());
            requestBody.flush();
        }
    }

    /**
     * getTimeout bounds connecting and getRetryTimeout bounds each read. Redirects are not
     * followed, so a 3xx reply reaches the status check in doInBackground as is.
     */
    private void configureGetRequest(HttpURLConnection urlCon,
                                     RequestNTCommon command) throws ProtocolException {

        String userAgent = DEVICE_MODEL + " " + OS_RELEASE + " Android OS AcmeSDKVer=2.0";

        urlCon.setConnectTimeout(command.getTimeout());
        urlCon.setReadTimeout(command.getRetryTimeout());
        urlCon.setRequestMethod("GET");
        urlCon.setDoInput(true);
        urlCon.setInstanceFollowRedirects(false);
        urlCon.setRequestProperty("User-Agent", userAgent);
        // Because Accept-Encoding is set explicitly, the platform stream does not transparently
        // decompress a gzip reply, so the reader in onConnectionResult sees the raw encoding.
        urlCon.setRequestProperty("Accept-Encoding", "gzip");
        urlCon.setRequestProperty("Accept-Charset", "UTF-8");
        urlCon.setRequestProperty("Content-Type", "application/json");
        urlCon.setRequestProperty("Cache-Control", "no-cache");

        AdLog.debug("##########################################################");
        AdLog.debug("# ConnectTimeout : " + command.getTimeout());
        AdLog.debug("# ReadTimeout : " + command.getRetryTimeout());
        AdLog.debug("# RequestMethod : GET");
        AdLog.debug("# User-Agent : " + userAgent);
        AdLog.debug("# Accept-Charset : UTF-8");
        AdLog.debug("# Content-Type : application/json");
        AdLog.debug("# Cache-Control : no-cache");
        AdLog.debug("##########################################################");
    }

    /**
     * Differs from the GET setup only by the POST method and setDoOutput(true), which must be set
     * before getOutputStream is called in doInBackground.
     */
    private void configurePostRequest(HttpURLConnection urlCon,
                                      RequestNTCommon command) throws ProtocolException {

        String userAgent = DEVICE_MODEL + " " + OS_RELEASE + " Android OS AcmeSDKVer=2.0";

        urlCon.setConnectTimeout(command.getTimeout());
        urlCon.setReadTimeout(command.getRetryTimeout());
        urlCon.setRequestMethod("POST");
        urlCon.setDoOutput(true);
        urlCon.setDoInput(true);
        urlCon.setInstanceFollowRedirects(false);
        urlCon.setRequestProperty("User-Agent", userAgent);
        urlCon.setRequestProperty("Accept-Charset", "UTF-8");
        urlCon.setRequestProperty("Accept-Encoding", "gzip");
        urlCon.setRequestProperty("Content-Type", "application/json");
        urlCon.setRequestProperty("Cache-Control", "no-cache");

        AdLog.debug("##########################################################");
        AdLog.debug("# ConnectTimeout : " + command.getTimeout());
        AdLog.debug("# ReadTimeout : " + command.getRetryTimeout());
        AdLog.debug("# RequestMethod : POST");
        AdLog.debug("# User-Agent : " + userAgent);
        AdLog.debug("# Accept-Charset : UTF-8");
        AdLog.debug("# Content-Type : application/json");
        AdLog.debug("# Cache-Control : no-cache");
        AdLog.debug("##########################################################");
    }

    /**
     * Both gates need progressVisible and a listener, so if either is missing the task runs
     * silently.
     */
    private void hideProgress(){
        if(isProgressVisible() && getListener() != null){
            getListener().hide();
        }
    }

    private void showProgress(){
        if(isProgressVisible() && getListener() != null){
            getListener().show();
        }
    }

    /**
     * Only commands[0] is used. Failure branches call cancel(true) before reporting, which makes
     * AsyncTask deliver onCancelled instead of onPostExecute; both of those hide the progress.
     */
    @Override
    public RequestNTCommon doInBackground(RequestNTCommon... commands) {
        HttpURLConnection urlConnection = null;
        OutputStream out = null;
        RequestNTCommon command = commands[0];

        if( isInternetSupported()) {
            if (!isCancelled()) {
                try {
                    TrafficStats.setThreadStatsTag(TRAFFIC_STATS_TAG);
                    // A missing URL is reported as NETWORK_FAIL after the task cancels itself.
                    if (command == null || command.getUrl() == null) {
                        AdLog.debug("URL is Null");
                        if (!isCancelled()) {
                            cancel(true);
                            command.onConnectionResult(getAppContext(), null, getHandler(), isFallback(), RequestNTCommon.CONNECTION.NETWORK_FAIL);
                        }
                    } else {
                        // Any method other than exactly "POST", null included, is sent as GET.
                        if ("POST".equals(command.getMethod())) {
                            // SSL은 Https URL만 적용

                            urlConnection = (HttpURLConnection) command.getUrl().openConnection();

                            configurePostRequest(urlConnection, command);
                            // getOutputStream opens the connection itself, so the body goes out
                            // first and the later connect() call is ignored for POST.
                            out = urlConnection.getOutputStream();
                            writeRequestBody(command, out);
                        } else {
                            urlConnection = (HttpURLConnection) command.getUrl().openConnection();
                            configureGetRequest(urlConnection, command);
                        }


                        if (urlConnection != null) {
                            urlConnection.connect();
                            int statusCode = urlConnection.getResponseCode();
                            AdLog.debug("URL : " + command.getUrlString());
                            AdLog.debug("HTTP statusCode : " + statusCode);
                            // Statuses 200 through 302 count as success, so 204 or an unfollowed
                            // 301/302 is passed on as NETWORK_SUCCESS with its stream; 304 or 404
                            // goes to SERVER_FAIL.
                            if (statusCode <= HttpURLConnection.HTTP_MOVED_TEMP && statusCode >= HttpURLConnection.HTTP_OK) {
                                if (!isCancelled()) {

                                    InputStream inputStream = urlConnection.getInputStream();
                                    // The stream is closed as soon as onConnectionResult returns,
                                    // so the callback must finish reading it synchronously.
                                    try {
                                        AdLog.debug("HTTP_OK");
                                        command.onConnectionResult(getAppContext(), inputStream, getHandler(),isFallback(), RequestNTCommon.CONNECTION.NETWORK_SUCCESS);
                                    } finally {
                                        inputStream.close();
                                    }
                                }
                            } else {
                                if (!isCancelled()) {
                                    AdLog.debug("HTTP_FAIL");
                                    command.onConnectionResult(getAppContext(), null, getHandler(),isFallback(), RequestNTCommon.CONNECTION.SERVER_FAIL);
                                }
                            }
                            urlConnection.disconnect();
                        } else {
                            if (!isCancelled()) {
                                AdLog.debug("HTTP_FAIL");
                                command.onConnectionResult(getAppContext(), null, getHandler(), isFallback(), RequestNTCommon.CONNECTION.SERVER_FAIL);
                            }
                        }
                    }
                } catch (SocketTimeoutException e) {
                    AdLog.debug("SOCKETTIMEOUTEXCEPTION");
                    if (!isCancelled()) {
                        cancel(true);
                        command.onConnectionResult(getAppContext(), null, getHandler(), isFallback(), RequestNTCommon.CONNECTION.TIMEOUT);
                    }
                } catch (IOException e) {
                    AdLog.debug("IOException");
                    e.printStackTrace();
                    if (!isCancelled()) {
                        cancel(true);
                        command.onConnectionResult(getAppContext(), null, getHandler(),isFallback(), RequestNTCommon.CONNECTION.SERVER_FAIL);
                    }
                } catch (Exception e) {
                    AdLog.debug("ETC Exception :");
                    if (!isCancelled()) {
                        cancel(true);
                        command.onConnectionResult(getAppContext(), null, getHandler(), isFallback(),RequestNTCommon.CONNECTION.NETWORK_FAIL);
                    }
                } finally {
                    if (out != null) {
                        try {
                            out.close();
                        } catch (IOException e) {
                            AdLog.debug("HTTP_FAIL");
                        }
                    }
                    if (urlConnection != null) {
                        urlConnection.disconnect();
                    }
                    TrafficStats.clearThreadStatsTag();
                }
            }
        } else {
            // When onPreExecute found no connectivity, dispatch() is called instead of
            // onConnectionResult and no request is attempted.
            if (!isCancelled()) {
                cancel(true);
                command.dispatch();
                AdLog.debug("INTERNET NOT SUPPORT!");
                hideProgress();
            }
        }
        return command;
    }

    public Context getAppContext() {
        return appContext;
    }

    public Handler getHandler() {
        return handler;
    }

    public AdDisplayCallback getListener() {
        return listener;
    }

    public boolean isFallback(){return fallback;}

    public boolean isProgressVisible() {
        return progressVisible;
    }

    public boolean isInternetSupported(){
        return internetSupported;
    }
    @Override
    public void onPostExecute(final RequestNTCommon command) {
        hideProgress();
        super.onPostExecute(command);
    }

    @Override
    public void onProgressUpdate(Integer... values) {
        // Nothing in this class calls publishProgress, so this only forwards to super.
        super.onProgressUpdate(values);
    }



    /**
     * The thread-pool executor lets several requests run in parallel instead of queuing on the
     * serial default. An AsyncTask executes only once, so each request needs a new instance.
     */
    public void executeRequest(RequestNTCommon command){
        executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, command);
    }

    /**
     * Reached after doInBackground cancels itself on failure as well as on an external cancel, so
     * progress is hidden either way.
     */
    @Override
    public void onCancelled() {
        hideProgress();
        super.onCancelled();
    }

    /**
     * Connectivity is sampled once, before the background work, so a later change is not noticed.
     * AdUtils here resolves to the imported ad.core.AdUtils, because a single-type import shadows
     * the same-named class in this package.
     */
    @Override
    @RequiresPermission("android.permission.ACCESS_NETWORK_STATE")
    public void onPreExecute() {
        setInternetSupported(AdUtils.isOnline(getAppContext()));
        showProgress();
        super.onPreExecute();
    }

    public void setAppContext(Context appContext) {
        this.appContext = appContext;
    }

    public void setFallback(boolean fallback) {
        this.fallback = fallback;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setProgressVisible(boolean progressVisible) {
        this.progressVisible = progressVisible;
    }

    public void setListener(AdDisplayCallback listener) {
        this.listener = listener;
    }

    public void setInternetSupported(boolean internetSupported) {
        this.internetSupported = internetSupported;
    }

    /**
     * show is called from onPreExecute. hide is called from onPostExecute or onCancelled, and in
     * the offline branch also from doInBackground on the worker thread, so one task can call hide
     * twice.
     */
    public interface AdDisplayCallback {
        void show();
        void hide();
    }
}
