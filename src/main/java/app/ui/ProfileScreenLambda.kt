/*
 * Builds lazy-list content for collection, folder and picker screens, and handles profile, avatar,
 * option and search events, all through one function object whose caseIndex picks the branch. Most
 * secondary constructors take named values, place them into the six captured slots in the order
 * their branch reads them, and fix caseIndex. invoke then casts the slots back, and casts its
 * single argument to what the branch expects: a LazyListScope, a selected item, a string, a Result
 * or a creation state. List branches add entries in a fixed order with keys and content types,
 * state branches write MutableState values, and coroutine branches launch work in a given scope or
 * the view model's scope. A slot holding the wrong type fails with ClassCastException when the
 * object is invoked, not when it is constructed.
 */
package app.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import app.account.CollectionEditorLambda
import app.account.CollectionsEditorLambda
import app.account.IndexedItemCallback
import app.library.ui.LibraryViewModel
import app.library.ui.IndexedInvoker
import app.selection.SelectedItem
import app.player.LambdaDispatcher
import app.player.OptionId
import app.player.PlaybackSourceCoroutine
import app.profile.ProfileCreated
import app.profile.ProfileCreationError
import app.profile.ProfileCreationState
import app.profile.ProfileUpdateCoroutine
import app.profile.ProfileViewModel
import app.tmdb.MultiFlowSuspendLambda
import app.ui.detail.RowItemsFactory
import app.util.castTo
import com.sysalin.tv.data.local.ProfileResultContinuation
import com.sysalin.tv.data.remote.supabase.AvatarCatalogItem
import com.sysalin.tv.domain.model.CollectionFolder
import com.sysalin.tv.domain.model.CollectionSource
import com.sysalin.tv.domain.model.FolderViewMode
import com.sysalin.tv.domain.model.UserProfile
import com.richflix.tv.R
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import androidx.compose.foundation.lazy.LazyListState as CarouselController
import androidx.compose.foundation.lazy.LazyListScope as LazyListBuilder

/**
 * Content type for a single LazyListScope.item entry: a composable block with LazyItemScope as its
 * receiver.
 */
private typealias ItemContent = @androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.() -> Unit
/**
 * Content type for LazyListScope.items entries; the Int is the entry's index, from 0 up to one
 * less than the count passed to items.
 */
private typealias IndexedItemContent = @androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.(Int) -> Unit

/**
 * Shared implementation of several screen callbacks; [caseIndex] selects which body runs
 * and how the captured values are read.
 */
