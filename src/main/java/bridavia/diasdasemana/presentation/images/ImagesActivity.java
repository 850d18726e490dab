/*
 * Shows a paged list of image entries for a category passed in the launching Intent, with a banner
 * ad and an interstitial. onCreate sets up the toolbar, the RecyclerView and its adapter, then
 * calls loadContent. loadContent checks the network: when online it may request ads, shows the
 * loading layout and observes the current user through AuthViewModel; when offline it shows a
 * retry layout. The items list mixes AdView and String entries; showPage slices it into adapter
 * pages, and the lifecycle callbacks pause, resume and destroy every AdView in it. Back and up
 * show the interstitial once before leaving.
 */
package bridavia.diasdasemana.presentation.images;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LoadMoreScrollListener;

import com.bumptech.glide.MultiRoleCallback;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import bridavia.diasdasemana.R;
import bridavia.diasdasemana.helper.MediaUtils;
import bridavia.diasdasemana.presentation.auth.AuthViewModel;

import java.util.ArrayList;

import app.ui.gallery.BannerAdListener;
import app.ui.gallery.InterstitialLoadCallback;

import gallery.CurrentUserObserver;
import images.ImagesAdapter;

import paging.LoadMoreListener;

public class ImagesActivity extends AppCompatActivity {

    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    public RecyclerView recyclerView;

    public LinearLayout offlineLayout;
    public RelativeLayout loadingLayout;
    public FrameLayout adContainer;
    public AdView bannerAdView;

    public ImagesViewModel viewModel;
    public InterstitialAd interstitialAd;

    public String category;
    public ImagesAdapter adapter;

