// A stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, GMA 20.x API), written
// from this app's callers: the 20.x library is not served on Maven Central, and there is no ad server here.
// AdError: a code, a message and the domain that raised it.
package com.google.android.gms.ads;

/**
 * Has no getCode, getMessage or getDomain, unlike Google Mobile Ads.
 */
public class AdError {
    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    @Override
    public String toString() {
        return domain + " " + code + ": " + message;
    }
}
