// A stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, GMA 20.x API), written
// from this app's callers: the 20.x library is not served on Maven Central, and there is no ad server here.
// What MobileAds.initialize hands its listener; with no ad adapters here it carries nothing.
package com.google.android.gms.ads.initialization;

/**
 * An interface with getAdapterStatusMap in Google Mobile Ads.
 */
public class InitializationStatus {
}
