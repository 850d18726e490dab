// Stand-in for the Google Mobile Ads SDK (AdMob): com.google.android.gms.ads.AdSize.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * A banner size in dp.
 */
public final class AdSize {
    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Anchored banner: 50 dp per 320 dp of width, kept within 50 dp and 15% of the screen (at most 90 dp). */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        int screenHeight = context.getResources().getConfiguration().screenHeightDp;
        int max = Math.max(50, Math.min(90, Math.round(screenHeight * 0.15f)));
        return new AdSize(width, Math.max(50, Math.min(max, Math.round(width * 50 / 320f))));
    }

    /** Inline banner: the given width, up to maxHeight dp high. */
    public static AdSize getInlineAdaptiveBannerAdSize(int width, int maxHeight) {
        return new AdSize(width, maxHeight);
    }
}
