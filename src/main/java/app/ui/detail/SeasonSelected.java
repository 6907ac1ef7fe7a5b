/*
 * Carries a selected season number as a detail event, with value equality on that number.
 */
package app.ui.detail;

public final class SeasonSelected extends DetailEvent {
    public final int season;

    public SeasonSelected(int season) {
        this.season = season;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equal only when the other object is also a SeasonSelected with the same season. This
        // agrees with hashCode, so equal events hash alike.
        return (other instanceof SeasonSelected) && this.season == ((SeasonSelected) other).season;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.season);
    }

    @Override
    public final String toString() {
        return "OnSeasonSelected(season=" + this.season + ")";
    }

    public final int getSeason() {
        return this.season;
    }
}
