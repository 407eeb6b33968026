package ad.api;

/**
 * tel receives the ad id, or "" when the task had no ad data. Close events also arrive through
 * onAdEvent.
 */
public interface AdEventListener {
    void onAdError(final Object context, final String tel, final String reason, final String key, final String value);
    void onAdFail(final Object context, final String tel, final String reason, final String key, final String value);
    void onImpression(final Object context, final String tel);
    void onAdSuccess(final Object context, final String tel, final String reason, final String key, final String value);
    void onAdEvent(final Object context, final String tel, final String reason, final String key, final String value);
}
