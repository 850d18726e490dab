/*
 * Receives the interstitial load result for the daily activity (kind 0) or the images activity
 * (any other kind). On success it stores the ad in the activity's interstitialAd field and
 * attaches an AdFullScreenCallback of matching kind. That callback's owner is this object, which
 * is how it later reaches the activity. On failure it clears the field, so no older ad stays
 * stored.
 */
package app.ui.gallery;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import bridavia.diasdasemana.presentation.daily.DailyActivity;
import bridavia.diasdasemana.presentation.images.ImagesActivity;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final int kind;
    public final AppCompatActivity activity;

    public InterstitialLoadCallback(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        switch (this.kind) {
            // The activity's field is therefore null whenever its latest load failed.
            case 0:
                ((DailyActivity) this.activity).interstitialAd = null;
                return;
            default:
                ((ImagesActivity) this.activity).interstitialAd = null;
                return;
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        switch (this.kind) {
            case 0:
                ((DailyActivity) this.activity).interstitialAd = interstitialAd;
                interstitialAd.setFullScreenContentCallback(new AdFullScreenCallback(this, 0));
                return;
            default:
                ((ImagesActivity) this.activity).interstitialAd = interstitialAd;
                interstitialAd.setFullScreenContentCallback(new AdFullScreenCallback(this, 1));
                return;
        }
    }
}
