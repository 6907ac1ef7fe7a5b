package effects

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import java.util.concurrent.atomic.AtomicReference

/** The swipe modifier's effect (app.player.ComposeLambda case 5, kind 7): on dispose both gesture references are cleared. */
class ReferenceResetLambda(
    private val startRef: AtomicReference<Any?>,
    private val pendingRef: AtomicReference<Any?>,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? = object : DisposableEffectResult {
        override fun dispose() {
            startRef.set(null)
            pendingRef.set(null)
        }
    }
}
