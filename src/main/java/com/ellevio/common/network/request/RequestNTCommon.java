/*
 * Carries the settings of one ad request (URL, body, HTTP method, parser, listener, context) and
 * turns the outcome of a connection into listener callbacks. The connection code calls
 * onConnectionResult with a CONNECTION value and the response stream. A successful stream is
 * parsed by the ResponseParser on the calling thread, the parsed result is stored with setData,
 * and the listener is then told through a Runnable posted to the given Handler. Every outcome,
 * success included, reaches the listener through onError with a CONNECTION value, while dispatch
 * calls onSuccess directly on the caller's thread. getMethod reads the request mode from the
 * AdData given to setAdData, so that must be set before getMethod or toString runs.
 */
package com.ellevio.common.network.request;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.ellevio.man.data.AdData;

import ad.core.AdLog;
import app.ad.parse.ResponseParser;
import app.ad.request.RequestListener;

import java.io.InputStream;
import java.net.URL;

public class RequestNTCommon {

    /**
     * String constants for the HTTP verb; the method field starts as POST and setMethod may store
     * any string.
     */
    public static final class HttpMethod {
        public static final String POST = "POST";
        public static final String GET = "GET";
    }

    /**
     * getTimeout always returns DEFAULT_TIMEOUT_MS and getRetryTimeout always returns
     * SHORT_TIMEOUT_MS, both in milliseconds, so these are the only two timeouts a request
     * reports.
     */
    public static final int DEFAULT_TIMEOUT_MS = 3000;
    public static final int SHORT_TIMEOUT_MS = 1500;
    
    /**
     * Outcome codes handed to the listener; onConnectionResult branches only on NETWORK_SUCCESS
     * and TIMEOUT and maps every other value to SERVER_FAIL.
     */
    public enum CONNECTION {
        NETWORK_SUCCESS,
        NETWORK_FAIL,
        SERVER_FAIL,
        NETWORK_DATA_NULL,
        CODE_ERROR,
        TIMEOUT
    }


    private Context context;
    private String method = HttpMethod.POST;	// get or post
    private String url;						    // request
    private String body;						    // request
    private Object data;
    /**
     * Passed back unchanged as the last argument of every listener callback.
     */
    private Message responseMessage;
    /**
     * Turns the response stream into a result; without one, a successful response is reported as
     * CODE_ERROR.
     */
    private ResponseParser responseParser;
    private RequestListener listener;
    private AdData adData = null;

    public RequestNTCommon() { }

    /**
     * Routes a failure string to onError; notifyFailure and the parse-failure path of
     * handleResponse call it only when isReport is true.
     */
    public static void reportFailure(RequestNTCommon req, String failure){
        req.onError(failure);
    }

    // Failure reporting does nothing.
    private void onError(String failure) {
    }

    /**
     * Posts a Runnable to handler so the log line, the report and the listener call all happen on
     * the handler's thread. The failure string picks the code: "NETWORK_FAIL" gives NETWORK_FAIL,
     * "TIMEOUT" gives TIMEOUT, and anything else, such as "SERVER_FAIL", gives SERVER_FAIL.
     */
    private void notifyFailure(final Handler handler, final boolean isReport, final String failure) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                AdLog.error("networkFail " + failure);
                if( isReport )
                    reportFailure(RequestNTCommon.this, failure);


