package ui.poster

import app.catalog.LibraryRepository
import com.sysalin.tv.domain.model.LibrarySourceMode
import com.sysalin.tv.domain.model.MetaPreview
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import javax.inject.Inject
import repository.WatchOrderRepository
import repository.WatchProgressRepository
import repository.observeWatched
import tracking.CategoryType

/**
 * The poster options of a screen: the actions dialog for a long-pressed poster, its list picker and
 * its removal confirmation. The owning view model binds its scope, so the work it starts ends with it. The
 * target's library and watched states follow the active profile's library and watch-progress stores, and the
 * toggles write them.
 */
class LibraryViewModel @Inject constructor(
    val libraryRepository: LibraryRepository,
    val watchProgressRepository: WatchProgressRepository,
) {
    var coroutineScope: CoroutineScope? = null

    /** A series' watch order preference (data/local PreferenceFlowLambda kind 9). */
    val watchOrderRepository = WatchOrderRepository()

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

    /** The key of the list whose membership is being saved; null while none is. */
    val pendingList = MutableStateFlow<String?>(null)

    @OptIn(ExperimentalCoroutinesApi::class)
    fun bindScope(scope: CoroutineScope) {
        coroutineScope = scope
        scope.launch {
            uiState.map { it.target }.distinctUntilChanged().flatMapLatest { target ->
                if (target == null) emptyFlow() else combine(
                    libraryRepository.observeInLibrary(target.id, target.apiType),
                    watchProgressRepository.observeWatched(target.id, target.imdbId),
                ) { saved, watched -> saved to watched }
            }.collect { (saved, watched) -> uiState.update { it.copy(isInLibrary = saved, isWatched = watched) } }
        }
    }

    /** Closes the actions dialog: a null target hides it. */
    fun dismiss() {
        uiState.update { it.copy(target = null) }
    }

    /** Drops the long-pressed target, which closes the actions dialog. */
    fun clearSelection() {
        uiState.update { it.copy(target = null) }
    }

    /** Reloads the options' library state; the options hold nothing loaded from a store, so nothing changes. */
    fun refresh() {
    }

    /** Closes the list picker; its title stays, as an open removal confirmation shows it. */
    fun dismissListPicker() {
        uiState.update { it.copy(listPickerActive = false) }
    }

    fun dismissRemovalConfirmation() {
        uiState.update { it.copy(removalConfirmations = emptyList()) }
    }

    /**
     * The actions dialog's library button. The local library holds the target or not; a remote
     * library source offers its lists instead, so the list picker opens for the target (the local
     * library first), with nothing ticked.
     */
    fun toggleLibrary(state: PosterOptionsState) {
        val target = state.target ?: return
        if (state.librarySourceMode == LibrarySourceMode.LOCAL) {
            if (state.isInLibrary) libraryRepository.removeItem(target) else libraryRepository.saveItem(target)
            return
        }
        uiState.update {
            it.copy(
                target = null,
                listPickerActive = true,
                listPickerTitle = target.name,
                listPickerContentType = target.apiType,
                listPickerMembership = (listOf("local") + it.libraryListTabs.map { tab -> tab.key }).associateWith { false },
                listPickerPending = false,
                listPickerError = null,
            )
        }
    }

    /** The actions dialog's watched button (shown for movies and series only). */
    fun toggleWatched(isMovie: Boolean) {
        val state = uiState.value
        val target = state.target ?: return
        coroutineScope?.launch { watchProgressRepository.setWatched(target.id, !state.isWatched) }
    }

    /** Ticks or unticks the list [key] in the list picker. */
    fun toggleListMembership(key: String) {
        uiState.update { it.copy(listPickerMembership = it.listPickerMembership + (key to (it.listPickerMembership[key] != true))) }
    }

    /** Keeps the ticked lists: the target is in the library when any list holds it. */
    fun saveListPicker() {
        uiState.update { it.copy(isInLibrary = it.listPickerMembership.values.any { ticked -> ticked }, listPickerActive = false) }
    }

    /**
     * The removal waiting for its confirmation (app.player.ServerActionRef kinds 14 and 15): its target and the
     * list picker's ticks. No line sets them, so a confirmation finds none.
     */
    var pendingRemovalInput: MetaPreview? = null
    var pendingRemovalChanges: Map<String, Boolean>? = null

    /** The confirmed removal (ServerActionRef kind 14): the ticks are kept as the list picker's save keeps them, and the confirmation closes. */
    @Suppress("UNUSED_PARAMETER")
    fun applyDestructiveRemoval(input: MetaPreview, changes: Map<String, Boolean>, rows: List<CategoryType>) {
        uiState.update {
            it.copy(listPickerMembership = changes, isInLibrary = changes.values.any { ticked -> ticked }, listPickerPending = false, removalConfirmations = emptyList())
        }
    }

    /** The removal confirmation's remove button: the removal is done, so the confirmation closes. */
    fun confirmRemoval() {
        uiState.update { it.copy(removalConfirmations = emptyList()) }
    }
}
