/*
 * A single public field for the rewarded ad's callback; readers must allow for null.
 */
package l4;

import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;

/**
 * A loaded Pangle rewarded ad's link to AdMob: its events go to adCallback, set once the load succeeds.
 */
public final class RewardedAdBridge {
    public MediationRewardedAdCallback adCallback;
}
