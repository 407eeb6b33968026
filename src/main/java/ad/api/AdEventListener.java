package ad.api;

/**
 * tel receives the ad id, or "" when the task had no ad data. Close events also arrive through
 * onEnded.
 */
public interface AdEventListener {
    void onSkip(final Object context, final String tel, final String reason, final String key, final String value);
    void onClick(final Object context, final String tel, final String reason, final String key, final String value);
    void onImpression(final Object context, final String tel);
    void onStart(final Object context, final String tel, final String reason, final String key, final String value);
    void onEnded(final Object context, final String tel, final String reason, final String key, final String value);
}
