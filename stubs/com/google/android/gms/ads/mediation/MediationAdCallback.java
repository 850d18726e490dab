// Stand-in for the Google Mobile Ads SDK (AdMob): com.google.android.gms.ads.mediation.MediationAdCallback.
package com.google.android.gms.ads.mediation;

/**
 * What a mediation adapter reports to AdMob about an ad it shows.
 */
public interface MediationAdCallback {
    void onAdClosed();

    void onAdOpened();

    void reportAdClicked();

    void reportAdImpression();
}
