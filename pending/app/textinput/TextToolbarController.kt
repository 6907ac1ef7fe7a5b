package app.textinput

import android.view.ActionMode
import android.view.View
import androidx.media3.common.util.f_2
import app.tasks.SessionTask
import app.ui.account.Session
import app.ui.account.SessionProvider
import u1.x_2
import u2.a0_2
import y.t1_2

class TextToolbarController(
    val view: View,
    val onEvent: (Any?) -> Unit,
    val onRequest: () -> a0_2,
) : SessionProvider {
    val mutex = t1_2()
    /**
     * lazyState observes through callback 0. showAction and hideAction are callbacks 1 and 2,
     * which DeferredResolver passes as tasks.
     */
    val lazyState = x_2(ObserverCallback(this, 0))
    val showAction = ObserverCallback(this, 1)
    val hideAction = ObserverCallback(this, 2)
    var actionMode: ActionMode? = null
    var hideRunnable: f_2? = null
    var handler: Runnable? = null

    override suspend fun runSession(session: Session) {
        t1_2.b(mutex, SessionTask(3, this, session, null))
    }
}
