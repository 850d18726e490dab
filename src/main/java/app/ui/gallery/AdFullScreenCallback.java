/*
 * Reacts to full-screen ad events for three screens, chosen by kind. Kinds 0 and 1 are
 * interstitials on the daily and images activities, reached through the InterstitialLoadCallback
 * that created this object. Any other kind treats owner as the splash activity showing its
 * app-open ad. For interstitials, showing the ad finishes the activity and dismissing it clears
 * the activity's stored ad. For the splash, showing marks the ad as up, while dismissal or a
 * failed show resets the flags and goes on to the main screen.
 */
package app.ui.gallery;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import bridavia.diasdasemana.presentation.daily.DailyActivity;
import bridavia.diasdasemana.presentation.images.ImagesActivity;
import bridavia.diasdasemana.presentation.splash.SplashActivity;

public final class AdFullScreenCallback extends FullScreenContentCallback {
    public final int kind;
    /**
     * owner is an InterstitialLoadCallback for kinds 0 and 1 and a SplashActivity otherwise. A
     * mismatch throws ClassCastException at the first event.
     */
    public final Object owner;

    public AdFullScreenCallback(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (this.kind) {
            case 0:
                ((DailyActivity) ((InterstitialLoadCallback) this.owner).activity).interstitialAd = null;
                return;
            case 1:
                ((ImagesActivity) ((InterstitialLoadCallback) this.owner).activity).interstitialAd = null;
                return;
            default:
                SplashActivity splashActivity = (SplashActivity) this.owner;
                // The flags are reset before navigateToMain runs, so that method sees the ad as no
                // longer showing. appOpenAd is also dropped here.
                splashActivity.timedOut = true;
                splashActivity.adShowing = false;
                splashActivity.appOpenAd = null;
                splashActivity.navigateToMain();
                return;
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Only the splash kind reacts to a failed show; it goes on to the main screen but leaves
        // appOpenAd set. Interstitial kinds fall back to the base implementation.
        switch (this.kind) {
            case 2:
                SplashActivity splashActivity = (SplashActivity) this.owner;
                splashActivity.timedOut = true;
                splashActivity.adShowing = false;
                splashActivity.navigateToMain();
                return;
            default:
                super.onAdFailedToShowFullScreenContent(adError);
                return;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (this.kind) {
            case 0:
                ((DailyActivity) ((InterstitialLoadCallback) this.owner).activity).finish();
                return;
            case 1:
                ((ImagesActivity) ((InterstitialLoadCallback) this.owner).activity).finish();
                return;
            default:
                SplashActivity splashActivity = (SplashActivity) this.owner;
                // These values record that the splash is now covered by the ad, which the dismiss
                // and fail paths later undo.
                splashActivity.timedOut = false;
                splashActivity.adShowing = true;
                return;
        }
    }
}
