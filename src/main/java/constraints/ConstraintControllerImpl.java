/*
 * Maps each kind to two checks: whether a WorkSpec needs that constraint, and whether a tracked
 * value holds it back. Battery and storage kinds take a Boolean that is true while the condition
 * holds. Network kinds take a NetworkState. The kind is fixed at construction and must match the
 * tracker's value type, or isConstrained throws ClassCastException.
 */
package constraints;

import android.os.Build;

import androidx.work.NetworkType;
import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.model.WorkSpec;

import trackers.ConstraintTracker;

/**
 * The constraint controllers by kind: 0 battery charging, 1 battery not low, 2 network connected,
 * 3 network unmetered, 4 storage not low, 5 network not roaming, 6 network metered.
 */
public class ConstraintControllerImpl extends ConstraintController {
    public final int kind;

    public ConstraintControllerImpl(ConstraintTracker tracker, int kind) {
        super(tracker);
        this.kind = kind;
    }

    @Override
    public final boolean hasConstraint(WorkSpec workSpec) {
        // Read once for every case, though only the network kinds use it.
        NetworkType network = workSpec.constraints.getRequiredNetworkType();
        switch (this.kind) {
            case 0:
                return workSpec.constraints.requiresCharging();
            case 1:
                return workSpec.constraints.requiresBatteryNotLow();
            case 2:
                return network == NetworkType.CONNECTED;
            case 3:
                return network == NetworkType.UNMETERED;
            case 4:
                return workSpec.constraints.requiresStorageNotLow();
            case 5:
                return network == NetworkType.NOT_ROAMING;
            // Every kind above 5 is checked as kind 6, the metered network.
            default:
                return network == NetworkType.METERED;
        }
    }

    @Override
    public final boolean isConstrained(Object value) {
        // For these kinds true means the condition holds, so false is constrained. updateCallback
        // never passes null here, so the unboxing is never given null.
        if (this.kind == 0 || this.kind == 1 || this.kind == 4) {
            return !((Boolean) value);
        }
        NetworkState state = (NetworkState) value;
        switch (this.kind) {
            case 2:
                // Validation is only reported from API 26 on.
                return !state.isConnected() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !state.isValidated());
            // Example: a connected but metered network is constrained for unmetered work, while a
            // connected network that isn't metered lets the work run.
            case 3:
                return !state.isConnected() || state.isMetered();
            case 5:
                // Roaming is only checked from API 24 on; before that, connected is enough.
                return !state.isConnected() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !state.isNotRoaming());
            default:
                // Metered is only checked from API 26 on; before that, connected is enough.
                return !state.isConnected() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !state.isMetered());
        }
    }
}
