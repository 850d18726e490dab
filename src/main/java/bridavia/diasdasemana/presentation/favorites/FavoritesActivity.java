/*
 * Lists the user's favourites, which are saved in shared preferences as a JSON array of strings.
 * loadFavorites reads and parses them. With none it shows the empty panel; offline it shows a
 * retry panel. Otherwise it loads a banner in Portuguese-speaking countries and passes the
 * favourites and a Glide request manager to a FavoritesObserver that receives the user from
 * AuthViewModel. The banner is paused, resumed and destroyed along with the activity.
 */
package bridavia.diasdasemana.presentation.favorites;

import android.content.Context;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import bridavia.diasdasemana.R;
import bridavia.diasdasemana.helper.MediaUtils;
import bridavia.diasdasemana.presentation.auth.AuthViewModel;

import java.util.ArrayList;

import favoritelist.FavoritesObserver;

import org.json.JSONArray;
import org.json.JSONException;

/*
 * Tela de lista de favoritos.
 */
public class FavoritesActivity extends AppCompatActivity {

    public static final int INITIAL_INDEX = 0;

    public RelativeLayout loadingLayout;
    public LinearLayout offlineLayout;
    public LinearLayout emptyLayout;
    public RecyclerView recyclerView;

    public FavoritesViewModel viewModel;

    @Nullable
    public FrameLayout adContainer;
    public AdView adView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorites);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Favoritas");
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        loadingLayout = findViewById(R.id.rl_loading);
        loadingLayout.setVisibility(View.GONE);
        offlineLayout = findViewById(R.id.ll_offline);
        recyclerView = findViewById(R.id.rv_list);
        // A fixed size lets RecyclerView skip re-measuring its own bounds when the adapter
        // contents change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        emptyLayout = findViewById(R.id.rl_empty);
        adContainer = findViewById(R.id.ad_view_container);

        viewModel = new ViewModelProvider(this).get(FavoritesViewModel.class);

        // The background strip behind the bottom banner is hidden where no banner will be loaded.
        FrameLayout adContainerBottomBg = findViewById(R.id.ad_background);
        if(!MediaUtils.isPortugueseSpeakingCountry())
            adContainerBottomBg.setVisibility(View.GONE);

        loadFavorites();
    }

    public final void loadFavorites(){

        // Every call starts from the loading state, so a retry resets whichever panel was showing.
        loadingLayout.setVisibility(View.VISIBLE);
        offlineLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.INVISIBLE);
        emptyLayout.setVisibility(View.GONE);
        adContainer.setVisibility(View.INVISIBLE);

        // Favoritos salvos como array JSON nas preferências
        String favoritesJson = viewModel.contextRef.context.getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE).getString("favoritos", null);
        // Stays empty when nothing is stored or when the JSON fails to parse, and both cases lead
        // to the empty panel.
        ArrayList<String> favorites = new ArrayList<>();

        if(favoritesJson != null) {
            try{
                // Malformed JSON throws here, before any element is added; optString turns
                // non-string entries into text, for example ["a",3] gives "a" and "3".
                JSONArray jsonArray = new JSONArray(favoritesJson);
                for(int x = 0; x < jsonArray.length(); x++){
                    favorites.add(jsonArray.optString(x));
                }
            }catch(JSONException e){
                // Erro ao converter JSON de favoritos
            }
        }

        // Connectivity is checked only when there is something to show; an empty list shows the
        // empty panel even when offline.
        if(!favorites.isEmpty()) {

            if(!MediaUtils.isNetworkAvailable(getApplicationContext())){
                loadingLayout.setVisibility(View.GONE);
                offlineLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.INVISIBLE);
                emptyLayout.setVisibility(View.GONE);
                adContainer.setVisibility(View.INVISIBLE);
                Button bt_try_again = findViewById(R.id.bt_try_again);
                // Retry reruns the whole load, which also reads the preferences again.
                bt_try_again.setOnClickListener(view -> loadFavorites());
                return;
            }

            // removeAllViews stops repeated loads from stacking banners in the container.
            if(MediaUtils.isPortugueseSpeakingCountry() && adContainer != null) {
                adView = new AdView(this);
                adView.setAdUnitId(getResources().getString(R.string.admob_banner_small));
                adContainer.removeAllViews();
                adContainer.addView(adView);
                
                AdRequest adRequest = new AdRequest.Builder().build();
                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, MediaUtils.getScreenWidthDp(this));
                adView.setAdSize(adSize);
                adView.loadAd(adRequest);
            }

            RequestManager glideRequestManager = Glide.with(this);

            AuthViewModel authViewModel = new ViewModelProvider(this).get(AuthViewModel.class);
            // The observer gets the list read above and a Glide manager tied to this activity's
            // lifecycle; it is notified each time AuthViewModel posts a user.
            authViewModel.loadCurrentUser().observe(this, new FavoritesObserver(this, favorites, glideRequestManager));

        }else{
            loadingLayout.setVisibility(View.GONE);
            offlineLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.INVISIBLE);
            emptyLayout.setVisibility(View.VISIBLE);
            adContainer.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if(id == android.R.id.home){
            finish();
        }
        // Returns true for every item, so items other than Up are consumed without any action.
        return true;
    }

    @Override
    public final void onPause() {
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
        // Destroys the banner, then empties and drops the container so it holds no views once the
        // activity ends.
        if(adView != null) adView.destroy();
        if(adContainer != null) {
            adContainer.removeAllViews();
            adContainer = null;
        }
        super.onDestroy();
    }

}
