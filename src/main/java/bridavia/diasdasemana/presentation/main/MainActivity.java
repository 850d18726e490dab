/*
 * Home screen with three cards, an inline adaptive banner sized from the display, a toolbar action
 * carrying a daily badge, a one-time notification permission request, and an app-rating prompt
 * when the activity restarts. The badge is driven by a date stored in private preferences:
 * updateBadge runs when the menu is built and when the daily action is tapped. onCreate builds the
 * banner and makes sure the shared settings preferences exist before reading them. The banner is
 * paused, resumed and destroyed with the activity.
 */
package bridavia.diasdasemana.presentation.main;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.MultiRoleCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import bridavia.diasdasemana.R;
import bridavia.diasdasemana.helper.MediaUtils;
import bridavia.diasdasemana.presentation.daily.DailyActivity;
import bridavia.diasdasemana.presentation.favorites.FavoritesActivity;

import hotchemi.android.rate.AppRate;

import listeners.CardClickListener;
import listeners.RateDialogListener;

public class MainActivity extends AppCompatActivity {

    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    /**
     * Null until onCreateOptionsMenu finds it in the action view; updateBadge skips the view
     * update while it is null.
     */
    public TextView cartBadge = null;

    public FrameLayout adContainer = null;
    public AdView bannerAdView = null;
    public AdSize adSize = null;

    public FrameLayout adBackground = null;

