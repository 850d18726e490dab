/*
 * Drives the app end to end under Robolectric in the pt-rBR locale. Each test starts the home
 * screen and opens the daily or favourites screen from a card or a menu item. It then checks
 * paging, banner slots, favourite toggling through the "favoritos" preference, sharing,
 * interstitials and the offline retry path. Static caches in MediaUtils and in the view-model
 * factory outlive a single test, so setUp clears them before every test.
 */
package bridavia.diasdasemana;

import static android.view.View.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.Activity;
import android.content.*;
import android.net.*;
import android.widget.ImageView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.gallery.*;
import bridavia.diasdasemana.helper.MediaUtils;
import bridavia.diasdasemana.presentation.daily.DailyActivity;
import bridavia.diasdasemana.presentation.favorites.FavoritesActivity;
import bridavia.diasdasemana.presentation.share.ShareActivity;
import com.google.android.gms.ads.*;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import images.ImagesViewHolder;
import java.io.File;
import java.lang.reflect.Field;
import java.util.*;
import org.json.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "pt-rBR")
public class TodayFavoritesTest {
    Context app = RuntimeEnvironment.getApplication();
    /**
     * This is the preferences file the screens read favourites from, so anything written here is
     * what they see.
     */
    SharedPreferences prefs = app.getSharedPreferences("USER_PREFS", 0);
    /**
     * Holds the network info saved when going offline, so that online(true) can put it back.
     */
    NetworkInfo net;

    @Before
    public void setUp() throws Exception {
        // The factory keeps the first test's Application.
        Field f = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        f.setAccessible(true);
        // Setting the static singleton to null makes the next ViewModelProvider lookup build a
        // factory around this test's Application.
        f.set(null, null);
        // Both fields are static, so they would carry the previous test's connectivity manager and
        // cached day list into this one. Null makes MediaUtils fetch them again.
        MediaUtils.connectivityManager = null;
        MediaUtils.dayImages = null;
    }

    void online(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The real network is captured only when switching off. Calling online(true) before any
        // online(false) restores null and leaves the device offline.
        if (!on) net = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(on ? net : null);
    }

    void fav(String json) {
        // commit writes synchronously, so the activity opened next reads the new value. A null
        // json removes the key, which the favourites tests use as the never-saved case.
        prefs.edit().putString("favoritos", json).commit();
    }

    JSONArray asset(String day) throws Exception {
        // Reads the weekday's JSON asset, for example "dia_terca", and returns its "imagens" array
        // of image names.
        return new JSONObject(MediaUtils.readJsonAsset(app, "dia_" + day)).getJSONArray("imagens");
    }

    <T extends Activity> T open(int id) throws Exception {
        // card_3 is a view on the home screen and is clicked directly. Any other id is treated as
        // an options menu item.
        Activity home = AppStartTest.start();
        if (id == R.id.card_3) home.findViewById(id).performClick();
        else shadowOf(home).clickMenuItem(id);
        return launch(shadowOf(home).getNextStartedActivity());
    }

    static <T extends Activity> T launch(Intent i) throws Exception {
        // setup takes the activity through create, start and resume. Idling the main looper
        // afterwards lets posted work, such as the first page load, finish.
        T a = Robolectric.buildActivity((Class<T>) Class.forName(i.getComponent().getClassName()), i).setup().get();
        idleMainLooper();
        return a;
    }

    static void waitImage(ImageView v) throws Exception {
        // Polls at most 100 times with 50 ms sleeps, about 5 s in all. Each round idles the looper
        // so image results posted to the main thread get applied.
        for (int i = 0; i < 100 && v.getDrawable() == null; i++) {
            Thread.sleep(50);
            idleMainLooper();
        }
        assertNotNull(v.getDrawable());
    }

    @Test
    public void todayFromCardPagesBannersHeartShareInterstitial() throws Exception {
        DailyActivity d = open(R.id.card_3);
        RecyclerView rv = d.recyclerView;
        List<Object> names = new ArrayList<>(d.items);
        // Index 8 is removed first so that index 2 still points at the first banner. Removing
        // index 2 first would shift the second banner to index 7.
        assertTrue(names.remove(8) instanceof AdView && names.remove(2) instanceof AdView);
        assertEquals(MediaUtils.dayImages, names);
        int shown = d.adapter.getItemCount();
        // The first page is a multiple of four and smaller than the full list of 10 entries.
        assertTrue(shown % 4 == 0 && shown < 10);

        ImageViewHolder h = (ImageViewHolder) rv.findViewHolderForAdapterPosition(0);
        waitImage(h.imageView);
        // Malformed stored favourites count as empty. The first heart click therefore saves a
        // one-element array holding only item 0, and the second click leaves an empty array.
        fav("{bad");
        h.likeButton.performClick();
        assertEquals(new JSONArray().put(d.items.get(0)).toString(), prefs.getString("favoritos", null));
        h.likeButton.performClick();
        assertEquals("[]", prefs.getString("favoritos", null));
        h.shareButton.performClick();
        Intent share = shadowOf(d).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertTrue(share.getByteArrayExtra("image").length > 0);

        // Each 5000 px scroll plus a looper idle lets the adapter load the next page. Four rounds
        // are enough to reach all 10 entries.
        for (int i = 0; i < 4; i++) {
            rv.scrollBy(0, 5000);
            idleMainLooper();
        }
        assertEquals(10, d.adapter.getItemCount());
        // A further load request at the end changes nothing, so paging stops at the list size.
        d.adapter.callback.onLoadMore();
        idleMainLooper();
        assertEquals(10, d.adapter.getItemCount());
        assertEquals(8, ((BannerAdListener) ((AdView) d.items.get(8)).adListener).adIndex);

        FullScreenContentCallback[] cb = {null};
        int[] shows = {0};
        // The fake ad counts its show calls and reports itself shown at once, so the activity's
        // callback runs as it would with a real ad.
        new InterstitialLoadCallback(d, 0).onAdLoaded(new InterstitialAd() {
            public void setFullScreenContentCallback(FullScreenContentCallback c) { cb[0] = c; }
            public void show(Activity a) { shows[0]++; cb[0].onAdShowedFullScreenContent(); }
        });
        d.onBackPressed();
        assertTrue(d.isFinishing());
        // The second back press must not show the ad again, which is why the count stays at 1.
        d.onBackPressed();
        assertEquals(1, shows[0]);
        // Dismissing the ad clears the stored interstitial.
        cb[0].onAdDismissedFullScreenContent();
        assertNull(d.interstitialAd);
    }

