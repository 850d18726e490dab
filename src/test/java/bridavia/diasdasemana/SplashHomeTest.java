/*
 * Tests the splash's decision to show an app-open ad or go straight home, and then the home
 * screen's cards, menu badge, banner, permission request and rate prompt. The shadows store the ad
 * unit, the load callback and the init listener in static fields, so each test delivers ad results
 * by hand. reset clears the cached connectivity manager, the stored settings and the captured unit
 * before each test.
 */
package bridavia.diasdasemana;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.content.pm.*;
import android.net.ConnectivityManager;
import android.view.View;
import bridavia.diasdasemana.helper.MediaUtils;
import bridavia.diasdasemana.presentation.daily.DailyActivity;
import bridavia.diasdasemana.presentation.favorites.FavoritesActivity;
import bridavia.diasdasemana.presentation.main.MainActivity;
import bridavia.diasdasemana.presentation.others.OthersActivity;
import bridavia.diasdasemana.presentation.splash.SplashActivity;
import bridavia.diasdasemana.presentation.week.WeekActivity;
import com.bumptech.glide.MultiRoleCallback;
import com.google.android.gms.ads.*;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.*;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;
import q5.InitListener;

@RunWith(RobolectricTestRunner.class)
public class SplashHomeTest {
    static Locale BR = new Locale("pt", "BR");
    static String unit;
    static AppOpenAd.AppOpenAdLoadCallback sdk;
    static Object init;

    /**
     * Replaces AppOpenAd.load: it records the unit and callback but never answers, so an ad
     * arrives only when a test calls sdk.onAdLoaded.
     */
    @Implements(AppOpenAd.class)
    public static class NoAnswer {
        @Implementation
        protected static void load(Context c, String u, AdRequest r, AppOpenAd.AppOpenAdLoadCallback k) {
            unit = u;
            sdk = k;
        }
    }

    /**
     * Captures the MobileAds init listener without ever completing initialization.
     */
    @Implements(MobileAds.class)
    public static class Init {
        @Implementation
        protected static void initialize(Context c, OnInitializationCompleteListener l) {
            init = l;
        }
    }

    /**
     * show reports the ad as shown through the stored callback at once, so the splash must set
     * that callback before calling show.
     */
    static class Ad extends AppOpenAd {
        FullScreenContentCallback cb;
        public void setFullScreenContentCallback(FullScreenContentCallback c) { cb = c; }
        public void show(Activity a) { cb.onAdShowedFullScreenContent(); }
    }

