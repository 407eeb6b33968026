/*
 * Adds a header step to the JSON parsing helpers, filling a VersionInfo from a response's version
 * and error_code fields.
 */
package app.ad.parse;

import android.content.Context;

import app.ad.data.VersionInfo;

import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class CommonJsonParser extends JsonParser {

    @Override
    public abstract boolean parse(Context context, InputStream is) throws Exception;

    @Override
    public abstract Object getResult();

    public boolean parseHeader(JSONObject jsonObject, VersionInfo versionInfo) throws JSONException {
        boolean returnValue = false;
        // Resetting first means a null object leaves versionInfo empty rather than holding values
        // from an earlier response, and false is returned.
        versionInfo.reset();
        if (jsonObject != null) {
            versionInfo.setVersion(getString(jsonObject, "version"));
            versionInfo.setErrorCode(getString(jsonObject, "error_code"));
            returnValue = true;
        }

        return returnValue;
    }
}
