package effect

import androidx.compose.runtime.DisposableEffectResult
import app.ui.account.SessionHost

/**
 * What a disposable effect leaves to run when it leaves composition (ActionHandler kind 0 returns
 * it for a [SessionHost]): the entry the host still shows is closed, so a session waiting in
 * provideSession is released instead of waiting for a host that is gone. [kind] tells the call
 * sites apart; the one there is passes 5.
 */
class DisposeAction(private val target: Any?, private val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        (target as SessionHost).contextState.value?.close()
    }
}
