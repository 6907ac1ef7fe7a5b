package ui.poster

import com.sysalin.tv.domain.model.LibrarySourceMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import javax.inject.Inject

/**
 * The poster options of a screen: the actions dialog for a long-pressed poster, its list picker and
 * its removal confirmation. The owning view model binds its scope, so the work it starts ends with it.
 */
class LibraryViewModel @Inject constructor() {
    var coroutineScope: CoroutineScope? = null

    val uiState = MutableStateFlow(
        PosterOptionsState(
            target = null,
            originalItemId = null,
            addonBaseUrl = "",
            isInLibrary = false,
            isWatched = false,
            isLibraryPending = false,
            isWatchedPending = false,
            librarySourceMode = LibrarySourceMode.LOCAL,
            libraryListTabs = emptyList(),
            listPickerActive = false,
            listPickerTitle = null,
            listPickerContentType = null,
            listPickerMembership = emptyMap(),
            listPickerPending = false,
            listPickerError = null,
            removalConfirmations = emptyList(),
        ),
    )

    fun bindScope(scope: CoroutineScope) {
        coroutineScope = scope
    }

    /** Closes the actions dialog: a null target hides it. */
    fun dismiss() {
        uiState.update { it.copy(target = null) }
    }

    /** Closes the list picker; its title stays, as an open removal confirmation shows it. */
    fun dismissListPicker() {
        uiState.update { it.copy(listPickerActive = false) }
    }

    fun dismissRemovalConfirmation() {
        uiState.update { it.copy(removalConfirmations = emptyList()) }
    }
}
