/*
 * Holds the native ad's mediation callback, which stays null until it is assigned.
 */
package l4;

import com.google.android.gms.ads.mediation.MediationNativeAdCallback;

/**
 * A loaded Pangle native ad's link to AdMob: its events go to adCallback, set once the load succeeds.
 */
public final class NativeAdBridge {
    public MediationNativeAdCallback adCallback;
}
