package ad.api;

/**
 * 비디오 광고 이벤트
 */
public class VideoEvents {

    /**
     * 비디오 광고 이벤트명
     */
    public static class EventName {

        /** Video Ad 건너뛰기 */
        public static final String EVENT_SKIP             = "skip";

        /** Video Ad 클릭 */
        public static final String EVENT_CLICK            = "click";

        /** 닫기 */
        public static final String EVENT_CLOSE            = "close";

        /** 광고 종료 */
        public static final String EVENT_ENDED            = "ended";

        /** 엔드카드 노출시작 */
        public static final String EVENT_ENDCARD_START    = "endcard_start";

        /** 엔드카드 노출종료 */
        public static final String EVENT_ENDCARD_CLOSE    = "endcard_close";

        /**
         * The values are the event name strings as written. Note the mixed case in firstQ, midQ
         * and thirdQ, and the short "imp".
         */
        public static final String EVENT_DESTROY          = "destroy";

        /** 노출 */
        public static final String EVENT_IMPRESSION       = "imp";

        /** 광고 시작 */
        public static final String EVENT_START            = "start";

        /** 동영상 1/4 재생 시점 */
        public static final String EVENT_FIRST_QUARTILE   = "firstQ";

        /** 동영상 중간 지점 재생 시점 */
        public static final String EVENT_MID_QUARTILE     = "midQ";

        /** 동영상 3/4 재생 시점 */
        public static final String EVENT_THIRD_QUARTILE   = "thirdQ";

        /** 동영상 재생 완료 */
        public static final String EVENT_COMPLETE         = "complete";

        /**
         * objshow and objhide form a show and hide pair. Unlike endcard_start and endcard_close,
         * they have no underscore.
         */
        public static final String EVENT_OBJECT_SHOW      = "objshow";

        public static final String EVENT_OBJECT_HIDE      = "objhide";
    }
}
