/*
 * Implements one two-argument function object whose behaviour depends on the kind fixed at
 * construction: invoke selects a branch by kind and feeds that branch the three captured values.
 * In most kinds p1 is the Composer and p2 an Int of change flags, and the branch forwards the
 * captures to one composable. Kinds 4, 9 and 10 take plain arguments instead and either compute a
 * key or write captured MutableState. Kinds 22, 24, 25 and 26 decide for themselves whether to
 * skip, and kinds 22 and 25 emit layout nodes directly, closing each startReusableNode with an
 * endNode. Every cast is unchecked against the kind, so a capture of the wrong type throws when
 * invoke runs.
 */
package app.config

import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.background
import app.home.CatalogRowState
import com.sysalin.tv.domain.model.AppIconOption
import com.sysalin.tv.domain.model.ContinueWatchingSortMode
import com.sysalin.tv.domain.model.DetailImdbRatingsVisibility
import com.sysalin.tv.domain.model.DiscoverLocation
import com.sysalin.tv.domain.model.EpisodeOptionsOverlayStyle
import com.sysalin.tv.domain.model.ExperienceMode
import com.sysalin.tv.domain.model.FocusedPosterTrailerPlaybackTarget
import com.sysalin.tv.domain.model.MetaCastMember
import com.sysalin.tv.domain.model.MetaPreview
import content.SectionContent
import details.CastComposables
import details.DetailSections
import details.ReferenceCallback
import dialogs.Dialogs
import app.ui.theme.AppRadius
import app.ui.theme.AppSpacing
import entries.MenuItem
import forms.FormState
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import kotlin.reflect.KFunction
import lists.ListItem
import lists.ListModel
import lists.Lists
import menus.Menus
import options.SettingOption
import pickers.Pickers
import pickers.StateContent
import preferences.PreferenceOption
import prompts.PromptState
import prompts.Prompts
import screens.ScreenComposables
import screens.ScreenController
import screens.ScreenMessage
import screens.ScreenState
import settings.AppearanceSettings
import settings.Choice
import settings.SelectionRows
import settings.SettingsRows
import settings.StateCallback
import sheets.SheetModel
import sheets.Sheets
import androidx.compose.ui.Modifier
import widgets.TextWidgets
import androidx.compose.ui.materialize
import androidx.compose.ui.focus.focusRequester
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.focus.onFocusChanged

/**
 * Two-argument function whose behaviour is chosen by [kind]; each kind forwards the three
 * captured values to one composable or updates captured state.
 */
