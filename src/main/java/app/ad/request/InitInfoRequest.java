package app.ad.request;

import android.content.Context;
import android.os.Message;

import com.ellevio.common.network.request.RequestNTCommon;
import com.ellevio.man.data.AdData;

import app.ad.parse.InitInfoParser;

/**
 * POST request. Each instance gets its own new InitInfoParser, so concurrent requests never share
 * one reused InitInfo result.
 */
public class InitInfoRequest extends RequestNTCommon {

    /**
     * Instantiates a new Init info request.
     *
     * @param context  the context
     * @param url      the url
     * @param message  the message
     * @param adData 광고 데이터
     */
    public InitInfoRequest(Context context, String url, Message message, AdData adData) {
        setContext(context);
        setMethod("POST");
        setAdData(adData);
        setResponseMessage(message);
        setUrl(url);
        setResponseParser(new InitInfoParser());
    }
}
