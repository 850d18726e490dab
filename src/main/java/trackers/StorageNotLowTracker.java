/*
 * Tracks, as a Boolean, whether device storage is not low. The sticky storage broadcast gives the
 * first value and later storage broadcasts update it. stateOf maps their actions to true or false.
 */
package trackers;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import taskexecutor.WorkTaskExecutor;

/** Whether storage is not low, from the sticky storage-low / storage-ok broadcasts. */
public final class StorageNotLowTracker extends ConstraintTracker {
    public StorageNotLowTracker(Context context, WorkTaskExecutor taskExecutor) {
        super(context, taskExecutor);
    }

    @Override
    public Object readState() {
        // With a null receiver, this only returns the last sticky broadcast matching filter() and
        // registers nothing.
        Intent intent = this.appContext.registerReceiver(null, filter());
        // Without a sticky storage broadcast storage has never been low.
        return intent == null || intent.getAction() == null ? Boolean.TRUE : stateOf(intent.getAction());
    }

    @Override
    public IntentFilter filter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_DEVICE_STORAGE_OK);
        filter.addAction(Intent.ACTION_DEVICE_STORAGE_LOW);
        return filter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Boolean state = stateOf(intent.getAction());
        // Actions other than the two storage ones give null from stateOf and are ignored.
        if (state != null) {
            setState(state);
        }
    }

    public static Boolean stateOf(String action) {
        return Intent.ACTION_DEVICE_STORAGE_OK.equals(action) ? Boolean.TRUE : Intent.ACTION_DEVICE_STORAGE_LOW.equals(action) ? Boolean.FALSE : null;
    }
}
