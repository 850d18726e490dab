/*
 * Chains banner loads in the daily activity (kind 0) or the images activity (any other kind).
 * Whether the ad at adIndex loads or fails, the listener asks the activity to load the ad six
 * positions later, and index 2 also asks for index 6. One banner's result therefore leads straight
 * to the next request in steps of six.
 */
package app.ui.gallery;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import bridavia.diasdasemana.presentation.daily.DailyActivity;
import bridavia.diasdasemana.presentation.images.ImagesActivity;

public final class BannerAdListener extends AdListener {
    public final int kind;
    public final AppCompatActivity activity;
    public final int adIndex;

    public BannerAdListener(AppCompatActivity activity, int adIndex, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.adIndex = adIndex;
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdFailedToLoad(LoadAdError adError) {
        // Failure takes the same path as success, so one failed banner does not stop the chain.
        // For example, adIndex 2 requests 6 and then 8, adIndex 8 requests 14, and adIndex 6
        // requests 12.
        switch (kind) {
            case 0:
                DailyActivity dailyActivity = (DailyActivity) activity;
                // Index 2 is the only one that also requests index 6, before its own next step at
                // 8.
                if (adIndex == 2) {
                    dailyActivity.loadAdAt(6);
                }
                int nextIndex = adIndex + 6;
                dailyActivity.loadAdAt(nextIndex);
                return;
            default:
                ImagesActivity imagesActivity = (ImagesActivity) activity;
                if (adIndex == 2) {
                    imagesActivity.loadAdAt(6);
                }
                int nextImageIndex = adIndex + 6;
                imagesActivity.loadAdAt(nextImageIndex);
                return;
        }
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdLoaded() {
        switch (kind) {
            case 0:
                DailyActivity dailyActivity = (DailyActivity) activity;
                // The base onAdLoaded runs first, then the next loads are requested in the same
                // order as on failure.
                super.onAdLoaded();
                if (adIndex == 2) {
                    dailyActivity.loadAdAt(6);
                }
                int nextIndex = adIndex + 6;
                dailyActivity.loadAdAt(nextIndex);
                return;
            default:
                ImagesActivity imagesActivity = (ImagesActivity) activity;
                super.onAdLoaded();
                if (adIndex == 2) {
                    imagesActivity.loadAdAt(6);
                }
                int nextImageIndex = adIndex + 6;
                imagesActivity.loadAdAt(nextImageIndex);
                return;
        }
    }
}
