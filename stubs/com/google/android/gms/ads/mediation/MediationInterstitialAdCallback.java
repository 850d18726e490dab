// Stand-in for the Google Mobile Ads SDK (AdMob): com.google.android.gms.ads.mediation.MediationInterstitialAdCallback.
package com.google.android.gms.ads.mediation;

public interface MediationInterstitialAdCallback extends MediationAdCallback {
}
