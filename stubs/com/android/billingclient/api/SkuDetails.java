// A stand-in for Play Billing (com.android.billingclient:billing + billing-ktx, 3.0.x API), written from this
// app's callers: the 3.x library is not served on Maven Central, and there is no Play Store here.
// SkuDetails: a product the store offers; only tests make one (BillingClient.addProductForTest).
package com.android.billingclient.api;

public final class SkuDetails {
    private final String sku;
    private final String type;
    private final String title;
    private final String originalPrice;

    /**
     * Built from plain fields here; Play Billing builds SkuDetails from the product's JSON.
     */
    public SkuDetails(String sku, String type, String title, String originalPrice) {
        this.sku = sku;
        this.type = type;
        this.title = title;
        this.originalPrice = originalPrice;
    }

    public String getSku() {
        return sku;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    @Override
    public String toString() {
        return "SkuDetails(" + sku + ", " + title + ", " + originalPrice + ")";
    }
}
