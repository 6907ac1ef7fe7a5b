/*
 * Supplies the composable content of lazy list items for several screens: channel rows, collection
 * source cards, folder rows, video buttons, numbered chips, picker option rows, and the folder
 * editor's Done button. The constructor that is used fixes an integer kind, and the seven fields
 * hold a different role for each kind, so each branch casts them to what its constructor stored.
 * Every indexed branch takes the same path: it folds the scope and index change bits into one
 * mask, skips the item when nothing changed, and otherwise reads items[index] inside a replace
 * group. It then remembers its click and focus callbacks against their inputs and calls one row
 * component. The kinds for sources and folders keep their focus requesters in a map held in extra,
 * which rows fill on first use.
 */
package app.account

import app.livetv.ChannelRows
import app.ui.AvailableCatalog
import app.ui.CatalogInfo
import app.ui.CollectionsEditorComponents
import app.ui.CollectionsEditorState
import app.ui.CollectionsEditorViewModel
import app.ui.FolderActionLambda
import app.ui.IndexTextContent
import app.ui.IndexedEditorAction
import app.ui.SourceCardContent
import app.ui.VideoTextContent
import app.ui.detail.FocusPropertiesLambda
import app.ui.detail.IndexFocusLambda
import app.ui.detail.VideoActionLambda
import app.ui.picker.PickerComponents
import app.ui.picker.PickerOption
import app.ui.picker.PickerOptionLambda
import app.ui.res.StringResourceGroups
import app.ui.theme.AppColors
import app.ui.theme.AppRadius
import app.ui.theme.AppSpacing
import app.ui.theme.FocusBorder
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalFocusBorder
import androidx.compose.ui.focus.FocusRequester
import com.sysalin.tv.domain.model.AddonCatalogCollectionSource
import com.sysalin.tv.domain.model.Channel
import com.sysalin.tv.domain.model.ChannelLineup
import com.sysalin.tv.domain.model.CollectionFolder
import com.sysalin.tv.domain.model.CollectionSource
import com.sysalin.tv.domain.model.TmdbCollectionSource
import com.sysalin.tv.domain.model.TraktCollectionSource
import com.sysalin.tv.domain.model.Video
import com.sysalin.tv.domain.model.catalogTypesMatch
import com.sysalin.tv.domain.model.collectionCatalogKey
import com.richflix.tv.R
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import java.util.Locale
import kotlin.jvm.functions.Function4
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materialize
import androidx.compose.ui.focus.focusRequester
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.onFocusChanged

/**
 * Lazy list item content for several screens (channels, collection sources, folders,
 * videos, numbered chips and picker options), selected by [kind]. Its arity is the kind's: the folder editor's
 * closing item (kind 6) is an item's content, the others an indexed item's, as a composable lambda checks.
 */
