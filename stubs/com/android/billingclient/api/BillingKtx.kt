// A stand-in for Play Billing (com.android.billingclient:billing + billing-ktx, 3.0.x API), written from this
// app's callers: the 3.x library is not served on Maven Central, and there is no Play Store here.
// The billing-ktx part: querySkuDetails (suspend) and its SkuDetailsResult; it finds the offered products
// among the asked skus (none, unless a test added some).
package com.android.billingclient.api

data class SkuDetailsResult(val billingResult: BillingResult, val skuDetailsList: List<SkuDetails>?)

/**
 * Always reports OK here, unlike Play Billing, whose query can end with another response code.
 */
suspend fun BillingClient.querySkuDetails(params: SkuDetailsParams): SkuDetailsResult =
    SkuDetailsResult(BillingResult(BillingClient.BillingResponseCode.OK, ""), BillingClient.products(params))
