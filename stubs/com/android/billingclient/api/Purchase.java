// A stand-in for Play Billing (com.android.billingclient:billing + billing-ktx, 3.0.x API), written from this
// app's callers: the 3.x library is not served on Maven Central, and there is no Play Store here.
// Purchase: a product the account holds; only tests make one (BillingClient.addPurchaseForTest).
package com.android.billingclient.api;

import java.util.List;

public final class Purchase {
    private final String sku;
    private final String purchaseToken;
    private final long purchaseTime;
    private final int purchaseState;
    boolean acknowledged;

    /**
     * Built from plain fields here; Play Billing builds a Purchase from the purchase JSON and its
     * signature.
     */
    public Purchase(String sku, String purchaseToken, long purchaseTime, int purchaseState) {
        this.sku = sku;
        this.purchaseToken = purchaseToken;
        this.purchaseTime = purchaseTime;
        this.purchaseState = purchaseState;
    }

    public String getSku() {
        return sku;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    @Override
    public String toString() {
        return "Purchase(" + sku + ", " + purchaseToken + ")";
    }

    /**
     * Only PURCHASED here; Play Billing also defines PENDING and UNSPECIFIED_STATE.
     */
    public static final class PurchaseState {
        public static final int PURCHASED = 1;

        private PurchaseState() {
        }
    }

    public static final class PurchasesResult {
        private final List<Purchase> purchasesList;

        PurchasesResult(List<Purchase> purchasesList) {
            this.purchasesList = purchasesList;
        }

        public List<Purchase> getPurchasesList() {
            return purchasesList;
        }
    }
}
