/*
 * Tracks the active network as a NetworkState value. From API 24 a default-network callback,
 * registered instead of the base class's broadcast receiver, recomputes the state when
 * capabilities change or the network is lost. Below API 24 the connectivity broadcast does the
 * same through onReceive. Each change rereads the whole state with readState and hands it to
 * setState, which compares it with the current one.
 */
package trackers;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import androidx.core.net.ConnectivityManagerCompat;
import androidx.work.impl.constraints.NetworkState;

import taskexecutor.WorkTaskExecutor;

/**
 * The active network's state (connected, validated, metered, not roaming): from API 24 through the
 * default network callback, before that through the connectivity broadcast.
 */
public final class NetworkStateTracker extends ConstraintTracker {
    public final ConnectivityManager connectivityManager;
    public final ConnectivityManager.NetworkCallback networkCallback;

    public NetworkStateTracker(Context context, WorkTaskExecutor taskExecutor) {
        super(context, taskExecutor);
        this.connectivityManager = (ConnectivityManager) this.appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null below API 24, which selects the path that startTracking and stopTracking take.
        this.networkCallback = Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? null : new ConnectivityManager.NetworkCallback() {
            @Override
            public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
                // The callback's own network and capabilities are not used; the state is always
                // read again from the connectivity manager.
                setState(readState());
            }

            @Override
            public void onLost(Network network) {
                setState(readState());
            }
        };
    }

    @Override
    public Object readState() {
        NetworkInfo info = this.connectivityManager.getActiveNetworkInfo();
        boolean validated = false;
        // Below API 23 validated stays false, because getActiveNetwork is not available there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // A null capabilities result counts as not validated.
            NetworkCapabilities capabilities = this.connectivityManager.getNetworkCapabilities(this.connectivityManager.getActiveNetwork());
            validated = capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        }
        // The arguments are, in order: connected, validated, metered and not roaming. With no
        // active network info, both connected and not-roaming are false.
        return new NetworkState(info != null && info.isConnected(), validated, ConnectivityManagerCompat.isActiveNetworkMetered(this.connectivityManager), info != null && !info.isRoaming());
    }

    @Override
    public IntentFilter filter() {
        return new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
    }

    @Override
    public void startTracking() {
        if (this.networkCallback != null) {
            this.connectivityManager.registerDefaultNetworkCallback(this.networkCallback);
        } else {
            super.startTracking();
        }
    }

    @Override
    public void stopTracking() {
        if (this.networkCallback != null) {
            this.connectivityManager.unregisterNetworkCallback(this.networkCallback);
        } else {
            super.stopTracking();
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        setState(readState());
    }
}
