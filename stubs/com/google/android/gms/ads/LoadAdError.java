// Stand-in for the Google Mobile Ads SDK (AdMob): com.google.android.gms.ads.LoadAdError.
package com.google.android.gms.ads;

/**
 * Why an ad did not load; here always the SDK's "no fill".
 */
public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
