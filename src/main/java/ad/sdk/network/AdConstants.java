/*
 * Collects string constants for XML element and attribute names, parsed-map keys and response
 * field keys, grouped into static nested holder classes by the data they describe. None of the
 * classes holds state or behavior; callers read the fields directly. Each field is a compile-time
 * constant that Java inlines into the class that uses it, so a changed value only takes effect in
 * code recompiled against it. Several groups repeat the same literal under different field names,
 * so two equal constants are still separate declarations that must be edited one by one.
 */
package ad.sdk.network;

/**
 * The nested classes are public static, so they are reached as AdConstants.VastTags.X with no
 * enclosing instance.
 */
public class AdConstants {

    /**
     * A literal line feed rather than System.lineSeparator(), so joined text uses the same
     * separator whatever the runtime reports.
     */
    public static final String NEWLINE = "\n";

    // VAST XML 파싱 관련 용어
    public static final class VastTags {
        /**
         * Values keep the VAST spelling, mixed case included, because XML names are
         * case-sensitive; looking up "mediafile" would not match a MediaFile element.
         */
        public static final String MEDIA_FILE_TAG = "MediaFile";
        /**
         * Element names end in _TAG and attribute names in _ATTR; the suffix is the only marker of
         * which kind of XML lookup a value is for.
         */
        public static final String DELIVERY_ATTR = "delivery";
        public static final String TYPE_ATTR = "type";
        public static final String BREAKAWAY_TAG = "Breakaway";
        public static final String LINEAR_TYPE_TAG = "LinearType";
        public static final String WIDTH_ATTR = "width";
        public static final String HEIGHT_ATTR = "height";
        public static final String BITRATE_ATTR = "bitrate";
        public static final String VAST_TAG = "VAST";
        public static final String VERSION_ATTR = "version";
        public static final String AD_TAG = "Ad";
        public static final String ID_ATTR = "id";
        public static final String SEQUENCE_ATTR = "sequence";
        public static final String INLINE_TAG = "InLine";
        public static final String AD_SYSTEM_TAG = "AdSystem";
        public static final String AD_TITLE_TAG = "AdTitle";
        public static final String EXTENSIONS_TAG = "Extensions";
        /**
         * requestID keeps its internal capitals, unlike the lowercase requestid key in
         * VastSnakeTags.
         */
        public static final String REQUEST_ID_ATTR = "requestID";
        public static final String ERROR_TAG = "Error";
        public static final String IMPRESSION_TAG = "Impression";
        public static final String CREATIVES_TAG = "Creatives";
        public static final String CREATIVE_TAG = "Creative";
        public static final String LINEAR_TAG = "Linear";
        public static final String SKIP_OFFSET_ATTR = "skipoffset";
        public static final String DURATION_TAG = "Duration";
        public static final String TRACKING_EVENTS_TAG = "TrackingEvents";
        public static final String TRACKING_TAG = "Tracking";
        public static final String EVENT_ATTR = "event";
        public static final String OFFSET_ATTR = "offset";
        public static final String VIDEO_CLICKS_TAG = "VideoClicks";
        /**
         * "Offset" here is an element while OFFSET_ATTR "offset" is an attribute; the two differ
         * only in the case of the first letter.
         */
        public static final String OFFSET_TAG = "Offset";
        public static final String CLICK_THROUGH_TAG = "ClickThrough";
        public static final String CLICK_TRACKING_TAG = "ClickTracking";
        public static final String MEDIA_FILES_TAG = "MediaFiles";
    }

