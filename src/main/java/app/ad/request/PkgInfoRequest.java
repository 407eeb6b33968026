package app.ad.request;

import android.content.Context;
import android.os.Message;

import com.ellevio.common.network.request.RequestNTCommon;
import com.ellevio.man.data.AdData;

import app.ad.parse.PkgInfoParser;

/**
 * POST request. Each instance gets its own new PkgInfoParser, so concurrent requests never share
 * one reused PkgAgList result.
 */
public class PkgInfoRequest extends RequestNTCommon {

    /**
     * Instantiates a new Pkg info request.
     *
     * @param context  the context
     * @param url      the url
     * @param message  the message
     * @param adData 광고 데이터
     */
    public PkgInfoRequest(Context context, String url, Message message, AdData adData) {
        setContext(context);
        setMethod("POST");
        setAdData(adData);
        setResponseMessage(message);
        setUrl(url);
        setResponseParser(new PkgInfoParser());
    }
}
