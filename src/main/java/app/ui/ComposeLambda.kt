/*
 * Runs one of many small callback bodies chosen by the integer opcode, using four untyped capture
 * slots that each branch casts to its own types. A caller builds an instance through one of the
 * constructors and hands it to Compose or other code as a one-argument function. The branches fill
 * lazy lists, set focus directions, move focus after scrolling, write MutableState fields, start
 * coroutines, and register lifecycle or navigation observers. Each branch reads the slots in its
 * own order, so the reordering constructors must put each argument in the slot that branch casts
 * it from.
 */
package app.ui

import app.util.castTo
import account.AccountActions
import account.AccountComposables
import account.AccountScreenState
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.sysalin.tv.domain.model.AuthState
import com.sysalin.tv.domain.model.MetaPreview
import com.sysalin.tv.domain.model.UserProfile
import common.FileResultCallback
import common.ItemContentType
import common.ObserverRemover
import androidx.compose.runtime.internal.composableLambdaInstance
import details.DetailsHelpers
import app.home.findRowBackground
import app.ui.detail.RowConfig
import effects.DisposeLambda
import effects.LifecycleObserverLambda
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import keys.KeyedItemLambda
import keys.ResultKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import androidx.compose.foundation.lazy.grid.LazyGridItemInfo
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import playback.PlaybackController
import app.profile.ProfileViewModel
import routing.RouteListener
import routing.RouteRegistry
import routing.RouteTracker
import rows.RowContentType
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import screens.FileBrowserViewModel
import screens.PosterRowItem
import search.SearchComposables
import search.SearchController
import search.SearchUiState
import app.search.SearchViewModel
import sessions.SessionData
import sessions.SessionManager
import sessions.SessionSnapshot
import settings.IndexedLaunchTask
import settings.SettingsSection
import storage.StorageFile
import storage.StorageSource
import androidx.compose.foundation.text.KeyboardActionScope
import types.ResultContentType

