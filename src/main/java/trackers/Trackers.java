/*
 * Creates the four condition trackers together on the same context and executor, and keeps one
 * process-wide Trackers.
 */
package trackers;

import android.content.Context;

import taskexecutor.WorkTaskExecutor;

/** The one set of trackers of the process, shared by every constraint controller. */
public final class Trackers {
    public static Trackers instance;
    public final BatteryChargingTracker batteryChargingTracker;
    public final BatteryNotLowTracker batteryNotLowTracker;
    public final StorageNotLowTracker storageNotLowTracker;
    public final NetworkStateTracker networkStateTracker;

    public Trackers(Context context, WorkTaskExecutor taskExecutor) {
        this.batteryChargingTracker = new BatteryChargingTracker(context, taskExecutor);
        this.batteryNotLowTracker = new BatteryNotLowTracker(context, taskExecutor);
        this.storageNotLowTracker = new StorageNotLowTracker(context, taskExecutor);
        this.networkStateTracker = new NetworkStateTracker(context, taskExecutor);
    }

    /**
     * synchronized so that concurrent first calls build only one set. Later calls return that set
     * and ignore their arguments.
     */
    public static synchronized Trackers getInstance(Context context, WorkTaskExecutor taskExecutor) {
        if (instance == null) {
            // Each tracker keeps the application context of the context given here.
            instance = new Trackers(context, taskExecutor);
        }
        return instance;
    }
}
