package common

import androidx.compose.runtime.DisposableEffectResult

/** The disposal app.lambdas.LambdaDispatch1 kind 11 hands back (a name in no file): it has nothing to undo. */
class DisposeStub(private val kind: Int) : DisposableEffectResult {
    override fun dispose() {}
}
