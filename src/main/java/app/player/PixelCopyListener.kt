/*
 * One PixelCopy callback serves three callers, with mode deciding how the two untyped arguments
 * are cast and where the result goes. Mode 0 sends the detected content bounds of the copied
 * bitmap, or null on failure, to a BlackBarDetector. Mode 1 stores success in an AtomicBoolean and
 * releases a CountDownLatch for a waiting thread. Other modes forward the result and view to
 * PixelCopyCaptureBridge. Callers must pass the types their mode casts to.
 */
package app.player

import android.graphics.Bitmap
import android.view.PixelCopy
import android.view.View
import io.sentry.android.replay.screenshot.bridge.PixelCopyCaptureBridge
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean

// Mode 0: crop detection, mode 1: synchronous capture, otherwise: session replay capture
class PixelCopyListener(
    @JvmField val primary: Any,
    @JvmField val secondary: Any,
    @JvmField val mode: Int
) : PixelCopy.OnPixelCopyFinishedListener {
    override fun onPixelCopyFinished(result: Int) {
        when (mode) {
            0 -> {
                val bitmap = primary as Bitmap
                val processor = secondary as BlackBarDetector
                val crop = if (result == PixelCopy.SUCCESS) {
                    ImageBoundsUtils.detectContentBounds(bitmap)
                } else {
                    null
                }
                // Posted so addSample runs on the detector's main handler; a failed copy still
                // counts as a sample, as null.
                processor.mainHandler.post { processor.addSample(crop) }
                return
            }

            1 -> {
                val flag = primary as AtomicBoolean
                val outer = secondary as CountDownLatch
                // Set before countDown so the thread released from await reads the final value.
                flag.set(result == PixelCopy.SUCCESS)
                outer.countDown()
                return
            }

            else -> {
                // primary is sentry's PixelCopyStrategy (Kotlin-internal, so the bridge names it).
                val strategy = primary
                val view = secondary as View
                // The library's own capture listener (capture$lambda$0), reached through the bridge.
                PixelCopyCaptureBridge.onCaptured(strategy, view, result)
                return
            }
        }
    }
}
