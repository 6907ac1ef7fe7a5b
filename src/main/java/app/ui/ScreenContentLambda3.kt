/*
 * Bundles several Compose content blocks and one navigation handler into a single three-argument
 * function object, and picks the behaviour by caseId. Each secondary constructor decides which
 * captured value goes into which of six untyped slots. invoke casts those slots back to concrete
 * types for the chosen branch. The composable branches read p2 as the Composer and p3 as the
 * change bitmask, skip when Compose allows it, and otherwise emit settings sections, sliders,
 * server menu items, an emoji row, recent searches or an overlay box. Case 2 instead takes three
 * strings and updates focus and backdrop state before navigating.
 */
package app.ui

import androidx.compose.foundation.layout.aspectRatio
import app.catalog.MetaRepository
import app.overlay.OverlayController
import app.overlay.OverlayPanelContent
import app.search.ChangeCallback
import app.search.DispatchCallback
import app.search.QueryCallback
import app.search.SearchUiState
import app.search.SearchViewModel
import app.setup.ServerCheckState
import app.setup.ServerMenu
import app.setup.ServerOptionAction
import app.setup.ServerSetupViewModel
import app.ui.backdrop.BackdropState
import app.ui.settings.HomeSettingsViewModel
import app.ui.settings.bridge.SettingItemBridge as SettingItem
import app.ui.settings.SettingsComposeLambda
import app.ui.settings.SettingsScreenState
import app.ui.settings.ToggleCallback
import app.ui.theme.AppColors
import app.ui.theme.AppSpacing
import app.ui.theme.LocalAppColors
import com.sysalin.tv.data.local.AutoplaySettings
import com.sysalin.tv.domain.model.CardDepthStyle
import com.sysalin.tv.domain.model.CatalogRow
import com.richflix.tv.R
import app.player.StatePairAction
import display.refresh.DisplayState
import androidx.compose.ui.materialize
import androidx.compose.ui.focus.focusRequester
import androidx.compose.foundation.layout.fillMaxWidth

/**
 * The primary constructor is private, so instances come only from the secondary constructors
 * below. The meaning of each captured slot depends on caseId. A value placed in the wrong slot is
 * caught only by the cast inside invoke, where it throws ClassCastException.
 */
