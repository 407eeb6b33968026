package app.billing;

/**
 * Store details of a product, keyed by its SKU in Inventory.
 */
public class SkuDetails {
    private final String sku;

    public SkuDetails(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
