/*
 * Base class for one WorkManager constraint. replace picks out the ids of the scheduled specs that
 * need it, and the tracker pushes new values through onConstraintChanged. Both paths end in
 * updateCallback, which tells the callback's listener whether those ids are met or not.
 * currentValue is shared by both paths, so replace can report at once with the last known value.
 * Subclasses decide which specs need the constraint and which values hold them back.
 */
package constraints;

import androidx.work.impl.model.WorkSpec;

import app.work.WorkConstraintsTracker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import trackers.ConstraintTracker;

/**
 * Watches one constraint through its tracker for the work ids that need it, and tells the callback
 * whenever the tracked value changes.
 */
public abstract class ConstraintController {
    /**
     * Refilled by replace on each call. Its emptiness decides whether the tracker is listened to
     * at all.
     */
    public final ArrayList<String> matchingWorkIds = new ArrayList<>();
    public final ConstraintTracker tracker;
    /**
     * Null until the tracker first reports; updateCallback treats null as not met.
     */
    public Object currentValue;
    /**
     * Can stay null, in which case updateCallback reports nothing.
     */
    public WorkConstraintsTracker callback;

    public ConstraintController(ConstraintTracker tracker) {
        this.tracker = tracker;
    }

    public abstract boolean hasConstraint(WorkSpec workSpec);

    public abstract boolean isConstrained(Object value);

    /** Called by the tracker with its state, at once on adding and then on every change. */
    public final void onConstraintChanged(Object value) {
        this.currentValue = value;
        updateCallback(this.callback, value);
    }

    /** Keeps the ids of the specs needing this constraint; listens to the tracker only while any. */
    public final void replace(Collection<WorkSpec> workSpecs) {
        // Cleared first, so ids from an earlier call never linger once their specs are gone.
        this.matchingWorkIds.clear();
        for (WorkSpec spec : workSpecs) {
            if (hasConstraint(spec)) {
                this.matchingWorkIds.add(spec.id);
            }
        }
        // With no matching ids the tracker is dropped, and updateCallback then returns early, so
        // the listener hears nothing from this controller.
        if (this.matchingWorkIds.isEmpty()) {
            this.tracker.removeListener(this);
        } else {
            this.tracker.addListener(this);
        }
        // Reports the new id set with the last known value. A fresh set can therefore be settled
        // without waiting for the next change.
        updateCallback(this.callback, this.currentValue);
    }

    /**
     * No value yet or a constrained one: none of the ids may run. Otherwise the ids that no other
     * controller holds back may.
     */
    public final void updateCallback(WorkConstraintsTracker cb, Object value) {
        // With no ids or no callback there is nothing to report, so the listener is not called.
        if (this.matchingWorkIds.isEmpty() || cb == null) {
            return;
        }
        synchronized (cb.lock) {
            // A cleared listener is checked under the same lock that guards it, so no report goes
            // to a listener that was removed.
            if (cb.listener == null) {
                return;
            }
            if (value == null || isConstrained(value)) {
                cb.listener.onAllConstraintsNotMet(this.matchingWorkIds);
                return;
            }
            // Example: ids a and b match and the value holds, but another controller holds b back
            // through isWorkAllowed; the listener then gets [a] only.
            List<String> allowed = new ArrayList<>();
            for (String id : this.matchingWorkIds) {
                if (cb.isWorkAllowed(id)) {
                    allowed.add(id);
                }
            }
            cb.listener.onAllConstraintsMet(allowed);
        }
    }
}
