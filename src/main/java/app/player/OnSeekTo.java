/*
 * A PlayerEvent that carries a seek target in milliseconds. Two instances are equal exactly when
 * their positions match, and the hash is Long.hashCode of that position, so equals and hashCode
 * agree.
 */
package app.player;

public final class OnSeekTo extends PlayerEvent {
    public final long positionMs;

    public OnSeekTo(long ms) {
        this.positionMs = ms;
    }

    public long getPositionMs() {
        return positionMs;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OnSeekTo)) {
            return false;
        }
        OnSeekTo oh = (OnSeekTo) o;
        return this.positionMs == oh.positionMs;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.positionMs);
    }

    @Override
    public String toString() {
        // Printed under the label position, for example OnSeekTo(position=1500).
        long j = this.positionMs;
        StringBuilder sb = new StringBuilder("OnSeekTo(position=");
        sb.append(j);
        sb.append(")");
        return sb.toString();
    }
}
