/*
 * Holds the view, the callbacks and the snapshot observer that DeferredResolver reads through,
 * along with the current ActionMode. provideSession runs its work through a MutatorMutex, so a
 * newer call cancels one that is still running.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.textinput

import android.view.ActionMode
import android.view.View
import app.tasks.SessionTask
import app.ui.account.Session
import app.ui.account.SessionProvider

class TextToolbarController(
    val view: View,
    val onEvent: (Any?) -> Unit,
    val onRequest: () -> androidx.compose.ui.layout.LayoutCoordinates,
) : SessionProvider<Session> {
    val mutex = androidx.compose.foundation.MutatorMutex()
    /**
     * The ObserverCallback passed here is the executor that receives the observer's change
     * notifications.
     */
    val lazyState = androidx.compose.runtime.snapshots.SnapshotStateObserver(ObserverCallback(this, 0))
    val showAction = ObserverCallback(this, 1)
    val hideAction = ObserverCallback(this, 2)
    var actionMode: ActionMode? = null
    var hideRunnable: androidx.media3.common.util.f_2? = null
    var handler: Runnable? = null

    override suspend fun provideSession(session: Session) {
        mutex.mutate(block = SessionTask(3, this, session, null) as suspend () -> Any?)
    }
}
