package app.player

import android.view.View
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.media3.ui.PlayerView
import com.richflix.tv.R

/** The video surface of [view], which the black bar detector samples (PlayerEffect kind 0; kind 12). */
class SupportProvider(private val view: PlayerView, private val kind: Int) : () -> View? {
    override fun invoke(): View? = AspectRatioUtils.findVideoSurface(view)
}

/** The detector's content rect changed: [view] is scaled anew for the chosen [mode] (kind 20). */
class DeviceCapabilities(
    private val view: PlayerView,
    private val mode: MutableState<AspectRatioMode>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        AspectRatioUtils.applyMode(view, mode.value)
    }
}

/** Leaving PlayerEffect kind 0: the detector stops and its tag on [view] is cleared (kind 1). */
class DialogSheet(
    private val detector: BlackBarDetector,
    private val view: PlayerView,
    private val kind: Int,
) : DisposableEffectResult {
    override fun dispose() {
        detector.stop()
        view.setTag(R.id.player_view_black_bar_detector_tag, null)
    }
}

/** A layout change of one of the player's views scales [view] anew for the chosen [mode] (kind 1). */
class AspectRatioLayoutListener(
    private val view: PlayerView,
    private val mode: MutableState<AspectRatioMode>,
    private val kind: Int,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View?, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
    ) {
        AspectRatioUtils.applyMode(view, mode.value)
    }
}

/** Removes [listener] from each of [views], the ones PlayerEffect registered it on (kind 15). */
class AspectRatioObserver(
    private val views: Set<View>,
    private val listener: View.OnLayoutChangeListener,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        views.forEach { it.removeOnLayoutChangeListener(listener) }
    }
}

/** A dispose result that runs [onDispose] (kind 2). */
class OnDisposeResult(private val onDispose: () -> Unit, private val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        onDispose()
    }
}
