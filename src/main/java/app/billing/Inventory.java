/*
 * Holds product details and purchases in two maps keyed by SKU, so adding a second entry with the
 * same SKU replaces the first. The list getters copy keys or values into a new ArrayList, so
 * callers may change the result without touching the maps; its order follows HashMap iteration,
 * which is not fixed.
 */
package app.billing;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Represents an inventory of SKU details and purchase details.
 */
public class Inventory {
    public Map<String, SkuDetails> skuDetailsMap = new HashMap<>();
    public Map<String, PurchaseRecord> purchaseMap = new HashMap<>();

    public void addPurchase(PurchaseRecord purchase) {
        purchaseMap.put(purchase.getSku(), purchase);
    }

    public void addSkuDetails(SkuDetails d) {
        skuDetailsMap.put(d.getSku(), d);
    }

    public void erasePurchase(String sku) {
        // Removing an absent SKU leaves the map unchanged.
        if (purchaseMap.containsKey(sku)) purchaseMap.remove(sku);
    }

    public List<String> getAllOwnedSkus() {
        return new ArrayList<>(purchaseMap.keySet());
    }

    public List<String> getSkusOfType(String itemType) {
        ArrayList<String> result = new ArrayList<>();
        // Compares each purchase's type with equals, scanning every owned purchase once.
        for (PurchaseRecord p : purchaseMap.values())
            if (p.getItemType().equals(itemType)) result.add(p.getSku());
        return result;
    }

    public List<PurchaseRecord> getAllPurchases() {
        return new ArrayList<>(purchaseMap.values());
    }

    public PurchaseRecord getPurchase(String sku) {
        return purchaseMap.get(sku);
    }

    public SkuDetails getSkuDetails(String sku) {
        return skuDetailsMap.get(sku);
    }

    public boolean hasSkuDetails(String sku) {
        return skuDetailsMap.containsKey(sku);
    }

    public boolean hasPurchase(String sku) {
        return purchaseMap.containsKey(sku);
    }
}
