package app.billing;

/**
 * In-app billing helper: the response codes of the billing service and the listener of a consumed (cancelled)
 * premium purchase.
 */
public class BillingHelper {
    public static final String ITEM_TYPE_INAPP = "inapp";

    private static final String[] RESPONSE_DESCRIPTIONS = {
            "0:OK",
            "1:User Canceled",
            "2:Service Unavailable",
            "3:Billing Unavailable",
            "4:Item unavailable",
            "5:Developer Error",
            "6:Error",
            "7:Item Already Owned",
            "8:Item not owned"
    };

    public interface CancelPremiumListener {
        void onCancelPremiumFinished(PurchaseRecord purchase, IabResult result);
    }

    private BillingHelper() {
    }

    public static String getResponseDescription(int code) {
        if (code < 0 || code >= RESPONSE_DESCRIPTIONS.length) {
            return code + ":Unknown";
        }
        return RESPONSE_DESCRIPTIONS[code];
    }
}
