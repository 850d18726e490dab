/*
 * Screen that shows today's images in a paged list, with banner and interstitial ads only in
 * Portuguese-speaking countries. onCreate sets up the toolbar, the views and a GalleryAdapter with
 * a page size of 4 and a load-more scroll listener, then calls loadContent. loadContent checks
 * connectivity, starts the ads and hands the user from AuthViewModel to an observer built with
 * this activity. The items list holds image strings and AdView placeholders: showPage copies one
 * page of it into the adapter, and loadAdAt requests a banner for a single placeholder. Up and
 * Back show a loaded interstitial once before leaving.
 */
package bridavia.diasdasemana.presentation.daily;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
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

import callbacks.AdapterCallback;
import app.ui.gallery.BannerAdListener;
import app.ui.gallery.GalleryAdapter;
import app.ui.gallery.InterstitialLoadCallback;

import bridavia.diasdasemana.R;
import bridavia.diasdasemana.helper.MediaUtils;
import bridavia.diasdasemana.presentation.auth.AuthViewModel;

import java.util.ArrayList;

public class DailyActivity extends AppCompatActivity {

    public static final int INITIAL_INDEX = 0;

    public RelativeLayout loadingLayout;
    public LinearLayout offlineLayout;
    public RecyclerView recyclerView;
    public DailyViewModel viewModel;

    public GalleryAdapter adapter;
    /**
     * Mixed list whose entries are either AdView placeholders or image strings; showPage casts
     * every non-AdView entry to String, so any other type would throw ClassCastException.
     */
    public final ArrayList<Object> items = new ArrayList<>();
    
