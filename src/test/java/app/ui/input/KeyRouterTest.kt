/*
 * Feeds hand-built DPAD_CENTER events with chosen event times and repeat counts into
 * KeyRouter.handle, then checks which events it consumes and how often the long-press callback
 * runs.
 */
package app.ui.input

import android.view.KeyEvent
import android.view.ViewConfiguration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The select key's long press on detail pages: fired once, its repeats and release consumed; a short press passes. */
@RunWith(RobolectricTestRunner::class)
class KeyRouterTest {

    private fun key(action: Int, time: Long, repeat: Int) =
        KeyEvent(0L, time, action, KeyEvent.KEYCODE_DPAD_CENTER, repeat)

    @Test
    fun aLongPressFiresOnceAndConsumesTheRestOfThePressAShortOneDoesNot() {
        val router = KeyRouter()
        var fired = 0
        val isSelect: (Int) -> Any? = { it == KeyEvent.KEYCODE_DPAD_CENTER }
        // Taken from the platform, so the timing holds whatever long-press timeout the runtime
        // reports.
        val long = ViewConfiguration.getLongPressTimeout().toLong()

        assertFalse(router.handle(key(KeyEvent.ACTION_DOWN, 0, 0), isSelect) { fired++ })
        // A 50 ms press has neither its down nor its up consumed, and nothing fires.
        assertFalse(router.handle(key(KeyEvent.ACTION_UP, 50, 0), isSelect) { fired++ })

        assertFalse(router.handle(key(KeyEvent.ACTION_DOWN, 1000, 0), isSelect) { fired++ })
        assertFalse(router.handle(key(KeyEvent.ACTION_DOWN, 1050, 1), isSelect) { fired++ })
        // The down at 1000 starts the timing, and the repeat at 1000 plus the timeout turns the
        // press long, fires once and is consumed; later repeats and the up are consumed without
        // firing again.
        assertTrue(router.handle(key(KeyEvent.ACTION_DOWN, 1000 + long, 2), isSelect) { fired++ })
        assertTrue(router.handle(key(KeyEvent.ACTION_DOWN, 1100 + long, 3), isSelect) { fired++ })
        assertTrue(router.handle(key(KeyEvent.ACTION_UP, 1200 + long, 0), isSelect) { fired++ })
        assertEquals(1, fired)

        val other = KeyEvent(0L, 5000L + long, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT, 5)
        // A non-select key passes through even with a high repeat count and a time past the
        // timeout.
        assertFalse(router.handle(other, isSelect) { fired++ })
    }
}
