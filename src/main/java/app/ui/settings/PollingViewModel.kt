package app.ui.settings

import androidx.lifecycle.ViewModel

/**
 * A sync service's settings view model, in no file: app.player.ServerActionRef kinds 8 to 10 connect it, restart
 * its polling (true: a retry) and sync it now. No line shows their work, so it is written from those calls alone.
 */
abstract class PollingViewModel : ViewModel() {
    abstract fun connect()
    abstract fun startPolling(retry: Boolean)
    abstract suspend fun syncNow()
}
