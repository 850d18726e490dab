/*
 * The field starts null, so an event that comes before the load succeeds finds no callback to
 * tell.
 */
package l4;

import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;

/**
 * A loaded Pangle interstitial ad's link to AdMob: its events go to adCallback, set once the load succeeds.
 */
public final class InterstitialAdBridge {
    public MediationInterstitialAdCallback adCallback;
}
