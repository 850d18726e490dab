/*
 * Empty initialization-complete listener given to the ads SDK. The status it receives is ignored,
 * so nothing depends on when initialization ends.
 */
package q5;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * MobileAds init listener; nothing waits on it, the splash requests its ad right away.
 */
public final class InitListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus status) {
    }
}
