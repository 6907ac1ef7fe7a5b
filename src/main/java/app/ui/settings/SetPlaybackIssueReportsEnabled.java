/*
 * Immutable CardAction wrapping one boolean; because the field is final, an instance always
 * describes the same choice.
 */
package app.ui.settings;

public final class SetPlaybackIssueReportsEnabled extends CardAction {

    public final boolean enabled;

    public SetPlaybackIssueReportsEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetPlaybackIssueReportsEnabled)) {
            return false;
        }
        // Compares the single boolean, in line with hashCode below, so equal actions hash alike in
        // sets and maps.
        return this.enabled == ((SetPlaybackIssueReportsEnabled) obj).enabled;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    public final String toString() {
        return "SetPlaybackIssueReportsEnabled(enabled=" + this.enabled + ")";
    }
}