// Shared holder for small captured-argument lambdas; [opcode] selects which body runs.
class ComposeLambda(
    val opcode: Int,
    val captured0: Any?,
    val captured1: Any?,
    val captured2: Any?,
    val captured3: Any?
) : Function1<Any?, Any?> {

    // Same as the primary constructor, with the second and third captures given in swapped order.
    constructor(
        opcode: Int,
        captured0: Any?,
        captured2: Any?,
        captured1: Any?,
        captured3: Any?,
        swapped: Boolean
    ) : this(opcode, captured0, captured1, captured2, captured3)

    /**
     * Always builds opcode 7, taking the states in the order selected key, pending key, section
     * and dialog, which is the slot order branch 7 reads them in (captured3, captured0, captured1,
     * captured2).
     */
    constructor(
        captured3: MutableState<Any?>?,
        captured0: MutableState<Any?>?,
        captured1: MutableState<Any?>?,
        captured2: MutableState<Any?>?
    ) : this(7, captured0, captured1, captured2, captured3)

    /**
     * Puts the first argument in captured0 and the three states in captured3, captured1 and
     * captured2 in that order; this matches how branches 9 and 10 read their states.
     */
    constructor(
        captured0: Any?,
        captured3: MutableState<Any?>?,
        captured1: MutableState<Any?>?,
        captured2: MutableState<Any?>?,
        opcode: Int
    ) : this(opcode, captured0, captured1, captured2, captured3)

    /**
     * Puts the first two arguments in captured0 and captured1, then the two states in captured3
     * and captured2; this matches how branches 13 and 14 read their captures.
     */
    constructor(
        captured0: Any?,
        captured1: Any?,
        captured3: MutableState<Any?>?,
        captured2: MutableState<Any?>?,
        opcode: Int
    ) : this(opcode, captured0, captured1, captured2, captured3)

    /**
     * Each branch casts p1 to the type it expects, so a wrong argument type throws
     * ClassCastException; most branches return Unit, branches 3 and 12 return null, and the effect
     * branches return the object to dispose.
     */
    override fun invoke(p1: Any?): Any? {
        return when (opcode) {
            // Emits one lazy-list item per OptionKind constant, in declaration order.
            0 -> {
                val rowState = captured0 as OptionRowState?
                val focusRequesters = captured1 as Map<*, *>?
                val onSelect = captured2 as Function1<*, *>?
                val selectedState = captured3 as MutableState<Any?>?
                val scope = p1 as LazyListScope
                val options = OptionKind.values().toList()
                val count = options.size
                val contentType = RowContentType(options, 6)
                // The content type and item content are built over the same options list, so item
                // i gets the same option in both.
                val itemContent = ItemContentLambda(options, rowState, focusRequesters, onSelect, selectedState, 1)
                // The key is null, so items are keyed by position.
                scope.items(count, null, contentType, composableLambdaInstance(802480018, true, itemContent).castTo())
                Unit
            }
            1 -> {
                val down = captured0 as FocusRequester?
                val up = captured1 as FocusRequester?
                val left = captured2 as FocusRequester?
                val right = captured3 as FocusRequester?
                val properties = p1 as FocusProperties
                // Only non-null requesters are assigned; a null capture leaves that direction
                // unchanged.
                if (down != null) {
                    properties.down = down
                }
                if (up != null) {
                    properties.up = up
                }
                if (left != null) {
                    properties.left = left
                }
                if (right != null) {
                    properties.right = right
                }
                Unit
            }
            2 -> {
                val counter = captured0 as MutableIntState?
                val shownState = captured3 as MutableState<Any?>
                val firstIndex = captured1 as MutableIntState
                val secondIndex = captured2 as MutableIntState
                // Acts only when the flag is true; false leaves all four states untouched.
                if (p1 as Boolean) {
                    counter!!.intValue += 1
                    shownState.value = true
                    // Every true call writes -1 to firstIndex and 0 to secondIndex, whatever they
                    // held before.
                    firstIndex.intValue = -1
                    secondIndex.intValue = 0
                }
                Unit
            }
            3 -> {
                val listState = captured0 as LazyListState
                val fallbackRequester = captured2 as FocusRequester?
                val requesters = captured1 as Map<*, *>?
                val scope = captured3 as CoroutineScope?
                val direction = p1 as Int
                // Picks a visible item to focus after a move in the given direction and requests
                // focus on that item's requester.
                val layoutInfo = listState.layoutInfo
                val visibleItems = layoutInfo.visibleItemsInfo
                val lastIndex = layoutInfo.totalItemsCount - 1
                val viewportEnd = layoutInfo.viewportEndOffset
                // Whether the list's last item is fully inside the viewport.
                var lastItemVisible = false
                // An empty list gives lastIndex -1, so the last-item check is skipped.
                if (lastIndex >= 0) {
                    val lastItem = visibleItems.lastOrNull { (it as LazyListItemInfo).index == lastIndex } as LazyListItemInfo?
                    if (lastItem != null && lastItem.offset + lastItem.size <= viewportEnd) {
                        lastItemVisible = true
                    }
                }
                // When moving back, prefer the first item if at least half of it is visible.
                var target: LazyListItemInfo? = null
                if (direction < 0) {
                    val first = visibleItems.firstOrNull() as LazyListItemInfo?
                    if (first != null && first.offset > -first.size / 2) {
                        target = first
                    }
                }
                // A fully visible last item overrides the backward choice, whatever the direction.
                if (lastItemVisible) {
                    target = visibleItems.lastOrNull { (it as LazyListItemInfo).index == lastIndex } as LazyListItemInfo?
                } else if (target == null) {
                    // Prefers the first item whose top is inside the viewport and falls back to
                    // the first visible item when every item starts above it.
                    target = (visibleItems.firstOrNull { (it as LazyListItemInfo).offset >= 0 }
                        ?: visibleItems.firstOrNull()) as LazyListItemInfo?
                }
                var requester: FocusRequester? = null
                if (target != null) {
                    // A key that is not a String is passed as null.
                    requester = findRowBackground(fallbackRequester, requesters as Map<String, FocusRequester>, target.key as? String)
                    if (requester == null) {
                        // If the target has no requester, scans the visible items in order and
                        // uses the first one that finds a requester.
                        for (item in visibleItems) {
                            requester = findRowBackground(
                                fallbackRequester,
                                requesters as Map<String, FocusRequester>,
                                (item as LazyListItemInfo).key as? String
                            )
                            if (requester != null) {
                                break
                            }
                        }
                    }
                }
                if (requester != null) {
                    // The focus request runs as a coroutine on the captured scope, not in the
                    // current call.
                    scope!!.launch(block = FocusRequestTask(1, requester, null))
                }
                null
            }
            4 -> {
                val rowConfig = captured0 as RowConfig
                val selectionState = captured3 as MutableState<Any?>?
                val previewState = captured1 as MutableState<Any?>?
                val onItemClick: androidx.compose.runtime.State<Any?> = captured2 as MutableState<Any?>
                // Updates the selection and the preview only as the row config flags allow, then
                // forwards the item to the click callback.
                val item = p1 as MetaPreview
                if (rowConfig.tracksSelection) {
                    selectionState!!.value = DetailsHelpers.toSelection(item, rowConfig.selectionSource)
                }
                if (rowConfig.tracksPreview) {
                    previewState!!.value = item
                }
                (onItemClick.value as Function1<MetaPreview, Any?>).invoke(item)
                Unit
            }
            5 -> {
                val viewModel = captured0 as FileBrowserViewModel
                val source = captured1 as StorageSource?
                val onResult = captured2 as Function1<*, *>?
                val dialogState = captured3 as MutableState<Any?>?
                val file = p1 as StorageFile
                // The callback object carries onResult and the dialog state into the view model's
                // file-open call.
                viewModel.openFile(source, file, FileResultCallback(onResult, dialogState, 3))
                Unit
            }
            6 -> {
                val items = captured0 as List<*>
                val onClick = captured2 as Function1<*, *>?
                val extras = captured1 as List<*>?
                val rowRequester = captured3 as FocusRequester?
                val scope = p1 as LazyListScope
                // Shows at most the first 12 items; the count, content type and item content all
                // use this truncated list, so they stay in step.
                val shown = items.take(12)
                val count = shown.size
                val contentType = ItemContentType(shown, 15)
                val itemContent = PosterRowItem(shown, onClick, extras, rowRequester)
                // The key is null, so these poster items are keyed by position.
                scope.items(count, null, contentType, composableLambdaInstance(2039820996, true, itemContent).castTo())
                Unit
            }
            7 -> {
                val selectedKey = captured3 as MutableState<Any?>
                val pendingKey = captured0 as MutableState<Any?>
                val sectionState = captured1 as MutableState<Any?>
                val dialogState = captured2 as MutableState<Any?>
                val key = p1 as String
                // The same key goes to both the selected and pending states, the section switches
                // to LANGUAGE, and the dialog state is cleared to null.
                selectedKey.value = key
                pendingKey.value = key
                sectionState.value = SettingsSection.LANGUAGE
                dialogState.value = null
                Unit
            }
            8 -> {
                val onDone = captured0 as Function0<*>
                val keyboard = captured1 as SoftwareKeyboardController?
                val focusManager = captured2 as FocusManager
                val editingState = captured3 as MutableState<Any?>
                p1 as KeyboardActionScope
                // Runs onDone before leaving edit mode, then hides the keyboard when one is
                // present and clears focus with force set to true.
                onDone.invoke()
                editingState.value = false
                if (keyboard != null) {
                    (keyboard as SoftwareKeyboardController).hide()
                }
                (focusManager as FocusManager).clearFocus(true)
                Unit
            }
            9 -> {
                val viewModel = captured0 as ProfileViewModel
                val editingState = captured3 as MutableState<Any?>
                val pendingIdState = captured1 as MutableState<Any?>
                val resultState = captured2 as MutableState<Any?>?
                val profile = p1 as UserProfile
                // The update is skipped while the view model reports isUpdating, but edit mode
                // still closes and the pending-id match still runs.
                if (!(viewModel.isUpdating.value as Boolean)) {
                    viewModel.updateProfile(profile) {}
                }
                editingState.value = null
                val id = profile.id
                // Publishes (profile, true) only when the saved profile's id equals the pending
                // id, and clears the pending id so a later save with the same id does not publish
                // again.
                val pendingId = pendingIdState.value as Int?
                if (pendingId != null && id == pendingId) {
                    pendingIdState.value = null
                    resultState!!.value = profile to true
                }
                Unit
            }
            10 -> {
                val owner = captured0 as LifecycleOwner
                val currentState = captured3 as MutableState<Any?>?
                val previousState = captured1 as MutableState<Any?>?
                val pendingState = captured2 as MutableState<Any?>?
                p1 as DisposableEffectScope
                // Adds the observer when the effect starts and returns the remover built from the
                // same owner and observer as the effect's result.
                val observer = LifecycleObserverLambda(currentState, previousState, pendingState, 1)
                owner.lifecycle.addObserver(observer)
                ObserverRemover(owner, observer, 10)
            }
            11 -> {
                val firstRow = captured0 as List<*>
                val firstRequester = captured1 as FocusRequester?
                val secondRow = captured2 as List<*>?
                val secondRequester = captured3 as FocusRequester?
                val properties = p1 as FocusProperties
                // Down goes to the first row's requester when that row has items, otherwise to the
                // second row's when it has items; if both are empty, down is left as it was.
                if (!firstRow.isEmpty()) {
                    properties.down = firstRequester!!
                } else if (!secondRow!!.isEmpty()) {
                    properties.down = secondRequester!!
                }
                Unit
            }
            12 -> {
                val gridState = captured0 as LazyGridState
                val requesters = captured1 as Map<Any?, Any?>?
                val items = captured2 as List<*>
                val focusedRow: androidx.compose.runtime.State<Any?> = captured3 as MutableState<Any?>
                val direction = p1 as Int
                // Drops visible grid cells whose index is at or past items.size.
                val visible = (gridState.layoutInfo.visibleItemsInfo as Iterable<*>)
                    .filter { (it as LazyGridItemInfo).index < items.size }
                if (!visible.isEmpty()) {
                    val row = focusedRow.value as Int?
                    val inRow = if (row != null) {
                        visible.filter { (it as LazyGridItemInfo).row == row }
                    } else {
                        emptyList()
                    }
                    // For example, with direction 1 and visible cells 6, 7 and 8 on the focused
                    // row, cell 8 is chosen; with no focused row or no visible cell on it, the
                    // last or first visible cell is used, and a direction of 0 takes the first.
                    val target = if (!inRow.isEmpty() && direction > 0) {
                        inRow.last()
                    } else if (!inRow.isEmpty() && direction < 0) {
                        inRow.first()
                    } else if (direction > 0) {
                        visible.last()
                    } else {
                        visible.first()
                    }
                    // The requester is looked up by cell index; a missing entry gives null and no
                    // request, and runCatching absorbs any exception thrown by requestFocus.
                    val requester = requesters!![(target as LazyGridItemInfo).index] as FocusRequester?
                    runCatching { requester?.requestFocus() }
                }
                null
            }
            13 -> {
                val owner = captured0 as LifecycleOwner
                val controller = captured1 as PlaybackController?
                val playingState = captured3 as MutableState<Any?>?
                val pausedState = captured2 as MutableState<Any?>?
                p1 as DisposableEffectScope
                // Same register-and-return pattern as branch 10, but the observer also holds the
                // playback controller.
                val observer = LifecycleObserverLambda(controller, playingState, pausedState, 3)
                owner.lifecycle.addObserver(observer)
                ObserverRemover(owner, observer, 12)
            }
            14 -> {
                val items = captured0 as List<*>
                val scope = captured1 as CoroutineScope?
                val activeState = captured3 as MutableState<Any?>
                val jobState = captured2 as MutableState<Any?>
                val index = p1 as Int
                // An index outside 0 until items.size does nothing, not even setting the active
                // flag.
                if (index >= 0 && index < items.size) {
                    activeState.value = true
                    // Cancels the previous job before launching, so the state only ever holds the
                    // latest job.
                    val previous = jobState.value as Job?
                    previous?.cancel()
                    jobState.value = scope!!.launch(block = IndexedLaunchTask(items, index, null, 2))
                }
                Unit
            }
            15 -> {
                val manager = captured0 as SessionManager
                val title = captured1 as String?
                val timeMillis = captured2 as Long?
                val label = captured3 as String?
                val current = p1 as SessionSnapshot
                // The copy replaces title and time, keeps the existing label when no label is
                // captured, and is saved under the snapshot's key before it is published.
                val session = manager.getSession()
                val updated = session.copy(title, timeMillis, label ?: session.label)
                manager.saveSession(updated, current.key)
                manager.publishSession(updated, null)
                Unit
            }
            16 -> {
                val controller: NavController = captured0 as NavHostController
                val tracker = captured1 as RouteTracker?
                val routeState = captured3 as MutableState<Any?>?
                val depthState = captured2 as MutableIntState?
                p1 as DisposableEffectScope
                // Stores the tracker in the shared registry under this controller, replacing any
                // earlier entry for it.
                RouteRegistry.trackers.put(controller, tracker)
                val listener = RouteListener(tracker, routeState, depthState)
                controller.addOnDestinationChangedListener(listener)
                val backQueue = controller.currentBackStack.value
                // Replays the top back-stack entry to the new listener so it sees the current
                // destination at once; an empty back stack skips the replay.
                if (!backQueue.isEmpty()) {
                    val entry = backQueue.last() as NavBackStackEntry
                    val destination = entry.destination
                    entry.arguments
                    listener.onDestinationChanged(controller, destination, entry.arguments)
                }
                // The result holds the controller, listener and tracker for the dispose step.
                DisposeLambda(controller, listener, tracker, 2)
            }
            17 -> {
                val uiState = captured0 as AccountScreenState
                val actions = captured1 as AccountActions?
                val onBack = captured2 as Function0<*>?
                val focusRequester = captured3 as FocusRequester?
                val scope = p1 as LazyListScope
                val authState = uiState.authState
                // Loading adds one item and SignedOut adds three with fixed string keys;
                // FullAccount adds nothing here, and any other AuthState subtype throws
                // NoWhenBranchMatchedException.
                if (authState is AuthState.Loading) {
                    scope.item("account_loading", null, AccountComposables.loading.castTo())
                } else if (authState is AuthState.SignedOut) {
                    scope.item("account_signed_out_info", null, AccountComposables.signedOutInfo.castTo())
                    scope.item("account_sync_note_signed_out", null, AccountComposables.syncNote.castTo())
                    val content = AccountComposables.signInQr(actions, onBack, focusRequester)
                    scope.item("account_sign_in_qr", null, composableLambdaInstance(-1106316691, true, content).castTo())
                } else if (authState !is AuthState.FullAccount) {
                    throw NoWhenBranchMatchedException()
                }
                Unit
            }
            18 -> {
                val controller = captured0 as SearchController
                val keyboard = captured1 as SoftwareKeyboardController?
                val focusRequester = captured2 as FocusRequester
                val editingState = captured3 as MutableState<Any?>
                p1 as KeyboardActionScope
                // Submits the search, leaves edit mode, hides the keyboard when present and moves
                // focus to the captured requester, in that order.
                controller.submit()
                editingState.value = false
                if (keyboard != null) {
                    (keyboard as SoftwareKeyboardController).hide()
                }
                focusRequester.requestFocus()
                Unit
            }
            else -> {
                // Any opcode not listed above builds the search list: a header item first, then a
                // loading item, an empty item or the result items.
                val viewModel = captured0 as SearchViewModel?
                val uiState = captured1 as androidx.compose.runtime.State<Any?>
                val scope = captured2 as CoroutineScope?
                val listState = captured3 as LazyListState?
                val listScope = p1 as LazyListScope
                val header = SectionLambda(viewModel, uiState, 19)
                listScope.item(null, null, composableLambdaInstance(-1977886343, true, header).castTo())
                // Loading is checked before emptiness, so results left over from an earlier search
                // are not shown while a new load runs.
                if ((uiState.value as SearchUiState).isLoading) {
                    listScope.item(null, null, SearchComposables.loading.castTo())
                } else if ((uiState.value as SearchUiState).results.isEmpty()) {
                    listScope.item(null, null, SearchComposables.empty.castTo())
                } else {
                    val results = (uiState.value as SearchUiState).results
                    val keyOf = ResultKey(12)
                    val count = results.size
                    val key = KeyedItemLambda(keyOf, results, 13)
                    val contentType = ResultContentType(results, 19)
                    val itemContent = ItemContentLambda(results, viewModel, scope, listState, uiState, 5)
                    // Result items get keys from the key lambda over the same results list, unlike
                    // the positional keys used in the other branches.
                    listScope.items(count, key, contentType, composableLambdaInstance(2039820996, true, itemContent).castTo())
                }
                Unit
            }
        }
    }
}