    @Test
    public void todayFromMenuOfflineShowsRetry() throws Exception {
        online(false);
        DailyActivity d = open(R.id.action_dia);
        // When offline at start, the retry layout replaces the list, which is left invisible
        // rather than gone.
        assertEquals(VISIBLE, d.offlineLayout.getVisibility());
        assertEquals(INVISIBLE, d.recyclerView.getVisibility());
        online(true);
        d.findViewById(R.id.bt_try_again).performClick();
        idleMainLooper();
        assertEquals(VISIBLE, d.recyclerView.getVisibility());
        // After a retry with the network restored, the full list of 10 entries is loaded.
        assertEquals(10, d.items.size());
    }

    @Test
    public void weekdayAssetPerDayNamesHaveImages() throws Exception {
        String[] days = {"domingo", "segunda", "terca", "quarta", "quinta", "sexta", "sabado"};
        MediaUtils.dayImages = new ArrayList();
        // Stamping today's date makes the empty list count as fresh. The call then uses that list
        // and picks nothing instead of reloading the asset.
        MediaUtils.dayImagesDate = MediaUtils.getCurrentDate();
        assertEquals("", MediaUtils.getRandomDayImage(app));
        // Null makes the next call load the list from the asset for the current day.
        MediaUtils.dayImages = null;
        TimeZone tz = TimeZone.getDefault();
        try {
            // 26 h apart: two weekdays, so the second call reads the next day's list.
            for (String zone : new String[]{"Etc/GMT+12", "Pacific/Kiritimati"}) {
                TimeZone.setDefault(TimeZone.getTimeZone(zone));
                String pick = MediaUtils.getRandomDayImage(app);
                // DAY_OF_WEEK is 1 for Sunday, so subtracting 1 indexes the array starting at
                // domingo.
                String day = days[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1];
                assertEquals(asset(day).toString(), new JSONArray(MediaUtils.dayImages).toString());
                assertTrue(MediaUtils.dayImages.contains(pick));
            }
        } finally {
            // The default time zone is process wide, so it is restored to keep later tests on the
            // original date.
            TimeZone.setDefault(tz);
            MediaUtils.dayImages = null;
        }
        for (String day : days) {
            JSONArray names = asset(day);
            for (int i = 0; i < names.length(); i++) {
                // Every name in every weekday asset must have a matching JPEG in the stub storage
                // folder, resolved from the working directory.
                assertTrue(new File("stubs/storage/images-geral/" + names.getString(i) + ".jpg").isFile());
            }
        }
    }

    @Test
    public void favouritesListedAndRemovalPersists() throws Exception {
        fav("[\"segunda_1\",\"bom_dia_2\"]");
        FavoritesActivity f = open(R.id.action_favoritas);
        assertEquals(2, f.recyclerView.getAdapter().getItemCount());
        ImagesViewHolder h = (ImagesViewHolder) f.recyclerView.findViewHolderForAdapterPosition(0);
        waitImage(h.imageView);
        // Un-liking the first of two favourites rewrites the preference with only the second. A
        // freshly launched screen then reads the same reduced list.
        h.likeButton.performClick();
        assertEquals("[\"bom_dia_2\"]", prefs.getString("favoritos", null));
        FavoritesActivity again = launch(new Intent(app, FavoritesActivity.class));
        assertEquals(1, again.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void favouritesEmptyOrMalformedEvenOfflineElseRetry() throws Exception {
        online(false);
        // A missing key, an empty array and malformed JSON all show the empty layout even offline,
        // so emptiness is decided before the network check.
        for (String json : new String[]{null, "[]", "{bad"}) {
            fav(json);
            FavoritesActivity f = open(R.id.action_favoritas);
            assertEquals(VISIBLE, f.emptyLayout.getVisibility());
        }
        fav("[\"fe_1\"]");
        FavoritesActivity f = open(R.id.action_favoritas);
        // A non-empty list while offline shows the retry layout instead.
        assertEquals(VISIBLE, f.offlineLayout.getVisibility());
        online(true);
        f.findViewById(R.id.bt_try_again).performClick();
        idleMainLooper();
        assertEquals(VISIBLE, f.recyclerView.getVisibility());
        assertEquals(1, f.recyclerView.getAdapter().getItemCount());
    }
}