                if (getListener() != null) {
                    if ("NETWORK_FAIL".equals(failure)) {
                        getListener().onError(getContext(), CONNECTION.NETWORK_FAIL, RequestNTCommon.this, getResponseMessage());
                    } else if("TIMEOUT".equals(failure)) {
                        getListener().onError(getContext(), CONNECTION.TIMEOUT, RequestNTCommon.this, getResponseMessage());
                    } else {
                        getListener().onError(getContext(), CONNECTION.SERVER_FAIL, RequestNTCommon.this, getResponseMessage());
                    }
                }
            }
        });

    }

    /**
     * Parses synchronously on the calling thread, so a parse exception propagates to
     * onConnectionResult, which reports it as NETWORK_FAIL. setData runs before the post, so the
     * parsed result is already readable through getData when the listener's callback fires. A
     * parse that returns false still stores getResult and is reported as NETWORK_DATA_NULL.
     */
    private void handleResponse(final Context context, InputStream input, final Handler handler, final boolean isReport) throws Exception {

        if (getResponseParser() != null) {
            final boolean success = getResponseParser().parse(context, input);

            setData(getResponseParser().getResult());

            handler.post(new Runnable() {
                @Override
                public void run() {
                    if( getListener() != null ) {
                        // Success is delivered through the listener's onError with
                        // NETWORK_SUCCESS, so a listener must check the code rather than treat
                        // onError as a failure.
                        if (success) {
                            AdLog.debug("NETWORK_SUCCESS");
                            getListener().onError(context, CONNECTION.NETWORK_SUCCESS, RequestNTCommon.this, getResponseMessage());
                        } else {
                            AdLog.debug("NETWORK_SUCCESS but data is null");
                            if( isReport )
                                reportFailure(RequestNTCommon.this, "Parser Error");

                            getListener().onError(context, CONNECTION.NETWORK_DATA_NULL, RequestNTCommon.this, getResponseMessage());
                        }
                    }
                }
            });
        } else {
            // With no parser, the report goes to onError here on the calling thread, and the
            // listener gets CODE_ERROR later on the handler's thread.
            if(isReport)
                onError("code Error");

            handler.post(new Runnable() {
                @Override
                public void run() {
                    if( getListener() != null ) {
                        getListener().onError(context, CONNECTION.CODE_ERROR, RequestNTCommon.this, getResponseMessage());
                    }
                }
            });
        }
    }

        public String getBody () {
            return body;
        }

        public RequestListener getListener () {
            return this.listener;
        }

        public int getTimeout () {
            return DEFAULT_TIMEOUT_MS;
        }

        public Context getContext() {
            return context;
        }

    /**
     * Request mode "dev" forces GET whatever setMethod stored; any other mode returns the stored
     * method, POST by default.
     */
    public String getMethod () {
        if ("dev".equals(adData.getRequestMode()))
            return HttpMethod.GET;
        else
            return method;
    }

        public Message getResponseMessage () {
            return responseMessage;
        }

        public ResponseParser getResponseParser () {
            return this.responseParser;
        }

        public int getRetryTimeout () {
            return SHORT_TIMEOUT_MS;
        }

        public Object getData () {
            return this.data;
        }

        /**
         * Builds a new URL on each call; a malformed URL string is logged and yields null instead
         * of throwing.
         */
        public URL getUrl () {
            URL result = null;
            try {
                result = new URL(url);
            } catch (Exception e) {
                AdLog.error("RequestNTCommon getUrl: " + e.getMessage());
            }

            return result;
        }

        public String getUrlString() {
            return url;
        }

       /**
        * Calls onSuccess synchronously on the caller's thread, unlike the posted callbacks of
        * onConnectionResult, and does nothing without a listener.
        */
       public void dispatch () {
            if( getListener() != null) {
                getListener().onSuccess(getContext(), this, getResponseMessage());
            }
        }


        /**
         * Only NETWORK_SUCCESS with a non-null stream is parsed. NETWORK_SUCCESS with a null
         * stream falls to the last branch and is reported as SERVER_FAIL, as are NETWORK_FAIL,
         * SERVER_FAIL, NETWORK_DATA_NULL and CODE_ERROR.
         */
        public void onConnectionResult(final Context context, InputStream inStream, final Handler handler, final boolean isReport, CONNECTION result) {
            if (result == CONNECTION.NETWORK_SUCCESS && inStream != null) {
                try {
                   handleResponse(context, inStream, handler, isReport);
                } catch (Exception e) {
                    e.printStackTrace();
                    notifyFailure(handler, isReport, "NETWORK_FAIL");
                }
            } else if (result == CONNECTION.TIMEOUT) {
                notifyFailure(handler, isReport, "TIMEOUT");
            } else {
                notifyFailure(handler, isReport, "SERVER_FAIL");
            }
        }



        public void setAdData(AdData _adData) {
            adData = _adData;
        }


    public void setBody (String body){
            this.body = body;
        }


        public void setListener (RequestListener listener){
            this.listener = listener;
        }


    @Override
    public String toString () {
        StringBuilder builder = new StringBuilder();
        builder.append("Request : [").append("url: " + getUrl() + "\n");
        builder.append("Method: " + getMethod() + "\n");
        builder.append("TimeOut: " + getTimeout() + "\n");
        builder.append("Body: " + getBody() + "]\n");
        return builder.toString();
    }


    public void setContext(Context context) {
        this.context = context;
    }

    public void setMethod(String method) {
        this.method = method;
    }


        public void setResponseMessage (Message msg){
            this.responseMessage = msg;
        }


        public void setResponseParser (ResponseParser parser){
            this.responseParser = parser;
        }


        public void setData (Object data){
            this.data = data;
        }


        public void setUrl (String url){
            AdLog.debug("request url : " + url);
            this.url = url;
        }

}
