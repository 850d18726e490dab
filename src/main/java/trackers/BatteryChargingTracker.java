/*
 * Tracks, as a Boolean for ConstraintTracker, whether the device is charging. readState takes a
 * snapshot from the sticky battery broadcast, and filter picks the broadcasts to listen for.
 * onReceive then turns each broadcast into a new state.
 */
package trackers;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;

import taskexecutor.WorkTaskExecutor;

/** Whether the device is charging: from API 23 the charging broadcasts, before that being plugged in. */
public final class BatteryChargingTracker extends ConstraintTracker {
    public BatteryChargingTracker(Context context, WorkTaskExecutor taskExecutor) {
        super(context, taskExecutor);
    }

    @Override
    public Object readState() {
        // With a null receiver, this only returns the sticky ACTION_BATTERY_CHANGED intent and
        // registers nothing.
        Intent intent = this.appContext.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (intent == null) {
            return null;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            // A full battery counts as charging, so a device left plugged in at 100 % still
            // reports true.
            return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
        }
        // Before API 23 any plug type gives a non-zero value, so being plugged in means charging.
        return intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0;
    }

    @Override
    public IntentFilter filter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? BatteryManager.ACTION_CHARGING : Intent.ACTION_POWER_CONNECTED);
        filter.addAction(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? BatteryManager.ACTION_DISCHARGING : Intent.ACTION_POWER_DISCONNECTED);
        return filter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Both action pairs are checked so the same receiver works whichever pair filter()
        // registered.
        if (BatteryManager.ACTION_CHARGING.equals(action) || Intent.ACTION_POWER_CONNECTED.equals(action)) {
            setState(Boolean.TRUE);
        } else if (BatteryManager.ACTION_DISCHARGING.equals(action) || Intent.ACTION_POWER_DISCONNECTED.equals(action)) {
            setState(Boolean.FALSE);
        }
    }
}