    /**
     * Shows "3" on the first call of each day and hides the badge on later calls that day; the
     * check also writes today's date, so reading and recording happen in one step. Example: stored
     * date is yesterday, so today's date is stored and the badge becomes visible; the next call
     * today finds equal dates, leaves badge null and hides it.
     */
    public void updateBadge() {
        String badge = null;

        // With no stored date, this is the first run, which counts as a new day.
        final SharedPreferences userPrefs = getApplicationContext().getSharedPreferences(
                "USER_PREFS", Context.MODE_PRIVATE);

        final String lastDateFetched = userPrefs.getString("last_date_alert", null);

        if (lastDateFetched != null) {
            if (!MediaUtils.getCurrentDate().equals(lastDateFetched)) {

                final String day = MediaUtils.getCurrentDate();
                userPrefs.edit().putString("last_date_alert", day).apply();

                badge = "3";
            }
        } else {
            final String day = MediaUtils.getCurrentDate();
            userPrefs.edit().putString("last_date_alert", day).apply();

            badge = "3";
        }

        // Visibility is only changed when it differs from the current state.
        if (cartBadge != null) {
            if (badge == null) {
                if (cartBadge.getVisibility() != View.GONE) {
                    cartBadge.setVisibility(View.GONE);
                }
            } else {
                cartBadge.setText(badge);
                if (cartBadge.getVisibility() != View.VISIBLE) {
                    cartBadge.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(getResources().getColor(R.color.primary_color));
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        toolbar.setTitle("In\u00edcio");
        setSupportActionBar(toolbar);

        CardView card1 = findViewById(R.id.card_1);
        card1.setOnClickListener(new CardClickListener(this, 0));

        CardView card2 = findViewById(R.id.card_2);
        card2.setOnClickListener(new CardClickListener(this, 1));

        CardView card3 = findViewById(R.id.card_3);
        card3.setOnClickListener(new CardClickListener(this, 2));

        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point outPoint = new Point();
        display.getRealSize(outPoint);
        // getRealSize gives physical pixels, so the thresholds compare the longer screen side in
        // pixels whatever the orientation.
        int longerSide = Math.max(outPoint.y, outPoint.x);
        int adHeight;
        // Picks the banner height in dp from the longer side: up to 1300 px gives 100, up to 1900
        // px gives 150, larger gives 225; a 1080 by 2400 screen has longerSide 2400 and gets 225
        // dp. Width is the screen width in dp minus 24.
        if (longerSide <= 1300) {
            adHeight = (int) MediaUtils.dpToPx(this, 100);
            adSize = AdSize.getInlineAdaptiveBannerAdSize(MediaUtils.getScreenWidthDp(this) - 24,
                    100);
        } else if (longerSide <= 1900) {
            adHeight = (int) MediaUtils.dpToPx(this, 150);
            adSize = AdSize.getInlineAdaptiveBannerAdSize(MediaUtils.getScreenWidthDp(this) - 24,
                    150);
        } else {
            adHeight = (int) MediaUtils.dpToPx(this, 225);
            adSize = AdSize.getInlineAdaptiveBannerAdSize(MediaUtils.getScreenWidthDp(this) - 24,
                    225);
        }

        adBackground = findViewById(R.id.ad_background);
        // The background's minimum height is set in pixels from the chosen dp height, so space is
        // reserved before the ad loads.
        adBackground.setMinimumHeight(adHeight);

        adContainer = findViewById(R.id.ad_view_container);

        if (adContainer != null) {
            bannerAdView = new AdView(this);
            bannerAdView.setAdUnitId(
                    getResources().getString(R.string.admob_banner_inicio));

            adContainer.removeAllViews();
            adContainer.addView(bannerAdView);

            final AdRequest adRequest = new AdRequest.Builder().build();

            // Size and unit id are set before loadAd.
            bannerAdView.setAdSize(adSize);

            bannerAdView.loadAd(adRequest);
        }

        final Context context = getApplicationContext();

        // Make sure the shared settings instance exists
        if (MultiRoleCallback.settings == null) {
            // MultiRoleCallback.settingsPrefs is read right below, so it must be assigned here on
            // the first run.
            MultiRoleCallback settings = new MultiRoleCallback(16);
            // Must be assigned before the permission check below reads it.
            MultiRoleCallback.settingsPrefs = context.getSharedPreferences("SETTINGS_PREFS", Context.MODE_PRIVATE);
            MultiRoleCallback.settings = settings;
        }

        // Ask once for the notification permission on Android 13 and later
        if (!MultiRoleCallback.settingsPrefs.getBoolean("notification_permission_13", false) && Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2
                && ContextCompat.checkSelfPermission(getApplicationContext(),
                "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
            final Context appContext = getApplicationContext();
            if (MultiRoleCallback.settings == null) {
                MultiRoleCallback settings = new MultiRoleCallback(16);
                MultiRoleCallback.settingsPrefs = appContext.getSharedPreferences("SETTINGS_PREFS", Context.MODE_PRIVATE);
                MultiRoleCallback.settings = settings;
            }
            // The flag is saved before the request, so the request happens at most once whatever
            // the user answers.
            MultiRoleCallback.settingsPrefs.edit().putBoolean("notification_permission_13", true).apply();
            // The last argument is the request code passed back with the permission result.
            ActivityCompat.requestPermissions(this,
                    new String[]{"android.permission.POST_NOTIFICATIONS"}, 1);
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();

        // The rating prompt runs only when the com.android.vending package is installed and its
        // label starts with "Google Play"; a missing package, null application info or empty label
        // returns early.
        boolean foundInPlayStore = false;
        try {
            final PackageManager pm = getPackageManager();
            final PackageItemInfo ai = pm.getPackageInfo("com.android.vending", PackageManager.GET_ACTIVITIES).applicationInfo;
            if (ai == null) {
                return;
            }

            final String storeName = (String) ai.loadLabel(pm);
            if (TextUtils.isEmpty(storeName)) {
                return;
            }

            foundInPlayStore = storeName.startsWith("Google Play");
        } catch (PackageManager.NameNotFoundException ignored) {
            return;
        }

        if (foundInPlayStore && MediaUtils.isPortugueseSpeakingCountry()) {
            // monitor() runs on each qualifying restart, so the library's launch data is updated
            // before its conditions are checked.
            AppRate.with(new ContextThemeWrapper(MainActivity.this, R.style.Theme_MyTheme))
                    .setInstallDays(0)
                    .setLaunchTimes(2)
                    .setRemindInterval(2)
                    .setShowLaterButton(true)
                    .setDebug(false)
                    .setOnClickButtonListener(new RateDialogListener())
                    .monitor();

            // The dialog is skipped while the activity is finishing, since it is attached to this
            // activity.
            if (!isFinishing()) {
                AppRate.showRateDialogIfMeetsConditions(this);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (bannerAdView != null) {
            bannerAdView.resume();
        }
    }

    @Override
    public void onPause() {
        // The banner is paused before super.onPause, matching the resume order in onResume.
        if (bannerAdView != null) {
            bannerAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }

        if (adContainer != null) {
            adContainer.removeAllViews();
            adContainer = null;
        }

        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);

        // Get the MenuItem for the action item
        final MenuItem actionMenuItem = menu.findItem(R.id.action_dia);
        // The action item has a custom view that holds the badge; its clicks do not reach
        // onOptionsItemSelected by themselves.
        final View actionView = actionMenuItem.getActionView();

        if (actionView != null) {
            cartBadge = actionView.findViewById(R.id.cart_badge);
            updateBadge();
            // Forwards taps on the custom view so they behave like selecting the menu item.
            actionView.setOnClickListener(
                    view -> onOptionsItemSelected(actionMenuItem));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();

        if (id == R.id.action_dia) {
            // Tapping the daily action calls updateBadge again; later the same day this hides the
            // badge.
            updateBadge();

            final Intent dailyIntent = new Intent(this, DailyActivity.class);
            startActivity(dailyIntent);

            return true;
        } else if (id == R.id.action_favoritas) {
            final Intent favoritesIntent = new Intent(this, FavoritesActivity.class);
            startActivity(favoritesIntent);

            return true;
        }

        // Returns true for every item, including ids not handled above.
        return true;
    }
}
