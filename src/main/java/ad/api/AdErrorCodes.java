package ad.api;

/**
 * 광고 API 결과 및 에러 코드
 */
public class AdErrorCodes {

    /**
     * Response Status Code
     *
     * 1xx	Informational, 요청을 성공적으로 받았으며 작업을 계속한다.
     * 2xx	Successful, 액션을 성공적으로 받았고 이해했으며 승락했다.
     * 3xx	Redirection, 요청을 완료하려면 추가 작업이 필요하다.
     * 4xx	Client Error, 요청 구문에 문법적 오류가 있거나 요청을 수행할 수 없다.
     * 5xx	Server Error, 서버가 명백히 유효한 요청에 대해 충족시키지 실패했다.
     */
    public static class StatusCode {
        /**
         * This class mixes HTTP statuses with internal codes of 1000 and above.
         */
        public static final String STATUS_OK = "200";

        public static final String STATUS_NOT_FOUND = "404";

        public static final String STATUS_NOT_ALLOWED = "405";

        /**
         * CODE_REQUEST_TIMEOUT has the same value, so comparing against "408" matches both names.
         */
        public static final String STATUS_TIMEOUT = "408";

        public static final String STATUS_UNSUPPORTED_MEDIA = "415";

        /**
         * 498 and 499 are not standard HTTP statuses, though they fall in the 4xx client range
         * listed above.
         */
        public static final String STATUS_CLIENT_CLOSED = "498";

        public static final String STATUS_CLIENT_ABORT = "499";

        public static final String STATUS_NOT_IMPLEMENTED = "501";

        public static final String STATUS_BAD_GATEWAY = "502";

        public static final String STATUS_UNAVAILABLE = "503";

        /**
         * Codes from 1000 up lie outside every 1xx to 5xx range above, so they cannot collide with
         * an HTTP status.
         */
        public static final String CODE_NETWORK_ERROR = "1000";

        /**
         * HTTP Request시 타임아웃시 발생
         */
        public static final String CODE_REQUEST_TIMEOUT = "408";

        /**
         * The internal codes step by 1000, from 2000 to 5000.
         */
        public static final String CODE_INTERNAL_2000 = "2000";

        public static final String CODE_INTERNAL_3000 = "3000";

        public static final String CODE_INTERNAL_4000 = "4000";

        public static final String CODE_INTERNAL_5000 = "5000";
    }

    /**
     * 결과 코드
     */
    public static class ResultCode {

        /** None Result */
        public static final String RESULT_NONE = "0";

        /** Success */
        public static final String RESULT_OK = "1";

        /** Fail */
        public static final String RESULT_ERROR = "-1";

        /** 대기 */
        public static final String RESULT_PENDING = "2";
    }

    /**
     * 광고 없음 사유
     */
    public static class NoAdReason {

        /** House 광고 */
        public static final String NO_AD_HOUSE = "house";

        /** Guarantee 광고 */
        public static final String NO_AD_GUARANTEE = "guarantee";

        /** noad */
        public static final String NO_AD_NOAD = "noad";

        /** 오류 */
        public static final String REASON_ERROR = "error";

        /** 네트워크 오류 */
        public static final String REASON_NETWORK_ERROR = "devicenetworkerror";

        /** 렌더링 타임아웃 */
        public static final String REASON_RENDER_TIMEOUT = "devicerenderingtimeout";

        /** 기기설정오류 */
        public static final String REASON_SETTING_ERROR = "device_setting_error";

        /**
         * The device_ and app_ reasons use underscores, while devicenetworkerror and
         * devicerenderingtimeout do not. Copy the strings exactly.
         */
        public static final String REASON_AD_INTERVAL = "device_ad_interval";

        /** 화면 꺼짐 */
        public static final String REASON_SCREEN_OFF = "device_screen_off";

        /**
         * The only reason with the app_ prefix instead of device.
         */
        public static final String REASON_APP_BACK = "app_lifecycle_back";
    }
}
