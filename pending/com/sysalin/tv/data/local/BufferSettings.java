package com.sysalin.tv.data.local;

import app.coroutines.LogStrings;
import app.lambdas.MapUtils;

/**
 * Immutable buffer configuration. The name suffixes give the units: Ms for milliseconds and Mb for
 * megabytes. Value equality covers all seven fields.
 */
public final class BufferSettings {
    public final int minBufferMs;
    public final int maxBufferMs;
    public final int bufferForPlaybackMs;
    public final int bufferForPlaybackAfterRebufferMs;
    public final int targetBufferSizeMb;
    public final int backBufferDurationMs;
    public final boolean retainBackBufferFromKeyframe;

    /**
     * The parameter order differs from the field order: retainBackBufferFromKeyframe comes third,
     * before bufferForPlaybackMs. Positional calls must follow this signature. Values are stored
     * without any range checks.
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
        // Compares every field, so two settings are equal only if all six numbers and the flag
        // match.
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
     * Reads the same seven fields as equals, so equal settings hash equally. A field added to one
     * method must be added to the other.
     */
    public final int hashCode() {
        int hash = Integer.hashCode(this.minBufferMs) * 31;
        int combined = app.hashing.HashUtils.combine(this.backBufferDurationMs, app.hashing.HashUtils.combine(this.targetBufferSizeMb, app.hashing.HashUtils.combine(this.bufferForPlaybackAfterRebufferMs, app.hashing.HashUtils.combine(this.bufferForPlaybackMs, app.hashing.HashUtils.combine(this.maxBufferMs, hash, 31), 31), 31), 31), 31);
        return Boolean.hashCode(this.retainBackBufferFromKeyframe) + combined;
    }

    /**
     * Lists the fields in the same order as the constructor assigns them, with the flag last.
     */
    public final String toString() {
        StringBuilder builder = MapUtils.startBuilder(this.minBufferMs, "BufferSettings(minBufferMs=", ", maxBufferMs=", ", bufferForPlaybackMs=", this.maxBufferMs);
        LogStrings.appendMixed(builder, this.bufferForPlaybackMs, ", bufferForPlaybackAfterRebufferMs=", this.bufferForPlaybackAfterRebufferMs, ", targetBufferSizeMb=");
        LogStrings.appendMixed(builder, this.targetBufferSizeMb, ", backBufferDurationMs=", this.backBufferDurationMs, ", retainBackBufferFromKeyframe=");
        return app.strings.HashUtils.appendAndBuild(builder, this.retainBackBufferFromKeyframe, ")");
    }
}
