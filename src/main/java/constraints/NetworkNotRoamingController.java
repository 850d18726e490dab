/*
 * Fixes kind 5, so the base checks require a connected network that, from API 24 on, is also not
 * roaming.
 */
package constraints;

import trackers.NetworkStateTracker;

/** Work that needs a network that is not roaming (kind 5). */
public final class NetworkNotRoamingController extends ConstraintControllerImpl {
    public NetworkNotRoamingController(NetworkStateTracker tracker) {
        super(tracker, 5);
    }
}
