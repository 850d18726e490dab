// Stand-in for the Pangle mediation adapter of AdMob: com.google.ads.mediation.pangle.PangleMediationAdapter.
package com.google.ads.mediation.pangle;

public final class PangleMediationAdapter {
    public static final String TAG = "PangleMediationAdapter";
    // -1 is the adapter's "consent not set"; nothing here sets it.
    private static int gdprConsent = -1;

    public static int getGDPRConsent() {
        return gdprConsent;
    }
}
