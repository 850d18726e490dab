// Stand-in for the AdMob mediation adapter: com.google.ads.mediation.admob.AdMobAdapter.
package com.google.ads.mediation.admob;

/**
 * Only named as the key of an AdRequest's network extras.
 */
public final class AdMobAdapter {
}
