package app.ad.request;

import android.content.Context;
import android.os.Message;

import com.ellevio.common.network.request.RequestNTCommon;
import com.ellevio.man.data.AdData;

import app.ad.parse.EmptyParser;

/**
 * GET request whose body is never parsed. EmptyParser reports success for any response that
 * reaches it.
 */
public class GetRequest extends RequestNTCommon {

    /**
     * Instantiates a new Get request.
     *
     * @param context  the context
     * @param url      the url
     * @param message  the message
     * @param adData 광고 데이터
     */
    public GetRequest(Context context, String url, Message message, AdData adData) {
        setContext(context);
        setAdData(adData);
        setMethod("GET");
        setResponseMessage(message);
        setUrl(url);
        setResponseParser(new EmptyParser());
    }
}
