/*
 * Fixes kind 6, so the base checks require a connected network that, from API 26 on, is also
 * metered.
 */
package constraints;

import trackers.NetworkStateTracker;

/** Work that needs a metered network (kind 6). */
public final class NetworkMeteredController extends ConstraintControllerImpl {
    public NetworkMeteredController(NetworkStateTracker tracker) {
        super(tracker, 6);
    }
}
