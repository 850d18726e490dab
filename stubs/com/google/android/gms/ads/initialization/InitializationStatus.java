// Stand-in for the Google Mobile Ads SDK (AdMob): com.google.android.gms.ads.initialization.InitializationStatus.
package com.google.android.gms.ads.initialization;

/**
 * The outcome of SDK init; no mediation adapters run here, so it carries no adapter states.
 */
public final class InitializationStatus {
}
