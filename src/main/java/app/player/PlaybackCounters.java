/*
 * Groups ten AtomicLong counters that callers can read and update without locks. They are
 * reachable both as public fields and through getter methods, and resetAll zeroes every field.
 */
package app.player;

import java.util.concurrent.atomic.AtomicLong;

public final class PlaybackCounters  {
    public final AtomicLong getLoadCount() {
        return this.loadCount;
    }

    public final AtomicLong getSeekCount() {
        return this.seekCount;
    }

    public final AtomicLong getStallCount() {
        return this.stallCount;
    }

    public final AtomicLong getStartCount() {
        return this.startCount;
    }

    public final AtomicLong getBufferCount() {
        return this.bufferCount;
    }

    public final AtomicLong getDropCount() {
        return this.dropCount;
    }

    public final AtomicLong getDecodeCount() {
        return this.decodeCount;
    }

    public final AtomicLong getErrorCount() {
        return this.errorCount;
    }

    public final AtomicLong getRenderCount() {
        return this.renderCount;
    }

    public final AtomicLong getPauseCount() {
        return this.pauseCount;
    }

    /**
     * Each set is a separate atomic write, so a reader during a reset can see some counters
     * already at zero and others not. A new counter field must also be added here, or it will keep
     * its value across resets.
     */
    public final void resetAll() {
        this.loadCount.set(0L);
        this.seekCount.set(0L);
        this.stallCount.set(0L);
        this.errorCount.set(0L);
        this.bufferCount.set(0L);
        this.dropCount.set(0L);
        this.decodeCount.set(0L);
        this.startCount.set(0L);
        this.renderCount.set(0L);
        this.pauseCount.set(0L);
    }

    /**
     * Every counter starts at 0 and the fields are final. Resets therefore change values in place,
     * and references returned by the getters stay current.
     */
    public final AtomicLong loadCount = new AtomicLong(0L);
    public final AtomicLong seekCount = new AtomicLong(0L);
    public final AtomicLong stallCount = new AtomicLong(0L);
    public final AtomicLong errorCount = new AtomicLong(0L);
    public final AtomicLong bufferCount = new AtomicLong(0L);
    public final AtomicLong dropCount = new AtomicLong(0L);
    public final AtomicLong decodeCount = new AtomicLong(0L);
    public final AtomicLong startCount = new AtomicLong(0L);
    public final AtomicLong renderCount = new AtomicLong(0L);
    public final AtomicLong pauseCount = new AtomicLong(0L);
}
