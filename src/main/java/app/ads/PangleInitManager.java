/*
 * Stops two Pangle SDK starts from running at once and passes one outcome to every listener that
 * asked during a start. initialize fails at once on an empty app ID, queues the listener if a
 * start is running, and answers success directly if one already finished. Otherwise it builds a
 * PAGConfig and calls PAGSdk.init with itself as the callback. success and fail clear the
 * in-flight flag, set or reset initialized, notify the queued listeners in order and empty the
 * queue. After a failure, the next initialize call starts over.
 */
package app.ads;

import app.proto.messages.AdErrorFactory;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.sdk.openadsdk.api.init.PAGConfig;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.google.ads.mediation.pangle.PangleMediationAdapter;
import com.google.android.gms.ads.AdError;

import java.util.ArrayList;

public final class PangleInitManager implements PAGSdk.PAGInitCallback {
    public static PangleInitManager instance;
    /**
     * initializing and initialized are never both true. Together they choose between queueing the
     * listener, answering success at once, or starting init.
     */
    public boolean initializing = false;
    public boolean initialized = false;
    /**
     * Holds the listeners waiting on the start in flight. Only initialize fills it, and success or
     * fail drains it.
     */
    public final ArrayList<PangleInitListener> pendingCallbacks = new ArrayList<>();
    public final PangleConfigFactory configFactory = new PangleConfigFactory();
    public final PangleRequestHelper requestHelper = new PangleRequestHelper();

    public final void initialize(Context context, String appId, PangleInitListener listener) {
        // A null or empty appId fails with adapter error 101 and leaves all state unchanged, so a
        // later call with a valid ID can still start the SDK.
        if (TextUtils.isEmpty(appId)) {
            AdError adError = AdErrorFactory.createAdapterError(101, "Failed to initialize Pangle SDK. Missing or invalid App ID.");
            Log.w(PangleMediationAdapter.TAG, adError.toString());
            listener.onFailure(adError);
            return;
        }
        // A caller arriving during a start waits for that start's result instead of calling
        // PAGSdk.init again.
        if (this.initializing) {
            this.pendingCallbacks.add(listener);
            return;
        }
        if (this.initialized) {
            listener.onSuccess();
            return;
        }
        // The flag is set before PAGSdk.init, so any call that arrives before the SDK calls back
        // is queued rather than starting again.
        this.initializing = true;
        this.pendingCallbacks.add(listener);
        this.requestHelper.getClass();
        // The config carries the app ID, the fixed ADX ID and user-data string, and the GDPR
        // consent value as read from the mediation adapter at this moment.
        PAGConfig config = new PAGConfig.Builder().appId(appId).setAdxId("207").setGDPRConsent(PangleMediationAdapter.getGDPRConsent()).setUserData("[{\"name\":\"mediation\",\"value\":\"google\"},{\"name\":\"adapter_version\",\"value\":\"7.8.5.8.0\"}]").build();
        this.configFactory.getClass();
        PAGSdk.init(context, config, this);
    }

    @Override // com.bytedance.sdk.openadsdk.api.init.PAGSdk.PAGInitCallback
    public final void success() {
        this.initializing = false;
        this.initialized = true;
        // Size is read once, so the loop visits only the listeners present now. A listener that
        // calls initialize from here sees initialized true and is answered directly, not queued.
        ArrayList<PangleInitListener> callbacks = this.pendingCallbacks;
        int size = callbacks.size();
        for (int i = 0; i < size; i++) {
            callbacks.get(i).onSuccess();
        }
        callbacks.clear();
    }

    @Override // com.bytedance.sdk.openadsdk.api.init.PAGSdk.PAGInitCallback
    public final void fail(int code, String msg) {
        // Both flags are reset, so the next initialize call retries init from scratch.
        this.initializing = false;
        this.initialized = false;
        // One AdError built from the SDK's code and message is shared by every waiting listener.
        AdError adError = AdErrorFactory.createSdkError(code, msg);
        ArrayList<PangleInitListener> callbacks = this.pendingCallbacks;
        int size = callbacks.size();
        for (int i = 0; i < size; i++) {
            callbacks.get(i).onFailure(adError);
        }
        callbacks.clear();
    }
}
