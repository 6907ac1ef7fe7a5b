/*
 * Picks and applies an aspect-ratio mode to a media3 PlayerView's video. applyMode sets the
 * frame's resize mode and finds the video surface in the view tree. It then resets the surface's
 * transform and scales it by factors that computeScale derives from the view's aspect and the
 * video's display aspect. nextMode cycles the modes for a switch control.
 */
package app.player

import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.view.ViewGroup

object AspectRatioUtils {

    fun getModeLabel(mode: AspectRatioMode, getString: (Int) -> String): String =
        getString(mode.labelRes)

    /**
     * Depth-first in child order: returns the view itself if it is a SurfaceView or TextureView,
     * else the first match below it, else null.
     */
    fun findVideoSurface(view: View): View? = when (view) {
        is SurfaceView, is TextureView -> view
        is ViewGroup -> {
            var i = 0
            var child: View? = null
            while (i < view.childCount) {
                child = findVideoSurface(view.getChildAt(i))
                if (child != null) break
                i++
            }
            child
        }
        else -> null
    }

    /**
     * Steps through declaration order and wraps from the last entry back to the first.
     */
    fun nextMode(current: AspectRatioMode): AspectRatioMode {
        val all = AspectRatioMode.entries
        return all[(all.indexOf(current) + 1) % all.size]
    }

    /**
     * Centring the pivot makes a later scale grow evenly around the middle; a dimension that is
     * still zero leaves its pivot unchanged.
     */
    fun resetViewTransform(view: View) {
        view.scaleX = 1f
        view.scaleY = 1f
        view.translationX = 0f
        view.translationY = 0f
        if (view.width > 0) view.pivotX = view.width / 2f
        if (view.height > 0) view.pivotY = view.height / 2f
    }

    /**
     * Lays out [view]'s video for [mode]: STRETCH fills the view through the resize mode, every
     * other mode fits the video and then scales its surface by [computeScale]. The video's aspect
     * is that of the picture inside the black bars while the view's detector
     * (R.id.player_view_black_bar_detector_tag) reports a content rect.
     */
    fun applyMode(view: androidx.media3.ui.PlayerView, mode: AspectRatioMode) {
        view.resizeMode = if (mode == AspectRatioMode.STRETCH) {
            androidx.media3.ui.AspectRatioFrameLayout.RESIZE_MODE_FILL
        } else {
            androidx.media3.ui.AspectRatioFrameLayout.RESIZE_MODE_FIT
        }
        val surface = findVideoSurface(view) ?: return
        // Resetting first keeps the new scale from compounding with one set by an earlier call.
        resetViewTransform(surface)
        val viewAspect = if (view.height > 0) view.width.toFloat() / view.height else 0f
        val size = view.player?.videoSize
        // Display aspect is stored width times pixel aspect over height, e.g. 720x576 at 1.4222
        // gives about 1.78; it is null without a player or with zero height.
        var videoAspect = size?.takeIf { it.height > 0 }?.let { it.width * it.pixelWidthHeightRatio / it.height }
        val content = (view.getTag(com.richflix.tv.R.id.player_view_black_bar_detector_tag) as? BlackBarDetector)?.currentContentRect
        if (videoAspect != null && content != null && content.height() > 0f) {
            videoAspect *= content.width() / content.height()
        }
        val scale = computeScale(mode, viewAspect, videoAspect)
        surface.scaleX = scale.scaleX
        surface.scaleY = scale.scaleY
    }

    // Scale factors for the video view from the view's and the video's aspect ratios.
    fun computeScale(mode: AspectRatioMode, viewAspect: Float, videoAspect: Float?): ScaleSize {
        // A view with no usable size, including a zero height above, gets identity in every mode,
        // the zoom modes too.
        if (viewAspect <= 0f) return ScaleSize(1f, 1f)

        return when (mode) {
            AspectRatioMode.FIT, AspectRatioMode.STRETCH ->
                ScaleSize(1f, 1f)

            // Both axes are scaled by the larger ratio so the video covers the view: a 2.39 video
            // in a 1.78 view gives 1.34, and a 1.33 video gives 1.34 too. The factor is never
            // below 1.
            AspectRatioMode.FILL -> {
                val va = videoAspect?.takeIf { it > 0f }
                    ?: return ScaleSize(1f, 1f)
                val s = if (va > viewAspect) va / viewAspect
                        else viewAspect / va
                ScaleSize(s, s)
            }

            // Only one axis is stretched, distorting the picture: a 2.39 video in a 1.78 view gets
            // scaleY 1.34.
            AspectRatioMode.FILL_HEIGHT -> {
                val va = videoAspect?.takeIf { it > 0f }
                    ?: return ScaleSize(1f, 1f)
                if (va > viewAspect) ScaleSize(1f, va / viewAspect)
                else ScaleSize(viewAspect / va, 1f)
            }

            AspectRatioMode.ZOOM_115 -> ScaleSize(1.15f, 1.15f)

            AspectRatioMode.ZOOM_133 -> ScaleSize(1.33f, 1.33f)

            AspectRatioMode.VERTICAL_FILL -> {
                val va = videoAspect?.takeIf { it > 0f }
                    ?: return ScaleSize(1f, 1f)
                if (va > viewAspect) {
                    val s = va / viewAspect
                    ScaleSize(s, s)
                } else ScaleSize(1f, 1f)
            }

            // Only a narrower video is enlarged: 1.33 in a 1.78 view scales by 1.34 so its width
            // fills the view.
            AspectRatioMode.HORIZONTAL_FILL -> {
                val va = videoAspect?.takeIf { it > 0f }
                    ?: return ScaleSize(1f, 1f)
                if (va < viewAspect) {
                    val s = viewAspect / va
                    ScaleSize(s, s)
                } else ScaleSize(1f, 1f)
            }
        }
    }
}