    // VAST 파싱 결과 Map 에서 사용하는 Key 값
    public static final class VastSnakeTags {
        /**
         * Keys that mirror a VastTags name are that name lowercased with nothing inserted, e.g.
         * AdSystem becomes adsystem and TrackingEvents becomes trackingevents. LINEAR_TYPE_KEY is
         * the exception.
         */
        public static final String VAST_KEY = "vast";
        public static final String VERSION_KEY = "version";
        public static final String AD_KEY = "ad";
        /**
         * ad_type and use_ssp have no counterpart in VastTags; the same two strings also appear in
         * the display, rotation and banner key groups.
         */
        public static final String AD_TYPE_KEY = "ad_type";
        public static final String USE_SSP_KEY = "use_ssp";
        public static final String ID_KEY = "id";
        public static final String SEQUENCE_KEY = "sequence";
        public static final String INLINE_KEY = "inline";
        public static final String AD_SYSTEM_KEY = "adsystem";
        public static final String AD_TITLE_KEY = "adtitle";
        public static final String EXTENSIONS_KEY = "extensions";
        public static final String REQUEST_ID_KEY = "requestid";
        /**
         * Along with LINEAR_TYPE_KEY, one of two mixed-case keys in this group, so lookups must
         * use the exact capitals.
         */
        public static final String EXTERNAL_SDK_TYPE_KEY = "externalSdkType";
        public static final String EXTENSION_KEY = "extension";
        /**
         * TYPE_ATTR_KEY and TYPE_KEY hold the same "type" string, so an entry stored under one is
         * found under the other.
         */
        public static final String TYPE_ATTR_KEY = "type";
        /**
         * The verification keys from here through VERIFICATION_PARAMETERS_KEY have no element-name
         * counterpart in VastTags.
         */
        public static final String AD_VERIFICATIONS_KEY = "adverifications";
        public static final String VERIFICATION_KEY = "verification";
        public static final String VENDOR_KEY = "vendor";
        public static final String JAVASCRIPT_RESOURCE_KEY = "javascriptresource";
        public static final String API_FRAMEWORK_KEY = "apiframework";
        public static final String BROWSER_OPTIONAL_KEY = "browseroptional";
        /**
         * CDATA_KEY and CDATA_TEXT_KEY are both "#cdata". Because XML element names cannot start
         * with #, this key cannot collide with a lowercased element name.
         */
        public static final String CDATA_KEY = "#cdata";
        public static final String VERIFICATION_PARAMETERS_KEY = "verificationparameters";
        public static final String CDATA_TEXT_KEY = "#cdata";
        /**
         * Keeps the VastTags casing instead of being lowercased, so it equals LINEAR_TYPE_TAG.
         */
        public static final String LINEAR_TYPE_KEY = "LinearType";
        public static final String ERROR_KEY = "error";
        public static final String IMPRESSION_KEY = "impression";
        public static final String CREATIVES_KEY = "creatives";
        public static final String CREATIVE_KEY = "creative";
        public static final String LINEAR_KEY = "linear";
        public static final String SKIP_OFFSET_KEY = "skipoffset";
        public static final String DURATION_KEY = "duration";
        public static final String TRACKING_EVENTS_KEY = "trackingevents";
        public static final String TRACKING_KEY = "tracking";
        public static final String EVENT_KEY = "event";
        /**
         * Used exactly as spelled. It shares no value with TRACKING_KEY or EVENT_KEY, so the three
         * name separate map entries.
         */
        public static final String EVENT_TRAKING_KEY = "event_traking";
        public static final String OFFSET_KEY = "offset";
        public static final String VIDEO_CLICKS_KEY = "videoclicks";
        public static final String CLICK_THROUGH_KEY = "clickthrough";
        public static final String CLICK_TRACKING_KEY = "clicktracking";
        public static final String MEDIA_FILES_KEY = "mediafiles";
        public static final String MEDIA_FILE_KEY = "mediafile";
        public static final String DELIVERY_KEY = "delivery";
        public static final String TYPE_KEY = "type";
        public static final String WIDTH_KEY = "width";
        public static final String HEIGHT_KEY = "height";
        public static final String BITRATE_KEY = "bitrate";
        /**
         * Like event_traking, an underscore key with no VastTags counterpart.
         */
        public static final String MEDIA_FILE_SRC_KEY = "mediafile_src";
    }


    /**
     * Holds the same 28 values, in the same order, as AdBannerKeys. The groups differ only in
     * field names, so editing one leaves the other unchanged.
     */
    public static final class AdDisplayKeys {