class DispatchingLambda : Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch of invoke and never changes after construction. Kinds 0 to 28 each have
     * their own branch. Any other value, negatives included, runs the else branch that builds
     * SheetContent.
     */
    @JvmField
    val kind: Int

    /**
     * captured1 to captured3 hold the per-kind arguments. invoke reads them as first, second and
     * third, and each branch casts them to its own expected types, so their meaning depends
     * entirely on kind.
     */
    @JvmField
    val captured1: Any?

    @JvmField
    val captured2: Any?

    @JvmField
    val captured3: Any?

    /** [marker] only tells this constructor apart from the other ones and is ignored. */
    constructor(marker: Int, kind: Int, captured1: Any?, captured2: Any?, captured3: Any?) {
        // Stores kind and the captures exactly as given. Nothing checks that kind is in range or
        // that the captures match it, so a mismatch appears only as a failed cast inside invoke.
        this.kind = kind
        this.captured1 = captured1
        this.captured2 = captured2
        this.captured3 = captured3
    }

    /**
     * What p1 and p2 mean depends on kind. The composable kinds expect the Composer and an Int
     * flags value. Kind 4 takes an index and a ListItem, kind 9 takes a nullable Int and a
     * Boolean, and kind 10 takes a MetaPreview and a String. Every kind returns Unit except kind
     * 4, which returns a String key.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val kind = kind
        // Only kinds 22 and 25 read this, as the box alignment passed to
        // maybeCachedBoxMeasurePolicy. Every other kind ignores it.
        val alignment = androidx.compose.ui.Alignment.Companion.TopStart
        // Sentinel compared by identity with rememberedValue() in kinds 22, 25 and 26. A new object
        // is built and handed to updateRememberedValue only on that match.
        val empty = androidx.compose.runtime.Composer.Empty
        // The captures are copied into locals once, and every branch reads these locals rather
        // than the fields.
        val third = captured3
        val second = captured2
        val first = captured1
        return when (kind) {
            // Forwards title, content and style to TextSection. The incoming p2 is cast only to
            // check that it is an Int and is then dropped. updateChangedFlags(1) is passed in its
            // place, which is the pattern most forwarding kinds follow.
            0 -> {
                val title = first as String
                val content = second as SectionContent
                val style = third as androidx.compose.ui.text.TextStyle
                val composer = p1 as Composer
                // This cast throws when p2 is not an Int, even though the value is never used
                // afterwards.
                p2 as Int
                TextWidgets.TextSection(title, content, style, composer, androidx.compose.runtime.bridge.updateChangedFlags(1))
                Unit
            }
            // FormDialog receives the change callback and the dismiss callback first and the
            // FormState last, the same order as the captures.
            1 -> {
                val onChange = first as Function1<*, *>
                val onDismiss = second as Function0<*>
                val formState = third as FormState
                val composer = p1 as Composer
                p2 as Int
                Dialogs.FormDialog(onChange, onDismiss, formState, composer, androidx.compose.runtime.bridge.updateChangedFlags(1))
                Unit
            }
            // InputRow receives the current text and its change and dismiss callbacks in capture
            // order. No state is held here.
            2 -> {
                val value = first as String
                val onValueChange = second as Function1<*, *>
                val onDismiss = third as Function0<*>
                val composer = p1 as Composer
                p2 as Int
                Pickers.InputRow(value, onValueChange, onDismiss, composer, androidx.compose.runtime.bridge.updateChangedFlags(1))
                Unit
            }
            // The State is cast only to State<*>, so the type of its value is not checked at this
            // point. ScrollableList receives the grid state, the model and the State unchanged.
            3 -> {
                val listState = first as androidx.compose.foundation.lazy.grid.LazyGridState
                val model = second as ListModel
                val state = third as State<*>
                val composer = p1 as Composer
                p2 as Int
                Lists.ScrollableList(listState, model, state, composer, androidx.compose.runtime.bridge.updateChangedFlags(1))
                Unit
            }
            // A plain function rather than a composable: it maps an (index, item) pair to a key,
            // using the captured fallback key and two captured states.
            4 -> {
                val selectedKeyState = second as MutableState<*>
                val keepSelectionState = third as MutableState<*>
                // Starts as the captured fallback key. The branches below may replace it with
                // item.key, and whatever remains is returned.
                var result = first as String
                val index = p1 as Int
                // p2 must be a ListItem. keepSelectionState must hold a non-null Boolean, because
                // the cast on the next check throws otherwise.
                val item = p2 as ListItem
                // Null when nothing is selected. A value that is not a String fails this cast.
                val selectedKey = selectedKeyState.value as String?
                if (!(keepSelectionState.value as Boolean)) {
                    // When keepSelectionState holds false, every item returns its own key. For
                    // example, an item with key "b" at any index returns "b".
                    result = item.key
                } else if (selectedKey != null) {
                    // With the selection kept and a key stored, only the selected item falls back.
                    // If "a" is selected, item "a" returns the fallback and item "b" returns "b".
                    if (item.key != selectedKey) {
                        result = item.key
                    }
                } else if (index != 0) {
                    // With the selection kept but no key stored, the item at index 0 returns the
                    // fallback and any other index returns its own key. For example, index 3 with
                    // key "c" gives "c".
                    result = item.key
                }
                // Returned as the branch value. This is the only kind whose result is not Unit.
                result
            }
            // CastMemberCard receives the member, its click callback and a modifier, all supplied
            // by whoever built this instance.
            5 -> {
                val member = first as MetaCastMember
                val onClick = second as Function0<*>
                val modifier = third as Modifier
                val composer = p1 as Composer
                p2 as Int
                CastComposables.CastMemberCard(member, onClick, modifier, composer, androidx.compose.runtime.bridge.updateChangedFlags(1))
                Unit
            }
            // SectionHeader receives a ComposableLambda as its content slot. This kind passes 385
            // to updateChangedFlags rather than 1, as kinds 11, 13, 14, 16 and 17 do.
            6 -> {
                val title = first as String
                val modifier = second as Modifier
                val content = third as androidx.compose.runtime.internal.ComposableLambda
                val composer = p1 as Composer
                p2 as Int
                DetailSections.SectionHeader(title, modifier, content, composer, androidx.compose.runtime.bridge.updateChangedFlags(385))
                Unit
            }
            // ConfirmPrompt takes the flags and the composer before the message and callbacks,
            // unlike every other forwarding kind. Any change to this call has to follow that
            // signature and not the usual trailing order.
            7 -> {
                val message = first as String
                val onConfirm = second as Function0<*>
                val onDismiss = third as Function0<*>
                val composer = p1 as Composer
                p2 as Int
                Prompts.ConfirmPrompt(androidx.compose.runtime.bridge.updateChangedFlags(1), composer, message, onConfirm, onDismiss)
                Unit
            }
            // Uses the same confirm and dismiss pair as kind 7, but puts a PromptState first and
            // uses the usual trailing composer and flags.
            8 -> {
                val promptState = first as PromptState
                val onConfirm = second as Function0<*>
                val onDismiss = third as Function0<*>
                val composer = p1 as Composer
                p2 as Int
                Prompts.StatePrompt(promptState, onConfirm, onDismiss, composer, androidx.compose.runtime.bridge.updateChangedFlags(1))
                Unit
            }
            // A non-composable setter. Each call writes p1 and p2 into the first two captured
            // states and clears the third.
            9 -> {
                val indexState = first as MutableState<Any?>
                val flagState = second as MutableState<Any?>
                val pendingState = third as MutableState<Any?>
                // A null index is allowed and stored as is. p2 must be a non-null Boolean, or the
                // cast on the next line throws.
                val index = p1 as Int?
                val flag = p2 as Boolean
                indexState.value = index
                flagState.value = flag
                // pendingState is set to false on every call, whatever index and flag were given.
                pendingState.value = false
                Unit
            }
            // Handles the selection of a preview within a catalog row. The captured key identifies
            // the row's entry, and p1 and p2 arrive from the caller.
            10 -> {
                val key = first as String
                val rowState = second as CatalogRowState
                val selectedKeyState = third as MutableState<Any?>
                val preview = p1 as MetaPreview
                val addonBaseUrl = p2 as String
                // The key is written before onItemSelected runs, so the row's action is invoked
                // after the selected key has already changed.
                selectedKeyState.value = key
                rowState.actions.onItemSelected(preview, addonBaseUrl)
                Unit
            }
            // Kinds 11 to 21 share one shape: a value to display, a select callback and a dismiss
            // callback. Kinds 11 and 15 cast the select callback to Function0, and the rest cast
            // it to Function1, so the instance's creator must pass a callback of matching arity.
            11 -> {
                val option = first as AppIconOption
                val onSelect = second as Function0<*>
                val onDismiss = third as Function0<*>
                val composer = p1 as Composer
                p2 as Int
                AppearanceSettings.AppIconOptionRow(option, onSelect, onDismiss, composer, androidx.compose.runtime.bridge.updateChangedFlags(385))
                Unit
            }
            // Same row shape as kind 11, but the select callback is a Function1, and flags 1 are
            // passed instead of 385.
            12 -> {
                val option = first as SettingOption
                val onSelect = second as Function1<*, *>
                val onDismiss = third as Function0<*>
                val composer = p1 as Composer
                p2 as Int
                AppearanceSettings.OptionRow(option, onSelect, onDismiss, composer, androidx.compose.runtime.bridge.updateChangedFlags(1))
                Unit
            }
            // Pair<*, *> leaves both component types unchecked. PairOptionRow receives the pair as
            // is.
            13 -> {
                val pair = first as Pair<*, *>
                val onSelect = second as Function1<*, *>
                val onDismiss = third as Function0<*>
                val composer = p1 as Composer
                p2 as Int
                SelectionRows.PairOptionRow(pair, onSelect, onDismiss, composer, androidx.compose.runtime.bridge.updateChangedFlags(385))
                Unit
            }
            // ChoiceRow receives the Choice with a single-argument select callback and passes 385
            // as its flags.
            14 -> {
                val choice = first as Choice
                val onSelect = second as Function1<*, *>
                val onDismiss = third as Function0<*>
                val composer = p1 as Composer
                p2 as Int
                SelectionRows.ChoiceRow(choice, onSelect, onDismiss, composer, androidx.compose.runtime.bridge.updateChangedFlags(385))
                Unit
            }
            // Kind 15 is the only kind that passes 391 to updateChangedFlags. Its select callback
            // takes no argument.
            15 -> {
                val mode = first as ExperienceMode
                val onSelect = second as Function0<*>
                val onDismiss = third as Function0<*>
                val composer = p1 as Composer
                p2 as Int
                SettingsRows.ExperienceModeRow(mode, onSelect, onDismiss, composer, androidx.compose.runtime.bridge.updateChangedFlags(391))
                Unit
            }
            // TrailerTargetRow receives the playback target with a single-argument select callback
            // and passes 385 as its flags.
            16 -> {
                val target = first as FocusedPosterTrailerPlaybackTarget
                val onSelect = second as Function1<*, *>
                val onDismiss = third as Function0<*>
                val composer = p1 as Composer
                p2 as Int
                SettingsRows.TrailerTargetRow(target, onSelect, onDismiss, composer, androidx.compose.runtime.bridge.updateChangedFlags(385))
                Unit
            }
            // DiscoverLocationRow follows the same shape as kind 16 with a DiscoverLocation value.
            17 -> {
                val location = first as DiscoverLocation
                val onSelect = second as Function1<*, *>
                val onDismiss = third as Function0<*>
                val composer = p1 as Composer
                p2 as Int
                SettingsRows.DiscoverLocationRow(location, onSelect, onDismiss, composer, androidx.compose.runtime.bridge.updateChangedFlags(385))
                Unit
            }
            // EpisodeOverlayStyleRow receives the overlay style and passes flags 1, like kinds 18
            // to 21.
            18 -> {
                val style = first as EpisodeOptionsOverlayStyle
                val onSelect = second as Function1<*, *>
                val onDismiss = third as Function0<*>
                val composer = p1 as Composer
                p2 as Int
                SettingsRows.EpisodeOverlayStyleRow(style, onSelect, onDismiss, composer, androidx.compose.runtime.bridge.updateChangedFlags(1))
                Unit
            }
            // PreferenceRow receives a PreferenceOption with a single-argument select callback and
            // a dismiss callback.
            19 -> {
                val option = first as PreferenceOption
                val onSelect = second as Function1<*, *>
                val onDismiss = third as Function0<*>
                val composer = p1 as Composer
                p2 as Int
                SettingsRows.PreferenceRow(option, onSelect, onDismiss, composer, androidx.compose.runtime.bridge.updateChangedFlags(1))
                Unit
            }
            // ContinueWatchingSortRow receives the sort mode together with its select and dismiss
            // callbacks.
            20 -> {
                val mode = first as ContinueWatchingSortMode
                val onSelect = second as Function1<*, *>
                val onDismiss = third as Function0<*>
                val composer = p1 as Composer
                p2 as Int
                SettingsRows.ContinueWatchingSortRow(mode, onSelect, onDismiss, composer, androidx.compose.runtime.bridge.updateChangedFlags(1))
                Unit
            }
            // ImdbRatingsVisibilityRow is the last of the settings-row kinds and follows the same
            // shape as kinds 18 to 20.
            21 -> {
                val visibility = first as DetailImdbRatingsVisibility
                val onSelect = second as Function1<*, *>
                val onDismiss = third as Function0<*>
                val composer = p1 as Composer
                p2 as Int
                SettingsRows.ImdbRatingsVisibilityRow(visibility, onSelect, onDismiss, composer, androidx.compose.runtime.bridge.updateChangedFlags(1))
                Unit
            }
            // Emits a panel directly. A box is clipped to the dialog radius, and inside it sits a
            // padded column holding a centered title, a spacer and a row with two equally weighted
            // cards that call the captured callbacks.
            22 -> {
                // This requester is attached only to the first card, so focus requests made
                // through it target the first option.
                val focusRequester = first as androidx.compose.ui.focus.FocusRequester
                val onFirstClick = second as Function0<*>
                val onSecondClick = third as Function0<*>
                val composer = p1 as Composer
                val changed = p2 as Int
                // False only when the low two bits of changed equal 2. For example, changed = 6
                // (binary 110) gives false, and changed = 1 or 4 gives true. This value and bit 0
                // go to shouldExecute. When it returns false, nothing below is emitted and
                // skipToGroupEnd() is called instead.
                val notSkippable = (changed and 3) != 2
                val composerImpl = composer
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, notSkippable, changed and 1)) {
                    // The item radius shapes both cards and their focus borders. The dialog radius
                    // shapes only the panel clip.
                    val corners = AppRadius
                    val itemRadius = corners.item.value
                    val dialogShape = androidx.compose.foundation.shape.RoundedCornerShape(androidx.compose.ui.unit.Dp(corners.dialog.value))
                    val modifier = androidx.compose.ui.Modifier.Companion
                    // clip comes before background in the chain, so the surface color is drawn
                    // inside the rounded dialog shape.
                    val panelModifier = modifier.clip(dialogShape).background(androidx.compose.ui.graphics.Color(androidx.tv.material3.bridge.ColorSchemeBridge.surface(androidx.tv.material3.bridge.MaterialThemeBridge.colorScheme(composer)).toULong()), androidx.compose.ui.graphics.RectangleShape)
                    // The box measure policy here passes false, while kind 25 passes true. Both
                    // use the TopStart alignment read at the top of invoke.
                    val boxPolicy = androidx.compose.foundation.layout.bridge.maybeCachedBoxMeasurePolicy(alignment, false)
                    // The hash, the locals and the materialized modifier are read before
                    // startReusableNode. The column and the row repeat the same reads for their
                    // own nodes.
                    val boxHash = androidx.compose.runtime.bridge.compositeKeyHashCode(composerImpl).hashCode()
                    val boxLocals = composerImpl.currentCompositionLocalMap
                    val boxModifier = composer.materialize(panelModifier)
                    val nodeFactory = androidx.compose.ui.node.bridge.Constructor
                    composerImpl.startReusableNode()
                    // inserting decides between createNode(nodeFactory) and useNode(). All three nodes in this branch
                    // share the one nodeFactory.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.bridge.SetMeasurePolicy
                    // Each node's setters run in the fixed order measure policy, locals, hash,
                    // apply-hash, modifier. The column and row handle hash and apply-hash through
                    // one updaterSet + updaterReconcile pair.
                    androidx.compose.runtime.bridge.updaterSet(composer, boxPolicy, setMeasurePolicy)
                    val setLocals = androidx.compose.ui.node.bridge.SetResolvedCompositionLocals
                    androidx.compose.runtime.bridge.updaterSet(composer, boxLocals, setLocals)
                    val setHash = androidx.compose.ui.node.bridge.SetCompositeKeyHash
                    androidx.compose.runtime.bridge.updaterSet(composer, boxHash, setHash)
                    val applyHash = androidx.compose.ui.node.bridge.ApplyOnDeactivatedNodeAssertion
                    androidx.compose.runtime.bridge.updaterReconcile(composer, applyHash)
                    val setModifier = androidx.compose.ui.node.bridge.SetModifier
                    androidx.compose.runtime.bridge.updaterSet(composer, boxModifier, setModifier)
                    // The width of 400 and the padding are built on a new chain from
                    // Modifier.Companion, not on panelModifier, which belongs only to the box.
                    val widthModifier = androidx.compose.foundation.layout.bridge.width(modifier, 400f)
                    val spacing = AppSpacing
                    val largeSpacing = spacing.large.value
                    // The small spacing is reused as the stroke width of both cards' focus borders
                    // below.
                    val borderWidth = spacing.small.value
                    val paddedModifier = androidx.compose.foundation.layout.bridge.padding(widthModifier, largeSpacing)
                    // Column children stack from the top and are centered horizontally, which is
                    // why the title also uses TextAlign.Center.
                    val columnPolicy = androidx.compose.foundation.layout.bridge.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Companion.CenterHorizontally, composer, 48)
                    val columnHash = androidx.compose.runtime.bridge.compositeKeyHashCode(composerImpl).hashCode()
                    val columnLocals = composerImpl.currentCompositionLocalMap
                    val columnModifier = composer.materialize(paddedModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    androidx.compose.runtime.bridge.updaterSet(composer, columnPolicy, setMeasurePolicy)
                    androidx.compose.runtime.bridge.updaterSet(composer, columnLocals, setLocals)
                    androidx.compose.runtime.bridge.updaterSet(composer, columnHash, setHash)
                    androidx.compose.runtime.bridge.updaterReconcile(composer, applyHash)
                    androidx.compose.runtime.bridge.updaterSet(composer, columnModifier, setModifier)
                    // The title text comes from string resources and uses headlineSmall from
                    // LocalTypography, drawn in the onSurface color.
                    val title = androidx.compose.ui.res.bridge.stringResource(com.richflix.tv.R.string.stream_player_picker_title, composer, 0)
                    val titleStyle = (androidx.compose.runtime.bridge.consume(composer, androidx.compose.material3.bridge.TypographyBridge.getLocalTypography()) as androidx.compose.material3.Typography).headlineSmall
                    androidx.compose.material3.bridge.TextBridge.Text(title, null, androidx.tv.material3.bridge.ColorSchemeBridge.onSurface(androidx.tv.material3.bridge.MaterialThemeBridge.colorScheme(composer)), 0L, null, null, 0L, androidx.compose.ui.text.style.TextAlign.Center, 0L, 0, false, 0, 0, null, titleStyle,
                            composer, 0, 0, 65018)
                    // The spacer height is the large spacing, the same value as the column
                    // padding.
                    androidx.compose.foundation.layout.bridge.SpacerBridge.Spacer(androidx.compose.foundation.layout.bridge.height(modifier, spacing.large.value), composer, 0)
                    // The cards are separated by the medium spacing, and the row takes the full
                    // column width, so each card's weight of 1 splits the remaining width evenly.
                    val rowArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(spacing.medium)
                    val fullWidthModifier = modifier.fillMaxWidth(1.0f)
                    val rowPolicy = androidx.compose.foundation.layout.bridge.rowMeasurePolicy(rowArrangement, androidx.compose.ui.Alignment.Companion.Top, composer, 0)
                    val rowHash = androidx.compose.runtime.bridge.compositeKeyHashCode(composerImpl).hashCode()
                    val rowLocals = composerImpl.currentCompositionLocalMap
                    val rowModifier = composer.materialize(fullWidthModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    androidx.compose.runtime.bridge.updaterSet(composer, rowPolicy, setMeasurePolicy)
                    androidx.compose.runtime.bridge.updaterSet(composer, rowLocals, setLocals)
                    androidx.compose.runtime.bridge.updaterSet(composer, rowHash, setHash)
                    androidx.compose.runtime.bridge.updaterReconcile(composer, applyHash)
                    androidx.compose.runtime.bridge.updaterSet(composer, rowModifier, setModifier)
                    // Remembered slots are matched by position. The order of the first flag, the
                    // first callback, the second flag and the second callback must stay fixed, or
                    // each lookup would return another slot's value.
                    var firstFocused = composerImpl.rememberedValue()
                    if (firstFocused === empty) {
                        firstFocused = androidx.compose.runtime.mutableStateOf(false)
                        composerImpl.updateRememberedValue(firstFocused)
                    }
                    val firstFocusState = firstFocused as MutableState<*>
                    // A weight of 1 plus the focus requester. The second card gets the weight
                    // only.
                    val firstWeighted = (androidx.compose.foundation.layout.bridge.rowWeight(modifier, 1.0f)).focusRequester(focusRequester)
                    var firstFocusCallback = composerImpl.rememberedValue()
                    if (firstFocusCallback === empty) {
                        // Kind 3 is used for the first card and kind 4 for the second. Each wraps
                        // its own card's focus state and is passed to onFocusChanged.
                        firstFocusCallback = StateCallback(firstFocusState, 3)
                        composerImpl.updateRememberedValue(firstFocusCallback)
                    }
                    val firstModifier = firstWeighted.onFocusChanged(firstFocusCallback as (androidx.compose.ui.focus.FocusState) -> Unit)
                    // Both cards use surfaceVariant and inverseSurface from the current color
                    // scheme.
                    val firstColors = androidx.tv.material3.bridge.CardBridge.colors(androidx.tv.material3.bridge.ColorSchemeBridge.surfaceVariant(androidx.tv.material3.bridge.MaterialThemeBridge.colorScheme(composer)), androidx.tv.material3.bridge.ColorSchemeBridge.inverseSurface(androidx.tv.material3.bridge.MaterialThemeBridge.colorScheme(composer)), composer, 0, 58)
                    // The border stroke comes from LocalFocusBorder with borderWidth, and its
                    // shape uses the item radius so that it matches the card shape.
                    val firstBorder = androidx.tv.material3.bridge.CardBridge.border(null, androidx.tv.material3.Border(app.ui.theme.bridge.FocusBorderBridge.stroke(androidx.compose.runtime.bridge.consume(composer, app.ui.theme.LocalFocusBorder), borderWidth, 1.0f), androidx.compose.foundation.shape.RoundedCornerShape(androidx.compose.ui.unit.Dp(itemRadius))), composer, 5)
                    // Clicking calls onFirstClick, and the card scales to 1.05 when focused. Its
                    // content is a remembered ComposableLambda over the first focus state, with
                    // its own fixed key.
                    androidx.tv.material3.bridge.CardBridge.Card(onFirstClick, firstModifier, null, androidx.tv.material3.CardDefaults.shape(androidx.compose.foundation.shape.RoundedCornerShape(androidx.compose.ui.unit.Dp(itemRadius))), firstColors, androidx.tv.material3.CardDefaults.scale(focusedScale = 1.05f),
                            firstBorder, null, androidx.compose.runtime.internal.bridge.ComposableLambdaBridge.rememberComposableLambda(1842069592, true, StateContent(firstFocusState, 18), composer, 54), composer, 805306368, 388)
                    // The second card's focus flag, in its own slot, follows the first card's two
                    // slots.
                    var secondFocused = composerImpl.rememberedValue()
                    if (secondFocused === empty) {
                        secondFocused = androidx.compose.runtime.mutableStateOf(false)
                        composerImpl.updateRememberedValue(secondFocused)
                    }
                    val secondFocusState = secondFocused as MutableState<*>
                    // No focusRequester is attached here, unlike the first card.
                    val secondWeighted = androidx.compose.foundation.layout.bridge.rowWeight(modifier, 1.0f)
                    var secondFocusCallback = composerImpl.rememberedValue()
                    if (secondFocusCallback === empty) {
                        secondFocusCallback = StateCallback(secondFocusState, 4)
                        composerImpl.updateRememberedValue(secondFocusCallback)
                    }
                    val secondModifier = secondWeighted.onFocusChanged(secondFocusCallback as (androidx.compose.ui.focus.FocusState) -> Unit)
                    val secondColors = androidx.tv.material3.bridge.CardBridge.colors(androidx.tv.material3.bridge.ColorSchemeBridge.surfaceVariant(androidx.tv.material3.bridge.MaterialThemeBridge.colorScheme(composer)), androidx.tv.material3.bridge.ColorSchemeBridge.inverseSurface(androidx.tv.material3.bridge.MaterialThemeBridge.colorScheme(composer)), composer, 0, 58)
                    val secondBorder = androidx.tv.material3.bridge.CardBridge.border(null, androidx.tv.material3.Border(app.ui.theme.bridge.FocusBorderBridge.stroke(androidx.compose.runtime.bridge.consume(composer, app.ui.theme.LocalFocusBorder), borderWidth, 1.0f), androidx.compose.foundation.shape.RoundedCornerShape(androidx.compose.ui.unit.Dp(itemRadius))), composer, 5)
                    // This card mirrors the first one but calls onSecondClick, and its content
                    // lambda uses the second focus state and a different key.
                    androidx.tv.material3.bridge.CardBridge.Card(onSecondClick, secondModifier, null, androidx.tv.material3.CardDefaults.shape(androidx.compose.foundation.shape.RoundedCornerShape(androidx.compose.ui.unit.Dp(itemRadius))), secondColors, androidx.tv.material3.CardDefaults.scale(focusedScale = 1.05f),
                            secondBorder, null, androidx.compose.runtime.internal.bridge.ComposableLambdaBridge.rememberComposableLambda(-1292970609, true, StateContent(secondFocusState, 19), composer, 54), composer, 805306368, 388)
                    // The three endNode() calls match the three nodes opened above: box, column and
                    // row. Kind 25 opens one node and calls endNode() once.
                    composerImpl.endNode()
                    composerImpl.endNode()
                    composerImpl.endNode()
                } else {
                    // When skipping is allowed, no node or remember call runs, and the composer
                    // moves past this group.
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            23 -> {
                val item = first as MenuItem
                val onClick = second as Function0<*>
                val content = third as Function3<*, *, *, *>
                val composer = p1 as Composer
                p2 as Int
                Menus.MenuEntry(item, onClick, content, composer, androidx.compose.runtime.bridge.updateChangedFlags(1))
                Unit
            }
            // Wraps the captured content in a Material3 theme built from the captured color scheme
            // and typography.
            24 -> {
                // Named surfaceState but cast to a whole ColorScheme, which becomes the theme's
                // first argument.
                val surfaceState = first as androidx.compose.material3.ColorScheme
                val typography = second as androidx.compose.material3.Typography
                val content = third as androidx.compose.runtime.internal.ComposableLambda
                val composer = p1 as Composer
                val changed = p2 as Int
                val notSkippable = (changed and 3) != 2
                val composerImpl = composer
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, notSkippable, changed and 1)) {
                    // The second argument is null. Content runs inside the theme only when this
                    // group is not skipped.
                    androidx.compose.material3.bridge.Material3ThemeBridge.MaterialTheme(surfaceState, null, typography, content, composer, 0, 2)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            // Emits one box node that reports positioning through a remembered callback and hosts
            // the captured content.
            25 -> {
                val modifier = first as Modifier
                val callbackState = second as MutableState<*>
                val content = third as androidx.compose.runtime.internal.ComposableLambda
                val composer = p1 as Composer
                val changed = p2 as Int
                val notSkippable = (changed and 3) != 2
                val composerImpl = composer
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, notSkippable, changed and 1)) {
                    var callback = composerImpl.rememberedValue()
                    if (callback === empty) {
                        // A kind 6 StateCallback over callbackState. It is created only on the
                        // sentinel match and passed to onGloballyPositioned.
                        callback = StateCallback(callbackState, 6)
                        composerImpl.updateRememberedValue(callback)
                    }
                    val boxModifier = modifier.onGloballyPositioned(callback as (androidx.compose.ui.layout.LayoutCoordinates) -> Unit)
                    // This kind passes true where kind 22 passes false. Both use the same TopStart
                    // alignment.
                    val boxPolicy = androidx.compose.foundation.layout.bridge.maybeCachedBoxMeasurePolicy(alignment, true)
                    val boxHash = androidx.compose.runtime.bridge.compositeKeyHashCode(composerImpl).hashCode()
                    val boxLocals = composerImpl.currentCompositionLocalMap
                    val materializedModifier = composer.materialize(boxModifier)
                    val nodeFactory = androidx.compose.ui.node.bridge.Constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    androidx.compose.runtime.bridge.updaterSet(composer, boxPolicy, androidx.compose.ui.node.bridge.SetMeasurePolicy)
                    androidx.compose.runtime.bridge.updaterSet(composer, boxLocals, androidx.compose.ui.node.bridge.SetResolvedCompositionLocals)
                    androidx.compose.runtime.bridge.updaterSet(composer, boxHash, androidx.compose.ui.node.bridge.SetCompositeKeyHash)
                    androidx.compose.runtime.bridge.updaterReconcile(composer, androidx.compose.ui.node.bridge.ApplyOnDeactivatedNodeAssertion)
                    androidx.compose.runtime.bridge.updaterSet(composer, materializedModifier, androidx.compose.ui.node.bridge.SetModifier)
                    // The content runs after the box's setters and before endNode, so whatever it
                    // emits becomes the box's children.
                    content.invoke(composer, 0)
                    composerImpl.endNode()
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            // Shows an ImageCard built from the current ScreenState, with a click action bound to
            // the captured controller.
            26 -> {
                val title = first as String
                val controller = second as ScreenController
                val screenState = third as MutableState<*>
                val composer = p1 as Composer
                val changed = p2 as Int
                val notSkippable = (changed and 3) != 2
                val composerImpl = composer
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, notSkippable, changed and 1)) {
                    // Each field is read from screenState.value separately. A third read at the
                    // ImageCard call checks whether detail is non-null.
                    val image = (screenState.value as ScreenState).image
                    val text = (screenState.value as ScreenState).text
                    // The action is rebuilt when changedInstance(controller) returns true, as well as on the
                    // sentinel match.
                    val controllerChanged = composerImpl.changedInstance(controller)
                    var action = composerImpl.rememberedValue()
                    if (controllerChanged || action === empty) {
                        // A ReferenceCallback of kind 19 on the controller. It is cast to
                        // KFunction and then to Function0 to serve as the card's click action.
                        action = ReferenceCallback(controller, 19)
                        composerImpl.updateRememberedValue(action)
                    }
                    // The final boolean is true only when detail is non-null. The 0.0f and the
                    // trailing ints are passed through unchanged.
                    ScreenComposables.ImageCard(image, text, title, (action as KFunction<*>) as Function0<*>,
                            (screenState.value as ScreenState).detail != null, 0.0f, composer, 0, 32)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            // ActionButton receives the label, its click callback and a modifier, with flags 1.
            27 -> {
                val label = first as String
                val onClick = second as Function0<*>
                val modifier = third as Modifier
                val composer = p1 as Composer
                p2 as Int
                ScreenComposables.ActionButton(label, onClick, modifier, composer, androidx.compose.runtime.bridge.updateChangedFlags(1))
                Unit
            }
            // MessagePanel receives the ScreenMessage and its confirm and dismiss callbacks in
            // capture order.
            28 -> {
                val message = first as ScreenMessage
                val onConfirm = second as Function0<*>
                val onDismiss = third as Function0<*>
                val composer = p1 as Composer
                p2 as Int
                ScreenComposables.MessagePanel(message, onConfirm, onDismiss, composer, androidx.compose.runtime.bridge.updateChangedFlags(1))
                Unit
            }
            else -> {
                // Reached for every kind outside 0 to 28, so a wrong kind value lands here and
                // most likely fails one of these casts.
                val model = first as SheetModel
                val onDismiss = second as Function0<*>
                val content = third as Function3<*, *, *, *>
                val composer = p1 as Composer
                p2 as Int
                Sheets.SheetContent(model, onDismiss, content, composer, androidx.compose.runtime.bridge.updateChangedFlags(1))
                Unit
            }
        }
    }

    /**
     * Builds a kind 4 instance. The parameter order differs from the field order: fallbackKey is
     * stored in captured1, and the two states go to captured2 and captured3.
     */
    constructor(selectedKeyState: MutableState<*>, keepSelectionState: MutableState<*>, fallbackKey: String) {
        // Fixed to 4, so this form can only create the key-mapping branch of invoke.
        kind = 4
        captured2 = selectedKeyState
        captured3 = keepSelectionState
        captured1 = fallbackKey
    }

    /**
     * Stores the same values as the marker constructor, but takes kind as the last argument and
     * needs no marker.
     */
    constructor(captured1: Any?, captured2: Any?, captured3: Any?, kind: Int) {
        this.kind = kind
        this.captured1 = captured1
        this.captured2 = captured2
        this.captured3 = captured3
    }
}
