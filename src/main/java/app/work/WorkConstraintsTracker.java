/*
 * Decides whether a work item may run by checking it against seven constraint controllers built
 * over the battery, storage and network-state trackers. Each controller holds the IDs of the work
 * it covers and its tracker's latest value. replaceTrackedWorkIds swaps those IDs and registers
 * this object as the callback again. isWorkAllowed looks for a controller that currently blocks
 * the ID, and reset clears the IDs and stops listening. All three take the same lock, so a check
 * never sees a half-replaced set of IDs.
 */
package app.work;

import android.content.Context;

import androidx.work.Logger;

import java.util.Collection;

import constraints.ConstraintController;
import constraints.ConstraintControllerImpl;
import constraints.NetworkMeteredController;
import constraints.NetworkNotRoamingController;

import taskexecutor.WorkTaskExecutor;

import trackers.Trackers;

public final class WorkConstraintsTracker {
    public static final String TAG = Logger.tagWithPrefix("WorkConstraintsTracker");
    /**
     * Array order is the order isWorkAllowed checks, so the first blocking controller is the one
     * logged.
     */
    public final ConstraintController[] controllers;
    public final Object lock;
    public final WorkConstraintsListener listener;

    public WorkConstraintsTracker(Context context, WorkTaskExecutor taskExecutor, WorkConstraintsListener listener) {
        Context appContext = context.getApplicationContext();
        this.listener = listener;
        // Four of the controllers share networkStateTracker. Every Trackers.getInstance call uses
        // the application context, not the context passed in.
        this.controllers = new ConstraintController[]{new ConstraintControllerImpl(Trackers.getInstance(appContext, taskExecutor).batteryChargingTracker, 0), new ConstraintControllerImpl(Trackers.getInstance(appContext, taskExecutor).batteryNotLowTracker, 1), new ConstraintControllerImpl(Trackers.getInstance(appContext, taskExecutor).storageNotLowTracker, 4), new ConstraintControllerImpl(Trackers.getInstance(appContext, taskExecutor).networkStateTracker, 2), new ConstraintControllerImpl(Trackers.getInstance(appContext, taskExecutor).networkStateTracker, 3), new NetworkNotRoamingController(Trackers.getInstance(appContext, taskExecutor).networkStateTracker), new NetworkMeteredController(Trackers.getInstance(appContext, taskExecutor).networkStateTracker)};
        this.lock = new Object();
    }

    public final boolean isWorkAllowed(String workId) {
        synchronized (this.lock) {
            for (ConstraintController cc : this.controllers) {
                Object value = cc.currentValue;
                // A controller with no value yet never blocks. One blocks only when its current
                // value is constrained and it tracks this ID. For example, if a controller holds a
                // constrained value and tracks "w1", then "w1" is refused while "w2" passes unless
                // another controller blocks it.
                if (value != null && cc.isConstrained(value) && cc.matchingWorkIds.contains(workId)) {
                    Logger.get().debug(TAG, "Work " + workId + " constrained by " + cc.getClass().getSimpleName());
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Works in three passes: detach the callback from every controller, replace each controller's
     * tracked IDs, then attach this object again.
     */
    public final void replaceTrackedWorkIds(Collection workSpecs) {
        synchronized (this.lock) {
            for (ConstraintController cc : this.controllers) {
                // Only controllers that still have a callback are detached, and each is told
                // through updateCallback along with its current value.
                if (cc.callback != null) {
                    cc.callback = null;
                    cc.updateCallback(null, cc.currentValue);
                }
            }
            for (ConstraintController cc : this.controllers) {
                cc.replace(workSpecs);
            }
            for (ConstraintController cc : this.controllers) {
                // After the first pass every callback is null unless replace set one. In practice
                // each controller is therefore reattached and handed its current value.
                if (cc.callback != this) {
                    cc.callback = this;
                    cc.updateCallback(this, cc.currentValue);
                }
            }
        }
    }

    public final void reset() {
        synchronized (this.lock) {
            for (ConstraintController cc : this.controllers) {
                // Controllers already tracking nothing are skipped. The rest have their IDs
                // cleared and are removed from their tracker's listeners.
                if (!cc.matchingWorkIds.isEmpty()) {
                    cc.matchingWorkIds.clear();
                    cc.tracker.removeListener(cc);
                }
            }
        }
    }
}
