package app.font

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import app.setup.AccountViewModel

/**
 * The sign-in screen's enter/leave effect (AuthComposablesKt.AuthScreen, kind 18, the only kind
 * called). AccountViewModel has nothing to start on entering or stop on leaving, so it does nothing.
 */
class DispatchingLambda(val vm: AccountViewModel, val kind: Int) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(p1: DisposableEffectScope): DisposableEffectResult = object : DisposableEffectResult {
        override fun dispose() {}
    }
}