class ScreenContentLambda3 private constructor(
    @JvmField val caseId: Int,
    @JvmField val capturedL: Any?,
    @JvmField val capturedI: Any?,
    @JvmField val capturedM: Any?,
    @JvmField val capturedN: Any?,
    @JvmField val capturedO: Any?,
    @JvmField val capturedE: Any?,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Builds case 0. The category string goes to capturedL, the focus requester to capturedI, the
     * selected and pending emoji to capturedM and capturedN, the list to capturedO and the
     * selection callback to capturedE, matching the casts in branch 0.
     */
    constructor(
        focusRequester: androidx.compose.ui.focus.FocusRequester,
        category: String,
        selectedEmoji: String,
        pendingEmoji: String,
        emojis: List<*>,
        onEmojiSelected: Function1<*, *>,
    ) : this(0, category, focusRequester, selectedEmoji, pendingEmoji, emojis, onEmojiSelected)

    /**
     * Builds case 1. The view model goes to capturedL and the first requester to capturedI, the
     * second requester to capturedM, the UI state to capturedN, the flag state to capturedO and
     * the click callback to capturedE, as branch 1 expects.
     */
    constructor(
        onItemClick: Function1<*, *>,
        viewModel: SearchViewModel,
        focusRequester: androidx.compose.ui.focus.FocusRequester,
        secondFocusRequester: androidx.compose.ui.focus.FocusRequester,
        uiState: androidx.compose.runtime.MutableState<*>,
        flagState: androidx.compose.runtime.MutableState<*>,
    ) : this(
        1,
        viewModel,
        focusRequester,
        secondFocusRequester,
        uiState,
        flagState,
        onItemClick,
    )

    /**
     * Builds case 3. The edge-strength callback is stored last, in capturedE, even though it is
     * the second parameter here. The sheen and coverage callbacks go to capturedM and capturedN
     * and the reset action to capturedO.
     */
    constructor(
        style: CardDepthStyle,
        onEdgeStrengthChange: Function1<*, *>,
        focusRequester: androidx.compose.ui.focus.FocusRequester,
        onSheenStrengthChange: Function1<*, *>,
        onEdgeCoverageChange: Function1<*, *>,
        onReset: Function0<*>,
    ) : this(3, style, focusRequester, onSheenStrengthChange, onEdgeCoverageChange, onReset, onEdgeStrengthChange)

    /**
     * Builds case 6. Branch 6 reads capturedM only as a read-only State, while the menu, dialog
     * and input states in capturedN, capturedO and capturedE are written through MutableState.
     */
    constructor(
        focusRequester: androidx.compose.ui.focus.FocusRequester,
        viewModel: ServerSetupViewModel,
        uiState: androidx.compose.runtime.MutableState<*>,
        menuState: androidx.compose.runtime.MutableState<*>,
        dialogState: androidx.compose.runtime.MutableState<*>,
        inputState: androidx.compose.runtime.MutableState<*>,
    ) : this(6, viewModel, focusRequester, uiState, menuState, dialogState, inputState)

    /**
     * The caller supplies caseId. The focus requester lands in capturedI and the state in
     * capturedO. Branch 4 and the fallback branch cast those slots this way, so this constructor
     * fits them.
     */
    constructor(
        capturedL: Any?,
        focusRequester: androidx.compose.ui.focus.FocusRequester,
        capturedM: Any?,
        capturedN: Any?,
        state: androidx.compose.runtime.MutableState<*>,
        capturedE: Any?,
        caseId: Int,
    ) : this(
        caseId,
        capturedL,
        focusRequester,
        capturedM,
        capturedN,
        state,
        capturedE,
    )

    /**
     * The caller supplies caseId. The state lands in capturedI and the function in capturedE.
     * Branches 5 and 2 read capturedI as a state and capturedE as a callback, so they match this
     * layout.
     */
    constructor(
        capturedL: Any?,
        function: Function1<*, *>,
        capturedM: Any?,
        capturedN: Any?,
        capturedO: Any?,
        state: androidx.compose.runtime.MutableState<*>,
        caseId: Int,
    ) : this(
        caseId,
        capturedL,
        state,
        capturedM,
        capturedN,
        capturedO,
        function,
    )

    /**
     * Every branch except 2 falls through to the final return of Unit. Branch 2 returns Unit early
     * after navigating, and it is the only branch that reads p1.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (caseId) {
            // Renders the streams section as a collapsible settings item whose body is a nested
            // composable lambda sharing the view model and three states.
            4 -> {
                val expandedState = capturedL as androidx.compose.runtime.MutableState<Boolean>
                val focusRequester = capturedI as androidx.compose.ui.focus.FocusRequester
                val focusedState = capturedM as androidx.compose.runtime.MutableState<Boolean>
                val viewModel = capturedN as HomeSettingsViewModel
                val contentState = capturedO as androidx.compose.runtime.MutableState<Any?>
                val selectionState = capturedE as androidx.compose.runtime.MutableState<Any?>
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = p3 as Int
                val empty = androidx.compose.runtime.Composer.Empty
                // The mask 0x11 keeps bit 0 and bit 4 of the change flags. A result of exactly 16
                // means the inputs are reported unchanged, so composing may be skipped. For
                // example, changed = 0x10 gives 16, so shouldCompose is false. changed = 0x11
                // gives 17, so shouldCompose is true.
                val shouldCompose = (changed and 0x11) != 16
                val composerImpl = composer
                // When this is false, the else arm calls skipToGroupEnd, and the content emitted
                // last time is kept without rerunning any of the calls below.
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, shouldCompose, changed and 1)) {
                    val title = androidx.compose.ui.res.bridge.stringResource(R.string.layout_section_streams, composer, 0)
                    val description = androidx.compose.ui.res.bridge.stringResource(R.string.layout_section_streams_desc, composer, 0)
                    val expanded = expandedState.value as Boolean
                    // The toggle callback is rebuilt only when the expanded state object itself
                    // changes, or on first composition when the slot still holds Empty. Otherwise
                    // the remembered instance is reused, so the section sees a stable lambda.
                    val changedExpanded = composerImpl.changed(expandedState)
                    var onToggle = composerImpl.rememberedValue()
                    if (changedExpanded || onToggle === empty) {
                        onToggle = ToggleCallback(expandedState, 25)
                        composerImpl.updateRememberedValue(onToggle)
                    }
                    val function = onToggle as Function0<*>
                    // This remember has no key, so the focus callback is created once per slot and
                    // bound to the first focusedState it saw. Remember slots are consumed in call
                    // order, so inserting or removing a remember call above shifts which value
                    // each one reads.
                    var onFocused = composerImpl.rememberedValue()
                    if (onFocused === empty) {
                        onFocused = ToggleCallback(focusedState, 26)
                        composerImpl.updateRememberedValue(onFocused)
                    }
                    // The body is wrapped by rememberComposableLambda under a fixed key, so the
                    // same lambda instance survives recompositions. Its captured view model and
                    // states are the ones passed here.
                    SettingItem.CollapsibleSection(
                        title,
                        description,
                        expanded,
                        function,
                        focusRequester,
                        onFocused as Function0<*>,
                        androidx.compose.runtime.internal.bridge.ComposableLambdaBridge.rememberComposableLambda(
                            -1011635804,
                            true,
                            SettingsComposeLambda(2, viewModel, contentState, selectionState, focusedState),
                            composer,
                            54,
                        ),
                        composer,
                        1794048,
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }

            // Renders the autoplay section from the current settings snapshot plus a display state
            // that decides whether the controls are usable.
            5 -> {
                val settings = capturedL as AutoplaySettings
                val onModeChange = capturedE as Function1<*, *>
                val onEnabledChange = capturedM as Function1<*, *>
                val screenState = capturedN as SettingsScreenState
                val displayState = capturedO as androidx.compose.runtime.MutableState<*>
                val dialogState = capturedI as androidx.compose.runtime.MutableState<Any?>
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = p3 as Int
                val shouldCompose = (changed and 0x11) != 16
                val composerImpl = composer
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, shouldCompose, changed and 1)) {
                    val mode = settings.autoplayMode
                    val enabled = settings.autoplayEnabled
                    // Autoplay counts as available when the display feature is unsupported or is
                    // enabled. Tracing the cases: supported=false gives true; supported=true with
                    // enabled=true gives true; supported=true with enabled=false gives false.
                    val available = !(displayState.value as DisplayState).supported ||
                        (displayState.value as DisplayState).enabled
                    // The dialog-opening callback is remembered once with no key, so it stays
                    // bound to the first dialogState instance.
                    var onOpen = composerImpl.rememberedValue()
                    if (onOpen === androidx.compose.runtime.Composer.Empty) {
                        onOpen = ToggleCallback(dialogState, 10)
                        composerImpl.updateRememberedValue(onOpen)
                    }
                    // The next-to-last argument turns the section's interactivity off when the
                    // screen state is read-only.
                    SettingItem.AutoplaySection(
                        mode,
                        enabled,
                        available,
                        onModeChange,
                        onEnabledChange,
                        onOpen as Function0<*>,
                        !screenState.readOnly,
                        composer,
                        196608,
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }

            // Lays out a card-depth editor by hand: a row node holding a fixed-size preview and a
            // weighted column of three sliders plus a reset button.
            3 -> {
                val style = capturedL as CardDepthStyle
                val onEdgeStrengthChange = capturedE as Function1<*, *>
                val focusRequester = capturedI as androidx.compose.ui.focus.FocusRequester
                val onSheenStrengthChange = capturedM as Function1<*, *>
                val onEdgeCoverageChange = capturedN as Function1<*, *>
                val onReset = capturedO as Function0<*>
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = p3 as Int
                val shouldCompose = (changed and 0x11) != 16
                val composerImpl = composer
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, shouldCompose, changed and 1)) {
                    val modifier = androidx.compose.ui.Modifier
                    val fillModifier = modifier.fillMaxWidth(1.0F)
                    val spacing = AppSpacing
                    // The row spaces its children by spacing.large and aligns them to the top. The
                    // measure policy, locals, key hash and modifier are gathered before the node
                    // is emitted, because the updater calls below apply them to that node.
                    val rowPolicy = androidx.compose.foundation.layout.bridge.rowMeasurePolicy(androidx.compose.foundation.layout.bridge.spacedBy(spacing.large.value), androidx.compose.ui.Alignment.Top, composer, 0)
                    val compositeKeyHash = androidx.compose.runtime.bridge.compositeKeyHashCode(composerImpl).hashCode()
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materializedModifier = composer.materialize(fillModifier)
                    val nodeFactory = androidx.compose.ui.node.bridge.Constructor
                    // Emit the row layout node
                    composerImpl.startReusableNode()
                    // On first insertion a new layout node is created from the factory. On
                    // recomposition the existing node is reused, and the updaterSet calls only
                    // push values that differ.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.bridge.SetMeasurePolicy
                    // The updaters set the measure policy, composition locals and key hash, then
                    // reconcile, then set the modifier. Every node emitted in this class uses this
                    // same sequence.
                    androidx.compose.runtime.bridge.updaterSet(composer, rowPolicy, setMeasurePolicy)
                    val setLocalMap = androidx.compose.ui.node.bridge.SetResolvedCompositionLocals
                    androidx.compose.runtime.bridge.updaterSet(composer, localMap, setLocalMap)
                    val setKeyHash = androidx.compose.ui.node.bridge.SetCompositeKeyHash
                    androidx.compose.runtime.bridge.updaterSet(composer, compositeKeyHash, setKeyHash)
                    val applyKeyHash = androidx.compose.ui.node.bridge.ApplyOnDeactivatedNodeAssertion
                    androidx.compose.runtime.bridge.updaterReconcile(composer, applyKeyHash)
                    val setModifier = androidx.compose.ui.node.bridge.SetModifier
                    androidx.compose.runtime.bridge.updaterSet(composer, materializedModifier, setModifier)
                    // The preview is 260 wide, and the aspect ratio of width to height is
                    // 0.6666667. That makes it 390 tall: 260 divided by 0.6666667 is about 390.
                    SettingItem.CardDepthPreview(
                        style,
                        androidx.compose.foundation.layout.bridge.width(modifier, 260.0F).aspectRatio(0.6666667F),
                        composer,
                        48,
                    )
                    // A weight must be positive. The constant 1.0 passes this check, so the
                    // exception is not reached with the value used here.
                    if (!(1.0F > 0.0)) {
                        throw IllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // Weight 1 with fill=true lets the slider column take all the row width left
                    // after the 260-wide preview and the large spacing.
                    val weightModifier = androidx.compose.foundation.layout.bridge.layoutWeight(1.0F.coerceAtMost(Float.MAX_VALUE), true)
                    val columnPolicy = androidx.compose.foundation.layout.bridge.columnMeasurePolicy(androidx.compose.foundation.layout.bridge.spacedBy(spacing.medium.value), androidx.compose.ui.Alignment.Start, composer, 0)
                    val columnKeyHash = androidx.compose.runtime.bridge.compositeKeyHashCode(composerImpl).hashCode()
                    val columnLocalMap = composerImpl.currentCompositionLocalMap
                    // The column stacks its children with spacing.medium and aligns them to the
                    // start. It is emitted as a child of the row node that is still open.
                    val columnModifier = composer.materialize(weightModifier)
                    // Emit the slider column node
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    androidx.compose.runtime.bridge.updaterSet(composer, columnPolicy, setMeasurePolicy)
                    androidx.compose.runtime.bridge.updaterSet(composer, columnLocalMap, setLocalMap)
                    androidx.compose.runtime.bridge.updaterSet(composer, columnKeyHash, setKeyHash); androidx.compose.runtime.bridge.updaterReconcile(composer, applyKeyHash)
                    androidx.compose.runtime.bridge.updaterSet(composer, columnModifier, setModifier)
                    // The slider range is 0 to 70, and its position is clamped to 70, but the text
                    // shows the raw value. For example, edgeStrength 85 puts the slider at 70
                    // while the label reads "85%". Only this slider takes the focus requester, so
                    // it receives focus first.
                    SettingItem.SliderRow(
                        null,
                        androidx.compose.ui.res.bridge.stringResource(R.string.settings_card_depth_edge_value, composer, 0),
                        style.edgeStrength.coerceAtMost(70),
                        style.edgeStrength.toString() + "%",
                        0,
                        70,
                        1,
                        onEdgeStrengthChange,
                        null,
                        null,
                        false,
                        modifier.focusRequester(focusRequester),
                        composer,
                        1794054,
                        1792,
                    )
                    // Sheen uses a 0 to 25 range with step 1. Its position is clamped to 25, while
                    // the label shows the raw sheenStrength followed by a percent sign.
                    SettingItem.SliderRow(
                        null,
                        androidx.compose.ui.res.bridge.stringResource(R.string.settings_card_depth_sheen_value, composer, 0),
                        style.sheenStrength.coerceAtMost(25),
                        style.sheenStrength.toString() + "%",
                        0,
                        25,
                        1,
                        onSheenStrengthChange,
                        null,
                        null,
                        false,
                        null,
                        composer,
                        1794054,
                        3840,
                    )
                    // Coverage is passed unclamped into a 0 to 100 range with step 1, so the value
                    // and its label always match.
                    SettingItem.SliderRow(
                        null,
                        androidx.compose.ui.res.bridge.stringResource(R.string.settings_card_depth_coverage_value, composer, 0),
                        style.edgeCoverage,
                        style.edgeCoverage.toString() + "%",
                        0,
                        100,
                        1,
                        onEdgeCoverageChange,
                        null,
                        null,
                        false,
                        null,
                        composer,
                        1794054,
                        3840,
                    )
                    SettingItem.ActionButton(onReset, modifier.fillMaxWidth(1.0F), composer, 48)
                    // The first endNode closes the slider column and the second closes the row.
                    // They must balance the two startReusableNode calls in reverse order.
                    composerImpl.endNode()
                    composerImpl.endNode()
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }

            // Acts as an item-click handler, not composable content: p1, p2 and p3 arrive as the
            // id, type and addon base URL strings.
            2 -> {
                val catalogKey = capturedL as String
                val onCatalogFocused = capturedE as Function1<String, *>
                val row = capturedM as CatalogRow
                val viewModel = capturedN as SearchViewModel
                val onNavigate = capturedO as Function3<String, String, String, *>
                val focusedCatalogState = capturedI as androidx.compose.runtime.MutableState<Any?>
                val id = p1 as String
                val type = p2 as String
                val addonBaseUrl = p3 as String
                // The focused catalog is recorded and reported before the backdrop is updated or
                // navigation runs, so the screen the user returns to still knows which row was
                // active.
                focusedCatalogState.value = catalogKey
                onCatalogFocused.invoke(catalogKey)
                val preview = row.items.firstOrNull { it.id == id }
                // Looks up only the already-cached metadata for this type and id. When nothing is
                // cached, meta is null and so is the backdrop URL.
                val meta = (viewModel.metaRepository as MetaRepository).getCachedMeta(type, id)
                val backdropUrl = meta?.backdropUrl
                // currentBackdropUrl is overwritten even with null. lastBackdropUrl changes only
                // for a non-blank URL, so it keeps the last usable image: null or "  " leaves it
                // untouched.
                BackdropState.currentBackdropUrl = backdropUrl
                if (backdropUrl != null && !backdropUrl.isBlank()) {
                    BackdropState.lastBackdropUrl = backdropUrl
                }
                // Navigation receives the same three strings this handler was invoked with.
                onNavigate.invoke(id, type, addonBaseUrl)
                return Unit
            }

            // Renders the server options menu. Its items depend on whether the active server is
            // custom, and exactly one item gets the focus requester.
            6 -> {
                var modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier
                val focusRequester = capturedI as androidx.compose.ui.focus.FocusRequester
                val viewModel = capturedL as ServerSetupViewModel
                val uiState = capturedM as androidx.compose.runtime.State<*>
                val menuState = capturedN as androidx.compose.runtime.MutableState<Any?>
                val dialogState = capturedO as androidx.compose.runtime.MutableState<Any?>
                val inputState = capturedE as androidx.compose.runtime.MutableState<Any?>
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = p3 as Int
                val empty = androidx.compose.runtime.Composer.Empty
                val shouldCompose = (changed and 0x11) != 16
                val composerImpl = composer
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, shouldCompose, changed and 1)) {
                    // For a custom server, an extra "use official" item comes first and takes the
                    // focus requester. Its click action is remembered once and bound to the menu
                    // and dialog states.
                    if ((uiState.value as ServerCheckState).activeServer.isCustom) {
                        composerImpl.startReplaceGroup(-1366135761)
                        val label = androidx.compose.ui.res.bridge.stringResource(R.string.server_options_use_official, composer, 0)
                        val itemModifier = modifier.focusRequester(focusRequester)
                        var onClick = composerImpl.rememberedValue()
                        if (onClick === empty) {
                            onClick = StatePairAction(menuState, dialogState, 24)
                            composerImpl.updateRememberedValue(onClick)
                        }
                        ServerMenu.MenuItem(label, onClick as Function0<Any?>, itemModifier, composer, 48)
                        composerImpl.endReplaceGroup()
                    } else {
                        // The empty group under its own key keeps the group structure matched to
                        // the custom branch. Switching between branches then replaces this group
                        // rather than misreading slots.
                        composerImpl.startReplaceGroup(-1365785523)
                        composerImpl.endReplaceGroup()
                    }
                    val groupKey: Int
                    val labelRes: Int
                    // The label of the second item depends on the same check. A custom server
                    // shows the change-custom text and any other server shows the connect-custom
                    // text. Each choice reads its string inside its own replace group.
                    if ((uiState.value as ServerCheckState).activeServer.isCustom) {
                        groupKey = -1365696336
                        labelRes = R.string.server_options_change_custom
                    } else {
                        groupKey = -1365598097
                        labelRes = R.string.server_options_connect_custom
                    }
                    val label = run { composerImpl.startReplaceGroup(groupKey); androidx.compose.ui.res.bridge.stringResource(labelRes, composer, 0).also { composerImpl.endReplaceGroup() } }
                    // The focus requester goes on this item only when no "use official" item was
                    // shown above, so focus always lands on the first visible item.
                    if (!(uiState.value as ServerCheckState).activeServer.isCustom) {
                        modifier = modifier.focusRequester(focusRequester)
                    }
                    // The click action is rebuilt when a different view model instance arrives. It
                    // is also built on first composition, when the slot holds Empty.
                    val changedViewModel = composerImpl.changedInstance(viewModel)
                    var onClick = composerImpl.rememberedValue()
                    if (changedViewModel || onClick === empty) {
                        onClick = ServerOptionAction(viewModel, menuState, inputState, 0)
                        composerImpl.updateRememberedValue(onClick)
                    }
                    ServerMenu.MenuItem(label, onClick as Function0<Any?>, modifier, composer, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }

            // Renders one emoji category: a localized title, a medium spacer, then a horizontally
            // scrolling row of emoji items.
            0 -> {
                val category = capturedL as String
                val emojis = capturedO as List<*>
                val selectedEmoji = capturedM as String
                val pendingEmoji = capturedN as String
                val onEmojiSelected = capturedE as Function1<*, *>
                val focusRequester = capturedI as androidx.compose.ui.focus.FocusRequester
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = p3 as Int
                val shouldCompose = (changed and 0x11) != 16
                val composerImpl = composer
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, shouldCompose, changed and 1)) {
                    // Unknown categories fall back to the symbols label
                    val labelRes = when (category) {
                        "Nature" -> R.string.collections_editor_emoji_category_nature
                        "People" -> R.string.collections_editor_emoji_category_people
                        "Sports" -> R.string.collections_editor_emoji_category_sports
                        "Travel" -> R.string.collections_editor_emoji_category_travel
                        "Food" -> R.string.collections_editor_emoji_category_food
                        "Objects" -> R.string.collections_editor_emoji_category_objects
                        "Flags" -> R.string.collections_editor_emoji_category_flags
                        "Music" -> R.string.collections_editor_emoji_category_music
                        "Animals" -> R.string.collections_editor_emoji_category_animals
                        "Streaming" -> R.string.collections_editor_emoji_category_streaming
                        "Genres" -> R.string.collections_editor_emoji_category_genres
                        else -> R.string.collections_editor_emoji_category_symbols
                    }
                    // The label comes from the category resource chosen above. For example, "Food"
                    // maps to the food string, while an unlisted value such as "Weather" uses the
                    // symbols string.
                    val label = androidx.compose.ui.res.bridge.stringResource(labelRes, composer, 0)
                    val typographyLocal = androidx.compose.material3.bridge.TypographyBridge.getLocalTypography()
                    // The title uses the theme's titleSmall style and the app's textSecondary
                    // colour, both read from composition locals, so theme changes flow through.
                    val textStyle = (androidx.compose.runtime.bridge.consume(composerImpl, typographyLocal) as androidx.compose.material3.Typography).titleSmall
                    androidx.compose.material3.bridge.TextBridge.Text(
                        label,
                        null,
                        (androidx.compose.runtime.bridge.consume(composerImpl, LocalAppColors) as AppColors).textSecondary.value.toLong(),
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        textStyle,
                        composer,
                        0,
                        0,
                        65530,
                    )
                    val modifier = androidx.compose.ui.Modifier
                    val spacing = AppSpacing
                    androidx.compose.foundation.layout.bridge.SpacerBridge.Spacer(androidx.compose.foundation.layout.bridge.height(modifier, spacing.medium.value), composer, 0)
                    val arrangement = androidx.compose.foundation.layout.bridge.spacedBy(spacing.medium.value)
                    // The row's content padding is built from spacing.small in the first padding
                    // parameter and 0 in the second, and the items are spaced by spacing.medium.
                    val contentPadding = androidx.compose.foundation.layout.bridge.PaddingValues(spacing.small.value, 0.0F, 2)
                    // Any change to the list, the category, either emoji selection or the callback
                    // rebuilds the item content. The focus requester is not checked, so a new
                    // requester alone reuses the old item builder.
                    val invalid = composerImpl.changed(emojis) or composerImpl.changed(category) or
                        composerImpl.changed(selectedEmoji) or composerImpl.changed(pendingEmoji) or
                        composerImpl.changed(onEmojiSelected)
                    var content = composerImpl.rememberedValue()
                    if (invalid || content === androidx.compose.runtime.Composer.Empty) {
                        content = EmojiGridItems(focusRequester, category, selectedEmoji, pendingEmoji, emojis, onEmojiSelected)
                        composerImpl.updateRememberedValue(content)
                    }
                    // The remembered item builder serves as the LazyRow content. The row reuses it
                    // across recompositions until one of the checked inputs changes.
                    androidx.compose.foundation.lazy.bridge.LazyDslBridge.LazyRow(
                        null,
                        null,
                        contentPadding,
                        false,
                        arrangement,
                        null,
                        null,
                        false,
                        null,
                        content as Function1<Any?, Any?>,
                        composer,
                        0,
                        491,
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }

            // Renders the recent-searches list from the current search UI state, with callbacks
            // tied to the view model and a flag state.
            1 -> {
                val onItemClick = capturedE as Function1<Any?, Any?>
                val viewModel = capturedL as SearchViewModel
                val focusRequester = capturedI as androidx.compose.ui.focus.FocusRequester
                val secondFocusRequester = capturedM as androidx.compose.ui.focus.FocusRequester
                val uiState = capturedN as androidx.compose.runtime.State<*>
                val flagState = capturedO as androidx.compose.runtime.MutableState<Any?>
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = p3 as Int
                val empty = androidx.compose.runtime.Composer.Empty
                val shouldCompose = (changed and 0x11) != 16
                val composerImpl = composer
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, shouldCompose, changed and 1)) {
                    // Items are read from the state's current value on each composition, so an
                    // update to recentSearches recomposes this block.
                    val items = (uiState.value as SearchUiState).recentSearches
                    // Both view-model callbacks are rebuilt when a different view model instance
                    // arrives. Each is checked in its own slot, so the two changedInstance calls
                    // must stay in this order relative to their remember reads.
                    val changedForAction = composerImpl.changedInstance(viewModel)
                    var action = composerImpl.rememberedValue()
                    if (changedForAction || action === empty) {
                        action = DispatchCallback(viewModel, 1)
                        composerImpl.updateRememberedValue(action)
                    }
                    val function = action as Function0<Any?>
                    val changedForQuery = composerImpl.changedInstance(viewModel)
                    var onQuery = composerImpl.rememberedValue()
                    if (changedForQuery || onQuery === empty) {
                        onQuery = QueryCallback(viewModel, 0)
                        composerImpl.updateRememberedValue(onQuery)
                    }
                    val function1 = onQuery as Function1<Any?, Any?>
                    // The change callback has no key and is created once, bound to the first
                    // flagState.
                    var onChange = composerImpl.rememberedValue()
                    if (onChange === empty) {
                        onChange = ChangeCallback(flagState, 1)
                        composerImpl.updateRememberedValue(onChange)
                    }
                    // The list is given both focus requesters. Its modifier gets 52 in the first
                    // padding parameter and 0 in the second.
                    app.search.bridge.SearchScreenBridge.RecentSearches(
                        items,
                        onItemClick,
                        function,
                        function1,
                        onChange as Function1<Any?, Any?>,
                        focusRequester,
                        secondFocusRequester,
                        androidx.compose.foundation.layout.bridge.padding(androidx.compose.ui.Modifier, 52.0F, 0.0F, 2),
                        composer,
                        14376960,
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }

            else -> {
                // The fallback branch renders the player overlay inside a padded box, using
                // spacing.large.
                val overlay = capturedL as OverlayController
                // Any caseId other than 0 to 6 reaches this branch, including ids passed through
                // the two generic constructors.
                val focusRequester = capturedI as androidx.compose.ui.focus.FocusRequester
                val keyboard = capturedM as androidx.compose.ui.platform.SoftwareKeyboardController
                val firstState = capturedN as androidx.compose.runtime.MutableState<Any?>
                val secondState = capturedO as androidx.compose.runtime.MutableState<Any?>
                val secondFocusRequester = capturedE as androidx.compose.ui.focus.FocusRequester
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = p3 as Int
                val shouldCompose = (changed and 0x11) != 16
                val composerImpl = composer
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, shouldCompose, changed and 1)) {
                    val modifier = androidx.compose.foundation.layout.bridge.padding(androidx.compose.ui.Modifier, AppSpacing.large.value)
                    // The box aligns content to the top start and does not propagate minimum
                    // constraints to its children.
                    val boxPolicy = androidx.compose.foundation.layout.bridge.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.TopStart, false)
                    val compositeKeyHash = androidx.compose.runtime.bridge.compositeKeyHashCode(composerImpl).hashCode()
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materializedModifier = composer.materialize(modifier)
                    val nodeFactory = androidx.compose.ui.node.bridge.Constructor
                    // Emit the box layout node
                    composerImpl.startReusableNode()
                    // The box node follows the same create-or-reuse and updater sequence as the
                    // row in case 3.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    androidx.compose.runtime.bridge.updaterSet(composer, boxPolicy, androidx.compose.ui.node.bridge.SetMeasurePolicy)
                    androidx.compose.runtime.bridge.updaterSet(composer, localMap, androidx.compose.ui.node.bridge.SetResolvedCompositionLocals)
                    androidx.compose.runtime.bridge.updaterSet(composer, compositeKeyHash, androidx.compose.ui.node.bridge.SetCompositeKeyHash)
                    androidx.compose.runtime.bridge.updaterReconcile(composer, androidx.compose.ui.node.bridge.ApplyOnDeactivatedNodeAssertion)
                    androidx.compose.runtime.bridge.updaterSet(composer, materializedModifier, androidx.compose.ui.node.bridge.SetModifier)
                    // Content is always laid out left-to-right
                    androidx.compose.runtime.bridge.CompositionLocalProviderBridge.CompositionLocalProvider(
                        androidx.compose.ui.platform.LocalLayoutDirection.provides(androidx.compose.ui.unit.LayoutDirection.Ltr),
                        androidx.compose.runtime.internal.bridge.ComposableLambdaBridge.rememberComposableLambda(
                            -1629326052,
                            true,
                            OverlayPanelContent(overlay, focusRequester, keyboard, firstState, secondState, secondFocusRequester),
                            composer,
                            54,
                        ),
                        composer,
                        56,
                    )
                    // Closes the box node opened above; the provider's content is emitted inside
                    // it before this call.
                    composerImpl.endNode()
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
        }

        // Composable branches produce their output through the composer as a side effect, so Unit
        // is their only return value.
        return Unit
    }
}
