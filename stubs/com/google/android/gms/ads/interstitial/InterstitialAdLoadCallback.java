// Stand-in for the Google Mobile Ads SDK (AdMob): com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    public void onAdFailedToLoad(LoadAdError adError) {
    }

    public void onAdLoaded(InterstitialAd interstitialAd) {
    }
}
