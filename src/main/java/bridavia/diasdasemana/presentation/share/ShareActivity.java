/*
 * Shows a received image with share buttons and, only when
 * MediaUtils.isPortugueseSpeakingCountry() is true, an inline adaptive banner ad. onCreate sizes
 * an ad area from the display's physical size, loads the banner, decodes the "image" intent extra
 * into sharedImage, and binds each button to a ShareClickListener that is given this activity and
 * a target number. sharedImage and showFailureToast are public, so the objects that hold this
 * activity can reach them.
 */
package bridavia.diasdasemana.presentation.share;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import bridavia.diasdasemana.R;
import bridavia.diasdasemana.helper.MediaUtils;

import p5.ShareClickListener;

public class ShareActivity extends AppCompatActivity {

    /**
     * Stays null when the intent has no "image" extra or when BitmapFactory cannot decode the
     * bytes.
     */
    public Bitmap sharedImage = null;
    public AdView adView = null;
    public AdSize adSize = null;
    public FrameLayout adContainer = null, adBackground = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(getResources().getColor(R.color.primary_color));
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        toolbar.setTitle("Usar Imagem");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        adBackground = findViewById(R.id.ad_background);
        final WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        final Display display = windowManager.getDefaultDisplay();
        final Point displayPoint = new Point();
        display.getRealSize(displayPoint);
        final int adHeightDp;
        // The tier comes from the longer side of the real display size in pixels: up to 1300 px
        // gives 150 dp, up to 2000 px gives 200 dp, and anything larger gives 250 dp. For example,
        // a 1080 x 2400 screen has a longer side of 2400 and gets 250 dp.
        if (Math.max(displayPoint.y, displayPoint.x) <= 1300) {
            adHeightDp = 150;
            // The background's minimum height, converted to pixels, reserves the ad's space before
            // any ad loads.
            adBackground.setMinimumHeight((int) MediaUtils.dpToPx(this, adHeightDp));
            // The inline adaptive width is the screen width in dp less 24 dp, and the tier height
            // is passed as the ad's maximum height.
            adSize = AdSize.getInlineAdaptiveBannerAdSize(MediaUtils.getScreenWidthDp(ShareActivity.this) - 24, adHeightDp);
        } else if (Math.max(displayPoint.y, displayPoint.x) <= 2000) {
            adHeightDp = 200;
            adBackground.setMinimumHeight((int) MediaUtils.dpToPx(this, adHeightDp));
            adSize = AdSize.getInlineAdaptiveBannerAdSize(MediaUtils.getScreenWidthDp(ShareActivity.this) - 24, adHeightDp);
        } else {
            adHeightDp = 250;
            adBackground.setMinimumHeight((int) MediaUtils.dpToPx(this, adHeightDp));
            adSize = AdSize.getInlineAdaptiveBannerAdSize(MediaUtils.getScreenWidthDp(ShareActivity.this) - 24, adHeightDp);
        }
        // AdView (Ad Mob)
        adContainer = findViewById(R.id.ad_view_container);
        // adSize is computed above on every device, but a banner is only created and loaded in
        // this branch.
        if (MediaUtils.isPortugueseSpeakingCountry() && adContainer != null) {
            adView = new AdView(this);
            adView.setAdUnitId(getResources().getString(R.string.admob_banner_share));
            adContainer.removeAllViews();
            adContainer.addView(adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.setAdSize(adSize);
            adView.loadAd(adRequest);
        }

        // Any exception while decoding or binding is caught and ignored, so the screen stays open,
        // sharedImage may be null, and buttons after the failing line get no listener.
        try {
            byte[] imageBytes = getIntent().getByteArrayExtra("image");
            if (imageBytes != null)
                sharedImage = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
            // The number selects the share target handled by the listener
            findViewById(R.id.bt_whatsapp).setOnClickListener(new ShareClickListener(this, 0));
            findViewById(R.id.bt_facebook).setOnClickListener(new ShareClickListener(this, 1));
            findViewById(R.id.bt_instagram).setOnClickListener(new ShareClickListener(this, 2));
            findViewById(R.id.bt_telegram).setOnClickListener(new ShareClickListener(this, 3));
            findViewById(R.id.bt_share).setOnClickListener(new ShareClickListener(this, 4));
            findViewById(R.id.bt_download).setOnClickListener(new ShareClickListener(this, 5));
        } catch (Exception ignored) {
        }
    }

    public final void showFailureToast() {
        // A short toast centred on the screen, built from the application context.
        Toast toast = Toast.makeText(getApplicationContext(), "Falha! Reinicie o app.", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @Override
    public final void onDestroy() {
        // Only the banner is released here; unlike the category screens, the container is left as
        // it is.
        if (adView != null)
            adView.destroy();
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow finishes the activity, and true is returned for every item.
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
