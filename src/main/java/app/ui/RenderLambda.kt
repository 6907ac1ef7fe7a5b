/*
 * Supplies the per-item composable body for lazy grids and lists, and renders one of four card
 * kinds chosen by an integer tag. Each public constructor fixes that tag and packs its typed
 * arguments into the same untyped fields; invoke casts them back according to the tag. A call
 * reads the item at the given index and works out change flags for the scope and the index. It
 * then either skips the group or builds the card inside a replace group. Click, focus and
 * long-click handlers live in the composer's remembered slots and are rebuilt only when their
 * inputs change, so the order of those remember blocks in each branch must stay fixed.
 */
package app.ui

import com.sysalin.tv.domain.model.Collection
import com.sysalin.tv.domain.model.CollectionFolder
import com.sysalin.tv.domain.model.LibraryEntry
import com.sysalin.tv.domain.model.MetaPreview
import com.sysalin.tv.domain.model.PosterShape
import app.ui2.PosterCardStyle as CardStyle
import components.CollectionCards
import components.ContentCards
import components.FolderFocusLambda
import focus.FocusKeyLambda
import app.library.ui.LibraryViewModel
import sections.SectionCards
import app.ui.settings.SectionItem
import sections.SectionItemAction
import selection.IndexMatchLambda
import androidx.compose.ui.focus.focusRequester

/**
 * Item content lambda shared by several lazy lists; [variant] selects which kind of item it renders.
 */
