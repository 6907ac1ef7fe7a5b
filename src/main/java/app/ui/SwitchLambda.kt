/*
 * Implements one Function1 whose behaviour is chosen by the integer kind. Each call casts the
 * three captured values and the argument p1 to the types that branch expects. Many branches fill a
 * LazyListScope or LazyGridScope with items. Others react to focus, selection or pointer events by
 * writing Compose state or view model fields, clip a content drawing, or build a text context
 * menu. The object keeps no state of its own: anything it changes lives in the states, maps, view
 * models and refs passed in. Most branches return Unit, kind 2 returns null, and kinds 5, 9, 15
 * and 18 return a computed value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import actions.ActionRunner
import androidx.compose.ui.Alignment
import android.content.Context
import android.os.Build
import androidx.lifecycle.LifecycleOwner
import app.account.CollectionsEditorLambda
import app.account.IndexedItemCallback
import app.library.ui.ItemMapper
import app.account.ScreenLambda
import app.home.HomeUiState
import app.home.IntHolder
import app.library.ui.GridItemRenderer
import app.library.ui.IndexedInvoker
import app.library.ui.ItemMapper as LibraryItemMapper
import app.library.ui.ListIndexInvoker
import app.player.CollectionItem
import app.player.LambdaDispatcher
import app.profile.IndexedCallback
import app.search.QueryChanged
import app.search.SearchUiState
import app.search.SearchViewModel
import app.search.candidates
import app.search.digitToLetters
import app.ui.detail.RowItemsFactory
import app.ui.settings.CatalogCategory
import app.ui.settings.DebugSettingsUiState
import app.ui.settings.DebugViewModel
import app.ui.settings.DebugSettingsItem
import app.ui.settings.EventSink
import app.ui.settings.SectionTab
import app.ui.settings.SettingsEvent
import app.ui.settings.accountHeader
import app.ui.settings.featureTogglesHeader
import app.ui.settings.libraryHeader
import app.ui.settings.popupHeader
import app.ui.settings.progressHeader
import app.ui.settings.progressIndicator
import app.ui.settings.SettingsToggles
import androidx.compose.runtime.snapshots.SnapshotStateList as CallbackList
import app.catalog.CatalogId
import androidx.compose.ui.graphics.ClipOp
import com.lagradost.cloudstream3.Episode
import com.lagradost.cloudstream3.metaproviders.TraktProvider
import com.sysalin.tv.domain.model.AppIconOption
import com.sysalin.tv.domain.model.MetaPreview
import app.ui.theme.AppSpacing
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import focus.FocusLinks
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.geometry.Size
import androidx.compose.foundation.lazy.grid.LazyGridScope
import app.ui.appicon.AppIconPickerState
import io.ktor.client.plugins.cache.mergedHeadersLookup
import io.ktor.http.content.OutgoingContent
import io.ktor.network.sockets.a_2
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.lazy.LazyListState as CarouselController
import androidx.compose.foundation.lazy.LazyListItemInfo as CarouselItem
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuItem
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuKeys
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuTextClassificationItem as MenuPlatformEntry
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSeparator
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuData
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import menuitems.MenuIconContent
import menuitems.PlatformMenuItems
import observers.LifecycleEventBridge
import observers.ObserverDisposal
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope as SearchObserver
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.foundation.contextmenu.ContextMenuScope as PopupMenuBuilder
import app.recommendations.RecommendationsState
import app.plugins.CatalogToggle
import scrapers.EpisodeRenderer
import scrapers.FocusRenderer
import scrapers.ScraperItemRenderer
import app.scrapers.ScraperSettingsState
import scrapers.ScraperSingletons
import androidx.compose.foundation.text.selection.bridge.TextFieldSelectionBridge
import androidx.compose.runtime.MutableIntState as IndexState
import textfield.TextAction
import textfield.TextActionBlock
import androidx.compose.foundation.text.selection.TextFieldSelectionManager as TextSelectionManager
import textlayout.ContextMenuItem
import androidx.compose.ui.text.input.PasswordVisualTransformation
import app.util.castTo
import androidx.compose.foundation.text.contextmenu.builder.item

/**
 * The class holds only first, second, third and kind, so one class can stand for many different
 * callbacks. Each kind relies on the caller putting values of the right types in the right slots;
 * any mismatch shows up only as a ClassCastException when invoke runs.
 */
