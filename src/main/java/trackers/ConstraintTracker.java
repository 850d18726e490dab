/*
 * Base for trackers that follow one device condition and tell registered ConstraintControllers
 * about it. Subclasses supply readState for an immediate reading and filter for the broadcasts to
 * watch. startTracking and stopTracking register and unregister the receiver, and subclasses may
 * override them to use another change source. The listener set, currentState and the start and
 * stop of tracking all change under lock.
 */
package trackers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import constraints.ConstraintController;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Objects;

import taskexecutor.WorkTaskExecutor;

/**
 * Follows one piece of device state for its listeners: it reads the state when the first listener
 * comes, tracks changes while any listener remains, and hands each new state to them.
 */
public abstract class ConstraintTracker extends BroadcastReceiver {
    public final Context appContext;
    public final WorkTaskExecutor taskExecutor;
    public final Object lock = new Object();
    /**
     * LinkedHashSet ignores a duplicate listener and keeps the order in which listeners are
     * notified.
     */
    public final LinkedHashSet<ConstraintController> listeners = new LinkedHashSet<>();
    public Object currentState;

    public ConstraintTracker(Context context, WorkTaskExecutor taskExecutor) {
        // Only the application context is kept, so registering receivers never holds on to a
        // shorter-lived context.
        this.appContext = context.getApplicationContext();
        this.taskExecutor = taskExecutor;
    }

    /** The state as the device reports it now; null when it can't tell. */
    public abstract Object readState();

    /** The broadcasts that announce a change. */
    public abstract IntentFilter filter();

    public void startTracking() {
        this.appContext.registerReceiver(this, filter());
    }

    public void stopTracking() {
        this.appContext.unregisterReceiver(this);
    }

    /** A new listener hears the current state at once. */
    public final void addListener(ConstraintController listener) {
        synchronized (this.lock) {
            if (this.listeners.add(listener)) {
                if (this.listeners.size() == 1) {
                    // The state is read only when the first listener arrives. Later listeners get
                    // the cached currentState, which setState keeps up to date while tracking
                    // runs.
                    this.currentState = readState();
                    startTracking();
                }
                listener.onConstraintChanged(this.currentState);
            }
        }
    }

    public final void removeListener(ConstraintController listener) {
        synchronized (this.lock) {
            // Tracking stops only when the last listener leaves. Removing an unknown listener does
            // nothing.
            if (this.listeners.remove(listener) && this.listeners.isEmpty()) {
                stopTracking();
            }
        }
    }

    /** Only a real change is passed on, on the main thread, to the listeners of that moment. */
    public final void setState(Object state) {
        synchronized (this.lock) {
            if (Objects.equals(this.currentState, state)) {
                return;
            }
            this.currentState = state;
            // Listeners are copied under the lock, so later adds or removes do not affect the
            // posted loop.
            ArrayList<ConstraintController> targets = new ArrayList<>(this.listeners);
            this.taskExecutor.mainThreadExecutor.execute(() -> {
                for (ConstraintController listener : targets) {
                    listener.onConstraintChanged(state);
                }
            });
        }
    }
}
