/*
 * Stand-in for the Play Store's in-app billing service, a billing service that is not rebuilt here.
 * It answers as a store where this user has paid for nothing: a buy request is refused as billing unavailable
 * and no item is owned. Only a test's own call to setOwned makes it report an item as bought.
 * Answers are the in-app billing response codes (0 OK, 3 billing unavailable, 7 already owned, 8 not owned).
 */
package com.android.vending.billing;

import java.util.HashSet;
import java.util.Set;

public final class InAppBillingService {
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;
    public static final int BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED = 7;
    public static final int BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED = 8;
    private static final Set<String> owned = new HashSet<>();

    private InAppBillingService() {
    }

    /** A buy request: refused, as no payment can be made here; an item already bought is reported as owned. */
    public static synchronized int buy(String sku) {
        return owned.contains(sku) ? BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED : BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE;
    }

    public static synchronized boolean isOwned(String sku) {
        return owned.contains(sku);
    }

    public static synchronized int consume(String sku) {
        return owned.remove(sku) ? BILLING_RESPONSE_RESULT_OK : BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED;
    }

    /** For tests only: records the item as bought (or not). */
    public static synchronized void setOwned(String sku, boolean bought) {
        if (bought) owned.add(sku);
        else owned.remove(sku);
    }
}
