// A stand-in for Play Billing (com.android.billingclient:billing + billing-ktx, 3.0.x API), written from this
// app's callers: the 3.x library is not served on Maven Central, and there is no Play Store here.
// BillingClient answers unpaid: it connects, and the account holds no products and no purchases; only a
// test's own call (addProductForTest / addPurchaseForTest) puts one there. Nothing can be bought.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class BillingClient {
    private static final List<SkuDetails> products = new ArrayList<>();
    private static final List<Purchase> purchases = new ArrayList<>();

    private final PurchasesUpdatedListener listener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /** For tests only: a product the store offers. */
    public static synchronized void addProductForTest(SkuDetails skuDetails) {
        products.add(skuDetails);
    }

    /** For tests only: a purchase the account holds. */
    public static synchronized void addPurchaseForTest(Purchase purchase) {
        purchases.add(purchase);
    }

    /** For tests only: back to no products and no purchases. */
    public static synchronized void clearForTest() {
        products.clear();
        purchases.clear();
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener stateListener) {
        stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        synchronized (BillingClient.class) {
            return new Purchase.PurchasesResult(new ArrayList<>(purchases));
        }
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        Purchase purchase = heldPurchase(params.getPurchaseToken());
        if (purchase != null) {
            purchase.acknowledged = true;
        }
        responseListener.onAcknowledgePurchaseResponse(ownedResult(purchase));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        Purchase purchase = heldPurchase(params.getPurchaseToken());
        synchronized (BillingClient.class) {
            purchases.remove(purchase);
        }
        responseListener.onConsumeResponse(ownedResult(purchase), params.getPurchaseToken());
    }

    /** No payment service here: an owned product answers ITEM_ALREADY_OWNED, any other SERVICE_UNAVAILABLE. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        String sku = params.getSkuDetails().getSku();
        boolean owned = false;
        synchronized (BillingClient.class) {
            for (Purchase purchase : purchases) {
                owned |= purchase.getSku().equals(sku);
            }
        }
        BillingResult result = owned
                ? new BillingResult(BillingResponseCode.ITEM_ALREADY_OWNED, "Item already owned.")
                : new BillingResult(BillingResponseCode.SERVICE_UNAVAILABLE, "No Play Store here.");
        listener.onPurchasesUpdated(result, null);
        return result;
    }

    // Used by the querySkuDetails extension: the offered products among the asked skus.
    static synchronized List<SkuDetails> products(SkuDetailsParams params) {
        List<SkuDetails> found = new ArrayList<>();
        for (SkuDetails product : products) {
            if (product.getType().equals(params.getSkuType()) && params.getSkusList().contains(product.getSku())) {
                found.add(product);
            }
        }
        return found;
    }

    private static synchronized Purchase heldPurchase(String purchaseToken) {
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseToken().equals(purchaseToken)) {
                return purchase;
            }
        }
        return null;
    }

    private static BillingResult ownedResult(Purchase purchase) {
        return purchase != null
                ? new BillingResult(BillingResponseCode.OK, "")
                : new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "Item not owned.");
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";

        private SkuType() {
        }
    }
}
