/*
 * An immutable player event that carries an audio delay in milliseconds. It uses value equality,
 * so two events holding the same delay compare equal and hash alike.
 */
package app.player;

public final class SetAudioDelayEvent extends PlayerEvent {
    public final int delayMs;

    public SetAudioDelayEvent(int delayMs) {
        this.delayMs = delayMs;
    }

    public final int getDelayMs() {
        return delayMs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class is final, so the instanceof check admits only this exact type, and equality
        // then depends on delayMs alone.
        if (!(obj instanceof SetAudioDelayEvent)) {
            return false;
        }
        SetAudioDelayEvent other = (SetAudioDelayEvent) obj;
        return delayMs == other.delayMs;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(delayMs);
    }

    @Override
    public final String toString() {
        return "OnSetAudioDelayMs(delayMs=" + delayMs + ")";
    }
}
