// Stand-in for the Google Mobile Ads SDK (AdMob): com.google.android.gms.ads.mediation.rtb.SignalCallbacks.
package com.google.android.gms.ads.mediation.rtb;

public interface SignalCallbacks {
    void onSuccess(String signals);
}
