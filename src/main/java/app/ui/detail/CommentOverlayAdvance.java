/*
 * Immutable detail event carrying an int direction and compared by value: two instances are equal
 * exactly when their directions match, and hashCode derives from direction alone, so equal events
 * hash alike.
 */
package app.ui.detail;

public final class CommentOverlayAdvance extends DetailEvent {
    public final int direction;

    public CommentOverlayAdvance(int direction) {
        this.direction = direction;
    }

    @Override
    public final boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }
        if(!(obj instanceof CommentOverlayAdvance)) {
            return false;
        }
        return this.direction == ((CommentOverlayAdvance)obj).direction;
    }

    public final int getDirection() {
        return this.direction;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.direction);
    }

    @Override
    public final String toString() {
        // The text label differs from the class name.
        return "OnAdvanceCommentOverlay(direction=" + this.direction + ")";
    }
}
