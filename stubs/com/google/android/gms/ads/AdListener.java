// Stand-in for the Google Mobile Ads SDK (AdMob): com.google.android.gms.ads.AdListener.
package com.google.android.gms.ads;

/**
 * Banner load events; as in the SDK, subclasses override only what they need.
 */
public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError adError) {
    }

    public void onAdLoaded() {
    }
}
