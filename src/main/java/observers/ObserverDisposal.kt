package observers

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import kotlin.jvm.internal.Ref

/**
 * The dispose of a resume effect (app.ui.SwitchLambda kind 9, written from its call): removes [observer] from [owner]'s
 * lifecycle and runs the kept effect result's pause part.
 */
class ObserverDisposal(
    private val owner: LifecycleOwner,
    private val observer: LifecycleObserver,
    private val result: Ref.ObjectRef<Any?>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : DisposableEffectResult {
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
        (result.element as LifecyclePauseOrDisposeEffectResult?)?.runPauseOrOnDisposeEffect()
    }
}
