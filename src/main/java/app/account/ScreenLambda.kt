/*
 * Keeps one captured value and an integer kind, and each call runs the body that kind selects,
 * using the three arguments as that body expects. Most kinds draw composable content: they read
 * the composer from the second argument and the change flags from the third, usually pass both
 * through shouldExecute, and either skip the group or emit text, rows, columns, a switch, an image
 * or a call into another screen's composables built from the captured value. Kind 6 writes a
 * progress snapshot into a view model, kind 23 moves a text field selection and returns whether it
 * did, and kind 24 returns a modifier. Kinds 24 to 28 run in private helpers that cast the
 * arguments themselves.
 */
package app.account

import androidx.compose.ui.draw.alpha
import android.content.Context
import app.actions.ControlComposables
import app.actions.ControlsLambda
import app.actions.ControlsUiState
import app.actions.ControlsViewModel
import app.auth.AuthComposables
import app.auth.ServerStatusState
import app.addons.ui.CatalogItem
import app.setup.AccountUiState
import app.setup.ServerCheckState
import app.choices.ChoiceOption
import app.choices.ChoiceScreen
import app.entries.EntriesComposables
import app.entries.EntriesLambda
import app.plugins.CatalogToggle
import app.autoplay.AddonIcons
import app.library.LibraryTab
import app.player.PlayerComposables
import details.DetailState
import app.player.PlayerPanelState
import app.profiles.ProfileChoice
import app.progress.ProgressUi
import app.progress.ProgressViewModel
import app.settings.AttributionInfo
import app.settings.SettingsComposables
import app.settings.SettingsDetailState
import app.settings.SettingsGroupState
import app.settings.SettingsListState
import app.settings.SettingsPageState
import app.ui.theme.AppColors
import app.ui.theme.AppSpacing
import app.ui.theme.LocalAppColors
import app.update.UpdateUiState
import androidx.compose.ui.focus.FocusRequester
import coil3.compose.AsyncImagePainter
import com.sysalin.tv.core.plugin.TestDiagnostics
import com.sysalin.tv.data.local.CacheSizeMode
import app.player.PlaybackSettings
import com.sysalin.tv.domain.model.AuthState
import com.sysalin.tv.domain.model.Meta
import com.sysalin.tv.domain.model.ScraperInfo
import com.richflix.tv.R
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function3
import androidx.compose.ui.materialize
import androidx.compose.ui.focus.focusRequester
import androidx.compose.foundation.layout.fillMaxWidth

/**
 * Several composable and callback bodies merged into one [Function3]; [kind] selects which
 * body runs and [captured] is the value that body closes over.
 */
