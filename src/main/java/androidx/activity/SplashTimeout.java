/*
 * Runs once the wait ends: it marks the splash as timed out and goes to the main screen unless an
 * ad is showing.
 */
package androidx.activity;

import bridavia.diasdasemana.presentation.splash.SplashActivity;

/**
 * The splash's 10 s timeout: the app-open ad had its chance, so the splash moves on unless the ad
 * is on screen (its dismiss callback moves on then).
 */
public final class SplashTimeout implements Runnable {
    public final SplashActivity activity;

    public SplashTimeout(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Set even when navigation is skipped, so later code can read that the wait is over.
        activity.timedOut = true;
        if (!activity.adShowing) {
            activity.navigateToMain();
        }
    }
}
