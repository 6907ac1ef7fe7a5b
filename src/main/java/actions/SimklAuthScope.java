/*
 * Immutable value pairing a profile id with a generation number; two scopes are equal only when
 * both fields match, and the hash combines the same two fields, so scopes behave consistently as
 * map or set keys.
 */
package actions;

public final class SimklAuthScope {
    public final int profileId;
    public final long generation;

    public SimklAuthScope(int profileId, long generation) {
        this.profileId = profileId;
        this.generation = generation;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SimklAuthScope)) {
            return false;
        }
        SimklAuthScope scope = (SimklAuthScope) other;
        if (this.profileId != scope.profileId) {
            return false;
        }
        return this.generation == scope.generation;
    }

    @Override
    public final int hashCode() {
        // Example: profileId 2 with generation 5 hashes to 2*31+5 = 67.
        return (Integer.hashCode(this.profileId) * 31) + Long.hashCode(this.generation);
    }

    @Override
    public final String toString() {
        return "SimklAuthScope(profileId=" + this.profileId + ", generation=" + this.generation + ")";
    }
}
