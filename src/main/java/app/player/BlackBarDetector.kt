package app.player

import android.graphics.Bitmap
import android.graphics.RectF
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.view.PixelCopy
import android.view.SurfaceView
import android.view.View
import kotlin.collections.ArrayDeque

/**
 * Samples the video surface into a small bitmap, finds black bars, and keeps the per-edge median
 * of recent results as the content rect. Edges are fractions of the frame (0..1). State changes
 * and callbacks happen on the main thread.
 */
class BlackBarDetector(
    private val surfaceProvider: () -> View?,
    private val onContentRectChanged: () -> Unit
) {
    val mainHandler = Handler(Looper.getMainLooper())
    private var workerThread: HandlerThread? = null
    private var workerHandler: Handler? = null
    private var running = false
    private var frameBitmap: Bitmap? = null
    private var sampleCount = 0
    private var detectGeneration = 0

    // Rolling window of recent content rects; the reported rect is their per-edge median
    private val samples = ArrayDeque<RectF>()
    private var contentRect: RectF? = null

    val currentContentRect: RectF? get() = contentRect

    fun start() {
        if (running) return
        running = true
        workerThread = HandlerThread("sysalin-bar-detect").also { it.start() }
        workerHandler = Handler(workerThread!!.looper)
        // The first pass waits 1.5 s. Every pass after that is paced by scheduleNext().
        mainHandler.postDelayed(detectRunnable, 1500)
    }

    fun stop() {
        running = false
        mainHandler.removeCallbacks(detectRunnable)
        // After stop(), a PixelCopy result that arrives late is dropped by the running check in
        // addSample(), which also ends the schedule chain.
        workerThread?.quitSafely()
        workerThread = null
        workerHandler = null
    }

    /** Reset samples and clear content rect. */
    fun reset() {
        samples.clear()
        sampleCount = 0
        // The listener is notified only when a rect was actually cleared, so repeated resets stay
        // silent.
        if (contentRect != null) {
            contentRect = null
            onContentRectChanged()
        }
        // Restart detection with faster early pace
        if (running) {
            // Removing the pending run and dropping any in-flight copy result keeps a single
            // detection chain alive.
            detectGeneration++
            mainHandler.removeCallbacks(detectRunnable)
            mainHandler.postDelayed(detectRunnable, 1500)
        }
    }

    // The next run is scheduled by addSample(), which every detection pass ends in
    private val detectRunnable = object : Runnable {
        override fun run() {
            if (running) {
                detectBars()
            }
        }
    }

    fun scheduleNext() {
        if (!running) return
        // The first 12 passes run every 1 s, then every 5 s. Failed passes count toward the 12
        // too.
        val delay = if (sampleCount < 12) 1_000L else 5_000L
        mainHandler.postDelayed(detectRunnable, delay)
    }

    private fun detectBars() {
        val view = surfaceProvider()
        // If the provided view is not a SurfaceView itself, its hierarchy is searched for the
        // video surface.
        val surfaceView = view as? SurfaceView ?: view?.let { AspectRatioUtils.findVideoSurface(it) } as? SurfaceView
        val handler = workerHandler
        if (surfaceView == null || handler == null) {
            // A failed pass still goes through addSample() so the next pass gets scheduled.
            addSample(null)
            return
        }

        val vw = surfaceView.width
        val vh = surfaceView.height
        if (vw <= 0 || vh <= 0) {
            addSample(null)
            return
        }

        // Downsample into a small bitmap (~64x48) to keep CPU cheap
        val sampleW = 64
        val sampleH = 48
        // The 64x48 bitmap is reused across passes. PixelCopy scales the whole surface into it.
        val bmp = frameBitmap ?: Bitmap.createBitmap(sampleW, sampleH, Bitmap.Config.ARGB_8888).also { frameBitmap = it }

        try {
            val generation = detectGeneration
            PixelCopy.request(surfaceView, bmp, { result ->
                // Analysis runs on the worker thread; the result is applied on the main thread
                val bounds = if (result == PixelCopy.SUCCESS) analyzeBitmap(bmp) else null
                mainHandler.post { if (generation == detectGeneration) addSample(bounds) }
            }, handler)
        } catch (_: Exception) {
            // A throwing request counts as a failed pass, so the schedule continues.
            addSample(null)
        }
    }

    private fun isContent(c: Int, blackLevel: Int): Boolean =
        maxOf((c shr 16) and 0xFF, (c shr 8) and 0xFF, c and 0xFF) > blackLevel

    private fun analyzeBitmap(bmp: Bitmap): RectF {
        val w = bmp.width
        val h = bmp.height
        // Any RGB channel value above this level counts as picture content
        val blackLevel = 24

        // Find first non-black row from top and bottom (sample center column to reduce texture/subtitle noise)
        var topRow = 0
        var bottomRow = h - 1
        val centerCol = w / 2

        // Bars are searched only within the outer 40% from each edge. With h = 48 that is rows
        // 0..18 and 47 down to 28. If no content is found, the edge stays at the frame border.
        val topSearchLimit = (h * 40 / 100)
        for (y in 0 until topSearchLimit) {
            val c = bmp.getPixel(centerCol, y)
            if (isContent(c, blackLevel)) {
                topRow = y
                break
            }
        }
        val bottomSearchStart = (h * 60 / 100)
        for (y in h - 1 downTo bottomSearchStart) {
            val c = bmp.getPixel(centerCol, y)
            if (isContent(c, blackLevel)) {
                bottomRow = y
                break
            }
        }

        // Scan for left/right bars: find first non-black column from each edge
        var leftCol = 0
        var rightCol = w - 1
        val rightSearchStart = (w * 80 / 100)
        // Every h/8-th row is checked (every 6th of 48). Left takes the deepest bar across rows
        // and right the shallowest start, so the widest bar on each side wins. Side bars are
        // sought only in the first 20% of columns and the last 20%.
        for (y in 0 until h step maxOf(1, h / 8)) {
            for (x in 0 until w * 20 / 100) {
                val c = bmp.getPixel(x, y)
                if (isContent(c, blackLevel)) {
                    if (x > leftCol) leftCol = x
                    break
                }
            }
            for (x in rightSearchStart until w) {
                val c = bmp.getPixel(x, y)
                if (isContent(c, blackLevel)) {
                    if (x < rightCol) rightCol = x
                    break
                }
            }
        }

        // Edges as fractions of the frame, independent of the sample size
        return RectF(
            leftCol.toFloat() / w,
            topRow.toFloat() / h,
            (rightCol + 1).toFloat() / w,
            (bottomRow + 1).toFloat() / h
        )
    }

    /**
     * Runs on the main thread. Null samples advance pacing but never enter the window.
     */
    fun addSample(sample: RectF?) {
        if (!running) return
        sampleCount++

        if (sample != null) {
            samples.addLast(sample)
            // Keeps at most the 9 newest rects.
            while (samples.size > SAMPLE_COUNT) {
                samples.removeFirst()
            }

            // Only update content rect once we have a few samples
            if (samples.size >= MIN_SAMPLES) {
                val medianLeft = ImageBoundsUtils.median(samples.map { it.left })
                val medianTop = ImageBoundsUtils.median(samples.map { it.top })
                val medianRight = ImageBoundsUtils.median(samples.map { it.right })
                val medianBottom = ImageBoundsUtils.median(samples.map { it.bottom })

                val bounds = RectF(medianLeft, medianTop, medianRight, medianBottom)

                val current = contentRect
                // The listener fires only when some edge moves by more than 1% of the frame, which
                // damps jitter between passes.
                if (current == null || java.lang.Math.abs(current.left - bounds.left) > 0.01f ||
                    java.lang.Math.abs(current.top - bounds.top) > 0.01f ||
                    java.lang.Math.abs(current.right - bounds.right) > 0.01f ||
                    java.lang.Math.abs(current.bottom - bounds.bottom) > 0.01f
                ) {
                    contentRect = bounds
                    onContentRectChanged()
                }
            }
        }

        // Each completed pass schedules the next one.
        scheduleNext()
    }

    companion object {
        private const val SAMPLE_COUNT = 9
        private const val MIN_SAMPLES = 3
    }
}
