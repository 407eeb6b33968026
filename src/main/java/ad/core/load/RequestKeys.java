/*
 * Defines the literal parameter names that AdRequestBuilder writes in front of "=" when it joins a
 * query. Every constant is a plain string, so renaming a value changes what the server receives,
 * while renaming a field changes only the Java code. Grouping comments mark device, targeting and
 * creative-request keys.
 */
package ad.core.load;

public class RequestKeys {
    public static final String publisher = "a_publisher"; // 퍼블리셔 코드
    public static final String media = "a_media"; // 매체코드
    public static final String section = "a_section"; // 섹션코드

    // - 단말 정보      --------------------------------
    public static final String adId = "d_adid";    // adid
    /**
     * Filled from AdData when set, otherwise from the package name that DeviceInfo reads and
     * URL-encodes.
     */
    public static final String appId = "d_app_id";
    public static final String appName = "d_app_name";
    public static final String appVer = "d_app_ver";
    public static final String usedType = "d_used_type";
    public static final String osIndex = "d_os_index";
    /**
     * Carries "1" only when the location flag in AdData is "1", otherwise "0".
     */
    public static final String gpsFlag = "u_gps_flag";

    // - 타게팅 정보         ---------------------------------
    public static final String userAge = "u_age";
    public static final String mlEmail = "m2_ml_email";
    public static final String userMlId = "u_ml_id";
    public static final String userGender = "u_gender";
    public static final String userAgeLevel = "u_age_level";
    /**
     * Sent together with geoLon only under the location flag, with "0.0" when no fix is stored.
     */
    public static final String geoLat = "d_geo_lat"; // 지오 타게팅 lat
    public static final String geoLon = "d_geo_lon"; // 지오 타게팅 lon
    /**
     * Holds a new random UUID on every ad request.
     */
    public static final String requestId = "i_request_id";

    /**
     * The only key here with no prefix; its value is URL-encoded and sent only when non-empty.
     */
    public static final String keyword = "keyword";

    // - 소재 요청 관련 파라미터
    public static final String bannerW = "i_banner_w"; // 배너 화면 넓이
    public static final String bannerH = "i_banner_h"; // 배너  화면 높이
    public static final String videoW = "i_video_w"; // 비디오 화면 넓이
    public static final String videoH = "i_video_h"; // 비디오  화면 높이
    /**
     * Always sent as "N" by the ad query.
     */
    public static final String interMulti= "i_inter_multi"; //전면광고 중복요청가능여부

    /**
     * Its value is encoded as EUC-KR rather than with the encoding used for other fields.
     */
    public static final String appStoreUrl = "i_app_storeurl";

    // - 단말 정보          --------------------------------
    public static final String screen = "d_screen";
    public static final String maker = "d_maker";
    public static final String model = "d_model";

    /**
     * Set only when the phone-state flag is "1", from the first element returned by
     * DeviceInfo.getNetworkInfo.
     */
    public static final String networkIndex = "d_network_index";
    public static final String network = "d_network";
    public static final String carrier = "d_carrier";
    public static final String os = "d_os";

    public static final String osVersion = "d_osv";
    public static final String screenW = "d_w";         // - 단말 화면 넓이
    public static final String screenH = "d_h";             // - 단말 화면 높이
    public static final String density = "d_densty";

    public static final String orientation = "d_orientation";
    public static final String language = "d_language";



    /**
     * The MCC and MNC are the first three characters and the remainder of the network operator
     * string; both are "-" when it is empty.
     */
    public static final String mcc = "d_mcc";
    public static final String mnc = "d_mnc";

    public static final String sdkVersion = "d_sdk_v"; // sdk 버전
    public static final String sdkDate = "d_sdk_date";            // sdk 생성일자
    public static final String sdkMinSdk = "d_sdk_minsdk";
    public static final String sdkTargetSdk = "d_sdk_targetsdk";

    // 응답 형식 : json 또는 xml
    public static final String responseFormat = "i_response_format";

    /**
     * Always sent as "0".
     */
    public static final String richFlag  = "i_rich_flag";

    public static final String nativeAsset = "i_native_asset";
    /**
     * Sent as "1" or "0" following ScheduleConfig.enabled, and left out of ssp requests.
     */
    public static final String pkgAgFlag = "i_pkg_ag_flag";
    public static final String pkgAgList = "i_pkg_ag_list";

    /**
     * Sent, like the vcode key, only for a mode 4 request that is not ssp and only when the AdData
     * value is non-empty.
     */
    public static final String videoCategory = "i_video_category";

    /**
     * Must equal the literal that joinParams checks, because entries with this name are written
     * without "name=".
     */
    public static final String external = "external";

    //= m_i 요청
    public static final String mi = "m_i";
    /**
     * The URL builders write these two names as literals, so a change here does not reach the
     * built URLs.
     */
    public static final String eVersion = "e_version";

    public static final String vcode = "m_vcode";
}
