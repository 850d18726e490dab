// Stand-in for the Google Mobile Ads SDK (AdMob): com.google.android.gms.ads.mediation.InitializationCompleteCallback.
package com.google.android.gms.ads.mediation;

public interface InitializationCompleteCallback {
    void onInitializationFailed(String message);

    void onInitializationSucceeded();
}