    Context app = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        MediaUtils.connectivityManager = null;
        MultiRoleCallback.settings = null;
        unit = null;
    }

    /**
     * Sets the default locale and whether the default network is active before launching the app's
     * launch intent. idle(0) then runs the tasks already due.
     */
    ActivityController<SplashActivity> splash(Locale l, boolean online) {
        Locale.setDefault(l);
        shadowOf(app.getSystemService(ConnectivityManager.class)).setDefaultNetworkActive(online);
        var c = Robolectric.buildActivity(SplashActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        idle(0);
        return c;
    }

    /**
     * Advances the main looper clock by s seconds and runs every task that falls due.
     */
    static void idle(int s) {
        ShadowLooper.idleMainLooper(s, TimeUnit.SECONDS);
    }

    static void atHome(Activity a) {
        assertEquals(MainActivity.class, next(a));
    }

    /**
     * Removes the intent it returns, so a second call sees the following started activity, or
     * null.
     */
    static Class<?> next(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : shadowOf(i).getIntentClass();
    }

    /**
     * Reaches home through a US online splash, which goes home at once, and launches MainActivity
     * with the intent the splash started.
     */
    ActivityController<MainActivity> home() {
        var c = Robolectric.buildActivity(MainActivity.class,
                shadowOf(splash(Locale.US, true).get()).getNextStartedActivity()).setup();
        idle(0);
        return c;
    }

    /**
     * Runs n full pause-to-resume cycles. The dialog returned is the latest ever shown, not
     * necessarily one from these cycles.
     */
    static android.app.Dialog restarts(ActivityController<?> c, int n) {
        for (int i = 0; i < n; i++) c.pause().stop().restart().start().resume();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    @Config(shadows = NoAnswer.class)
    public void splashGatesOpenHomeAtOnce() {
        atHome(splash(Locale.US, true).get());
        atHome(splash(BR, false).get());
        // Neither a US online nor a BR offline splash requests an ad; both open home at once.
        assertNull(unit);
        Locale.setDefault(new Locale("es", "AO"));
        // Spanish in Angola and Portuguese in Portugal both count as Portuguese-speaking.
        assertTrue(MediaUtils.isPortugueseSpeakingCountry());
        Locale.setDefault(new Locale("pt", "PT"));
        assertTrue(MediaUtils.isPortugueseSpeakingCountry());
    }

    @Test
    public void splashNoFillOpensHome() {
        var s = splash(BR, true).get();
        // Without the load shadow the load fails here, adFailed is set and home opens.
        assertTrue(s.adFailed);
        atHome(s);
    }

    @Test
    @Config(shadows = {NoAnswer.class, Init.class})
    public void splashShowsLoadedAdThenHome() {
        var s = splash(BR, true).get();
        // A BR online splash initializes MobileAds with an InitListener and loads the
        // admob_ad_open unit.
        assertTrue(init instanceof InitListener);
        assertEquals(s.getString(R.string.admob_ad_open), unit);
        var ad = new Ad();
        sdk.onAdLoaded(ad);
        // On load, the splash attaches its fullScreenCallback and shows the ad.
        assertSame(s.fullScreenCallback, ad.cb);
        idle(11);
        // Eleven seconds pass with no navigation while the ad is showing; dismissing it opens
        // home.
        assertNull(next(s));
        ad.cb.onAdDismissedFullScreenContent();
        atHome(s);
        // Running the timeout after home has opened starts nothing more, so home opens only once.
        s.timeoutRunnable.run();
        assertNull(next(s));
        s = splash(BR, true).get();
        sdk.onAdLoaded(ad = new Ad());
        // A failure to show the ad also opens home.
        ad.cb.onAdFailedToShowFullScreenContent(null);
        atHome(s);
    }

    @Test
    @Config(shadows = NoAnswer.class)
    public void splashTimeoutMovesOnWhenResumed() {
        var s = splash(BR, true).get();
        // With no ad, nothing happens at 9 seconds, and home opens at 10.
        idle(9);
        assertNull(next(s));
        idle(1);
        atHome(s);
        var ad = new Ad();
        sdk.onAdLoaded(ad);
        // An ad that loads after the timeout is never shown, so its callback stays unset.
        assertNull(ad.cb);
        var c = splash(BR, true);
        // A splash that is stopped when the timeout passes does not navigate. Resuming it opens
        // home, and a later timeout run adds nothing.
        c.pause().stop();
        idle(10);
        assertNull(next(c.get()));
        c.restart().start().resume();
        atHome(c.get());
        c.get().timeoutRunnable.run();
        assertNull(next(c.get()));
    }

    @Test
    public void homeCardsOpenTheirScreens() {
        var m = home().get();
        int[] ids = {R.id.card_1, R.id.card_2, R.id.card_3};
        Class<?>[] to = {WeekActivity.class, OthersActivity.class, DailyActivity.class};
        for (int i = 0; i < 3; i++) {
            m.findViewById(ids[i]).performClick();
            // Each card opens its own screen in order: Week, Others, Daily.
            assertEquals(to[i], next(m));
        }
    }

    @Test
    public void homeMenuBadgeAndItems() {
        var m = home().get();
        // The badge starts visible with "3" and is hidden once the menu is rebuilt.
        assertEquals(View.VISIBLE, m.cartBadge.getVisibility());
        assertEquals("3", m.cartBadge.getText().toString());
        m.invalidateOptionsMenu();
        idle(0);
        assertEquals(View.GONE, m.cartBadge.getVisibility());
        // Writing an old last_date_alert into USER_PREFS brings the badge back when the menu is
        // rebuilt, so its visibility follows that stored date.
        app.getSharedPreferences("USER_PREFS", 0).edit().putString("last_date_alert", "01/01/2000").commit();
        m.invalidateOptionsMenu();
        idle(0);
        assertEquals(View.VISIBLE, m.cartBadge.getVisibility());
        ((View) m.cartBadge.getParent()).performClick();
        assertEquals(DailyActivity.class, next(m));
        assertEquals(View.GONE, m.cartBadge.getVisibility());
        shadowOf(m).clickMenuItem(R.id.action_favoritas);
        assertEquals(FavoritesActivity.class, next(m));
    }

    @Test
    public void homeBannerTierFromLongerSide() {
        String[] q = {"w320dp-h470dp-mdpi", "w400dp-h700dp-xhdpi", "w700dp-h400dp-xxhdpi"};
        int[] tiers = {100, 150, 225};
        for (int t = 0; t < 3; t++) {
            // Three screen configurations, the last one in landscape, each give the banner height
            // listed at the same index, and the banner always uses the admob_banner_inicio unit.
            RuntimeEnvironment.setQualifiers(q[t]);
            var m = home().get();
            AdView v = (AdView) m.adContainer.getChildAt(0);
            assertEquals(m.getString(R.string.admob_banner_inicio), v.adUnitId);
            assertEquals(tiers[t], v.adSize.height);
        }
    }

    @Test
    public void homeAsksNotificationPermissionOnce() {
        // The first home requests POST_NOTIFICATIONS and stores a flag in SETTINGS_PREFS; a second
        // home sees the flag and asks for nothing.
        assertEquals(android.Manifest.permission.POST_NOTIFICATIONS, shadowOf(home().get()).getLastRequestedPermission().requestedPermissions[0]);
        assertTrue(app.getSharedPreferences("SETTINGS_PREFS", 0).getBoolean("notification_permission_13", false));
        assertNull(shadowOf(home().get()).getLastRequestedPermission());
    }

    @Test
    public void homeRatePromptOnRestart() {
        var c = home();
        Locale.setDefault(BR);
        // With the BR locale but no Play Store package, two restarts show no dialog.
        assertNull(restarts(c, 2));
        PackageInfo p = new PackageInfo();
        p.packageName = "com.android.vending";
        p.applicationInfo = new ApplicationInfo();
        p.applicationInfo.nonLocalizedLabel = "Google Play Store";
        // A package named com.android.vending is installed so the store is seen as present. Even
        // then, restarts under the US locale show no dialog.
        shadowOf(app.getPackageManager()).installPackage(p);
        Locale.setDefault(Locale.US);
        assertNull(restarts(c, 2));
        Locale.setDefault(BR);
        // Only with the BR locale and the store both present does a dialog appear, on the second
        // restart under those conditions.
        assertNull(restarts(c, 1));
        assertTrue(restarts(c, 1).isShowing());
    }
}