class CollectionEditorLambda private constructor(
    @JvmField val kind: Int,
    @JvmField val items: List<*>,
    @JvmField val extra: Any?,
    @JvmField val state: Any?,
    @JvmField val modifier: Any?,
    @JvmField val value: Any?,
    @JvmField val holder: Any?,
) : kotlin.jvm.internal.Lambda<Unit>(if (kind == 6) 3 else 4), Function4<Any?, Any?, Any?, Any?, Unit>,
    Function3<Any?, Any?, Any?, Unit> {

    /**
     * The folder editor's closing item (ProfileScreenLambda kind 0, built with index 1), written from that call: Done
     * closes the folder being edited.
     */
    constructor(viewModel: app.ui.CollectionsEditorViewModel, @Suppress("UNUSED_PARAMETER") index: Int) :
        this(6, emptyList<Any?>(), viewModel, null, null, null, null)

    /**
     * Content of the Done button. The button is a primary SettingsButton, and its label comes from
     * the collections_editor_done string.
     */
    private val doneContent: @androidx.compose.runtime.Composable () -> Unit = {
        app.ui.settings.SettingsButton(androidx.compose.ui.res.stringResource(R.string.collections_editor_done), {
            val viewModel = extra as app.ui.CollectionsEditorViewModel
            // The whole state is replaced with a copy in which only editingFolder is null, so
            // every other field of the editor state carries over unchanged and collectors of
            // stateFlow see a new value.
            viewModel.stateFlow.value = viewModel.stateFlow.value.copy(editingFolder = null)
        }, primary = true)
    }

    /** o1 is the item scope, o2 the composer and o3 the change bits (the closing item's call). */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o1: Any?, o2: Any?, o3: Any?) {
        (doneContent as Function2<Composer, Int, Unit>).invoke(o2 as Composer, (o3 as Int) and 1)
    }

    /**
     * Numbered chips (kind 4). items holds the numbers, extra maps each number to its requester,
     * state is the optional requester for the selected chip, value feeds focusProperties, holder
     * keeps the selected number, and modifier is appended to every chip.
     */
    constructor(
        items: List<*>,
        state: FocusRequester?,
        extra: Map<*, *>?,
        modifier: androidx.compose.ui.Modifier?,
        value: FocusRequester?,
        holder: MutableIntState?,
    ) : this(4, items, extra, state, modifier, value, holder)

    /**
     * The only constructor that takes its kind from the caller, so kinds 0, 1 and 2 can only be
     * built here. holder is typed as MutableState, which also admits the int state that kind 0
     * casts it to.
     */
    constructor(
        items: List<*>,
        extra: Any?,
        state: Any?,
        modifier: Any?,
        value: Any?,
        holder: MutableState<Any?>?,
        kind: Int,
    ) : this(kind, items, extra, state, modifier, value, holder)

    /**
     * Video buttons (kind 3). extra is the selected video id, state is the selected video's
     * requester, value is the list whose first video takes holder's requester, and modifier is the
     * click handler.
     */
    constructor(
        items: List<*>,
        extra: String?,
        state: FocusRequester?,
        value: List<*>?,
        holder: FocusRequester?,
        modifier: Function1<*, *>?,
    ) : this(3, items, extra, state, modifier, value, holder)

    /**
     * Picker option rows (kind 5). extra is the selected option id, state maps option ids to
     * requesters, value is an action shared by every row, holder is the secondary action and
     * modifier is the option click handler.
     */
    constructor(
        items: List<*>,
        extra: String?,
        modifier: Function1<*, *>?,
        state: Map<*, *>?,
        value: Function0<*>?,
        holder: Function1<*, *>?,
    ) : this(5, items, extra, state, modifier, value, holder)

    /**
     * The four arguments are the item scope, the item index, the composer and the change bits, as
     * every branch's casts show.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o1: Any?, o2: Any?, o3: Any?, o4: Any?) {
        val baseModifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier.Companion
        // Holds the composer's marker for an empty slot. Each branch compares rememberedValue() to
        // it by identity to detect a slot that has never stored a callback.
        val empty: Any = androidx.compose.runtime.Composer.Empty
        // Kinds 0 to 4 have their own branch. Any other kind, 5 included, falls to the last branch
        // and renders picker options.
        when (kind) {
            // Channel rows. modifier holds the click handler, extra the optional lineup, value the
            // current time, holder the index of the last focused row, and state that row's
            // requester.
            0 -> {
                val scope: androidx.compose.foundation.lazy.LazyItemScope = o1 as androidx.compose.foundation.lazy.LazyItemScope
                val index: Int = (o2 as Number).toInt()
                val composer: androidx.compose.runtime.Composer = o3 as androidx.compose.runtime.Composer
                val changedIn: Int = (o4 as Number).toInt()
                val onChannelClick: (Channel) -> Unit = modifier as (Channel) -> Unit
                var changed: Int = changedIn
                // When the scope bits (mask 6) are 0, the caller gave no change information, so
                // the composer is asked. The bit value 4 then means the scope changed and 2 means
                // it did not. For example, changedIn 0 with an unchanged scope gives 2.
                if ((changedIn and 6) == 0) {
                    changed = changedIn or (if (composer.changed(scope)) 4 else 2)
                }
                // The same holds for the index in bits 0x30: 32 means changed and 16 means the
                // same. The index check runs only when the caller left those bits at 0.
                if ((changedIn and 0x30) == 0) {
                    changed = changed or (if (composer.changed(index)) 32 else 16)
                }
                val composerImpl: Composer = composer
                // The body is skipped only when changed and 0x93 equals 0x92 (146), which needs
                // bit 0 clear, the scope value 2, the index value 16 and bit 0x80 set. For example
                // changedIn 0x80 with changed(scope) and changed(index) both false gives 0x80 or 2 or 16 =
                // 0x92, so shouldExecute gets false as its second argument.
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, (changed and 0x93) != 146, changed and 1)) {
                    // index must lie within items. The cast requires every element to be a
                    // Channel.
                    val channel: Channel = items[index] as Channel
                    // Each branch opens a group under its own key, and that group must be closed
                    // by the matching endReplaceGroup before the branch returns.
                    composerImpl.startReplaceGroup(-1242596938)
                    val lineup: ChannelLineup? = extra as ChannelLineup?
                    val currentTime: Long = (value as MutableLongState).longValue
                    // Only the last focused row (holder's index) takes the requester from state; the
                    // rest use the base modifier alone.
                    val rowModifier: androidx.compose.ui.Modifier = if (index == (holder as MutableIntState).intValue) baseModifier.focusRequester(state as FocusRequester) else baseModifier
                    // (changed and 0x70) xor 0x30 gives 48 for index bits 0x00, so changed(index)
                    // decides. It gives 32 for 0x10 and 16 for 0x20, so only the second clause can
                    // hold, and that clause is true exactly for 0x20.
                    val indexChanged: Boolean =
                        ((changed and 0x70) xor 0x30) > 32 && composerImpl.changed(index) || (changed and 0x30) == 32
                    var onFocused: Any? = composerImpl.rememberedValue()
                    // Each stored callback is rebuilt when its inputs report a change or when rememberedValue()
                    // returns the very object held in empty. Otherwise the object from rememberedValue() is
                    // reused.
                    if (indexChanged || onFocused === empty) {
                        onFocused = IndexSelectLambda(index, holder as MutableIntState, 0)
                        composerImpl.updateRememberedValue(onFocused)
                    }
                    // The two changed() calls are joined with a non-short-circuit or, so both
                    // always run. Each call reads its own slot, and skipping one would shift the
                    // slots read after it.
                    val clickChanged: Boolean = composerImpl.changed(onChannelClick) or composerImpl.changed(channel)
                    var onClick: Any? = composerImpl.rememberedValue()
                    if (clickChanged || onClick === empty) {
                        onClick = ItemCallbackLambda(onChannelClick, channel, 0)
                        composerImpl.updateRememberedValue(onClick)
                    }
                    // The remembered objects are cast to plain callbacks here. The final 0 passes
                    // no change information to the row.
                    ChannelRows.ChannelRow(
                        channel, lineup, currentTime, rowModifier,
                        onFocused as () -> Unit, onClick as () -> Unit, composer, 0
                    )
                    composerImpl.endReplaceGroup()
                } else {
                    // When the item is skipped, the row emitted last time stays in place
                    // unchanged.
                    composerImpl.skipToGroupEnd()
                }
            }
            // Collection source cards. state is the editor state, extra is the shared requester
            // map, modifier is the view model, value is the edited folder and holder is a folder
            // state. All of them are passed on to the card content.
            1 -> {
                val scope: androidx.compose.foundation.lazy.LazyItemScope = o1 as androidx.compose.foundation.lazy.LazyItemScope
                val index: Int = (o2 as Number).toInt()
                val composer: androidx.compose.runtime.Composer = o3 as androidx.compose.runtime.Composer
                val changedIn: Int = (o4 as Number).toInt()
                val editorState: CollectionsEditorState = state as CollectionsEditorState
                var changed: Int = changedIn
                if ((changedIn and 6) == 0) {
                    changed = changedIn or (if (composer.changed(scope)) 4 else 2)
                }
                if ((changedIn and 0x30) == 0) {
                    changed = changed or (if (composer.changed(index)) 32 else 16)
                }
                val composerImpl: Composer = composer
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, (changed and 0x93) != 146, changed and 1)) {
                    val source: CollectionSource = items[index] as CollectionSource
                    composerImpl.startReplaceGroup(379404973)
                    // Each of these three casts is null unless source is of that type, so a source
                    // that is not an addon catalog leaves addonSource null.
                    val addonSource: AddonCatalogCollectionSource? = source as? AddonCatalogCollectionSource
                    val tmdbSource: TmdbCollectionSource? = source as? TmdbCollectionSource
                    val traktSource: TraktCollectionSource? = source as? TraktCollectionSource
                    // A catalog matches on addon id and catalog id. The type is compared through
                    // catalogTypesMatch rather than by equality.
                    val catalog: AvailableCatalog? = if (addonSource != null) {
                        editorState.availableCatalogs.firstOrNull { candidate: AvailableCatalog ->
                            candidate.addonId == addonSource.addonId &&
                                catalogTypesMatch(candidate.type, addonSource.type) &&
                                candidate.catalogId == addonSource.catalogId
                        }
                    } else {
                        null
                    }
                    // The first lookup uses the exact catalog id. The second uses the text before
                    // the first comma: an id "a,b" is looked up as "a". An id without a comma
                    // makes the second lookup repeat the first.
                    val catalogInfo: CatalogInfo? = if (addonSource != null) {
                        editorState.catalogInfos[
                            collectionCatalogKey(addonSource.addonId, addonSource.type, addonSource.catalogId)
                        ] as CatalogInfo?
                            ?: editorState.catalogInfos[
                                collectionCatalogKey(
                                    addonSource.addonId,
                                    addonSource.type,
                                    addonSource.catalogId.substringBefore(",")
                                )
                            ] as CatalogInfo?
                    } else {
                        null
                    }
                    // Only addon sources can be flagged missing, and only when neither a catalog
                    // nor catalog info was found. Other source types are never flagged.
                    val catalogMissing: Boolean = addonSource != null && catalog == null && catalogInfo == null
                    val key: String = CollectionsEditorComponents.sourceKey(source)
                    // Requesters are created on first use and stored under the source's key, so a
                    // source keeps the same requester across recompositions. Two sources with
                    // equal keys share one requester.
                    val focusRequesters: MutableMap<String, FocusRequester> = extra as MutableMap<String, FocusRequester>
                    val focusRequester: FocusRequester =
                        (focusRequesters[key] ?: FocusRequester().also { focusRequesters[key] = it }) as FocusRequester
                    // The source's own genre wins. Without one, the select-genre prompt shows when
                    // the catalog requires a genre, and the all-genres text shows otherwise,
                    // including for every source that is not an addon.
                    val genre: String = addonSource?.genre
                        ?: if (catalog != null && catalog.genreRequired) {
                            StringResourceGroups.string(
                                composerImpl, 380142834, R.string.collections_editor_select_genre, composer, false
                            )
                        } else {
                            StringResourceGroups.string(
                                composerImpl, 380243956, R.string.collections_editor_all_genres, composer, false
                            )
                        }
                    // Lowercasing uses Locale.ROOT so the device language cannot change the match.
                    // "Movie" maps to the movie label, and "TV" or "Series" map to the series
                    // label. Any other type is shown in its original case, and a source that is
                    // not an addon shows "".
                    val lowerType: String? = addonSource?.type?.lowercase(Locale.ROOT)
                    val typeLabel: String = when (lowerType) {
                        "movie" -> StringResourceGroups.string(
                            composerImpl, 12272371, R.string.type_movie, composer, false
                        )
                        "tv", "series" -> StringResourceGroups.string(
                            composerImpl, 12274740, R.string.type_series, composer, false
                        )
                        else -> {
                            // startReplaceGroup and endReplaceGroup() are called back to back, so this branch, like the
                            // others, makes one matching pair of calls.
                            composerImpl.startReplaceGroup(12277369)
                            composerImpl.endReplaceGroup()
                            addonSource?.type ?: ""
                        }
                    }
                    // Genre options are offered only for addon sources whose catalog was found and
                    // lists at least one option.
                    val hasGenres: Boolean =
                        addonSource != null && catalog != null && !catalog.genreOptions.isNullOrEmpty()
                    val cornerRadius: Float = AppRadius.card.value
                    val shape: androidx.compose.foundation.shape.RoundedCornerShape = androidx.compose.foundation.shape.RoundedCornerShape(androidx.compose.ui.unit.Dp(cornerRadius))
                    val colorsLocal: ProvidableCompositionLocal<AppColors> = LocalAppColors
                    // The card's container color is the theme's surface color, read from
                    // LocalAppColors.
                    val cardColors: androidx.tv.material3.SurfaceColors = androidx.tv.material3.bridge.SurfaceBridge.surfaceColors((androidx.compose.runtime.bridge.consume(composerImpl, colorsLocal) as AppColors).surface.value.toLong(), 0L, composer, 0, 2)
                    val border: androidx.tv.material3.Border
                    // A missing catalog draws a border from the theme error color with 0.5F, using
                    // the card's own corner radius. Every other card uses androidx.tv.material3.Border.None.
                    if (catalogMissing) {
                        composerImpl.startReplaceGroup(12289581)
                        val borderWidth: Float = AppSpacing.borderWidth.value
                        val stroke: androidx.compose.foundation.BorderStroke =
                            androidx.compose.foundation.BorderStroke(androidx.compose.ui.unit.Dp(borderWidth), androidx.compose.ui.graphics.Color(androidx.compose.ui.graphics.bridge.copy((androidx.compose.runtime.bridge.consume(composerImpl, colorsLocal) as AppColors).error.value.toLong(), 0.5F).toULong()))
                        val borderShape: androidx.compose.foundation.shape.RoundedCornerShape = androidx.compose.foundation.shape.RoundedCornerShape(androidx.compose.ui.unit.Dp(cornerRadius))
                        border = androidx.tv.material3.Border(stroke, borderShape)
                        composerImpl.endReplaceGroup()
                    } else {
                        composerImpl.startReplaceGroup(12296852)
                        composerImpl.endReplaceGroup()
                        border = androidx.tv.material3.Border.None
                    }
                    // The card spans the full list width, and its corners use AppRadius.card for
                    // both the shape and any error border.
                    val cardModifier: androidx.compose.ui.Modifier = baseModifier.fillMaxWidth(1.0F)
                    val viewModel: CollectionsEditorViewModel = modifier as CollectionsEditorViewModel
                    val folder: CollectionFolder = value as CollectionFolder
                    val folderState: MutableState<Any?> = holder as MutableState<Any?>
                    // The card content is a remembered composable lambda that receives every value
                    // computed above, plus the index and the source's requester.
                    androidx.tv.material3.bridge.SurfaceBridge.Surface(
                        cardModifier, shape, cardColors, border,
                        androidx.compose.runtime.internal.bridge.ComposableLambdaBridge.rememberComposableLambda(
                            364806421, true,
                            SourceCardContent(
                                catalog, tmdbSource, traktSource, catalogInfo, addonSource, catalogMissing,
                                editorState, typeLabel, hasGenres, genre, viewModel, index, focusRequester,
                                folder, folderState
                            ),
                            composer
                        , 54),
                        composer, 34
                    )
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            // Folder rows. extra is the requester map, state is a folder state passed to the click
            // callback, modifier is the view model, value holds the editor state, and holder is
            // the state that the open callback receives.
            2 -> {
                val scope: androidx.compose.foundation.lazy.LazyItemScope = o1 as androidx.compose.foundation.lazy.LazyItemScope
                val index: Int = (o2 as Number).toInt()
                val composer: androidx.compose.runtime.Composer = o3 as androidx.compose.runtime.Composer
                val changedIn: Int = (o4 as Number).toInt()
                val folderState: MutableState<Any?> = state as MutableState<Any?>
                val viewModel: CollectionsEditorViewModel = modifier as CollectionsEditorViewModel
                var changed: Int = changedIn
                if ((changedIn and 6) == 0) {
                    changed = changedIn or (if (composer.changed(scope)) 4 else 2)
                }
                if ((changedIn and 0x30) == 0) {
                    changed = changed or (if (composer.changed(index)) 32 else 16)
                }
                val composerImpl: Composer = composer
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, (changed and 0x93) != 146, changed and 1)) {
                    val folder: CollectionFolder = items[index] as CollectionFolder
                    composerImpl.startReplaceGroup(-430215103)
                    // Folder requesters are keyed by folder id. Requesters for source cards use
                    // sourceKey instead.
                    val focusRequesters: MutableMap<String, FocusRequester> = extra as MutableMap<String, FocusRequester>
                    val id: String = folder.id
                    val focusRequester: FocusRequester =
                        (focusRequesters[id] ?: FocusRequester().also { focusRequesters[id] = it }) as FocusRequester
                    val padding: Float = AppSpacing.contentPadding.value
                    val boxModifier: androidx.compose.ui.Modifier = androidx.compose.foundation.layout.bridge.padding(androidx.compose.ui.Modifier.Companion, padding, 0.0F, padding, padding, 2)
                    // Emits the box layout node that wraps the folder row.
                    val measurePolicy: MeasurePolicy = androidx.compose.foundation.layout.bridge.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.TopStart, false)
                    val compositeKeyHash: Int = androidx.compose.runtime.bridge.compositeKeyHashCode(composerImpl).hashCode()
                    val localMap: CompositionLocalMap = composerImpl.currentCompositionLocalMap
                    val materialized: androidx.compose.ui.Modifier = composer.materialize(boxModifier)
                    val nodeFactory: Function0<*> = androidx.compose.ui.node.bridge.Constructor
                    // This starts a reusable node, which must be closed by the endNode call after
                    // the folder row has been emitted.
                    composerImpl.startReusableNode()
                    // While inserting, this slot has no node yet, so the factory creates one. On
                    // later passes the existing node is reused and only updated.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    // The measure policy, composition locals, key hash and modifier are written to
                    // the node. The setter is given each value together with the node property it
                    // updates.
                    androidx.compose.runtime.bridge.updaterSet(composer, measurePolicy, androidx.compose.ui.node.bridge.SetMeasurePolicy)
                    androidx.compose.runtime.bridge.updaterSet(composer, localMap, androidx.compose.ui.node.bridge.SetResolvedCompositionLocals)
                    androidx.compose.runtime.bridge.updaterSet(composer, compositeKeyHash, androidx.compose.ui.node.bridge.SetCompositeKeyHash)
                    androidx.compose.runtime.bridge.updaterReconcile(composer, androidx.compose.ui.node.bridge.ApplyOnDeactivatedNodeAssertion)
                    androidx.compose.runtime.bridge.updaterSet(composer, materialized, androidx.compose.ui.node.bridge.SetModifier)
                    // isLast compares against the folder count in the editor state held in value,
                    // not against items. With 3 folders only index 2 is last, and with no folders
                    // no index matches.
                    val isFirst: Boolean = index == 0
                    val isLast: Boolean =
                        index == ((value as MutableState<Any?>).value as CollectionsEditorState).folders.size - 1
                    val folderChanged: Boolean =
                        composerImpl.changed(folderState) or composerImpl.changed(folder) or composerImpl.changedInstance(viewModel)
                    var onFolderClick: Any? = composerImpl.rememberedValue()
                    if (folderChanged || onFolderClick === empty) {
                        onFolderClick = FolderActionLambda(folder, viewModel, folderState, 0)
                        composerImpl.updateRememberedValue(onFolderClick)
                    }
                    // The open callback is rebuilt only when the folder changes, and holder is not
                    // checked for changes.
                    val folderKeyChanged: Boolean = composerImpl.changed(folder)
                    var onFolderOpen: Any? = composerImpl.rememberedValue()
                    if (folderKeyChanged || onFolderOpen === empty) {
                        onFolderOpen = ItemCallbackLambda(folder, holder as MutableState<Any?>, 2)
                        composerImpl.updateRememberedValue(onFolderOpen)
                    }
                    val viewModelChanged: Boolean = composerImpl.changedInstance(viewModel)
                    // These are the index bits handled as in the channel branch: the value 48 asks
                    // the composer, and 32 means the index changed.
                    val indexBits: Int = (changed and 0x70) xor 0x30
                    val moveUpChanged: Boolean =
                        viewModelChanged or (indexBits > 32 && composerImpl.changed(index) || (changed and 0x30) == 32)
                    var onMoveUp: Any? = composerImpl.rememberedValue()
                    if (moveUpChanged || onMoveUp === empty) {
                        // The two index actions differ only by their code, 5 here and 6 below.
                        // Both are rebuilt when the view model or the index bits change. changedInstance is used
                        // for the view model where other inputs use changed.
                        onMoveUp = IndexedEditorAction(viewModel, index, 5)
                        composerImpl.updateRememberedValue(onMoveUp)
                    }
                    // changedInstance(viewModel) is called a second time because each callback's
                    // check reads its own slots, so the move-down callback cannot reuse the
                    // move-up result.
                    val moveDownChanged: Boolean = composerImpl.changedInstance(viewModel) or
                        (indexBits > 32 && composerImpl.changed(index) || (changed and 0x30) == 32)
                    var onMoveDown: Any? = composerImpl.rememberedValue()
                    if (moveDownChanged || onMoveDown === empty) {
                        onMoveDown = IndexedEditorAction(viewModel, index, 6)
                        composerImpl.updateRememberedValue(onMoveDown)
                    }
                    CollectionsEditorComponents.CollectionFolderRow(
                        folder, isFirst, isLast, focusRequester,
                        onFolderClick as () -> Unit, onFolderOpen as () -> Unit,
                        onMoveUp as () -> Unit, onMoveDown as () -> Unit, composer, 0
                    )
                    composerImpl.endNode()
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            // Video buttons. Every button fills the list width, and the video that gets a
            // requester depends on the selected id.
            3 -> {
                val scope: androidx.compose.foundation.lazy.LazyItemScope = o1 as androidx.compose.foundation.lazy.LazyItemScope
                val index: Int = (o2 as Number).toInt()
                val composer: androidx.compose.runtime.Composer = o3 as androidx.compose.runtime.Composer
                val changedIn: Int = (o4 as Number).toInt()
                val onVideoClick: (Video) -> Unit = modifier as (Video) -> Unit
                val selectedId: String? = extra as String?
                var changed: Int = changedIn
                if ((changedIn and 6) == 0) {
                    changed = changedIn or (if (composer.changed(scope)) 4 else 2)
                }
                if ((changedIn and 0x30) == 0) {
                    changed = changed or (if (composer.changed(index)) 32 else 16)
                }
                val composerImpl: Composer = composer
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, (changed and 0x93) != 146, changed and 1)) {
                    val video: Video = items[index] as Video
                    composerImpl.startReplaceGroup(-762188870)
                    val itemModifier: androidx.compose.ui.Modifier
                    // The selected video takes state's requester. Otherwise the first video in
                    // value takes holder's requester. For example, with selectedId null, and the
                    // first video in value also present in items, only that video gets holder's
                    // requester. When the selected video is also the first one, only state's
                    // requester is attached.
                    if (video.id == selectedId) {
                        itemModifier = (baseModifier.fillMaxWidth(1.0F)).focusRequester(state as FocusRequester
                        )
                    } else {
                        val id = video.id
                        // An empty list makes firstVideo null, so the comparison is with a null
                        // id.
                        val firstVideo: Video? = (value as List<Video>).firstOrNull()
                        itemModifier = if (id == firstVideo?.id) {
                            (baseModifier.fillMaxWidth(1.0F)).focusRequester(holder as FocusRequester)
                        } else {
                            baseModifier.fillMaxWidth(1.0F)
                        }
                    }
                    val clickChanged: Boolean = composerImpl.changed(onVideoClick) or composerImpl.changed(video)
                    var onClick: Any? = composerImpl.rememberedValue()
                    if (clickChanged || onClick === empty) {
                        onClick = VideoActionLambda(onVideoClick, video, 0)
                        composerImpl.updateRememberedValue(onClick)
                    }
                    val containerColor: Long
                    // The selected video is drawn with the accent container color and every other
                    // video with the surface color. The text color is textPrimary in both cases.
                    if (video.id == selectedId) {
                        composerImpl.startReplaceGroup(-761470353)
                        containerColor = (androidx.compose.runtime.bridge.consume(composerImpl, LocalAppColors) as AppColors).accent.value.toLong()
                        composerImpl.endReplaceGroup()
                    } else {
                        composerImpl.startReplaceGroup(-761368208)
                        containerColor = (androidx.compose.runtime.bridge.consume(composerImpl, LocalAppColors) as AppColors).surface.value.toLong()
                        composerImpl.endReplaceGroup()
                    }
                    // The button's content is a remembered composable lambda that renders the
                    // video through VideoTextContent.
                    androidx.tv.material3.bridge.ButtonBridge.Button(
                        onClick as () -> Unit, itemModifier, false, null, null,
                        androidx.tv.material3.bridge.ButtonBridge.colors(
                            containerColor, (androidx.compose.runtime.bridge.consume(composerImpl, LocalAppColors) as AppColors).textPrimary.value.toLong(),
                            0L, 0L, 0L, 0L, composer, 252
                        ),
                        null, null,
                        androidx.compose.runtime.internal.bridge.ComposableLambdaBridge.rememberComposableLambda(-25692638, true, VideoTextContent(video, 1), composer, 54),
                        composer, 0, 384, 3964
                    )
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            // Numbered chips. value feeds focusProperties, state is the optional requester for the
            // selected chip, extra maps numbers to requesters, and holder keeps the selected
            // number.
            4 -> {
                val scope: androidx.compose.foundation.lazy.LazyItemScope = o1 as androidx.compose.foundation.lazy.LazyItemScope
                val index: Int = (o2 as Number).toInt()
                val composer: androidx.compose.runtime.Composer = o3 as androidx.compose.runtime.Composer
                val changedIn: Int = (o4 as Number).toInt()
                val focusRequester: FocusRequester = value as FocusRequester
                val selectedRequester: FocusRequester? = state as FocusRequester?
                val selectedState: MutableIntState = holder as MutableIntState
                var changed: Int = changedIn
                if ((changedIn and 6) == 0) {
                    changed = changedIn or (if (composer.changed(scope)) 4 else 2)
                }
                if ((changedIn and 0x30) == 0) {
                    changed = changed or (if (composer.changed(index)) 32 else 16)
                }
                val composerImpl: Composer = composer
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, (changed and 0x93) != 146, changed and 1)) {
                    val number: Int = (items[index] as Number).toInt()
                    composerImpl.startReplaceGroup(1872112974)
                    // Selection compares the chip's number with selectedState.intValue, not its
                    // position in items.
                    val isSelected: Boolean = number == selectedState.intValue
                    // The selected chip uses selectedRequester when one is given. Every other chip
                    // takes its requester from extra through getValue, which throws when extra has
                    // no entry for that number. The modifier field is appended after the
                    // requester.
                    val chipModifier: androidx.compose.ui.Modifier = (
                        if (selectedRequester != null && number == selectedState.intValue) {
                            baseModifier.focusRequester(selectedRequester)
                        } else {
                            baseModifier.focusRequester((extra as Map<Int, FocusRequester>).getValue(number))
                        }
                        ).then(modifier as androidx.compose.ui.Modifier)
                    // The focusProperties callback is remembered against the requester in value
                    // and rebuilt when that requester changes.
                    val requesterChanged: Boolean = composerImpl.changed(focusRequester)
                    var focusProperties: Any? = composerImpl.rememberedValue()
                    if (requesterChanged || focusProperties === empty) {
                        focusProperties = FocusPropertiesLambda(focusRequester, 2)
                        composerImpl.updateRememberedValue(focusProperties)
                    }
                    val withFocusProperties: androidx.compose.ui.Modifier = chipModifier.focusProperties(focusProperties as (Any?) -> Unit)
                    // The focus callback and the select callback are both built from the chip's
                    // number and the selected-number state. Each is rebuilt when either of them
                    // changes.
                    val focusChanged: Boolean = composerImpl.changed(selectedState) or composerImpl.changed(number)
                    var onFocusChanged: Any? = composerImpl.rememberedValue()
                    if (focusChanged || onFocusChanged === empty) {
                        onFocusChanged = IndexFocusLambda(number, selectedState, 0)
                        composerImpl.updateRememberedValue(onFocusChanged)
                    }
                    val withFocusChange: androidx.compose.ui.Modifier = withFocusProperties.onFocusChanged(onFocusChanged as (Any?) -> Unit)
                    // A 14 dp radius is used for both the chip shape and its focus border, so the
                    // border follows the chip's outline.
                    val cornerSize: Float = 14f
                    val chipShape: androidx.tv.material3.CardShape = androidx.tv.material3.CardDefaults.shape(androidx.compose.foundation.shape.RoundedCornerShape(androidx.compose.ui.unit.Dp(cornerSize)))
                    val containerColor: Long
                    // The selected chip gets the accent container color and other chips get the
                    // surface color. The second color argument is also accent.
                    if (isSelected) {
                        composerImpl.startReplaceGroup(1873226927)
                        containerColor = (androidx.compose.runtime.bridge.consume(composerImpl, LocalAppColors) as AppColors).accent.value.toLong()
                        composerImpl.endReplaceGroup()
                    } else {
                        composerImpl.startReplaceGroup(1873337008)
                        containerColor = (androidx.compose.runtime.bridge.consume(composerImpl, LocalAppColors) as AppColors).surface.value.toLong()
                        composerImpl.endReplaceGroup()
                    }
                    val chipColors: androidx.tv.material3.CardColors = androidx.tv.material3.bridge.CardBridge.colors(
                        containerColor, (androidx.compose.runtime.bridge.consume(composerImpl, LocalAppColors) as AppColors).accent.value.toLong(),
                        composer, 0, 58
                    )
                    val bordersLocal: ProvidableCompositionLocal<FocusBorder> = LocalFocusBorder
                    // The border stroke comes from LocalFocusBorder, using the app's focus border
                    // width.
                    val stroke: androidx.compose.foundation.BorderStroke =
                        (androidx.compose.runtime.bridge.consume(composerImpl, bordersLocal) as FocusBorder).stroke(AppSpacing.focusBorderWidth, 1.0F)
                    val borderShape: androidx.compose.foundation.shape.RoundedCornerShape = androidx.compose.foundation.shape.RoundedCornerShape(androidx.compose.ui.unit.Dp(cornerSize))
                    val chipBorder: androidx.tv.material3.CardBorder = androidx.tv.material3.bridge.CardBridge.border(null, androidx.tv.material3.Border(stroke, borderShape), composer, 5)
                    // A focused scale of 1.0 keeps a focused chip at its normal size.
                    val chipScale: androidx.tv.material3.CardScale = androidx.tv.material3.CardDefaults.scale(focusedScale = 1.0F)
                    val selectChanged: Boolean = composerImpl.changed(selectedState) or composerImpl.changed(number)
                    var onSelect: Any? = composerImpl.rememberedValue()
                    if (selectChanged || onSelect === empty) {
                        onSelect = IndexSelectLambda(number, selectedState, 1)
                        composerImpl.updateRememberedValue(onSelect)
                    }
                    // The chip's content is a remembered composable lambda that renders the number
                    // through IndexTextContent.
                    androidx.tv.material3.bridge.CardBridge.Card(
                        onSelect as () -> Unit, withFocusChange, null, chipShape, chipColors, chipScale,
                        chipBorder, null,
                        androidx.compose.runtime.internal.bridge.ComposableLambdaBridge.rememberComposableLambda(-2000012364, true, IndexTextContent(number, 2), composer, 54),
                        composer, 805306368, 388
                    )
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            else -> {
                // Picker option rows, used for kind 5 and for any other kind without its own
                // branch. holder is the secondary action and modifier is the click action.
                val scope: androidx.compose.foundation.lazy.LazyItemScope = o1 as androidx.compose.foundation.lazy.LazyItemScope
                val index: Int = (o2 as Number).toInt()
                val composer: androidx.compose.runtime.Composer = o3 as androidx.compose.runtime.Composer
                val changedIn: Int = (o4 as Number).toInt()
                val onSecondaryAction: (PickerOption) -> Unit = holder as (PickerOption) -> Unit
                val onOptionClick: (PickerOption) -> Unit = modifier as (PickerOption) -> Unit
                var changed: Int = changedIn
                if ((changedIn and 6) == 0) {
                    changed = changedIn or (if (composer.changed(scope)) 4 else 2)
                }
                if ((changedIn and 0x30) == 0) {
                    changed = changed or (if (composer.changed(index)) 32 else 16)
                }
                val composerImpl: Composer = composer
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, (changed and 0x93) != 146, changed and 1)) {
                    val option: PickerOption = items[index] as PickerOption
                    composerImpl.startReplaceGroup(-225740824)
                    // An option is selected when its id equals extra. When extra is null, no
                    // option with a non-null id is selected.
                    val isSelected: Boolean = option.id == (extra as String?)
                    val clickChanged: Boolean = composerImpl.changed(onOptionClick) or composerImpl.changed(option)
                    var onClick: Any? = composerImpl.rememberedValue()
                    if (clickChanged || onClick === empty) {
                        onClick = PickerOptionLambda(onOptionClick, option, 0)
                        composerImpl.updateRememberedValue(onClick)
                    }
                    // The requester is null for any option id missing from the map. The action in
                    // value is the same for every row.
                    val focusRequester: FocusRequester? = (state as Map<*, *>)[option.id] as FocusRequester?
                    val sharedAction: () -> Unit = value as () -> Unit
                    // The secondary callback is remembered against its handler and the option, the
                    // same way as the click callback above.
                    val secondaryChanged: Boolean = composerImpl.changed(onSecondaryAction) or composerImpl.changed(option)
                    var onSecondary: Any? = composerImpl.rememberedValue()
                    if (secondaryChanged || onSecondary === empty) {
                        onSecondary = PickerOptionLambda(onSecondaryAction, option, 1)
                        composerImpl.updateRememberedValue(onSecondary)
                    }
                    // The row receives its selection flag, both callbacks, the optional requester
                    // and the shared action. The final 0 passes no change information to the row.
                    PickerComponents.PickerOptionRow(
                        option, isSelected, onClick as () -> Unit, focusRequester, sharedAction,
                        onSecondary as () -> Unit, composer, 0
                    )
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
        }
    }
}