    @Nullable
    public FrameLayout adContainer;
    public AdView adView;
    @Nullable public InterstitialAd interstitialAd;
    /**
     * Lets back navigation show the interstitial at most once; loadContent resets it whenever ads
     * are requested.
     */
    public boolean interstitialShown = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_images);

        // The shared instance is static, so it is created only once per process and reused when
        // the activity is recreated.
        if(MultiRoleCallback.sharedInstance == null)
            MultiRoleCallback.sharedInstance = new MultiRoleCallback(11);

        MultiRoleCallback.sharedInstance.getClass();

        Toolbar toolbar = findViewById(R.id.toolbar_top);
        toolbar.setBackgroundColor(getResources().getColor(R.color.primary_color));
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        toolbar.setTitle("Imagens de Hoje");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        loadingLayout = findViewById(R.id.rl_loading);
        loadingLayout.setVisibility(View.VISIBLE);
        offlineLayout = findViewById(R.id.ll_offline);
        recyclerView = findViewById(R.id.rv_list);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adContainer = findViewById(R.id.ad_view_container);

        FrameLayout adContainerBottomBg = findViewById(R.id.ad_background);
        // The background strip behind the bottom banner is hidden where no banner will be loaded.
        if(!MediaUtils.isPortugueseSpeakingCountry())
            adContainerBottomBg.setVisibility(View.GONE);

        RequestManager glideRequestManager = Glide.with(this);
        
        adapter = new GalleryAdapter(this, new ArrayList<>(), glideRequestManager);
        // Four items per page; showPage derives its slice bounds from this value.
        adapter.pageSize = 4;
        adapter.recyclerView = recyclerView;
        adapter.recyclerView.addOnScrollListener(new LoadMoreScrollListener(adapter, 1));
        adapter.recyclerView.setAdapter(adapter);

        adapter.callback = new AdapterCallback(this, 1);
        
        viewModel = new ViewModelProvider(this).get(DailyViewModel.class);

        loadContent();
    }

    public final void loadContent() {

        // When offline, the retry panel is shown and the method stops; the try-again button reruns
        // the whole method, so ads and user loading start only once a connection exists.
        if(!MediaUtils.isNetworkAvailable(getApplicationContext())){
            loadingLayout.setVisibility(View.GONE);
            offlineLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.INVISIBLE);
            adContainer.setVisibility(View.INVISIBLE);

            Button bt_try_again = findViewById(R.id.bt_try_again);
            bt_try_again.setOnClickListener(view -> loadContent());
            
            return;
        }

        if(MediaUtils.isPortugueseSpeakingCountry()) {
            if(adContainer != null) {
                adView = new AdView(this);
                adView.setAdUnitId(getResources().getString(R.string.admob_banner_small));
                // Clears any earlier banner so repeated calls do not stack AdViews in the
                // container.
                adContainer.removeAllViews();
                adContainer.addView(adView);
                
                AdRequest adRequest = new AdRequest.Builder().build();
                // The adaptive banner height is computed for the current orientation from the
                // screen width in dp.
                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, MediaUtils.getScreenWidthDp(this));
                adView.setAdSize(adSize);
                adView.loadAd(adRequest);
            }
            
            // Reset so that the interstitial requested below can be shown once on the next back
            // press.
            interstitialShown = false;
            AdRequest adRequest = new AdRequest.Builder().build();
            // Loads asynchronously; while interstitialAd is still null, back navigation leaves
            // without showing an ad.
            InterstitialAd.load(this, getString(R.string.admob_intersticial_content), adRequest, new InterstitialLoadCallback(this, 0));
        }

        // Loading state: the list and banner stay hidden, and nothing in this method shows them
        // again.
        loadingLayout.setVisibility(View.VISIBLE);
        offlineLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.INVISIBLE);
        adContainer.setVisibility(View.INVISIBLE);

        // The ViewModel either posts the current user or signs in anonymously; the observer runs
        // each time a user is posted while this activity is active.
        AuthViewModel authViewModel = new ViewModelProvider(this).get(AuthViewModel.class);
        authViewModel.loadCurrentUser().observe(this,
                new com.google.android.datatransport.runtime.scheduling.jobscheduling.DailyUserObserver(this, 13));
    }
    
    /**
     * Ignores indices beyond items and any entry that is not an AdView; a placeholder gets a
     * listener that carries its index before its banner request starts.
     */
    public final void loadAdAt(int index) {
        if(index < items.size()) {
            Object item = items.get(index);
            if(item instanceof AdView) {
                AdView adPlaceholder = (AdView) item;
                adPlaceholder.setAdListener(new BannerAdListener(this, index, 0));
                adPlaceholder.loadAd(new AdRequest.Builder().build());
            }
        }
    }

    /**
     * Pages count from 1: with pageSize 4, page 1 covers indices 0–3 and page 2 covers 4–7;
     * indices past items.size() are skipped, so the last page may be short or empty.
     */
    public final void showPage(int page){
        int pageSize = adapter.pageSize;
        int end = page * pageSize;
        int start = end - pageSize;
        
        ArrayList<Object> list = new ArrayList<>();
        for(int x = start; x < end; x++){
            if(x < items.size()) {
                if(items.get(x) instanceof AdView) {
                    list.add(items.get(x));
                } else {
                    list.add((String) items.get(x));
                }
            }
        }
        
        // Posted to the RecyclerView's queue so it runs on the main thread; previousSize is read
        // there, and the insert notification places the new page right after the items already
        // present.
        recyclerView.post(() -> {
            int previousSize = adapter.getItemCount();
            adapter.updateList(list);
            adapter.notifyItemRangeInserted(previousSize, list.size());
        });
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if(id == android.R.id.home){
            // The first Up press shows the interstitial instead of leaving; a later press, or any
            // press with no ad loaded, finishes the activity.
            if (interstitialAd != null && !interstitialShown) {
                interstitialShown = true;
                interstitialAd.show(this);
            } else {
                finish();
            }
        }

        // Returns true for every menu item, so items other than Up are consumed without any
        // action.
        return true;
    }

    @Override
    public final void onBackPressed() {
        // Same once-only interstitial rule as the Up button, falling back to the default back
        // handling.
        if (interstitialAd != null && !interstitialShown) {
            interstitialShown = true;
            interstitialAd.show(this);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onPause() {
        // The banner is paused before the superclass call and resumed after it, following the
        // activity's own lifecycle.
        if(adView != null) adView.pause();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if(adView != null) adView.resume();
    }

    @Override
    public final void onDestroy() {
        if(adView != null) adView.destroy();
        // Placeholder banners in items are separate AdViews, so each one is destroyed as well.
        for(Object item : items) {
            if(item instanceof AdView) {
                ((AdView)item).destroy();
            }
        }
        super.onDestroy();
    }
}
