package gestures

import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

// The swipe-gesture modifier's pieces (app.player.ComposeLambda case 5), written from its calls; it has no caller.

/** The gesture's phase; the modifier starts at [None]. */
enum class PlaybackState { None }

/** The modifier's key handler: no line shows what it does with a key, so it lets every key pass on. */
class SwipeGestureHandler(
    private val stateRef: AtomicReference<PlaybackState>,
    private val counter: AtomicInteger,
    private val startRef: AtomicReference<Any?>,
    private val gestureState: ScrollableState,
    private val onAction: () -> Unit,
    private val density: Density,
    private val scope: CoroutineScope,
    private val pendingRef: AtomicReference<Any?>,
    private val otherCallback: (Any?) -> Unit,
    private val flagRef: AtomicReference<Boolean>,
    private val callback: (Any?) -> Unit,
) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean = false
}

object GestureLocals {
    @JvmField val localGesture: ProvidableCompositionLocal<Any?> = compositionLocalOf { null }
}

/** The element the modifier appends with its flag set; no line shows its work, so it leaves the modifier as it is. */
class GestureElement(private val timeout: Long) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(modifier: Any?, composer: Any?, changed: Any?): Any? = modifier as Modifier
}
