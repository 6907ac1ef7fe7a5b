/*
 * Renders one of several settings-screen composable bodies, chosen by an integer mode, through a
 * single three-argument function type. The constructors pack up to four inputs into untyped slots.
 * invoke casts those slots and its three arguments back to the types the chosen mode expects: a
 * layout scope, the Composer and an int of change flags. Every branch first asks shouldExecute
 * whether to emit anything and calls skipToGroupEnd when it should not. Callback objects are
 * cached in the composer's remembered slots and rebuilt only when their keys report a change.
 * Because remembered slots are read in call order, the sequence of changed, rememberedValue and
 * group calls inside a branch has to stay the same from one composition to the next.
 */
package app.ui.settings

import app.ui.settings.bridge.SettingsRows
import androidx.compose.ui.focus.focusRequester
import androidx.lifecycle.ViewModel
import callbacks.ThresholdChange
import coil3.compose.AsyncImagePainter
import com.sysalin.tv.data.local.AutoplaySettings as PlaybackSettings
import com.sysalin.tv.data.local.PlayerType as PlayerPreference
import com.sysalin.tv.domain.model.FocusedPosterTrailerPlaybackTarget
import com.richflix.tv.R
import app.account.ActionLambda
import dialogs.SelectLambda
import handlers.BadgeUrlsAction
import integrations.IntegrationActions
import integrations.IntegrationSection
import integrations.IntegrationState
import kotlin.Unit
import kotlin.enums.EnumEntries
import kotlin.math.roundToInt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.bridge.spacedBy
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Typography as TypeScale
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Badge
import androidx.compose.material.icons.filled.Memory
import androidx.compose.material.icons.filled.Timer
import app.ui.theme.LocalAppColors
import app.ui.theme.AppColors
import app.ui.theme.AppSpacing
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.ViewModel as SectionViewModel
import androidx.lifecycle.ViewModel as GroupViewModel
import app.callbacks.StateToggle
import app.ui.common.StateAction
import app.ui.screens.MainUiPrefs as AppearanceState
import app.ui.settings.HomeSettingsViewModel as StreamViewModel
import app.ui.settings.ResetStateAction as StateReset
import app.ui.settings.ToggleCallback as DialogOpener
import app.ui.settings.bridge.SettingsRows as SettingsWidgets
import tracking.TrackingService

/**
 * Holds a mode selector and four untyped slots whose meaning differs per mode. Implementing
 * Function3 lets an instance be passed anywhere a three-argument function is accepted. Nothing
 * checks slot types at construction, so a slot filled with the wrong type only fails at the cast
 * inside invoke.
 */