        //Api Service Response 에 주요 Key 값
        public static final String ADS_INFO_KEY = "adsinfo";
        public static final String CLOSE_LOCATION_KEY = "close_location";
        public static final String LOGO_LOCATION_KEY = "logo_location";
        public static final String RESPONSE_TIME_KEY = "response_time";
        public static final String REQUEST_ID_KEY_DISPLAY = "request_id";
        public static final String AD_TYPE_DISPLAY_KEY = "ad_type";
        public static final String USE_SSP_DISPLAY_KEY = "use_ssp";
        public static final String PRODUCT_TYPE_KEY = "product_type";
        public static final String PRODUCT_ATTR_KEY = "product_attr";
        public static final String PRODUCT_KEY = "product";
        /**
         * ad_count and ad recur with the same values in AdRotationKeys, AdBannerKeys and
         * PackageKeys.
         */
        public static final String AD_COUNT_KEY = "ad_count";
        public static final String AD_KEY_DISPLAY = "ad";
        public static final String CMP_NO_KEY= "cmp_no";
        public static final String AD_GROUP_NO_KEY = "ad_group_no";
        public static final String AD_NO_KEY = "ad_no";
        public static final String IMG_PATH_KEY = "img_path";
        public static final String IMG_NAME_KEY = "img_name";
        public static final String CLICK_OPTION_KEY = "click_option";
        public static final String CLICK_ACTION_TYPE_KEY = "click_action_type";
        public static final String LANDING_URL_KEY= "landing_url";
        public static final String BG_COLOR_KEY = "bg_color";
        /**
         * Also equal to WIDTH_KEY and HEIGHT_KEY in VastSnakeTags; equal values do not link the
         * declarations.
         */
        public static final String WIDTH_DISPLAY_KEY = "width";
        public static final String HEIGHT_DISPLAY_KEY = "height";
        public static final String END_DATETIME_KEY = "end_datetime";
        public static final String IMPRESSION_API_KEY = "impression_api";
        public static final String CLICK_API_KEY = "click_api";
        public static final String CLICK_TRACKING_API_KEY = "click_tracking_api";
        public static final String HTML_KEY = "html";

    }

    /**
     * Same keys as AdDisplayKeys, except that rotatetime replaces close_location, logo_location
     * and response_time, which leaves 26 entries.
     */
    public static final class AdRotationKeys {

        //Api Service Response 에 주요 Key 값
        public static final String ADS_INFO_ROTATION_KEY = "adsinfo";
        /**
         * Spelled rotatetime with no separator, so a lookup with rotate_time would miss it.
         */
        public static final String ROTATE_TIME_KEY = "rotatetime";
        public static final String REQUEST_ID_ROTATION_KEY = "request_id";
        public static final String AD_TYPE_ROTATION_KEY = "ad_type";
        public static final String USE_SSP_ROTATION_KEY = "use_ssp";
        public static final String PRODUCT_TYPE_ROTATION_KEY = "product_type";
        public static final String PRODUCT_ATTR_ROTATION_KEY = "product_attr";
        public static final String PRODUCT_ROTATION_KEY = "product";
        public static final String AD_COUNT_ROTATION_KEY = "ad_count";
        public static final String AD_ROTATION_KEY = "ad";
        public static final String CMP_NO_ROTATION_KEY= "cmp_no";
        public static final String AD_GROUP_NO_ROTATION_KEY = "ad_group_no";
        public static final String AD_NO_ROTATION_KEY = "ad_no";
        public static final String IMG_PATH_ROTATION_KEY = "img_path";
        public static final String IMG_NAME_ROTATION_KEY = "img_name";
        public static final String CLICK_OPTION_ROTATION_KEY = "click_option";
        public static final String CLICK_ACTION_TYPE_ROTATION_KEY = "click_action_type";
        public static final String LANDING_URL_ROTATION_KEY= "landing_url";
        public static final String BG_COLOR_ROTATION_KEY = "bg_color";
        public static final String WIDTH_ROTATION_KEY = "width";
        public static final String HEIGHT_ROTATION_KEY = "height";
        public static final String END_DATETIME_ROTATION_KEY = "end_datetime";
        public static final String IMPRESSION_API_ROTATION_KEY = "impression_api";
        public static final String CLICK_API_ROTATION_KEY = "click_api";
        public static final String CLICK_TRACKING_API_ROTATION_KEY = "click_tracking_api";
        public static final String HTML_ROTATION_KEY = "html";

    }

    /**
     * Value-for-value copy of AdDisplayKeys under banner-specific field names. String literals are
     * interned, so both groups resolve to the same String objects at runtime.
     */
    public static final class AdBannerKeys {

