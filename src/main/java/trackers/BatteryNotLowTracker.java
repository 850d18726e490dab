/*
 * Tracks, as a Boolean, whether the battery is not low. The sticky battery broadcast gives the
 * first value, and the battery-low and battery-okay broadcasts then change it.
 */
package trackers;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import taskexecutor.WorkTaskExecutor;

/** Whether the battery is not low: above 15 %, or of unknown status. */
public final class BatteryNotLowTracker extends ConstraintTracker {
    public BatteryNotLowTracker(Context context, WorkTaskExecutor taskExecutor) {
        super(context, taskExecutor);
    }

    @Override
    public Object readState() {
        Intent intent = this.appContext.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (intent == null) {
            return null;
        }
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        // Level is a fraction of the scale. For example, level 30 of scale 200 gives 0.15, which
        // is not above 0.15f and so counts as low.
        float level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) / (float) intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // An unknown status counts as not low whatever the level.
        return status == BatteryManager.BATTERY_STATUS_UNKNOWN || level > 0.15f;
    }

    @Override
    public IntentFilter filter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_BATTERY_OKAY);
        filter.addAction(Intent.ACTION_BATTERY_LOW);
        return filter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action leaves the state unchanged.
        if (Intent.ACTION_BATTERY_OKAY.equals(intent.getAction())) {
            setState(Boolean.TRUE);
        } else if (Intent.ACTION_BATTERY_LOW.equals(intent.getAction())) {
            setState(Boolean.FALSE);
        }
    }
}
