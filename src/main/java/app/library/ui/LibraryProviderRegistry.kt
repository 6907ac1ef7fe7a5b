package app.library.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import lists.TraktListManagementCapabilities

/**
 * Written from its one caller (LibraryStateRefresher): the remote library providers by id, each with the
 * list management its service offers. The local library is the only source, so none is registered.
 */
class LibraryProviderRegistry(private val providers: Map<String, RemoteLibraryProvider> = emptyMap()) {
    fun find(id: String): RemoteLibraryProvider? = providers[id]
}

class RemoteLibraryProvider(private val service: RemoteLibraryService) {
    fun service(): RemoteLibraryService = service

    /** Whether the library can be read; a registered provider can. */
    fun availability(): Flow<Boolean> = flowOf(true)
}

class RemoteLibraryService(val capabilities: TraktListManagementCapabilities?)