        //Api Service Response 에 주요 Key 값
        public static final String ADS_INFO_BANNER_KEY = "adsinfo";
        public static final String CLOSE_LOCATION_BANNER_KEY = "close_location";
        public static final String LOGO_LOCATION_BANNER_KEY = "logo_location";
        public static final String RESPONSE_TIME_BANNER_KEY = "response_time";
        public static final String REQUEST_ID_BANNER_KEY = "request_id";
        public static final String AD_TYPE_BANNER_KEY = "ad_type";
        public static final String USE_SSP_BANNER_KEY = "use_ssp";
        public static final String PRODUCT_TYPE_BANNER_KEY = "product_type";
        public static final String PRODUCT_ATTR_BANNER_KEY = "product_attr";
        public static final String PRODUCT_BANNER_KEY = "product";
        public static final String AD_COUNT_BANNER_KEY = "ad_count";
        public static final String AD_BANNER_KEY = "ad";
        public static final String CMP_NO_BANNER_KEY= "cmp_no";
        public static final String AD_GROUP_NO_BANNER_KEY = "ad_group_no";
        public static final String AD_NO_BANNER_KEY = "ad_no";
        public static final String IMG_PATH_BANNER_KEY = "img_path";
        public static final String IMG_NAME_BANNER_KEY = "img_name";
        public static final String CLICK_OPTION_BANNER_KEY = "click_option";
        public static final String CLICK_ACTION_TYPE_BANNER_KEY = "click_action_type";
        public static final String LANDING_URL_BANNER_KEY= "landing_url";
        public static final String BG_COLOR_BANNER_KEY = "bg_color";
        public static final String WIDTH_BANNER_KEY = "width";
        public static final String HEIGHT_BANNER_KEY = "height";
        public static final String END_DATETIME_BANNER_KEY = "end_datetime";
        public static final String IMPRESSION_API_BANNER_KEY = "impression_api";
        public static final String CLICK_API_BANNER_KEY = "click_api";
        public static final String CLICK_TRACKING_API_BANNER_KEY = "click_tracking_api";
        public static final String HTML_BANNER_KEY = "html";

    }

    //Package Checking Service Response 에 주요 Key 값
    public static final class PackageKeys {
        /**
         * ad_count, ad and ad_group_no reuse the display-response strings; every other value in
         * this group occurs only here.
         */
        public static final String PKG_INFO_KEY = "pkginfo";
        public static  final String SECTION_COUNT_KEY = "section_count";

        public static final String SECTION_KEY = "section";
        public static final String PUBLISHER_NO_KEY = "publisher_no";
        public static final String MEDIA_NO_KEY = "media_no";
        public static final String SECTION_NO_KEY = "section_no";
        public static final String PKG_AD_COUNT_KEY = "ad_count";

        public static final String PKG_AD_KEY = "ad";
        public static final String PKG_AD_GROUP_NO_KEY = "ad_group_no";
        /**
         * pkg_target and pkg_target_list, like pkg_filter and pkg_filter_list, are distinct
         * strings, so a map holding both keeps two separate entries.
         */
        public static final String PKG_TARGET_KEY = "pkg_target";
        public static final String PKG_TARGET_LIST_KEY = "pkg_target_list";
        public static final String PKG_FILTER_KEY ="pkg_filter";
        public static final String PKG_FILTER_LIST_KEY = "pkg_filter_list";
        public static final String AND_YN_KEY = "and_yn";
    }

    //Init Service Response 에 주요 Key 값
    public static final class InitConfigKeys {
        /**
         * Apart from the three location and time keys below, none of these values appears in
         * another group.
         */
        public static final String INIT_INFO_KEY = "init_info";

        public static final String PKG_TARGET_USE_KEY = "pkg_target_use";
        public static final String PKG_TARGET_INFO_VER_KEY = "pkg_target_info_ver";
        public static final String PKG_TARGET_PERIOD_KEY = "pkg_target_period";
        public static final String CONF_PERIOD_KEY = "conf_period";
        public static final String AB_INTERVAL_KEY = "ab_interval";
        /**
         * close_location, logo_location and response_time repeat the values in AdDisplayKeys and
         * AdBannerKeys.
         */
        public static final String CLOSE_LOCATION_INIT_KEY = "close_location";
        public static final String LOGO_LOCATION_INIT_KEY = "logo_location";
        public static final String RESPONSE_TIME_INIT_KEY = "response_time";
        public static final String SDK_URL_KEY = "sdk_url";
        public static final String SDK_MOVIE_URL_KEY = "sdk_movie_url";
        /**
         * Mixes an underscore with a capital L; it only matches with that exact case.
         */
        public static final String SDK_IS_LOG_KEY = "sdk_isLog";
        public static final String BRIDGE_VER_KEY = "bridge_ver";
        public static final String BROWSER_FOR_LANDING_KEY = "browser_for_landing";
    }

    // Error Response 에 주요 Key 값
    public static final class ErrorKeys {
        /**
         * Same literal as VastSnakeTags.VERSION_KEY.
         */
        public static final String VERSION_ERROR_KEY = "version";
        public static final String ERROR_CODE_KEY = "error_code";
    }
}
