/*
 * Assembles the plain-text query strings for three server calls (ad, init and package-adgroup
 * list) from AdData settings and DeviceInfo readings. Each query is then encrypted through Crypto.
 * Each public method runs one build*Query step, which refills the shared params list and joins it
 * with joinParams, and then passes the result to encodeRequest. requestAd returns only the
 * encrypted text, while the two URL methods wrap it as the m_i argument of a full URL. The request
 * mode "dev" switches the host used by the URL methods and by the logging in encodeRequest.
 */
package ad.core.load;

import android.os.Build;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;

import com.ellevio.man.data.AdData;

import ad.core.ApiConstants;
import ad.core.Crypto;
import ad.core.AdLog;
import ad.core.AdUtils;
import ad.core.schedule.PackageScheduler.ScheduleConfig;
import common.util.text.builder.TextBuilder;

import java.net.URLEncoder;
import java.util.ArrayList;

public class AdRequestBuilder {
    private Context context = null;
    private AdData adData = null;
    /**
     * Reassigned at the start of every build*Query, so after any call it holds only the most
     * recent query's parameters; joinParams takes the list as an argument and never reads this
     * field itself.
     */
    private ArrayList<QueryParam> params = new ArrayList<>();

    public AdRequestBuilder(Context context, AdData adData) {
        this.context = context;
        this.adData = adData;
    }

    /**
     * The result is the encrypted query with no host or path; a requestType of "ssp" changes the
     * video size rules, the response format and whether the package-adgroup fields are sent.
     */
    public String requestAd(String adId, String requestType, boolean isAdList) throws Exception {
        String query = buildAdQuery(adId, requestType);
        return encodeRequest(query, isAdList);
    }

    /**
     * The encrypted text goes in m_i exactly as encodeRequest returns it, giving for example host
     * + "/init_info.mezzo/?m_i=" + cipher + "&e_version=2".
     */
    public String getInitUrl(String adId, boolean isAdList) throws Exception {
        String query = buildInitQuery(adId);
        StringBuilder sb = new StringBuilder();
        sb.append(("dev".equals(adData.getRequestMode()) ? "http://203.0.113.10" : ApiConstants.MTAG_SERVER_URL));
        sb.append("/init_info.mezzo");
        sb.append("/?m_i="+encodeRequest(query,isAdList)+"&e_version=2");
        return sb.toString();
    }

    /**
     * Same URL shape as getInitUrl with the path pkg_ag_list.mezzo, carrying the publisher, media
     * and adId query instead of the init query.
     */
    public String getPkgAgListUrl(String adId, boolean isAdList) throws Exception {
        String query = buildPkgAgQuery(adId);
        StringBuilder sb = new StringBuilder();
        sb.append(("dev".equals(adData.getRequestMode()) ? "http://203.0.113.10" : ApiConstants.MTAG_SERVER_URL));
        sb.append("/pkg_ag_list.mezzo");
        sb.append("/?m_i="+encodeRequest(query,isAdList)+"&e_version=2");
        return sb.toString();
    }

