/*
 * Holds a single mediation banner callback field, which is null until it is assigned.
 */
package l4;

import com.google.android.gms.ads.mediation.MediationBannerAdCallback;

/**
 * A loaded Pangle banner ad's link to AdMob: its events go to adCallback, set once the load succeeds.
 */
public final class BannerAdBridge {
    public MediationBannerAdCallback adCallback;
}
