/*
 * Wraps an action on a bound receiver as a no-argument function, with an integer kind choosing the
 * action inside invoke. The receiver is a DownloadManager for kinds 0 to 11, a HomeViewModel for
 * 12 and 13, a LibraryViewModel for 14 to 23, an AtomicLong for 24 and 25, and a
 * StreamPlayerViewModel for 26 and any other kind. The name and signature passed to the superclass
 * only describe the reference; invoke reads kind alone and casts the receiver to the type that
 * kind expects. State changes on view models go through compare-and-set loops on their state
 * flows.
 */
package app.ui.screens

import app.ui.CoroutineAction2
import app.ui.RefreshLibraryJob
import androidx.lifecycle.viewModelScope
import app.ui.settings.CatalogLoadJob
import com.sysalin.tv.domain.model.LibraryListPrivacy
import com.sysalin.tv.domain.model.LibraryListTab
import com.richflix.tv.R
import download.DownloadManager
import download.Gate
import app.home.HomeUiState
import app.home.HomeViewModel
import kotlinx.coroutines.launch
import app.library.ui.LibraryViewModel
import app.library.ui.EditorAction
import app.library.ui.LibraryUiState
import app.library.ui.TraktListEditorState
import app.player.StreamPlayerViewModel
import positions.ListPositionState
import app.tmdb.MultiFlowSuspendLambda
import java.util.concurrent.atomic.AtomicLong
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound function reference; [kind] selects which member of the bound receiver is run. */
class ReceiverActionFunction : FunctionReferenceImpl, Function0<Any?> {
    /**
     * Set once at construction; a receiver of a different type than the kind expects fails the
     * cast in invoke.
     */
    val kind: Int

    /**
     * General form: the caller supplies all reference metadata plus the kind, and invoke uses only
     * the kind.
     */
    constructor(
        arity: Int,
        boundReceiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        kind: Int,
    ) : super(arity, boundReceiver, owner, name, signature, flags) {
        this.kind = kind
    }

    /**
     * Kind 13 is labelled as the cancel action and every other kind as confirm; the flags value
     * passed here is 1, where the other shorthand constructors pass 0.
     */
    constructor(homeViewModel: HomeViewModel, kind: Int) : super(
        0,
        homeViewModel,
        HomeViewModel::class.java,
        if (kind == 13) "cancelPosterListPickerRemoval" else "confirmPosterListPickerRemoval",
        if (kind == 13) {
            "cancelPosterListPickerRemoval(Lcom/sysalin/tv/ui/screens/home/HomeViewModel;)V"
        } else {
            "confirmPosterListPickerRemoval(Lcom/sysalin/tv/ui/screens/home/HomeViewModel;)V"
        },
        1,
    ) {
        this.kind = kind
    }

    /**
     * Kind 23 is labelled onCancelEditor and every other kind onSubmitEditor; invoke treats 23 as
     * closing the editor and 22 as saving it.
     */
    constructor(detailsViewModel: LibraryViewModel, kind: Int) : super(
        0,
        detailsViewModel,
        LibraryViewModel::class.java,
        if (kind == 23) "onCancelEditor" else "onSubmitEditor",
        if (kind == 23) "onCancelEditor()V" else "onSubmitEditor()V",
        0,
    ) {
        this.kind = kind
    }

    /**
     * Labels follow the kind: 27 and 29 as trailer ended, 28 as playing the trailer, any other as
     * the next recommendation.
     */
    constructor(streamPlayerViewModel: StreamPlayerViewModel, kind: Int) : super(
        0,
        streamPlayerViewModel,
        StreamPlayerViewModel::class.java,
        when (kind) {
            27 -> "onPostPlayTrailerEnded"
            28 -> "playPostPlayTrailer"
            29 -> "onPostPlayTrailerEnded"
            else -> "showNextPostPlayRecommendation"
        },
        when (kind) {
            27 -> "onPostPlayTrailerEnded()V"
            28 -> "playPostPlayTrailer()V"
            29 -> "onPostPlayTrailerEnded()V"
            else -> "showNextPostPlayRecommendation()V"
        },
        0,
    ) {
        this.kind = kind
    }

    /**
     * The receiver is untyped here while the owner is LibraryViewModel; labels are 15 for opening
     * list management, 16 for refresh, and any other kind for refreshing the cloud library.
     */
    constructor(boundReceiver: Any?, kind: Int) : super(
        0,
        boundReceiver,
        LibraryViewModel::class.java,
        when (kind) {
            15 -> "onOpenManageLists"
            16 -> "onRefresh"
            else -> "refreshCloudLibrary"
        },
        when (kind) {
            15 -> "onOpenManageLists()V"
            16 -> "onRefresh()V"
            else -> "refreshCloudLibrary()V"
        },
        0,
    ) {
        this.kind = kind
    }

    /**
     * Fixes kind at 25, so invoke returns the counter's current value.
     */
    constructor(atomicLong: AtomicLong) : super(0, atomicLong, AtomicLong::class.java, "get", "get()J", 0) {
        this.kind = 25
    }

