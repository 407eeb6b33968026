/*
 * Turns an init response into an InitInfo. parse reads the whole stream to text and hands it to
 * parseInitInfo, which fills the settings from the nested init_info object. The same InitInfo
 * instance is reused and cleared on each parse, so getResult returns whatever the latest call
 * left.
 */
package app.ad.parse;

import android.content.Context;

import ad.core.AdLog;

import app.ad.data.InitInfo;

import java.io.InputStream;

import org.json.JSONObject;

public class InitInfoParser extends CommonJsonParser {
    private InitInfo initInfo;

    @Override
    public boolean parse(Context context, InputStream is) throws Exception {
        String strXml = readStream(is);
        return parseInitInfo(strXml);
    }

    @Override
    public Object getResult() {
        return initInfo;
    }

    public boolean parseInitInfo(String str) throws Exception {
        // Because the instance is reused, a caller holding an earlier result sees it cleared and
        // refilled.
        if (initInfo == null) {
            initInfo = new InitInfo();
        } else {
            initInfo.clear();
        }


        // Malformed text makes the JSONObject constructor throw JSONException out of this method.
        // A missing or null init_info returns false and leaves initInfo cleared but not null.
        JSONObject rootObject = getJsonObject(new JSONObject(str), "init_info");
        if (rootObject != null) {
            // getString stores absent or null keys as empty strings, so each setter gets a string
            // value.
            initInfo.setVersion(getString(rootObject, "version"));
            initInfo.setPkgTargetUse(getString(rootObject, "pkg_target_use"));
            initInfo.setPkgTargetInfoVer(getString(rootObject, "pkg_target_info_ver"));
            initInfo.setPkgTargetPeriod(getString(rootObject, "pkg_target_period"));
            initInfo.setConfPeriod(getString(rootObject, "conf_period"));
            initInfo.setAbInterval(getString(rootObject, "ab_interval"));
            initInfo.setCloseLocation(getString(rootObject, "close_location"));
            initInfo.setLogoLocation(getString(rootObject, "logo_location"));
            initInfo.setResponseTime(getString(rootObject, "response_time"));

            initInfo.setSdkUrl(getString(rootObject, "sdk_url"));
            initInfo.setSdkMovieUrl(getString(rootObject, "sdk_movie_url"));
            initInfo.setSdkIsLog(getString(rootObject, "sdk_isLog"));
            initInfo.setBridgeVer(getString(rootObject, "bridge_ver"));

            initInfo.setBrowserForLanding(getString(rootObject, "browser_for_landing"));


            // The full raw response is kept, not just the init_info part.
            initInfo.setJson(str);
            AdLog.debug(initInfo.toString());
            return true;
        }
        return false;
    }
}
