/*
 * Supplies the content for lazy-list items as one Function3 that Compose calls with the item
 * scope, the Composer and a changed-bits Int. The first constructor stores import-screen values
 * and sets variant 0. The second stores search-screen state and sets variant 1. Both assign all
 * twelve fields, reusing the same slots for different types. invoke reads the variant, casts every
 * slot back to that variant's type, and uses the changed bits to either skip to the group end or
 * emit its UI. Every emitting path opens and closes its replace groups and layout nodes in
 * matching pairs.
 */
package app.ui

import androidx.compose.ui.focus.onFocusChanged
import app.callbacks.StateUpdateCallback
import app.search.ChangeCallback
import app.search.FocusStateUpdater
import app.search.KeyboardToggleAction
import app.search.SearchBars
import app.search.SearchMessages
import app.search.SearchUiState
import app.search.SearchViewModel
import app.search.bridge.T9SearchBridge
import app.shared.FocusScrollEffect
import app.shared.StateUpdateHandler
import app.ui.theme.AppColors
import app.ui.theme.AppRadius
import app.ui.theme.AppSpacing
import app.ui.theme.LocalAppColors
import com.sysalin.tv.domain.model.CatalogRow
import com.sysalin.tv.domain.model.MetaPreview
import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.fillMaxWidth

/**
 * Lazy-list item content used in two places: variant 0 renders the collection source input
 * for the selected [ContentState], variant 1 renders the search header with a preview of the first rows.
 */
