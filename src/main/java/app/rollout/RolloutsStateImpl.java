/*
 * Wraps the set of rollout assignments as a value object. The set is required, and equality, hash
 * and text all delegate to it, so two states are equal exactly when their sets hold equal
 * assignments.
 */
package app.rollout;

import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState;

import java.util.Set;

public final class RolloutsStateImpl extends RolloutsState {
    public final Set rolloutAssignments;

    public RolloutsStateImpl(Set rolloutAssignments) {
        // Rejecting null here lets equals, hashCode and toString use the set without further
        // checks.
        if (rolloutAssignments == null) {
            throw new NullPointerException("Null rolloutAssignments");
        }
        this.rolloutAssignments = rolloutAssignments;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof RolloutsState) {
            // Matches any RolloutsState through its getter; Set.equals compares contents, not
            // order or set implementation.
            return this.rolloutAssignments.equals(((RolloutsState) obj).getRolloutAssignments());
        }
        return false;
    }

    @Override
    public final Set getRolloutAssignments() {
        return this.rolloutAssignments;
    }

    @Override
    public final int hashCode() {
        // Equal sets have equal hashes, so equal states get equal hashes too.
        return this.rolloutAssignments.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return "RolloutsState{rolloutAssignments=" + this.rolloutAssignments + "}";
    }
}
