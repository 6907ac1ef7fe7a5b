package app.player

import android.graphics.Bitmap
import android.os.Handler
import android.view.PixelCopy
import android.view.SurfaceView
import android.view.View
import capture.SurfaceCapture
import io.sentry.SentryLevel
import io.sentry.android.replay.screenshot.PixelCopyStrategy
import java.util.ArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import viewtree.ViewTreeTraversal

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
                processor.mainHandler.post { processor.updateCrop(crop) }
                return
            }

            1 -> {
                val flag = primary as AtomicBoolean
                val outer = secondary as CountDownLatch
                flag.set(result == PixelCopy.SUCCESS)
                outer.countDown()
                return
            }

            else -> {
                val strategy = primary as PixelCopyStrategy
                val view = secondary as View
                val isClosed = strategy.m
                val isCapturing = strategy.i
                val consecutiveNoViewHierarchy = strategy.l
                val options = strategy.b
                if (isClosed.get()) {
                    options.getLogger().log(
                        SentryLevel.DEBUG,
                        "PixelCopyStrategy is closed, ignoring capture result"
                    )
                } else if (result != PixelCopy.SUCCESS) {
                    options.getLogger().log(
                        SentryLevel.INFO,
                        "Failed to capture replay recording: %d",
                        result
                    )
                    consecutiveNoViewHierarchy.set(0)
                    isCapturing.set(false)
                } else {
                    val hierarchyChanged = strategy.k.get()
                    if (hierarchyChanged && consecutiveNoViewHierarchy.incrementAndGet() <= 1) {
                        options.getLogger().log(
                            SentryLevel.INFO,
                            "Failed to determine view hierarchy, not capturing"
                        )
                        isCapturing.set(false)
                    } else {
                        val holder = io.sentry.android.replay.viewhierarchy.ViewHierarchyNode.fromView(
                            view,
                            null,
                            0,
                            options.getSessionReplay()
                        )
                        val collectedSurfaceViews =
                            if (options.getSessionReplay().o) {
                                ArrayList<io.sentry.android.replay.viewhierarchy.ViewHierarchyNode.SurfaceViewHierarchyNode>()
                            } else {
                                null
                            }
                        val options2 = options
                        val options3 = options
                        ViewTreeTraversal.traverse(
                            view,
                            holder,
                            options2.getSessionReplay(),
                            options3.getLogger(),
                            collectedSurfaceViews
                        )
                        if (
                            collectedSurfaceViews != null && collectedSurfaceViews.isNotEmpty()
                        ) {
                            strategy.d.invoke()
                            val tempLocGlobal = strategy.s
                            val tempLocRoot = strategy.r
                            view.getLocationOnScreen(tempLocRoot)
                            val rootX = tempLocRoot[0]
                            val rootY = tempLocRoot[1]
                            val totalSurfaces = collectedSurfaceViews.size
                            val screenshots = arrayOfNulls<SurfaceCapture>(totalSurfaces)
                            val remainingTasks = AtomicInteger(
                                totalSurfaces
                            )
                            val hasViewHierarchy =
                                !hierarchyChanged
                            var index = 0
                            for (candidate in
                                collectedSurfaceViews) {
                                val currentIndex = index
                                index++
                                val surfaceView =
                                    candidate.h.get() as SurfaceView?
                                val surfaceHolder = surfaceView?.holder
                                val surface = surfaceHolder?.surface
                                if (surfaceView == null ||
                                    surface == null ||
                                    !surface.isValid
                                ) {
                                    PixelCopyStrategy.e(
                                        remainingTasks,
                                        strategy,
                                        view,
                                        screenshots,
                                        holder,
                                        rootX,
                                        rootY,
                                        hasViewHierarchy
                                    )
                                } else {
                                    var surfaceBitmap: Bitmap? = null
                                    try {
                                        surfaceBitmap =
                                            Bitmap.createBitmap(
                                                surfaceView.width,
                                                surfaceView.height,
                                                Bitmap.Config.ARGB_8888
                                            )
                                        surfaceView.getLocationOnScreen(tempLocGlobal)
                                        val left = tempLocGlobal[0]
                                        val top = tempLocGlobal[1]
                                        PixelCopy.request(
                                            surfaceView,
                                            surfaceBitmap,
                                            io.sentry.android.replay.screenshot.f_2(
                                                strategy,
                                                surfaceBitmap,
                                                screenshots,
                                                currentIndex,
                                                left,
                                                top,
                                                remainingTasks,
                                                view,
                                                holder,
                                                rootX,
                                                rootY,
                                                hasViewHierarchy
                                            ),
                                            strategy.f.e as Handler
                                        )
                                    } catch (error: Throwable) {
                                        options.getLogger().log(
                                            SentryLevel.WARNING,
                                            "Failed to capture SurfaceView",
                                            error
                                        )
                                        surfaceBitmap?.recycle()
                                        PixelCopyStrategy.e(
                                            remainingTasks,
                                            strategy,
                                            view,
                                            screenshots,
                                            holder,
                                            rootX,
                                            rootY,
                                            hasViewHierarchy
                                        )
                                    }
                                }
                            }
                        } else {
                            strategy.e.submit(
                                io.sentry.android.replay.util.ReplayRunnable(
                                    "screenshot_recorder.mask",
                                    Runnable {
                                        strategy.applyMaskingAndNotify(
                                            view,
                                            holder,
                                            hierarchyChanged
                                        )
                                    }
                                )
                            )
                        }
                    }
                }
                return
            }
        }
    }
}