    /**
     * Mixed list of AdView and String entries; showPage pages through it by index and loadAdAt
     * loads the AdView at a given index.
     */
    public final ArrayList<Object> items = new ArrayList<>();
    /**
     * Set when back or up has shown the interstitial, so the next press leaves; loadContent resets
     * it to false whenever it requests a new interstitial.
     */
    public boolean interstitialShown;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_images);
        String itemTitle;

        // Make sure the shared instance exists
        if (MultiRoleCallback.sharedInstance == null) {
            MultiRoleCallback.sharedInstance = new MultiRoleCallback(11);
        }

        // Both extras come from the launching Intent and are null if the caller did not put them.
        category = getIntent().getStringExtra("category");
        itemTitle = getIntent().getStringExtra("title");

        Toolbar toolbar = findViewById(R.id.toolbar_top);
        toolbar.setTitle(itemTitle);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        loadingLayout = findViewById(R.id.rl_loading);
        loadingLayout.setVisibility(View.VISIBLE);
        offlineLayout = findViewById(R.id.ll_offline);
        recyclerView = findViewById(R.id.rv_list);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adContainer = findViewById(R.id.ad_view_container);
        FrameLayout adBackground = findViewById(R.id.ad_background);

        // Hidden under the same condition that makes loadContent skip requesting ads.
        if (!MediaUtils.isPortugueseSpeakingCountry()) {
            adBackground.setVisibility(View.GONE);
        }

        RequestManager requestManager = Glide.with(this);

        adapter = new ImagesAdapter(this, new ArrayList<>(), requestManager);
        // pageSize also sets the slice width in showPage, so changing it changes which items each
        // page holds.
        adapter.pageSize = 6;
        adapter.recyclerView = recyclerView;
        adapter.recyclerView.addOnScrollListener(new LoadMoreScrollListener(adapter, 2));
        adapter.recyclerView.setAdapter(adapter);

        adapter.loadMoreListener = new LoadMoreListener(this, 8);

        viewModel = new ViewModelProvider(this)
                .get(ImagesViewModel.class);

        loadContent();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Resumes the banner and each AdView in items, undoing onPause.
        if (bannerAdView != null) {
            bannerAdView.resume();
        }
        for (Object item : items) {
            if (item instanceof AdView) {
                ((AdView) item).resume();
            }
        }
    }

    @Override
    public void onPause() {
        if (bannerAdView != null) {
            bannerAdView.pause();
        }
        for (Object item : items) {
            if (item instanceof AdView) {
                ((AdView) item).pause();
            }
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }

        // Detaches the banner and drops the container; loadContent calls adContainer.setVisibility
        // without a null check, so it must not run after this.
        if (adContainer != null) {
            adContainer.removeAllViews();
            adContainer = null;
        }
        for (Object item : items) {
            if (item instanceof AdView) {
                ((AdView) item).destroy();
            }
        }
        super.onDestroy();
    }

    /**
     * Page numbers start at 1 and cover indices offset - limit up to offset - 1; with pageSize 6,
     * page 2 covers indices 6 to 11, and indices past the end of items are skipped, so the last
     * page can be short or empty.
     */
    public void showPage(final int page) {
        final int limit = adapter.pageSize;
        final int offset = limit * page;
        final ArrayList<Object> content = new ArrayList<>();

        for (int i = offset - limit; i < offset; i++) {
            if (i < items.size()) {
                if (items.get(i) instanceof AdView) {
                    content.add(items.get(i));
                } else {
                    content.add((String) items.get(i));
                }
            }
        }
        // Posting queues the adapter update on the RecyclerView's UI thread instead of changing
        // the adapter during the current call.
        recyclerView.post(() -> adapter.setLoaded(content));
    }

    /**
     * Does nothing when index is past the end of items or the entry there is not an AdView; the
     * listener is given the same index.
     */
    public void loadAdAt(final int index) {
        if (index >= items.size()) return;

        final Object object = items.get(index);

        if (object instanceof AdView) {
            AdView item = (AdView) object;

            item.setAdListener(new BannerAdListener(this, index, 1));
            item.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Can run again from the retry button; each online run replaces bannerAdView with a new
     * AdView, removes the old one from the container and requests a fresh interstitial.
     */
    public void loadContent() {
        if (MediaUtils.isNetworkAvailable(getApplicationContext())) {
            if (MediaUtils.isPortugueseSpeakingCountry()) {
                if (adContainer != null) {
                    bannerAdView = new AdView(this);
                    bannerAdView.setAdUnitId(
                            getResources().getString(R.string.admob_banner_small));

                    adContainer.removeAllViews();
                    adContainer.addView(bannerAdView);

                    final AdRequest adRequest = new AdRequest.Builder().build();
                    final AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize
                            (this, MediaUtils.getScreenWidthDp(this));

                    bannerAdView.setAdSize(adSize);

                    bannerAdView.loadAd(adRequest);
                }

                // Reset before the new interstitial is requested, so the next back or up can show
                // it.
                interstitialShown = false;

                final AdRequest adRequest = new AdRequest.Builder().build();

                InterstitialAd.load(this, getString(R.string.admob_intersticial_content),
                        adRequest, new InterstitialLoadCallback(this, 1));
            }

            loadingLayout.setVisibility(View.VISIBLE);
            offlineLayout.setVisibility(View.GONE);
            // The list and the ad container stay hidden while the loading layout shows; the user
            // observer started below receives the result.
            recyclerView.setVisibility(View.INVISIBLE);

            adContainer.setVisibility(View.INVISIBLE);

            AuthViewModel authViewModel = new ViewModelProvider(this)
                    .get(AuthViewModel.class);

            authViewModel.loadCurrentUser()
                    .observe(this, new CurrentUserObserver(this, 0));
        } else {
            loadingLayout.setVisibility(View.GONE);
            offlineLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.INVISIBLE);
            adContainer.setVisibility(View.INVISIBLE);

            Button retry = findViewById(R.id.bt_try_again);
            // Retry repeats the whole network check, so a still offline device keeps this layout.
            retry.setOnClickListener(v -> loadContent());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The first up press shows the interstitial instead of leaving; a later press, or one
            // with no ad loaded, finishes the activity.
            if (interstitialAd != null && !interstitialShown) {
                interstitialShown = true;
                interstitialAd.show(this);
            } else {
                finish();
            }
        }
        // Returns true for every item, including ones other than home.
        return true;
    }

    @Override
    public void onBackPressed() {
        // Same once-only rule as up, except that the fallback is the default back behavior.
        if (interstitialAd != null && !interstitialShown) {
            interstitialShown = true;
            interstitialAd.show(this);
        } else {
            super.onBackPressed();
        }
    }
}
