// A stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, GMA 20.x API), written
// from this app's callers: the 20.x library is not served on Maven Central, and there is no ad server here.
// AdSize: a banner's size in dp.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
