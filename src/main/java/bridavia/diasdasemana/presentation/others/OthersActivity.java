/*
 * Shows a two-column grid of categories from MediaUtils.getOthersConfig and, only when
 * MediaUtils.isPortugueseSpeakingCountry() is true, a collapsible bottom banner ad. onCreate
 * builds the toolbar, the grid and the ad, then fills the adapter from the static cache on
 * OthersViewModel. The pause, resume and destroy overrides pass the lifecycle on to the banner,
 * and each checks adView for null because the banner exists only when the ad branch ran.
 */
package bridavia.diasdasemana.presentation.others;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import bridavia.diasdasemana.R;
import bridavia.diasdasemana.helper.MediaUtils;

import model.ImageConfig;

import java.util.ArrayList;

import o5.CategoriesAdapter;
import s5.CategoryComparator;

public class OthersActivity extends AppCompatActivity {

    public AdView adView = null;
    public FrameLayout adContainer = null;
    public CategoriesAdapter categoriesAdapter = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_others);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Outras Categorias");
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        RecyclerView rvCategories = findViewById(R.id.rv_categories);
        rvCategories.setHasFixedSize(true);
        rvCategories.setLayoutManager(new GridLayoutManager(this, 2));
        // The adapter starts with an empty list and is filled at the end of onCreate, so the grid
        // is attached before any data exists.
        categoriesAdapter = new CategoriesAdapter(this, new ArrayList<>());
        rvCategories.setAdapter(categoriesAdapter);

        // AdView (Ads)
        adContainer = findViewById(R.id.ad_view_container);
        if (MediaUtils.isPortugueseSpeakingCountry() && adContainer != null) {
            adView = new AdView(this);
            adView.setAdUnitId(getString(R.string.admob_banner_colaps));
            adContainer.removeAllViews();
            adContainer.addView(adView);
            Bundle extras = new Bundle();
            // These extras ask AdMob for a collapsible banner anchored to the bottom edge.
            extras.putString("collapsible", "bottom");
            AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
            // The width is the full screen width in dp from MediaUtils, and the SDK picks the
            // height for the current orientation.
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(OthersActivity.this, MediaUtils.getScreenWidthDp(OthersActivity.this));
            adView.setAdSize(adSize);
            adView.loadAd(adRequest);
        }

        // Only contextRef is read from the ViewModel; the data lives in a static field, so it
        // outlives this activity and its ViewModel.
        OthersViewModel othersViewModel = new ViewModelProvider(this).get(OthersViewModel.class);
        // The categories are loaded once and kept for later instances
        if (OthersViewModel.cachedCategories == null)
            OthersViewModel.cachedCategories = MediaUtils.getOthersConfig(othersViewModel.contextRef.context);
        ImageConfig imageConfig = OthersViewModel.cachedCategories;
        if (imageConfig != null && !imageConfig.categoriesList.isEmpty()) {
            // The sort runs in place on the cached list, so every later visit sorts a list that is
            // already in CategoryComparator order.
            imageConfig.categoriesList.sort(new CategoryComparator());
            ArrayList<ImageConfig.CategoryItem> categoriesList = imageConfig.categoriesList;
            if (categoriesList != null) {
                // The adapter's list is reused if present or created if null, then refilled, and
                // the whole grid is redrawn.
                if (categoriesAdapter.items != null)
                    categoriesAdapter.items.clear();
                else
                    categoriesAdapter.items = new ArrayList<>();
                categoriesAdapter.items.addAll(categoriesList);
                categoriesAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void onDestroy() {
        // The banner is destroyed and the container emptied before the superclass call, so no ad
        // view stays attached.
        if (adView != null) adView.destroy();
        if (adContainer != null) {
            adContainer.removeAllViews();
            adContainer = null;
        }
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow finishes the activity, and true is returned for every item, handled or
        // not.
        if (item.getItemId() == android.R.id.home)
            finish();
        return true;
    }

    @Override
    public final void onPause() {
        if (adView != null)
            adView.pause();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (adView != null)
            adView.resume();
    }
}
