package cleanup

import androidx.compose.runtime.DisposableEffectResult

/**
 * The disposal app.lambdas.LambdaDispatch1 kind 12 hands back (a name in no file, written from its call): it keeps
 * only the observable, and no line shows what it undoes, so disposing does nothing.
 */
class ObserverDispose(private val observable: runtime.Observable, private val kind: Int) : DisposableEffectResult {
    override fun dispose() {}
}