@Suppress("ElseCaseInsteadOfExhaustiveWhen", "UNCHECKED_CAST")
class SwitchLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * Takes the Function1 as its second parameter but stores it in third, and stores the value
     * given as the third parameter in second. The Function1 type only constrains the argument; the
     * stored field is still Any?.
     */
    constructor(first: Any?, third: Function1<*, *>, second: Any?, kind: Int) : this(first, second, third, kind)

    /**
     * Each kind is read as a plain integer. Any value without its own branch, including negatives
     * and anything above 26, falls through to the else branch, which builds the text field context
     * menu.
     */
    override operator fun invoke(p1: Any?): Any? =
        when (kind) {
            // Adds one lazy list item per element of first, so an empty list adds nothing. Key,
            // content type and content are all built from the same items list, so the index
            // Compose passes in means the same element in all three.
            0 -> {
                val items = first as List<*>
                val selectedItems = second as List<*>
                val onItemClick = third as Function1<Any?, Unit>
                val scope = p1 as androidx.compose.foundation.lazy.LazyListScope
                val block = CollectionsEditorLambda(1)
                val size = items.size
                val key = IndexedItemCallback(block, items, 1)
                val contentType = app.ui.detail.RowItemsFactory(items, 1)
                val itemContentLambda = SuspendTask(items, selectedItems, onItemClick, 0)
                // The item content also gets selectedItems and onItemClick through SuspendTask
                // with mode 0. Kind 17 reuses the same class with mode 1.
                scope.items(size, key as (Int) -> Any, contentType, androidx.compose.runtime.internal.composableLambdaInstance(2039820996, true, itemContentLambda).castTo())
                Unit
            }
            // Adds one lazy item per entry of app.ui.categories, in the map's iteration order.
            // Because map keys are unique, the derived section keys are unique too, as LazyList
            // requires.
            1 -> {
                val twoWayString = first as String
                val onSelect = third as Function1<Any?, Unit>
                val focusRequester = second as androidx.compose.ui.focus.FocusRequester
                val scope = p1 as androidx.compose.foundation.lazy.LazyListScope
                val categories = app.ui.categories
                // The first key is computed once and handed to every section, so each section can
                // compare its own key against it. An empty categories map makes first() throw
                // before any item is added.
                val firstKey = categories.keys.first() as String

                for (entry in categories.entries) {
                    val key = entry.key as String
                    val items = entry.value as List<*>
                    // For example, category key "movies" gives the section key "category_movies".
                    val sectionKey = "category_$key"
                    val content = ScreenContentLambda3(focusRequester, key, twoWayString, firstKey, items, onSelect)
                    scope.item(sectionKey, null, androidx.compose.runtime.internal.composableLambdaInstance(1320513667, true, content).castTo())
                }
                Unit
            }
            // Picks one visible carousel item and moves focus to it. p1 is a direction, where a
            // negative value means moving backwards. The FocusRequesters come from map, keyed by
            // item key.
            2 -> {
                val lazyListState = first as CarouselController
                val map = second as Map<*, *>
                val scope = third as CoroutineScope
                val direction = p1 as Int
                val layoutInfo = lazyListState.layoutInfo
                val list = layoutInfo.visibleItemsInfo
                // With no items, lastIndex is -1, so atEnd stays false and the target falls back
                // to the visible items.
                val lastIndex = layoutInfo.totalItemsCount - 1
                val viewportEnd = layoutInfo.viewportEndOffset
                // The end is reached when the last item is visible and fully inside the viewport.
                val atEnd = lastIndex >= 0 && (list.lastOrNull { (it as CarouselItem).index == lastIndex }
                    ?.let { (it as CarouselItem).offset + it.size <= viewportEnd } ?: false)
                // When moving backwards, the first visible item is kept only if more than half of
                // it is on screen. With size 200, offset -80 is greater than -100 and the item is
                // kept; offset -120 is not. For an odd size such as 201, integer division gives
                // -100.
                val leadingItem = if (direction < 0) {
                    (list.firstOrNull() as CarouselItem?)?.takeIf { it.offset > -it.size / 2 }
                } else {
                    null
                }
                // Order of choice: the last item when at the end; otherwise the leading item; then
                // the first item starting at or after the viewport start (offset >= 0); then the
                // first visible item. With no visible items the target is null and nothing is
                // launched.
                val targetItem = if (atEnd) {
                    list.lastOrNull { (it as CarouselItem).index == lastIndex }
                } else {
                    leadingItem ?: list.firstOrNull { (it as CarouselItem).offset >= 0 } ?: list.firstOrNull()
                }
                // A key that is not in the map is retried without its last '_' part. If the target's key
                // resolves to nothing, the first visible item whose key resolves is used instead.
                // When no key resolves, no focus request is launched.
                val focusRequester = targetItem?.let {
                    // A non-String key is treated like an unresolved key and goes straight to the
                    // fallback. substringBeforeLast returns the whole string when there is no '_',
                    // so "row" is looked up twice, while "row_3" is retried as "row".
                    val key = (it as CarouselItem).key as? String
                    when {
                        key == null -> null
                        map.containsKey(key) -> map[key] as androidx.compose.ui.focus.FocusRequester?
                        else -> map[key.substringBeforeLast('_')] as androidx.compose.ui.focus.FocusRequester?
                    } ?: list.firstNotNullOfOrNull { other ->
                        ((other as CarouselItem).key as? String)?.let { otherKey ->
                            if (map.containsKey(otherKey)) map[otherKey] as androidx.compose.ui.focus.FocusRequester?
                            else map[otherKey.substringBeforeLast('_')] as androidx.compose.ui.focus.FocusRequester?
                        }
                    }
                }
                if (focusRequester != null) {
                    // The request runs in a coroutine launched on scope, so focus moves only after
                    // this call has returned.
                    scope.launch(block = FocusLaunchBlock(0, focusRequester, null) as suspend CoroutineScope.() -> Unit)
                }
                // Returns null whether or not a focus request was launched.
                null
            }
            // Stores str as the current value of the state and records p1 under str in mutableMap.
            // A second call with the same string replaces the earlier number.
            3 -> {
                val mutableState = first as androidx.compose.runtime.MutableState<Any?>
                val str = second as String
                val mutableMap = third as MutableMap<String, Any?>
                val intValue = p1 as Int
                mutableState.value = str
                mutableMap.put(str, intValue)
                Unit
            }
            // Handles a focus event. The Boolean state follows isFocused on every event, including
            // losing focus. The callbacks run only while focused, first then second, and a null
            // callback is skipped.
            4 -> {
                val callback = first as Function0<Unit>?
                val callback2 = second as Function0<Unit>?
                val state = third as androidx.compose.runtime.MutableState<Boolean>
                val focusState = p1 as FocusState
                state.value = focusState.isFocused
                if (focusState.isFocused) {
                    callback?.invoke()
                    callback2?.invoke()
                }
                Unit
            }
            // The captures and the argument are only cast and passed on, and the result is
            // returned unchanged.
            5 -> TraktProvider.b(first as TraktProvider.TraktEpisode, second as TraktProvider, third as Ref.ObjectRef<*>, p1 as Episode)
            // Draws the content with a rectangle removed around the horizontally aligned item.
            // sizeProvider gives the item's size, padding gives the insets, and the aligner places
            // the item inside the padded width.
            6 -> {
                val sizeProvider = first as () -> Size
                val padding = second as PaddingValues
                val aligner = third as Alignment.Horizontal
                val drawingScope = p1 as ContentDrawScope

                // Size packs the width float bits in the high 32 bits and the height in the low
                // 32, so a right shift by 32 gives the width. Height is read the same way from the
                // low half below.
                val packedSize = (sizeProvider.invoke() as Size).packedValue
                val width = java.lang.Float.intBitsToFloat((packedSize shr 32).toInt())
                // Zero, negative or NaN widths fail this test, because NaN comparisons are false,
                // and the content is drawn unclipped.
                if (width > 0.0f) {
                    // Clips the drawing horizontally to the aligned bounds widened by a margin.
                    val margin = with(drawingScope) { AppSpacing.small.toPx() }
                    val drawContext = drawingScope.drawContext
                    val startInset = with(drawingScope) { padding.calculateStartPadding(drawingScope.layoutDirection).toPx() }
                    val endInset = with(drawingScope) { padding.calculateEndPadding(drawingScope.layoutDirection).toPx() }
                    // align gets the item width and the draw width minus both insets, and returns
                    // the item's start inside that space; adding startInset moves it into full
                    // draw coordinates. Example: draw width 1000, insets 40 and 40, width 300,
                    // centered: space is 920, align gives 310, offset is 350.
                    val offset = aligner.align(
                        width.roundToInt(),
                        (java.lang.Float.intBitsToFloat((drawContext.size.packedValue shr 32).toInt()) - startInset - endInset).roundToInt(),
                        drawingScope.layoutDirection
                    ) + startInset
                    val f = 2f
                    val halfWidth = width / f
                    // center minus halfWidth is just offset, so the rectangle runs from offset -
                    // margin to offset + width + margin, clamped to the draw area. With offset
                    // 350, width 300 and margin 8 this gives left 342 and right 658.
                    val center = offset + halfWidth
                    val left = (center - halfWidth - margin).coerceAtLeast(0.0f)
                    val right = (center + halfWidth + margin).coerceAtMost(java.lang.Float.intBitsToFloat((drawContext.size.packedValue shr 32).toInt()))
                    val height = java.lang.Float.intBitsToFloat((packedSize and 0xffffffffL).toInt())
                    // The rectangle is centered on y = 0 of the draw area, so only its lower half,
                    // height/2 tall, overlaps the content.
                    val top = -height / f
                    val bottom = height / f

                    val transform = drawContext.transform
                    // The draw size is read before save(), so restoring puts it back and also undoes
                    // the clip.
                    val saveCount = drawContext.size
                    drawContext.canvas.save()

                    try {
                        // ClipOp.Difference removes the rectangle from the drawable area, so
                        // content is drawn only outside it.
                        transform.clipRect(left, top, right, bottom, ClipOp.Difference)
                        drawingScope.drawContent()
                    } finally {
                        // Restoring in finally removes the clip even when drawContent throws, so
                        // later drawing is not clipped.
                        drawContext.canvas.restore()
                        drawContext.size = saveCount
                    }
                } else {
                    drawingScope.drawContent()
                }
                Unit
            }
            // Records the newly focused preview, then points focusedIndex at the entry in
            // state.items with the same id. The match is by id, not by instance.
            7 -> {
                val state = first as HomeUiState
                val focusedIndex = second as IndexState
                val mutableState = third as androidx.compose.runtime.MutableState<MetaPreview?>
                val metaPreview = p1 as MetaPreview
                mutableState.value = metaPreview
                // If no entry matches, indexOfFirst returns -1 and focusedIndex keeps its previous
                // value.
                val indexOfFirst = state.items.indexOfFirst { (it as MetaPreview).id == metaPreview.id }
                if (indexOfFirst >= 0) {
                    focusedIndex.intValue = indexOfFirst
                }
                Unit
            }
            // Writes the string to IntHolder.key and to the first state, in that order. It then
            // calls the function held in the third state.
            8 -> {
                val intHolder = first as IntHolder
                val mutableState1 = second as androidx.compose.runtime.MutableState<String?>
                val readOnlyState: androidx.compose.runtime.State<*> = third as androidx.compose.runtime.MutableState<*>
                val str = p1 as String
                intHolder.key = str
                // The callback is read from the state's value at call time, so a lambda swapped in
                // by recomposition is the one that runs.
                mutableState1.value = str
                (readOnlyState.value as Function1<String?, Unit>).invoke(str)
                Unit
            }
            // p1 is not used. The observer is added to the owner's lifecycle as soon as this
            // branch runs, and the returned ObserverDisposal holds the owner, that observer and
            // the shared ObjectRef.
            9 -> {
                val owner = first as LifecycleOwner
                val searchObserver = second as SearchObserver
                val lambda = third as Function1<Any?, Unit>
                // The same ObjectRef, starting with a null element, is shared by
                // LifecycleEventBridge and ObserverDisposal, so a value one of them stores is
                // visible to the other.
                val objectRef = Ref.ObjectRef<Any?>()

                val observer = LifecycleEventBridge(searchObserver, objectRef, lambda, 0)
                owner.lifecycle.addObserver(observer)

                ObserverDisposal(owner, observer, objectRef, 0)
            }
            // Adds one lazy list item per filter of the catalog. Each item gets the shared string
            // and lambda through GridItemRenderer.
            10 -> {
                val catalogId = first as CatalogId
                val str = second as String
                val lambda = third as Function1<Any?, Unit>
                val scope = p1 as androidx.compose.foundation.lazy.LazyListScope
                // Copying filters() into a new ArrayList fixes the count and indices that the key,
                // content type and content lambdas all read.
                ArrayList(catalogId.filters()).let { list ->
                    scope.items(list.size, IndexedInvoker(LibraryItemMapper(9), list, 1) as (Int) -> Any, ListIndexInvoker(list, 0) as (Int) -> Any?, androidx.compose.runtime.internal.composableLambdaInstance(802480018, true, GridItemRenderer(list, str, catalogId, lambda, 0)).castTo())
                }
                Unit
            }
            // Fills a grid with a header item followed by one item per recommendation.
            11 -> {
                val mutableState = first as androidx.compose.runtime.MutableState<RecommendationsState>
                val focusRequester = second as androidx.compose.ui.focus.FocusRequester
                val onClick = third as Function3<Any?, Any?, Any?, Unit>
                val scope = p1 as LazyGridScope

                // The header has no key or content type; its span comes from
                // LibraryItemMapper(12), and its content reads mutableState through
                // SectionRenderer.
                scope.item(null, LibraryItemMapper(12) as androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope.() -> androidx.compose.foundation.lazy.grid.GridItemSpan, null, androidx.compose.runtime.internal.composableLambdaInstance(-56706620, true, SectionRenderer(mutableState, 5)).castTo<@androidx.compose.runtime.Composable androidx.compose.foundation.lazy.grid.LazyGridItemScope.() -> Unit>())
                // The items list is read from the state once, when this scope is built; each item
                // gets the focus requester, the three-argument click handler and the state.
                mutableState.value.items.let { list ->
                    scope.items(list.size, IndexedInvoker(LibraryItemMapper(13), list, 4) as (Int) -> Any, null, RowItemsFactory(list, 9), androidx.compose.runtime.internal.composableLambdaInstance(-1117249557, true, GridItemRenderer(list, focusRequester, onClick, mutableState, 1)).castTo<@androidx.compose.runtime.Composable androidx.compose.foundation.lazy.grid.LazyGridItemScope.(Int) -> Unit>())
                }
                Unit
            }
            // Wires focus links: the optional target is set only when an onClick exists, and the
            // main target is always set.
            12 -> {
                val onClick = first as Function0<Unit>?
                val optionalTarget = second as androidx.compose.ui.focus.FocusRequester
                val target = third as androidx.compose.ui.focus.FocusRequester
                val focusLinks = p1 as FocusLinks
                if (onClick != null) focusLinks.setOptionalTarget(optionalTarget)
                focusLinks.setTarget(target)
                Unit
            }
            // Passes the Boolean on only when both collection items have the same id; otherwise
            // the function is not called.
            13 -> {
                val item = first as CollectionItem
                val otherItem = second as CollectionItem
                val function1 = third as Function1<Any?, Unit>
                val booleanValue = p1 as Boolean
                if (item.id == otherItem.id) {
                    function1(booleanValue)
                }
                Unit
            }
            // Builds the scraper settings list in a fixed order: the enabled item, or two items
            // when disabled; two EpisodeRenderer rows; a FocusRenderer row; an empty placeholder
            // when there are no primary items; the primary items; and, only if any exist, a second
            // header and the secondary items.
            14 -> {
                val catalogToggle = first as CatalogToggle
                val scraperSettingsState = second as ScraperSettingsState
                val list = scraperSettingsState.primaryItems
                val mutableState = third as androidx.compose.runtime.MutableState<Any?>
                val scope = p1 as androidx.compose.foundation.lazy.LazyListScope
                // Items added with a null key get Compose's positional default key, so their
                // identity follows their position in this order.
                if (catalogToggle.isEnabled()) scope.item(null, null, ScraperSingletons.enabledItem)
                if (!catalogToggle.isEnabled()) {
                    scope.item(null, null, androidx.compose.runtime.internal.composableLambdaInstance(-1790742167, true, ComposeRenderer(catalogToggle, scraperSettingsState, mutableState, 6)).castTo())
                    scope.item(null, null, androidx.compose.runtime.internal.composableLambdaInstance(2083710290, true, ScreenLambda(catalogToggle, 10)).castTo())
                }
                scope.item(null, null, androidx.compose.runtime.internal.composableLambdaInstance(1807554683, true, EpisodeRenderer(scraperSettingsState, catalogToggle, 0)).castTo())
                scope.item(null, null, androidx.compose.runtime.internal.composableLambdaInstance(-1399561756, true, EpisodeRenderer(scraperSettingsState, catalogToggle, 1)).castTo())
                scope.item(null, null, androidx.compose.runtime.internal.composableLambdaInstance(1560031811, true, FocusRenderer(scraperSettingsState, 0)).castTo())
                val list2 = scraperSettingsState.secondaryItems
                // The placeholder goes before the primary items call; with an empty list that call
                // adds zero items, so the placeholder is the only thing shown in that spot.
                if (list.isEmpty()) {
                    scope.item(null, null, ScraperSingletons.emptyItem)
                }
                list.let { list3 ->
                    scope.items(list3.size, IndexedInvoker(LambdaDispatcher(23), list3, 14) as (Int) -> Any, RowItemsFactory(list3, 22), androidx.compose.runtime.internal.composableLambdaInstance(802480018, true, ScraperItemRenderer(list3, scraperSettingsState, catalogToggle)).castTo())
                }
                // The secondary header and items use their own key and content type helpers,
                // indices 24/15/23, so they are set apart from the primary rows.
                if (list2.isNotEmpty()) {
                    scope.item(null, null, androidx.compose.runtime.internal.composableLambdaInstance(-166522329, true, FocusRenderer(scraperSettingsState, 1)).castTo())
                    list2.let { list4 ->
                        scope.items(list4.size, IndexedInvoker(LambdaDispatcher(24), list4, 15) as (Int) -> Any, RowItemsFactory(list4, 23), androidx.compose.runtime.internal.composableLambdaInstance(802480018, true, ScraperItemRenderer(list4, catalogToggle, scraperSettingsState)).castTo())
                    }
                }
                Unit
            }
            // Builds a header lookup from the outgoing content and the two lookup functions and
            // applies it to the header name in p1. Note that third is passed before second.
            15 -> mergedHeadersLookup(first as OutgoingContent, third as (String) -> String?, second as (String) -> List<String>?).invoke(p1 as String)
            // The index is stored in the state before the lookup, so it is recorded even when
            // nothing opens.
            16 -> {
                val mutableState = first as androidx.compose.runtime.MutableState<Any?>
                val readOnlyState: androidx.compose.runtime.State<*> = second as androidx.compose.runtime.MutableState<*>
                val searchViewModel = third as SearchViewModel
                val intValue = p1 as Int
                mutableState.value = intValue
                // getOrNull makes an out-of-range or negative index give null, and then no details
                // screen is opened.
                val metaPreview = (readOnlyState.value as SearchUiState).discoverResults.getOrNull(intValue) as MetaPreview?
                if (metaPreview != null) {
                    searchViewModel.openDetails(metaPreview.id, metaPreview.rawType)
                }
                Unit
            }
            // Same pattern as kind 0: one lazy item per list element, with the focus requester and
            // click function handed to each item's content.
            17 -> {
                val list = first as List<Any?>
                val focusRequester = second as androidx.compose.ui.focus.FocusRequester
                val function1 = third as Function1<Any?, Unit>
                val scope = p1 as androidx.compose.foundation.lazy.LazyListScope
                scope.items(list.size, IndexedInvoker(IndexedCallback(14), list, 16) as (Int) -> Any, RowItemsFactory(list, 26), androidx.compose.runtime.internal.composableLambdaInstance(2039820996, true, SuspendTask(list, focusRequester, function1, 1)).castTo())
                Unit
            }
            18 -> {
                val callbackList = first as CallbackList<String>
                val callbackList2 = second as CallbackList<String>
                val mutableState = third as androidx.compose.runtime.MutableState<String?>
                // Returns a display string for index p1. The first list wins when it has a
                // non-null entry there; otherwise the first match from candidates is used.
                val intValue = p1 as Int
                // Falls back to mapping each character of the label through the T9 letter map.
                callbackList.getOrNull(intValue) as String?
                    ?: candidates(callbackList2, mutableState, intValue).firstOrNull()
                    ?: (callbackList2[intValue] as String).map { e ->
                        digitToLetters[e]?.first() ?: e
                    }.joinToString("")
            }
            // Saves the search screen position: the focused row key, the item index for it, and
            // every row's scroll position.
            19 -> {
                val searchViewModel = first as SearchViewModel
                val map = second as Map<String, Int?>
                val map2 = third as Map<String, Any?>
                val str = p1 as String
                searchViewModel.focusedRowKey = str
                // A row missing from map, or mapped to null, gives index 0.
                searchViewModel.focusedItemIndex = map[str] ?: 0
                // The old positions are cleared first, so rows missing from map2 keep no stale
                // entry. Each row stores its first visible index and pixel offset as a pair.
                searchViewModel.rowScrollPositions.clear()
                searchViewModel.rowScrollPositions.putAll(map2.entries.associate {
                    val rowState = it.value as CarouselController
                    it.key to (rowState.firstVisibleItemIndex to rowState.firstVisibleItemScrollOffset)
                })
                // The flag is raised last, so by the time it is seen as true the saved key, index
                // and positions are already in place.
                searchViewModel.restorePending = true
                Unit
            }
            // Submits a search for the trimmed query. For example, "  cat " is sent as "cat".
            20 -> {
                val searchViewModel = first as SearchViewModel
                val function1 = third as Function1<String?, Unit>
                val focusRequester = second as androidx.compose.ui.focus.FocusRequester
                val query = p1 as String
                val str = query.trim()
                // An empty or whitespace-only query does nothing at all.
                if (str.length > 0) {
                    // Any exception from requestFocus is caught, so the query event and the
                    // callback still run even when the focus request fails.
                    kotlin.runCatching {
                        androidx.compose.ui.focus.FocusRequester.Default
                        focusRequester.requestFocus()
                    }
                    searchViewModel.onEvent(QueryChanged(str))
                    function1(str)
                }
                Unit
            }
            // Builds the debug settings list in a fixed order, each item with its own string key.
            // Keys must stay unique if items are added.
            21 -> {
                val mutableState = first as androidx.compose.runtime.MutableState<Any?>
                val debugCallbacks = second as DebugViewModel
                val readOnlyState = third as androidx.compose.runtime.State<DebugSettingsUiState>
                val scope = p1 as androidx.compose.foundation.lazy.LazyListScope
                // Header and indicator rows are shared composable values; rows that read state are
                // built per call from DebugSettingsItem with an index that selects the row.
                scope.item("debug_popup_header", null, popupHeader)
                scope.item("debug_playback_error", null, androidx.compose.runtime.internal.composableLambdaInstance(1487935653, true, SectionRenderer(mutableState, 14)).castTo())
                scope.item("debug_progress_header", null, progressHeader)
                scope.item("debug_progress_indicator", null, progressIndicator)
                scope.item("debug_feature_toggles_header", null, featureTogglesHeader)
                scope.item("debug_toggle_account_tab", null, androidx.compose.runtime.internal.composableLambdaInstance(1920016297, true, DebugSettingsItem(debugCallbacks, readOnlyState, 3)).castTo())
                scope.item("debug_toggle_sync_code", null, androidx.compose.runtime.internal.composableLambdaInstance(-119447190, true, DebugSettingsItem(debugCallbacks, readOnlyState, 4)).castTo())
                scope.item("debug_member_tier", null, androidx.compose.runtime.internal.composableLambdaInstance(2136056619, true, DebugSettingsItem(debugCallbacks, readOnlyState, 5)).castTo())
                scope.item("debug_toggle_compose_highlighter", null, androidx.compose.runtime.internal.composableLambdaInstance(96593132, true, DebugSettingsItem(debugCallbacks, readOnlyState, 6)).castTo())
                scope.item("debug_toggle_buffer_logs", null, androidx.compose.runtime.internal.composableLambdaInstance(-1942870355, true, DebugSettingsItem(debugCallbacks, readOnlyState, 0)).castTo())
                scope.item("debug_library_header", null, libraryHeader)
                scope.item("debug_generate_library", null, androidx.compose.runtime.internal.composableLambdaInstance(312820520, true, DebugSettingsItem(debugCallbacks, readOnlyState, 1)).castTo())
                scope.item("debug_account_header", null, accountHeader)
                scope.item("debug_sign_in_card", null, androidx.compose.runtime.internal.composableLambdaInstance(528860842, true, DebugSettingsItem(debugCallbacks, readOnlyState, 2)).castTo())
                Unit
            }
            // Switches the settings category when p1 differs from the current one; picking the
            // current category is a no-op.
            22 -> {
                val mutableState = first as androidx.compose.runtime.MutableState<CatalogCategory>
                val mutableState2 = second as androidx.compose.runtime.MutableState<SectionTab>
                val mutableState3 = third as androidx.compose.runtime.MutableState<Boolean>
                val catalogCategory = p1 as CatalogCategory
                if (mutableState.value != catalogCategory) {
                    // Only the INTEGRATION category also resets the section tab to Hub. The flag
                    // is cleared before the category state is written.
                    if (catalogCategory == CatalogCategory.INTEGRATION) mutableState2.value = SectionTab.Hub
                    SettingsToggles.setFlag(mutableState3, false)
                    mutableState.value = catalogCategory
                }
                Unit
            }
            // Handles a tap on an app icon option.
            23 -> {
                val eventSink = first as EventSink
                val readOnlyState: androidx.compose.runtime.State<*> = second as androidx.compose.runtime.MutableState<*>
                val mutableState = third as androidx.compose.runtime.MutableState<AppIconOption?>
                val appIconOption = p1 as AppIconOption
                // Select is sent on every tap, even when the option is already the current
                // selection.
                eventSink.send(SettingsEvent.Select)
                // The pending option is set only when p1 is a different instance, checked with
                // !==, from the picker's current selection.
                if (appIconOption !== (readOnlyState.value as AppIconPickerState).selected) {
                    mutableState.value = appIconOption
                }
                Unit
            }
            // Adds one popup entry per context menu component, in order, by index. Components of
            // any other type are skipped.
            24 -> {
                val menuSpec = first as TextContextMenuData
                val context = second as Context
                val handler = third as TextContextMenuSession
                val popupBuilder = p1 as PopupMenuBuilder
                // Turns the context menu entries into popup menu items.
                val entries = menuSpec.components
                val size = entries.size
                for (index in 0 until size) {
                    val entry = entries[index]
                    if (entry is TextContextMenuItem) {
                        val label = MenuLabel(entry, 18)
                        // A leadingIcon of 0 means no icon; otherwise the icon is a composable
                        // drawn by MenuIconContent.
                        val icon = if (entry.leadingIcon == 0) {
                            null
                        } else {
                            androidx.compose.runtime.internal.composableLambdaInstance(-1930700965, true, MenuIconContent(entry, 0))
                        }
                        popupBuilder.item(label = label.castTo(), leadingIcon = icon?.castTo(), onClick = ActionRunner(entry, handler, 24))
                    } else if (entry is MenuPlatformEntry) {
                        // Platform entries are added only on API 28 and higher; below that they
                        // are dropped.
                        if (Build.VERSION.SDK_INT >= 28) {
                            PlatformMenuItems.addPlatformItems(popupBuilder, context, entry)
                        }
                    } else if (entry is TextContextMenuSeparator) {
                        popupBuilder.separator()
                    }
                }
                Unit
            }
            // Tracks package names: while the flag is false, each non-null previous name is added
            // to excludedTexts.
            25 -> {
                val previousPackageName = first as String?
                val currentPackageName = second as String?
                val mutableState = third as androidx.compose.runtime.MutableState<Boolean>

                // Once the flag is true, later calls do nothing, and a null previous name also
                // does nothing.
                if (!mutableState.value && previousPackageName != null) {
                    val set = excludedTexts
                    set.add(previousPackageName)
                    // The flag turns true only when the current name is non-null and differs from
                    // the previous one.
                    if (currentPackageName != null && currentPackageName != previousPackageName) {
                        mutableState.value = true
                    }
                }
                Unit
            }
            // Handles a pointer change on a text field by moving the selection to the pointer
            // position.
            26 -> {
                val selectionController = first as Any
                val handler = second as Any
                val consumed = third as Ref.BooleanRef
                val change = p1 as PointerInputChange
                val position = change.position
                val manager = TextFieldSelectionBridge.manager(selectionController)

                // The selection is updated only when the manager is enabled, the text is non-empty
                // and a layout result exists.
                val handled = if (TextFieldSelectionBridge.isEnabled(manager) && TextFieldSelectionBridge.currentValue(manager).annotatedString.text.length != 0 && TextFieldSelectionBridge.layoutResult(manager) != null) {
                    TextFieldSelectionBridge.updateSelection(selectionController, TextFieldSelectionBridge.currentValue(manager), position.x, position.y, false, handler)
                    true
                } else {
                    false
                }

                // On success the change is consumed and the shared BooleanRef is set, so the
                // caller can see the event was used; otherwise the change is left for other
                // handlers.
                if (handled) {
                    change.consume()
                    consumed.element = true
                }
                Unit
            }
            else -> {
                // Entries are added in the order cut, copy, paste, select all, autofill, between
                // two separators. Each action object is built even when its entry is hidden.
                val manager = first as TextSelectionManager
                val scope = second as CoroutineScope
                val context = third as Context
                val builder = p1 as TextContextMenuBuilderScope
                // Fills the text field context menu with cut, copy, paste, select all and autofill.
                builder.separator()

                val autofill = ContextMenuItem.Autofill
                // Cut needs a non-empty selection, an editable field, a visual transformation
                // other than PasswordVisualTransformation, and a clipboard.
                val canCut = !TextFieldSelectionBridge.currentValue(manager).selection.collapsed && manager.editable &&
                    manager.visualTransformation !is PasswordVisualTransformation && manager.clipboard != null
                // Labels come from android.R.string and icons from android.R.attr theme
                // attributes, so both follow the system's locale and theme.
                val cutBlock = TextActionBlock(manager, null, 1)
                val cutRunner = ActionRunner(scope, cutBlock)
                val resources = context.resources
                val cutAction = a_2(cutRunner, null, 24)
                if (canCut) {
                    val label = resources.getString(android.R.string.cut)
                    builder.item(TextContextMenuKeys.CutKey, label, android.R.attr.actionModeCutDrawable, cutAction as (TextContextMenuSession) -> Unit)
                }

                val autofill2 = ContextMenuItem.Autofill
                // Copy needs the same things as cut except an editable field, so read-only fields
                // can still offer copy.
                val canCopy = !TextFieldSelectionBridge.currentValue(manager).selection.collapsed &&
                    manager.visualTransformation !is PasswordVisualTransformation && manager.clipboard != null
                val copyBlock = TextActionBlock(manager, null, 2)
                val copyRunner = ActionRunner(scope, copyBlock)
                val resources2 = context.resources
                val copyAction = a_2(copyRunner, null, 24)
                if (canCopy) {
                    val label = resources2.getString(android.R.string.copy)
                    builder.item(TextContextMenuKeys.CopyKey, label, android.R.attr.actionModeCopyDrawable, copyAction as (TextContextMenuSession) -> Unit)
                }

                val autofill3 = ContextMenuItem.Autofill
                // Paste needs an editable field, isPasteAllowed() and a clipboard; the selection
                // does not matter.
                val canPaste = manager.editable && manager.isPasteAllowed() && manager.clipboard != null
                val pasteBlock = TextActionBlock(manager, null, 3)
                val pasteRunner = ActionRunner(scope, pasteBlock)
                val resources3 = context.resources
                val pasteAction = a_2(pasteRunner, null, 24)
                if (canPaste) {
                    val label = resources3.getString(android.R.string.paste)
                    builder.item(TextContextMenuKeys.PasteKey, label, android.R.attr.actionModePasteDrawable, pasteAction as (TextContextMenuSession) -> Unit)
                }

                val autofill4 = ContextMenuItem.Autofill
                // Select all is hidden when the whole text is already selected. Empty text with a
                // collapsed selection gives 0 == 0, so it is hidden then too.
                val canSelectAll = TextFieldSelectionBridge.currentValue(manager).selection.length != TextFieldSelectionBridge.currentValue(manager).annotatedString.text.length
                val selectAllFirst = TextAction(manager, 0)
                val selectAllSecond = TextAction(manager, 1)
                val resources4 = context.resources
                val selectAllAction = a_2(selectAllSecond, selectAllFirst, 24)
                if (canSelectAll) {
                    val label = resources4.getString(android.R.string.selectAll)
                    builder.item(TextContextMenuKeys.SelectAllKey, label, android.R.attr.actionModeSelectAllDrawable, selectAllAction as (TextContextMenuSession) -> Unit)
                }

                // Autofill is offered only on API 26 and higher, and only for an editable field
                // with a collapsed selection.
                if (Build.VERSION.SDK_INT >= 26) {
                    val autofillItem = ContextMenuItem.Autofill
                    val canAutofill = manager.editable && TextFieldSelectionBridge.currentValue(manager).selection.collapsed
                    val autofillBlock = TextAction(manager, 2)
                    val resources5 = context.resources
                    val autofillAction = a_2(autofillBlock, null, 24)
                    if (canAutofill) {
                        val key = autofillItem.key
                        val label = resources5.getString(autofillItem.labelRes)
                        val iconAttr = autofillItem.iconAttr
                        builder.item(key, label, iconAttr, autofillAction as (TextContextMenuSession) -> Unit)
                    }
                }
                builder.separator()
                Unit
            }
        }
}
