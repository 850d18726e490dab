/*
 * Receives the result of the splash screen's app-open ad request and writes it into
 * SplashActivity's fields: appOpenAd on success, adFailed on failure.
 */
package q5;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import bridavia.diasdasemana.presentation.splash.SplashActivity;

/**
 * The splash's app-open ad: a loaded ad is kept and shown, a failed load moves on to the main
 * screen.
 */
public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final SplashActivity activity;

    public AppOpenLoadCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded(AppOpenAd ad) {
        activity.appOpenAd = ad;
        // After the timeout the splash has moved on, so a late ad is kept but not shown.
        if (activity.timedOut || activity.navigated) return;
        // The callback is set before show() so that the ad's full-screen events reach the splash's
        // handler.
        ad.setFullScreenContentCallback(activity.fullScreenCallback);
        ad.show(activity);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        activity.adFailed = true;
        activity.navigateToMain();
    }
}