class SearchScreenContent : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Set to 0 by the import constructor and to 1 by the search constructor. invoke treats 0 as
     * the import layout and every other value as the search layout.
     */
    @JvmField val variant: Int
    /**
     * Holds a ContentState in variant 0 and a MutableState for focus in variant 1. invoke casts it
     * without checking, so a value from the wrong constructor fails with ClassCastException.
     */
    @JvmField val modeOrFocusState: Any?
    @JvmField val messageOrListState: Any?
    @JvmField val actionOrViewModel: Any?
    @JvmField val contentOrFocusRequester: Any?
    @JvmField val actionOrKeyboardState: Any?
    @JvmField val isLoading: Boolean
    /**
     * In variant 0 this is the primary-action callback. In variant 1 it is the row list, of which
     * at most the first two entries are rendered.
     */
    @JvmField val actionOrRows: Any?
    @JvmField val actionOrRowContent: Function<*>
    /**
     * In variant 0 this is the content-change callback for the large input. In variant 1 it is the
     * query-change callback passed to the search panel and search field.
     */
    @JvmField val onTextChange: Function1<*, *>
    /**
     * Holds the input text String in variant 0 and the State wrapping SearchUiState in variant 1.
     * Variant 1 re-reads its value each time it is needed.
     */
    @JvmField val textOrUiState: Any?
    @JvmField val onSecondaryInput: Function1<*, *>

    /**
     * Import-screen constructor. It maps each argument onto its shared slot so that the variant 0
     * branch of invoke can cast it back in this same order.
     */
    constructor(
        mode: ContentState,
        message: String?,
        onChooseFile: Function0<*>,
        content: String,
        onConfirm: Function0<*>,
        isLoading: Boolean,
        onPrimaryAction: Function0<*>,
        onClear: Function0<*>,
        onContentChange: Function1<*, *>,
        inputText: String,
        onInputChange: Function1<*, *>,
    ) {
        // Setting variant first tells invoke to read every slot with the import-screen types.
        variant = 0
        modeOrFocusState = mode
        messageOrListState = message
        actionOrViewModel = onChooseFile
        contentOrFocusRequester = content
        actionOrKeyboardState = onConfirm
        this.isLoading = isLoading
        actionOrRows = onPrimaryAction
        actionOrRowContent = onClear
        onTextChange = onContentChange
        textOrUiState = inputText
        onSecondaryInput = onInputChange
    }

    /**
     * The suppression covers the casts from the Any? slots back to generic function and state
     * types, which are not checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // Only 0 and "anything else" are distinguished here. Each branch reads the slots with its
        // own types and returns Unit unless it throws.
        when (variant) {
            0 -> {
                val modifier = androidx.compose.ui.Modifier
                val mode = modeOrFocusState as ContentState
                val message = messageOrListState as String?
                val onChooseFile = actionOrViewModel as Function0<Unit>
                val content = contentOrFocusRequester as String
                val onConfirm = actionOrKeyboardState as Function0<Unit>
                val isLoading = this.isLoading
                val onPrimaryAction = actionOrRows as Function0<Unit>
                val onClear = actionOrRowContent as Function0<Unit>
                val onContentChange = onTextChange as Function1<Any?, Unit>
                val inputText = textOrUiState as String
                val onInputChange = onSecondaryInput as Function1<Any?, Unit>
                // The item scope is only cast in this branch and is not used afterwards.
                scopeArg as androidx.compose.foundation.lazy.LazyItemScope
                val composer = composerArg as androidx.compose.runtime.Composer
                val changed = changedArg as Int
                // False only when bit 4 is set and bit 0 is clear. For example, changed = 16 gives
                // 16 & 0x11 = 16, which is not composed on that check alone, while 17 or 0 gives
                // true.
                val shouldCompose = (changed and 0x11) != 16
                val composerImpl = composer
                // When shouldExecute returns false, the else branch calls skipToGroupEnd() and nothing below is emitted.
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, shouldCompose, changed and 1)) {
                    // Ordinal 0 builds the button row plus the tall content field. Ordinal 1
                    // builds the file description, the choose-file button and the loaded summary.
                    // Ordinal 2 builds the single-line input with the confirm button.
                    val ordinal = mode.ordinal
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                // An ordinal above 2 still opens and closes an empty group before
                                // throwing, so the group structure stays balanced up to the throw.
                                composerImpl.startReplaceGroup(-1573271774)
                                composerImpl.endReplaceGroup()
                                throw NoWhenBranchMatchedException()
                            }
                            // Ordinal 2: a fixed-height input bound to inputText and
                            // onInputChange, then a confirm button, then a loading indicator while
                            // isLoading is true.
                            composerImpl.startReplaceGroup(-1523051809)
                            val cornerRadius = AppRadius.medium.value
                            val shape = androidx.compose.foundation.shape.bridge.roundedCornerShape(cornerRadius)
                            val surfaceDefaults: androidx.tv.material3.Border = androidx.tv.material3.SurfaceDefaults.border
                            val colorsLocal: androidx.compose.runtime.ProvidableCompositionLocal<AppColors> = LocalAppColors
                            // The surface colour comes from the theme's surface entry, read
                            // through LocalAppColors from the current composition.
                            val surfaceColors = androidx.tv.material3.bridge.SurfaceBridge.surfaceColors((androidx.compose.runtime.bridge.consume(composerImpl, colorsLocal) as AppColors).surface.value.toLong(), 0L, composer, 0, 2)
                            val borderDefault: Any? = androidx.tv.material3.Border.None
                            val spacing = AppSpacing
                            val borderWidth = spacing.borderWidth
                            val itemGap = spacing.itemGap.value
                            // The border uses the theme border colour and the same medium corner
                            // radius as the surface shape, so the outline follows the rounded
                            // corners.
                            val borderStroke = androidx.compose.foundation.BorderStroke(borderWidth, (androidx.compose.runtime.bridge.consume(composerImpl, colorsLocal) as AppColors).border)
                            val borderShape = androidx.compose.foundation.shape.bridge.roundedCornerShape(cornerRadius)
                            val border = androidx.tv.material3.Border(borderStroke, borderShape)
                            // The input surface spans the full width at the theme's inputHeight.
                            // The remembered lambda draws an InputFieldContent over inputText and
                            // calls onInputChange as the text changes.
                            androidx.tv.material3.bridge.SurfaceBridge.Surface(
                                androidx.compose.foundation.layout.bridge.height(
                                    modifier.fillMaxWidth(1.0f),
                                    spacing.inputHeight.value
                                ),
                                shape, surfaceColors, border,
                                androidx.compose.runtime.internal.bridge.ComposableLambdaBridge.rememberComposableLambda(1776752801, true, InputFieldContent(inputText, 1, onInputChange), composer, 54),
                                composer, 34
                            )
                            // An itemGap spacer separates the input surface from the confirm
                            // button.
                            androidx.compose.foundation.layout.bridge.SpacerBridge.Spacer(androidx.compose.foundation.layout.bridge.height(modifier, itemGap), composer, 0)
                            // The label lambda captures isLoading, so the button text follows the
                            // loading flag on every recomposition that reaches this point.
                            ImportButtons.ActionButton(
                                onConfirm, null,
                                androidx.compose.runtime.internal.bridge.ComposableLambdaBridge.rememberComposableLambda(-2002062602, true, ButtonLabelContent(isLoading, 3), composer, 54),
                                composer, 384, 2
                            )
                            // Every startReplaceGroup in this method is followed by endReplaceGroup() in the same branch,
                            // including the empty else branches. Keep the pairs together when
                            // editing.
                            if (isLoading) {
                                // While loading, a gap and an indicator are placed under the
                                // confirm button. When not loading, the empty group in the else
                                // branch keeps the group count the same.
                                composerImpl.startReplaceGroup(-1520514490)
                                androidx.compose.foundation.layout.bridge.SpacerBridge.Spacer(androidx.compose.foundation.layout.bridge.height(modifier, itemGap), composer, 0)
                                app.ui.components.bridge.LoadingIndicatorBridge.LoadingIndicator(null, 0L, composer, 0, 3)
                                composerImpl.endReplaceGroup()
                            } else {
                                composerImpl.startReplaceGroup(-1520360730)
                                composerImpl.endReplaceGroup()
                            }
                            // Closes the ordinal-2 group opened before the input surface.
                            composerImpl.endReplaceGroup()
                        } else {
                            // Ordinal 1: secondary-coloured description text, a sectionGap spacer,
                            // then the choose-file button labelled with
                            // ImportButtons.fileButtonLabel.
                            composerImpl.startReplaceGroup(-1524134236)
                            val description = androidx.compose.ui.res.bridge.stringResource(com.richflix.tv.R.string.collections_file_description, composer, 0)
                            val typographyLocal = androidx.compose.material3.bridge.TypographyBridge.getLocalTypography()
                            // The style is read from the Material3 LocalTypography. The
                            // description uses bodySmall and the loaded summary uses bodyMedium.
                            val descriptionStyle: androidx.compose.ui.text.TextStyle = (androidx.compose.runtime.bridge.consume(composerImpl, typographyLocal) as androidx.compose.material3.Typography).bodySmall
                            val colorsLocal: androidx.compose.runtime.ProvidableCompositionLocal<AppColors> = LocalAppColors
                            androidx.compose.material3.bridge.TextBridge.Text(
                                description, null, (androidx.compose.runtime.bridge.consume(composerImpl, colorsLocal) as AppColors).textSecondary.value.toLong(), 0L, null, null,
                                0L, null, 0L, 0, false, 0, 0, null, descriptionStyle, composer, 0, 0, 65530
                            )
                            val spacing = AppSpacing
                            androidx.compose.foundation.layout.bridge.SpacerBridge.Spacer(androidx.compose.foundation.layout.bridge.height(modifier, spacing.sectionGap.value), composer, 0)
                            ImportButtons.ActionButton(onChooseFile, null, ImportButtons.fileButtonLabel, composer, 384, 2)
                            // The loaded summary appears only when content holds a non-whitespace
                            // character. For example, "   " shows nothing, while "abc" shows the
                            // summary.
                            if (!content.isBlank()) {
                                composerImpl.startReplaceGroup(-1523617900)
                                androidx.compose.foundation.layout.bridge.SpacerBridge.Spacer(androidx.compose.foundation.layout.bridge.height(modifier, spacing.itemGap.value), composer, 0)
                                // The format argument is content.length, counted in characters
                                // including whitespace and line breaks. For "abc" the argument is
                                // 3.
                                val loadedText = androidx.compose.ui.res.bridge.StringResourcesArgsBridge.stringResource(com.richflix.tv.R.string.collections_file_loaded, arrayOf<Any>(content.length), composer, 0)
                                val loadedStyle: androidx.compose.ui.text.TextStyle = (androidx.compose.runtime.bridge.consume(composerImpl, typographyLocal) as androidx.compose.material3.Typography).bodyMedium
                                androidx.compose.material3.bridge.TextBridge.Text(
                                    loadedText, null, (androidx.compose.runtime.bridge.consume(composerImpl, colorsLocal) as AppColors).textTertiary.value.toLong(), 0L, null, null,
                                    0L, null, 0L, 0, false, 0, 0, null, loadedStyle, composer, 0, 0, 65530
                                )
                                composerImpl.endReplaceGroup()
                            } else {
                                composerImpl.startReplaceGroup(-1523200826)
                                composerImpl.endReplaceGroup()
                            }
                            // Closes the ordinal-1 group after either the summary group or its
                            // empty counterpart.
                            composerImpl.endReplaceGroup()
                        }
                    } else {
                        // Ordinal 0: a horizontal row of action buttons, a gap, then a 200-high
                        // editable surface bound to content and onContentChange.
                        composerImpl.startReplaceGroup(-1526848472)
                        val arrangements: androidx.compose.foundation.layout.Arrangement.Horizontal = androidx.compose.foundation.layout.Arrangement.Start
                        val spacing = AppSpacing
                        // Children of the row are spaced by sectionGap and aligned to the top.
                        val rowPolicy: androidx.compose.ui.layout.MeasurePolicy = androidx.compose.foundation.layout.bridge.rowMeasurePolicy(androidx.compose.foundation.layout.bridge.spacedBy(spacing.sectionGap.value), androidx.compose.ui.Alignment.Top, composer, 0)
                        // The key hash, current locals and materialized modifier are gathered
                        // before the node starts, so they can be written onto the node in the
                        // updater calls below.
                        val keyHash = androidx.compose.runtime.bridge.compositeKeyHashCode(composerImpl).hashCode()
                        val localMap: androidx.compose.runtime.CompositionLocalMap = composerImpl.currentCompositionLocalMap
                        val rowModifier: androidx.compose.ui.Modifier = composer.materialize(modifier)
                        val nodeFactory: () -> Any = androidx.compose.ui.node.bridge.Constructor
                        // Emit the row layout node, creating it on first composition
                        composerImpl.startReusableNode()
                        // inserting is true on the first composition, which builds a fresh node
                        // from the factory. Later compositions reuse the node already in the slot
                        // table.
                        if (composerImpl.inserting) {
                            composerImpl.createNode(nodeFactory)
                        } else {
                            composerImpl.useNode()
                        }
                        // The measure policy, resolved locals and key hash are set first, then the
                        // node is reconciled, then the modifier is applied. Each updaterSet writes
                        // again only when its value differs.
                        androidx.compose.runtime.bridge.updaterSet(composer, rowPolicy, androidx.compose.ui.node.bridge.SetMeasurePolicy)
                        androidx.compose.runtime.bridge.updaterSet(composer, localMap, androidx.compose.ui.node.bridge.SetResolvedCompositionLocals)
                        androidx.compose.runtime.bridge.updaterSet(composer, keyHash, androidx.compose.ui.node.bridge.SetCompositeKeyHash)
                        androidx.compose.runtime.bridge.updaterReconcile(composer, androidx.compose.ui.node.bridge.ApplyOnDeactivatedNodeAssertion)
                        androidx.compose.runtime.bridge.updaterSet(composer, rowModifier, androidx.compose.ui.node.bridge.SetModifier)
                        // The primary button always appears in the row. The clear button joins it
                        // only when content is not blank.
                        ImportButtons.ActionButton(onPrimaryAction, null, ImportButtons.primaryButtonLabel, composer, 384, 2)
                        if (!content.isBlank()) {
                            composerImpl.startReplaceGroup(-1125146255)
                            ImportButtons.ActionButton(onClear, null, ImportButtons.secondaryButtonLabel, composer, 384, 2)
                            composerImpl.endReplaceGroup()
                        } else {
                            composerImpl.startReplaceGroup(-1124999222)
                            composerImpl.endReplaceGroup()
                        }
                        // This endNode() matches the startReusableNode that started the row node, not a startReplaceGroup.
                        composerImpl.endNode()
                        // Emitted after endNode, so this spacer is a sibling of the row in the
                        // parent layout rather than a child of the row.
                        androidx.compose.foundation.layout.bridge.SpacerBridge.Spacer(androidx.compose.foundation.layout.bridge.height(modifier, spacing.itemGap.value), composer, 0)
                        val cornerRadius = AppRadius.medium.value
                        val shape = androidx.compose.foundation.shape.bridge.roundedCornerShape(cornerRadius)
                        val surfaceDefaults: androidx.tv.material3.Border = androidx.tv.material3.SurfaceDefaults.border
                        val colorsLocal: androidx.compose.runtime.ProvidableCompositionLocal<AppColors> = LocalAppColors
                        val surfaceColors = androidx.tv.material3.bridge.SurfaceBridge.surfaceColors((androidx.compose.runtime.bridge.consume(composerImpl, colorsLocal) as AppColors).surface.value.toLong(), 0L, composer, 0, 2)
                        val borderDefault: Any? = androidx.tv.material3.Border.None
                        val borderWidth = spacing.borderWidth
                        val borderColor: androidx.compose.ui.graphics.Color
                        // Any non-null message switches the input border to focusBorder. A
                        // null message keeps the plain border colour.
                        if (message != null) {
                            composerImpl.startReplaceGroup(-1573246463)
                            borderColor = (androidx.compose.runtime.bridge.consume(composerImpl, colorsLocal) as AppColors).focusBorder
                        } else {
                            composerImpl.startReplaceGroup(-1573245534)
                            borderColor = (androidx.compose.runtime.bridge.consume(composerImpl, colorsLocal) as AppColors).border
                        }
                        // A single endReplaceGroup() closes whichever startReplaceGroup the border-colour branch opened.
                        composerImpl.endReplaceGroup()
                        val borderStroke = androidx.compose.foundation.BorderStroke(borderWidth, borderColor)
                        val borderShape = androidx.compose.foundation.shape.bridge.roundedCornerShape(cornerRadius)
                        val border = androidx.tv.material3.Border(borderStroke, borderShape)
                        // The height here is the literal 200 rather than a theme value. The
                        // surface border colour depends on message as chosen above.
                        androidx.tv.material3.bridge.SurfaceBridge.Surface(
                            androidx.compose.foundation.layout.bridge.height(
                                modifier.fillMaxWidth(1.0f),
                                200f
                            ),
                            shape, surfaceColors, border,
                            androidx.compose.runtime.internal.bridge.ComposableLambdaBridge.rememberComposableLambda(196144025, true, InputFieldContent(content, 0, onContentChange), composer, 54),
                            composer, 34
                        )
                        // Closes the ordinal-0 group opened before the row.
                        composerImpl.endReplaceGroup()
                    }
                } else {
                    // Skipping leaves the previously emitted UI for this item in place.
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Variant 1: starts a scroll effect tied to focus, then shows either the keyboard
                // panel with preview rows or the compact search field, depending on
                // keyboardVisible.
                val modifier = androidx.compose.ui.Modifier
                val focusState = modeOrFocusState as androidx.compose.runtime.MutableState<Any?>
                val listState = messageOrListState as androidx.compose.foundation.lazy.LazyListState
                val focusRequester = contentOrFocusRequester as androidx.compose.ui.focus.FocusRequester
                val onQueryChange = onTextChange as Function1<Any?, Unit>
                val uiState = textOrUiState as androidx.compose.runtime.State<*>
                val onSearch = onSecondaryInput as Function1<Any?, Unit>
                val viewModel = actionOrViewModel as SearchViewModel
                val keyboardVisible = actionOrKeyboardState as androidx.compose.runtime.MutableState<Any?>
                val rows = actionOrRows as List<*>
                val isLoading = this.isLoading
                val rowContent = actionOrRowContent as androidx.compose.runtime.internal.ComposableLambda
                val scope = scopeArg as androidx.compose.foundation.lazy.LazyItemScope
                val composer = composerArg as androidx.compose.runtime.Composer
                var changed = changedArg as Int
                // Composer.Empty is the marker that rememberedValue() returns for an empty slot.
                // Each cache below compares against it by identity.
                val empty: Any = androidx.compose.runtime.Composer.Empty
                // Only when the caller left bits 1–2 of changed clear is scope checked here: bit 4
                // is set if changed(scope) returns true, otherwise bit 2.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(scope)) 4 else 2
                }
                // Worked example: changed = 0 with changed(scope) false becomes 2, and 2 & 0x13 = 2 ≠
                // 18, so the content is composed.
                val shouldCompose = (changed and 0x13) != 18
                // skipFlag is bit 0 of changed. shouldExecute takes it alongside shouldCompose
                // when deciding whether to compose or skip.
                val skipFlag = changed and 1
                val composerImpl = composer
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, shouldCompose, skipFlag)) {
                    // focusState is read here and passed as the LaunchedEffect key, so the scroll
                    // effect restarts each time the focus value changes.
                    val focused = focusState.value
                    val listChanged = composerImpl.changed(listState)
                    var scrollEffect = composerImpl.rememberedValue()
                    // A new FocusScrollEffect is built only when listState changed or rememberedValue() returned
                    // the empty marker. Otherwise the earlier instance is passed on with the
                    // current focused value.
                    if (listChanged || scrollEffect === empty) {
                        scrollEffect = FocusScrollEffect(focusState, listState, null)
                        composerImpl.updateRememberedValue(scrollEffect)
                    }
                    // The effect body is the remembered FocusScrollEffect. A new key cancels the
                    // running coroutine and starts the body again.
                    androidx.compose.runtime.bridge.EffectsBridge.LaunchedEffect(focused, scrollEffect as Function2<Any?, Any?, Any?>, composer, 0)
                    // The value is cast to Boolean, so a non-Boolean stored in keyboardVisible
                    // throws here.
                    if (keyboardVisible.value as Boolean) {
                        composerImpl.startReplaceGroup(116530716)
                        val fillWidth: androidx.compose.ui.Modifier = modifier.fillMaxWidth(1.0f)
                        val spacing = AppSpacing
                        // Padding applies contentPadding on the start and end only. Top and bottom
                        // stay at 0.
                        val padded: androidx.compose.ui.Modifier = androidx.compose.foundation.layout.bridge.padding(fillWidth, spacing.contentPadding.value, 0.0f, spacing.contentPadding.value, 0.0f, 10)
                        // The panel and the preview column sit side by side, 32 apart and
                        // top-aligned.
                        val rowPolicy: androidx.compose.ui.layout.MeasurePolicy = androidx.compose.foundation.layout.bridge.rowMeasurePolicy(androidx.compose.foundation.layout.bridge.spacedBy(32f), androidx.compose.ui.Alignment.Top, composer, 6)
                        val keyHash = androidx.compose.runtime.bridge.compositeKeyHashCode(composerImpl).hashCode()
                        val localMap: androidx.compose.runtime.CompositionLocalMap = composerImpl.currentCompositionLocalMap
                        val rowModifier: androidx.compose.ui.Modifier = composer.materialize(padded)
                        val nodeFactory: () -> Any = androidx.compose.ui.node.bridge.Constructor
                        composerImpl.startReusableNode()
                        if (composerImpl.inserting) {
                            composerImpl.createNode(nodeFactory)
                        } else {
                            composerImpl.useNode()
                        }
                        androidx.compose.runtime.bridge.updaterSet(composer, rowPolicy, androidx.compose.ui.node.bridge.SetMeasurePolicy)
                        androidx.compose.runtime.bridge.updaterSet(composer, localMap, androidx.compose.ui.node.bridge.SetResolvedCompositionLocals)
                        androidx.compose.runtime.bridge.updaterSet(composer, keyHash, androidx.compose.ui.node.bridge.SetCompositeKeyHash)
                        androidx.compose.runtime.bridge.updaterReconcile(composer, androidx.compose.ui.node.bridge.ApplyOnDeactivatedNodeAssertion)
                        androidx.compose.runtime.bridge.updaterSet(composer, rowModifier, androidx.compose.ui.node.bridge.SetModifier)
                        // The keyboard panel has a fixed width of 380. The preview column takes
                        // the remaining width.
                        val panelWidth: androidx.compose.ui.Modifier = androidx.compose.foundation.layout.bridge.width(modifier, 380f)
                        // This cache checks only for the empty marker. The handler is built once
                        // with the focusState from the first composition and is never replaced.
                        var focusHandler = composerImpl.rememberedValue()
                        if (focusHandler === empty) {
                            focusHandler = StateUpdateHandler(focusState, 29)
                            composerImpl.updateRememberedValue(focusHandler)
                        }
                        val panelModifier: androidx.compose.ui.Modifier = panelWidth.onFocusChanged(focusHandler as (androidx.compose.ui.focus.FocusState) -> Unit)
                        // Each field is read from uiState.value with its own cast to
                        // SearchUiState. Every read sees the current state object.
                        val query = (uiState.value as SearchUiState).query
                        val recentSearches = (uiState.value as SearchUiState).recentSearches
                        val suggestionsKey = (uiState.value as SearchUiState).suggestions
                        val catalogsKey = (uiState.value as SearchUiState).catalogRows
                        // The non-short-circuit or makes both changed() calls run on every pass.
                        // Each call occupies a slot, and skipping one would shift every remembered
                        // slot after it.
                        val suggestionsChanged = composerImpl.changed(suggestionsKey) or composerImpl.changed(catalogsKey)
                        var suggestions = composerImpl.rememberedValue()
                        if (suggestionsChanged || suggestions === empty) {
                            // Suggestions: state suggestions, view model extras, then every title of the catalog rows
                            val combined = ((uiState.value as SearchUiState).suggestions as Collection<Any?>) +
                                (viewModel.extraSuggestions as Iterable<Any?>)
                            val catalogRows = (uiState.value as SearchUiState).catalogRows as Iterable<CatalogRow>
                            val titles = ArrayList<Any?>()
                            // Titles are collected row by row in list order, each row contributing
                            // the name of every MetaPreview it holds.
                            for (row in catalogRows) {
                                val items = row.items as Iterable<MetaPreview>
                                val rowTitles = items.map { preview -> preview.name }
                                titles.addAll(rowTitles)
                            }
                            suggestions = combined + titles
                            composerImpl.updateRememberedValue(suggestions)
                        }
                        val suggestionList = suggestions as List<*>
                        // The submit action is rebuilt when onSearch or the uiState object
                        // changes, so it always closes over the current pair.
                        val submitChanged = composerImpl.changed(onSearch) or composerImpl.changed(uiState)
                        var submitAction = composerImpl.rememberedValue()
                        if (submitChanged || submitAction === empty) {
                            submitAction = StateCallbackAction(onSearch, uiState, 4)
                            composerImpl.updateRememberedValue(submitAction)
                        }
                        val onSubmit = submitAction as Function0<Unit>
                        // changedInstance compares the view model by reference. A different
                        // SearchViewModel instance, or a new onSearch, rebuilds the selection
                        // callback.
                        val selectChanged = composerImpl.changedInstance(viewModel) or composerImpl.changed(onSearch)
                        var selectCallback = composerImpl.rememberedValue()
                        if (selectChanged || selectCallback === empty) {
                            selectCallback = ChangeCallback(viewModel, onSearch, 0)
                            composerImpl.updateRememberedValue(selectCallback)
                        }
                        val onSuggestionSelected = selectCallback as Function1<Any?, Unit>
                        // Built once on an empty slot from keyboardVisible and focusRequester.
                        // Later changes to either reference are not picked up by this cache.
                        var keyboardToggle = composerImpl.rememberedValue()
                        if (keyboardToggle === empty) {
                            keyboardToggle = KeyboardToggleAction(keyboardVisible, focusRequester)
                            composerImpl.updateRememberedValue(keyboardToggle)
                        }
                        // The T9 panel receives the query, recent searches, the combined
                        // suggestion list and the remembered callbacks. Its modifier carries the
                        // 380 width and the focus handler.
                        T9SearchBridge.T9SearchPanel(
                            query, recentSearches, suggestionList, focusRequester, onQueryChange, onSubmit,
                            onSuggestionSelected, keyboardToggle as Function0<Unit>, panelModifier, composer, 3072
                        )
                        // The column takes weight 1 inside the row, filling the space left beside
                        // the panel. Its children are spaced by 12.
                        val columnModifier: androidx.compose.ui.Modifier = androidx.compose.foundation.layout.bridge.rowWeight(modifier, 1.0f)
                        val columnPolicy: androidx.compose.ui.layout.MeasurePolicy = androidx.compose.foundation.layout.bridge.columnMeasurePolicy(androidx.compose.foundation.layout.bridge.spacedBy(12f), androidx.compose.ui.Alignment.Start, composer, 6)
                        val columnKeyHash = androidx.compose.runtime.bridge.compositeKeyHashCode(composerImpl).hashCode()
                        val columnLocalMap: androidx.compose.runtime.CompositionLocalMap = composerImpl.currentCompositionLocalMap
                        val columnNodeModifier: androidx.compose.ui.Modifier = composer.materialize(columnModifier)
                        val columnNodeFactory: () -> Any = androidx.compose.ui.node.bridge.Constructor
                        composerImpl.startReusableNode()
                        if (composerImpl.inserting) {
                            composerImpl.createNode(columnNodeFactory)
                        } else {
                            composerImpl.useNode()
                        }
                        androidx.compose.runtime.bridge.updaterSet(composer, columnPolicy, androidx.compose.ui.node.bridge.SetMeasurePolicy)
                        androidx.compose.runtime.bridge.updaterSet(composer, columnLocalMap, androidx.compose.ui.node.bridge.SetResolvedCompositionLocals)
                        androidx.compose.runtime.bridge.updaterSet(composer, columnKeyHash, androidx.compose.ui.node.bridge.SetCompositeKeyHash)
                        androidx.compose.runtime.bridge.updaterReconcile(composer, androidx.compose.ui.node.bridge.ApplyOnDeactivatedNodeAssertion)
                        androidx.compose.runtime.bridge.updaterSet(composer, columnNodeModifier, androidx.compose.ui.node.bridge.SetModifier)
                        // take(2) returns at most two rows. An empty or one-item list yields that
                        // many entries without error.
                        val previewRows = rows.take(2)
                        // The cases are tested in order: any preview rows are rendered; otherwise
                        // a blank query shows nothing; otherwise a finished search that is not
                        // loading shows the no-match message; otherwise the searching message is
                        // shown.
                        if (previewRows.isNotEmpty()) {
                            composerImpl.startReplaceGroup(16183002)
                            previewRows.forEachIndexed { index, item ->
                                val row = item as CatalogRow
                                // Each preview row is passed to the row lambda with its index in
                                // the preview list and the value true.
                                rowContent.invoke(index, row, true, composer, 3456)
                            }
                            composerImpl.endReplaceGroup()
                        } else if ((uiState.value as SearchUiState).query.isBlank()) {
                            composerImpl.startReplaceGroup(-276568790)
                            composerImpl.endReplaceGroup()
                        } else if (!(uiState.value as SearchUiState).isSearching && !isLoading) {
                            composerImpl.startReplaceGroup(-276564017)
                            SearchMessages.SearchMessage("No matches yet. Keep typing.", composer, 6)
                            composerImpl.endReplaceGroup()
                        } else {
                            composerImpl.startReplaceGroup(-276566017)
                            SearchMessages.SearchMessage("Searching...", composer, 6)
                            composerImpl.endReplaceGroup()
                        }
                        // Both row and column nodes were opened with startReusableNode in this branch, and this
                        // call ends them before the branch returns.
                        composerImpl.endNode(); composerImpl.endNode(); composerImpl.endReplaceGroup()
                    } else {
                        // With the keyboard hidden, only the compact search field is composed,
                        // carrying its own focus updater and callbacks.
                        composerImpl.startReplaceGroup(118953180)
                        var focusUpdater = composerImpl.rememberedValue()
                        if (focusUpdater === empty) {
                            // Remembered once on an empty slot, like the focus handler in the
                            // keyboard branch, but built as a FocusStateUpdater over the same
                            // focusState.
                            focusUpdater = FocusStateUpdater(focusState, 0)
                            composerImpl.updateRememberedValue(focusUpdater)
                        }
                        val barModifier: androidx.compose.ui.Modifier = modifier.onFocusChanged(focusUpdater as (androidx.compose.ui.focus.FocusState) -> Unit)
                        val query = (uiState.value as SearchUiState).query
                        val recentSearches = (uiState.value as SearchUiState).recentSearches
                        // The query callback and query action are both keyed on onQueryChange and
                        // uiState. The reset action that follows is keyed only on onQueryChange.
                        val queryCallbackChanged = composerImpl.changed(onQueryChange) or composerImpl.changed(uiState)
                        var queryCallback = composerImpl.rememberedValue()
                        if (queryCallbackChanged || queryCallback === empty) {
                            queryCallback = StateUpdateCallback(onQueryChange, uiState, 8)
                            composerImpl.updateRememberedValue(queryCallback)
                        }
                        val onQueryCallback = queryCallback as Function1<Any?, Unit>
                        val queryActionChanged = composerImpl.changed(onQueryChange) or composerImpl.changed(uiState)
                        var queryAction = composerImpl.rememberedValue()
                        if (queryActionChanged || queryAction === empty) {
                            queryAction = StateCallbackAction(onQueryChange, uiState, 5)
                            composerImpl.updateRememberedValue(queryAction)
                        }
                        val onQueryAction = queryAction as Function0<Unit>
                        val queryResetChanged = composerImpl.changed(onQueryChange)
                        var queryReset = composerImpl.rememberedValue()
                        if (queryResetChanged || queryReset === empty) {
                            // Rebuilt only when onQueryChange changes, since this cache does not
                            // capture uiState.
                            queryReset = CallbackAction(17, onQueryChange)
                            composerImpl.updateRememberedValue(queryReset)
                        }
                        val onQueryReset = queryReset as Function0<Unit>
                        // The search action and the search callback both wrap onSearch. The action
                        // is also keyed on uiState, and the callback on the view model instance.
                        val searchActionChanged = composerImpl.changed(onSearch) or composerImpl.changed(uiState)
                        var searchAction = composerImpl.rememberedValue()
                        if (searchActionChanged || searchAction === empty) {
                            searchAction = StateCallbackAction(onSearch, uiState, 6)
                            composerImpl.updateRememberedValue(searchAction)
                        }
                        val onSearchAction = searchAction as Function0<Unit>
                        val searchCallbackChanged = composerImpl.changedInstance(viewModel) or composerImpl.changed(onSearch)
                        var searchCallback = composerImpl.rememberedValue()
                        if (searchCallbackChanged || searchCallback === empty) {
                            searchCallback = ChangeCallback(viewModel, onSearch, 1)
                            composerImpl.updateRememberedValue(searchCallback)
                        }
                        val onSearchCallback = searchCallback as Function1<Any?, Unit>
                        // Worked example: with changed entering as 0, a true changed(scope) sets 4 and
                        // (4 & 0xe) = 4 makes this true. A false result sets 2, which makes it
                        // false.
                        val scopeChanged = (changed and 0xe) == 4
                        var keyboardToggle = composerImpl.rememberedValue()
                        if (scopeChanged || keyboardToggle === empty) {
                            // Unlike the keyboard branch, this toggle also captures the item
                            // scope. It is rebuilt when the scope is reported as changed.
                            keyboardToggle = KeyboardToggleAction(scope, keyboardVisible, focusRequester, 0)
                            composerImpl.updateRememberedValue(keyboardToggle)
                        }
                        // The search field receives the query, the recent searches, the shared
                        // focusRequester, the five remembered callbacks, the focus-tracking
                        // modifier and the keyboard toggle.
                        SearchBars.SearchField(
                            query, recentSearches, focusRequester, onQueryCallback, onQueryAction, onQueryReset,
                            onSearchAction, onSearchCallback, barModifier, keyboardToggle as Function0<Unit>, composer, 384
                        )
                        // Closes the compact-field group. The keyboard branch closes its own group
                        // after ending its row and column nodes.
                        composerImpl.endReplaceGroup()
                    }
                } else {
                    // When composition is skipped, the item's previous UI stays in place and none
                    // of the remembered values are touched.
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
        }
    }

    /**
     * Search-screen constructor. It stores each value in the slot that the variant 1 branch of
     * invoke casts back, so argument order and slot order must stay aligned.
     */
    constructor(
        focusState: androidx.compose.runtime.MutableState<Any?>,
        listState: androidx.compose.foundation.lazy.LazyListState,
        focusRequester: androidx.compose.ui.focus.FocusRequester,
        onQueryChange: Function1<*, *>,
        uiState: androidx.compose.runtime.State<*>,
        onSearch: Function1<*, *>,
        viewModel: SearchViewModel,
        keyboardVisible: androidx.compose.runtime.MutableState<Any?>,
        rows: List<*>,
        isLoading: Boolean,
        rowContent: androidx.compose.runtime.internal.ComposableLambda,
    ) {
        // Setting variant to 1 makes invoke take its non-zero branch. Every slot below must match
        // the casts made there.
        variant = 1
        modeOrFocusState = focusState
        messageOrListState = listState
        contentOrFocusRequester = focusRequester
        onTextChange = onQueryChange
        textOrUiState = uiState
        onSecondaryInput = onSearch
        actionOrViewModel = viewModel
        actionOrKeyboardState = keyboardVisible
        actionOrRows = rows
        this.isLoading = isLoading
        actionOrRowContent = rowContent
    }
}
