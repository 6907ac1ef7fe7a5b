/*
 * Checks OnceSupplier and MainThreadGuard under Robolectric, where the test's own thread is the
 * main thread. The guard's tests call it on that thread and on an executor thread.
 */
package app.text

import app.viewmodel.MainThreadGuard
import dagger.hilt.android.lifecycle.RetainedLifecycle
import java.util.concurrent.Executors
import java.util.concurrent.ExecutionException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A memoized supplier runs its delegate once (again after a throw), and the main-thread guard refuses other threads. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OnceAndMainThreadTest {

    @Test
    fun theDelegateRunsOnceAndAgainOnlyAfterAThrow() {
        var calls = 0
        // The delegate throws on its first call and returns "v" plus the call count afterwards, so
        // calls records how often it ran.
        val once = OnceSupplier(ValueSupplier { if (++calls == 1) throw IllegalStateException("first") else "v$calls" })
        assertThrows(IllegalStateException::class.java) { once.get() }
        // The second get runs the delegate again and gets v2. The third get is served from memory,
        // which leaves calls at 2.
        assertEquals("v2", once.get())
        assertEquals("v2", once.get())
        assertEquals(2, calls)
        // Once a value is held, toString names the value it returned.
        assertEquals("Suppliers.memoize(<supplier that returned v2>)", once.toString())
    }

    @Test
    fun theGuardPassesOnTheMainThreadAndThrowsElsewhere() {
        val guard = MainThreadGuard()
        guard.verifyMainThread()
        val executor = Executors.newSingleThreadExecutor()
        // The executor wraps the guard's throw in an ExecutionException, and its cause is checked
        // below.
        val off = assertThrows(ExecutionException::class.java) { executor.submit { guard.verifyMainThread() }.get() }
        executor.shutdown()
        assertTrue(off.cause is IllegalStateException)
    }

    @Test
    fun theGuardTellsEachListenerOnTheMainThread() {
        val guard = MainThreadGuard()
        var cleared = 0
        guard.listeners.add(RetainedLifecycle.OnClearedListener { cleared++ })
        // This single call on the main thread runs the listener added above exactly once.
        guard.verifyMainThread()
        assertEquals(1, cleared)
    }
}
