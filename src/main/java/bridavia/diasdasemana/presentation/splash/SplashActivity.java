/*
 * Initializes Mobile Ads, and only for a Portuguese-speaking country with a network connection
 * requests an app-open ad and arms a 10 s timeout; otherwise it opens MainActivity at once. The
 * load callback, the full-screen callback and the timeout runnable are all given this activity and
 * share its public flags with the lifecycle methods. navigateToMain is the single exit to
 * MainActivity.
 */
package bridavia.diasdasemana.presentation.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.activity.SplashTimeout;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;

import bridavia.diasdasemana.R;
import bridavia.diasdasemana.helper.MediaUtils;
import bridavia.diasdasemana.presentation.main.MainActivity;

import app.ui.gallery.AdFullScreenCallback;

import q5.AppOpenLoadCallback;
import q5.InitListener;

public class SplashActivity extends AppCompatActivity {

    public static final int NO_FLAG = 0;
    /**
     * timedOut, adShowing and adFailed are never set to true in this class; they are public so the
     * objects given this activity can set them, and onResume reads them.
     */
    public boolean timedOut = false, adShowing = false, inBackground = false, adFailed = false, navigated = false;
    public AppOpenAd appOpenAd = null;
    public Handler timeoutHandler = null;
    public SplashTimeout timeoutRunnable = null;
    public final AppOpenLoadCallback loadCallback = new AppOpenLoadCallback(this);
    public final AdFullScreenCallback fullScreenCallback = new AdFullScreenCallback(this, 2);

    /**
     * Synchronized and guarded by navigated, so MainActivity starts at most once even if several
     * paths call this. While the activity is in the background it returns without navigating, and
     * onResume retries later.
     */
    public final synchronized void navigateToMain() {
        if (inBackground || navigated) return;
        navigated = true;
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        InitListener initListener = new InitListener();
        MobileAds.initialize(getApplicationContext(), initListener);

        if (MediaUtils.isPortugueseSpeakingCountry()) {
            if (MediaUtils.isNetworkAvailable(getApplicationContext())) {
                final String adUnitId = getResources().getString(R.string.admob_ad_open);
                AdRequest adRequest = new AdRequest.Builder().build();
                if (loadCallback != null) {
                    AppOpenAd.load(this.getApplicationContext(), adUnitId, adRequest, loadCallback);
                }
                // The handler and runnable are kept so onDestroy can cancel the timeout if the
                // activity ends before the 10000 ms pass.
                timeoutHandler = new Handler();
                timeoutRunnable = new SplashTimeout(this);
                timeoutHandler.postDelayed(timeoutRunnable, 10000);
            } else {
                navigateToMain();
            }
        } else {
            navigateToMain();
        }
    }

    @Override
    public final void onDestroy() {
        if (timeoutHandler != null && timeoutRunnable != null) {
            timeoutHandler.removeCallbacks(timeoutRunnable);
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        inBackground = true;
        super.onPause();
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        inBackground = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        inBackground = false;
        // Nothing happens while the ad is showing or the activity is finishing; otherwise a
        // navigation blocked in the background after a failed load or a timeout goes ahead now.
        if (adShowing || isFinishing()) return;
        if (adFailed || timedOut) {
            navigateToMain();
        }
    }

    @Override
    public final void onStop() {
        inBackground = true;
        super.onStop();
    }
}