class RenderLambda private constructor(
    val variant: Int,
    val items: List<*>,
    val owner: Any?,
    val style: Any?,
    val focusRequesters: Map<*, *>,
    val onSelect: Any?,
    val focusState: Any?,
    val extraState: Any?,
    val onAction: Any?,
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * Collection-folder variant (tag 3): the collection goes into owner and the selected-index
     * state into onSelect, which the branch later casts to MutableIntState for both the focus test
     * and the folder focus handler.
     */
    constructor(
        items: List<*>,
        collection: Collection,
        style: CardStyle,
        focusRequesters: Map<*, *>,
        selectedIndex: androidx.compose.runtime.MutableIntState,
        focusState: androidx.compose.runtime.MutableState<Any?>,
        extraState: androidx.compose.runtime.MutableState<Any?>,
        onAction: androidx.compose.runtime.MutableState<Any?>,
    ) : this(3, items, collection, style, focusRequesters, selectedIndex, focusState, extraState, onAction)

    /**
     * Library variant (tag 1): the view model is stored in owner, and the series and movie id
     * states go into onSelect and extraState respectively, which is where the branch reads them
     * when deciding whether a card is marked.
     */
    constructor(
        items: List<*>,
        focusRequesters: Map<*, *>,
        focusState: androidx.compose.runtime.MutableState<Any?>,
        viewModel: LibraryViewModel,
        onAction: Function3<*, *, *, *>,
        style: CardStyle,
        seriesIds: androidx.compose.runtime.State<Any?>,
        movieIds: androidx.compose.runtime.State<Any?>,
    ) : this(1, items, viewModel, style, focusRequesters, seriesIds, focusState, movieIds, onAction)

    /**
     * Section variant (tag 2): all six callback arguments are functions. style and focusState hold
     * the two zero-argument callbacks handed straight to SectionCard, while owner, onSelect,
     * extraState and onAction feed the remembered lambdas.
     */
    constructor(
        items: List<*>,
        focusRequesters: Map<*, *>,
        style: Function0<*>,
        focusState: Function0<*>,
        owner: Function1<*, *>,
        onSelect: Function2<*, *, *>,
        extraState: Function2<*, *, *>,
        onAction: Function1<*, *>,
    ) : this(2, items, owner, style, focusRequesters, onSelect, focusState, extraState, onAction)

    /**
     * Content-grid variant (tag 0): owner is the predicate that decides whether a preview is
     * highlighted, onSelect the click target and onAction the long-click target, and extraState
     * carries the row context captured by both.
     */
    constructor(
        items: List<*>,
        focusRequesters: Map<*, *>,
        owner: Function1<*, *>,
        style: CardStyle,
        focusState: androidx.compose.runtime.MutableState<Any?>,
        onSelect: Function2<*, *, *>,
        extraState: RowContext,
        onAction: Function3<*, *, *, *>,
    ) : this(0, items, owner, style, focusRequesters, onSelect, focusState, extraState, onAction)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // Tags 0, 1 and 2 have their own branches, and any other value, including 3 from the
        // collection constructor, takes the else branch.
        when (variant) {
            0 -> {
                val itemScope = scope as androidx.compose.foundation.lazy.grid.LazyGridItemScope
                val index = (indexArg as Number).toInt()
                val composer = composerArg as androidx.compose.runtime.Composer
                val changed = (changedArg as Number).toInt()
                val longClickHandler = onAction as Function3<*, *, *, *>
                val rowContext = extraState as RowContext
                val focusKeyState = focusState as androidx.compose.runtime.MutableState<Any?>
                val composerImpl = composer
                // Compose change flags for the scope and the index parameters
                var dirty = if ((changed and 6) == 0) {
                    (if (composerImpl.changed(itemScope)) 4 else 2) or changed
                } else {
                    changed
                }
                // Bits 0x30 hold the index flag, where 32 means changed and 16 unchanged; they are
                // filled in from the composer only when the caller left them zero.
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composerImpl.changed(index)) 32 else 16)
                }
                // Worked case: with changedArg 0 and neither scope nor index changed, dirty is 2
                // or 16 = 18. Then 18 and 0x93 is 18, not 146, so the first flag passed is true,
                // because the 146 pattern also needs bit 0x80, which only the caller's bitmask can
                // supply. When shouldExecute declines, skipToGroupEnd keeps the previous output.
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, (dirty and 0x93) != 146, dirty and 1)) {
                    val preview = items[index] as MetaPreview
                    composerImpl.startReplaceGroup(-435139347)
                    // Focus keys combine position and id, so index 3 with id "abc" gives "3_abc";
                    // the same preview at another index gets a separate requester.
                    val key = index.toString() + "_" + preview.id
                    // A missing requester is created and written back into the shared map, which
                    // must therefore be mutable at runtime; later compositions reading that map
                    // find the same instance.
                    val requester = (focusRequesters[key]
                        ?: androidx.compose.ui.focus.FocusRequester().also { (focusRequesters as MutableMap<Any?, Any?>)[key] = it }) as androidx.compose.ui.focus.FocusRequester
                    // owner is called as a predicate on the preview, and its result is cast to
                    // Boolean.
                    val highlighted = (owner as (Any?) -> Any?).invoke(preview) as Boolean
                    val cardStyle = style as CardStyle
                    val focusChanged = composerImpl.changed(focusKeyState) or composerImpl.changed(key)
                    // Each rememberedValue call consumes the next slot in this group, so the three
                    // remember blocks below must keep their order; Composer.Empty marks a slot
                    // that was never filled.
                    var onFocusChanged = composerImpl.rememberedValue()
                    val empty = androidx.compose.runtime.Composer.Empty
                    // The focus callback is rebuilt only when the shared focus-key state or the
                    // key string changes.
                    if (focusChanged || onFocusChanged === empty) {
                        onFocusChanged = FocusKeyLambda(key, focusKeyState, 7)
                        composerImpl.updateRememberedValue(onFocusChanged)
                    }
                    val selectHandler = onSelect as Function2<*, *, *>
                    // The click lambda captures five values, and a change in any one of them
                    // replaces it, so an old handler or row context is not reused.
                    val clickChanged = composerImpl.changed(focusKeyState) or composerImpl.changed(key) or
                        composerImpl.changed(selectHandler) or composerImpl.changed(preview) or composerImpl.changed(rowContext)
                    var onClick = composerImpl.rememberedValue()
                    if (clickChanged || onClick === empty) {
                        onClick = ItemActionLambda(key, selectHandler, preview, rowContext, focusState as androidx.compose.runtime.MutableState<Any?>, 0)
                        composerImpl.updateRememberedValue(onClick)
                    }
                    // The long-click lambda does not depend on the focus state or the key, so
                    // focus moves alone do not rebuild it.
                    val longClickChanged = composerImpl.changed(preview) or composerImpl.changed(longClickHandler) or
                        composerImpl.changed(rowContext)
                    var onLongClick = composerImpl.rememberedValue()
                    if (longClickChanged || onLongClick === empty) {
                        onLongClick = ItemCallbackLambda(preview, longClickHandler, rowContext, 2)
                        composerImpl.updateRememberedValue(onLongClick)
                    }
                    // The card gets the requester, the style, the highlight flag and the three
                    // remembered callbacks; the other positional arguments are fixed literals.
                    ContentCards.ContentCard(
                        preview, null, requester, cardStyle, false, false, null, false, 0, false, false, null, null, null,
                        highlighted, onFocusChanged as Function1<*, *>, onClick as Function0<*>,
                        onLongClick as Function0<*>, composer, 0, 0, 475122
                    )
                    // Closes the replace group opened above. On the executing path every
                    // startReplaceGroup in this method is matched by an endReplaceGroup.
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val itemScope = scope as androidx.compose.foundation.lazy.grid.LazyGridItemScope
                val index = (indexArg as Number).toInt()
                val composer = composerArg as androidx.compose.runtime.Composer
                val changed = (changedArg as Number).toInt()
                val viewModel = owner as LibraryViewModel
                val focusKeyState = focusState as androidx.compose.runtime.MutableState<Any?>
                val composerImpl = composer
                var dirty = if ((changed and 6) == 0) {
                    (if (composerImpl.changed(itemScope)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composerImpl.changed(index)) 32 else 16)
                }
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, (dirty and 0x93) != 146, dirty and 1)) {
                    val entry = items[index] as LibraryEntry
                    composerImpl.startReplaceGroup(1415835417)
                    // Keys here are type and id joined by a colon, so type "movie" and id "42"
                    // give "movie:42". The same string serves the requester lookup and the click,
                    // focus and long-click lambdas.
                    val key = entry.type + ":" + entry.id
                    // Series detection ignores case, so "Series", "TV" and "tv" all count; any
                    // other type is checked against the movie set.
                    val isSeries = entry.type.equals("series", ignoreCase = true) ||
                        entry.type.equals("tv", ignoreCase = true)
                    val entryChanged = composerImpl.changed(entry)
                    var rememberedPreview = composerImpl.rememberedValue()
                    val empty = androidx.compose.runtime.Composer.Empty
                    // The entry is converted to a preview and set to the poster shape only when
                    // the entry changes, so a new copy is not made on every recomposition.
                    if (entryChanged || rememberedPreview === empty) {
                        rememberedPreview = entry.toMetaPreview().copy(posterShape = PosterShape.POSTER)
                        composerImpl.updateRememberedValue(rememberedPreview)
                    }
                    val preview = rememberedPreview as MetaPreview
                    // Series entries are looked up in the set held by onSelect and other entries
                    // in extraState. Reading .value during composition subscribes this item to
                    // that state, so the mark follows updates to the set.
                    val isMarked = ((if (isSeries) (onSelect as androidx.compose.runtime.State<Any?>).value else (extraState as androidx.compose.runtime.State<Any?>).value)
                        as Set<*>).contains(entry.id)
                    // Unlike the content grid, this branch creates no requester when one is
                    // missing, and the card receives null.
                    val requester = focusRequesters[key] as androidx.compose.ui.focus.FocusRequester?
                    val actionHandler = onAction as Function3<*, *, *, *>
                    val clickChanged = composerImpl.changed(focusKeyState) or composerImpl.changed(key) or
                        composerImpl.changedInstance(viewModel) or composerImpl.changed(entry) or composerImpl.changed(actionHandler)
                    var onClick = composerImpl.rememberedValue()
                    if (clickChanged || onClick === empty) {
                        // Click and focus handlers are both ItemActionLambda instances, built with
                        // trailing argument 1 and 2 respectively; the focus one captures the
                        // converted preview in place of the action handler.
                        onClick = ItemActionLambda(key, viewModel, entry, actionHandler, focusState as androidx.compose.runtime.MutableState<Any?>, 1)
                        composerImpl.updateRememberedValue(onClick)
                    }
                    val cardStyle = style as CardStyle
                    val focusChanged = composerImpl.changed(focusKeyState) or composerImpl.changed(key) or
                        composerImpl.changedInstance(viewModel) or composerImpl.changed(preview) or composerImpl.changed(entry)
                    var onFocused = composerImpl.rememberedValue()
                    if (focusChanged || onFocused === empty) {
                        onFocused = ItemActionLambda(key, viewModel, preview, entry, focusState as androidx.compose.runtime.MutableState<Any?>, 2)
                        composerImpl.updateRememberedValue(onFocused)
                    }
                    val longClickChanged = composerImpl.changed(focusKeyState) or composerImpl.changed(key) or
                        composerImpl.changedInstance(viewModel) or composerImpl.changed(entry)
                    var onLongClick = composerImpl.rememberedValue()
                    if (longClickChanged || onLongClick === empty) {
                        // Long click uses LibraryEntryAction with the focus-key state, so it does
                        // not depend on the action handler or the preview.
                        onLongClick = LibraryEntryAction(key, viewModel, entry, focusKeyState)
                        composerImpl.updateRememberedValue(onLongClick)
                    }
                    // The marked flag and the possibly null requester are passed positionally
                    // along with the three remembered callbacks.
                    CollectionCards.LibraryCard(
                        preview, onClick as Function0<*>, null, cardStyle, true, false, isMarked, requester, null, null,
                        null, onFocused as Function0<*>, onLongClick as Function0<*>, composer, 24576, 0, 3684
                    )
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                // This branch and the else branch run in a plain lazy list rather than a grid, so
                // the scope is a LazyItemScope.
                val gridScope = scope as androidx.compose.foundation.lazy.LazyItemScope
                val index = (indexArg as Number).toInt()
                val composer = composerArg as androidx.compose.runtime.Composer
                val changed = (changedArg as Number).toInt()
                val itemHandler = onAction as Function1<*, *>
                val secondHandler = extraState as Function2<*, *, *>
                val firstHandler = onSelect as Function2<*, *, *>
                val clickHandler = owner as Function1<*, *>
                val composerImpl = composer
                var dirty = if ((changed and 6) == 0) {
                    (if (composerImpl.changed(gridScope)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composerImpl.changed(index)) 32 else 16)
                }
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, (dirty and 0x93) != 146, dirty and 1)) {
                    val item = items[index] as SectionItem
                    composerImpl.startReplaceGroup(213959755)
                    // Section requesters are keyed by the item's own key and are only looked up,
                    // never created.
                    val requester = focusRequesters[item.key] as androidx.compose.ui.focus.FocusRequester?
                    val firstCallback = style as Function0<*>
                    val secondCallback = focusState as Function0<*>
                    val clickChanged = composerImpl.changed(clickHandler) or composerImpl.changed(item)
                    var onClick = composerImpl.rememberedValue()
                    val empty = androidx.compose.runtime.Composer.Empty
                    if (clickChanged || onClick === empty) {
                        // SectionItemAction is built twice, here with the owner handler and
                        // trailing argument 0 and below with onAction and 1. Both capture the
                        // item, so both rebuild when it changes.
                        onClick = SectionItemAction(clickHandler, item, 0)
                        composerImpl.updateRememberedValue(onClick)
                    }
                    val pairChanged = composerImpl.changed(item) or composerImpl.changed(firstHandler) or composerImpl.changed(secondHandler)
                    var onPairAction = composerImpl.rememberedValue()
                    if (pairChanged || onPairAction === empty) {
                        // The pair lambda captures both two-argument handlers together with the
                        // item and is replaced if any of the three changes.
                        onPairAction = ItemCallbackLambda(item, firstHandler, secondHandler, 3)
                        composerImpl.updateRememberedValue(onPairAction)
                    }
                    val itemChanged = composerImpl.changed(itemHandler) or composerImpl.changed(item)
                    var onItemAction = composerImpl.rememberedValue()
                    if (itemChanged || onItemAction === empty) {
                        onItemAction = SectionItemAction(itemHandler, item, 1)
                        composerImpl.updateRememberedValue(onItemAction)
                    }
                    // The two zero-argument callbacks from style and focusState go to the card
                    // unwrapped, so changing them needs no remember slot.
                    SectionCards.SectionCard(
                        item, requester, firstCallback, secondCallback, onClick as Function0<*>,
                        onPairAction as Function0<*>, onItemAction as Function0<*>, composer, 0
                    )
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val gridScope = scope as androidx.compose.foundation.lazy.LazyItemScope
                val index = (indexArg as Number).toInt()
                val composer = composerArg as androidx.compose.runtime.Composer
                val changed = (changedArg as Number).toInt()
                val collection = owner as Collection
                val composerImpl = composer
                var dirty = if ((changed and 6) == 0) {
                    (if (composerImpl.changed(gridScope)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composerImpl.changed(index)) 32 else 16)
                }
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, (dirty and 0x93) != 146, dirty and 1)) {
                    val folder = items[index] as CollectionFolder
                    composerImpl.startReplaceGroup(180143329)
                    val initialFocusRequester: androidx.compose.ui.focus.FocusRequester? = null
                    val requesterChanged = composerImpl.changed(initialFocusRequester)
                    // indexBits decides whether the composer must be asked about the index again.
                    // An index flag of 32 (changed) meets the second test directly. A flag of 16
                    // gives 16 xor 48 = 32, which is not above 32, so an unchanged index keeps the
                    // remembered state.
                    val indexBits = (dirty and 0x70) xor 0x30
                    val focusedChanged = requesterChanged or
                        ((indexBits > 32 && composerImpl.changed(index)) || (dirty and 0x30) == 32)
                    var rememberedFocused = composerImpl.rememberedValue()
                    val empty = androidx.compose.runtime.Composer.Empty
                    if (focusedChanged || rememberedFocused === empty) {
                        // The focused flag is a derived state over this index and the
                        // selected-index state, so the card is invalidated only when that derived
                        // result changes, not on every write to the selected index.
                        rememberedFocused = androidx.compose.runtime.derivedStateOf(IndexMatchLambda(index, onSelect as androidx.compose.runtime.MutableIntState))
                        composerImpl.updateRememberedValue(rememberedFocused)
                    }
                    val focused = rememberedFocused as androidx.compose.runtime.State<Any?>
                    val cardStyle = style as CardStyle
                    val collectionId = collection.id
                    val folderId = folder.id
                    val collectionChanged = composerImpl.changed(collectionId)
                    // The open handler is keyed on the collection and folder ids, not the objects,
                    // so a new folder instance with the same id keeps the earlier lambda and the
                    // folder it captured.
                    val openChanged = composerImpl.changed(folderId) or collectionChanged
                    var onOpen = composerImpl.rememberedValue()
                    if (openChanged || onOpen === empty) {
                        onOpen = ItemCallbackLambda(collection, folder, focusState as androidx.compose.runtime.MutableState<Any?>)
                        composerImpl.updateRememberedValue(onOpen)
                    }
                    val currentFolderId = folder.id
                    // The focus handler reuses the index test and adds the folder id; it also
                    // captures the collection and both mutable states but is rebuilt only on index
                    // or folder-id changes.
                    val focusChanged = ((indexBits > 32 && composerImpl.changed(index)) || (dirty and 0x30) == 32) or
                        composerImpl.changed(currentFolderId)
                    var onFocused = composerImpl.rememberedValue()
                    if (focusChanged || onFocused === empty) {
                        onFocused = FolderFocusLambda(
                            index, collection, folder, onSelect as androidx.compose.runtime.MutableIntState,
                            extraState as androidx.compose.runtime.MutableState<Any?>, onAction as androidx.compose.runtime.MutableState<Any?>
                        )
                        composerImpl.updateRememberedValue(onFocused)
                    }
                    // Reading the derived value here is what subscribes this item to it.
                    val isFocused = focused.value as Boolean
                    var modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier
                    if (isFocused && initialFocusRequester != null) {
                        modifier = modifier.focusRequester(initialFocusRequester)
                    }
                    // Folder requesters are keyed by folderKey of the collection and folder and,
                    // as in the content grid, are created and stored in the shared map on first
                    // use.
                    val key = CollectionCards.folderKey(collection, folder)
                    val requester = focusRequesters[key]
                    CollectionCards.FolderCard(
                        folder, collection, cardStyle, onOpen as Function0<*>, onFocused as Function0<*>, modifier,
                        (requester ?: androidx.compose.ui.focus.FocusRequester().also { (focusRequesters as MutableMap<Any?, Any?>)[key] = it }) as androidx.compose.ui.focus.FocusRequester,
                        composer, 0
                    )
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
