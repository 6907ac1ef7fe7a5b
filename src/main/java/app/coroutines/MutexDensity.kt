/*
 * Wraps a base Density and adds press-release tracking built on one Mutex. Every Density member
 * forwards to base. acquire suspends until it holds the lock and resets both flags.
 * tryAwaitRelease suspends until the lock is free, unless a flag is already set, and reports
 * whether cancel ran. cancel sets the flag and unlocks so that waiters resume.
 */
package app.coroutines

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class MutexDensity(@JvmField val base: androidx.compose.ui.unit.Density) : androidx.compose.foundation.gestures.PressGestureScope, androidx.compose.ui.unit.Density {
    /**
     * tryAwaitRelease waits on this lock, so a press counts as unfinished while the lock is held.
     */
    @JvmField val mutex = Mutex()
    @JvmField var acquiring = false
    @JvmField var cancelled = false

    override val density: Float
        get() = base.density

    /**
     * Each conversion runs inside with(base), so results follow the base density and font scale
     * exactly.
     */
    override fun androidx.compose.ui.unit.Dp.roundToPx(): Int {
        return with(base) { this@roundToPx.roundToPx() }
    }

    override fun androidx.compose.ui.unit.TextUnit.toPx(): Float {
        return with(base) { this@toPx.toPx() }
    }

    override fun Int.toDp(): androidx.compose.ui.unit.Dp {
        return with(base) { this@toDp.toDp() }
    }

    override fun androidx.compose.ui.unit.Dp.toPx(): Float {
        return with(base) { this@toPx.toPx() }
    }

    override val fontScale: Float
        get() = base.fontScale

    override fun Float.toDp(): androidx.compose.ui.unit.Dp {
        return with(base) { this@toDp.toDp() }
    }

    override fun Float.toSp(): androidx.compose.ui.unit.TextUnit {
        return with(base) { this@toSp.toSp() }
    }

    override fun androidx.compose.ui.unit.DpSize.toSize(): androidx.compose.ui.geometry.Size {
        return with(base) { this@toSize.toSize() }
    }

    override fun androidx.compose.ui.unit.TextUnit.toDp(): androidx.compose.ui.unit.Dp {
        return with(base) { this@toDp.toDp() }
    }

    override fun androidx.compose.ui.unit.Dp.toSp(): androidx.compose.ui.unit.TextUnit {
        return with(base) { this@toSp.toSp() }
    }

    override fun androidx.compose.ui.geometry.Size.toDpSize(): androidx.compose.ui.unit.DpSize {
        return with(base) { this@toDpSize.toDpSize() }
    }

    /**
     * Suspends while another holder keeps the lock; clearing the flags after locking means a
     * cancel from an earlier press is not reported for this one.
     */
    suspend fun acquire() {
        mutex.lock()
        cancelled = false
        acquiring = false
    }

    /**
     * This returns false only if cancel() ran. When neither flag is set, it first suspends until
     * the current holder releases the lock.
     */
    override suspend fun tryAwaitRelease(): Boolean {
        // wait for the lock to be released only while neither flag is set
        val isLifeCycleActive = !cancelled && !acquiring

        when (isLifeCycleActive) {
            // Locking and releasing at once suspends exactly until the current holder unlocks, for
            // example through cancel.
            true -> mutex.withLock {}
            false -> {}
        }

        return !cancelled
    }

    /** Throws when tryAwaitRelease gives false, as the press gesture scope promises. */
    override suspend fun awaitRelease() {
        if (!tryAwaitRelease()) throw androidx.compose.foundation.gestures.GestureCancellationException("The press gesture was canceled.")
    }

    fun cancel() {
        cancelled = true
        // Mutex.unlock on an unlocked mutex throws IllegalStateException, so this check lets
        // cancel run twice or before acquire.
        when (mutex.isLocked) {
            true -> mutex.unlock()
            false -> {}
        }
    }
}
