/*
 * Runs one settings action chosen by variant against the view model: selecting a query, selecting
 * or clearing it, or running a LibrarySettingsUpdate block on the dispatcher obtained from its
 * library settings.
 */
package app.ui.settings

import com.sysalin.tv.data.local.LibrarySettings
import com.sysalin.tv.data.local.LibrarySettingsUpdate
import kotlinx.coroutines.withContext

class LocalDataCoroutine(val variant: Int, val repository: SettingsRoute2ViewModel, val query: String?) {
    suspend fun execute() {
    when (variant) {
        // A null query is selected as the literal "none" rather than cleared.
        0 -> repository.select(query ?: "none")
        1 -> repository.selectOrClear(query)
        2 -> repository.selectOrClear(query)
        3 -> withContext(LibrarySettings.dispatcherOf(repository.librarySettings), LibrarySettingsUpdate(query, repository.librarySettings, 1))
        4 -> withContext(LibrarySettings.dispatcherOf(repository.librarySettings), LibrarySettingsUpdate(repository.librarySettings, query, 2))
        5 -> repository.select(query ?: "none")
        else -> withContext(LibrarySettings.dispatcherOf(repository.librarySettings), LibrarySettingsUpdate(query, repository.librarySettings, 4))
    }
    }
}