    @TargetApi(Build.VERSION_CODES.N)
    @SuppressLint("MissingPermission")
    private String buildAdQuery(String adId, String requestType) {
        // A new list per call keeps parameters from an earlier request out of this one.
        params = new ArrayList<>();
        DeviceInfo deviceInfo = new DeviceInfo(context, adData);

        params.add(new QueryParam(RequestKeys.publisher, String.valueOf(adData.getPublisher())));
        params.add(new QueryParam(RequestKeys.media, String.valueOf(adData.getMedia())));
        params.add(new QueryParam(RequestKeys.section, String.valueOf(adData.getSection())));
        // An empty or missing adId leaves the d_adid key out entirely rather than sending it
        // blank.
        if(!AdUtils.isEmpty(adId)) params.add(new QueryParam(RequestKeys.adId, adId));
        // A name taken from AdData is URL-encoded here, and the DeviceInfo fallback encodes its
        // own result, so both branches send an encoded value; the appId line below follows the
        // same pattern.
        params.add(new QueryParam(RequestKeys.appName, AdUtils.isEmpty(adData.getAppName()) ? deviceInfo.getAppName() : AdUtils.encodeUrl(adData.getAppName()))); //appName
        params.add(new QueryParam(RequestKeys.appId,   AdUtils.isEmpty(adData.getAppId()) ? deviceInfo.getAppId() : AdUtils.encodeUrl(adData.getAppId()))); //appId
        params.add(new QueryParam(RequestKeys.appVer, deviceInfo.getVersionName())); //appVersion
        params.add(new QueryParam(RequestKeys.bannerW, String.valueOf(adData.getAdAreaWidth()))); //banner_width
        params.add(new QueryParam(RequestKeys.bannerH, String.valueOf(adData.getAdAreaHeight()))); //banner_height
        params.add(new QueryParam(RequestKeys.interMulti, "N")); //interstitialMultipleRequest
        params.add(new QueryParam(RequestKeys.osIndex, "3"));

        // Optional targeting keys are added only when non-empty; free-text values (keyword, email,
        // account) are URL-encoded, while age and gender go in as given.
        if(!AdUtils.isEmpty(adData.getKeyword())) params.add(new QueryParam(RequestKeys.keyword, AdUtils.encodeUrl(adData.getKeyword()))); //keyword
        if(!AdUtils.isEmpty(adData.getAge())) params.add(new QueryParam(RequestKeys.userAge, adData.getAge())); //age
        if(!AdUtils.isEmpty(adData.getUserEmail())) params.add(new QueryParam(RequestKeys.mlEmail, AdUtils.encodeUrl(adData.getUserEmail()))); //email
        if(!AdUtils.isEmpty(adData.getAccount())) params.add(new QueryParam(RequestKeys.userMlId, AdUtils.encodeUrl(adData.getAccount()))); //ml id
        if(!AdUtils.isEmpty(adData.getUserGender())) params.add(new QueryParam(RequestKeys.userGender, adData.getUserGender())); //gender
        // Unlike the fields above, the age level is sent on every request, even when AdData holds
        // only its default.
        params.add(new QueryParam(RequestKeys.userAgeLevel, String.valueOf(adData.getUserAgeLevel()))); //ageLevel

        // A new random UUID per build means two requests for the same ad never produce the same
        // query text.
        params.add(new QueryParam(RequestKeys.requestId, AdUtils.randomUuid()));

        // For a non-ssp request, the video width is the larger screen side and the height is
        // always the second value; a 1080x2340 screen gives w=2340, h=2340, and 2340x1080 gives
        // w=2340, h=1080.
        if("4".equals(adData.getApiMode())){ //유형 4 일 경우 width , height 설정.
            if(!"ssp".equals(requestType)){
                if(deviceInfo.getScreenSize()[0] > deviceInfo.getScreenSize()[1]){
                    params.add(new QueryParam(RequestKeys.videoW, String.valueOf(deviceInfo.getScreenSize()[0])));
                }else{
                    params.add(new QueryParam(RequestKeys.videoW, String.valueOf(deviceInfo.getScreenSize()[1])));
                }

                params.add(new QueryParam(RequestKeys.videoH, String.valueOf(deviceInfo.getScreenSize()[1])));

                if(adData.getVCode() != null && !"".equals(adData.getVCode())){
                    params.add(new QueryParam(RequestKeys.vcode, adData.getVCode()));
                }
                if(adData.getVCategory() != null && !"".equals(adData.getVCategory())){
                    params.add(new QueryParam(RequestKeys.videoCategory, adData.getVCategory()));
                }
            }else{
                // An ssp request in mode 4 sizes the video from the ad area instead of the screen.
                params.add(new QueryParam(RequestKeys.videoW, String.valueOf(adData.getAdAreaWidth())));
                params.add(new QueryParam(RequestKeys.videoH, String.valueOf(adData.getAdAreaHeight())));
            }
        }else if("2".equals(adData.getApiMode())){
            if(adData.getAdAreaWidth() < 640){
                params.add(new QueryParam(RequestKeys.videoW, String.valueOf(adData.getAdAreaWidth())));
                params.add(new QueryParam(RequestKeys.videoH, String.valueOf(adData.getAdAreaHeight())));
            }else{
                params.add(new QueryParam(RequestKeys.videoW, "1024"));
                params.add(new QueryParam(RequestKeys.videoH, String.valueOf(adData.getAdAreaHeight())));
            }
        }else if("3".equals(adData.getApiMode())){
            if(adData.getAdAreaWidth() < 640){
                params.add(new QueryParam(RequestKeys.videoW, String.valueOf(adData.getAdAreaWidth())));
                params.add(new QueryParam(RequestKeys.videoH, String.valueOf(adData.getAdAreaHeight())));
            }else{
                params.add(new QueryParam(RequestKeys.videoW, "1024"));
                params.add(new QueryParam(RequestKeys.videoH, String.valueOf(adData.getAdAreaHeight())));
            }
        }

        params.add(new QueryParam(RequestKeys.screen, deviceInfo.getScreenType()));
        params.add(new QueryParam(RequestKeys.maker, deviceInfo.getMaker()));
        params.add(new QueryParam(RequestKeys.model, deviceInfo.getModel()));
        params.add(new QueryParam(RequestKeys.carrier, AdUtils.encodeUrl(deviceInfo.getCarrier())));
        params.add(new QueryParam(RequestKeys.os, deviceInfo.getOs()));
        params.add(new QueryParam(RequestKeys.osVersion, deviceInfo.getOsVersion()));
        params.add(new QueryParam(RequestKeys.screenW, String.valueOf(deviceInfo.getScreenSize()[0])));
        params.add(new QueryParam(RequestKeys.screenH, String.valueOf(deviceInfo.getScreenSize()[1])));
        params.add(new QueryParam(RequestKeys.density, String.valueOf(deviceInfo.getDensity())));
        params.add(new QueryParam(RequestKeys.orientation, deviceInfo.getOrientation()));
        params.add(new QueryParam(RequestKeys.language, deviceInfo.getLanguage()));

        // Network fields are sent only when the phone-state flag is "1". If a lookup throws, the
        // error is logged and the build continues, keeping any of these keys already added.
        try{
            //네트워크 정보 플래그가 "1" 인 경우에만 넘긴다.
            if(DeviceInfo.flagOn.equals(adData.getReadPhonePermission())){
                params.add(new QueryParam(RequestKeys.networkIndex, deviceInfo.getNetworkInfo()[0]));
                params.add(new QueryParam(RequestKeys.network, AdUtils.encodeUrl(deviceInfo.getNetworkInfo()[1])));
                params.add(new QueryParam(RequestKeys.mcc, deviceInfo.getTeleInfo(0)));
                params.add(new QueryParam(RequestKeys.mnc, deviceInfo.getTeleInfo(1)));
            }
        }catch (Exception e){
            TextBuilder.handleError(e, TextBuilder.of("apimanager.makeOriginAd : "));
        }

        // Fixed SDK metadata values, sent with every ad request regardless of the device.
        params.add(new QueryParam(RequestKeys.sdkVersion, deviceInfo.getSdkVersion()));
        params.add(new QueryParam(RequestKeys.sdkDate, "20210107"));
        params.add(new QueryParam(RequestKeys.sdkMinSdk, "23"));
        params.add(new QueryParam(RequestKeys.sdkTargetSdk, "29"));
        params.add(new QueryParam(RequestKeys.gpsFlag, deviceInfo.getGpsFlag()));

        // Coordinates are added only with the geo flag on. DeviceInfo reports "0.0" rather than
        // empty when no coordinate is stored (still 0).
        if(DeviceInfo.flagOn.equals(adData.getLocationPermission())){
            // Because DeviceInfo returns "0.0" instead of an empty string, these isEmpty checks
            // pass, so a device with no fix still sends 0.0 for both coordinates.
            if(!AdUtils.isEmpty(deviceInfo.getLatitude())) params.add(new QueryParam(RequestKeys.geoLat, deviceInfo.getLatitude()));
            if(!AdUtils.isEmpty(deviceInfo.getLongitude())) params.add(new QueryParam(RequestKeys.geoLon, deviceInfo.getLongitude()));
        }
        params.add(new QueryParam(RequestKeys.usedType, deviceInfo.getUsedType()));
        params.add(new QueryParam(RequestKeys.richFlag, "0"));

        //유형 4 의 ssp 요청 일 경우 xml로 응답 받는다.
        if("4".equals(adData.getApiMode()) && "ssp".equals(requestType)){
            params.add(new QueryParam(RequestKeys.responseFormat, "xml"));
        }else{
            params.add(new QueryParam(RequestKeys.responseFormat, "json"));
        }

        // Added without an emptiness check, so the key appears even when AdData has no native
        // asset value.
        params.add(new QueryParam(RequestKeys.nativeAsset, adData.getNativeAssetModule()));

        //ssp 요청이 아닐 경우에만 i_pkg_ag_flag, i_pkg_ag_list 추가..
        if(!"ssp".equals(requestType)){
            // The static ScheduleConfig.enabled flag is read at build time; when set, the adgroup
            // numbers stored by AdPackageStore for this AdData travel with the request.
            if(ScheduleConfig.enabled){
                params.add(new QueryParam(RequestKeys.pkgAgFlag, "1"));
                params.add(new QueryParam(RequestKeys.pkgAgList, AdPackageStore.getAdgroupNo(context, adData)));
            }else{
                params.add(new QueryParam(RequestKeys.pkgAgFlag, "0"));
            }
        }

        // The store URL is encoded as EUC-KR here rather than through AdUtils.encodeUrl. A null
        // value also passes the check above; the encode call then throws, the error is logged and
        // the key is sent with an empty value.
        String storeUrl = "";
        if(!"".equals(adData.getStoreUrl())){
            try {
                storeUrl = URLEncoder.encode(adData.getStoreUrl(), "EUC-KR");
            } catch (Exception e){
                TextBuilder.handleError(e, TextBuilder.of("makeOriginAd2 : "));
            }
            params.add(new QueryParam(RequestKeys.appStoreUrl, storeUrl));
        }

        // This value is added without a name prefix by joinParams, so it may carry its own
        // name=value pairs.
        if(!AdUtils.isEmpty(adData.getExternal())) params.add(new QueryParam(RequestKeys.external, adData.getExternal()));

        return joinParams(params);
    }