    /**
     * Every branch returns Unit except 24 and 25, which return the AtomicLong value boxed as a
     * Long.
     */
    override fun invoke(): Any? {
        when (kind) {
            // Kinds 0 to 11 are handled in pairs that run identical code: 0/1, 2/7, 3/8, 4/9, 5/10
            // and 6/11.
            0, 1 -> {
                (receiver as DownloadManager).refresh()
                return Unit
            }
            2, 7 -> {
                val downloadManager2 = receiver as DownloadManager
                // With a null spot no CatalogLoadJob is launched.
                val spot = (downloadManager2.uiState.value as Gate).spot
                if (spot != null) {
                    // The job runs in the view model scope and is not awaited, so invoke returns
                    // before it finishes.
                    downloadManager2.viewModelScope.launch(block = CatalogLoadJob(4, downloadManager2, spot, null))
                }
                return Unit
            }
            3, 8 -> {
                (receiver as DownloadManager).dismiss()
                return Unit
            }
            4, 9 -> {
                (receiver as DownloadManager).retry()
                return Unit
            }
            5, 10 -> {
                val context = (receiver as DownloadManager).context
                // The app's launch intent may be null; in that case no activity is started.
                val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
                if (intent != null) {
                    context.startActivity(intent)
                }
                return Unit
            }
            6, 11 -> {
                (receiver as DownloadManager).cancel()
                return Unit
            }
            12 -> {
                val homeViewModel = receiver as HomeViewModel
                // A save already in progress makes the confirm a no-op, so no second removal job
                // starts.
                if ((homeViewModel.uiState.value as HomeUiState).isListPickerSaving) {
                    return Unit
                }
                // Both pending values must be present; if either is null the confirm does nothing
                // and neither is cleared.
                val libraryEntryInput = homeViewModel.pendingLibraryEntry ?: return Unit
                val listMembershipChanges = homeViewModel.pendingMembershipChanges ?: return Unit
                val list = (homeViewModel.uiState.value as HomeUiState).listsPendingRemoval
                // An empty removal list also ends here, so the job below only starts with at least
                // one list to remove.
                if (list.isEmpty()) {
                    return Unit
                }
                homeViewModel.viewModelScope.launch(
                    block = MultiFlowSuspendLambda(homeViewModel, libraryEntryInput, listMembershipChanges, list, null, 2),
                )
                return Unit
            }
            13 -> {
                val homeViewModel2 = receiver as HomeViewModel
                // Cancelling drops the pending changes first, then empties the removal list in the
                // UI state; pendingLibraryEntry is left as it is.
                homeViewModel2.pendingMembershipChanges = null
                val mutableStateFlow = homeViewModel2.mutableUiState
                // Compare-and-set retry: if another writer changes the state between the read and
                // the update, the copy is rebuilt from the new value instead of overwriting it.
                while (true) {
                    val value = mutableStateFlow.value
                    if (mutableStateFlow.compareAndSet(value, (value as HomeUiState).copy(listsPendingRemoval = emptyList()))) {
                        return Unit
                    }
                }
            }
            14 -> {
                (receiver as LibraryViewModel).refreshCloudLibrary()
                return Unit
            }
            15 -> {
                val detailsViewModel = receiver as LibraryViewModel
                val mutableStateFlow2 = detailsViewModel.uiState
                val libraryUiState = mutableStateFlow2.value as LibraryUiState
                // Needs list management data and an authenticated tracking account; otherwise
                // neither userId nor the dialog state changes.
                if (libraryUiState.listManagement == null || !libraryUiState.isTrackingAuthenticated) {
                    return Unit
                }
                // Records the scope as the active profile id plus the current source mode; kinds
                // 17 and 18 later require isCurrentScope to accept this value.
                detailsViewModel.userId = ListPositionState(
                    (detailsViewModel.profileRepository.activeProfileId.value as Number).toInt(),
                    libraryUiState.sourceMode,
                )
                while (true) {
                    val value2 = mutableStateFlow2.value
                    val libraryUiState2 = value2 as LibraryUiState
                    var str = libraryUiState2.manageSelectedListKey
                    if (str == null) {
                        // Without a selection, start on the first personal list.
                        var personalTab: LibraryListTab? = null
                        val iterator = (libraryUiState2.listTabs as Iterable<*>).iterator()
                        while (iterator.hasNext()) {
                            val next = iterator.next() as LibraryListTab
                            if (next.type == LibraryListTab.Type.PERSONAL) {
                                personalTab = next
                                break
                            }
                        }
                        // With a non-personal tab followed by a personal tab keyed mine, str
                        // becomes mine; with no personal tab it stays null and the dialog still
                        // opens with no selection.
                        str = personalTab?.key
                    }
                    // An existing selection is kept; only the dialog flag is switched on alongside
                    // it.
                    if (mutableStateFlow2.compareAndSet(
                            value2,
                            libraryUiState2.copy(showManageDialog = true, manageSelectedListKey = str),
                        )
                    ) {
                        return Unit
                    }
                }
            }
            16 -> {
                val detailsViewModel2 = receiver as LibraryViewModel
                // While a sync is running the refresh request is dropped, not queued.
                if ((detailsViewModel2.uiState.value as LibraryUiState).isSyncing) {
                    return Unit
                }
                detailsViewModel2.viewModelScope.launch(block = RefreshLibraryJob(detailsViewModel2, null))
                return Unit
            }
            17 -> {
                val detailsViewModel3 = receiver as LibraryViewModel
                // Acts only when the stored userId still passes isCurrentScope, so the editor is
                // not opened for a different profile or source mode.
                if (!detailsViewModel3.isCurrentScope(detailsViewModel3.userId)) {
                    return Unit
                }
                val mutableStateFlow3 = detailsViewModel3.uiState
                while (true) {
                    val value3 = mutableStateFlow3.value
                    // Opens a blank editor in create mode with private visibility and clears any
                    // previous editor error.
                    if (mutableStateFlow3.compareAndSet(
                            value3,
                            (value3 as LibraryUiState).copy(
                                listEditorError = null,
                                listEditorState = TraktListEditorState(EditorAction.CREATE, null, "", "", LibraryListPrivacy.PRIVATE),
                            ),
                        )
                    ) {
                        return Unit
                    }
                }
            }
            18 -> {
                val detailsViewModel4 = receiver as LibraryViewModel
                if (!detailsViewModel4.isCurrentScope(detailsViewModel4.userId)) {
                    return Unit
                }
                // No selected list means no editor; a list without a description or privacy opens
                // with an empty description and private visibility.
                val l2 = detailsViewModel4.selectedManagedList() ?: return Unit
                val mutableStateFlow4 = detailsViewModel4.uiState
                while (true) {
                    val value4 = mutableStateFlow4.value
                    if (mutableStateFlow4.compareAndSet(
                            value4,
                            (value4 as LibraryUiState).copy(
                                listEditorError = null,
                                listEditorState = TraktListEditorState(
                                    EditorAction.EDIT,
                                    l2.key,
                                    l2.title,
                                    l2.description ?: "",
                                    l2.privacy ?: LibraryListPrivacy.PRIVATE,
                                ),
                            ),
                        )
                    ) {
                        return Unit
                    }
                }
            }
            19 -> {
                (receiver as LibraryViewModel).moveSelectedList(true)
                return Unit
            }
            20 -> {
                (receiver as LibraryViewModel).moveSelectedList(false)
                return Unit
            }
            21 -> {
                (receiver as LibraryViewModel).deleteSelectedList()
                return Unit
            }
            22 -> {
                val detailsViewModel5 = receiver as LibraryViewModel
                // Without an open editor there is nothing to save.
                val listEditorState = (detailsViewModel5.uiState.value as LibraryUiState).listEditorState ?: return Unit
                // Surrounding spaces are removed before checking and saving: a name of " Films "
                // is saved as "Films", while "   " trims to empty and shows the required-name
                // error instead.
                val trimmedName = listEditorState.name.trim()
                if (trimmedName.isBlank()) {
                    detailsViewModel5.showError(detailsViewModel5.context.getString(R.string.library_error_list_name_required))
                    return Unit
                }
                // The success message depends on the editor mode, create giving the created
                // message and any other mode the updated one; both share the same failure message.
                detailsViewModel5.runListAction(
                    if (listEditorState.action == EditorAction.CREATE) R.string.library_list_created else R.string.library_list_updated,
                    R.string.library_error_save_list_failed,
                    CoroutineAction2(listEditorState, detailsViewModel5, trimmedName, null, 11),
                )
                return Unit
            }
            23 -> {
                // Closing the editor clears both its state and its error in one update.
                val mutableStateFlow5 = (receiver as LibraryViewModel).uiState
                while (true) {
                    val value5 = mutableStateFlow5.value
                    if (mutableStateFlow5.compareAndSet(
                            value5,
                            (value5 as LibraryUiState).copy(listEditorError = null, listEditorState = null),
                        )
                    ) {
                        return Unit
                    }
                }
            }
            24, 25 -> {
                return (receiver as AtomicLong).get()
            }
            26 -> {
                (receiver as StreamPlayerViewModel).playerController.showNextRecommendation(1)
                return Unit
            }
            27 -> {
                (receiver as StreamPlayerViewModel).playerController.onTrailerEnded()
                return Unit
            }
            28 -> {
                (receiver as StreamPlayerViewModel).playerController.playTrailer()
                return Unit
            }
            else -> {
                (receiver as StreamPlayerViewModel).playerController.onTrailerEnded()
                // Kind 29 and any kind not matched above end up here, treating the receiver as a
                // StreamPlayerViewModel.
                return Unit
            }
        }
    }
}
