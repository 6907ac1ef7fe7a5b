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
    /** Kind 0 (CaseDispatchFunction kind 12): clears app.player.EffectActiveFlag, which that effect set. */
    constructor(kind: Int) : this(null, kind)

    override fun dispose() {
        if (kind == 0) {
            app.player.EffectActiveFlag.active = false
            return
        }
        // Kind 4 (app.ui.screens.ComposeLambda2, a voice search's effect): the recognizer it listened with goes.
        if (kind == 4) {
            (target as android.speech.SpeechRecognizer?)?.destroy()
            return
        }
        (target as SessionHost).contextState.value?.close()
    }
}
