package app.ui.settings

import androidx.lifecycle.ViewModel

/** Trakt's sign-in, as CatalogCallbacks (mode 2) starts it; no line shows its work, so the start does nothing. */
class TraktAuthViewModel : ViewModel() {
    fun startAuthorization() {}
}

/** Simkl's sign-in, as CatalogCallbacks (mode 2) starts it; no line shows its work, so the start does nothing. */
class SimklAuthViewModel : ViewModel() {
    fun startAuthorization() {}
}

/** PrivaVia's sync settings, as CatalogCallbacks (mode 2) sets them; no line reads the mode back. */
class PrivaviaSyncSettings {
    var syncMode: da.SyncMode? = null
        private set

    fun setSyncMode(mode: da.SyncMode) {
        syncMode = mode
    }
}
