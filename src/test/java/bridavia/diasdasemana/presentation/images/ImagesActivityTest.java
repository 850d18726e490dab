/*
 * Runs the category image screen reached through the others card. It covers the offline start and
 * retry, page inserts, image loading, favourite toggling through FavoritesStore, sharing, and
 * leaving by back or up. It also covers banner slots and a single interstitial display under
 * pt-rBR, plus name filtering in ImagesViewModel. Static helpers from CategoriesTest do the
 * navigation, and the shadow connectivity manager switches the network.
 */
package bridavia.diasdasemana.presentation.images;

import static android.view.View.*;
import static bridavia.diasdasemana.presentation.CategoriesTest.*;
import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.gallery.BannerAdListener;
import app.ui.gallery.InterstitialLoadCallback;
import bridavia.diasdasemana.R;
import bridavia.diasdasemana.presentation.share.ShareActivity;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import images.ImagesViewHolder;
import java.util.ArrayList;
import java.util.List;
import model.Category;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import store.FavoritesStore;

@RunWith(RobolectricTestRunner.class)
public class ImagesActivityTest {
    static ImagesActivity bomDia() throws Exception {
        // Row 2 of the sorted other categories is Bom Dia, so the images shown are the bom_dia
        // set.
        Activity others = card(R.id.card_2);
        ((RecyclerView) others.findViewById(R.id.rv_categories)).getChildAt(2).performClick();
        return (ImagesActivity) next(others);
    }

    @Test
    public void offlineRetryThenPagesWithImagesHeartShareAndUpLeaves() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The real network is kept so it can be restored before the retry.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        ImagesActivity a = bomDia();
        assertEquals(VISIBLE, a.offlineLayout.getVisibility());
        // While offline, the loading layout is gone rather than shown.
        assertEquals(GONE, a.loadingLayout.getVisibility());
        StringBuilder pages = new StringBuilder();
        // The observer is registered before the retry so it records every insert made by the first
        // load.
        a.adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            public void onItemRangeInserted(int start, int count) { pages.append(start + "+" + count + " "); }
        });
        shadowOf(cm).setActiveNetworkInfo(online);
        a.findViewById(R.id.bt_try_again).performClick();
        idleMainLooper();
        assertEquals(GONE, a.offlineLayout.getVisibility());
        assertEquals(VISIBLE, a.recyclerView.getVisibility());
        // The retry inserts 6 entries at position 0 and then 2 at position 6, both before any
        // scrolling, giving 8 entries.
        assertEquals("0+6 6+2 ", pages.toString());
        ImagesViewHolder h = (ImagesViewHolder) a.recyclerView.findViewHolderForAdapterPosition(0);
        // Polls at most 250 times with 20 ms sleeps, about 5 s in all, idling the looper so the
        // decoded image gets set.
        for (int t = 0; h.imageView.getDrawable() == null && t < 250; t++) {
            Thread.sleep(20);
            idleMainLooper();
        }
        assertNotNull(h.imageView.getDrawable());
        h.likeButton.performClick();
        // A heart click on row 0 stores bom_dia_1, and a second click removes it again.
        assertEquals(List.of("bom_dia_1"), new FavoritesStore(a, 1).getFavorites());
        h.likeButton.performClick();
        assertEquals(List.of(), new FavoritesStore(a, 1).getFavorites());
        h.shareButton.performClick();
        android.content.Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertTrue(share.getByteArrayExtra("image").length > 0);
        a.recyclerView.scrollBy(0, 99999);
        idleMainLooper();
        // Without the pt-rBR qualifier, scrolling to the end leaves 8 entries, while the locale
        // test below sees 10.
        assertEquals(8, a.adapter.getItemCount());
        shadowOf(a).clickMenuItem(android.R.id.home);
        assertTrue(a.isFinishing());
    }

    @Test
    @Config(qualifiers = "pt-rBR")
    public void adsOnBannerRowsAlongChainAndLoadedInterstitialShownOnce() throws Exception {
        ImagesActivity a = bomDia();
        assertEquals(10, a.adapter.getItemCount());
        // Banners sit at positions 2 and 8, and each banner's listener carries its own position.
        for (int k : new int[]{2, 8}) assertEquals(k, ((BannerAdListener) ((AdView) a.items.get(k)).adListener).adIndex);
        // The first banner is attached to a row view, so it has been bound.
        assertNotNull(((AdView) a.items.get(2)).getParent());
        // No real ad loads in the test, so only the fake below gets set.
        assertNull(a.interstitialAd);
        int[] shown = {0};
        new InterstitialLoadCallback(a, 1).onAdLoaded(new InterstitialAd() {
            FullScreenContentCallback cb;
            public void setFullScreenContentCallback(FullScreenContentCallback c) { cb = c; }
            public void show(Activity x) { shown[0]++; cb.onAdShowedFullScreenContent(); }
        });
        // The first back press shows the ad and finishes the activity. The up press and the second
        // back press must not show it again.
        a.onBackPressed();
        assertTrue(a.isFinishing());
        shadowOf(a).clickMenuItem(android.R.id.home);
        a.onBackPressed();
        assertEquals(1, shown[0]);
    }

    @Test
    public void notifyMatchingSendsEachMatchToObserver() throws Exception {
        ImagesViewModel vm = new ImagesViewModel(getApplication());
        List<Category> got = new ArrayList<>();
        vm.categoryLiveData = new MutableLiveData<>();
        vm.categoryLiveData.observeForever(got::add);
        for (String n : new String[]{"Fe", "amor", "fe"}) {
            Category c = new Category();
            c.name = n;
            vm.items.add(c);
        }
        // Matching ignores case: FE picks Fe and fe in list order, but not amor.
        vm.notifyMatching("FE");
        assertEquals(List.of(vm.items.get(0), vm.items.get(2)), got);
        // A match found on a background thread reaches the observer only after the main looper
        // runs, and it arrives as the third value.
        Thread t = new Thread(() -> vm.notifyMatching("Amor"));
        t.start();
        t.join();
        idleMainLooper();
        assertEquals(vm.items.get(1), got.get(2));
    }
}
