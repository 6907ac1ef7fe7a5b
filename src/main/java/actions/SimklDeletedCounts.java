/*
 * Immutable record of three deletion counts, compared and hashed over every field in the order
 * movies, shows, episodes.
 */
package actions;

public final class SimklDeletedCounts {
    public final int movies;
    public final int shows;
    public final int episodes;

    public SimklDeletedCounts(int movies, int shows, int episodes) {
        this.movies = movies;
        this.shows = shows;
        this.episodes = episodes;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SimklDeletedCounts)) {
            return false;
        }
        SimklDeletedCounts counts = (SimklDeletedCounts) other;
        if (this.movies != counts.movies) {
            return false;
        }
        if (this.shows != counts.shows) {
            return false;
        }
        // A difference in any one of the three counts makes the values unequal.
        return this.episodes == counts.episodes;
    }

    @Override
    public final int hashCode() {
        // Example: counts 1, 2, 3 hash to (1*31+2)*31+3 = 1026; very large counts make int
        // arithmetic wrap, which only changes the hash.
        return (((Integer.hashCode(this.movies) * 31) + Integer.hashCode(this.shows)) * 31) + Integer.hashCode(this.episodes);
    }

    @Override
    public final String toString() {
        return "SimklDeletedCounts(movies=" + this.movies + ", shows=" + this.shows + ", episodes=" + this.episodes + ")";
    }
}