class ScreenLambda(
    val captured: Any?,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * What the arguments mean depends on kind. For the composable kinds p2 is the composer and p3
     * the change flags, and p1 is unused except in kind 21, where it is the BoxScope. Kind 6 takes
     * two Ints and a nullable String, kind 23 takes two Ints and a Boolean, and kind 24 takes a
     * Modifier. The result is Unit for composable kinds, a Boolean for kind 23 and a Modifier for
     * kind 24. A captured value or argument of the wrong type fails its cast with
     * ClassCastException before anything is emitted.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // rememberedValue() returns this sentinel for a slot that has never been written. Each
        // remember block below compares against it by identity to decide whether to build and
        // store a fresh value.
        val emptyValue = androidx.compose.runtime.Composer.Empty
        val top = androidx.compose.ui.Alignment.Companion.Top
        val start = androidx.compose.ui.Alignment.Companion.Start
        val base = androidx.compose.ui.Modifier.Companion
        // Only kind 23 ever sets handled. For every other kind it stays false and is never read,
        // because those branches return Unit or a Modifier.
        var handled = false
        // Kinds 0 to 28 each have a branch. Any other value falls through to else, which expects
        // captured to be a CatalogItem.
        return when (kind) {
            // Kind 0 draws a fixed heading, the literal "Channels" rather than a string resource,
            // at 28 sp and semibold, colored with the captured palette's primary text color.
            0 -> {
                val colors = captured as AppColors
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = p3 as Int
                // Bit arithmetic only: changed = 16 gives false, and changed = 0, 1 or 17 gives
                // true. The low bit is passed on to shouldExecute separately.
                val shouldRender = (changed and 0x11) != 16
                val composerImpl = composer as Composer
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, shouldRender, changed and 1)) {
                    // Color.value holds the packed color bits as a ULong. toLong() keeps the same
                    // bits in the raw Long form that the text call takes for its color.
                    val textColor = colors.textPrimary.value.toLong()
                    val fontSize = androidx.compose.ui.unit.bridge.TextUnitBridge.sp(28)
                    val fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold
                    // The heading gets bridge padding with the values 4 and 12. Its remaining
                    // styling arguments are passed as zeros and nulls.
                    androidx.compose.material3.bridge.TextBridge.Text("Channels", androidx.compose.foundation.layout.bridge.padding(androidx.compose.ui.Modifier.Companion, 4f, 0.0f, 0.0f, 12f, 6), textColor, fontSize, fontWeight,
                        null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131024)
                } else {
                    // Skipping keeps whatever this group emitted last time, so a skipped call
                    // leaves the earlier heading on screen rather than removing it.
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            // Kind 1 lays out one horizontal row with small spacing between its children and
            // places three action buttons in it. Each button is backed by its own cached
            // ControlsLambda over the same view model.
            1 -> {
                val viewModel = captured as ControlsViewModel
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = p3 as Int
                val shouldRender = (changed and 0x11) != 16
                val composerImpl = composer as Composer
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, shouldRender, changed and 1)) {
                    // The block from here to endNode() opens a row holding three action buttons. The
                    // updaterSet/updaterReconcile calls set values on that row, and every row or column block in this
                    // class uses the same five-call order.
                    val rowPolicy = androidx.compose.foundation.layout.bridge.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.spacedBy(AppSpacing.small), top, composer, 0)
                    // The composite key hash and the current composition locals are read before
                    // the node opens. They are then written onto the row node through the
                    // updaterSet calls below.
                    val keyHash = androidx.compose.runtime.bridge.compositeKeyHashCode(composerImpl).hashCode()
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materialized = composer.materialize(base)
                    val constructor = androidx.compose.ui.node.bridge.Constructor
                    // startReusableNode opens the row. inserting is true the first time this
                    // position is composed, so a new node is built from constructor. Later
                    // recompositions reuse the existing node through useNode.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    androidx.compose.runtime.bridge.updaterSet(composer, rowPolicy, androidx.compose.ui.node.bridge.SetMeasurePolicy)
                    androidx.compose.runtime.bridge.updaterSet(composer, localMap, androidx.compose.ui.node.bridge.SetResolvedCompositionLocals)
                    androidx.compose.runtime.bridge.updaterSet(composer, keyHash, androidx.compose.ui.node.bridge.SetCompositeKeyHash)
                    androidx.compose.runtime.bridge.updaterReconcile(composer, androidx.compose.ui.node.bridge.ApplyOnDeactivatedNodeAssertion)
                    androidx.compose.runtime.bridge.updaterSet(composer, materialized, androidx.compose.ui.node.bridge.SetModifier)
                    // Each cached action is rebuilt only when changedInstance(viewModel) returns true or the
                    // slot still holds emptyValue. Otherwise the stored lambda is reused.
                    val firstChanged = composerImpl.changedInstance(viewModel)
                    // The three rememberedValue reads are matched to slots by the order of the
                    // calls. Reordering them, or adding another remember between them, would give
                    // a button a cached lambda that belongs to another button.
                    var firstAction = composerImpl.rememberedValue()
                    if (firstChanged || firstAction === emptyValue) {
                        firstAction = ControlsLambda(viewModel, 20)
                        composerImpl.updateRememberedValue(firstAction)
                    }
                    // The three buttons differ only in their lambda kind and their label constant.
                    // Each passes false and the same flag values, so the buttons share one layout
                    // and differ in action and text.
                    ControlComposables.ActionButton(firstAction as Function0<Unit>, null, false,
                        ControlComposables.primaryActionLabel, composer, 3072, 6)
                    val secondChanged = composerImpl.changedInstance(viewModel)
                    var secondAction = composerImpl.rememberedValue()
                    if (secondChanged || secondAction === emptyValue) {
                        secondAction = ControlsLambda(viewModel, 21)
                        composerImpl.updateRememberedValue(secondAction)
                    }
                    ControlComposables.ActionButton(secondAction as Function0<Unit>, null, false,
                        ControlComposables.secondaryActionLabel, composer, 3072, 6)
                    val thirdChanged = composerImpl.changedInstance(viewModel)
                    var thirdAction = composerImpl.rememberedValue()
                    if (thirdChanged || thirdAction === emptyValue) {
                        thirdAction = ControlsLambda(viewModel, 22)
                        composerImpl.updateRememberedValue(thirdAction)
                    }
                    ControlComposables.ActionButton(thirdAction as Function0<Unit>, null, false,
                        ControlComposables.tertiaryActionLabel, composer, 3072, 6)
                    // endNode closes the row opened above. Anything emitted after this line would
                    // sit outside the row instead of beside the buttons.
                    composerImpl.endNode()
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            // Kind 2 passes only the state's summary to SummaryText and has no layout of its own
            // around it.
            2 -> {
                val state = captured as ControlsUiState
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = p3 as Int
                val shouldRender = (changed and 0x11) != 16
                val composerImpl = composer as Composer
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, shouldRender, changed and 1)) {
                    ControlComposables.SummaryText(state.summary, composer, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            // Kind 3 hands the captured RoundedCornerShape, held in listState, to
            // ChoiceScreen.Content and passes null as the second argument.
            3 -> {
                val listState = captured as androidx.compose.foundation.shape.RoundedCornerShape
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = p3 as Int
                val shouldRender = (changed and 0x11) != 16
                val composerImpl = composer as Composer
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, shouldRender, changed and 1)) {
                    ChoiceScreen.Content(listState, null, composer, 0, 2)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            // Kind 4 shows the option's label with no modifier, color, font or style of its own.
            // Each of those arguments is passed as zero or null.
            4 -> {
                val option = captured as ChoiceOption
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = p3 as Int
                val shouldRender = (changed and 0x11) != 16
                val composerImpl = composer as Composer
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, shouldRender, changed and 1)) {
                    androidx.compose.material3.bridge.TextBridge.Text(option.label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer,
                        0, 0, 131070)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            // Kind 5 has no change check, so its whole body runs on every call. It reads
            // typography and the app colors from composition locals, then shows meta.name in
            // displayMedium with the primary text color and medium bottom spacing.
            5 -> {
                val meta = captured as Meta
                val composer = p2 as androidx.compose.runtime.Composer
                val name = meta.name
                val typographyLocal = androidx.compose.material3.bridge.TypographyBridge.getLocalTypography()
                val composerImpl = composer as Composer
                val style: androidx.compose.ui.text.TextStyle = (androidx.compose.runtime.bridge.consume(composerImpl, typographyLocal) as androidx.compose.material3.Typography).displayMedium
                val textColor = (androidx.compose.runtime.bridge.consume(composerImpl, LocalAppColors) as AppColors).textPrimary.value.toLong()
                val bottomPadding = AppSpacing.medium.value
                androidx.compose.material3.bridge.TextBridge.Text(name, androidx.compose.foundation.layout.bridge.padding(androidx.compose.ui.Modifier.Companion, 0.0f, 0.0f, 0.0f, bottomPadding, 7), textColor, 0L, null, null, 0L,
                    null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65528)
                Unit
            }
            // Kind 6 is not composable. p1 and p2 are the current and total counts and p3 is an
            // optional message, and the call replaces the whole progress snapshot. Completed and
            // failed counts are written as 0 on each call, and a null message stays null. For
            // example, a call with 3, 10 and "copying" stores current 3, total 10, both counts 0
            // and that message.
            6 -> {
                val viewModel = captured as ProgressViewModel
                val current = p1 as Int
                val total = p2 as Int
                val message = p3 as String?
                viewModel.progressState.value =
                    ProgressUi(current, total, completedCount = 0, failedCount = 0, message = message)
                Unit
            }
            7 -> {
                val source = captured as LibraryTab
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = p3 as Int
                val shouldRender = (changed and 0x11) != 16
                val composerImpl = composer as Composer
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, shouldRender, changed and 1)) {
                    // The tab's position in its enum picks the label. Ordinal 0 gives the saved
                    // label and ordinal 1 the cloud label.
                    val ordinal = source.ordinal
                    val groupKey: Int
                    val labelRes: Int
                    // Only ordinals 0 (saved) and 1 (cloud) have a label. Any other LibraryTab
                    // ordinal throws NoWhenBranchMatchedException, so a new enum entry needs a branch
                    // here.
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            // Before the throw, the unmatched path opens and closes an empty group
                            // under its own key, so the start and end calls stay paired even on
                            // this path.
                            throw run { composerImpl.startReplaceGroup(-959783492); composerImpl.endReplaceGroup(); NoWhenBranchMatchedException() }
                        }
                        groupKey = -959778372
                        labelRes = R.string.library_source_cloud
                    } else {
                        groupKey = -959781540
                        labelRes = R.string.library_source_saved
                    }
                    // The label is looked up inside a replace group whose key depends on the
                    // branch. Switching between saved and cloud therefore replaces that group
                    // instead of matching it against the other tab's slot.
                    androidx.compose.material3.bridge.TextBridge.Text(run { composerImpl.startReplaceGroup(groupKey); val label = androidx.compose.ui.res.bridge.stringResource(labelRes, composer, 0); composerImpl.endReplaceGroup(); label }, null, 0L, 0L, null, null, 0L,
                        null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            // Kind 8 has no skip check. A null extraInfo becomes an empty string, and each newline
            // becomes a spaced middle dot, so "A\nB" becomes "A · B" before it is put into the
            // player_via string.
            8 -> {
                val state = captured as DetailState
                val composer = p2 as androidx.compose.runtime.Composer
                val providerInfo = state.extraInfo
                val text = androidx.compose.ui.res.bridge.StringResourcesArgsBridge.stringResource(R.string.player_via,
                    arrayOf<Any>((providerInfo ?: "").replace("\n", " \u00b7 ")), composer, 0)
                val typographyLocal = androidx.compose.material3.bridge.TypographyBridge.getLocalTypography()
                val style: androidx.compose.ui.text.TextStyle = (androidx.compose.runtime.bridge.consume(composer as Composer, typographyLocal) as androidx.compose.material3.Typography).bodyMedium
                // The text is white at 0.68 alpha and uses bodyMedium from the local typography.
                // Its other numeric arguments are passed as constants.
                androidx.compose.material3.bridge.TextBridge.Text(text, null, androidx.compose.ui.graphics.bridge.copy(androidx.compose.ui.graphics.bridge.White, 0.68f), 0L, null, null, 0L, null, 0L, 2, false, 2, 0, null, style,
                    composer, 384, 3120, 55290)
                Unit
            }
            // Kind 9 calls Panel with the captured state on every call. It has no skip check and
            // reads no change flags.
            9 -> {
                val state = captured as PlayerPanelState
                val composer = p2 as androidx.compose.runtime.Composer
                PlayerComposables.Panel(state, composer, 8)
                Unit
            }
            // Kind 10 keeps a single EntriesLambda in a remember slot and passes it to ActionItem.
            // The lambda is rebuilt only when the CatalogToggle instance changes or the slot is
            // still empty.
            10 -> {
                val viewModel = captured as CatalogToggle
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = p3 as Int
                val shouldRender = (changed and 0x11) != 16
                val composerImpl = composer as Composer
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, shouldRender, changed and 1)) {
                    val viewModelChanged = composerImpl.changedInstance(viewModel)
                    var action = composerImpl.rememberedValue()
                    if (viewModelChanged || action === emptyValue) {
                        action = EntriesLambda(viewModel, 3)
                        composerImpl.updateRememberedValue(action)
                    }
                    EntriesComposables.ActionItem(action as Function0<Unit>, composer, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            // Kind 11 lays out one row with start arrangement and vertical centering, padded by 10
            // and 6, holding a single switch whose checked value is info.enabled.
            11 -> {
                val info = captured as ScraperInfo
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = p3 as Int
                val shouldRender = (changed and 0x11) != 16
                val composerImpl = composer as Composer
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, shouldRender, changed and 1)) {
                    val padded = androidx.compose.foundation.layout.bridge.padding(base, 10f, 6f)
                    val alignment = androidx.compose.ui.Alignment.Companion.CenterVertically
                    val rowPolicy = androidx.compose.foundation.layout.bridge.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Start, alignment, composer, 48)
                    val keyHash = androidx.compose.runtime.bridge.compositeKeyHashCode(composerImpl).hashCode()
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materialized = composer.materialize(padded)
                    val constructor = androidx.compose.ui.node.bridge.Constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    androidx.compose.runtime.bridge.updaterSet(composer, rowPolicy, androidx.compose.ui.node.bridge.SetMeasurePolicy)
                    androidx.compose.runtime.bridge.updaterSet(composer, localMap, androidx.compose.ui.node.bridge.SetResolvedCompositionLocals)
                    androidx.compose.runtime.bridge.updaterSet(composer, keyHash, androidx.compose.ui.node.bridge.SetCompositeKeyHash)
                    androidx.compose.runtime.bridge.updaterReconcile(composer, androidx.compose.ui.node.bridge.ApplyOnDeactivatedNodeAssertion)
                    androidx.compose.runtime.bridge.updaterSet(composer, materialized, androidx.compose.ui.node.bridge.SetModifier)
                    val enabled = info.enabled
                    val colorsLocal = LocalAppColors
                    // The switch colors come from the palette's accent and from the same accent at
                    // 0.3 alpha. LocalAppColors is consumed once for each of the two colors.
                    androidx.tv.material3.bridge.SwitchBridge.Switch(enabled, null, null, false,
                        androidx.tv.material3.bridge.SwitchBridge.colors((androidx.compose.runtime.bridge.consume(composerImpl, colorsLocal) as AppColors).accent.value.toLong(),
                            androidx.compose.ui.graphics.bridge.copy((androidx.compose.runtime.bridge.consume(composerImpl, colorsLocal) as AppColors).accent.value.toLong(), 0.3f), 0L, 0L, composer,
                            65532), composer, 48, 92)
                    // endNode closes the switch row, pairing with the startReusableNode above.
                    composerImpl.endNode()
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            // Kind 12 has no skip check. It joins the diagnostic steps with newlines, one line per
            // step, so ["a", "b"] gives "a\nb" and an empty list gives empty text. The text uses
            // labelSmall with small top spacing.
            12 -> {
                val diagnostics = captured as TestDiagnostics
                val composer = p2 as androidx.compose.runtime.Composer
                val stepsText = diagnostics.steps.joinToString("\n")
                val typographyLocal = androidx.compose.material3.bridge.TypographyBridge.getLocalTypography()
                val style: androidx.compose.ui.text.TextStyle = (androidx.compose.runtime.bridge.consume(composer as Composer, typographyLocal) as androidx.compose.material3.Typography).labelSmall
                val topPadding = AppSpacing.small.value
                androidx.compose.material3.bridge.TextBridge.Text(stepsText, androidx.compose.foundation.layout.bridge.padding(androidx.compose.ui.Modifier.Companion, 0.0f, topPadding, 0.0f, 0.0f, 13), 0L, 0L, null, null, 0L, null,
                    0L, 0, false, 0, 0, null, style, composer, 0, 0, 65532)
                Unit
            }
            // Kind 13 formats profile_add_choice_new_on with the choice's name as its only
            // argument and shows the result with no styling of its own.
            13 -> {
                val choice = captured as ProfileChoice
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = p3 as Int
                val shouldRender = (changed and 0x11) != 16
                val composerImpl = composer as Composer
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, shouldRender, changed and 1)) {
                    androidx.compose.material3.bridge.TextBridge.Text(androidx.compose.ui.res.bridge.StringResourcesArgsBridge.stringResource(R.string.profile_add_choice_new_on, arrayOf<Any>(choice.name), composer, 0),
                        null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            // Kinds 14, 18, 19 and 20 each forward their captured settings state to a single
            // SettingsComposables call under the usual skip check. They differ in the screen they
            // call and in the trailing constants they pass.
            14 -> {
                val state = captured as SettingsPageState
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = p3 as Int
                val shouldRender = (changed and 0x11) != 16
                val composerImpl = composer as Composer
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, shouldRender, changed and 1)) {
                    SettingsComposables.SettingsPage(state, null, false, composer, 8, 6)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            15 -> {
                // The focus requester is applied to the card modifier through Modifier.focusRequester, so focus
                // can be moved to this card from outside.
                val focusRequester = captured as FocusRequester
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = p3 as Int
                val shouldRender = (changed and 0x11) != 16
                val composerImpl = composer as Composer
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, shouldRender, changed and 1)) {
                    // The card's title and body are looked up from string resources on each run.
                    // The logo is passed as null, and the focus-requester modifier is the card's
                    // only modifier.
                    SettingsComposables.AttributionCard(
                        AttributionInfo(androidx.compose.ui.res.bridge.stringResource(R.string.licenses_attributions_sysalin_title, composer, 0),
                            androidx.compose.ui.res.bridge.stringResource(R.string.licenses_attributions_sysalin_body, composer, 0),
                            "https://code.example/attribution/project", null),
                        base.focusRequester(focusRequester), composer, 0, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            // Kind 16 draws a full-width attribution row. It holds an optional logo, a text column
            // that takes the remaining width, and then a spacer and an external-link icon.
            16 -> {
                val attribution = captured as AttributionInfo
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = p3 as Int
                val shouldRender = (changed and 0x11) != 16
                val composerImpl = composer as Composer
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, shouldRender, changed and 1)) {
                    val cardBase = androidx.compose.ui.Modifier.Companion
                    val fullWidth = cardBase.fillMaxWidth(1.0f)
                    val horizontalPadding = 18f
                    val verticalPadding = 14f
                    // Padding uses horizontalPadding 18 and verticalPadding 14. The same two
                    // values are reused below: 14 as the width of the spacer after the logo, and
                    // 18 as the icon size.
                    val padded = androidx.compose.foundation.layout.bridge.padding(fullWidth, horizontalPadding, verticalPadding)
                    val rowPolicy = androidx.compose.foundation.layout.bridge.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Start, top, composer, 48)
                    val keyHash = androidx.compose.runtime.bridge.compositeKeyHashCode(composerImpl).hashCode()
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materialized = composer.materialize(padded)
                    val constructor = androidx.compose.ui.node.bridge.Constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.bridge.SetMeasurePolicy
                    androidx.compose.runtime.bridge.updaterSet(composer, rowPolicy, setMeasurePolicy)
                    val setLocalMap = androidx.compose.ui.node.bridge.SetResolvedCompositionLocals
                    androidx.compose.runtime.bridge.updaterSet(composer, localMap, setLocalMap)
                    val setKeyHash = androidx.compose.ui.node.bridge.SetCompositeKeyHash
                    androidx.compose.runtime.bridge.updaterSet(composer, keyHash, setKeyHash)
                    val setReuse = androidx.compose.ui.node.bridge.ApplyOnDeactivatedNodeAssertion
                    androidx.compose.runtime.bridge.updaterReconcile(composer, setReuse)
                    val setModifier = androidx.compose.ui.node.bridge.SetModifier
                    androidx.compose.runtime.bridge.updaterSet(composer, materialized, setModifier)
                    val logo = attribution.logo
                    // The logo and no-logo branches use different replace-group keys. A logo
                    // appearing or disappearing therefore replaces the group's contents instead of
                    // matching them against the other branch.
                    if (logo == null) {
                        composerImpl.startReplaceGroup(1936352166)
                        composerImpl.endReplaceGroup()
                    } else {
                        composerImpl.startReplaceGroup(1936352167)
                        SettingsComposables.AttributionLogoImage(logo, composer, 0)
                        androidx.compose.foundation.layout.bridge.SpacerBridge.Spacer(androidx.compose.foundation.layout.bridge.width(cardBase, verticalPadding), composer, 0)
                        composerImpl.endReplaceGroup()
                    }
                    if (!(1.0f > 0.0)) {
                        throw IllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // A weight of 1 with fill true makes the text column take the width left after
                    // the logo, the spacers and the icon. Long titles stay inside the column
                    // instead of pushing the icon out of the row.
                    val weight = androidx.compose.foundation.layout.bridge.layoutWeight(1.0f.coerceAtMost(Float.MAX_VALUE), true)
                    val columnPolicy = androidx.compose.foundation.layout.bridge.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.spacedBy(AppSpacing.small), start, composer, 0)
                    val columnKeyHash = androidx.compose.runtime.bridge.compositeKeyHashCode(composerImpl).hashCode()
                    val columnLocalMap = composerImpl.currentCompositionLocalMap
                    // This column reuses constructor and the setter values captured for the outer
                    // row. Its key hash is written through the same updater set as the other values.
                    val columnModifier = composer.materialize(weight)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    androidx.compose.runtime.bridge.updaterSet(composer, columnPolicy, setMeasurePolicy)
                    androidx.compose.runtime.bridge.updaterSet(composer, columnLocalMap, setLocalMap)
                    androidx.compose.runtime.bridge.updaterSet(composer, columnKeyHash, setKeyHash)
                    androidx.compose.runtime.bridge.updaterReconcile(composer, setReuse)
                    androidx.compose.runtime.bridge.updaterSet(composer, columnModifier, setModifier)
                    val title = attribution.title
                    val typographyLocal = androidx.compose.material3.bridge.TypographyBridge.getLocalTypography()
                    val titleStyle: androidx.compose.ui.text.TextStyle = (androidx.compose.runtime.bridge.consume(composerImpl, typographyLocal) as androidx.compose.material3.Typography).titleMedium
                    val colorsLocal = LocalAppColors
                    // The title is semibold titleMedium in the primary text color. The body below
                    // is bodySmall in the secondary color, and the url is labelSmall in the accent
                    // color. Each reads the same typography and color locals.
                    androidx.compose.material3.bridge.TextBridge.Text(title, null, (androidx.compose.runtime.bridge.consume(composerImpl, colorsLocal) as AppColors).textPrimary.value.toLong(), 0L, androidx.compose.ui.text.font.FontWeight.SemiBold, null,
                        0L, null, 0L, 2, false, 1, 0, null, titleStyle, composer, 196608, 3120, 55258)
                    val body = attribution.body
                    val bodyStyle: androidx.compose.ui.text.TextStyle = (androidx.compose.runtime.bridge.consume(composerImpl, typographyLocal) as androidx.compose.material3.Typography).bodySmall
                    androidx.compose.material3.bridge.TextBridge.Text(body, null, (androidx.compose.runtime.bridge.consume(composerImpl, colorsLocal) as AppColors).textSecondary.value.toLong(), 0L, null, null, 0L,
                        null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0, 65530)
                    val url = attribution.url
                    val urlStyle: androidx.compose.ui.text.TextStyle = (androidx.compose.runtime.bridge.consume(composerImpl, typographyLocal) as androidx.compose.material3.Typography).labelSmall
                    androidx.compose.material3.bridge.TextBridge.Text(url, null, (androidx.compose.runtime.bridge.consume(composerImpl, colorsLocal) as AppColors).accent.value.toLong(), 0L, null, null, 0L, null, 0L,
                        2, false, 1, 0, null, urlStyle, composer, 0, 3120, 55290)
                    // This call closes the text column. The endNode() further down closes the outer
                    // row, so the spacer and icon sit in the row, not in the column.
                    composerImpl.endNode()
                    // The large spacer separates the text column from the icon. The icon gets a
                    // small top padding and is then sized by horizontalPadding, and the 48 flag is
                    // passed to Icon with a null description.
                    androidx.compose.foundation.layout.bridge.SpacerBridge.Spacer(androidx.compose.foundation.layout.bridge.width(cardBase, AppSpacing.large.value), composer, 0)
                    val icon: androidx.compose.ui.graphics.vector.ImageVector = AddonIcons.OpenExternalIcon
                    val iconTint = (androidx.compose.runtime.bridge.consume(composerImpl, colorsLocal) as AppColors).iconTint.value.toLong()
                    androidx.tv.material3.bridge.IconBridge.Icon(icon, null,
                        androidx.compose.foundation.layout.bridge.size(
                            androidx.compose.foundation.layout.bridge.padding(cardBase, 0.0f, AppSpacing.extraSmall.value, 0.0f, 0.0f, 13), horizontalPadding),
                        iconTint, composer, 48, 0)
                    // This second endNode closes the outer row that the startReusableNode near the
                    // top of the branch opened.
                    composerImpl.endNode()
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            // Kind 17 explains the playback cache limits for the current settings. It measures the
            // usable space in the app cache directory, formats it as a size, and lays out a column
            // with an info paragraph followed by a separate write warning.
            17 -> {
                val settings = captured as PlaybackSettings
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = p3 as Int
                val shouldRender = (changed and 0x11) != 16
                val composerImpl = composer as Composer
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, shouldRender, changed and 1)) {
                    // coerceAtLeast(0L) keeps freeBytes non-negative, so neither the size text nor
                    // maxCacheSizeForSpace ever receives a negative byte count.
                    val freeBytes = (androidx.compose.runtime.bridge.consume(composerImpl, androidx.compose.ui.platform.LocalContext) as Context)
                        .cacheDir.usableSpace.coerceAtLeast(0L)
                    // This outer replace group wraps only the choice of size text. The cache
                    // calculations, the string lookups and the column after it sit outside the
                    // group.
                    composerImpl.startReplaceGroup(-270102748)
                    val freeBytesDouble = freeBytes.toDouble()
                    // Dividing by 1024 cubed gives binary gigabytes. For example, 16,106,127,360
                    // bytes is 15.0 and prints as "15", and 5,368,709,120 bytes is 5.0 and prints
                    // as "5.0". 524,288,000 bytes is about 0.49, so it falls to the megabyte
                    // branch and prints "500".
                    val gigabytes = freeBytesDouble / 1.073741824E09
                    val freeSpaceText: String
                    if (gigabytes >= 10.0) {
                        // Counting the startReplaceGroup above, every branch makes as many endReplaceGroup() calls as startReplaceGroup
                        // calls, so the count stays balanced whichever range applies.
                        composerImpl.startReplaceGroup(2137861335)
                        freeSpaceText = androidx.compose.ui.res.bridge.StringResourcesArgsBridge.stringResource(R.string.unit_size_gb,
                            arrayOf<Any>(String.format("%.0f", gigabytes)), composerImpl, 0)
                        composerImpl.endReplaceGroup()
                        composerImpl.endReplaceGroup()
                    } else {
                        composerImpl.startReplaceGroup(2137929566)
                        composerImpl.endReplaceGroup()
                        if (gigabytes >= 1.0) {
                            composerImpl.startReplaceGroup(2137951607)
                            freeSpaceText = androidx.compose.ui.res.bridge.StringResourcesArgsBridge.stringResource(R.string.unit_size_gb,
                                arrayOf<Any>(String.format("%.1f", gigabytes)),
                                composerImpl, 0)
                            composerImpl.endReplaceGroup()
                        } else {
                            composerImpl.startReplaceGroup(2138019838)
                            composerImpl.endReplaceGroup()
                            val megabytes = freeBytesDouble / 1.048576E06
                            freeSpaceText = androidx.compose.ui.res.bridge.StringResourcesArgsBridge.stringResource(R.string.unit_size_mb,
                                arrayOf<Any>(String.format("%.0f", megabytes)),
                                composerImpl, 0)
                        }
                        composerImpl.endReplaceGroup()
                    }
                    // The maximum cache size is derived from the same clamped freeBytes. It goes
                    // into the range text as the upper bound, and the lower bound is always 100.
                    val maxCacheSize = SettingsComposables.maxCacheSizeForSpace(freeBytes)
                    val isManual = settings.cacheMode == CacheSizeMode.MANUAL
                    // All five strings are looked up on each run, including the two used only in
                    // manual mode. The headroom string always receives 1024.
                    val rangeText = androidx.compose.ui.res.bridge.StringResourcesArgsBridge.stringResource(R.string.playback_cache_info_range, arrayOf<Any>(100, maxCacheSize),
                        composer, 0)
                    val autoText = androidx.compose.ui.res.bridge.stringResource(R.string.playback_cache_info_auto, composer, 0)
                    val headroomText = androidx.compose.ui.res.bridge.StringResourcesArgsBridge.stringResource(R.string.playback_cache_info_manual_headroom, arrayOf<Any>(1024),
                        composer, 0)
                    val freeDiskText = androidx.compose.ui.res.bridge.StringResourcesArgsBridge.stringResource(R.string.playback_cache_info_free_disk, arrayOf<Any>(freeSpaceText),
                        composer, 0)
                    val restartText = androidx.compose.ui.res.bridge.stringResource(R.string.playback_cache_info_restart, composer, 0)
                    // The parts are joined with single spaces. Automatic mode shows the range,
                    // auto and headroom texts, and MANUAL appends the free-disk and restart texts,
                    // giving five sentences in one paragraph.
                    val builder = StringBuilder(rangeText).append(" ").append(autoText).append(" ").append(headroomText)
                    if (isManual) {
                        builder.append(" ").append(freeDiskText).append(" ").append(restartText)
                    }
                    val infoText = builder.toString()
                    // The column stacks children from the top with start alignment. Its node is
                    // opened with the same five-setter sequence as the rows in this class.
                    val columnPolicy = androidx.compose.foundation.layout.bridge.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Top, start, composer, 0)
                    val keyHash = androidx.compose.runtime.bridge.compositeKeyHashCode(composerImpl).hashCode()
                    val localMap = composerImpl.currentCompositionLocalMap
                    val columnBase = androidx.compose.ui.Modifier.Companion
                    val materialized = composer.materialize(columnBase)
                    val constructor = androidx.compose.ui.node.bridge.Constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    androidx.compose.runtime.bridge.updaterSet(composer, columnPolicy, androidx.compose.ui.node.bridge.SetMeasurePolicy)
                    androidx.compose.runtime.bridge.updaterSet(composer, localMap, androidx.compose.ui.node.bridge.SetResolvedCompositionLocals)
                    androidx.compose.runtime.bridge.updaterSet(composer, keyHash, androidx.compose.ui.node.bridge.SetCompositeKeyHash)
                    androidx.compose.runtime.bridge.updaterReconcile(composer, androidx.compose.ui.node.bridge.ApplyOnDeactivatedNodeAssertion)
                    androidx.compose.runtime.bridge.updaterSet(composer, materialized, androidx.compose.ui.node.bridge.SetModifier)
                    val typographyLocal = androidx.compose.material3.bridge.TypographyBridge.getLocalTypography()
                    val infoStyle: androidx.compose.ui.text.TextStyle = (androidx.compose.runtime.bridge.consume(composerImpl, typographyLocal) as androidx.compose.material3.Typography).bodySmall
                    val infoColor = (androidx.compose.runtime.bridge.consume(composerImpl, LocalAppColors) as AppColors).textSecondary.value.toLong()
                    androidx.compose.material3.bridge.TextBridge.Text(infoText, androidx.compose.foundation.layout.bridge.padding(columnBase, 0.0f, 0.0f, 0.0f, AppSpacing.small.value, 7), infoColor, 0L, null,
                        null, 0L, null, 0L, 0, false, 0, 0, null, infoStyle, composer, 0, 0, 65528)
                    val warningText = androidx.compose.ui.res.bridge.stringResource(R.string.playback_cache_write_warning, composer, 0)
                    val warningStyle: androidx.compose.ui.text.TextStyle = (androidx.compose.runtime.bridge.consume(composerImpl, typographyLocal) as androidx.compose.material3.Typography).bodySmall
                    // The warning uses a fixed color constant rather than the palette. It uses
                    // bodySmall, with medium bottom spacing after it.
                    val warningColor = androidx.compose.ui.graphics.Color(4294940672L).value.toLong()
                    androidx.compose.material3.bridge.TextBridge.Text(warningText, androidx.compose.foundation.layout.bridge.padding(columnBase, 0.0f, 0.0f, 0.0f, AppSpacing.medium.value, 7), warningColor, 0L,
                        null, null, 0L, null, 0L, 0, false, 0, 0, null, warningStyle, composer, 384, 0, 65528)
                    // endNode closes the column, so both texts sit inside it.
                    composerImpl.endNode()
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            18 -> {
                val state = captured as SettingsListState
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = p3 as Int
                val shouldRender = (changed and 0x11) != 16
                val composerImpl = composer as Composer
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, shouldRender, changed and 1)) {
                    SettingsComposables.SettingsList(state, null, composer, 8, 2)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            19 -> {
                val state = captured as SettingsGroupState
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = p3 as Int
                val shouldRender = (changed and 0x11) != 16
                val composerImpl = composer as Composer
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, shouldRender, changed and 1)) {
                    SettingsComposables.SettingsGroup(state, null, composer, 8, 2)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            20 -> {
                val state = captured as SettingsDetailState
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = p3 as Int
                val shouldRender = (changed and 0x11) != 16
                val composerImpl = composer as Composer
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, shouldRender, changed and 1)) {
                    SettingsComposables.SettingsDetail(state, null, composer, 8, 2)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            21 -> {
                val painter = captured as AsyncImagePainter
                val scope = p1 as androidx.compose.foundation.layout.BoxScope
                val composer = p2 as androidx.compose.runtime.Composer
                var changed = p3 as Int
                // When bits 1–2 of changed are both clear, they are set here to 4 if changed(scope)
                // returns true, or to 2 otherwise. The result is then tested against the wider
                // 0x13 mask.
                if ((changed and 6) == 0) {
                    changed = changed or if ((composer as Composer).changed(scope)) 4 else 2
                }
                // For example, changed 16 with an unchanged scope becomes 18, and 18 and 0x13 is
                // 18, so the image is skipped. Changed 0 with an unchanged scope becomes 2, so it
                // renders.
                val shouldRender = (changed and 0x13) != 18
                val composerImpl = composer as Composer
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, shouldRender, changed and 1)) {
                    // The image is aligned to the box's bottom end through the scope, padded by
                    // 12, sized 150 and drawn at 0.08 alpha with ContentScale.Fit. It has no
                    // content description, so it shows as a faint mark in that corner.
                    androidx.compose.foundation.bridge.PainterImageBridge.Image(painter, null,
                        androidx.compose.foundation.layout.bridge.size(
                            androidx.compose.foundation.layout.bridge.padding(with(scope) { base.align(androidx.compose.ui.Alignment.Companion.BottomEnd) }, 12f), 150f).alpha(0.08f),
                        null, androidx.compose.ui.layout.ContentScale.Fit, 0.0f, null, composer, 24632, 104)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            22 -> {
                // Kind 22 picks the update button's label from the captured update state and shows
                // it semibold.
                val state = captured as UpdateUiState
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = p3 as Int
                val shouldRender = (changed and 0x11) != 16
                val composerImpl = composer as Composer
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, shouldRender, changed and 1)) {
                    val groupKey: Int
                    val labelRes: Int
                    // The checks run in a fixed priority. Downloading wins over a downloaded file,
                    // which wins over an error. For example, isDownloading true with an error set
                    // still shows the downloading label.
                    if (state.isDownloading) {
                        groupKey = 1557463845
                        labelRes = R.string.update_downloading_ellipsis
                    } else if (state.downloadedFile != null) {
                        groupKey = 1557467416
                        labelRes = R.string.update_install
                    } else if (state.error != null) {
                        groupKey = 1557470422
                        labelRes = R.string.action_retry
                    } else {
                        groupKey = 1557472665
                        labelRes = R.string.update_download
                    }
                    androidx.compose.material3.bridge.TextBridge.Text(run { composerImpl.startReplaceGroup(groupKey); val label = androidx.compose.ui.res.bridge.stringResource(labelRes, composer, 0); composerImpl.endReplaceGroup(); label }, null, 0L, 0L, androidx.compose.ui.text.font.FontWeight.SemiBold, null,
                        0L, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131038)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            // Kind 23 is a selection callback that returns a Boolean. p1 and p2 are the selection
            // start and end, and p3 says whether they are already in original text coordinates
            // rather than transformed ones.
            23 -> {
                val textFieldState = captured
                var selectionStart = p1 as Int
                var selectionEnd = p2 as Int
                val isOriginalOffset = p3 as Boolean
                // When isOriginalOffset is false, both offsets go through transformedToOriginal first. The
                // comparison and bounds check below then use the converted values.
                if (!isOriginalOffset) {
                    // Each offset is converted on its own, and the field's offset mapping is
                    // looked up again for each conversion.
                    selectionStart = androidx.compose.foundation.text.input.internal.bridge.CoreTextFieldSemanticsBridge.offsetMapping(textFieldState).transformedToOriginal(selectionStart)
                }
                if (!isOriginalOffset) {
                    selectionEnd = androidx.compose.foundation.text.input.internal.bridge.CoreTextFieldSemanticsBridge.offsetMapping(textFieldState).transformedToOriginal(selectionEnd)
                }
                // When the field is disabled, nothing changes and the result is false.
                if (androidx.compose.foundation.text.input.internal.bridge.CoreTextFieldSemanticsBridge.enabled(textFieldState)) {
                    val currentSelection = androidx.compose.foundation.text.input.internal.bridge.CoreTextFieldSemanticsBridge.value(textFieldState).selection
                    // If the requested selection is already in place, nothing happens and false is
                    // returned. A repeated request with the same offsets neither calls
                    // onValueChange nor resets the handles.
                    if (selectionStart != currentSelection.start ||
                        selectionEnd != currentSelection.end
                    ) {
                        // For text "hello", with length 5, offsets 1 and 5 pass this check. Pairs
                        // such as -1 and 3, or 2 and 6, fail it and go to the else branch below.
                        if (Math.min(selectionStart, selectionEnd) >= 0 &&
                            Math.max(selectionStart, selectionEnd) <= androidx.compose.foundation.text.input.internal.bridge.CoreTextFieldSemanticsBridge.value(textFieldState).text.length
                        ) {
                            // enterSelectionMode(true) runs only for a non-empty range given as converted
                            // offsets. A collapsed range, or any original offsets, takes the reset
                            // path instead.
                            if (!isOriginalOffset && selectionStart != selectionEnd) {
                                androidx.compose.foundation.text.input.internal.bridge.CoreTextFieldSemanticsBridge.enterSelectionMode(androidx.compose.foundation.text.input.internal.bridge.CoreTextFieldSemanticsBridge.manager(textFieldState), true)
                            } else {
                                // The reset path hides the floating toolbar and clears the handle
                                // state, but it still goes on to send the new selection below.
                                val selectionManager: Any = androidx.compose.foundation.text.input.internal.bridge.CoreTextFieldSemanticsBridge.manager(textFieldState)
                                androidx.compose.foundation.text.input.internal.bridge.CoreTextFieldSemanticsBridge.updateFloatingToolbar(selectionManager, false)
                                androidx.compose.foundation.text.input.internal.bridge.CoreTextFieldSemanticsBridge.setHandleState(selectionManager, androidx.compose.foundation.text.input.internal.bridge.CoreTextFieldSemanticsBridge.handleStateNone())
                            }
                            (androidx.compose.foundation.text.input.internal.bridge.CoreTextFieldSemanticsBridge.onValueChange(textFieldState) as (androidx.compose.ui.text.input.TextFieldValue) -> Unit).invoke(
                                androidx.compose.ui.text.input.TextFieldValue(androidx.compose.foundation.text.input.internal.bridge.CoreTextFieldSemanticsBridge.value(textFieldState).annotatedString, androidx.compose.ui.text.TextRange(selectionStart, selectionEnd), null))
                            handled = true
                        } else {
                            // Out-of-range offsets get the same toolbar and handle reset but skip
                            // onValueChange, so the field's selection stays as it was and false is
                            // returned.
                            val selectionManager: Any = androidx.compose.foundation.text.input.internal.bridge.CoreTextFieldSemanticsBridge.manager(textFieldState)
                            androidx.compose.foundation.text.input.internal.bridge.CoreTextFieldSemanticsBridge.updateFloatingToolbar(selectionManager, false)
                            androidx.compose.foundation.text.input.internal.bridge.CoreTextFieldSemanticsBridge.setHandleState(selectionManager, androidx.compose.foundation.text.input.internal.bridge.CoreTextFieldSemanticsBridge.handleStateNone())
                        }
                    }
                }
                // handled is true only when onValueChange was called. A disabled field, an
                // unchanged selection or out-of-range offsets all return false.
                handled
            }
            // Kinds 24 to 28 pass the same three arguments to private helpers. Each helper does
            // its own casts, so the argument roles follow the kind.
            24 -> decorateModifier(p1, p2, p3)
            25 -> signedInLabel(p1, p2, p3)
            26 -> serverStatusItem(p1, p2, p3)
            27 -> signInButton(p1, p2, p3)
            28 -> serverCheckButton(p1, p2, p3)
            else -> {
                val state = captured as CatalogItem
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = p3 as Int
                val shouldRender = (changed and 0x11) != 16
                val composerImpl = composer as Composer
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, shouldRender, changed and 1)) {
                    val groupKey: Int
                    val labelRes: Int
                    // disabledOnHome true shows the enable action and false shows the disable
                    // action. Each label is looked up under its own group key.
                    if (state.disabledOnHome) {
                        groupKey = 1921857154
                        labelRes = R.string.catalog_order_enable
                    } else {
                        groupKey = 1921858787
                        labelRes = R.string.catalog_order_disable
                    }
                    androidx.compose.material3.bridge.TextBridge.Text(run { composerImpl.startReplaceGroup(groupKey); val label = androidx.compose.ui.res.bridge.stringResource(labelRes, composer, 0); composerImpl.endReplaceGroup(); label }, null, 0L, 0L, null, null, 0L,
                        null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
        }
    }

    /**
     * Modifier kind: p1 is the modifier being extended and p3 is ignored. The startReplaceGroup call here and the
     * endReplaceGroup() at the end must stay paired.
     */
    private fun decorateModifier(p1: Any?, p2: Any?, p3: Any?): Any? {
        // captured is used here without a cast. It is passed as it is to changedInstance and to
        // magnifierCenter.
        val manager = captured
        val modifier = p1 as androidx.compose.ui.Modifier
        val composer = p2 as androidx.compose.runtime.Composer
        val composerImpl = composer as Composer
        composerImpl.startReplaceGroup(1980580247)
        // Density is read from LocalDensity and is the only key for the cached size updater
        // further down.
        val density = androidx.compose.runtime.bridge.consume(composerImpl, androidx.compose.ui.platform.LocalDensity) as androidx.compose.ui.unit.Density
        // Three remember slots are read in a fixed order: size state, position provider, then size
        // updater. Changing that order would make each read pick up a value stored for another
        // slot.
        var sizeState = composerImpl.rememberedValue()
        val emptyValue = androidx.compose.runtime.Composer.Empty
        // The size state is created once, starting from IntSize.Zero, and that same instance is
        // reused on every later call.
        if (sizeState === emptyValue) {
            sizeState = androidx.compose.runtime.mutableStateOf(androidx.compose.ui.unit.IntSize.Zero)
            composerImpl.updateRememberedValue(sizeState)
        }
        // The single size state is passed to both magnifierCenter and platformMagnifier, so both
        // lambdas share one value.
        val size = sizeState as MutableState<Any?>
        val managerChanged = composerImpl.changedInstance(manager)
        var positionProvider = composerImpl.rememberedValue()
        // The position provider is rebuilt only when the captured manager instance changes. A new
        // density leaves it cached.
        if (managerChanged || positionProvider === emptyValue) {
            positionProvider = androidx.compose.foundation.text.selection.bridge.TextFieldMagnifierBridge.magnifierCenter(manager, size)
            composerImpl.updateRememberedValue(positionProvider)
        }
        val provider = positionProvider as Function0<*>
        val densityChanged = composerImpl.changed(density)
        var sizeUpdater = composerImpl.rememberedValue()
        // The size updater is rebuilt only when density changes. A different manager keeps the
        // existing updater.
        if (densityChanged || sizeUpdater === emptyValue) {
            sizeUpdater = androidx.compose.foundation.text.selection.bridge.TextFieldMagnifierBridge.platformMagnifier(density, size)
            composerImpl.updateRememberedValue(sizeUpdater)
        }
        val onSize = sizeUpdater as Function1<*, *>
        // The value returned for kind 24 is whatever animatedSelectionMagnifier gives for the
        // input modifier and the two cached lambdas. It is computed inside the replace group
        // before that group closes.
        val result = androidx.compose.foundation.text.selection.bridge.TextFieldMagnifierBridge.animatedSelectionMagnifier(modifier, provider, onSize)
        composerImpl.endReplaceGroup()
        return result
    }

    /**
     * Kind 25 shows an info row that pairs the signed-in label with the account's email. captured
     * must be a FullAccount, or the cast throws.
     */
    private fun signedInLabel(p1: Any?, p2: Any?, p3: Any?): Any? {
        val account = captured as AuthState.FullAccount
        val composer = p2 as androidx.compose.runtime.Composer
        val changed = p3 as Int
        val shouldRender = (changed and 0x11) != 16
        val composerImpl = composer as Composer
        if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, shouldRender, changed and 1)) {
            AuthComposables.InfoRow(androidx.compose.ui.res.bridge.stringResource(R.string.account_signed_in_label, composer, 0), account.email, composer, 0)
        } else {
            composerImpl.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Kind 26 forwards the captured server status to ServerStatusRow under the usual skip check
     * and emits nothing else.
     */
    private fun serverStatusItem(p1: Any?, p2: Any?, p3: Any?): Any? {
        val status = captured as ServerStatusState
        val composer = p2 as androidx.compose.runtime.Composer
        val changed = p3 as Int
        val shouldRender = (changed and 0x11) != 16
        val composerImpl = composer as Composer
        if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, shouldRender, changed and 1)) {
            AuthComposables.ServerStatusRow(status, composer, 0)
        } else {
            composerImpl.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Kind 27 draws the sign-in button's label centered inside a full-width box. The label
     * switches while isLoading is true.
     */
    private fun signInButton(p1: Any?, p2: Any?, p3: Any?): Any? {
        val state = captured as AccountUiState
        val composer = p2 as androidx.compose.runtime.Composer
        val changed = p3 as Int
        val shouldRender = (changed and 0x11) != 16
        val composerImpl = composer as Composer
        if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, shouldRender, changed and 1)) {
            // The button fills the full width with vertical padding of 6. The box is opened before
            // the label and closed by endNode(), which must stay paired.
            val modifier = androidx.compose.foundation.layout.bridge.padding(androidx.compose.ui.Modifier.Companion.fillMaxWidth(1.0f), 0.0f, 6f, 1)
            // The box measure policy uses center alignment, so the single label sits in the middle
            // of the full-width, vertically padded box.
            val boxPolicy: androidx.compose.ui.layout.MeasurePolicy = androidx.compose.foundation.layout.bridge.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.Center, false)
            val keyHash = androidx.compose.runtime.bridge.compositeKeyHashCode(composerImpl).hashCode()
            val localMap = composerImpl.currentCompositionLocalMap
            val materialized = composer.materialize(modifier)
            val constructor = androidx.compose.ui.node.bridge.Constructor
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            androidx.compose.runtime.bridge.updaterSet(composer, boxPolicy, androidx.compose.ui.node.bridge.SetMeasurePolicy)
            androidx.compose.runtime.bridge.updaterSet(composer, localMap, androidx.compose.ui.node.bridge.SetResolvedCompositionLocals)
            androidx.compose.runtime.bridge.updaterSet(composer, keyHash, androidx.compose.ui.node.bridge.SetCompositeKeyHash)
            androidx.compose.runtime.bridge.updaterReconcile(composer, androidx.compose.ui.node.bridge.ApplyOnDeactivatedNodeAssertion)
            androidx.compose.runtime.bridge.updaterSet(composer, materialized, androidx.compose.ui.node.bridge.SetModifier)
            val groupKey: Int
            val labelRes: Int
            // Only isLoading picks the label. The text is bold and passes TextAlign.Center in the
            // position the other texts leave null.
            if (state.isLoading) {
                groupKey = -1714250000
                labelRes = R.string.auth_email_signing_in
            } else {
                groupKey = -1714150893
                labelRes = R.string.auth_email_sign_in
            }
            androidx.compose.material3.bridge.TextBridge.Text(run { composerImpl.startReplaceGroup(groupKey); val label = androidx.compose.ui.res.bridge.stringResource(labelRes, composer, 0); composerImpl.endReplaceGroup(); label }, null, 0L, 0L, androidx.compose.ui.text.font.FontWeight.SemiBold, null, 0L,
                androidx.compose.ui.text.style.TextAlign.Center, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 130526)
            composerImpl.endNode()
        } else {
            composerImpl.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Kind 28 shows the server check label with no modifier, color or style of its own. Only the
     * checking flag changes what it shows.
     */
    private fun serverCheckButton(p1: Any?, p2: Any?, p3: Any?): Any? {
        val state = captured as ServerCheckState
        val composer = p2 as androidx.compose.runtime.Composer
        val changed = p3 as Int
        val shouldRender = (changed and 0x11) != 16
        val composerImpl = composer as Composer
        if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, shouldRender, changed and 1)) {
            val groupKey: Int
            val labelRes: Int
            // Only isChecking picks the label. Each label has its own group key, and the label
            // group opens with whichever key and resource were chosen.
            if (state.isChecking) {
                groupKey = 1012526851
                labelRes = R.string.custom_server_checking
            } else {
                groupKey = 1012626950
                labelRes = R.string.custom_server_check
            }
            androidx.compose.material3.bridge.TextBridge.Text(run { composerImpl.startReplaceGroup(groupKey); val label = androidx.compose.ui.res.bridge.stringResource(labelRes, composer, 0); composerImpl.endReplaceGroup(); label }, null, 0L, 0L, null, null, 0L, null,
                0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
        } else {
            composerImpl.skipToGroupEnd()
        }
        return Unit
    }
}
