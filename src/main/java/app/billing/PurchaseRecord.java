/*
 * Immutable pair of item type and SKU, set once in the constructor and only read afterwards.
 */
package app.billing;

/**
 * An item the billing service reports as bought.
 */
public class PurchaseRecord {
    private final String itemType;
    private final String sku;

    public PurchaseRecord(String itemType, String sku) {
        this.itemType = itemType;
        this.sku = sku;
    }

    public String getItemType() {
        return itemType;
    }

    public String getSku() {
        return sku;
    }

    @Override
    public String toString() {
        // For example, type "inapp" and SKU "premium" print as PurchaseRecord(type:inapp):premium.
        return "PurchaseRecord(type:" + itemType + "):" + sku;
    }
}
