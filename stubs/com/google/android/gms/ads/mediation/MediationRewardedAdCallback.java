// Stand-in for the Google Mobile Ads SDK (AdMob): com.google.android.gms.ads.mediation.MediationRewardedAdCallback.
package com.google.android.gms.ads.mediation;

public interface MediationRewardedAdCallback extends MediationAdCallback {
    void onUserEarnedReward();
}
