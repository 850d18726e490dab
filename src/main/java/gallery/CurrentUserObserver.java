/*
 * Observes the signed-in user and fills the category list once. On the first non-null user with an
 * empty list, it reads the activity's category asset, appends its image names with banner rows,
 * shows page 1 and reveals the list. addWithAds is shared with DailyUserObserver, so both screens
 * place banners by one rule.
 */
package gallery;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.firebase.auth.FirebaseUser;

import bridavia.diasdasemana.R;
import bridavia.diasdasemana.helper.MediaUtils;
import bridavia.diasdasemana.presentation.images.ImagesActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills ImagesActivity's list once a user is signed in, from assets/<category>.json laid out as
 * the dia_* assets ({"imagens": [names]}), then shows page 1.
 */
public final class CurrentUserObserver implements Observer<FirebaseUser> {
    public final int kind;
    public final ImagesActivity activity;

    public CurrentUserObserver(ImagesActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(FirebaseUser user) {
        ImagesActivity activity = this.activity;
        // A kept view model can hand the user over again; the list is filled once.
        if (user == null || !activity.items.isEmpty()) return;

        ArrayList<String> names = new ArrayList<>();
        // The asset is named by the activity's category field, as in the category entries of
        // ImageConfig.
        String json = MediaUtils.readJsonAsset(activity.viewModel.contextRef.context, activity.category);
        // A missing or unparsable asset leaves the list empty.
        if (json != null) {
            try {
                // Only the imagens array is read; any other field of the object is ignored.
                JSONArray array = new JSONObject(json).getJSONArray("imagens");
                for (int i = 0; i < array.length(); i++) {
                    names.add(array.getString(i));
                }
            } catch (JSONException e) {
            }
        }
        // This runs even when names is empty, so the screen still leaves its loading view.
        addWithAds(activity, activity.items, names);

        activity.showPage(1);
        activity.loadAdAt(2);
        activity.loadingLayout.setVisibility(View.GONE);
        activity.recyclerView.setVisibility(View.VISIBLE);
        activity.adContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Appends the names. With ads on, a banner row goes at index 2 and every 6 after (8, 14, ...):
     * the indexes BannerAdListener's chain requests from 2.
     */
    public static void addWithAds(AppCompatActivity activity, ArrayList<Object> items, ArrayList<String> names) {
        // Read once per call, so every banner in one batch follows the same answer.
        boolean adsEnabled = MediaUtils.isPortugueseSpeakingCountry();
        for (String name : names) {
            // The test uses the whole list's size, so earlier entries count. From empty, names
            // fill 0 and 1; at size 2 a banner goes to 2; names fill 3 to 7; at size 8 a banner
            // goes to 8.
            if (adsEnabled && items.size() % 6 == 2) {
                AdView adView = new AdView(activity);
                adView.setAdUnitId(activity.getString(R.string.admob_banner_small));
                // An adaptive banner sized to the screen's current width in dp, in the current
                // orientation.
                adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                        activity, MediaUtils.getScreenWidthDp(activity)));
                items.add(adView);
            }
            items.add(name);
        }
    }
}
