/*
 * Groups into one immutable value the library's source mode, sync flag, items, list tabs, auth
 * flags and persisted sort, list and type keys.
 */
package app.library.ui

import com.sysalin.tv.domain.model.AuthState
import com.sysalin.tv.domain.model.LibrarySourceMode

data class DataBundle(
    val sourceMode: LibrarySourceMode,
    val isSyncing: Boolean,
    val items: List<*>,
    val listTabs: List<*>,
    val persistedSortKey: String?,
    val authState: AuthState,
    val isTrackingAuthenticated: Boolean,
    val persistedListKey: String?,
    val persistedTypeKey: String?
)
