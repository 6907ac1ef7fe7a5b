/*
 * Serves as a DisposableEffect body for a PlayerView, and kind picks the work. Kind 0 builds a
 * BlackBarDetector, stores it on the view under a tag and applies the current aspect mode. Any
 * other kind attaches one layout listener to the player view and its inner frames.
 */
package app.player

import android.view.View
import androidx.media3.ui.PlayerView
import com.richflix.tv.R

internal class PlayerEffect(
    private val view: PlayerView,
    private val mode: androidx.compose.runtime.MutableState<AspectRatioMode>,
    private val kind: Int,
) : (androidx.compose.runtime.DisposableEffectScope) -> Any? {

    override fun invoke(p1: androidx.compose.runtime.DisposableEffectScope): Any? = when(kind) {
        0 -> {
            val detector = BlackBarDetector(
                SupportProvider(view, 12),
                DeviceCapabilities(view, mode, 20)
            )
            view.setTag(R.id.player_view_black_bar_detector_tag, detector)
            AspectRatioUtils.applyMode(view, mode.value)
            DialogSheet(detector, view, 1)
        }
        else -> {
                val layoutListener = AspectRatioLayoutListener(view, mode, 1)
                // A linked set drops duplicates, so a content frame or surface that is already in
                // the set gets the listener only once. Insertion order stays player view, frame,
                // surface.
                val candidateViews = linkedSetOf<View>().apply {
                        add(view)
                        view.findViewById<View?>(androidx.media3.ui.R.id.exo_content_frame)?.let { add(it) }
                        AspectRatioUtils.findVideoSurface(view)?.let { add(it) }
                    }
                candidateViews.forEach { it.addOnLayoutChangeListener(layoutListener) }
                OnDisposeResult(AspectRatioObserver(candidateViews, layoutListener, 15), 2)
            }
    }
}
