/*
 * Provides null-tolerant field readers over org.json that subclasses use to pull values out of
 * responses. Each getter first checks hasKey and isNotNull, both of which log a miss. When a key
 * is absent or JSON null, the getter returns a fallback instead of throwing: -1 for ints, 0 for
 * longs, an empty string for strings, and null for objects and arrays. A present value of the
 * wrong type still makes the underlying org.json call throw JSONException.
 */
package app.ad.parse;

import android.content.Context;

import ad.core.AdLog;

import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonParser extends ResponseParser {

    @Override
    public abstract boolean parse(Context context, InputStream is) throws Exception;

    @Override
    public abstract Object getResult();

    public int getInt(JSONObject jsonObject, String key) throws JSONException {
        // -1 also serves as the missing marker, so a stored -1 cannot be told apart from an absent
        // key.
        int result = -1;
        if(hasKey(jsonObject, key) && isNotNull(jsonObject, key)) {

            result = jsonObject.getInt(key);
        }
        return result;
    }

    public JSONArray getJsonArray(JSONObject jsonObject, String key) throws JSONException {
        JSONArray jsonArray = null;

        if(hasKey(jsonObject, key) && isNotNull(jsonObject, key)) {
            jsonArray = jsonObject.getJSONArray(key);
        }

        return jsonArray;
    }

    public long getLong(JSONObject jsonObject, String key) throws JSONException {
        long result = 0;
        if(hasKey(jsonObject, key) && isNotNull(jsonObject, key)) {
            result = jsonObject.getLong(key);
        }
        return result;
    }

    public JSONObject getJsonObjectAt(JSONArray jsonArray, int index) throws JSONException {
        JSONObject jsonObject = null;

        if(jsonArray == null) {
            AdLog.debug("item : is null");
            return jsonObject;
        }

        // An index at or past the end returns null with a log line instead of throwing; for
        // example, index 3 on a length-3 array.
        if(jsonArray.length() > index) {
            jsonObject = jsonArray.getJSONObject(index);
        } else {
            AdLog.debug("item : don't has.");
        }

        return jsonObject;
    }

    public JSONObject getJsonObject(JSONObject jsonObject, String key) throws JSONException {
        JSONObject object = null;
        if(hasKey(jsonObject, key) && isNotNull(jsonObject, key)) {
            object = jsonObject.getJSONObject(key);
        }
        return object;
    }

    public String getString(JSONObject jsonObject, String key) throws JSONException {
        String result = "";
        if(hasKey(jsonObject, key) && isNotNull(jsonObject, key)) {
            // org.json's getString turns numbers and booleans into text, so a stored 5 comes back
            // as "5".
            result = jsonObject.getString(key);
        }
        return result;
    }

    /**
     * JSONObject 오브젝트에 키가 존재하는지 여부를 체크한다.
     *
     * @param jsonObject the json object
     * @param key        the key
     * @return the boolean return value, true is exist and false is not exist.
     */
    public boolean hasKey(JSONObject jsonObject, String key) {
        boolean returnValue;
        if (jsonObject.has(key)) {
            returnValue = true;
        } else {
            returnValue = false;
            AdLog.debug(key + " : don't has");
        }
        return returnValue;
    }

    public boolean isNotNull(JSONObject jsonObject, String key) {
        boolean returnValue;
        // isNull is true both for a missing key and for an explicit JSON null.
        if (!jsonObject.isNull(key)) {
            returnValue = true;
        } else {
            returnValue = false;
            AdLog.debug(key + " : is null");
        }
        return returnValue;
    }

}
