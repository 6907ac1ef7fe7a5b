package observers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import kotlin.jvm.internal.Ref

/**
 * The lifecycle observer of a resume effect (app.ui.SwitchLambda kind 9, written from its call; lifecycle-runtime-compose's
 * LifecycleResumeEffect does the same): on resume it runs [effects] in [scope] and keeps the result in [result], on pause
 * it runs that result's pause part.
 */
class LifecycleEventBridge(
    private val scope: LifecycleResumePauseEffectScope,
    private val result: Ref.ObjectRef<Any?>,
    private val effects: (Any?) -> Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> result.element = effects(scope)
            Lifecycle.Event.ON_PAUSE -> (result.element as LifecyclePauseOrDisposeEffectResult?)?.runPauseOrOnDisposeEffect()
            else -> Unit
        }
    }
}
