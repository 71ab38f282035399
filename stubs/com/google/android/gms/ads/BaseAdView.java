// A stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, GMA 20.x API), written
// from this app's callers: the 20.x library is not served on Maven Central, and there is no ad server here.
// BaseAdView: a real view (a FrameLayout) that keeps its size and unit id; loading a banner finds no ad
// server, so the view stays empty (the code gives a banner no listener to tell).
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class BaseAdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;

    protected BaseAdView(Context context) {
        super(context);
    }

    /**
     * Google Mobile Ads throws if the size is set twice; here a later call replaces it.
     */
    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest adRequest) {
    }
}
