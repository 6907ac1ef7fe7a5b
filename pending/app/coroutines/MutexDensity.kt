package app.coroutines

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class MutexDensity(@JvmField val base: androidx.compose.ui.unit.Density) : androidx.compose.foundation.gestures.PressGestureScope, androidx.compose.ui.unit.Density {
    @JvmField val mutex = Mutex()
    @JvmField var acquiring = false
    @JvmField var cancelled = false

    override fun getDensity(): Float {
        return base.getDensity()
    }

    override fun G(value: Float): Int {
        return base.G(value)
    }

    override fun J(value: Long): Float {
        return base.J(value)
    }

    override fun Z(value: Int): Float {
        return base.Z(value)
    }

    override fun a0(value: Float): Float {
        return base.a0(value)
    }

    override fun d0(): Float {
        return base.d0()
    }

    override fun g0(value: Float): Float {
        return base.g0(value)
    }

    override fun i(value: Float): Long {
        return base.i(value)
    }

    override fun j(value: Long): Long {
        return base.j(value)
    }

    override fun m(value: Long): Float {
        return base.m(value)
    }

    override fun t(value: Float): Long {
        return base.t(value)
    }

    override fun y0(value: Long): Long {
        return base.y0(value)
    }

    /**
     * This suspends until the lock is free, then clears both flags for the new holder.
     */
    suspend fun acquire() {
        mutex.lock()
        cancelled = false
        acquiring = false
    }

    /**
     * This returns true only if cancel() ran. When neither flag is set, it first suspends until
     * the current holder releases the lock.
     */
    suspend fun awaitAndCheck(): Boolean {
        // wait for the lock to be released only while neither flag is set
        val isLifeCycleActive = !cancelled && !acquiring

        when (isLifeCycleActive) {
            // withLock acquires and releases at once, so this only waits; it never keeps the lock.
            true -> mutex.withLock {}
            false -> {}
        }

        return cancelled
    }

    fun cancel() {
        cancelled = true
        // Unlocking wakes any awaitAndCheck waiter, which then sees cancelled as true.
        when (mutex.isLocked) {
            true -> mutex.unlock()
            false -> {}
        }
    }
}
