/*
 * Immutable value holder for seven player buffering parameters. Its equals, hashCode and toString
 * cover every field, so two instances with the same numbers compare and hash alike.
 */
package com.sysalin.tv.data.local;

public final class BufferSettings {
    public final int minBufferMs;
    public final int maxBufferMs;
    public final int bufferForPlaybackMs;
    public final int bufferForPlaybackAfterRebufferMs;
    public final int targetBufferSizeMb;
    public final int backBufferDurationMs;
    public final boolean retainBackBufferFromKeyframe;

    /**
     * The boolean keyframe flag comes third in the argument list even though it is the last field;
     * the six ints are not range-checked, and mixing up their order still compiles.
     */
    public BufferSettings(int minBufferMs, int maxBufferMs, boolean retainBackBufferFromKeyframe, int bufferForPlaybackMs, int bufferForPlaybackAfterRebufferMs, int targetBufferSizeMb, int backBufferDurationMs) {
        this.minBufferMs = minBufferMs;
        this.maxBufferMs = maxBufferMs;
        this.bufferForPlaybackMs = bufferForPlaybackMs;
        this.bufferForPlaybackAfterRebufferMs = bufferForPlaybackAfterRebufferMs;
        this.targetBufferSizeMb = targetBufferSizeMb;
        this.backBufferDurationMs = backBufferDurationMs;
        this.retainBackBufferFromKeyframe = retainBackBufferFromKeyframe;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BufferSettings)) {
            return false;
        }
        BufferSettings bufferSettings = (BufferSettings) obj;
        // Compares all seven fields, so a difference in any one of them, including the flag, makes
        // the settings unequal.
        return this.minBufferMs == bufferSettings.minBufferMs && this.maxBufferMs == bufferSettings.maxBufferMs && this.bufferForPlaybackMs == bufferSettings.bufferForPlaybackMs && this.bufferForPlaybackAfterRebufferMs == bufferSettings.bufferForPlaybackAfterRebufferMs && this.targetBufferSizeMb == bufferSettings.targetBufferSizeMb && this.backBufferDurationMs == bufferSettings.backBufferDurationMs && this.retainBackBufferFromKeyframe == bufferSettings.retainBackBufferFromKeyframe;
    }

    public final int getBackBufferDurationMs() {
        return this.backBufferDurationMs;
    }

    public final int getBufferForPlaybackAfterRebufferMs() {
        return this.bufferForPlaybackAfterRebufferMs;
    }

    public final int getBufferForPlaybackMs() {
        return this.bufferForPlaybackMs;
    }

    public final int getMaxBufferMs() {
        return this.maxBufferMs;
    }

    public final int getMinBufferMs() {
        return this.minBufferMs;
    }

    public final int getTargetBufferSizeMb() {
        return this.targetBufferSizeMb;
    }

    /**
     * Folds the six ints in field order with multiplier 31, letting int overflow wrap, then adds
     * the flag's hash last without a further multiply.
     */
    public final int hashCode() {
        int hash = Integer.hashCode(this.minBufferMs) * 31;
        int combined = (((((hash + Integer.hashCode(this.maxBufferMs)) * 31 + Integer.hashCode(this.bufferForPlaybackMs)) * 31 + Integer.hashCode(this.bufferForPlaybackAfterRebufferMs)) * 31 + Integer.hashCode(this.targetBufferSizeMb)) * 31 + Integer.hashCode(this.backBufferDurationMs)) * 31;
        // Boolean.hashCode gives 1231 for true and 1237 for false, so settings with every int at 0
        // hash to 1237 when the flag is false and 1231 when it is true.
        return Boolean.hashCode(this.retainBackBufferFromKeyframe) + combined;
    }

    /**
     * Lists the fields in declaration order as name=value pairs inside BufferSettings(...), e.g.
     * ending in retainBackBufferFromKeyframe=true).
     */
    public final String toString() {
        StringBuilder builder = new StringBuilder("BufferSettings(minBufferMs=");
        builder.append(this.minBufferMs).append(", maxBufferMs=").append(this.maxBufferMs).append(", bufferForPlaybackMs=");
        builder.append(this.bufferForPlaybackMs).append(", bufferForPlaybackAfterRebufferMs=").append(this.bufferForPlaybackAfterRebufferMs).append(", targetBufferSizeMb=");
        builder.append(this.targetBufferSizeMb).append(", backBufferDurationMs=").append(this.backBufferDurationMs).append(", retainBackBufferFromKeyframe=");
        return builder.append(this.retainBackBufferFromKeyframe).append(")").toString();
    }
}
