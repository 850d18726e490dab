/*
 * Two callbacks split the tracked work ids into those that may run now and those that may not.
 */
package app.work;

import java.util.List;

/** Told by the WorkConstraintsTracker which tracked work ids may run now and which may not. */
public interface WorkConstraintsListener {
    void onAllConstraintsMet(List<String> workIds);

    void onAllConstraintsNotMet(List<String> workIds);
}