class ProfileScreenLambda(
    val capturedFirst: Any?,
    val capturedSecond: Any?,
    val capturedThird: Any?,
    val capturedFifth: Any?,
    val capturedSixth: Any?,
    val capturedFourth: Any?,
    val caseIndex: Int,
) : (Any?) -> Any? {

    // Result of copying settings from one profile to another.
    constructor(
        context: Context,
        sourceProfileName: String,
        targetProfile: UserProfile,
        copyFromProfileId: MutableState<*>,
        copySettingsResult: MutableState<*>,
        copyError: MutableState<*>,
    ) : this(context, sourceProfileName, targetProfile, copySettingsResult, copyError, copyFromProfileId, 9)

    /**
     * Runs the branch chosen by caseIndex, which is fixed at construction, so one instance always
     * takes the same branch. Generic casts such as MutableState<Map<String, String>> are checked
     * only against the raw type, so a wrong element type shows up later, where a value is used.
     * Every branch returns Unit except caseIndex 4, which returns the CarouselEffectDisposable it
     * creates.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                // Folder detail editor: p1 is the LazyListScope being filled, and the slots hold
                // the folder, its editor view model, focus requesters and editor state.
                val folder = capturedFirst as CollectionFolder
                val viewModel = capturedSecond as CollectionsEditorViewModel
                val focusRequester = capturedThird as FocusRequester
                val sourceFocusRequesters = capturedFifth as Map<*, *>
                val editorState = capturedSixth as CollectionsEditorState
                val sourceState = capturedFourth as MutableState<*>
                val scope = p1 as LazyListBuilder
                // The five items before the sources have no keys, so Compose identifies them by
                // position. The per-source rows therefore start at list index 5.
                scope.item(content = androidx.compose.runtime.internal.composableLambdaInstance(499712391, true, EditorItemContent(folder, viewModel, focusRequester, 0)).castTo<ItemContent>())
                scope.item(content = androidx.compose.runtime.internal.composableLambdaInstance(1846109182, true, FolderFieldItem(0, viewModel, folder)).castTo<ItemContent>())
                scope.item(content = androidx.compose.runtime.internal.composableLambdaInstance(1335097023, true, FolderFieldItem(1, viewModel, folder)).castTo<ItemContent>())
                scope.item(content = androidx.compose.runtime.internal.composableLambdaInstance(824084864, true, FolderFieldItem(viewModel, folder)).castTo<ItemContent>())
                scope.item(content = androidx.compose.runtime.internal.composableLambdaInstance(313072705, true, FolderInfoItem(0, folder)).castTo<ItemContent>())
                // sources is read once per build, so the count, the key function and the
                // content-type function below all see the same list.
                val sources: List<CollectionSource> = folder.sources
                val keyLambda = CollectionsEditorLambda(2)
                // The positional arguments follow LazyListScope.items(count, key, contentType,
                // itemContent). IndexedItemCallback gives each source's key and RowItemsFactory
                // its content type. Keys must be distinct across the whole list, or Compose throws
                // when the list is laid out.
                scope.items(
                    sources.size,
                    IndexedItemCallback(keyLambda, sources, 2) as (Int) -> Any,
                    RowItemsFactory(sources, 2),
                    androidx.compose.runtime.internal.composableLambdaInstance(2039820996, true, CollectionEditorLambda(sources, sourceFocusRequesters, editorState, viewModel, folder, sourceState as MutableState<Any?>, 1)).castTo<IndexedItemContent>(),
                )
                // A closing item after all sources; it is added even when the folder has no
                // sources.
                scope.item(content = androidx.compose.runtime.internal.composableLambdaInstance(-197939454, true, CollectionEditorLambda(viewModel, 1)).castTo<ItemContent>())
                Unit
            }
            1 -> {
                // The slots match the constructor below that takes focusRequester first:
                // capturedFirst is the element list and capturedFourth is the click callback.
                val items = capturedFirst as List<*>
                val rowKey = capturedSecond as String
                val rowTitle = capturedFifth as String
                val rowSubtitle = capturedSixth as String
                val focusRequester = capturedThird as FocusRequester
                val onItemClick = capturedFourth as (Any?) -> Any?
                val scope = p1 as LazyListBuilder
                // No contentType is passed, so every entry gets the default null content type.
                scope.items(
                    items.size,
                    key = RowItemKey(rowKey, 0, items),
                    itemContent = androidx.compose.runtime.internal.composableLambdaInstance(1192179287, true, RowItemContent(focusRequester, rowTitle, rowKey, rowSubtitle, items, onItemClick)).castTo<IndexedItemContent>(),
                )
                Unit
            }
            2 -> {
                // Collections settings page: editorState.value is read while the list is built, so
                // the entries reflect the state at the moment this runs.
                val editorState = capturedFourth as MutableState<CollectionsEditorState>
                val viewModel = capturedSecond as CollectionsEditorViewModel
                val onBack = capturedFirst as () -> Any?
                val folderFocusRequesters = capturedFifth as Map<*, *>
                val focusedFolderId = capturedThird as MutableState<*>
                val expandedFolder = capturedSixth as MutableState<*>
                val scope = p1 as LazyListBuilder
                // Fixed string keys keep each settings row's identity stable when show_all_tab
                // appears or disappears between builds. The integers given to
                // CollectionSettingItem pair with the keys as 0 backdrop, 1 pin_to_top, 2
                // focus_glow, 3 view_mode and 4 show_all_tab.
                scope.item(key = "header", content = androidx.compose.runtime.internal.composableLambdaInstance(378580533, true, SectionHeaderItem(editorState, 1)).castTo<ItemContent>())
                scope.item(key = "title", content = androidx.compose.runtime.internal.composableLambdaInstance(-853070356, true, EditorItemContent(viewModel, onBack, editorState)).castTo<ItemContent>())
                scope.item(key = "backdrop", content = androidx.compose.runtime.internal.composableLambdaInstance(431992173, true, CollectionSettingItem(0, viewModel, editorState)).castTo<ItemContent>())
                scope.item(key = "pin_to_top", content = androidx.compose.runtime.internal.composableLambdaInstance(1717054702, true, CollectionSettingItem(1, viewModel, editorState)).castTo<ItemContent>())
                scope.item(key = "focus_glow", content = androidx.compose.runtime.internal.composableLambdaInstance(-1292850065, true, CollectionSettingItem(2, viewModel, editorState)).castTo<ItemContent>())
                scope.item(key = "view_mode", content = androidx.compose.runtime.internal.composableLambdaInstance(-7787536, true, CollectionSettingItem(3, viewModel, editorState)).castTo<ItemContent>())
                // Example with 3 folders: in TABBED_GRID mode the list holds header, title, four
                // settings, show_all_tab, folders_header, the 3 folders and add_folder, for 12
                // entries; in any other mode it holds 11.
                if (editorState.value.viewMode == FolderViewMode.TABBED_GRID) {
                    scope.item(key = "show_all_tab", content = androidx.compose.runtime.internal.composableLambdaInstance(1513965072, true, CollectionSettingItem(4, viewModel, editorState)).castTo<ItemContent>())
                }
                scope.item(key = "folders_header", content = androidx.compose.runtime.internal.composableLambdaInstance(1277274993, true, SectionHeaderItem(editorState, 0)).castTo<ItemContent>())
                // Folder keys come from IndexedItemCallback and must not equal any fixed string
                // key in this list, since Compose rejects repeated keys.
                val folders = editorState.value.folders
                val keyLambda = CollectionsEditorLambda(4)
                scope.items(
                    folders.size,
                    IndexedItemCallback(keyLambda, folders, 4) as (Int) -> Any,
                    RowItemsFactory(folders, 4),
                    androidx.compose.runtime.internal.composableLambdaInstance(2039820996, true, CollectionEditorLambda(folders, folderFocusRequesters, focusedFolderId, viewModel, editorState, expandedFolder as MutableState<Any?>, 2)).castTo<IndexedItemContent>(),
                )
                // add_folder always comes last, after the folders, even when the folder list is
                // empty.
                scope.item(
                    key = "add_folder",
                    content = androidx.compose.runtime.internal.composableLambdaInstance(-1732629774, true, EditorItemContent(folderFocusRequesters, focusedFolderId, viewModel)).castTo<ItemContent>(),
                )
                Unit
            }
            3 -> {
                // Collections list page: one entry per collection in listState.value, with no
                // fixed items before or after them.
                val listState = capturedFourth as MutableState<CollectionsListState>
                val focusRequesters = capturedFifth as Map<*, *>
                val focusedId = capturedFirst as MutableState<*>
                val onOpenCollection = capturedSecond as (Any?) -> Any?
                val viewModel = capturedThird as CollectionViewModel
                val pendingDelete = capturedSixth as MutableState<*>
                val scope = p1 as LazyListBuilder
                val collections = listState.value.collections
                val keyLambda = CollectionsEditorLambda(5)
                // The collections page's rows (CollectionRowContent mode 0, the same seven values in order).
                val rows = CollectionRowContent(collections, focusRequesters as Map<Any?, Any?>, focusedId as MutableState<Any?>, onOpenCollection, viewModel, listState, pendingDelete as MutableState<Any?>)
                // Wraps the rows object in a composable lambda that forwards the LazyItemScope
                // receiver and the index, instead of using composableLambdaInstance as the other
                // branches do.
                val rowContent: IndexedItemContent = { index -> rows(this, index) }
                // The count, the IndexedItemCallback key and the RowItemsFactory content type are
                // all taken from the same collections list, so index i always refers to
                // collections[i].
                scope.items(
                    collections.size,
                    IndexedItemCallback(keyLambda, collections, 6) as (Int) -> Any,
                    RowItemsFactory(collections, 13),
                    rowContent,
                )
                Unit
            }
            4 -> {
                // Carousel effect: p1 is not read. The branch only builds CarouselEffectDisposable
                // from the six slots and returns it.
                val keyState = capturedFourth as MutableState<*>
                val onKeyEvent = capturedFirst as (Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?) -> Any?
                val carousel = capturedSecond as CarouselController
                val rowFocusRequesters = capturedFifth as Map<*, *>
                val itemFocusRequesters = capturedThird as Map<*, *>
                val focusedItem = capturedSixth as MutableState<*>
                CarouselEffectDisposable(keyState, onKeyEvent, carousel, rowFocusRequesters, itemFocusRequesters, focusedItem)
            }
            5 -> {
                // Item selection: p1 must be a SelectedItem.
                val coroutineScope = capturedFirst as CoroutineScope
                val viewModel = capturedSecond as LibraryViewModel
                val onResult = capturedThird as (Any?) -> Any?
                val context = capturedFifth as Context
                val loadingState = capturedFourth as MutableState<*>
                val errorState = capturedSixth as MutableState<*>
                val info = p1 as SelectedItem
                // Each call launches its own MultiFlowSuspendLambda coroutine in coroutineScope,
                // and the returned Job is not kept, so a later selection does not cancel an
                // earlier one. The loading and error states are handed to the coroutine and are
                // not changed here.
                coroutineScope.launch(
                    block = MultiFlowSuspendLambda(viewModel, onResult, info, context, loadingState, errorState, null),
                )
                Unit
            }
            6 -> {
                // Option choice: p1 is the chosen string, recorded under the key currently held in
                // currentKey.
                val selections = capturedFourth as MutableState<Map<String, String>>
                val currentKey = capturedFirst as State<String>
                val selectedValue = capturedSecond as MutableState<String?>
                val lastValue = capturedThird as MutableState<String?>
                val mode = capturedFifth as MutableState<OptionId?>
                val pending = capturedSixth as MutableState<Any?>
                val value = p1 as String
                // Map.plus returns a new map with currentKey's entry set. For example, {"a" to
                // "x"} with key "a" and value "y" becomes {"a" to "y"}, while key "b" gives {"a"
                // to "x", "b" to "y"}. The state receives a new value rather than an in-place
                // change.
                selections.value = selections.value + (currentKey.value to value)
                selectedValue.value = value
                lastValue.value = value
                // After the value is recorded in all three places, the mode is set to
                // OptionId.OPTION and the pending value is cleared, in that order, within the same
                // call.
                mode.value = OptionId.OPTION
                pending.value = null
                Unit
            }
            7 -> {
                // List picker: p1 is the LazyListScope. Keys come from IndexedInvoker over
                // LambdaDispatcher(15) and content types from RowItemsFactory, both indexed into
                // items.
                val items = capturedFirst as List<*>
                val selectedId = capturedSecond as String
                val onSelect = capturedThird as (Any?) -> Any?
                val focusRequesters = capturedFifth as Map<*, *>
                val onDismiss = capturedSixth as () -> Any?
                val onLongPress = capturedFourth as (Any?) -> Any?
                val scope = p1 as LazyListBuilder
                val dispatcher = LambdaDispatcher(15)
                // Each entry's content gets the whole list, selectedId, the focus requesters and
                // all three callbacks, which are passed on unchanged.
                scope.items(
                    items.size,
                    IndexedInvoker(dispatcher, items, 8) as (Int) -> Any,
                    RowItemsFactory(items, 19),
                    androidx.compose.runtime.internal.composableLambdaInstance(802480018, true, CollectionEditorLambda(items, selectedId, onSelect, focusRequesters, onDismiss, onLongPress)).castTo<IndexedItemContent>(),
                )
                Unit
            }
            8 -> {
                // Profile action: p1 is the profile id. If viewModel.creating is already true, the
                // call does nothing at all, not even onStart.
                val viewModel = capturedFirst as ProfileViewModel
                val onStart = capturedSecond as () -> Any?
                val onComplete = capturedThird as () -> Any?
                val onError = capturedFifth as () -> Any?
                val context = capturedSixth as Context
                val errorState = capturedFourth as MutableState<*>
                val profileId = p1 as Int
                if (!viewModel.creating) {
                    // onStart runs before the inner check. If onStart itself sets
                    // viewModel.creating to true, onStart has run but neither coroutine starts.
                    onStart()
                    // onFailure bundles onError, context and errorState for
                    // ProfileResultContinuation. It is built even when the inner check then skips
                    // the launches.
                    val onFailure = ProfileScreenCallback(onError, context, errorState, 17)
                    // Guard against starting the same profile operation twice.
                    if (!viewModel.creating) {
                        // creating is set before either launch, so a second call made while the
                        // coroutines run stops at the outer check. This branch never sets it back
                        // to false.
                        viewModel.creating = true
                        viewModel.viewModelScope.launch(
                            block = ProfileUpdateCoroutine(viewModel, profileId, null, 1),
                        )
                        // Both coroutines are launched back to back in viewModelScope. Nothing
                        // here makes the second wait for the first, and both are cancelled along
                        // with the view model's scope.
                        viewModel.viewModelScope.launch(
                            block = ProfileResultContinuation(profileId, 2, viewModel, onComplete, onFailure, null),
                        )
                    }
                }
                Unit
            }
            9 -> {
                // Copy-settings result: p1 must be a kotlin Result. On success, the pending source
                // id is cleared and the success text names the source and target profiles.
                val context = capturedFirst as Context
                val sourceProfileName = capturedSecond as String
                val targetProfile = capturedThird as UserProfile
                val copyFromProfileId = capturedFourth as MutableState<Any?>
                val copySettingsResult = capturedFifth as MutableState<String?>
                val copyError = capturedSixth as MutableState<String?>
                if ((p1 as Result<*>).isSuccess) {
                    copyFromProfileId.value = null
                    copySettingsResult.value = context.getString(
                        R.string.profile_copy_settings_success,
                        sourceProfileName,
                        targetProfile.name,
                    )
                } else {
                    // On failure, only copyError changes: copyFromProfileId keeps its value, and
                    // copySettingsResult keeps whatever it held.
                    copyError.value = context.getString(R.string.profile_copy_settings_error)
                }
                Unit
            }
            10 -> {
                // Avatar pick: p1 is the tapped AvatarCatalogItem, compared with the current
                // choice by id, not by object identity.
                val userProfile = capturedFirst as UserProfile
                val tempAvatarId = capturedFourth as MutableState<String?>
                val tempAvatarColor = capturedSecond as MutableState<String?>
                val fallbackFocusRequester = capturedThird as FocusRequester
                val emailFocusRequester = capturedFifth as FocusRequester
                val authEmail = capturedSixth as State<String>
                val avatar = p1 as AvatarCatalogItem
                if (tempAvatarId.value == avatar.id) {
                    // Tapping the already-selected avatar deselects it.
                    tempAvatarId.value = null
                    // On deselect, the colour falls back to the profile's stored avatarColorHex,
                    // and focus does not move.
                    tempAvatarColor.value = userProfile.avatarColorHex
                } else {
                    tempAvatarId.value = avatar.id
                    // An avatar with a null bgColor leaves tempAvatarColor as it was, for example
                    // the colour of the previously chosen avatar.
                    avatar.bgColor?.let { tempAvatarColor.value = it }
                    // Focus goes to the email field when authEmail holds non-blank text, and to
                    // the fallback requester otherwise. runCatching discards the exception
                    // requestFocus throws when the requester is not attached to a focus target.
                    runCatching {
                        (
                            if (!authEmail.value.isBlank()) {
                                emailFocusRequester
                            } else {
                                fallbackFocusRequester
                            }
                            ).requestFocus()
                    }
                }
                Unit
            }
            11 -> {
                // Profile creation outcome: p1 must be a ProfileCreationState. Any state other
                // than ProfileCreated or ProfileCreationError matches no arm and changes nothing.
                val context = capturedFirst as Context
                val creating = capturedFourth as MutableState<Boolean>
                val pendingCopy = capturedSecond as MutableState<Pair<Any?, Boolean>?>
                val profiles = capturedThird as State<List<UserProfile>>
                val newProfileId = capturedFifth as Int?
                val snackbarMessage = capturedSixth as MutableState<String?>
                when (val result = p1 as ProfileCreationState) {
                    is ProfileCreated -> {
                        creating.value = false
                        val copyResult = result.settingsCopyResult
                        // pendingCopy takes the created profile's id paired with true, whatever
                        // the copy result was.
                        pendingCopy.value = result.profile.id to true
                        // The name is looked up with the captured newProfileId, not
                        // result.profile.id. When newProfileId is null or matches no loaded
                        // profile, the name is null.
                        val profileName = profiles.value
                            .firstOrNull { newProfileId != null && it.id == newProfileId }
                            ?.name
                        // Cases: a copy that succeeded with the name found shows the success text;
                        // a failed copy shows the error text; a null copyResult, or a success
                        // whose name was not found, leaves snackbarMessage unchanged.
                        if (copyResult != null && copyResult.isSuccess && profileName != null) {
                            snackbarMessage.value = context.getString(
                                R.string.profile_copy_settings_created_success,
                                profileName,
                            )
                        } else if (copyResult != null && copyResult.isFailure) {
                            snackbarMessage.value = context.getString(R.string.profile_copy_settings_created_error)
                        }
                    }
                    // A creation failure only sets the error text; creating and pendingCopy keep
                    // their values.
                    ProfileCreationError -> {
                        snackbarMessage.value = context.getString(R.string.profile_create_error)
                    }
                }
                Unit
            }
            else -> {
                // Search query: any caseIndex not matched above, not only 12, runs this branch.
                // searching is set and onQueryChange is called before the previous job is
                // cancelled.
                val onQueryChange = capturedFirst as (String) -> Any?
                val coroutineScope = capturedSecond as CoroutineScope
                val searching = capturedFourth as MutableState<Boolean>
                val searchJob = capturedThird as MutableState<Job?>
                val items = capturedSixth as List<*>
                val lookup = capturedFifth as Map<*, *>
                val query = p1 as String
                searching.value = true
                onQueryChange(query)
                // Only the latest query keeps running.
                searchJob.value?.cancel()
                // Coroutine cancellation is cooperative, so the earlier PlaybackSourceCoroutine
                // stops at its next suspension point, while the new job is already stored. This
                // branch never sets searching back to false.
                searchJob.value = coroutineScope.launch(
                    block = PlaybackSourceCoroutine(query, items, lookup, null, 2),
                )
                Unit
            }
        }
    }

    /**
     * Fills the slots for caseIndex 1: items goes to capturedFirst, rowKey to capturedSecond,
     * focusRequester to capturedThird and onItemClick to capturedFourth.
     */
    constructor(
        focusRequester: FocusRequester,
        rowKey: String,
        rowTitle: String,
        rowSubtitle: String,
        items: List<*>,
        onItemClick: (Any?) -> Any?,
    ) : this(items, rowKey, focusRequester, rowTitle, rowSubtitle, onItemClick, 1)

    /**
     * For caseIndex 2: onBack becomes capturedFirst and editorState becomes capturedFourth,
     * matching the casts in that branch.
     */
    constructor(
        editorState: MutableState<*>,
        viewModel: CollectionsEditorViewModel,
        onBack: () -> Any?,
        folderFocusRequesters: Map<*, *>,
        focusedFolderId: MutableState<*>,
        expandedFolder: MutableState<*>,
    ) : this(onBack, viewModel, focusedFolderId, folderFocusRequesters, expandedFolder, editorState, 2)

    /**
     * For caseIndex 6: currentKey goes into capturedFirst and selections into capturedFourth.
     * currentKey is later read only as State<String>.
     */
    constructor(
        selections: MutableState<*>,
        currentKey: MutableState<*>,
        selectedValue: MutableState<*>,
        lastValue: MutableState<*>,
        mode: MutableState<*>,
        pending: MutableState<*>,
    ) : this(currentKey, selectedValue as Any?, lastValue, mode, pending, selections, 6)

    /**
     * For caseIndex 3: focusedId goes to capturedFirst and listState to capturedFourth.
     */
    constructor(
        listState: MutableState<*>,
        focusRequesters: Map<*, *>,
        focusedId: MutableState<*>,
        onOpenCollection: (Any?) -> Any?,
        viewModel: CollectionViewModel,
        pendingDelete: MutableState<*>,
    ) : this(focusedId, onOpenCollection, viewModel, focusRequesters, pendingDelete, listState, 3)

    /**
     * For caseIndex 4: itemFocusRequesters goes to capturedThird and rowFocusRequesters to
     * capturedFifth, the reverse of their parameter order.
     */
    constructor(
        keyState: MutableState<*>,
        onKeyEvent: (Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?) -> Any?,
        carousel: CarouselController,
        rowFocusRequesters: Map<*, *>,
        itemFocusRequesters: Map<*, *>,
        focusedItem: MutableState<*>,
    ) : this(onKeyEvent, carousel, itemFocusRequesters, rowFocusRequesters, focusedItem, keyState, 4)

    /**
     * Slot mapping for a caller-chosen index: the second argument lands in capturedFourth and the
     * third in capturedSecond. For example, ProfileScreenLambda(a, b, c, d, e, f, 11) stores
     * capturedSecond = c and capturedFourth = b. All three state parameters must be MutableState.
     */
    constructor(
        first: Any?,
        fourthState: MutableState<*>,
        secondState: MutableState<*>,
        third: Any?,
        fifth: Any?,
        sixthState: MutableState<*>,
        index: Int,
    ) : this(first, secondState, third, fifth, sixthState, fourthState, index)

    /**
     * For caseIndex 12: searchJob goes to capturedThird, searching to capturedFourth, lookup to
     * capturedFifth and items to capturedSixth.
     */
    constructor(
        onQueryChange: (Any?) -> Any?,
        coroutineScope: CoroutineScope,
        searching: MutableState<*>,
        searchJob: MutableState<*>,
        items: List<*>,
        lookup: Map<*, *>,
    ) : this(onQueryChange, coroutineScope, searchJob, lookup, items, searching, 12)

    /**
     * For caseIndex 5: loadingState is the fifth argument but lands in capturedFourth, while
     * errorState lands in capturedSixth.
     */
    constructor(
        coroutineScope: CoroutineScope,
        viewModel: LibraryViewModel,
        onResult: (Any?) -> Any?,
        context: Context,
        loadingState: MutableState<*>,
        errorState: MutableState<*>,
    ) : this(coroutineScope, viewModel, onResult, context, errorState, loadingState, 5)
}
