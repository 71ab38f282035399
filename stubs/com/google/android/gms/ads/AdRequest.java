// A stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, GMA 20.x API), written
// from this app's callers: the 20.x library is not served on Maven Central, and there is no ad server here.
// AdRequest: built and passed to the loads; with no ad server, nothing reads it.
package com.google.android.gms.ads;

public class AdRequest {
    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        // There is no ad server to tell which devices are test devices, so the id is not kept.
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
