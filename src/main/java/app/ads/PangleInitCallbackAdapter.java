/*
 * Connects a Pangle init listener to the mediation InitializationCompleteCallback. Success is
 * passed straight through. A failure is logged under the Pangle adapter tag and reported with only
 * the error's message.
 */
package app.ads;

import android.util.Log;

import com.google.ads.mediation.pangle.PangleMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;

public final class PangleInitCallbackAdapter implements PangleInitListener {
    public final InitializationCompleteCallback callback;

    public PangleInitCallbackAdapter(InitializationCompleteCallback callback) {
        this.callback = callback;
    }

    @Override // app.ads.PangleInitListener
    public final void onSuccess() {
        this.callback.onInitializationSucceeded();
    }

    @Override // app.ads.PangleInitListener
    public final void onFailure(AdError adError) {
        // The whole AdError text goes to the log, but the callback gets only getMessage().
        Log.w(PangleMediationAdapter.TAG, adError.toString());
        this.callback.onInitializationFailed(adError.getMessage());
    }
}