    /**
     * 기능: 초기화 요청 쿼리 생성
     * 반환형태: String
     */
    private String buildInitQuery(String adId) {
        // The init query carries only the optional adId, the OS index and a JSON response format.
        params = new ArrayList<>();
        if (!AdUtils.isEmpty(adId)) params.add(new QueryParam(RequestKeys.adId, adId));

        params.add(new QueryParam(RequestKeys.osIndex, "3"));
        params.add(new QueryParam(RequestKeys.responseFormat, "json"));
        return joinParams(params);
    }

    private String buildPkgAgQuery(String adId) throws Exception {
        params = new ArrayList<>();

        params.add(new QueryParam(RequestKeys.publisher, String.valueOf(adData.getPublisher())));
        params.add(new QueryParam(RequestKeys.media, String.valueOf(adData.getMedia())));

        if (!AdUtils.isEmpty(adId)) params.add(new QueryParam(RequestKeys.adId, adId));

        params.add(new QueryParam(RequestKeys.osIndex, "3"));
        params.add(new QueryParam(RequestKeys.responseFormat, "json"));

        return joinParams(params);
    }

    /**
     * The plain query is logged as a full URL before encryption. The same isAdList flag is passed
     * to both encrypt and decrypt, and only the encrypted text is returned.
     */
    public String encodeRequest(String query, boolean isAdList) throws Exception {
        StringBuilder sb;
        boolean isDev = "dev".equals(adData.getRequestMode());
        if (isDev) {
            sb = new StringBuilder("## 암호화 적용 전(full url) : http://203.0.113.10/get_ad.mezzo/?");
        } else {
            sb = TextBuilder.of("## 암호화 적용 전(full url) :");
            sb.append(ApiConstants.MTAG_SERVER_URL);
            sb.append("/get_ad.mezzo/?");
        }

        sb.append(query);
        sb.append("&e_version=2\n\n");
        AdLog.debug(sb.toString());

        String ec = Crypto.encrypt(query, isAdList);
        AdLog.debug(">>>암호화 :" + ec + "\n\n");

        // The decrypted text is used only for the debug log below; the method's result does not
        // depend on it.
        String dc = Crypto.decrypt(ec, isAdList);
        AdLog.debug(">>>복호화 :" + dc + "\n\n");

        return ec;
    }

    /**
     * Joins parameters in list order with "&" and no trailing separator; an empty list gives an
     * empty string.
     */
    public String joinParams(ArrayList<QueryParam> items) {
        int size = items.size();
        StringBuilder sb = new StringBuilder();

        QueryParam param;
        for (int i = 0; i < size; i++) {
            param = items.get(i);
            if (i > 0) sb.append("&");
            // An entry named "external" contributes only its value, so [a_publisher=1, external
            // "x=1&y=2"] joins to "a_publisher=1&x=1&y=2".
            sb.append(("external".equals(param.getName()))? param.getValue() : (param.getName() + "=" + param.getValue()));
        }

        return sb.toString();
    }
}