class SettingsComposeLambda(
    val mode: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Builds a mode 1 instance. The Function0 comes last in the argument list but is stored in
     * first, because mode 1 reads it from there as the focus callback. The FocusRequester, target
     * and Function1 land in second, third and fourth.
     */
    constructor(second: androidx.compose.ui.focus.FocusRequester, third: FocusedPosterTrailerPlaybackTarget, fourth: Function1<*, *>, first: Function0<*>) : this(1, first, second, third, fourth)
    /**
     * Builds a mode 4 instance. The painter goes to third and the state to fourth. The two
     * Function0 arguments fill first and second, which mode 4 reads as the disconnect and dismiss
     * callbacks.
     */
    constructor(third: AsyncImagePainter, fourth: PrivaViaState, first: Function0<*>, second: Function0<*>) : this(4, first, second, third, fourth)
    /**
     * The parameter names do not match the slots they fill. first stays first, the androidx.compose.ui.focus.FocusRequester
     * goes to second, the trailing MutableState goes to third, and the leading
     * MutableState goes to fourth. Mode 3 and the default branch read the slots in exactly
     * this layout, so reordering the arguments here only shows up as a ClassCastException when
     * invoke runs.
     */
    constructor(second: androidx.compose.runtime.MutableState<Any?>, first: ViewModel, third: androidx.compose.ui.focus.FocusRequester, fourth: androidx.compose.runtime.MutableState<Any?>, mode: Int) : this(mode, first, third, fourth, second)
    /**
     * The caller supplies the mode, and the slots are filled in the order the parameters are
     * named. The casts in modes 0, 8 and 9 accept this layout: a Function0 in first and a
     * MutableState in fourth, which also satisfies the State cast in modes 0 and 9.
     */
    constructor(second: Any?, first: Function0<*>, third: Any?, fourth: androidx.compose.runtime.MutableState<Any?>, mode: Int) : this(mode, first, second, third, fourth)

    /**
     * p1 is the scope receiver, p2 the Composer and p3 the change-flag int. Every branch that does
     * not throw returns Unit. A slot or argument of the wrong type throws ClassCastException at
     * its cast, before anything is emitted.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Each mode from 0 through 10 has its own branch. Any other value falls through to the
        // last branch, which reads the same slot layout as mode 3 and differs from it only in the
        // tag given to SectionItems.
        when (this.mode) {
            // Mode 0 draws a row of three action buttons in a fixed order: cancel, clear, then
            // save, whose label and last argument follow the saving state.
            0 -> {
                val onCancel = this.first as Function0<*>
                val onClear = this.second as Function0<*>
                val onSave = this.third as Function0<*>
                val saving = this.fourth as androidx.compose.runtime.State<Any?>
                val scope = p1 as RowScope
                val composer = p2 as androidx.compose.runtime.Composer
                val intValue = p3 as Int
                // needsCompose is false only when bit 4 of p3 is set and bit 0 is clear. So p3 =
                // 16 gives false, while 0, 1 and 17 give true. shouldExecute also receives bit 0 on
                // its own and makes the final decision.
                val needsCompose = (intValue and 0x11) != 16
                // The Composer is also held as impl. The code uses both names interchangeably for
                // group, remember and skip calls.
                val impl = composer
                if (androidx.compose.runtime.bridge.shouldExecute(impl, needsCompose, intValue and 1)) {
                    // The cancel and clear callbacks are passed straight through without being
                    // remembered, so whatever instances the caller holds are forwarded on each
                    // composition.
                    SettingsWidgets.actionButton(
                        0, 12, composer,
                        androidx.compose.ui.res.bridge.stringResource(R.string.action_cancel, composer, 0),
                        onCancel,
                        false,
                        false
                    )
                    SettingsWidgets.actionButton(
                        0, 12, composer,
                        androidx.compose.ui.res.bridge.stringResource(R.string.action_clear, composer, 0),
                        onClear,
                        false,
                        false
                    )
                    // The save label depends on saving. Each possible label is read inside its own
                    // replace group with a distinct key, so flipping saving swaps one group for
                    // the other instead of reusing slots laid out for the other label.
                    val groupKey: Int
                    val labelRes: Int
                    if (saving.value as Boolean) {
                        groupKey = 1125305701
                        labelRes = R.string.action_saving
                    } else {
                        groupKey = 1125307107
                        labelRes = R.string.action_save
                    }
                    // Opens the chosen group, reads the string, then closes the group. The end
                    // call is chained with also so it runs after the string is read and the string
                    // is still returned.
                    val saveLabel = run { impl.startReplaceGroup(groupKey); androidx.compose.ui.res.bridge.stringResource(labelRes, composer, 0).also { impl.endReplaceGroup() } }
                    // Compose's remember pattern: rememberedValue returns Composer.Empty on first
                    // composition, and changed(onSave) reports whether the callback differs from
                    // the one stored last time. Either case builds a fresh ActionLambda around
                    // onSave and stores it, so the cached wrapper never holds a stale callback.
                    val saveChanged = impl.changed(onSave)
                    var saveAction = impl.rememberedValue()
                    if (saveChanged || saveAction == androidx.compose.runtime.Composer.Empty) {
                        saveAction = ActionLambda(14, onSave)
                        impl.updateRememberedValue(saveAction)
                    }
                    // The save button gets the cached wrapper and true. Its last argument is the
                    // negation of saving: while saving is true it receives false. Its two leading
                    // numeric arguments differ from those of the cancel and clear buttons.
                    SettingsWidgets.actionButton(
                        384, 0, composer,
                        saveLabel,
                        saveAction as Function0<*>,
                        true,
                        !(saving.value as Boolean)
                    )
                } else {
                    // Reached when shouldExecute declines. This reuses everything emitted last
                    // time for this group, including the remembered save wrapper.
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            // Mode 1 draws one option row inside a lazy list item for the expanded-card trailer
            // target. It shows a selected state and hands out focus and select callbacks.
            1 -> {
                val focusHandle = this.second as androidx.compose.ui.focus.FocusRequester
                val target = this.third as FocusedPosterTrailerPlaybackTarget
                val onSelect = this.fourth as Function1<*, *>
                val onFocus = this.first as Function0<*>
                val scope = p1 as LazyItemScope
                val composer = p2 as androidx.compose.runtime.Composer
                val intValue = p3 as Int
                val needsCompose = (intValue and 0x11) != 16
                val impl = composer
                if (androidx.compose.runtime.bridge.shouldExecute(impl, needsCompose, intValue and 1)) {
                    // Attaches focusHandle to the row, so code holding the same FocusRequester can
                    // move focus onto this option.
                    val modifier = androidx.compose.ui.Modifier.focusRequester(focusHandle)
                    val label = androidx.compose.ui.res.bridge.stringResource(R.string.layout_trailer_expanded_card, composer, 0)
                    // The row is selected only when target equals EXPANDED_CARD. Any other target
                    // value renders it unselected.
                    val selected = target == FocusedPosterTrailerPlaybackTarget.EXPANDED_CARD
                    // The select wrapper is rebuilt only when onSelect changes or on first
                    // composition. onFocus is forwarded as is, without remembering.
                    val selectChanged = impl.changed(onSelect)
                    var selectAction = impl.rememberedValue()
                    if (selectChanged || selectAction == androidx.compose.runtime.Composer.Empty) {
                        selectAction = SelectLambda(19, onSelect)
                        impl.updateRememberedValue(selectAction)
                    }
                    SettingsWidgets.optionRow(label, selected, selectAction as Function0<*>, modifier, onFocus, composer, 0, 0)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            // Mode 2 builds the stream badge settings column in a fixed order: a section title, a
            // size-badge toggle, a badge-position row, a badge-URL row, a display section title
            // and an addon-logo toggle. Each row reads the current StreamSettingsState from
            // stateHolder.value during composition.
            2 -> {
                val viewModel = this.first as StreamViewModel
                val stateHolder = this.second as androidx.compose.runtime.MutableState<Any?>
                val positionState = this.third as androidx.compose.runtime.MutableState<Any?>
                val focusedRow = this.fourth as androidx.compose.runtime.MutableState<Any?>
                val column = p1 as ColumnScope
                val composer = p2 as androidx.compose.runtime.Composer
                val intValue = p3 as Int
                val needsCompose = (intValue and 0x11) != 16
                val impl = composer
                if (androidx.compose.runtime.bridge.shouldExecute(impl, needsCompose, intValue and 1)) {
                    val badgesTitle = androidx.compose.ui.res.bridge.stringResource(R.string.settings_stream_badges_section, composer, 0)
                    // Typography and app colors come from composition locals. typographyLocal and
                    // colorLocal are kept so the second section title further down can consume the
                    // same locals again.
                    val typographyLocal = androidx.compose.material3.bridge.TypographyBridge.getLocalTypography()
                    val badgesStyle = (androidx.compose.runtime.bridge.consume(impl, typographyLocal) as TypeScale).titleSmall
                    val colorLocal = LocalAppColors
                    androidx.compose.material3.bridge.TextBridge.Text(
                        badgesTitle, null,
                        (androidx.compose.runtime.bridge.consume(impl, colorLocal) as AppColors).textSecondary.value.toLong(),
                        0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        badgesStyle, composer, 0, 0, 65530
                    )
                    val sizeTitle = androidx.compose.ui.res.bridge.stringResource(R.string.settings_stream_size_badges_title, composer, 0)
                    val sizeDescription = androidx.compose.ui.res.bridge.stringResource(R.string.settings_stream_size_badges_description, composer, 0)
                    // Casting stateHolder.value to StreamSettingsState throws if the state holds
                    // anything else. Reading the value here ties this composition to later changes
                    // of that state.
                    val sizeBadges = (stateHolder.value as StreamSettingsState).settings.showFileSize
                    // The two checks are combined with a non-short-circuiting or, so both
                    // changedInstance and changed run every time. Each check consumes a slot, so
                    // skipping one would shift every slot read after it. The toggle wrapper is
                    // rebuilt when either the view model instance or the state holder changes.
                    val sizeChanged = impl.changedInstance(viewModel) or impl.changed(stateHolder)
                    var sizeAction = impl.rememberedValue()
                    if (sizeChanged || sizeAction == androidx.compose.runtime.Composer.Empty) {
                        sizeAction = StreamToggleAction(viewModel, stateHolder, 0)
                        impl.updateRememberedValue(sizeAction)
                    }
                    val onSizeToggle = sizeAction as Function0<*>
                    // No key is checked, so this focus callback is built on first composition
                    // only. It keeps pointing at the first focusedRow it saw even if a different
                    // MutableState is passed in later.
                    var sizeFocus = impl.rememberedValue()
                    if (sizeFocus == androidx.compose.runtime.Composer.Empty) {
                        sizeFocus = StateToggle(focusedRow, 26)
                        impl.updateRememberedValue(sizeFocus)
                    }
                    SettingsRows.toggleRow(
                        sizeTitle, sizeDescription, sizeBadges, onSizeToggle, sizeFocus as Function0<*>,
                        composer, 24576
                    )
                    val positionIcon = Icons.Filled.Badge
                    val positionTitle = androidx.compose.ui.res.bridge.stringResource(R.string.settings_stream_badge_position_title, composer, 0)
                    // The position label is chosen from the ordinal of infoStyle, not from the
                    // enum value itself.
                    val ordinal = (stateHolder.value as StreamSettingsState).settings.infoStyle.ordinal
                    val groupKey: Int
                    val positionRes: Int
                    // infoStyle ordinal 0 (where the badges go) maps to the top label and 1 to the bottom label. Any
                    // other ordinal throws, so a new enum constant needs its own branch here.
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            // Opens and closes a replace group before throwing. This keeps group
                            // starts and ends balanced even on this path.
                            run { impl.startReplaceGroup(-1462323200); impl.endReplaceGroup(); throw NoWhenBranchMatchedException() }
                        }
                        groupKey = -1462318432
                        positionRes = R.string.settings_stream_badge_position_bottom
                    } else {
                        groupKey = -1462321603
                        positionRes = R.string.settings_stream_badge_position_top
                    }
                    // Same pattern as the save label in mode 0: the label read sits inside a group
                    // whose key depends on which label was picked.
                    val positionLabel = run { impl.startReplaceGroup(groupKey); androidx.compose.ui.res.bridge.stringResource(positionRes, composer, 0).also { impl.endReplaceGroup() } }
                    // Only positionState is a key here. The view model is not checked, so the
                    // StateToggle wrapper built around positionState survives view model changes.
                    val positionChanged = impl.changed(positionState)
                    var positionAction = impl.rememberedValue()
                    if (positionChanged || positionAction == androidx.compose.runtime.Composer.Empty) {
                        positionAction = StateToggle(positionState, 28)
                        impl.updateRememberedValue(positionAction)
                    }
                    val onPositionClick = positionAction as Function0<*>
                    var positionFocus = impl.rememberedValue()
                    if (positionFocus == androidx.compose.runtime.Composer.Empty) {
                        positionFocus = StateToggle(focusedRow, 29)
                        impl.updateRememberedValue(positionFocus)
                    }
                    // Both navigation rows pass false and the same trailing numbers. They differ
                    // only in icon, title, label and the two callbacks.
                    SettingsRows.navigationRow(
                        positionIcon, positionTitle, positionLabel, onPositionClick,
                        positionFocus as Function0<*>, false,
                        composer, 24576, 32
                    )
                    val urlsIcon = Icons.Filled.Badge
                    val urlsTitle = androidx.compose.ui.res.bridge.stringResource(R.string.settings_stream_badge_urls_title, composer, 0)
                    // The URL row label is derived from a summary of badgeSources computed on
                    // every composition.
                    val summary = (stateHolder.value as StreamSettingsState).settings.badgeSources.summary()
                    val urlsLabel: String
                    // A configured summary is formatted with three arguments: its item count, the
                    // constant 3 and its own label. With two items, for example, the arguments are
                    // 2, 3 and that label. An unconfigured summary shows a fixed empty-state
                    // string. Each branch runs inside its own replace group with a different key.
                    if (summary.isConfigured()) {
                        impl.startReplaceGroup(-1849469239)
                        urlsLabel = androidx.compose.ui.res.bridge.StringResourcesArgsBridge.stringResource(R.string.settings_fusion_badges_summary, arrayOf(summary.items.size, 3, summary.label()), composer, 0)
                        impl.endReplaceGroup()
                    } else {
                        urlsLabel = run { impl.startReplaceGroup(-1849267026); androidx.compose.ui.res.bridge.stringResource(R.string.settings_fusion_badges_empty, composer, 0).also { impl.endReplaceGroup() } }
                    }
                    // The URL action is keyed on the view model instance alone. The stateHolder
                    // does not appear, because the BadgeUrlsAction built here receives only the
                    // view model.
                    val viewModelChanged = impl.changedInstance(viewModel)
                    var urlsAction = impl.rememberedValue()
                    if (viewModelChanged || urlsAction == androidx.compose.runtime.Composer.Empty) {
                        urlsAction = BadgeUrlsAction(viewModel, 2)
                        impl.updateRememberedValue(urlsAction)
                    }
                    val onUrlsClick = urlsAction as Function0<*>
                    var urlsFocus = impl.rememberedValue()
                    if (urlsFocus == androidx.compose.runtime.Composer.Empty) {
                        // The URL and logo rows both use StateReset on focusedRow, with tags 0 and
                        // 1. Like the other focus callbacks, they are built on first composition
                        // only.
                        urlsFocus = StateReset(focusedRow, 0)
                        impl.updateRememberedValue(urlsFocus)
                    }
                    SettingsRows.navigationRow(
                        urlsIcon, urlsTitle, urlsLabel, onUrlsClick,
                        urlsFocus as Function0<*>, false,
                        composer, 24576, 32
                    )
                    val displayTitle =
                        androidx.compose.ui.res.bridge.stringResource(R.string.settings_stream_display_section, composer, 0)
                    // Consumes the typography local again rather than reusing badgesStyle. The
                    // result is the same titleSmall style unless the local changes between the two
                    // reads.
                    val displayStyle = (androidx.compose.runtime.bridge.consume(impl, typographyLocal) as TypeScale).titleSmall
                    androidx.compose.material3.bridge.TextBridge.Text(
                        displayTitle, null,
                        (androidx.compose.runtime.bridge.consume(impl, colorLocal) as AppColors).textSecondary.value.toLong(),
                        0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        displayStyle, composer, 0, 0, 65530
                    )
                    val logoTitle =
                        androidx.compose.ui.res.bridge.stringResource(R.string.settings_stream_addon_logo_title, composer, 0)
                    val logoDescription =
                        androidx.compose.ui.res.bridge.stringResource(R.string.settings_stream_addon_logo_description, composer, 0)
                    val addonLogo = (stateHolder.value as StreamSettingsState).settings.showAddonLogo
                    // Same double-check as the size toggle, with a non-short-circuiting or so both
                    // slot reads always happen. The StreamToggleAction tag here is 1 instead of 0.
                    val logoChanged = impl.changedInstance(viewModel) or impl.changed(stateHolder)
                    var logoAction = impl.rememberedValue()
                    if (logoChanged || logoAction == androidx.compose.runtime.Composer.Empty) {
                        logoAction = StreamToggleAction(viewModel, stateHolder, 1)
                        impl.updateRememberedValue(logoAction)
                    }
                    val onLogoToggle = logoAction as Function0<*>
                    var logoFocus = impl.rememberedValue()
                    if (logoFocus == androidx.compose.runtime.Composer.Empty) {
                        logoFocus = StateReset(focusedRow, 1)
                        impl.updateRememberedValue(logoFocus)
                    }
                    SettingsRows.toggleRow(
                        logoTitle, logoDescription, addonLogo, onLogoToggle, logoFocus as Function0<*>,
                        composer, 24576
                    )
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            // Mode 3 emits a full-size box layout node. Its children are a lazy column of section
            // items and edge hints, and both children share one remembered list state.
            3 -> {
                val uiState = this.fourth as androidx.compose.runtime.State<Any?>
                val viewModel = this.first as SectionViewModel
                val focusHandle = this.second as androidx.compose.ui.focus.FocusRequester
                val stateHolder = this.third as androidx.compose.runtime.MutableState<Any?>
                val column = p1 as ColumnScope
                val composer = p2 as androidx.compose.runtime.Composer
                val intValue = p3 as Int
                val needsCompose = (intValue and 0x11) != 16
                val impl = composer
                if (androidx.compose.runtime.bridge.shouldExecute(impl, needsCompose, intValue and 1)) {
                    // The list state starts at item 0 with offset 0. Because it is remembered, the
                    // scroll position survives recompositions of this lambda.
                    val listState = androidx.compose.foundation.lazy.bridge.LazyListStateBridge.rememberLazyListState(0, 0, composer, 0, 3)
                    val fill = androidx.compose.ui.Modifier.fillMaxSize()
                    val measurePolicy = androidx.compose.foundation.layout.bridge.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.TopStart, false)
                    // The composite key hash is a Long, and Long.hashCode folds it into the Int
                    // the node setter takes.
                    val hashCode = java.lang.Long.hashCode(androidx.compose.runtime.bridge.compositeKeyHashCode(impl))
                    val locals = impl.currentCompositionLocalMap
                    val modifier = androidx.compose.ui.bridge.materializeModifier(composer, fill)
                    val factory = androidx.compose.ui.node.bridge.Constructor
                    // Emits the box node. A new node is created while the composer is inserting,
                    // and the existing one is reused otherwise. The setters then apply the measure
                    // policy, composition locals, key hash and modifier. Everything emitted before
                    // endNode becomes a child of this box, so the child calls must stay between
                    // startReusableNode and endNode.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    androidx.compose.runtime.bridge.updaterSet(composer, measurePolicy, androidx.compose.ui.node.bridge.SetMeasurePolicy)
                    androidx.compose.runtime.bridge.updaterSet(composer, locals, androidx.compose.ui.node.bridge.SetResolvedCompositionLocals)
                    androidx.compose.runtime.bridge.updaterSet(composer, hashCode, androidx.compose.ui.node.bridge.SetCompositeKeyHash)
                    androidx.compose.runtime.bridge.updaterReconcile(composer, androidx.compose.ui.node.bridge.ApplyOnDeactivatedNodeAssertion)
                    androidx.compose.runtime.bridge.updaterSet(composer, modifier, androidx.compose.ui.node.bridge.SetModifier)
                    // Of the four padding values, only the last is non-zero: it is set to the
                    // section gap.
                    val padding = androidx.compose.foundation.layout.bridge.PaddingValues(0.0F, 0.0F, 0.0F, AppSpacing.sectionGap.value, 7)
                    // Items in the column are spaced 10 apart.
                    val arrangement = spacedBy(10f)
                    // The item builder is rebuilt when uiState, the view model instance or
                    // focusHandle changes. stateHolder is not a key, so passing a different
                    // stateHolder alone keeps the old builder. The non-short-circuiting or keeps
                    // all three slot reads in place.
                    val itemsChanged = impl.changed(uiState) or impl.changedInstance(viewModel) or impl.changed(focusHandle)
                    var items = impl.rememberedValue()
                    if (itemsChanged || items == androidx.compose.runtime.Composer.Empty) {
                        // SectionItems receives the four inputs with tag 2. The fallback branch
                        // builds the same thing with tag 8.
                        items = SectionItems(viewModel, uiState, focusHandle, stateHolder, 2)
                        impl.updateRememberedValue(items)
                    }
                    androidx.compose.foundation.lazy.bridge.LazyDslBridge.LazyColumn(
                        fill, listState, padding, false, arrangement, null, null, false, null,
                        items as Function1<*, *>, composer, 24582, 488
                    )
                    // Called after the LazyColumn but before endNode, so the hints are a second
                    // child of the box and observe the same listState as the column.
                    ListEdgeHints.forColumn(listState, null, composer, 6)
                    impl.endNode()
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            // Mode 4 shows the tracking dialog for the PRIVAVIA service. It fills in name,
            // connection line, description, status, error and busy state from the PrivaViaState in
            // the fourth slot.
            4 -> {
                val painter = this.third as AsyncImagePainter
                val state = this.fourth as PrivaViaState
                val onDisconnect = this.first as Function0<*>
                val onDismiss = this.second as Function0<*>
                val column = p1 as ColumnScope
                val composer = p2 as androidx.compose.runtime.Composer
                val intValue = p3 as Int
                val needsCompose = (intValue and 0x11) != 16
                val impl = composer
                if (androidx.compose.runtime.bridge.shouldExecute(impl, needsCompose, intValue and 1)) {
                    val service = TrackingService.PRIVAVIA
                    val name = androidx.compose.ui.res.bridge.stringResource(R.string.privavia_name, composer, 0)
                    // A null username is replaced by a fallback string read inside a replace
                    // group. A non-null username opens and closes an empty group with a different
                    // key, so both paths leave one group at this position.
                    var accountName = state.username
                    if (accountName == null) {
                        accountName = run { impl.startReplaceGroup(1361308493); androidx.compose.ui.res.bridge.stringResource(R.string.privavia_account_fallback, composer, 0).also { impl.endReplaceGroup() } }
                    } else {
                        impl.startReplaceGroup(1361307935)
                        impl.endReplaceGroup()
                    }
                    // The connected-as line is formatted with whichever name was chosen, so it is
                    // never built from a null username.
                    val connectedAs = androidx.compose.ui.res.bridge.StringResourcesArgsBridge.stringResource(R.string.privavia_connected_as, arrayOf(accountName), composer, 0)
                    val description = androidx.compose.ui.res.bridge.stringResource(R.string.privavia_tracking_description, composer, 0)
                    val statusText = state.statusText
                    val errorText = state.errorText
                    // busy is true while either connecting or disconnecting is set, and false only
                    // when both are false.
                    val busy = state.connecting || state.disconnecting
                    TrackingDialog.show(
                        service, painter, name, connectedAs, description, statusText, errorText,
                        busy, onDisconnect, onDismiss, null,
                        null, false, null, null, composer, 70, 31744
                    )
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            // Mode 5 emits a full-width box capped at 420 dp tall. Inside it is a lazy column of
            // options built from an enum's entries, with the current selection and a select
            // callback.
            5 -> {
                val entries = this.first as EnumEntries<*>
                val selected = this.second as Enum<*>
                val onSelect = this.third as Function1<*, *>
                val focusHandle = this.fourth as androidx.compose.ui.focus.FocusRequester
                val column = p1 as ColumnScope
                val composer = p2 as androidx.compose.runtime.Composer
                val intValue = p3 as Int
                val needsCompose = (intValue and 0x11) != 16
                val impl = composer
                if (androidx.compose.runtime.bridge.shouldExecute(impl, needsCompose, intValue and 1)) {
                    // heightIn only sets a maximum, so a short list stays shorter than 420 dp, and
                    // a long one is limited to 420 dp and scrolls inside the column.
                    val boxModifier = androidx.compose.ui.Modifier.fillMaxWidth(1.0f).heightIn(max = Dp(420f))
                    val measurePolicy = androidx.compose.foundation.layout.bridge.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.TopStart, false)
                    val hashCode = java.lang.Long.hashCode(androidx.compose.runtime.bridge.compositeKeyHashCode(impl))
                    val locals = impl.currentCompositionLocalMap
                    val modifier = androidx.compose.ui.bridge.materializeModifier(composer, boxModifier)
                    val factory = androidx.compose.ui.node.bridge.Constructor
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    androidx.compose.runtime.bridge.updaterSet(composer, measurePolicy, androidx.compose.ui.node.bridge.SetMeasurePolicy)
                    androidx.compose.runtime.bridge.updaterSet(composer, locals, androidx.compose.ui.node.bridge.SetResolvedCompositionLocals)
                    androidx.compose.runtime.bridge.updaterSet(composer, hashCode, androidx.compose.ui.node.bridge.SetCompositeKeyHash)
                    androidx.compose.runtime.bridge.updaterReconcile(composer, androidx.compose.ui.node.bridge.ApplyOnDeactivatedNodeAssertion)
                    androidx.compose.runtime.bridge.updaterSet(composer, modifier, androidx.compose.ui.node.bridge.SetModifier)
                    val spacings = AppSpacing
                    val arrangement = spacedBy(spacings.sectionGap.value)
                    val padding = androidx.compose.foundation.layout.bridge.PaddingValues(0.0F, spacings.contentPadding.value, 1)
                    // The keys are the entries object, the selected value's ordinal and onSelect.
                    // focusHandle is not a key, so a new FocusRequester alone does not rebuild the
                    // item builder.
                    val itemsChanged = impl.changed(entries) or impl.changed(selected.ordinal) or impl.changed(onSelect)
                    var items = impl.rememberedValue()
                    if (itemsChanged || items == androidx.compose.runtime.Composer.Empty) {
                        // SectionItems receives entries, selection, focus handle and callback with
                        // tag 3. Mode 6 passes a List with tag 4.
                        items = SectionItems(entries, selected, focusHandle, onSelect, 3)
                        impl.updateRememberedValue(items)
                    }
                    // No modifier or list state is passed to the column from here. Its size comes
                    // from the surrounding capped box.
                    androidx.compose.foundation.lazy.bridge.LazyDslBridge.LazyColumn(
                        null, null, padding, false, arrangement, null, null, false, null,
                        items as Function1<*, *>, composer, 0, 491
                    )
                    impl.endNode()
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            // Mode 6 is identical to mode 5 except that the options come from a plain List, the
            // box is capped at 360 dp and SectionItems gets tag 4.
            6 -> {
                val list = this.first as List<*>
                val selected = this.second as Enum<*>
                val onSelect = this.third as Function1<*, *>
                val focusHandle = this.fourth as androidx.compose.ui.focus.FocusRequester
                val column = p1 as ColumnScope
                val composer = p2 as androidx.compose.runtime.Composer
                val intValue = p3 as Int
                val needsCompose = (intValue and 0x11) != 16
                val impl = composer
                if (androidx.compose.runtime.bridge.shouldExecute(impl, needsCompose, intValue and 1)) {
                    val boxModifier = androidx.compose.ui.Modifier.fillMaxWidth(1.0f).heightIn(max = Dp(360f))
                    val measurePolicy = androidx.compose.foundation.layout.bridge.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.TopStart, false)
                    val hashCode = java.lang.Long.hashCode(androidx.compose.runtime.bridge.compositeKeyHashCode(impl))
                    val locals = impl.currentCompositionLocalMap
                    val modifier = androidx.compose.ui.bridge.materializeModifier(composer, boxModifier)
                    val factory = androidx.compose.ui.node.bridge.Constructor
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    androidx.compose.runtime.bridge.updaterSet(composer, measurePolicy, androidx.compose.ui.node.bridge.SetMeasurePolicy)
                    androidx.compose.runtime.bridge.updaterSet(composer, locals, androidx.compose.ui.node.bridge.SetResolvedCompositionLocals)
                    androidx.compose.runtime.bridge.updaterSet(composer, hashCode, androidx.compose.ui.node.bridge.SetCompositeKeyHash)
                    androidx.compose.runtime.bridge.updaterReconcile(composer, androidx.compose.ui.node.bridge.ApplyOnDeactivatedNodeAssertion)
                    androidx.compose.runtime.bridge.updaterSet(composer, modifier, androidx.compose.ui.node.bridge.SetModifier)
                    val spacings = AppSpacing
                    val arrangement = spacedBy(spacings.sectionGap.value)
                    val padding = androidx.compose.foundation.layout.bridge.PaddingValues(0.0F, spacings.contentPadding.value, 1)
                    // The same key set as mode 5: list identity, selected ordinal and onSelect,
                    // checked with a non-short-circuiting or so all three slot reads always
                    // happen.
                    val itemsChanged = impl.changed(list) or impl.changed(selected.ordinal) or impl.changed(onSelect)
                    var items = impl.rememberedValue()
                    if (itemsChanged || items == androidx.compose.runtime.Composer.Empty) {
                        items = SectionItems(list, selected, focusHandle, onSelect, 4)
                        impl.updateRememberedValue(items)
                    }
                    androidx.compose.foundation.lazy.bridge.LazyDslBridge.LazyColumn(
                        null, null, padding, false, arrangement, null, null, false, null,
                        items as Function1<*, *>, composer, 0, 491
                    )
                    impl.endNode()
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            // Mode 7 draws the autoplay threshold slider. thresholdMode ordinal 0 gives the
            // percent slider, ordinal 1 the minutes slider, and any other ordinal throws after
            // closing a balancing group.
            7 -> {
                val settings = this.first as PlaybackSettings
                val onPercentChange = this.second as Function1<*, *>
                val stateAction = this.third as StateAction
                val onMinutesChange = this.fourth as Function1<*, *>
                val scope = p1 as LazyItemScope
                val composer = p2 as androidx.compose.runtime.Composer
                val intValue = p3 as Int
                val needsCompose = (intValue and 0x11) != 16
                val impl = composer
                if (androidx.compose.runtime.bridge.shouldExecute(impl, needsCompose, intValue and 1)) {
                    val thresholdMode = settings.thresholdMode
                    val percent = settings.thresholdPercent
                    val minutes = settings.thresholdMinutes
                    val ordinal = thresholdMode.ordinal
                    // A non-zero ordinal is handled as the minutes case. Each case opens its own
                    // replace group with a distinct key and closes it after the slider.
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            run { impl.startReplaceGroup(679471095); impl.endReplaceGroup(); throw NoWhenBranchMatchedException() }
                        }
                        impl.startReplaceGroup(-410380870)
                        val icon = Icons.Filled.Timer
                        val title = androidx.compose.ui.res.bridge.stringResource(R.string.autoplay_threshold_min_title, composer, 0)
                        val subtitle = androidx.compose.ui.res.bridge.stringResource(R.string.autoplay_threshold_pct_sub, composer, 0)
                        // The slider position is twice the minute value, rounded to an Int. For
                        // example, 3.5 minutes gives 7 and 1.25 gives 3, since 2.5 rounds up.
                        val roundToInt =
                            (2.0F * minutes).roundToInt()
                        // The visible value is formatValue of the raw minutes followed by " min".
                        // It is computed separately from the doubled slider position.
                        val valueLabel = (
                            SettingsRows.formatValue(minutes) + " min"
                        )
                        // The minutes wrapper is rebuilt only when onMinutesChange changes, and it
                        // uses ThresholdChange tag 4. The percent branch wraps onPercentChange
                        // with tag 3.
                        val changed = impl.changed(onMinutesChange)
                        var changeAction = impl.rememberedValue()
                        if (changed || changeAction == androidx.compose.runtime.Composer.Empty) {
                            changeAction = ThresholdChange(4, onMinutesChange)
                            impl.updateRememberedValue(changeAction)
                        }
                        // Both sliders pass stateAction and the same trailing numbers. They differ
                        // in title, position, label, the two range-like integers and the change
                        // wrapper.
                        SettingsRows.sliderRow(
                            icon, title, roundToInt, valueLabel, 0, 7, 1,
                            changeAction as Function1<*, *>, subtitle, stateAction, false,
                            null, composer, 1794048, 3072
                        )
                        impl.endReplaceGroup()
                    } else {
                        // Percent case. The key differs from the minutes group, so switching modes
                        // replaces the slider group instead of reusing its slots.
                        impl.startReplaceGroup(-411144524)
                        val icon = Icons.Filled.Timer
                        val title = androidx.compose.ui.res.bridge.stringResource(R.string.autoplay_threshold_pct_title, composer, 0)
                        val subtitle = androidx.compose.ui.res.bridge.stringResource(R.string.autoplay_threshold_pct_sub, composer, 0)
                        // Same doubling as the minutes case: 97.5 percent gives a slider position
                        // of 195.
                        val roundToInt =
                            (2.0F * percent).roundToInt()
                        // The visible value is formatValue of the raw percent followed by "%".
                        val valueLabel = (
                            SettingsRows.formatValue(percent) + "%"
                        )
                        val changed = impl.changed(onPercentChange)
                        var changeAction = impl.rememberedValue()
                        if (changed || changeAction == androidx.compose.runtime.Composer.Empty) {
                            changeAction = ThresholdChange(3, onPercentChange)
                            impl.updateRememberedValue(changeAction)
                        }
                        SettingsRows.sliderRow(
                            icon, title, roundToInt, valueLabel, 194, 200, 1,
                            changeAction as Function1<*, *>, subtitle, stateAction, false,
                            null, composer, 1794048, 3072
                        )
                        impl.endReplaceGroup()
                    }
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            // Mode 8 draws the player engine navigation row. Its label comes from the
            // SettingsOption in the second slot, and its click callback is forwarded from the
            // first slot.
            8 -> {
                val option = this.second as SettingsOption<*>
                val onClick = this.first as Function0<*>
                val settings = this.third as PlaybackSettings
                val stateHolder = this.fourth as androidx.compose.runtime.MutableState<Any?>
                val scope = p1 as LazyItemScope
                val composer = p2 as androidx.compose.runtime.Composer
                val intValue = p3 as Int
                val needsCompose = (intValue and 0x11) != 16
                val impl = composer
                if (androidx.compose.runtime.bridge.shouldExecute(impl, needsCompose, intValue and 1)) {
                    val icon = Icons.Filled.Memory
                    val title = androidx.compose.ui.res.bridge.stringResource(R.string.playback_internal_player_engine, composer, 0)
                    val engineLabel = option.label
                    // The focus callback is built on first composition only. The cast to
                    // MutableState<Boolean> is unchecked because of generic erasure, so a
                    // non-Boolean value only fails where it is later read as Boolean.
                    var focusAction = impl.rememberedValue()
                    if (focusAction == androidx.compose.runtime.Composer.Empty) {
                        focusAction = StateAction(stateHolder as androidx.compose.runtime.MutableState<Boolean>, 25)
                        impl.updateRememberedValue(focusAction)
                    }
                    // The boolean argument is true for every player preference except EXTERNAL.
                    SettingsRows.navigationRow(
                        icon, title, engineLabel, onClick, focusAction as Function0<*>,
                        settings.playerPreference != PlayerPreference.EXTERNAL, composer,
                        24576, 0
                    )
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            // Mode 9 delegates the whole body to IntegrationSection.content. It reads
            // uiState.value here during composition, so a change in that state recomposes this
            // lambda and passes the new IntegrationState down.
            9 -> {
                val actions = this.second as IntegrationActions
                val onClick = this.first as Function0<*>
                val focusHandle = this.third as androidx.compose.ui.focus.FocusRequester
                val uiState = this.fourth as androidx.compose.runtime.State<Any?>
                val column = p1 as ColumnScope
                val composer = p2 as androidx.compose.runtime.Composer
                val intValue = p3 as Int
                val needsCompose = (intValue and 0x11) != 16
                val skipFlag = intValue and 1
                val impl = composer
                if (androidx.compose.runtime.bridge.shouldExecute(impl, needsCompose, skipFlag)) {
                    IntegrationSection.content(uiState.value as IntegrationState, actions, onClick, focusHandle, composer, 72)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            // Mode 10 draws two appearance value rows, font and language. Each row opens its
            // dialog by way of a callback built around the matching MutableState.
            10 -> {
                val languageLabel = this.first as String
                val appearance = this.second as androidx.compose.runtime.MutableState<Any?>
                val fontDialog = this.third as androidx.compose.runtime.MutableState<Any?>
                val languageDialog = this.fourth as androidx.compose.runtime.MutableState<Any?>
                val column = p1 as ColumnScope
                val composer = p2 as androidx.compose.runtime.Composer
                val intValue = p3 as Int
                val needsCompose = (intValue and 0x11) != 16
                val skipFlag = intValue and 1
                val impl = composer
                if (androidx.compose.runtime.bridge.shouldExecute(impl, needsCompose, skipFlag)) {
                    val fontTitle = androidx.compose.ui.res.bridge.stringResource(R.string.appearance_font, composer, 0)
                    val fontSubtitle = androidx.compose.ui.res.bridge.stringResource(R.string.appearance_font_subtitle, composer, 0)
                    // The font row shows the font's enum name from the current appearance state. A
                    // value of any other type in appearance throws at the cast.
                    val displayName = (appearance.value as AppearanceState).font.name
                    // Neither dialog opener is keyed, so each is built on first composition only
                    // and stays bound to the first fontDialog or languageDialog state it saw.
                    var fontAction = impl.rememberedValue()
                    if (fontAction == androidx.compose.runtime.Composer.Empty) {
                        fontAction = DialogOpener(fontDialog, 18)
                        impl.updateRememberedValue(fontAction)
                    }
                    SettingsWidgets.valueRow(
                        fontTitle, fontSubtitle, displayName, fontAction as Function0<*>,
                        null, null, false, null, null, 0L,
                        null, null, 0.0F, 0L, composer,
                        3072, 0, 16368
                    )
                    // The language label comes straight from the first slot rather than from a
                    // state, so it changes only when a new instance is built with a different
                    // string.
                    val languageTitle = androidx.compose.ui.res.bridge.stringResource(R.string.appearance_language, composer, 0)
                    val languageSubtitle = androidx.compose.ui.res.bridge.stringResource(R.string.appearance_language_subtitle, composer, 0)
                    var languageAction = impl.rememberedValue()
                    if (languageAction == androidx.compose.runtime.Composer.Empty) {
                        languageAction = DialogOpener(languageDialog, 19)
                        impl.updateRememberedValue(languageAction)
                    }
                    SettingsWidgets.valueRow(
                        languageTitle, languageSubtitle, languageLabel, languageAction as Function0<*>,
                        null, null, false, null, null, 0L,
                        null, null, 0.0F, 0L, composer,
                        3072, 0, 16368
                    )
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Fallback for any mode outside 0 through 10. It matches mode 3 step for step: the
                // same box node, list state, padding, spacing, keys and edge hints. The only
                // difference is that SectionItems is built with tag 8.
                val uiState = this.fourth as androidx.compose.runtime.State<Any?>
                val viewModel = this.first as GroupViewModel
                val focusHandle = this.second as androidx.compose.ui.focus.FocusRequester
                val stateHolder = this.third as androidx.compose.runtime.MutableState<Any?>
                val column = p1 as ColumnScope
                val composer = p2 as androidx.compose.runtime.Composer
                val intValue = p3 as Int
                val needsCompose = (intValue and 0x11) != 16
                val skipFlag = intValue and 1
                val impl = composer
                if (androidx.compose.runtime.bridge.shouldExecute(impl, needsCompose, skipFlag)) {
                    val listState = androidx.compose.foundation.lazy.bridge.LazyListStateBridge.rememberLazyListState(0, 0, composer, 0, 3)
                    val fill = androidx.compose.ui.Modifier.fillMaxSize()
                    val measurePolicy = androidx.compose.foundation.layout.bridge.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.TopStart, false)
                    val hashCode = java.lang.Long.hashCode(androidx.compose.runtime.bridge.compositeKeyHashCode(impl))
                    val locals = impl.currentCompositionLocalMap
                    val modifier = androidx.compose.ui.bridge.materializeModifier(composer, fill)
                    val factory = androidx.compose.ui.node.bridge.Constructor
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    androidx.compose.runtime.bridge.updaterSet(composer, measurePolicy, androidx.compose.ui.node.bridge.SetMeasurePolicy)
                    androidx.compose.runtime.bridge.updaterSet(composer, locals, androidx.compose.ui.node.bridge.SetResolvedCompositionLocals)
                    androidx.compose.runtime.bridge.updaterSet(composer, hashCode, androidx.compose.ui.node.bridge.SetCompositeKeyHash)
                    androidx.compose.runtime.bridge.updaterReconcile(composer, androidx.compose.ui.node.bridge.ApplyOnDeactivatedNodeAssertion)
                    androidx.compose.runtime.bridge.updaterSet(composer, modifier, androidx.compose.ui.node.bridge.SetModifier)
                    val padding = androidx.compose.foundation.layout.bridge.PaddingValues(0.0F, 0.0F, 0.0F, AppSpacing.sectionGap.value, 7)
                    val arrangement = spacedBy(10f)
                    // Same keys as mode 3, combined with a non-short-circuiting or so the three
                    // slot reads always happen in this order.
                    val itemsChanged = impl.changed(uiState) or impl.changedInstance(viewModel) or impl.changed(focusHandle)
                    var items = impl.rememberedValue()
                    if (itemsChanged || items == androidx.compose.runtime.Composer.Empty) {
                        items = SectionItems(viewModel, uiState, focusHandle, stateHolder, 8)
                        impl.updateRememberedValue(items)
                    }
                    androidx.compose.foundation.lazy.bridge.LazyDslBridge.LazyColumn(
                        fill, listState, padding, false, arrangement, null, null, false, null,
                        items as Function1<*, *>, composer, 24582, 488
                    )
                    // Placed before endNode, as in mode 3, so the hints are a child of the box and
                    // share listState with the column.
                    ListEdgeHints.forColumn(listState, null, composer, 6)
                    impl.endNode()
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
