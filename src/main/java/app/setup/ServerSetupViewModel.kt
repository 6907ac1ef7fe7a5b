package app.setup

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthManager
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import app.restart.AppRestarter
import app.server.ServerConfigFetcher
import com.sysalin.tv.data.local.ConfigurationStore
import com.sysalin.tv.domain.model.ServerConfiguration
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * ViewModel backing the server setup screen.
 *
 * Exposes the screen state through [state] and ignores new requests while a
 * server check is in progress.
 */
@HiltViewModel
class ServerSetupViewModel @Inject internal constructor(
    internal val discoveryService: ServerConfigFetcher,
    internal val configurationStore: ConfigurationStore,
    private val authManager: AuthManager,
    private val appRestarter: AppRestarter,
    @ApplicationContext private val context: Context,
    activeServer: ServerConfiguration,
) : ViewModel() {

    internal val mutableState = MutableStateFlow(ServerCheckState(activeServer = activeServer))
    val state: StateFlow<ServerCheckState> = mutableState.asStateFlow()

    /** The running check of a typed address (app.ui.FunctionReferenceAdapter kind 20 starts it). */
    var discoveryJob: Job? = null

    /** Cancels any pending discovery and clears the dialog state unless a check is running. */
    fun resetDialogState() {
        // While a check is running the reset is skipped entirely, so the dialog, discovered server
        // and error stay exactly as they are.
        if (!mutableState.value.isChecking) {
            discoveryJob?.cancel()
            discoveryJob = null
            mutableState.update { it.copy(showDialog = false, discoveredServer = null, error = null) }
        }
    }

    /**
     * Runs a server store write (app.player.ServerActionRef kind 16: ActionCallback kind 2 stores the found server;
     * kind 17: the store's reset) and restarts the app when it was written, so the next sign-in uses it.
     */
    fun runAction(action: () -> Any?) {
        if (action() == true) appRestarter.restart(context)
    }

    fun onIntent(
        transientBitmap: () -> Unit) {
        // Requests arriving while isChecking is true are dropped, not queued. The flag is read
        // only at call time, so it does not guard blocks already launched.
        if (mutableState.value.isChecking) return
        viewModelScope.launch {
            transientBitmap()
        }
    }
}
