/*
 * Builds many Compose UI fragments, and one remote-key handler, as a single three-argument
 * function object. Each constructor sets kind and stores up to five captured values in the untyped
 * slots config, state, selection, onAction and focus. invoke then switches on kind, casts those
 * slots back to the types that branch expects, and draws, delegating kinds 8 to 18 to private
 * methods. In most branches the three arguments are a scope or value, the Composer and the changed
 * flags, and drawing happens only when shouldExecute allows it. Callbacks are cached in the
 * Composer's remembered slots in a fixed order, and node and group start and end calls must stay
 * paired.
 */
package app.ui.detail

import actions.RetryAction
import addons.AddonChangeSummary
import addons.AddonDialogButtons
import addons.StateToggleCallback
import app.ui2.PosterCardStyle
import choices.SelectAction
import coil3.compose.AsyncImagePainter
import app.player.PlaybackSettings
import app.player.segmentSkipAvailable
import com.sysalin.tv.domain.model.CardDepthStyle
import com.sysalin.tv.domain.model.DetailImdbRatingsVisibility
import com.sysalin.tv.domain.model.EpisodeOptionsOverlayStyle
import common.SectionContent
import common.ValueCallback
import common.ViewModelAction
import components.StatusViews
import config.FeatureFlags
import entity.EntityContent
import inputs.TextChangeHandler
import library.LibraryComponents
import library.LibraryFilterAction
import app.library.LibraryTab
import app.library.ui.LibraryUiState
import app.library.ui.LibraryViewModel
import navigation.PairAction
import person.PersonContent
import person.PersonError
import person.PersonLoaded
import person.PersonLoading
import person.PersonUiState
import person.PersonViewModel
import player.KeyCallback
import app.player.PlayerUiState
import app.player.PlayerViewModel
import player.SyncAdjustAction
import player.SyncControlFocus
import player.SyncControls
import plugins.PluginChangeSummary
import plugins.PluginDialogButtons
import settings.AutoplayListContent
import settings.FieldLabelContent
import settings.KeyHandlers
import settings.KeyboardAction
import settings.LayoutSettingsUiState
import settings.LayoutSettingsViewModel
import settings.LayoutToggleAction
import settings.LayoutValueAction
import settings.MdbListUiState
import app.ui.settings.SettingItem
import settings.QrLoginContent
import app.ui.settings.ScrollIndicator
import settings.SettingsChoice
import settings.SettingsGroupController
import app.ui.settings.bridge.SettingsRows as SettingsItems
import app.ui.settings.bridge.SettingsRows
import settings.SettingsStateAction
import settings.SettingsStateToggle
import settings.SimklUiState
import settings.TraktUiState
import app.ui.theme.AppColors
import app.ui.theme.AppRadius
import app.ui.theme.AppSpacing
import app.ui.theme.FocusBorder
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalCardDepthStyle
import app.ui.theme.LocalFocusBorder
import tmdb.TmdbEntityError
import tmdb.TmdbEntityLoaded
import tmdb.TmdbEntityUiState
import tmdb.TmdbEntityViewModel
import widgets.CardContent
import widgets.ItemCallback
import widgets.StateAction
import widgets.StateSetter
import widgets.TextPlaceholder
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.foundation.background
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.filled.Timer

/**
 * Composable content shared by several screens; [kind] selects which content is drawn
 * from the captured values.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
class ScreenContentLambda : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Selects the branch of invoke that runs. Kind 0 answers key events with a Boolean. Kinds 1 to
     * 18 each have their own branch or private method. Any other value, including the 19 set by
     * the person constructor, reaches the else branch that draws person content.
     */
    @JvmField
    val kind: Int

    /**
     * The five slots (config, state, selection, onAction, focus) hold different things for each
     * kind. Each constructor fills them in its own order, and each branch casts them back. When a
     * constructor and kind do not match, the `as` casts fail the first time invoke runs, not at
     * construction.
     */
    @JvmField
    val config: Any?

    @JvmField
    val state: Any?

    @JvmField
    val selection: Any?

    @JvmField
    val onAction: Any?

    @JvmField
    val focus: Any?

    constructor(
        focusRequester: androidx.compose.ui.focus.FocusRequester,
        tabState: androidx.compose.runtime.MutableState<Any?>,
        pendingTab: androidx.compose.runtime.MutableState<Any?>,
        viewModel: LibraryViewModel,
        filterState: androidx.compose.runtime.MutableState<Any?>,
    ) {
        // Kind 1 reads config as the tab row's FocusRequester, state as the selected tab,
        // selection as the pending tab, onAction as the LibraryViewModel and focus as the filter
        // holder.
        kind = 1
        config = focusRequester
        state = tabState
        selection = pendingTab
        onAction = viewModel
        focus = filterState
    }

    /**
     * Draws the episode-related layout settings into the caller's column in a fixed order: overlay
     * style, blur unwatched, episode ratings, autoplay trailers with an optional delay slider,
     * trailer button, external metadata and full release date. Each row reads its current value
     * from the LayoutSettingsUiState inside uiState, so a new state value redraws the labels.
     * Value rows open a dialog by writing to overlayDialogVisible or ratingsDialogVisible through
     * SettingsStateAction. Toggle rows go through LayoutToggleAction with the view model. Every
     * row also reports focus by writing to focusedItem.
     */
    private fun episodeOptionsSection(scope: Any?, composerArg: Any?, changedArg: Any?): Any {
        // Slot mapping for kind 8, from the matching constructor: state is the overlay-dialog
        // holder, config the view model, onAction the settings state, selection the ratings-dialog
        // holder and focus the focused-row holder.
        val overlayDialogVisible = state as androidx.compose.runtime.MutableState<Any?>
        val viewModel = config as LayoutSettingsViewModel
        val uiState = onAction as androidx.compose.runtime.State<Any?>
        val ratingsDialogVisible = selection as androidx.compose.runtime.MutableState<Any?>
        val focusedItem = focus as androidx.compose.runtime.MutableState<Any?>
        val cardScope = scope as androidx.compose.foundation.layout.ColumnScope
        val composer = composerArg as androidx.compose.runtime.Composer
        val changed = changedArg as Int
        val composerImpl = composer
        // When shouldExecute returns false, the else branch calls skipToGroupEnd() and none of the rows are drawn. Every
        // scope-only method in this class uses this same test with mask 0x11 against 16.
        if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, (changed and 0x11) != 16, changed and 1)) {
            // The title and subtitle are resolved on every run that passes shouldExecute, so a
            // change of locale shows up on the next recomposition without any extra state.
            val overlayTitle = androidx.compose.ui.res.bridge.stringResource(com.richflix.tv.R.string.layout_episode_options_overlay, composer, 0)
            val overlaySubtitle = androidx.compose.ui.res.bridge.stringResource(com.richflix.tv.R.string.layout_episode_options_overlay_sub, composer, 0)
            // The overlay style is read straight from the current state value rather than from a
            // captured copy, so the row label follows every state update that reaches uiState.
            val overlayStyle = (uiState.value as LayoutSettingsUiState).episodeOptionsOverlayStyle
            // Each listed style resolves its label inside its own replace group, so switching from
            // ARTWORK to BLUR swaps one group rather than shifting the slots of the rows that
            // follow. Any value outside the three listed constants reaches else, which closes its
            // empty group and throws NoWhenBranchMatchedException, so a new enum constant needs
            // its own branch here.
            val overlayValue = when (overlayStyle) {
                EpisodeOptionsOverlayStyle.NONE -> run { composerImpl.startReplaceGroup(2085212378); androidx.compose.ui.res.bridge.stringResource(com.richflix.tv.R.string.layout_episode_options_overlay_none, composer, 0).also { composerImpl.endReplaceGroup() } }
                EpisodeOptionsOverlayStyle.ARTWORK -> run { composerImpl.startReplaceGroup(2085215805); androidx.compose.ui.res.bridge.stringResource(com.richflix.tv.R.string.layout_episode_options_overlay_artwork, composer, 0).also { composerImpl.endReplaceGroup() } }
                EpisodeOptionsOverlayStyle.BLUR -> run { composerImpl.startReplaceGroup(2085219226); androidx.compose.ui.res.bridge.stringResource(com.richflix.tv.R.string.layout_episode_options_overlay_blur, composer, 0).also { composerImpl.endReplaceGroup() } }
                else -> run { composerImpl.startReplaceGroup(2085210800); composerImpl.endReplaceGroup(); throw NoWhenBranchMatchedException() }
            }
            // changed() compares the holder with the value stored the last time this point ran.
            // The click action captures the holder itself, so only a new holder instance needs a
            // new action.
            val overlayChanged = composerImpl.changed(overlayDialogVisible)
            var overlayClick = composerImpl.rememberedValue()
            val empty = androidx.compose.runtime.Composer.Empty
            // The click action is rebuilt when the dialog holder differs from last time or when
            // rememberedValue() still returns the empty marker. Otherwise the cached action is reused, so the
            // holder it writes to stays current.
            if (overlayChanged || overlayClick === empty) {
                overlayClick = SettingsStateAction(overlayDialogVisible, 7)
                composerImpl.updateRememberedValue(overlayClick)
            }
            // The focus action is built only when the slot is empty. Because focusedItem is never
            // passed to changed(), the stored action keeps writing to the holder it was first
            // built with.
            var overlayFocus = composerImpl.rememberedValue()
            if (overlayFocus === empty) {
                overlayFocus = SettingsStateAction(focusedItem, 11)
                composerImpl.updateRememberedValue(overlayFocus)
            }
            // This row gets the click action and, after a null, the focus action. The following
            // fixed arguments and flag integers are shared with the ratings row below, so the two
            // rows are drawn the same way apart from their text and actions.
            SettingsRows.valueRow(
                overlayTitle, overlaySubtitle, overlayValue, overlayClick as Function0<Unit>, null,
                overlayFocus as Function0<Unit>, false, null, null, 0L, null, null, 0.0f, 0L, composer, 196608, 0,
                16336
            )
            val blurTitle = androidx.compose.ui.res.bridge.stringResource(com.richflix.tv.R.string.layout_blur_unwatched, composer, 0)
            val blurSubtitle = androidx.compose.ui.res.bridge.stringResource(com.richflix.tv.R.string.layout_blur_unwatched_sub, composer, 0)
            // blurUnwatched only sets the switch's displayed value. Flipping it is up to
            // LayoutToggleAction through the view model, and the row shows the new value once a
            // new state reaches uiState.
            val blurEnabled = (uiState.value as LayoutSettingsUiState).blurUnwatched
            // The toggle is rebuilt when the view model instance or the uiState holder differs
            // from the last run, because LayoutToggleAction captures both. The non-short-circuit
            // `or` makes sure both changed checks run every time, which keeps the Composer's slot
            // reads in the same order.
            val blurChanged = composerImpl.changedInstance(viewModel) or composerImpl.changed(uiState)
            var blurToggle = composerImpl.rememberedValue()
            if (blurChanged || blurToggle === empty) {
                blurToggle = LayoutToggleAction(viewModel, uiState, 21)
                composerImpl.updateRememberedValue(blurToggle)
            }
            var blurFocus = composerImpl.rememberedValue()
            if (blurFocus === empty) {
                blurFocus = SettingsStateAction(focusedItem, 12)
                composerImpl.updateRememberedValue(blurFocus)
            }
            // Toggle rows take only title, subtitle, value, click and focus, unlike value rows,
            // which also carry the trailing run of fixed arguments.
            SettingsItems.toggleRow(
                blurTitle, blurSubtitle, blurEnabled, blurToggle as Function0<Unit>, blurFocus as Function0<Unit>,
                composer, 24576
            )
            val ratingsTitle = androidx.compose.ui.res.bridge.stringResource(com.richflix.tv.R.string.layout_episode_ratings, composer, 0)
            val ratingsSubtitle = androidx.compose.ui.res.bridge.stringResource(com.richflix.tv.R.string.layout_episode_ratings_sub, composer, 0)
            // Unlike the overlay style, the ratings visibility needs no throwing branch: anything
            // other than SHOW or HIDE_UNWATCHED falls to the hide label.
            val ratingsVisibility = (uiState.value as LayoutSettingsUiState).episodeRatingsVisibility
            val ratingsGroupKey: Int
            val ratingsLabelRes: Int
            // The group key and the label resource are picked together, so each label's string
            // read lives under a key of its own. For example, HIDE_UNWATCHED selects the
            // hide-unwatched label and its key, and any other value selects the plain hide label.
            when (ratingsVisibility) {
                DetailImdbRatingsVisibility.SHOW -> {
                    ratingsGroupKey = -1208965042
                    ratingsLabelRes = com.richflix.tv.R.string.layout_ratings_show
                }
                DetailImdbRatingsVisibility.HIDE_UNWATCHED -> {
                    ratingsGroupKey = -1208961576
                    ratingsLabelRes = com.richflix.tv.R.string.layout_ratings_hide_unwatched
                }
                else -> {
                    ratingsGroupKey = -1208956658
                    ratingsLabelRes = com.richflix.tv.R.string.layout_ratings_hide
                }
            }
            // The string read is wrapped in a replace group keyed by the chosen branch. When the
            // setting changes, the previous label's slot is replaced instead of reused.
            val ratingsValue = run { composerImpl.startReplaceGroup(ratingsGroupKey); androidx.compose.ui.res.bridge.stringResource(ratingsLabelRes, composer, 0).also { composerImpl.endReplaceGroup() } }
            // As with the overlay row, only a change of the dialog holder instance forces a new
            // click action.
            val ratingsChanged = composerImpl.changed(ratingsDialogVisible)
            var ratingsClick = composerImpl.rememberedValue()
            if (ratingsChanged || ratingsClick === empty) {
                ratingsClick = SettingsStateAction(ratingsDialogVisible, 13)
                composerImpl.updateRememberedValue(ratingsClick)
            }
            var ratingsFocus = composerImpl.rememberedValue()
            if (ratingsFocus === empty) {
                ratingsFocus = SettingsStateAction(focusedItem, 14)
                composerImpl.updateRememberedValue(ratingsFocus)
            }
            SettingsRows.valueRow(
                ratingsTitle, ratingsSubtitle, ratingsValue, ratingsClick as Function0<Unit>, null,
                ratingsFocus as Function0<Unit>, false, null, null, 0L, null, null, 0.0f, 0L, composer, 196608, 0,
                16336
            )
            val trailersFlag = FeatureFlags.enabled
            // This group spans the autoplay toggle and the optional delay row. The endReplaceGroup() after
            // the if/else closes it, so rows inside must stay between those two calls.
            composerImpl.startReplaceGroup(-2084843426)
            val autoplayTitle = androidx.compose.ui.res.bridge.stringResource(com.richflix.tv.R.string.audio_autoplay_trailers, composer, 0)
            val autoplaySubtitle = androidx.compose.ui.res.bridge.stringResource(com.richflix.tv.R.string.audio_autoplay_trailers_sub, composer, 0)
            // autoplayTrailers is read here for the switch and again below to decide whether the
            // delay slider is drawn. Both reads come from the same state value within one run.
            val autoplayEnabled = (uiState.value as LayoutSettingsUiState).autoplayTrailers
            // Same rebuild rule as the blur toggle: a new view model or a new uiState holder gives
            // a new LayoutToggleAction.
            val autoplayChanged = composerImpl.changedInstance(viewModel) or composerImpl.changed(uiState)
            var autoplayToggle = composerImpl.rememberedValue()
            if (autoplayChanged || autoplayToggle === empty) {
                autoplayToggle = LayoutToggleAction(viewModel, uiState, 22)
                composerImpl.updateRememberedValue(autoplayToggle)
            }
            var autoplayFocus = composerImpl.rememberedValue()
            if (autoplayFocus === empty) {
                autoplayFocus = SettingsStateAction(focusedItem, 15)
                composerImpl.updateRememberedValue(autoplayFocus)
            }
            SettingsItems.toggleRow(
                autoplayTitle, autoplaySubtitle, autoplayEnabled, autoplayToggle as Function0<Unit>,
                autoplayFocus as Function0<Unit>, composer, 24576
            )
            // The slider row exists only while autoplay is on. The else branch opens and closes an
            // empty group with a different key, so turning autoplay off removes the slider's slots
            // cleanly instead of leaving them to the rows below.
            if ((uiState.value as LayoutSettingsUiState).autoplayTrailers) {
                composerImpl.startReplaceGroup(-2084012843)
                val delayIcon = androidx.compose.material.icons.Icons.Filled.Timer
                val delayTitle = androidx.compose.ui.res.bridge.stringResource(com.richflix.tv.R.string.audio_trailer_delay, composer, 0)
                val delaySeconds = (uiState.value as LayoutSettingsUiState).trailerDelaySeconds
                // The slider label is the whole number of seconds followed by "s". For example, a
                // trailerDelaySeconds of 5 gives "5s".
                val delayLabel = (uiState.value as LayoutSettingsUiState).trailerDelaySeconds.toString() + "s"
                // LayoutValueAction captures only the view model, so only a new view model
                // instance forces a new change handler. The delay value reaches the handler
                // through the slider, not through the capture.
                val delayChanged = composerImpl.changedInstance(viewModel)
                var onDelayChange = composerImpl.rememberedValue()
                if (delayChanged || onDelayChange === empty) {
                    onDelayChange = LayoutValueAction(viewModel, 8)
                    composerImpl.updateRememberedValue(onDelayChange)
                }
                var delayFocus = composerImpl.rememberedValue()
                if (delayFocus === empty) {
                    delayFocus = SettingsStateAction(focusedItem, 16)
                    composerImpl.updateRememberedValue(delayFocus)
                }
                // delaySeconds is passed as the slider's current value and delayLabel as its
                // display text. The change handler is cast to a one-argument function, and the
                // focus action sits after a null argument.
                SettingsItems.sliderRow(
                    delayIcon, delayTitle, delaySeconds, delayLabel, 3, 15, 1, onDelayChange as Function1<Any?, Unit>,
                    null, delayFocus as Function0<Unit>, false, null, composer, 807100416, 3328
                )
                composerImpl.endReplaceGroup()
            } else {
                // Keeps the slot table the same shape whether or not the slider is shown. Removing
                // this empty group would change where the following rows' remembered values are
                // found.
                composerImpl.startReplaceGroup(-2083082595)
                composerImpl.endReplaceGroup()
            }
            composerImpl.endReplaceGroup()
            val trailerButtonTitle = androidx.compose.ui.res.bridge.stringResource(com.richflix.tv.R.string.layout_trailer_button, composer, 0)
            val trailerButtonSubtitle = androidx.compose.ui.res.bridge.stringResource(com.richflix.tv.R.string.layout_trailer_button_sub, composer, 0)
            // The trailer-button, external-metadata and release-date rows follow the same pattern:
            // read one boolean from the state, build the toggle with its own integer, cache a
            // focus action once, then draw a toggle row.
            val trailerButtonShown = (uiState.value as LayoutSettingsUiState).showTrailerButton
            val trailerButtonChanged = composerImpl.changedInstance(viewModel) or composerImpl.changed(uiState)
            var trailerButtonToggle = composerImpl.rememberedValue()
            if (trailerButtonChanged || trailerButtonToggle === empty) {
                trailerButtonToggle = LayoutToggleAction(viewModel, uiState, 18)
                composerImpl.updateRememberedValue(trailerButtonToggle)
            }
            var trailerButtonFocus = composerImpl.rememberedValue()
            if (trailerButtonFocus === empty) {
                trailerButtonFocus = SettingsStateAction(focusedItem, 8)
                composerImpl.updateRememberedValue(trailerButtonFocus)
            }
            SettingsItems.toggleRow(
                trailerButtonTitle, trailerButtonSubtitle, trailerButtonShown,
                trailerButtonToggle as Function0<Unit>, trailerButtonFocus as Function0<Unit>, composer, 24576
            )
            val externalMetaTitle = androidx.compose.ui.res.bridge.stringResource(com.richflix.tv.R.string.layout_prefer_external_meta, composer, 0)
            val externalMetaSubtitle = androidx.compose.ui.res.bridge.stringResource(com.richflix.tv.R.string.layout_prefer_external_meta_sub, composer, 0)
            // Shares the rebuild rule of the other toggles, since LayoutToggleAction again
            // captures both the view model and the uiState holder.
            val externalMetaPreferred = (uiState.value as LayoutSettingsUiState).preferExternalMeta
            val externalMetaChanged = composerImpl.changedInstance(viewModel) or composerImpl.changed(uiState)
            var externalMetaToggle = composerImpl.rememberedValue()
            if (externalMetaChanged || externalMetaToggle === empty) {
                externalMetaToggle = LayoutToggleAction(viewModel, uiState, 19)
                composerImpl.updateRememberedValue(externalMetaToggle)
            }
            var externalMetaFocus = composerImpl.rememberedValue()
            if (externalMetaFocus === empty) {
                externalMetaFocus = SettingsStateAction(focusedItem, 9)
                composerImpl.updateRememberedValue(externalMetaFocus)
            }
            SettingsItems.toggleRow(
                externalMetaTitle, externalMetaSubtitle, externalMetaPreferred,
                externalMetaToggle as Function0<Unit>, externalMetaFocus as Function0<Unit>, composer, 24576
            )
            val releaseDateTitle = androidx.compose.ui.res.bridge.stringResource(com.richflix.tv.R.string.layout_show_full_release_date, composer, 0)
            val releaseDateSubtitle = androidx.compose.ui.res.bridge.stringResource(com.richflix.tv.R.string.layout_show_full_release_date_sub, composer, 0)
            // This is the last row in the section. New rows added after it do not disturb earlier
            // rows' remembered slots, while rows inserted higher up move every later slot.
            val fullReleaseDateShown = (uiState.value as LayoutSettingsUiState).showFullReleaseDate
            val releaseDateChanged = composerImpl.changedInstance(viewModel) or composerImpl.changed(uiState)
            var releaseDateToggle = composerImpl.rememberedValue()
            if (releaseDateChanged || releaseDateToggle === empty) {
                releaseDateToggle = LayoutToggleAction(viewModel, uiState, 20)
                composerImpl.updateRememberedValue(releaseDateToggle)
            }
            var releaseDateFocus = composerImpl.rememberedValue()
            if (releaseDateFocus === empty) {
                releaseDateFocus = SettingsStateAction(focusedItem, 10)
                composerImpl.updateRememberedValue(releaseDateFocus)
            }
            SettingsItems.toggleRow(
                releaseDateTitle, releaseDateSubtitle, fullReleaseDateShown, releaseDateToggle as Function0<Unit>,
                releaseDateFocus as Function0<Unit>, composer, 24576
            )
        } else {
            // Runs when shouldExecute reports that nothing this section reads has changed. The
            // Composer then reuses the rows already recorded.
            composerImpl.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Fills the shared QR login dialog from an MdbListUiState, using a logo painter and the three
     * start, cancel and disconnect callbacks captured by the kind 9 constructor. The device-code
     * fields become the code, verification link, QR link and expiry arguments, and the connection,
     * user, loading, status and error fields are passed through unchanged.
     */
    private fun privaViaDialog(scope: Any?, composerArg: Any?, changedArg: Any?): Any {
        val mdbState = state as MdbListUiState
        val logoPainter = selection as AsyncImagePainter
        val onStart = focus as Function0<Unit>
        val onCancel = config as Function0<Unit>
        val onDisconnect = onAction as Function0<Unit>
        val dialogScope = scope as androidx.compose.foundation.layout.ColumnScope
        val composer = composerArg as androidx.compose.runtime.Composer
        val changed = changedArg as Int
        val composerImpl = composer
        if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, (changed and 0x11) != 16, changed and 1)) {
            // The title, the logo description and the provider name all resolve the same string
            // resource, so renaming the service in that resource changes all three.
            val title = androidx.compose.ui.res.bridge.stringResource(com.richflix.tv.R.string.privavia_name, composer, 0)
            val logoDescription = androidx.compose.ui.res.bridge.stringResource(com.richflix.tv.R.string.privavia_name, composer, 0)
            val providerName = androidx.compose.ui.res.bridge.stringResource(com.richflix.tv.R.string.privavia_name, composer, 0)
            val qrDescription = androidx.compose.ui.res.bridge.stringResource(com.richflix.tv.R.string.privavia_qr_description, composer, 0)
            val awaitingText = androidx.compose.ui.res.bridge.stringResource(com.richflix.tv.R.string.privavia_awaiting_instruction, composer, 0)
            // When no device code has been issued yet, the user code, verification link, QR link
            // and expiry arguments are all null. The dialog body receives nulls rather than
            // placeholder text.
            val deviceCode = mdbState.deviceCode
            // The missing-client text is resolved inline as an argument, and the provider name is
            // passed near the end. The trakt and simkl dialogs pass null in that position.
            QrLoginContent.dialogBody(
                title, logoPainter, logoDescription, qrDescription, awaitingText,
                if (deviceCode != null) deviceCode.userCode else null,
                if (deviceCode != null) deviceCode.verificationUrl else null,
                if (deviceCode != null) deviceCode.qrUrl else null,
                if (deviceCode != null) deviceCode.expiresAt else null,
                mdbState.isConnected, mdbState.username, mdbState.isLoading, mdbState.statusMessage,
                mdbState.errorMessage, androidx.compose.ui.res.bridge.stringResource(com.richflix.tv.R.string.privavia_missing_client, composer, 0), onStart,
                onCancel, onDisconnect, providerName, composer, 64, 0
            )
        } else {
            composerImpl.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Draws a padded box holding a single-line text field for kind 10. The text comes from
     * textState, and edits go to StatePairLambda, which captures both textState and pendingState.
     * The keyboard's Done action is handled by KeyboardAction with the keyboard controller. The
     * cursor is accent-coloured only while focusedState holds true. TextPlaceholder, built from
     * textState, is passed as the field's decoration content.
     */
    private fun textFieldCard(scope: Any?, composerArg: Any?, changedArg: Any?): Any {
        val focusRequester = config as androidx.compose.ui.focus.FocusRequester
        val keyboardController = onAction as androidx.compose.ui.platform.SoftwareKeyboardController
        val textState = state as androidx.compose.runtime.MutableState<Any?>
        val focusedState: androidx.compose.runtime.State<Any?> = selection as androidx.compose.runtime.MutableState<Any?>
        val pendingState = focus as androidx.compose.runtime.MutableState<Any?>
        val cardScope = scope as androidx.compose.foundation.layout.ColumnScope
        val composer = composerArg as androidx.compose.runtime.Composer
        val changed = changedArg as Int
        val composerImpl = composer
        if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, (changed and 0x11) != 16, changed and 1)) {
            // Despite the local's name, this value becomes the vertical padding. The horizontal
            // padding is fixed at 14 dp.
            val horizontalPadding = AppSpacing.large.value
            val baseModifier = androidx.compose.ui.Modifier
            val paddedModifier = baseModifier.padding(horizontal = Dp(14f), vertical = Dp(horizontalPadding))
            // The box aligns its children to the top start and does not propagate the minimum
            // constraints (the false argument), so the text field keeps its own measured height.
            val boxPolicy = androidx.compose.foundation.layout.bridge.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.TopStart, false)
            // The composite key hash is a Long folded to an Int with Long.hashCode, which xors the
            // high and low 32 bits. For example, 0x1_0000_0002 becomes 1 xor 2 = 3.
            val compositeKey = java.lang.Long.hashCode(androidx.compose.runtime.bridge.compositeKeyHashCode(composerImpl))
            // The current composition locals and the materialized modifier are captured before the
            // node starts, because the updater calls below write them into that node.
            val localMap = composerImpl.currentCompositionLocalMap
            val materialized = androidx.compose.ui.bridge.materializeModifier(composer, paddedModifier)
            val nodeFactory = androidx.compose.ui.node.bridge.Constructor
            // Opens the box node. createNode(nodeFactory) runs only when inserting is true and useNode() otherwise. The
            // endNode() after the field closes it, so the field must stay between the two.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            // Each updaterSet writes a value into the current node only when it differs from the
            // stored one. The reconcile call runs the deactivated-node check before the modifier
            // is set last.
            androidx.compose.runtime.bridge.updaterSet(composer, boxPolicy, androidx.compose.ui.node.bridge.SetMeasurePolicy)
            androidx.compose.runtime.bridge.updaterSet(composer, localMap, androidx.compose.ui.node.bridge.SetResolvedCompositionLocals)
            androidx.compose.runtime.bridge.updaterSet(composer, compositeKey, androidx.compose.ui.node.bridge.SetCompositeKeyHash)
            androidx.compose.runtime.bridge.updaterReconcile(composer, androidx.compose.ui.node.bridge.ApplyOnDeactivatedNodeAssertion)
            androidx.compose.runtime.bridge.updaterSet(composer, materialized, androidx.compose.ui.node.bridge.SetModifier)
            // A null text value is passed to the field unchanged. The cast to String? only fails
            // when the holder contains a non-string.
            val text = textState.value as String?
            val fieldModifier = baseModifier.fillMaxWidth(1.0f).focusRequester(focusRequester)
            var keyHandler = composerImpl.rememberedValue()
            val empty = androidx.compose.runtime.Composer.Empty
            // passThrough has no inputs, so it is stored once and never replaced for this slot.
            if (keyHandler === empty) {
                keyHandler = KeyHandlers.passThrough
                composerImpl.updateRememberedValue(keyHandler)
            }
            // The key handler is attached after focusRequester, so key events reach it when the
            // field holds focus.
            val keyModifier = fieldModifier.onKeyEvent(keyHandler as (androidx.compose.ui.input.key.KeyEvent) -> Boolean)
            // A plain text keyboard with a Done action. Pressing Done calls the onDone handler
            // built just below.
            val keyboardOptions = androidx.compose.foundation.text.KeyboardOptions(keyboardType = androidx.compose.ui.text.input.KeyboardType.Text, imeAction = androidx.compose.ui.text.input.ImeAction.Done)
            val controllerChanged = composerImpl.changed(keyboardController)
            var onDone = composerImpl.rememberedValue()
            // KeyboardAction captures the controller, so a different SoftwareKeyboardController
            // instance forces a new handler.
            if (controllerChanged || onDone === empty) {
                onDone = KeyboardAction(keyboardController, 2)
                composerImpl.updateRememberedValue(onDone)
            }
            val keyboardActions = androidx.compose.foundation.text.KeyboardActions(onDone = onDone as androidx.compose.foundation.text.KeyboardActionScope.() -> Unit)
            val typographyLocal = androidx.compose.material3.bridge.TypographyBridge.getLocalTypography()
            val localsComposer = composer
            // The body style and the primary text colour come from the nearest typography and
            // colour locals, so a theme provider higher up changes the field's look without any
            // change here.
            val bodyStyle = (androidx.compose.runtime.bridge.consume(localsComposer, typographyLocal) as androidx.compose.material3.Typography).bodyMedium
            val colorsLocal = LocalAppColors
            val textStyle = bodyStyle.copy(color = (androidx.compose.runtime.bridge.consume(localsComposer, colorsLocal) as AppColors).textPrimary)
            val cursorColor: Long
            // The cursor uses the accent colour only while focusedState is true, and androidx.compose.ui.graphics.bridge.Transparent
            // otherwise. Both branches open and close their own group.
            if (focusedState.value as Boolean) {
                composerImpl.startReplaceGroup(-328291960)
                cursorColor = (androidx.compose.runtime.bridge.consume(localsComposer, colorsLocal) as AppColors).accent.value.toLong()
                composerImpl.endReplaceGroup()
            } else {
                composerImpl.startReplaceGroup(-328291348)
                composerImpl.endReplaceGroup()
                cursorColor = androidx.compose.ui.graphics.bridge.Transparent
            }
            // The chosen ARGB value is converted to Color through its unsigned form. SolidColor
            // then paints the cursor in that colour, which is transparent when the field is not
            // focused.
            val cursorBrush = androidx.compose.ui.graphics.SolidColor(androidx.compose.ui.graphics.Color(cursorColor.toULong()))
            val textChanged = composerImpl.changed(textState)
            var onValueChange = composerImpl.rememberedValue()
            // Only textState is checked with changed(). pendingState is captured when the lambda
            // is built, so a new pendingState holder with the same textState keeps the old
            // capture.
            if (textChanged || onValueChange === empty) {
                onValueChange = StatePairLambda(textState, pendingState, 7)
                composerImpl.updateRememberedValue(onValueChange)
            }
            // The field is drawn with the text, the edit handler, the key-aware modifier, the text
            // style, keyboard options and actions, and the cursor brush. The placeholder
            // composable lambda is remembered under a fixed key with TextPlaceholder built from
            // textState.
            androidx.compose.foundation.text.bridge.BasicTextFieldBridge.BasicTextField(
                text, onValueChange as Function1<Any?, Unit>, keyModifier, false, false, textStyle, keyboardOptions,
                keyboardActions, true, 0, 0, null, null, null, cursorBrush,
                androidx.compose.runtime.internal.bridge.ComposableLambdaBridge.rememberComposableLambda(-1014928098, true, TextPlaceholder(textState, 17), composer, 54), composer, 102236160, 196608, 15896
            )
            // Closes the box opened above. Anything drawn after this call would become a sibling
            // of the box rather than a child.
            composerImpl.endNode()
        } else {
            composerImpl.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Draws a column, at most 420 dp tall, for the kind 11 dialog. It starts with a header card
     * that toggles the selection set through SettingsStateToggle. Below the header comes either a
     * message that no items exist or a lazy list of the items, at most 300 dp tall, built by
     * AutoplayListContent. selectedIds must hold a Set, since its emptiness picks the header
     * colour. The list content captures items, currentItemId, focusRequester and selectedIds.
     */
    private fun autoplayItemsDialog(scope: Any?, composerArg: Any?, changedArg: Any?): Any {
        val currentItemId = selection as String?
        val focusRequester = focus as androidx.compose.ui.focus.FocusRequester
        val selectedIds = state as androidx.compose.runtime.MutableState<Any?>
        val items = config as List<*>
        val headerLabel = onAction as String?
        val dialogScope = scope as androidx.compose.foundation.layout.ColumnScope
        val composer = composerArg as androidx.compose.runtime.Composer
        val changed = changedArg as Int
        val composerImpl = composer
        if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, (changed and 0x11) != 16, changed and 1)) {
            val baseModifier = androidx.compose.ui.Modifier
            // The column fills the width but stops at 420 dp tall. Together with the list's own
            // 300 dp cap, this keeps the header visible above the list.
            val columnModifier = baseModifier.fillMaxWidth(1.0f).heightIn(max = Dp(420f))
            val startArrangement = androidx.compose.foundation.layout.Arrangement.Start
            val spacing = AppSpacing
            // Children are spaced by AppSpacing.large and aligned to the start, so the header card
            // and the list or empty message sit that distance apart.
            val columnPolicy = androidx.compose.foundation.layout.bridge.columnMeasurePolicy(androidx.compose.foundation.layout.bridge.spacedBy(spacing.large.value), androidx.compose.ui.Alignment.Start, composer, 0)
            val compositeKey = java.lang.Long.hashCode(androidx.compose.runtime.bridge.compositeKeyHashCode(composerImpl))
            val localMap = composerImpl.currentCompositionLocalMap
            val materialized = androidx.compose.ui.bridge.materializeModifier(composer, columnModifier)
            val nodeFactory = androidx.compose.ui.node.bridge.Constructor
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            androidx.compose.runtime.bridge.updaterSet(composer, columnPolicy, androidx.compose.ui.node.bridge.SetMeasurePolicy)
            androidx.compose.runtime.bridge.updaterSet(composer, localMap, androidx.compose.ui.node.bridge.SetResolvedCompositionLocals)
            androidx.compose.runtime.bridge.updaterSet(composer, compositeKey, androidx.compose.ui.node.bridge.SetCompositeKeyHash)
            androidx.compose.runtime.bridge.updaterReconcile(composer, androidx.compose.ui.node.bridge.ApplyOnDeactivatedNodeAssertion)
            androidx.compose.runtime.bridge.updaterSet(composer, materialized, androidx.compose.ui.node.bridge.SetModifier)
            // The header takes the dialog's focusRequester only when currentItemId is null.
            // Otherwise the plain modifier is used, and the same requester is handed to
            // AutoplayListContent instead.
            val headerModifier = baseModifier.fillMaxWidth(1.0f)
                .then(if (currentItemId == null) baseModifier.focusRequester(focusRequester) else baseModifier)
            val defaultCardShape = androidx.compose.foundation.shape.RoundedCornerShape(Dp(8f))
            val containerColor: Long
            // With an empty selection the header uses the plain container colour, and with
            // anything selected it uses the focused container colour. Both branches open a group
            // and share the single endReplaceGroup() after the if/else.
            if ((selectedIds.value as Set<*>).isEmpty()) {
                // The two colour branches use different group keys but share one endReplaceGroup
                // below. An extra end call inside either branch would unbalance the groups.
                composerImpl.startReplaceGroup(-541435204)
                val colorsLocal = LocalAppColors
                containerColor = (androidx.compose.runtime.bridge.consume(composer, colorsLocal) as AppColors).backgroundCard.value.toLong()
            } else {
                composerImpl.startReplaceGroup(-541433957)
                val colorsLocal = LocalAppColors
                containerColor = (androidx.compose.runtime.bridge.consume(composer, colorsLocal) as AppColors).surfaceFocused.value.toLong()
            }
            composerImpl.endReplaceGroup()
            val colorsLocal = LocalAppColors
            val localsComposer = composer
            val cardColors = androidx.tv.material3.bridge.CardBridge.colors(
                containerColor, (androidx.compose.runtime.bridge.consume(localsComposer, colorsLocal) as AppColors).backgroundCard.value.toLong(), composer, 0, 58
            )
            // The card uses a 10 dp corner. The 8 dp shape built above it is not passed to the
            // card.
            val cardShapes = androidx.tv.material3.CardDefaults.shape(androidx.compose.foundation.shape.bridge.roundedCornerShape(10f))
            // A focused scale of 1.0 keeps the header card from growing when it takes focus.
            val cardScale = androidx.tv.material3.CardDefaults.scale(focusedScale = 1.0f)
            val selectionChanged = composerImpl.changed(selectedIds)
            var onHeaderClick = composerImpl.rememberedValue()
            val empty = androidx.compose.runtime.Composer.Empty
            // SettingsStateToggle captures selectedIds, so only a new holder instance forces a new
            // click handler.
            if (selectionChanged || onHeaderClick === empty) {
                onHeaderClick = SettingsStateToggle(selectedIds, 3)
                composerImpl.updateRememberedValue(onHeaderClick)
            }
            // The header's label content is a remembered composable built from headerLabel and
            // selectedIds, so the label can reflect the current selection when the set changes.
            androidx.tv.material3.bridge.CardBridge.Card(
                onHeaderClick as Function0<Unit>, headerModifier, null, cardShapes, cardColors, cardScale, null, null,
                androidx.compose.runtime.internal.bridge.ComposableLambdaBridge.rememberComposableLambda(1367153987, true, FieldLabelContent(headerLabel, selectedIds, 2), composer, 54), composer, 805306368,
                452
            )
            // With an empty item list, only a short secondary-colour message is drawn, and no list
            // state or list content is created.
            if (items.isEmpty()) {
                composerImpl.startReplaceGroup(396757083)
                val emptyText = androidx.compose.ui.res.bridge.stringResource(com.richflix.tv.R.string.autoplay_no_items, composer, 0)
                val bodyStyle = (androidx.compose.runtime.bridge.consume(localsComposer, androidx.compose.material3.bridge.TypographyBridge.getLocalTypography()) as androidx.compose.material3.Typography).bodySmall
                androidx.compose.material3.bridge.TextBridge.Text(emptyText, null, (androidx.compose.runtime.bridge.consume(localsComposer, colorsLocal) as AppColors).textSecondary.value.toLong(), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0, 65530)
                composerImpl.endReplaceGroup()
            } else {
                composerImpl.startReplaceGroup(397093216)
                val listModifier = baseModifier.heightIn(max = Dp(300f))
                val listArrangement = androidx.compose.foundation.layout.bridge.spacedBy(spacing.medium.value)
                val listPadding = PaddingValues(vertical = spacing.small)
                // The list content is rebuilt when the items, the selection holder or the current
                // item id changes. focusRequester is captured but not checked.
                val listChanged = composerImpl.changed(items) or composerImpl.changed(selectedIds) or composerImpl.changed(currentItemId)
                var listContent = composerImpl.rememberedValue()
                if (listChanged || listContent === empty) {
                    val content = AutoplayListContent(items, currentItemId, focusRequester, selectedIds, 6)
                    composerImpl.updateRememberedValue(content)
                    listContent = content
                }
                // The lazy column uses AppSpacing.medium between rows and AppSpacing.small above
                // and below, and is capped at 300 dp tall so long lists scroll.
                androidx.compose.foundation.lazy.bridge.LazyDslBridge.LazyColumn(
                    listModifier, null, listPadding, false, listArrangement, null, null, false, null,
                    listContent as Function1<Any?, Unit>, composer, 6, 490
                )
                composerImpl.endReplaceGroup()
            }
            // Closes the column opened at the start of this method. The header and the list or
            // message are its only children.
            composerImpl.endNode()
        } else {
            composerImpl.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Draws one lazy-list row for kind 12 that switches automatic segment skipping on and off. The
     * row's value is the Boolean in autoSkipState. It takes the caller's focusRequester, and both
     * its click and focus callbacks are SettingsStateToggle instances over different holders.
     */
    private fun autoSkipSetting(scope: Any?, composerArg: Any?, changedArg: Any?): Any {
        val autoSkipState = state as androidx.compose.runtime.MutableState<Any?>
        val focusRequester = focus as androidx.compose.ui.focus.FocusRequester
        val playbackState = config as SettingItem
        val playbackSettings = onAction as PlaybackSettings
        val focusedItem = selection as androidx.compose.runtime.MutableState<Any?>
        val itemScope = scope as androidx.compose.foundation.lazy.LazyItemScope
        val composer = composerArg as androidx.compose.runtime.Composer
        val changed = changedArg as Int
        val composerImpl = composer
        if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, (changed and 0x11) != 16, changed and 1)) {
            val title = androidx.compose.ui.res.bridge.stringResource(com.richflix.tv.R.string.playback_auto_skip_segments, composer, 0)
            val subtitle = androidx.compose.ui.res.bridge.stringResource(com.richflix.tv.R.string.playback_auto_skip_segments_sub, composer, 0)
            // autoSkipState must hold a Boolean, so a null or non-boolean value fails here before
            // any row is drawn.
            val autoSkipEnabled = autoSkipState.value as Boolean
            val autoSkipChanged = composerImpl.changed(autoSkipState)
            var onToggle = composerImpl.rememberedValue()
            val empty = androidx.compose.runtime.Composer.Empty
            // A new autoSkipState holder gives a new toggle. The focus toggle below is built once
            // and kept even when focusedItem changes.
            if (autoSkipChanged || onToggle === empty) {
                onToggle = SettingsStateToggle(autoSkipState, 28)
                composerImpl.updateRememberedValue(onToggle)
            }
            var onFocus = composerImpl.rememberedValue()
            if (onFocus === empty) {
                onFocus = SettingsStateToggle(focusedItem, 29)
                composerImpl.updateRememberedValue(onFocus)
            }
            // The boolean passed after onFocus equals (not locked) and segmentSkipAvailable. For
            // example, an unlocked item with segments available gives true, while a locked item
            // gives false whatever the settings say.
            SettingsItems.focusableToggleRow(
                title, subtitle, autoSkipEnabled, onToggle as Function0<Unit>, focusRequester,
                onFocus as Function0<Unit>,
                !(playbackState.locked || !playbackSettings.segmentSkipAvailable), false, null, composer,
                221184, 384
            )
        } else {
            composerImpl.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Fills the shared QR login dialog from a TraktUiState for kind 13. The title, logo
     * description, QR description and waiting text all come from string resources. When the state
     * has no verification link, a fixed activation page is used instead. The QR link is derived
     * from the user code when one exists. The connection and status fields are passed through, and
     * the provider name argument is left null.
     */
    private fun traktDialog(scope: Any?, composerArg: Any?, changedArg: Any?): Any {
        val traktState = state as TraktUiState
        val logoPainter = selection as androidx.compose.ui.graphics.painter.Painter
        val onStart = focus as Function0<Unit>
        val onCancel = config as Function0<Unit>
        val onDisconnect = onAction as Function0<Unit>
        val dialogScope = scope as androidx.compose.foundation.layout.ColumnScope
        val composer = composerArg as androidx.compose.runtime.Composer
        val changed = changedArg as Int
        val composerImpl = composer
        if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, (changed and 0x11) != 16, changed and 1)) {
            // A null verificationUrl in the state is the only case that uses the fixed page. An
            // empty string is passed through as it is.
            val configuredUrl = traktState.verificationUrl
            // The resolved verificationUrl is passed as the verification argument, and it is also
            // the QR link whenever userCode is null.
            val verificationUrl = if (configuredUrl == null) "https://trakt.tv/activate" else configuredUrl
            val userCode = traktState.userCode
            // The QR code opens the activation page with the user code already filled in.
            val qrUrl = if (userCode != null) "https://trakt.tv/activate/" + userCode else verificationUrl
            // The provider name argument is null here, while the PrivaVia dialog passes its name.
            QrLoginContent.dialogBody(
                androidx.compose.ui.res.bridge.stringResource(com.richflix.tv.R.string.trakt_name, composer, 0), logoPainter,
                androidx.compose.ui.res.bridge.stringResource(com.richflix.tv.R.string.cd_trakt_logo, composer, 0),
                androidx.compose.ui.res.bridge.stringResource(com.richflix.tv.R.string.cd_trakt_qr, composer, 0),
                androidx.compose.ui.res.bridge.stringResource(com.richflix.tv.R.string.trakt_awaiting_instruction, composer, 0), traktState.userCode,
                verificationUrl, qrUrl, traktState.expiresAt, traktState.isConnected, traktState.username,
                traktState.isLoading, traktState.statusMessage, traktState.errorMessage,
                androidx.compose.ui.res.bridge.stringResource(com.richflix.tv.R.string.trakt_missing_credentials, composer, 0), onStart, onCancel,
                onDisconnect, null, composer, 64, 262144
            )
        } else {
            composerImpl.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Fills the shared QR login dialog from a SimklUiState for kind 14. Note the slot order
     * differs from traktDialog: state holds the painter and selection holds the UI state.
     */
    private fun simklDialog(scope: Any?, composerArg: Any?, changedArg: Any?): Any {
        val logoPainter = state as AsyncImagePainter
        val simklState = selection as SimklUiState
        val onStart = focus as Function0<Unit>
        val onCancel = config as Function0<Unit>
        val onDisconnect = onAction as Function0<Unit>
        val dialogScope = scope as androidx.compose.foundation.layout.ColumnScope
        val composer = composerArg as androidx.compose.runtime.Composer
        val changed = changedArg as Int
        val composerImpl = composer
        if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, (changed and 0x11) != 16, changed and 1)) {
            val title = androidx.compose.ui.res.bridge.stringResource(com.richflix.tv.R.string.simkl_name, composer, 0)
            val logoDescription = androidx.compose.ui.res.bridge.stringResource(com.richflix.tv.R.string.cd_simkl_logo, composer, 0)
            val qrDescription = androidx.compose.ui.res.bridge.stringResource(com.richflix.tv.R.string.cd_simkl_qr, composer, 0)
            val awaitingText = androidx.compose.ui.res.bridge.stringResource(com.richflix.tv.R.string.simkl_awaiting_instruction, composer, 0)
            // No fallback is applied: a null verificationUrl reaches the dialog as null in both
            // the link and the QR positions.
            val userCode = simklState.userCode
            val verificationUrl = simklState.verificationUrl
            // The same verificationUrl is passed twice, so the QR code always encodes exactly the
            // link shown as text.
            QrLoginContent.dialogBody(
                title, logoPainter, logoDescription, qrDescription, awaitingText, userCode, verificationUrl,
                verificationUrl, simklState.expiresAt, simklState.isConnected, simklState.username,
                simklState.isLoading, simklState.statusMessage, simklState.errorMessage,
                androidx.compose.ui.res.bridge.stringResource(com.richflix.tv.R.string.simkl_missing_credentials, composer, 0), onStart, onCancel,
                onDisconnect, null, composer, 64, 262144
            )
        } else {
            composerImpl.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Draws one of three screens for kind 15, chosen by the Int in p1. 0 shows a centred spinner.
     * 1 shows an error view with retry. Any other value shows the entity grid, but only when
     * entityState holds a TmdbEntityLoaded; any other state draws nothing. The grid also gets the
     * view model's title and grid columns, the watched and saved id sets, and callbacks for item
     * click, selection and toggling.
     */
    private fun loadableContent(scope: Any?, composerArg: Any?, changedArg: Any?): Any {
        val viewModel = selection as TmdbEntityViewModel
        val onItemClick = focus as Function3<Any?, Any?, Any?, Unit>
        val entityState: androidx.compose.runtime.State<Any?> = state as androidx.compose.runtime.MutableState<Any?>
        val watchedIds = config as androidx.compose.runtime.State<Any?>
        val savedIds = onAction as androidx.compose.runtime.State<Any?>
        // The branch key arrives as p1 instead of a scope, so a caller that switches between these
        // three screens passes the index directly.
        val page = scope as Int
        val composer = composerArg as androidx.compose.runtime.Composer
        var changed = changedArg as Int
        // When the caller left the bits under mask 6 empty, they are filled here from changed(page): 4
        // when it is true, 2 otherwise.
        if ((changed and 6) == 0) {
            // For example, a changed of 16 with an unchanged page becomes 18, and with a changed
            // page becomes 20. Those values feed the 0x13 test below.
            changed = changed or (if (composer.changed(page)) 4 else 2)
        }
        val composerImpl = composer
        // With changed 18, 18 and 0x13 is 18, so nothing is redrawn when the page is the same.
        // With 20, the masked value is 16 and the content is drawn.
        if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, (changed and 0x13) != 18, changed and 1)) {
            // The group keys differ for each of the three screens, so switching pages replaces the
            // previous screen's slots instead of reusing them.
            if (page != 0) {
                val empty = androidx.compose.runtime.Composer.Empty
                if (page != 1) {
                    composerImpl.startReplaceGroup(745954890)
                    // A null or non-loaded state draws nothing, which can happen when the grid
                    // page is shown before loading finishes.
                    val current = entityState.value as TmdbEntityUiState?
                    val loaded = current as? TmdbEntityLoaded
                    // A state that is not loaded draws nothing. The group opened just above is
                    // closed before returning, so every startReplaceGroup in this method stays matched by a
                    // endReplaceGroup().
                    if (loaded == null) {
                        composerImpl.endReplaceGroup()
                        return Unit
                    }
                    val entity = loaded.entity
                    val title = viewModel.title
                    val watched = watchedIds.value as Set<*>
                    val saved = savedIds.value as Set<*>
                    // The grid column count is collected from viewModel.gridColumns with the
                    // lifecycle-aware collector, and any numeric value is converted to Int.
                    val columns = (androidx.lifecycle.compose.bridge.FlowExtBridge.collectAsStateWithLifecycle(viewModel.gridColumns, null, null, null, composer, 0, 7).value as Number).toInt()
                    // onSelect and onToggle capture only the view model, so each is rebuilt only
                    // when the view model instance changes.
                    val selectChanged = composerImpl.changedInstance(viewModel)
                    var onSelect = composerImpl.rememberedValue()
                    if (selectChanged || onSelect === empty) {
                        onSelect = io.ktor.network.sockets.c_2(viewModel, 17)
                        composerImpl.updateRememberedValue(onSelect)
                    }
                    val toggleChanged = composerImpl.changedInstance(viewModel)
                    var onToggle = composerImpl.rememberedValue()
                    if (toggleChanged || onToggle === empty) {
                        onToggle = ItemCallback(viewModel, 16)
                        composerImpl.updateRememberedValue(onToggle)
                    }
                    // watched and saved are passed as sets read at this moment. A new set in
                    // either holder redraws the grid on the next pass.
                    EntityContent.grid(
                        entity, title, watched, saved, columns, onItemClick, onSelect as Function1<Any?, Unit>,
                        onToggle as Function2<Any?, Any?, Unit>, composer, 0
                    )
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.startReplaceGroup(745598173)
                    // This page reads the state again rather than relying on page 1 meaning an
                    // error. If the state is not a TmdbEntityError, errorMessage stays null and
                    // the default text is shown.
                    val current = entityState.value as TmdbEntityUiState?
                    val error = if (current is TmdbEntityError) current else null
                    var errorMessage: String? = null
                    if (error != null) {
                        errorMessage = error.message
                    }
                    // The default load-error text is resolved only when there is no message,
                    // inside its own group. The other branch opens and closes an empty group so
                    // both paths use the same number of slots.
                    val message = if (errorMessage == null) {
                        run { composerImpl.startReplaceGroup(-945774598); androidx.compose.ui.res.bridge.stringResource(com.richflix.tv.R.string.tmdb_entity_error_load, composer, 0).also { composerImpl.endReplaceGroup() } }
                    } else {
                        composerImpl.startReplaceGroup(-945775311)
                        composerImpl.endReplaceGroup()
                        errorMessage
                    }
                    val retryChanged = composerImpl.changedInstance(viewModel)
                    var onRetry = composerImpl.rememberedValue()
                    if (retryChanged || onRetry === empty) {
                        // ViewModelAction captures only the view model, so a retry tap reaches the
                        // current view model instance.
                        onRetry = ViewModelAction(viewModel, 22)
                        composerImpl.updateRememberedValue(onRetry)
                    }
                    // The error view receives the message and the retry action. No modifier is
                    // passed, leaving its size to the error view itself.
                    StatusViews.errorState(message, onRetry as Function0<Unit>, null, composer, 0, 4)
                    composerImpl.endReplaceGroup()
                }
            } else {
                // The endNode() closes the box around the spinner, and the following endReplaceGroup() closes
                // the group opened here.
                composerImpl.startReplaceGroup(745390721)
                // The spinner's box fills all available space and centres its child, so the
                // indicator sits in the middle of whatever area the caller gave this content.
                val fillModifier = androidx.compose.ui.Modifier.fillMaxSize()
                val boxPolicy = androidx.compose.foundation.layout.bridge.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Center, false)
                val compositeKey = java.lang.Long.hashCode(androidx.compose.runtime.bridge.compositeKeyHashCode(composerImpl))
                val localMap = composerImpl.currentCompositionLocalMap
                val materialized = androidx.compose.ui.bridge.materializeModifier(composer, fillModifier)
                val nodeFactory = androidx.compose.ui.node.bridge.Constructor
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                androidx.compose.runtime.bridge.updaterSet(composer, boxPolicy, androidx.compose.ui.node.bridge.SetMeasurePolicy)
                androidx.compose.runtime.bridge.updaterSet(composer, localMap, androidx.compose.ui.node.bridge.SetResolvedCompositionLocals)
                androidx.compose.runtime.bridge.updaterSet(composer, compositeKey, androidx.compose.ui.node.bridge.SetCompositeKeyHash)
                androidx.compose.runtime.bridge.updaterReconcile(composer, androidx.compose.ui.node.bridge.ApplyOnDeactivatedNodeAssertion)
                androidx.compose.runtime.bridge.updaterSet(composer, materialized, androidx.compose.ui.node.bridge.SetModifier)
                // The indicator uses its own default size and colour, since no modifier and a zero
                // colour value are passed.
                StatusViews.loadingIndicator(null, 0L, composer, 0, 3)
                composerImpl.endNode()
                composerImpl.endReplaceGroup()
            }
        } else {
            composerImpl.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Draws a vertical grid for kind 16 using the width of the enclosing BoxWithConstraintsScope.
     * Items, the focused key, labels and the click and long-click callbacks are captured by
     * ListContentLambda, which builds the grid cells. The scope's change state feeds the same 0x13
     * test as loadableContent.
     */
    private fun sizedGrid(scope: Any?, composerArg: Any?, changedArg: Any?): Any {
        val items = state as List<*>
        val focusedKey = selection as String?
        val labels = focus as Map<*, *>
        val onItemClick = config as Function1<Any?, Unit>
        val onItemLongClick = onAction as Function1<Any?, Unit>
        val constraintsScope = scope as androidx.compose.foundation.layout.BoxWithConstraintsScope
        val composer = composerArg as androidx.compose.runtime.Composer
        var changed = changedArg as Int
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changed(constraintsScope)) 4 else 2)
        }
        val composerImpl = composer
        // Same mask rule as loadableContent: when changed(constraintsScope) added 4, the masked value
        // cannot equal 18 and the grid is always drawn.
        if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, (changed and 0x13) != 18, changed and 1)) {
            // The fixed 88 dp cell width feeds GridCells.Adaptive below, so the grid fits as many
            // columns of at least 88 dp as the width allows.
            val cellWidth = 88f
            val spacing = AppSpacing
            val gap = spacing.large.value
            val edgePadding = spacing.extraLarge.value
            Math.max(
                1,
                Math.floor(((constraintsScope.maxWidth.value - edgePadding + gap) / (cellWidth + gap)).toDouble()).toFloat()
                    .toInt()
            )
            // Adaptive cells split leftover width among the columns. For example, 400 dp of
            // content width with 88 dp minimum cells gives four columns before spacing is taken
            // out.
            val cells = androidx.compose.foundation.lazy.grid.GridCells.Adaptive(Dp(cellWidth))
            val verticalPadding = 14f
            // The horizontal padding reuses the large spacing gap, and the vertical padding is
            // fixed at 14 dp, so the grid's outer edges match the gaps between cells horizontally.
            val gridPadding = PaddingValues(Dp(gap), Dp(verticalPadding), Dp(gap), Dp(verticalPadding))
            val rowArrangement = androidx.compose.foundation.layout.bridge.spacedBy(gap)
            val columnArrangement = androidx.compose.foundation.layout.bridge.spacedBy(gap)
            val gridModifier = androidx.compose.ui.Modifier.fillMaxWidth(1.0f)
            // All five captured inputs are checked, so replacing the list, focus key, label map or
            // either callback rebuilds the grid content.
            val gridChanged = composerImpl.changed(items) or composerImpl.changed(focusedKey) or composerImpl.changed(labels) or
                composerImpl.changed(onItemClick) or composerImpl.changed(onItemLongClick)
            var gridContent = composerImpl.rememberedValue()
            if (gridChanged || gridContent === androidx.compose.runtime.Composer.Empty) {
                val content = ListContentLambda(items, focusedKey, labels, onItemClick, onItemLongClick, 16)
                composerImpl.updateRememberedValue(content)
                gridContent = content
            }
            // The same gap is used between rows and between columns, so horizontal and vertical
            // spacing stay equal.
            androidx.compose.foundation.lazy.grid.bridge.LazyGridDslBridge.LazyVerticalGrid(
                cells, gridModifier, null, gridPadding, false, columnArrangement, rowArrangement, null, false, null,
                gridContent as Function1<Any?, Unit>, composer, 48, 0, 916
            )
        } else {
            composerImpl.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Draws one poster card in a lazy row for kind 17. Its size, border width and focused scale
     * come from PosterCardStyle, and the card shape comes from the caller. The depth style from
     * LocalCardDepthStyle, the shape and the title are handed to CardContent for the card's inner
     * drawing.
     */
    private fun depthCardItem(scope: Any?, composerArg: Any?, changedArg: Any?): Any {
        val dimensions = state as PosterCardStyle
        val extraModifier = selection as androidx.compose.ui.Modifier
        val shape = focus as androidx.compose.foundation.shape.RoundedCornerShape
        val onClick = config as Function0<Unit>
        val title = onAction as String?
        val itemScope = scope as androidx.compose.foundation.lazy.LazyItemScope
        val composer = composerArg as androidx.compose.runtime.Composer
        val changed = changedArg as Int
        val composerImpl = composer
        if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, (changed and 0x11) != 16, changed and 1)) {
            // The depth style is read from the composition local here and captured into the
            // content lambda, so a provider above this card changes its look.
            val depthStyle = androidx.compose.runtime.bridge.consume(composerImpl, LocalCardDepthStyle) as CardDepthStyle
            // The fixed width and height come first and extraModifier is applied after them, so
            // the extra modifier cannot enlarge the card's measured size but can add focus
            // handling or padding.
            val cardModifier = androidx.compose.ui.Modifier.width(Dp(dimensions.width)).height(Dp(dimensions.height)).then(extraModifier)
            val defaultCardShape = androidx.compose.foundation.shape.RoundedCornerShape(Dp(8f))
            // The same caller-given shape is used for the card's shapes and its focused border, so
            // corners and border outline always match.
            val cardShapes = androidx.tv.material3.CardDefaults.shape(shape)
            val colorsLocal = LocalAppColors
            // Both colour arguments are the focused surface colour. The remaining defaults are
            // left to the card bridge's flags.
            val cardColors = androidx.tv.material3.bridge.CardBridge.colors(
                (androidx.compose.runtime.bridge.consume(composerImpl, colorsLocal) as AppColors).surfaceFocused.value.toLong(),
                (androidx.compose.runtime.bridge.consume(composerImpl, colorsLocal) as AppColors).surfaceFocused.value.toLong(), composer, 0, 58
            )
            val defaultBorder = androidx.tv.material3.Border.None
            val bordersLocal = LocalFocusBorder
            // The focused border width comes from dimensions.focusedBorderWidth, and the focused scale
            // from dimensions.focusedScale.
            val focusedStroke = (androidx.compose.runtime.bridge.consume(composer, bordersLocal) as FocusBorder)
                .stroke(Dp(dimensions.focusedBorderWidth), 1.0f)
            // The first border argument is null, leaving the default border to the bridge. The
            // second is the focused border, built from the stroke and the card shape.
            val cardBorder = androidx.tv.material3.bridge.CardBridge.border(null, androidx.tv.material3.Border(focusedStroke, shape), composer, 5)
            // The content lambda is remembered under a fixed key with CardContent built from the
            // shape, depth style and title, so a new title produces new content.
            androidx.tv.material3.bridge.CardBridge.Card(
                onClick, cardModifier, null, cardShapes, cardColors, androidx.tv.material3.CardDefaults.scale(focusedScale = dimensions.focusedScale), cardBorder,
                null, androidx.compose.runtime.internal.bridge.ComposableLambdaBridge.rememberComposableLambda(-656482633, true, CardContent(shape, depthStyle, title, 23), composer, 54), composer, 805306368,
                388
            )
        } else {
            composerImpl.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Draws the add-on change confirmation for kind 18 inside a BoxScope. The outer column holds
     * the title, the subtitle and a rounded surface box up to 320 dp tall. That box wraps a
     * scrollable column listing added and removed add-ons, reordered, disabled and enabled
     * catalogs, and updated collections. Below the box come the add-on and catalog totals, then
     * either a spinner while summary.isApplying holds or a row with cancel and confirm buttons.
     * Node starts and ends nest column, box, column, and then the optional button row.
     */
    private fun addonConfirmation(scope: Any?, composerArg: Any?, changedArg: Any?): Any {
        val summary = state as AddonChangeSummary
        val scrollState = selection as androidx.compose.foundation.ScrollState
        val onCancel = focus as Function0<Unit>
        val confirmFocus = config as androidx.compose.ui.focus.FocusRequester
        val onConfirm = onAction as Function0<Unit>
        val surfaceScope = scope as androidx.compose.foundation.layout.BoxScope
        val composer = composerArg as androidx.compose.runtime.Composer
        val changed = changedArg as Int
        val composerImpl = composer
        if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, (changed and 0x11) != 16, changed and 1)) {
            val spacing = AppSpacing
            val outerPadding = spacing.huge.value
            val gapLarge = spacing.large.value
            val baseModifier = androidx.compose.ui.Modifier
            // The whole dialog content sits inside AppSpacing.huge padding on every side.
            val paddedModifier = baseModifier.padding(Dp(outerPadding))
            val topArrangement = androidx.compose.foundation.layout.Arrangement.Top
            // The outer column centres its children horizontally. The inner list column below uses
            // start alignment instead.
            val columnPolicy = androidx.compose.foundation.layout.bridge.columnMeasurePolicy(topArrangement, androidx.compose.ui.Alignment.CenterHorizontally, composer, 48)
            val compositeKey = java.lang.Long.hashCode(androidx.compose.runtime.bridge.compositeKeyHashCode(composerImpl))
            val localMap = composerImpl.currentCompositionLocalMap
            val materialized = androidx.compose.ui.bridge.materializeModifier(composer, paddedModifier)
            val nodeFactory = androidx.compose.ui.node.bridge.Constructor
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = androidx.compose.ui.node.bridge.SetMeasurePolicy
            androidx.compose.runtime.bridge.updaterSet(composer, columnPolicy, setMeasurePolicy)
            val setLocalMap = androidx.compose.ui.node.bridge.SetResolvedCompositionLocals
            androidx.compose.runtime.bridge.updaterSet(composer, localMap, setLocalMap)
            val setCompositeKey = androidx.compose.ui.node.bridge.SetCompositeKeyHash
            androidx.compose.runtime.bridge.updaterSet(composer, compositeKey, setCompositeKey)
            val applyNode = androidx.compose.ui.node.bridge.ApplyOnDeactivatedNodeAssertion
            androidx.compose.runtime.bridge.updaterReconcile(composer, applyNode)
            val setModifier = androidx.compose.ui.node.bridge.SetModifier
            androidx.compose.runtime.bridge.updaterSet(composer, materialized, setModifier)
            // Each text element reads the typography and colour locals at the moment it is drawn,
            // so theme changes higher up apply without any remembered state here.
            val title = androidx.compose.ui.res.bridge.stringResource(com.richflix.tv.R.string.addon_confirm_title, composer, 0)
            val typographyLocal = androidx.compose.material3.bridge.TypographyBridge.getLocalTypography()
            val localsComposer = composer
            val titleStyle = (androidx.compose.runtime.bridge.consume(localsComposer, typographyLocal) as androidx.compose.material3.Typography).headlineSmall
            val colorsLocal = LocalAppColors
            androidx.compose.material3.bridge.TextBridge.Text(title, null, (androidx.compose.runtime.bridge.consume(localsComposer, colorsLocal) as AppColors).textPrimary.value.toLong(), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65530)
            // The Spacer is drawn inside the run block before the subtitle string is resolved.
            // That places the extra-large gap between the title and subtitle texts, so moving the
            // Spacer changes the layout.
            val subtitle = run { androidx.compose.foundation.layout.bridge.SpacerBridge.Spacer(baseModifier.height(spacing.extraLarge), composer, 0); androidx.compose.ui.res.bridge.stringResource(com.richflix.tv.R.string.addon_confirm_subtitle, composer, 0) }
            val bodyStyle = (androidx.compose.runtime.bridge.consume(localsComposer, typographyLocal) as androidx.compose.material3.Typography).bodyMedium
            androidx.compose.material3.bridge.TextBridge.Text(subtitle, null, (androidx.compose.runtime.bridge.consume(localsComposer, colorsLocal) as AppColors).textSecondary.value.toLong(), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0, 65530)
            androidx.compose.foundation.layout.bridge.SpacerBridge.Spacer(baseModifier.height(Dp(gapLarge)), composer, 0)
            // The list box fills the width, is capped at 320 dp and is painted with the surface
            // colour in the card corner radius. Longer lists scroll inside it instead of pushing
            // the buttons off screen.
            val listBoxModifier = baseModifier.fillMaxWidth(1.0f).heightIn(max = Dp(320f)).background((androidx.compose.runtime.bridge.consume(localsComposer, colorsLocal) as AppColors).surface, androidx.compose.foundation.shape.bridge.roundedCornerShape(AppRadius.card.value))
            // This box starts a second node that reuses the node factory and updater operations
            // created for the outer column.
            val boxPolicy = androidx.compose.foundation.layout.bridge.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.TopStart, false)
            val boxKey = java.lang.Long.hashCode(androidx.compose.runtime.bridge.compositeKeyHashCode(localsComposer))
            val boxLocalMap = composerImpl.currentCompositionLocalMap
            val boxMaterialized = androidx.compose.ui.bridge.materializeModifier(composer, listBoxModifier)
            // Second node, nested in the outer column. Its matching endNode is the second of the
            // two calls after the no-changes section.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            androidx.compose.runtime.bridge.updaterSet(composer, boxPolicy, setMeasurePolicy)
            androidx.compose.runtime.bridge.updaterSet(composer, boxLocalMap, setLocalMap)
            androidx.compose.runtime.bridge.updaterSet(composer, boxKey, setCompositeKey)
            androidx.compose.runtime.bridge.updaterReconcile(composer, applyNode)
            androidx.compose.runtime.bridge.updaterSet(composer, boxMaterialized, setModifier)
            // The inner column fills the box width, pads by the large gap and scrolls with the
            // caller's ScrollState, so scroll position survives recomposition as long as the
            // caller keeps that state.
            val scrollModifier = baseModifier.fillMaxWidth(1.0f).padding(Dp(gapLarge)).verticalScroll(scrollState)
            val innerPolicy = androidx.compose.foundation.layout.bridge.columnMeasurePolicy(topArrangement, androidx.compose.ui.Alignment.Start, composer, 0)
            val innerKey = java.lang.Long.hashCode(androidx.compose.runtime.bridge.compositeKeyHashCode(localsComposer))
            val innerLocalMap = composerImpl.currentCompositionLocalMap
            val innerMaterialized = androidx.compose.ui.bridge.materializeModifier(composer, scrollModifier)
            // Third node, the scrolling list column. It is closed by the first of the two endNode
            // calls after the no-changes section.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            androidx.compose.runtime.bridge.updaterSet(composer, innerPolicy, setMeasurePolicy)
            androidx.compose.runtime.bridge.updaterSet(composer, innerLocalMap, setLocalMap)
            androidx.compose.runtime.bridge.updaterSet(composer, innerKey, setCompositeKey)
            androidx.compose.runtime.bridge.updaterReconcile(composer, applyNode)
            androidx.compose.runtime.bridge.updaterSet(composer, innerMaterialized, setModifier)
            // All summary fields are read once here. addedAll and added both come from
            // summary.addedAddons.
            val addedAll: Collection<*> = summary.addedAddons
            val collectionsUpdated = summary.collectionsUpdated
            val catalogsReordered = summary.catalogsReordered
            val added = summary.addedAddons
            val enabledCatalogs = summary.enabledCatalogs
            val disabledCatalogs = summary.disabledCatalogs
            val removed = summary.removedAddons
            // Each section has a header, its lines and a medium spacer, all inside one replace
            // group. An empty section opens and closes a differently keyed empty group so later
            // sections keep their slot positions.
            if (!addedAll.isEmpty()) {
                composerImpl.startReplaceGroup(70076847)
                val header = androidx.compose.ui.res.bridge.stringResource(com.richflix.tv.R.string.addon_confirm_added, composer, 0)
                val headerStyle = (androidx.compose.runtime.bridge.consume(localsComposer, typographyLocal) as androidx.compose.material3.Typography).titleSmall
                val successColor = (androidx.compose.runtime.bridge.consume(localsComposer, colorsLocal) as AppColors).success.value.toLong()
                androidx.compose.material3.bridge.TextBridge.Text(header, baseModifier.fillMaxWidth(1.0f).padding(bottom = spacing.small), successColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, headerStyle, composer, 0, 0, 65528)
                // An inner group wraps the loop. The number of lines can then change without
                // shifting the spacer and the sections after it.
                composerImpl.startReplaceGroup(-413365197)
                for (addonId in added) {
                    // Each entry must be a String id. Its display label is the matching entry in
                    // addedNames when present, and the raw id otherwise.
                    var label = addonId as String
                    val name = summary.addedNames[label] as String?
                    if (name != null) {
                        label = name
                    }
                    // For example, id "x" with addedNames["x"] = "Foo" gives the line "+ Foo".
                    // With no name entry it gives "+ x".
                    val line = "+ " + label
                    val lineStyle = (androidx.compose.runtime.bridge.consume(localsComposer, androidx.compose.material3.bridge.TypographyBridge.getLocalTypography()) as androidx.compose.material3.Typography).bodySmall
                    val lineColor = (androidx.compose.runtime.bridge.consume(localsComposer, LocalAppColors) as AppColors).success.value.toLong()
                    val lineModifier = baseModifier.fillMaxWidth(1.0f)
                    val lineSpacing = AppSpacing
                    androidx.compose.material3.bridge.TextBridge.Text(line, lineModifier.padding(start = lineSpacing.medium, bottom = lineSpacing.extraSmall), lineColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, lineStyle, composer, 0, 0, 65528)
                }
                composerImpl.endReplaceGroup()
                androidx.compose.foundation.layout.bridge.SpacerBridge.Spacer(baseModifier.height(AppSpacing.medium), composer, 0)
                composerImpl.endReplaceGroup()
            } else {
                composerImpl.startReplaceGroup(71308849)
                composerImpl.endReplaceGroup()
            }
            // Removed add-ons use the error colour and a "- " prefix, with names from removedNames
            // and the same fallback to the raw id.
            if (!removed.isEmpty()) {
                composerImpl.startReplaceGroup(71418093)
                val header = androidx.compose.ui.res.bridge.stringResource(com.richflix.tv.R.string.addon_confirm_removed, composer, 0)
                val headerStyle = (androidx.compose.runtime.bridge.consume(localsComposer, androidx.compose.material3.bridge.TypographyBridge.getLocalTypography()) as androidx.compose.material3.Typography).titleSmall
                val errorColor = (androidx.compose.runtime.bridge.consume(localsComposer, LocalAppColors) as AppColors).error.value.toLong()
                androidx.compose.material3.bridge.TextBridge.Text(header, baseModifier.fillMaxWidth(1.0f).padding(bottom = AppSpacing.small), errorColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, headerStyle, composer, 0, 0, 65528)
                composerImpl.startReplaceGroup(-413321869)
                for (addonId in removed) {
                    var label = addonId as String
                    val name = summary.removedNames[label] as String?
                    if (name != null) {
                        label = name
                    }
                    val line = "- " + label
                    val lineStyle = (androidx.compose.runtime.bridge.consume(localsComposer, androidx.compose.material3.bridge.TypographyBridge.getLocalTypography()) as androidx.compose.material3.Typography).bodySmall
                    val lineColor = (androidx.compose.runtime.bridge.consume(localsComposer, LocalAppColors) as AppColors).error.value.toLong()
                    val lineModifier = baseModifier.fillMaxWidth(1.0f)
                    val lineSpacing = AppSpacing
                    androidx.compose.material3.bridge.TextBridge.Text(line, lineModifier.padding(start = lineSpacing.medium, bottom = lineSpacing.extraSmall), lineColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, lineStyle, composer, 0, 0, 65528)
                }
                composerImpl.endReplaceGroup()
                androidx.compose.foundation.layout.bridge.SpacerBridge.Spacer(baseModifier.height(AppSpacing.medium), composer, 0)
                composerImpl.endReplaceGroup()
            } else {
                composerImpl.startReplaceGroup(72652017)
                composerImpl.endReplaceGroup()
            }
            // Reordering is a single line with no header and no trailing spacer, padded below by 6
            // dp.
            if (catalogsReordered) {
                composerImpl.startReplaceGroup(72758099)
                val reorderedText = androidx.compose.ui.res.bridge.stringResource(com.richflix.tv.R.string.addon_confirm_catalog_reordered, composer, 0)
                val reorderedStyle = (androidx.compose.runtime.bridge.consume(localsComposer, androidx.compose.material3.bridge.TypographyBridge.getLocalTypography()) as androidx.compose.material3.Typography).bodyMedium
                val reorderedColor = (androidx.compose.runtime.bridge.consume(localsComposer, LocalAppColors) as AppColors).textSecondary.value.toLong()
                androidx.compose.material3.bridge.TextBridge.Text(reorderedText, baseModifier.fillMaxWidth(1.0f).padding(bottom = Dp(6f)), reorderedColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, reorderedStyle, composer, 48, 0, 65528)
                composerImpl.endReplaceGroup()
            } else {
                composerImpl.startReplaceGroup(73212497)
                composerImpl.endReplaceGroup()
            }
            // Disabled catalogs are printed as "- " plus each entry. There is no name lookup, so
            // each entry must already be a display string.
            if (!disabledCatalogs.isEmpty()) {
                composerImpl.startReplaceGroup(73328313)
                val header = androidx.compose.ui.res.bridge.stringResource(com.richflix.tv.R.string.addon_confirm_catalogs_disabled, composer, 0)
                val headerStyle = (androidx.compose.runtime.bridge.consume(localsComposer, androidx.compose.material3.bridge.TypographyBridge.getLocalTypography()) as androidx.compose.material3.Typography).titleSmall
                val errorColor = (androidx.compose.runtime.bridge.consume(localsComposer, LocalAppColors) as AppColors).error.value.toLong()
                androidx.compose.material3.bridge.TextBridge.Text(header, baseModifier.fillMaxWidth(1.0f).padding(bottom = AppSpacing.small), errorColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, headerStyle, composer, 0, 0, 65528)
                composerImpl.startReplaceGroup(-413259660)
                val iterator = disabledCatalogs.iterator()
                while (iterator.hasNext()) {
                    // The cast applies to the next element before it is joined to the prefix, so a
                    // non-string catalog entry fails here.
                    val line = "- " + iterator.next() as String
                    val lineStyle = (androidx.compose.runtime.bridge.consume(localsComposer, androidx.compose.material3.bridge.TypographyBridge.getLocalTypography()) as androidx.compose.material3.Typography).bodySmall
                    val lineColor = (androidx.compose.runtime.bridge.consume(localsComposer, LocalAppColors) as AppColors).error.value.toLong()
                    val lineModifier = baseModifier.fillMaxWidth(1.0f)
                    val lineSpacing = AppSpacing
                    androidx.compose.material3.bridge.TextBridge.Text(line, lineModifier.padding(start = lineSpacing.medium, bottom = lineSpacing.extraSmall), lineColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, lineStyle, composer, 0, 0, 65528)
                }
                composerImpl.endReplaceGroup()
                androidx.compose.foundation.layout.bridge.SpacerBridge.Spacer(baseModifier.height(AppSpacing.medium), composer, 0)
                composerImpl.endReplaceGroup()
            } else {
                composerImpl.startReplaceGroup(74489201)
                composerImpl.endReplaceGroup()
            }
            // Enabled catalogs mirror the disabled section in the success colour with a "+ "
            // prefix.
            if (!enabledCatalogs.isEmpty()) {
                composerImpl.startReplaceGroup(74604087)
                val header = androidx.compose.ui.res.bridge.stringResource(com.richflix.tv.R.string.addon_confirm_catalogs_enabled, composer, 0)
                val headerStyle = (androidx.compose.runtime.bridge.consume(localsComposer, androidx.compose.material3.bridge.TypographyBridge.getLocalTypography()) as androidx.compose.material3.Typography).titleSmall
                val successColor = (androidx.compose.runtime.bridge.consume(localsComposer, LocalAppColors) as AppColors).success.value.toLong()
                androidx.compose.material3.bridge.TextBridge.Text(header, baseModifier.fillMaxWidth(1.0f).padding(bottom = AppSpacing.small), successColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, headerStyle, composer, 0, 0, 65528)
                composerImpl.startReplaceGroup(-413218506)
                val iterator = enabledCatalogs.iterator()
                while (iterator.hasNext()) {
                    val line = "+ " + iterator.next() as String
                    val lineStyle = (androidx.compose.runtime.bridge.consume(localsComposer, androidx.compose.material3.bridge.TypographyBridge.getLocalTypography()) as androidx.compose.material3.Typography).bodySmall
                    val lineColor = (androidx.compose.runtime.bridge.consume(localsComposer, LocalAppColors) as AppColors).success.value.toLong()
                    val lineModifier = baseModifier.fillMaxWidth(1.0f)
                    val lineSpacing = AppSpacing
                    androidx.compose.material3.bridge.TextBridge.Text(line, lineModifier.padding(start = lineSpacing.medium, bottom = lineSpacing.extraSmall), lineColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, lineStyle, composer, 0, 0, 65528)
                }
                composerImpl.endReplaceGroup()
                androidx.compose.foundation.layout.bridge.SpacerBridge.Spacer(baseModifier.height(AppSpacing.medium), composer, 0)
                composerImpl.endReplaceGroup()
            } else {
                composerImpl.startReplaceGroup(75766897)
                composerImpl.endReplaceGroup()
            }
            // The updated-collections section shows a header and one line formatted with
            // summary.collectionsSource. It counts as a change for the no-changes check below.
            if (collectionsUpdated) {
                composerImpl.startReplaceGroup(75866624)
                val header = androidx.compose.ui.res.bridge.stringResource(com.richflix.tv.R.string.addon_pending_collections_updated, composer, 0)
                val typography = androidx.compose.material3.bridge.TypographyBridge.getLocalTypography()
                val headerStyle = (androidx.compose.runtime.bridge.consume(localsComposer, typography) as androidx.compose.material3.Typography).titleSmall
                val colors = LocalAppColors
                val headerColor = (androidx.compose.runtime.bridge.consume(localsComposer, colors) as AppColors).textPrimary.value.toLong()
                val headerModifier = baseModifier.fillMaxWidth(1.0f)
                val sectionSpacing = AppSpacing
                androidx.compose.material3.bridge.TextBridge.Text(header, headerModifier.padding(bottom = sectionSpacing.small), headerColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, headerStyle, composer, 0, 0, 65528)
                // The source value is passed as the single format argument to the replace text
                // resource.
                val replaceText = androidx.compose.ui.res.bridge.StringResourcesArgsBridge.stringResource(
                    com.richflix.tv.R.string.addon_pending_collections_replace,
                    arrayOf<Any?>(summary.collectionsSource), composer, 0)
                val replaceStyle = (androidx.compose.runtime.bridge.consume(localsComposer, typography) as androidx.compose.material3.Typography).bodySmall
                val replaceColor = (androidx.compose.runtime.bridge.consume(localsComposer, colors) as AppColors).textSecondary.value.toLong()
                androidx.compose.material3.bridge.TextBridge.Text(replaceText, baseModifier.fillMaxWidth(1.0f).padding(start = sectionSpacing.medium, bottom = sectionSpacing.extraSmall), replaceColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, replaceStyle, composer, 0, 0, 65528)
                androidx.compose.foundation.layout.bridge.SpacerBridge.Spacer(baseModifier.height(sectionSpacing.medium), composer, 0)
                composerImpl.endReplaceGroup()
            } else {
                composerImpl.startReplaceGroup(76990033)
                composerImpl.endReplaceGroup()
            }
            // The no-changes text appears only when all six checks agree: no added or removed
            // add-ons, no reorder, no disabled or enabled catalogs and no collections update. Any
            // one change hides it.
            if (added.isEmpty() && removed.isEmpty() && !catalogsReordered && disabledCatalogs.isEmpty() &&
                enabledCatalogs.isEmpty() && !collectionsUpdated
            ) {
                composerImpl.startReplaceGroup(77490559)
                val noChangesText = androidx.compose.ui.res.bridge.stringResource(com.richflix.tv.R.string.addon_confirm_no_changes, composer, 0)
                val noChangesStyle = (androidx.compose.runtime.bridge.consume(localsComposer, androidx.compose.material3.bridge.TypographyBridge.getLocalTypography()) as androidx.compose.material3.Typography).bodyMedium
                androidx.compose.material3.bridge.TextBridge.Text(noChangesText, null, (androidx.compose.runtime.bridge.consume(localsComposer, LocalAppColors) as AppColors).textSecondary.value.toLong(), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, noChangesStyle, composer, 0, 0, 65530)
                composerImpl.endReplaceGroup()
            } else {
                composerImpl.startReplaceGroup(77779665)
                composerImpl.endReplaceGroup()
            }
            // Closes the inner scrolling column and then the surface box. The totals and buttons
            // below belong to the outer column, which the last endNode() closes.
            composerImpl.endNode()
            composerImpl.endNode()
            // The totals count every entry in summary.addons and summary.catalogs, not only the
            // changed ones, and they sit below the scrolling box in the outer column.
            val totalAddons = androidx.compose.ui.res.bridge.StringResourcesArgsBridge.stringResource(
                com.richflix.tv.R.string.addon_confirm_total_addons, arrayOf<Any?>(summary.addons.size), composer, 0)
            val totalsTypography = androidx.compose.material3.bridge.TypographyBridge.getLocalTypography()
            val totalAddonsStyle = (androidx.compose.runtime.bridge.consume(localsComposer, totalsTypography) as androidx.compose.material3.Typography).bodySmall
            val totalAddonsColor = androidx.compose.runtime.bridge.consume(composer, LocalAppColors).textTertiary.value.toLong()
            androidx.compose.material3.bridge.TextBridge.Text(totalAddons, baseModifier.fillMaxWidth(1.0f), totalAddonsColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, totalAddonsStyle, composer, 48, 0, 65528)
            val totalCatalogs = androidx.compose.ui.res.bridge.StringResourcesArgsBridge.stringResource(
                com.richflix.tv.R.string.addon_confirm_total_catalogs, arrayOf<Any?>(summary.catalogs.size), composer, 0)
            val totalCatalogsStyle = (androidx.compose.runtime.bridge.consume(localsComposer, totalsTypography) as androidx.compose.material3.Typography).bodySmall
            val totalCatalogsColor = androidx.compose.runtime.bridge.consume(composer, LocalAppColors).textTertiary.value.toLong()
            androidx.compose.material3.bridge.TextBridge.Text(totalCatalogs, baseModifier.fillMaxWidth(1.0f), totalCatalogsColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, totalCatalogsStyle, composer, 48, 0, 65528)
            val buttonSpacing = AppSpacing
            androidx.compose.foundation.layout.bridge.SpacerBridge.Spacer(baseModifier.height(buttonSpacing.huge), composer, 0)
            // While applying, a 36 dp spinner replaces the buttons. Neither callback can be
            // triggered, and confirmFocus is not attached to anything until applying ends.
            if (summary.isApplying) {
                composerImpl.startReplaceGroup(-1530477348)
                StatusViews.loadingIndicator(
                    baseModifier.size(Dp(36f)), 0L, composer, 6, 2
                )
                composerImpl.endReplaceGroup()
            } else {
                // The button row uses its own node and is closed by the endNode just before this
                // group's end. The outer column's endNode follows after the group.
                composerImpl.startReplaceGroup(-1530283722)
                val startArrangement = androidx.compose.foundation.layout.Arrangement.Start
                // Buttons are spaced by AppSpacing.extraLarge and aligned to the top of the row.
                val rowPolicy = androidx.compose.foundation.layout.bridge.rowMeasurePolicy(androidx.compose.foundation.layout.bridge.spacedBy(buttonSpacing.extraLarge.value), androidx.compose.ui.Alignment.Top, composer, 0)
                val rowKey = java.lang.Long.hashCode(androidx.compose.runtime.bridge.compositeKeyHashCode(localsComposer))
                val rowLocalMap = composerImpl.currentCompositionLocalMap
                val rowMaterialized = androidx.compose.ui.bridge.materializeModifier(composer, baseModifier)
                val rowNodeFactory = androidx.compose.ui.node.bridge.Constructor
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(rowNodeFactory)
                } else {
                    composerImpl.useNode()
                }
                androidx.compose.runtime.bridge.updaterSet(composer, rowPolicy, androidx.compose.ui.node.bridge.SetMeasurePolicy)
                androidx.compose.runtime.bridge.updaterSet(composer, rowLocalMap, androidx.compose.ui.node.bridge.SetResolvedCompositionLocals)
                androidx.compose.runtime.bridge.updaterSet(composer, rowKey, androidx.compose.ui.node.bridge.SetCompositeKeyHash)
                androidx.compose.runtime.bridge.updaterReconcile(composer, androidx.compose.ui.node.bridge.ApplyOnDeactivatedNodeAssertion)
                androidx.compose.runtime.bridge.updaterSet(composer, rowMaterialized, androidx.compose.ui.node.bridge.SetModifier)
                // The cancel button uses the surface colour with the card background colour as its
                // second colour. Its focused border is a circle outline of extra-small width.
                val cancelColors = androidx.tv.material3.bridge.SurfaceBridge.colors(
                    androidx.compose.runtime.bridge.consume(composer, LocalAppColors).surface.value.toLong(), 0L, androidx.compose.runtime.bridge.consume(composer, LocalAppColors).backgroundCard.value.toLong(), 0L, composer, 0,
                    250
                )
                val cancelBorder = androidx.tv.material3.bridge.SurfaceBridge.border(
                    null,
                    androidx.tv.material3.Border(androidx.compose.runtime.bridge.consume(composer, LocalFocusBorder).stroke(buttonSpacing.extraSmall, 1.0f), androidx.compose.foundation.shape.CircleShape),
                    composer, 29
                )
                // The cancel surface gets no modifier, so it never receives the requested initial
                // focus. Its content is the cancel label composable from AddonDialogButtons.
                androidx.tv.material3.bridge.SurfaceBridge.Surface(
                    onCancel, null, null, false, 0.0f, androidx.tv.material3.bridge.SurfaceBridge.shape(androidx.compose.foundation.shape.CircleShape, composer, 30), cancelColors, null,
                    cancelBorder, null, AddonDialogButtons.cancelLabel, composer, 0, 48, 1694
                )
                // Only the confirm button carries confirmFocus, so requesting focus on it lands on
                // confirm, not on cancel.
                val confirmModifier = baseModifier.focusRequester(confirmFocus)
                val confirmColors = androidx.tv.material3.bridge.SurfaceBridge.colors(
                    androidx.compose.runtime.bridge.consume(composer, LocalAppColors).accent.value.toLong(), 0L, androidx.compose.runtime.bridge.consume(composer, LocalAppColors).onAccent.value.toLong(), 0L, composer, 0,
                    250
                )
                val confirmBorder = androidx.tv.material3.bridge.SurfaceBridge.border(
                    null,
                    androidx.tv.material3.Border(androidx.compose.runtime.bridge.consume(composer, LocalFocusBorder).stroke(buttonSpacing.extraSmall, 1.0f), androidx.compose.foundation.shape.CircleShape),
                    composer, 29
                )
                // The confirm surface uses the accent and on-accent colours. Its last flag value
                // differs from cancel's because a modifier is supplied.
                androidx.tv.material3.bridge.SurfaceBridge.Surface(
                    onConfirm, confirmModifier, null, false, 0.0f, androidx.tv.material3.bridge.SurfaceBridge.shape(androidx.compose.foundation.shape.CircleShape, composer, 30), confirmColors,
                    null, confirmBorder, null, AddonDialogButtons.confirmLabel, composer, 0, 48, 1692
                )
                // The first call closes the button row and the second closes the non-applying
                // group. The outer column is closed by the endNode that follows.
                composerImpl.endNode()
                composerImpl.endReplaceGroup()
            }
            // Closes the outer column. Every node opened in this method is closed before the
            // method returns.
            composerImpl.endNode()
        } else {
            composerImpl.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Entry point for every kind. For composable kinds, p1 is the scope (or page Int, or
     * PersonUiState), p2 is the Composer and p3 the changed flags. For kind 0, the three arguments
     * are Ints describing a key event, and the result is a Boolean telling whether the event was
     * consumed. Composable branches return Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // These three values are shared by several branches: the empty modifier, the top-start
        // alignment for boxes and the Composer's empty marker used to detect unset remembered
        // slots.
        val baseModifier = androidx.compose.ui.Modifier
        val topStartAlignment = androidx.compose.ui.Alignment.TopStart
        val empty = androidx.compose.runtime.Composer.Empty
        when (kind) {
            // Kind 0 reads state as the overlay state, selection as the pause flag, focus as the
            // controls-visible flag, config as the seek step holder and onAction as the seek
            // request counter.
            0 -> {
                // Remote key handling for the player: (keyCode, action, repeatCount) -> consumed.
                val playbackState: androidx.compose.runtime.State<Any?> = state as androidx.compose.runtime.MutableState<Any?>
                val isPaused = selection as androidx.compose.runtime.MutableState<Any?>
                val controlsVisible = focus as androidx.compose.runtime.MutableState<Any?>
                val seekDelta = config as androidx.compose.runtime.MutableLongState
                val seekRequests = onAction as androidx.compose.runtime.MutableIntState
                val keyCode = p1 as Int
                val keyAction = p2 as Int
                val repeatCount = p3 as Int
                // Keys are handled only while the overlay reports both active and focused, and
                // only for action 0. Any other combination returns false so the event can reach
                // other handlers.
                if ((playbackState.value as PlaybackOverlayState).isActive &&
                    (playbackState.value as PlaybackOverlayState).isFocused && keyAction == 0
                ) {
                    // Holding a seek key longer makes each step larger.
                    val seekStepMs = if (repeatCount >= 12) {
                        12000L
                    } else if (repeatCount >= 6) {
                        8000L
                    } else if (repeatCount >= 2) {
                        5000L
                    } else {
                        3000L
                    }
                    // Each recognised code writes player state. For example, code 21 with
                    // repeatCount 7 sets the seek delta to -8000 and adds one to the request
                    // counter.
                    when (keyCode) {
                        // Codes 66 and 160 toggle pause and show the controls.
                        66, 160 -> {
                            isPaused.value = !(isPaused.value as Boolean)
                            PlayerOverlay.setControlsVisible(controlsVisible, true)
                        }
                        // Code 85 toggles pause but leaves controls visibility unchanged, unlike
                        // 66, 160 and 23.
                        85 -> isPaused.value = !(isPaused.value as Boolean)
                        // Codes 126 and 127 set pause to a fixed value instead of toggling, so
                        // pressing either twice has no further effect.
                        126 -> {
                            isPaused.value = false
                            return true
                        }
                        127 -> {
                            isPaused.value = true
                            return true
                        }
                        // Code 19 only shows the controls and 20 only hides them. Neither touches
                        // playback.
                        19 -> {
                            PlayerOverlay.setControlsVisible(controlsVisible, true)
                            return true
                        }
                        20 -> PlayerOverlay.setControlsVisible(controlsVisible, false)
                        // Writing the same step twice leaves seekDelta unchanged, so the counter
                        // increase is what marks each press as a new seek request. Code 22 does
                        // the same with a positive step.
                        21 -> {
                            seekDelta.longValue = -seekStepMs
                            seekRequests.intValue = seekRequests.intValue + 1
                            PlayerOverlay.setControlsVisible(controlsVisible, true)
                        }
                        22 -> {
                            seekDelta.longValue = seekStepMs
                            seekRequests.intValue = seekRequests.intValue + 1
                            PlayerOverlay.setControlsVisible(controlsVisible, true)
                        }
                        23 -> {
                            isPaused.value = !(isPaused.value as Boolean)
                            PlayerOverlay.setControlsVisible(controlsVisible, true)
                        }
                        else -> return false
                    }
                    // Every matched code except those that return earlier ends here. Unmatched
                    // codes already returned false through the else branch.
                    return true
                }
                return false
            }
            // Kind 1 draws the library tab selector in a grid item, with extra trailing content
            // only on the Cloud tab.
            1 -> {
                val focusRequester = config as androidx.compose.ui.focus.FocusRequester
                val selectedTab = state as androidx.compose.runtime.MutableState<Any?>
                val pendingTab = selection as androidx.compose.runtime.MutableState<Any?>
                val viewModel = onAction as LibraryViewModel
                val filterState = focus as androidx.compose.runtime.MutableState<Any?>
                val itemScope = p1 as androidx.compose.foundation.lazy.grid.LazyGridItemScope
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = p3 as Int
                val composerImpl = composer
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, (changed and 0x11) != 16, changed and 1)) {
                    // A null tab value is allowed and passed to the selector as is.
                    val tab = selectedTab.value as LibraryTab?
                    val tabChanged = composerImpl.changed(selectedTab)
                    var onTabSelected = composerImpl.rememberedValue()
                    // StatePairLambda captures both selectedTab and pendingTab, but only
                    // selectedTab is checked, so a new pendingTab holder alone keeps the old
                    // capture.
                    if (tabChanged || onTabSelected === empty) {
                        onTabSelected = StatePairLambda(selectedTab, pendingTab, 2)
                        composerImpl.updateRememberedValue(onTabSelected)
                    }
                    val trailingContent: androidx.compose.runtime.internal.ComposableLambda?
                    if ((selectedTab.value as LibraryTab?) == LibraryTab.Cloud) {
                        // The trailing filter content is remembered only while the Cloud tab is
                        // selected. Switching away uses an empty group and passes null, dropping
                        // that content's slots.
                        composerImpl.startReplaceGroup(304244375)
                        trailingContent = androidx.compose.runtime.internal.bridge.ComposableLambdaBridge.rememberComposableLambda(-209766446, true, SectionContent(viewModel, filterState, 3), composer, 54)
                        composerImpl.endReplaceGroup()
                    } else {
                        composerImpl.startReplaceGroup(305134850)
                        composerImpl.endReplaceGroup()
                        trailingContent = null
                    }
                    // The selector gets the current tab, the FocusRequester from config, the tab
                    // callback and the optional trailing content.
                    LibraryComponents.tabSelector(
                        tab, focusRequester, onTabSelected as Function1<Any?, Unit>, trailingContent, composer, 48
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            // Kind 2 draws the library filter bar from twelve fields of LibraryUiState, the two
            // focus requesters and the expanded-filter holder. Six selection callbacks share one
            // action class and differ only by index.
            2 -> {
                val firstFocus = focus as androidx.compose.ui.focus.FocusRequester
                val secondFocus = config as androidx.compose.ui.focus.FocusRequester
                val viewModel = onAction as LibraryViewModel
                val uiState: androidx.compose.runtime.State<Any?> = state as androidx.compose.runtime.MutableState<Any?>
                val expandedFilter = selection as androidx.compose.runtime.MutableState<Any?>
                val itemScope = p1 as androidx.compose.foundation.lazy.grid.LazyGridItemScope
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = p3 as Int
                val composerImpl = composer
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, (changed and 0x11) != 16, changed and 1)) {
                    // Each field is read from the same state value, so the bar always shows one
                    // consistent snapshot of the state.
                    val sourceMode = (uiState.value as LibraryUiState).sourceMode
                    val types = (uiState.value as LibraryUiState).availableTypeTabs
                    val genres = (uiState.value as LibraryUiState).availableGenres
                    val years = (uiState.value as LibraryUiState).availableYears
                    val lists = (uiState.value as LibraryUiState).listTabs
                    val sorts = (uiState.value as LibraryUiState).availableSortOptions
                    val selectedType = (uiState.value as LibraryUiState).selectedTypeTab
                    val sortOption = (uiState.value as LibraryUiState).selectedSortOption
                    val filterOption = (uiState.value as LibraryUiState).selectedWatchedFilter
                    val selectedGenre = (uiState.value as LibraryUiState).selectedGenre
                    val selectedYear = (uiState.value as LibraryUiState).selectedYear
                    val selectedListInfo = (uiState.value as LibraryUiState).selectedListKey
                    val expanded = expandedFilter.value as String?
                    var onExpandChange = composerImpl.rememberedValue()
                    // StateSetter captures only the expanded-filter holder and is never rebuilt,
                    // because that holder is not checked with changed().
                    if (onExpandChange === empty) {
                        onExpandChange = StateSetter(expandedFilter, 2)
                        composerImpl.updateRememberedValue(onExpandChange)
                    }
                    // Each LibraryFilterAction captures the view model and the expanded-filter
                    // holder with indices 0 to 5, in the order type, genre, year, list, sort and
                    // watched filter. Only a new view model instance rebuilds them.
                    val typeChanged = composerImpl.changedInstance(viewModel)
                    var onTypeSelected = composerImpl.rememberedValue()
                    if (typeChanged || onTypeSelected === empty) {
                        onTypeSelected = LibraryFilterAction(viewModel, expandedFilter, 0)
                        composerImpl.updateRememberedValue(onTypeSelected)
                    }
                    val genreChanged = composerImpl.changedInstance(viewModel)
                    var onGenreSelected = composerImpl.rememberedValue()
                    if (genreChanged || onGenreSelected === empty) {
                        onGenreSelected = LibraryFilterAction(viewModel, expandedFilter, 1)
                        composerImpl.updateRememberedValue(onGenreSelected)
                    }
                    val yearChanged = composerImpl.changedInstance(viewModel)
                    var onYearSelected = composerImpl.rememberedValue()
                    if (yearChanged || onYearSelected === empty) {
                        onYearSelected = LibraryFilterAction(viewModel, expandedFilter, 2)
                        composerImpl.updateRememberedValue(onYearSelected)
                    }
                    val listChanged = composerImpl.changedInstance(viewModel)
                    var onListSelected = composerImpl.rememberedValue()
                    if (listChanged || onListSelected === empty) {
                        onListSelected = LibraryFilterAction(viewModel, expandedFilter, 3)
                        composerImpl.updateRememberedValue(onListSelected)
                    }
                    val sortChanged = composerImpl.changedInstance(viewModel)
                    var onSortSelected = composerImpl.rememberedValue()
                    if (sortChanged || onSortSelected === empty) {
                        onSortSelected = LibraryFilterAction(viewModel, expandedFilter, 4)
                        composerImpl.updateRememberedValue(onSortSelected)
                    }
                    val filterChanged = composerImpl.changedInstance(viewModel)
                    var onFilterSelected = composerImpl.rememberedValue()
                    if (filterChanged || onFilterSelected === empty) {
                        onFilterSelected = LibraryFilterAction(viewModel, expandedFilter, 5)
                        composerImpl.updateRememberedValue(onFilterSelected)
                    }
                    // The expanded filter key is passed as a String? read above, so at most one
                    // dropdown is marked expanded at a time.
                    LibraryComponents.filterBar(
                        sourceMode, types, genres, years, lists, sorts, selectedType, sortOption, filterOption,
                        selectedGenre, selectedYear, selectedListInfo, firstFocus, secondFocus, expanded,
                        onExpandChange as Function2<Any?, Any?, Unit>, onTypeSelected as Function1<Any?, Unit>,
                        onGenreSelected as Function1<Any?, Unit>, onYearSelected as Function1<Any?, Unit>,
                        onListSelected as Function1<Any?, Unit>, onSortSelected as Function1<Any?, Unit>,
                        onFilterSelected as Function1<Any?, Unit>, composer, 0
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            // Kind 3 draws the audio sync panel inside an AnimatedVisibility scope. It has no
            // shouldExecute check and ignores p3, so it draws every time it is invoked.
            3 -> {
                val viewModel = focus as PlayerViewModel
                val resetFocus = config as androidx.compose.ui.focus.FocusRequester
                val sliderFocus = onAction as androidx.compose.ui.focus.FocusRequester
                val playerState: androidx.compose.runtime.State<Any?> = state as androidx.compose.runtime.MutableState<Any?>
                val syncFocus = selection as androidx.compose.runtime.MutableState<Any?>
                val visibilityScope = p1 as androidx.compose.animation.AnimatedVisibilityScope
                val composer = p2 as androidx.compose.runtime.Composer
                // The offset shown is audioDelayMs from the player state at this moment.
                val syncOffset = (playerState.value as PlayerUiState).audioDelayMs
                // Each focus flag compares the holder's value with one SyncControlFocus constant.
                // A null value leaves all three false.
                val resetFocused = (syncFocus.value as SyncControlFocus?) == SyncControlFocus.RESET
                val syncLineFocused = (syncFocus.value as SyncControlFocus?) == SyncControlFocus.SYNC_LINE
                val sliderFocused = (syncFocus.value as SyncControlFocus?) == SyncControlFocus.SLIDER
                val composerImpl = composer
                // Both adjust actions capture the view model and the sync-focus holder and differ
                // only by index 0 or 1. A new view model instance rebuilds both.
                val decreaseChanged = composerImpl.changedInstance(viewModel)
                var onDecrease = composerImpl.rememberedValue()
                if (decreaseChanged || onDecrease === empty) {
                    onDecrease = SyncAdjustAction(viewModel, syncFocus, 0)
                    composerImpl.updateRememberedValue(onDecrease)
                }
                val increaseChanged = composerImpl.changedInstance(viewModel)
                var onIncrease = composerImpl.rememberedValue()
                if (increaseChanged || onIncrease === empty) {
                    onIncrease = SyncAdjustAction(viewModel, syncFocus, 1)
                    composerImpl.updateRememberedValue(onIncrease)
                }
                // The reset and slider focus actions are built once and keep writing to the first
                // syncFocus holder they captured.
                var onResetFocused = composerImpl.rememberedValue()
                if (onResetFocused === empty) {
                    onResetFocused = StateAction(syncFocus, 25)
                    composerImpl.updateRememberedValue(onResetFocused)
                }
                var onSliderFocused = composerImpl.rememberedValue()
                if (onSliderFocused === empty) {
                    onSliderFocused = StateAction(syncFocus, 26)
                    composerImpl.updateRememberedValue(onSliderFocused)
                }
                // The panel receives the offset, the three focus flags, the two adjust actions,
                // the reset and slider focus requesters and the two focus actions.
                SyncControls.panel(
                    syncOffset, resetFocused, syncLineFocused, sliderFocused, onDecrease as Function0<Unit>,
                    onIncrease as Function0<Unit>, resetFocus, sliderFocus, onResetFocused as Function0<Unit>,
                    onSliderFocused as Function0<Unit>, composer, 920125440
                )
                return Unit
            }
            // Kind 4 draws the plugin change confirmation with the same layout as
            // addonConfirmation but only added and removed sections, one total and
            // PluginDialogButtons labels.
            4 -> {
                val summary = state as PluginChangeSummary
                val scrollState = selection as androidx.compose.foundation.ScrollState
                val onCancel = focus as Function0<Unit>
                val confirmFocus = config as androidx.compose.ui.focus.FocusRequester
                val onConfirm = onAction as Function0<Unit>
                val surfaceScope = p1 as androidx.compose.foundation.layout.BoxScope
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = p3 as Int
                val composerImpl = composer
                val applier = composerImpl.applier
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, (changed and 0x11) != 16, changed and 1)) {
                    val spacing = AppSpacing
                    val outerPadding = spacing.huge.value
                    val gapLarge = spacing.large.value
                    val paddedModifier = baseModifier.padding(Dp(outerPadding))
                    val topArrangement = androidx.compose.foundation.layout.Arrangement.Top
                    val columnPolicy = androidx.compose.foundation.layout.bridge.columnMeasurePolicy(topArrangement, androidx.compose.ui.Alignment.CenterHorizontally, composer, 48)
                    val compositeKey = java.lang.Long.hashCode(androidx.compose.runtime.bridge.compositeKeyHashCode(composerImpl))
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materialized = androidx.compose.ui.bridge.materializeModifier(composer, paddedModifier)
                    val nodeFactory = androidx.compose.ui.node.bridge.Constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.bridge.SetMeasurePolicy
                    androidx.compose.runtime.bridge.updaterSet(composer, columnPolicy, setMeasurePolicy)
                    val setLocalMap = androidx.compose.ui.node.bridge.SetResolvedCompositionLocals
                    androidx.compose.runtime.bridge.updaterSet(composer, localMap, setLocalMap)
                    val setCompositeKey = androidx.compose.ui.node.bridge.SetCompositeKeyHash
                    androidx.compose.runtime.bridge.updaterSet(composer, compositeKey, setCompositeKey)
                    val applyNode = androidx.compose.ui.node.bridge.ApplyOnDeactivatedNodeAssertion
                    androidx.compose.runtime.bridge.updaterReconcile(composer, applyNode)
                    val setModifier = androidx.compose.ui.node.bridge.SetModifier
                    androidx.compose.runtime.bridge.updaterSet(composer, materialized, setModifier)
                    // The title, subtitle and spacing follow the add-on dialog's order, including
                    // the spacer drawn inside the subtitle's run block.
                    val title = androidx.compose.ui.res.bridge.stringResource(com.richflix.tv.R.string.plugin_confirm_title, composer, 0)
                    val typographyLocal = androidx.compose.material3.bridge.TypographyBridge.getLocalTypography()
                    val localsComposer = composer
                    val titleStyle = (androidx.compose.runtime.bridge.consume(localsComposer, typographyLocal) as androidx.compose.material3.Typography).headlineSmall
                    val colorsLocal = LocalAppColors
                    androidx.compose.material3.bridge.TextBridge.Text(title, null, (androidx.compose.runtime.bridge.consume(localsComposer, colorsLocal) as AppColors).textPrimary.value.toLong(), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65530)
                    val subtitle = run { androidx.compose.foundation.layout.bridge.SpacerBridge.Spacer(baseModifier.height(spacing.extraLarge), composer, 0); androidx.compose.ui.res.bridge.stringResource(com.richflix.tv.R.string.plugin_confirm_subtitle, composer, 0) }
                    val bodyStyle = (androidx.compose.runtime.bridge.consume(localsComposer, typographyLocal) as androidx.compose.material3.Typography).bodyMedium
                    androidx.compose.material3.bridge.TextBridge.Text(subtitle, null, (androidx.compose.runtime.bridge.consume(localsComposer, colorsLocal) as AppColors).textSecondary.value.toLong(), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0, 65530)
                    androidx.compose.foundation.layout.bridge.SpacerBridge.Spacer(baseModifier.height(Dp(gapLarge)), composer, 0)
                    // Same 320 dp capped list box and inner scrolling column as the add-on dialog.
                    // The two endNode calls after the no-changes section close them.
                    val listBoxModifier = baseModifier.fillMaxWidth(1.0f).heightIn(max = Dp(320f)).background((androidx.compose.runtime.bridge.consume(localsComposer, colorsLocal) as AppColors).surface, androidx.compose.foundation.shape.bridge.roundedCornerShape(AppRadius.card.value))
                    val boxPolicy = androidx.compose.foundation.layout.bridge.maybeCachedBoxMeasurePolicy(topStartAlignment, false)
                    val boxKey = java.lang.Long.hashCode(androidx.compose.runtime.bridge.compositeKeyHashCode(composerImpl))
                    val boxLocalMap = composerImpl.currentCompositionLocalMap
                    val boxMaterialized = androidx.compose.ui.bridge.materializeModifier(composer, listBoxModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    androidx.compose.runtime.bridge.updaterSet(composer, boxPolicy, setMeasurePolicy)
                    androidx.compose.runtime.bridge.updaterSet(composer, boxLocalMap, setLocalMap)
                    androidx.compose.runtime.bridge.updaterSet(composer, boxKey, setCompositeKey)
                    androidx.compose.runtime.bridge.updaterReconcile(composer, applyNode)
                    androidx.compose.runtime.bridge.updaterSet(composer, boxMaterialized, setModifier)
                    val scrollModifier = baseModifier.fillMaxWidth(1.0f).padding(Dp(gapLarge)).verticalScroll(scrollState)
                    val innerPolicy = androidx.compose.foundation.layout.bridge.columnMeasurePolicy(topArrangement, androidx.compose.ui.Alignment.Start, composer, 0)
                    val innerKey = java.lang.Long.hashCode(androidx.compose.runtime.bridge.compositeKeyHashCode(composerImpl))
                    val innerLocalMap = composerImpl.currentCompositionLocalMap
                    val innerMaterialized = androidx.compose.ui.bridge.materializeModifier(composer, scrollModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    androidx.compose.runtime.bridge.updaterSet(composer, innerPolicy, setMeasurePolicy)
                    androidx.compose.runtime.bridge.updaterSet(composer, innerLocalMap, setLocalMap)
                    androidx.compose.runtime.bridge.updaterSet(composer, innerKey, setCompositeKey)
                    androidx.compose.runtime.bridge.updaterReconcile(composer, applyNode)
                    androidx.compose.runtime.bridge.updaterSet(composer, innerMaterialized, setModifier)
                    // Plugin entries are shown by their own string values. There is no name lookup
                    // map as there is for add-ons.
                    val added = summary.added
                    val removed = summary.removed
                    // An empty added list keeps its slot position with an empty group under a
                    // different key.
                    if (!added.isEmpty()) {
                        composerImpl.startReplaceGroup(-2086783262)
                        val header = androidx.compose.ui.res.bridge.stringResource(com.richflix.tv.R.string.plugin_confirm_added, composer, 0)
                        val headerStyle = (androidx.compose.runtime.bridge.consume(localsComposer, typographyLocal) as androidx.compose.material3.Typography).titleSmall
                        val successColor = (androidx.compose.runtime.bridge.consume(localsComposer, colorsLocal) as AppColors).success.value.toLong()
                        androidx.compose.material3.bridge.TextBridge.Text(header, baseModifier.fillMaxWidth(1.0f).padding(bottom = spacing.small), successColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, headerStyle, composer, 0, 0, 65528)
                        composerImpl.startReplaceGroup(1179626687)
                        // Each entry is cast to String before joining, so a non-string entry fails
                        // here.
                        for (name in added) {
                            val line = "+ " + name as String
                            val lineStyle = (androidx.compose.runtime.bridge.consume(localsComposer, androidx.compose.material3.bridge.TypographyBridge.getLocalTypography()) as androidx.compose.material3.Typography).bodySmall
                            val lineColor = (androidx.compose.runtime.bridge.consume(localsComposer, LocalAppColors) as AppColors).success.value.toLong()
                            val lineModifier = baseModifier.fillMaxWidth(1.0f)
                            val lineSpacing = AppSpacing
                            androidx.compose.material3.bridge.TextBridge.Text(line, lineModifier.padding(start = lineSpacing.medium, bottom = lineSpacing.extraSmall), lineColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, lineStyle, composer, 0, 0, 65528)
                        }
                        composerImpl.endReplaceGroup()
                        androidx.compose.foundation.layout.bridge.SpacerBridge.Spacer(baseModifier.height(AppSpacing.medium), composer, 0)
                        composerImpl.endReplaceGroup()
                    } else {
                        composerImpl.startReplaceGroup(-2085641594)
                        composerImpl.endReplaceGroup()
                    }
                    if (!removed.isEmpty()) {
                        composerImpl.startReplaceGroup(-2085535326)
                        val header = androidx.compose.ui.res.bridge.stringResource(com.richflix.tv.R.string.plugin_confirm_removed, composer, 0)
                        val headerStyle = (androidx.compose.runtime.bridge.consume(localsComposer, androidx.compose.material3.bridge.TypographyBridge.getLocalTypography()) as androidx.compose.material3.Typography).titleSmall
                        val errorColor = (androidx.compose.runtime.bridge.consume(localsComposer, LocalAppColors) as AppColors).error.value.toLong()
                        androidx.compose.material3.bridge.TextBridge.Text(header, baseModifier.fillMaxWidth(1.0f).padding(bottom = AppSpacing.small), errorColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, headerStyle, composer, 0, 0, 65528)
                        composerImpl.startReplaceGroup(1179667005)
                        for (name in removed) {
                            val line = "- " + name as String
                            val lineStyle = (androidx.compose.runtime.bridge.consume(localsComposer, androidx.compose.material3.bridge.TypographyBridge.getLocalTypography()) as androidx.compose.material3.Typography).bodySmall
                            val lineColor = (androidx.compose.runtime.bridge.consume(localsComposer, LocalAppColors) as AppColors).error.value.toLong()
                            val lineModifier = baseModifier.fillMaxWidth(1.0f)
                            val lineSpacing = AppSpacing
                            androidx.compose.material3.bridge.TextBridge.Text(line, lineModifier.padding(start = lineSpacing.medium, bottom = lineSpacing.extraSmall), lineColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, lineStyle, composer, 0, 0, 65528)
                        }
                        composerImpl.endReplaceGroup()
                        androidx.compose.foundation.layout.bridge.SpacerBridge.Spacer(baseModifier.height(AppSpacing.medium), composer, 0)
                        composerImpl.endReplaceGroup()
                    } else {
                        composerImpl.startReplaceGroup(-2084393658)
                        composerImpl.endReplaceGroup()
                    }
                    // The no-changes text shows only when both the added and removed lists are
                    // empty.
                    if (added.isEmpty() && removed.isEmpty()) {
                        composerImpl.startReplaceGroup(-2084252205)
                        val noChangesText = androidx.compose.ui.res.bridge.stringResource(com.richflix.tv.R.string.plugin_confirm_no_changes, composer, 0)
                        val noChangesStyle = (androidx.compose.runtime.bridge.consume(localsComposer, androidx.compose.material3.bridge.TypographyBridge.getLocalTypography()) as androidx.compose.material3.Typography).bodyMedium
                        androidx.compose.material3.bridge.TextBridge.Text(noChangesText, null, (androidx.compose.runtime.bridge.consume(localsComposer, LocalAppColors) as AppColors).textSecondary.value.toLong(), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, noChangesStyle, composer, 0, 0, 65530)
                        composerImpl.endReplaceGroup()
                    } else {
                        composerImpl.startReplaceGroup(-2083962138)
                        composerImpl.endReplaceGroup()
                    }
                    // The first call closes the scrolling column and the second the surface box.
                    // The total and buttons belong to the outer column.
                    composerImpl.endNode()
                    composerImpl.endNode()
                    // The total counts every entry in summary.plugins.
                    val total = androidx.compose.ui.res.bridge.StringResourcesArgsBridge.stringResource(
                        com.richflix.tv.R.string.plugin_confirm_total, arrayOf<Any?>(summary.plugins.size), composer, 0)
                    val totalStyle = (androidx.compose.runtime.bridge.consume(localsComposer, androidx.compose.material3.bridge.TypographyBridge.getLocalTypography()) as androidx.compose.material3.Typography).bodySmall
                    val buttonColorsLocal = LocalAppColors
                    val totalColor = (androidx.compose.runtime.bridge.consume(localsComposer, buttonColorsLocal) as AppColors).textTertiary.value.toLong()
                    androidx.compose.material3.bridge.TextBridge.Text(total, baseModifier.fillMaxWidth(1.0f), totalColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, totalStyle, composer, 48, 0, 65528)
                    val buttonSpacing = AppSpacing
                    val sectionGap = buttonSpacing.huge.value
                    val borderWidth = buttonSpacing.extraSmall
                    androidx.compose.foundation.layout.bridge.SpacerBridge.Spacer(baseModifier.height(Dp(sectionGap)), composer, 0)
                    // While applying, a 36 dp spinner replaces the buttons, leaving confirmFocus
                    // unattached.
                    if (summary.isApplying) {
                        composerImpl.startReplaceGroup(-1824679503)
                        StatusViews.loadingIndicator(
                            baseModifier.size(Dp(36f)), 0L, composer, 6, 2
                        )
                        composerImpl.endReplaceGroup()
                    } else {
                        // Same two circular buttons as the add-on dialog, with only the confirm
                        // button carrying confirmFocus.
                        composerImpl.startReplaceGroup(-1824485815)
                        val startArrangement = androidx.compose.foundation.layout.Arrangement.Start
                        val rowPolicy = androidx.compose.foundation.layout.bridge.rowMeasurePolicy(androidx.compose.foundation.layout.bridge.spacedBy(buttonSpacing.extraLarge.value), androidx.compose.ui.Alignment.Top, composer, 0)
                        val rowKey = java.lang.Long.hashCode(androidx.compose.runtime.bridge.compositeKeyHashCode(composerImpl))
                        val rowLocalMap = composerImpl.currentCompositionLocalMap
                        val rowMaterialized = androidx.compose.ui.bridge.materializeModifier(composer, baseModifier)
                        val rowNodeFactory = androidx.compose.ui.node.bridge.Constructor
                        composerImpl.startReusableNode()
                        if (composerImpl.inserting) {
                            composerImpl.createNode(rowNodeFactory)
                        } else {
                            composerImpl.useNode()
                        }
                        androidx.compose.runtime.bridge.updaterSet(composer, rowPolicy, androidx.compose.ui.node.bridge.SetMeasurePolicy)
                        androidx.compose.runtime.bridge.updaterSet(composer, rowLocalMap, androidx.compose.ui.node.bridge.SetResolvedCompositionLocals)
                        androidx.compose.runtime.bridge.updaterSet(composer, rowKey, androidx.compose.ui.node.bridge.SetCompositeKeyHash)
                        androidx.compose.runtime.bridge.updaterReconcile(composer, androidx.compose.ui.node.bridge.ApplyOnDeactivatedNodeAssertion)
                        androidx.compose.runtime.bridge.updaterSet(composer, rowMaterialized, androidx.compose.ui.node.bridge.SetModifier)
                        val cancelColors = androidx.tv.material3.bridge.SurfaceBridge.colors(
                            (androidx.compose.runtime.bridge.consume(localsComposer, buttonColorsLocal) as AppColors).surface.value.toLong(), 0L,
                            (androidx.compose.runtime.bridge.consume(localsComposer, buttonColorsLocal) as AppColors).backgroundCard.value.toLong(), 0L, composer, 0, 250
                        )
                        val bordersLocal = LocalFocusBorder
                        val cancelBorder = androidx.tv.material3.bridge.SurfaceBridge.border(
                            null,
                            androidx.tv.material3.Border((androidx.compose.runtime.bridge.consume(localsComposer, bordersLocal) as FocusBorder).stroke(borderWidth, 1.0f), androidx.compose.foundation.shape.CircleShape),
                            composer, 29
                        )
                        androidx.tv.material3.bridge.SurfaceBridge.Surface(
                            onCancel, null, null, false, 0.0f, androidx.tv.material3.bridge.SurfaceBridge.shape(androidx.compose.foundation.shape.CircleShape, composer, 30), cancelColors, null,
                            cancelBorder, null, PluginDialogButtons.cancelLabel, composer, 0, 48, 1694
                        )
                        // The border width comes from AppSpacing.extraSmall, read once above and
                        // shared by both buttons.
                        val confirmModifier = baseModifier.focusRequester(confirmFocus)
                        val confirmColors = androidx.tv.material3.bridge.SurfaceBridge.colors(
                            (androidx.compose.runtime.bridge.consume(localsComposer, buttonColorsLocal) as AppColors).accent.value.toLong(), 0L,
                            (androidx.compose.runtime.bridge.consume(localsComposer, buttonColorsLocal) as AppColors).onAccent.value.toLong(), 0L, composer, 0, 250
                        )
                        val confirmBorder = androidx.tv.material3.bridge.SurfaceBridge.border(
                            null,
                            androidx.tv.material3.Border((androidx.compose.runtime.bridge.consume(localsComposer, bordersLocal) as FocusBorder).stroke(borderWidth, 1.0f), androidx.compose.foundation.shape.CircleShape),
                            composer, 29
                        )
                        androidx.tv.material3.bridge.SurfaceBridge.Surface(
                            onConfirm, confirmModifier, null, false, 0.0f, androidx.tv.material3.bridge.SurfaceBridge.shape(androidx.compose.foundation.shape.CircleShape, composer, 30),
                            confirmColors, null, confirmBorder, null, PluginDialogButtons.confirmLabel, composer, 0,
                            48, 1692
                        )
                        composerImpl.endNode()
                        composerImpl.endReplaceGroup()
                    }
                    // Closes the outer column opened at the start of this branch.
                    composerImpl.endNode()
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            // Kind 5 draws a full-size box with a lazy column of settings built by
            // ListContentLambda, plus a scroll indicator over it.
            5 -> {
                val firstState = selection as androidx.compose.runtime.State<Any?>
                val controller = focus as SettingsGroupController
                val focusRequester = config as androidx.compose.ui.focus.FocusRequester
                val secondState = onAction as androidx.compose.runtime.State<Any?>
                val expandedState = state as androidx.compose.runtime.MutableState<Any?>
                val groupScope = p1 as androidx.compose.foundation.layout.ColumnScope
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = p3 as Int
                val composerImpl = composer
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, (changed and 0x11) != 16, changed and 1)) {
                    // The list state is remembered here at index 0, offset 0, so it survives
                    // recomposition of this branch but restarts at the top when the branch leaves
                    // and comes back.
                    val listState = androidx.compose.foundation.lazy.bridge.LazyListStateBridge.rememberLazyListState(0, 0, composer, 0, 3)
                    val fillModifier = androidx.compose.ui.Modifier.fillMaxSize()
                    val boxPolicy = androidx.compose.foundation.layout.bridge.maybeCachedBoxMeasurePolicy(topStartAlignment, false)
                    val compositeKey = java.lang.Long.hashCode(androidx.compose.runtime.bridge.compositeKeyHashCode(composerImpl))
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materialized = androidx.compose.ui.bridge.materializeModifier(composer, fillModifier)
                    val nodeFactory = androidx.compose.ui.node.bridge.Constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    androidx.compose.runtime.bridge.updaterSet(composer, boxPolicy, androidx.compose.ui.node.bridge.SetMeasurePolicy)
                    androidx.compose.runtime.bridge.updaterSet(composer, localMap, androidx.compose.ui.node.bridge.SetResolvedCompositionLocals)
                    androidx.compose.runtime.bridge.updaterSet(composer, compositeKey, androidx.compose.ui.node.bridge.SetCompositeKeyHash)
                    androidx.compose.runtime.bridge.updaterReconcile(composer, androidx.compose.ui.node.bridge.ApplyOnDeactivatedNodeAssertion)
                    androidx.compose.runtime.bridge.updaterSet(composer, materialized, androidx.compose.ui.node.bridge.SetModifier)
                    // The list has medium bottom padding and 10 dp between items.
                    val listPadding = PaddingValues(bottom = AppSpacing.medium)
                    val listArrangement = androidx.compose.foundation.layout.bridge.spacedBy(10f)
                    // The content is rebuilt when firstState, the controller instance,
                    // focusRequester or secondState changes. expandedState is captured but not
                    // checked.
                    val contentChanged = composerImpl.changed(firstState) or composerImpl.changedInstance(controller) or
                        composerImpl.changed(focusRequester) or composerImpl.changed(secondState)
                    var listContent = composerImpl.rememberedValue()
                    if (contentChanged || listContent === empty) {
                        val content = ListContentLambda(
                            controller, firstState, focusRequester, secondState, expandedState, 14
                        )
                        composerImpl.updateRememberedValue(content)
                        listContent = content
                    }
                    // The list fills the box and uses the remembered list state, which the scroll
                    // indicator reads.
                    androidx.compose.foundation.lazy.bridge.LazyDslBridge.LazyColumn(
                        fillModifier, listState, listPadding, false, listArrangement, null, null, false, null,
                        listContent as Function1<Any?, Unit>, composer, 24582, 488
                    )
                    // The indicator is the box's second child, so it is drawn above the list.
                    ScrollIndicator.show(listState, null, composer, 6)
                    composerImpl.endNode()
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            // Kind 6 draws a padded text field like textFieldCard, but hardware key events and the
            // Done action both go through onSubmit. The placeholder comes from FieldLabelContent
            // with the placeholder text and textState.
            6 -> {
                val focusRequester = focus as androidx.compose.ui.focus.FocusRequester
                val onSubmit = config as Function0<Unit>
                val textState = state as androidx.compose.runtime.MutableState<Any?>
                val focusedState: androidx.compose.runtime.State<Any?> = selection as androidx.compose.runtime.MutableState<Any?>
                val placeholder = onAction as String?
                val cardScope = p1 as androidx.compose.foundation.layout.ColumnScope
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = p3 as Int
                val composerImpl = composer
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, (changed and 0x11) != 16, changed and 1)) {
                    // Here the vertical padding is AppSpacing.large taken as a Dp directly, while
                    // horizontal padding is fixed at 14 dp.
                    val paddedModifier = baseModifier.padding(horizontal = Dp(14f), vertical = AppSpacing.large)
                    val boxPolicy = androidx.compose.foundation.layout.bridge.maybeCachedBoxMeasurePolicy(topStartAlignment, false)
                    val compositeKey = java.lang.Long.hashCode(androidx.compose.runtime.bridge.compositeKeyHashCode(composerImpl))
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materialized = androidx.compose.ui.bridge.materializeModifier(composer, paddedModifier)
                    val nodeFactory = androidx.compose.ui.node.bridge.Constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    androidx.compose.runtime.bridge.updaterSet(composer, boxPolicy, androidx.compose.ui.node.bridge.SetMeasurePolicy)
                    androidx.compose.runtime.bridge.updaterSet(composer, localMap, androidx.compose.ui.node.bridge.SetResolvedCompositionLocals)
                    androidx.compose.runtime.bridge.updaterSet(composer, compositeKey, androidx.compose.ui.node.bridge.SetCompositeKeyHash)
                    androidx.compose.runtime.bridge.updaterReconcile(composer, androidx.compose.ui.node.bridge.ApplyOnDeactivatedNodeAssertion)
                    androidx.compose.runtime.bridge.updaterSet(composer, materialized, androidx.compose.ui.node.bridge.SetModifier)
                    val text = textState.value as String?
                    val fieldModifier = baseModifier.fillMaxWidth(1.0f).focusRequester(focusRequester)
                    // KeyCallback captures onSubmit, so a new onSubmit function rebuilds the key
                    // handler.
                    val keyChanged = composerImpl.changed(onSubmit)
                    var keyHandler = composerImpl.rememberedValue()
                    if (keyChanged || keyHandler === empty) {
                        keyHandler = KeyCallback(5, onSubmit)
                        composerImpl.updateRememberedValue(keyHandler)
                    }
                    val keyModifier = fieldModifier.onKeyEvent(keyHandler as (androidx.compose.ui.input.key.KeyEvent) -> Boolean)
                    // Only the Done action is set. The keyboard type is left at its default.
                    val keyboardOptions = androidx.compose.foundation.text.KeyboardOptions(imeAction = androidx.compose.ui.text.input.ImeAction.Done)
                    val submitChanged = composerImpl.changed(onSubmit)
                    var onImeAction = composerImpl.rememberedValue()
                    // ValueCallback also captures onSubmit and is rebuilt when it changes. Done on
                    // the soft keyboard and the key handled by KeyCallback both lead to onSubmit.
                    if (submitChanged || onImeAction === empty) {
                        onImeAction = ValueCallback(13, onSubmit)
                        composerImpl.updateRememberedValue(onImeAction)
                    }
                    val keyboardActions = androidx.compose.foundation.text.KeyboardActions(onDone = onImeAction as androidx.compose.foundation.text.KeyboardActionScope.() -> Unit)
                    val typographyLocal = androidx.compose.material3.bridge.TypographyBridge.getLocalTypography()
                    val localsComposer = composer
                    val bodyStyle = (androidx.compose.runtime.bridge.consume(localsComposer, typographyLocal) as androidx.compose.material3.Typography).bodyMedium
                    val colorsLocal = LocalAppColors
                    val textStyle = bodyStyle.copy(color = (androidx.compose.runtime.bridge.consume(localsComposer, colorsLocal) as AppColors).textPrimary)
                    val cursorColor: Long
                    // focusedState must hold a Boolean. The accent cursor is used only while it is
                    // true, and a transparent cursor otherwise.
                    if (focusedState.value as Boolean) {
                        composerImpl.startReplaceGroup(-842192003)
                        cursorColor = (androidx.compose.runtime.bridge.consume(localsComposer, colorsLocal) as AppColors).accent.value.toLong()
                        composerImpl.endReplaceGroup()
                    } else {
                        composerImpl.startReplaceGroup(-842191391)
                        composerImpl.endReplaceGroup()
                        cursorColor = androidx.compose.ui.graphics.bridge.Transparent
                    }
                    val cursorBrush = androidx.compose.ui.graphics.SolidColor(androidx.compose.ui.graphics.Color(cursorColor.toULong()))
                    val textChanged = composerImpl.changed(textState)
                    var onValueChange = composerImpl.rememberedValue()
                    // TextChangeHandler captures only textState, so a new text holder rebuilds the
                    // edit handler.
                    if (textChanged || onValueChange === empty) {
                        onValueChange = TextChangeHandler(textState, 16)
                        composerImpl.updateRememberedValue(onValueChange)
                    }
                    // Same field arguments as textFieldCard. Only the handlers, keyboard options
                    // and placeholder content differ.
                    androidx.compose.foundation.text.bridge.BasicTextFieldBridge.BasicTextField(
                        text, onValueChange as Function1<Any?, Unit>, keyModifier, false, false, textStyle,
                        keyboardOptions, keyboardActions, true, 0, 0, null, null, null, cursorBrush,
                        androidx.compose.runtime.internal.bridge.ComposableLambdaBridge.rememberComposableLambda(-2052208589, true, FieldLabelContent(placeholder, textState, 0), composer, 54), composer,
                        102236160, 196608, 15896
                    )
                    composerImpl.endNode()
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            // Kind 7 draws one choice row whose click goes through SelectAction with the choice
            // and the selection holder.
            7 -> {
                val title = selection as String?
                val subtitle = focus as String?
                val valueText = config as String?
                val choice = onAction as SettingsChoice
                val selectedChoice = state as androidx.compose.runtime.MutableState<Any?>
                val itemScope = p1 as androidx.compose.foundation.lazy.LazyItemScope
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = p3 as Int
                val composerImpl = composer
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, (changed and 0x11) != 16, changed and 1)) {
                    // The action is rebuilt when the choice's ordinal differs from the last run. A
                    // new selectedChoice holder alone keeps the old capture.
                    val choiceChanged = composerImpl.changed(choice.ordinal)
                    var onSelect = composerImpl.rememberedValue()
                    if (choiceChanged || onSelect === empty) {
                        onSelect = SelectAction(choice, selectedChoice, 5)
                        composerImpl.updateRememberedValue(onSelect)
                    }
                    // Title, subtitle and value text may be null. The row passes null for the
                    // focus callback and true in the position the other value rows fill with
                    // false.
                    SettingsRows.valueRow(
                        title, subtitle, valueText, onSelect as Function0<Unit>, null, null, true, null, null, 0L, null,
                        null, 0.0f, 0L, composer, 1572864, 0, 16304
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            // Kinds 8 to 18 hand all three arguments to a private method that casts them itself.
            8 -> return episodeOptionsSection(p1, p2, p3)
            9 -> return privaViaDialog(p1, p2, p3)
            10 -> return textFieldCard(p1, p2, p3)
            11 -> return autoplayItemsDialog(p1, p2, p3)
            12 -> return autoSkipSetting(p1, p2, p3)
            13 -> return traktDialog(p1, p2, p3)
            14 -> return simklDialog(p1, p2, p3)
            15 -> return loadableContent(p1, p2, p3)
            16 -> return sizedGrid(p1, p2, p3)
            17 -> return depthCardItem(p1, p2, p3)
            18 -> return addonConfirmation(p1, p2, p3)
            else -> {
                // The else branch handles kind 19 and any other unlisted kind. It reads selection
                // as the PersonViewModel, state as the biography flag, focus as the item click,
                // and config and onAction as the watched and saved id holders.
                val viewModel = selection as PersonViewModel
                val biographyExpanded = state as androidx.compose.runtime.MutableState<Any?>
                val onItemClick = focus as Function3<Any?, Any?, Any?, Unit>
                val watchedIds = config as androidx.compose.runtime.State<Any?>
                val savedIds = onAction as androidx.compose.runtime.State<Any?>
                val uiState = p1 as PersonUiState
                val composer = p2 as androidx.compose.runtime.Composer
                var changed = p3 as Int
                // When the caller left the bits under mask 6 empty, they are derived here. Bit 8
                // picks instance comparison over equality. For example, changed 0 uses
                // changed(uiState) and adds 4 or 2, while changed 8 uses changedInstance.
                if ((changed and 6) == 0) {
                    val stateChanged = if ((changed and 8) == 0) {
                        composer.changed(uiState)
                    } else {
                        composer.changedInstance(uiState)
                    }
                    changed = changed or (if (stateChanged) 4 else 2)
                }
                val composerImpl = composer
                // As in loadableContent, 18 after masking with 0x13 means an unchanged state with
                // no forced redraw, and the person content is skipped.
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, (changed and 0x13) != 18, changed and 1)) {
                    // Each of the three states gets its own group key, so moving from loading to
                    // loaded replaces the loading view's slots.
                    if (uiState is PersonLoading) {
                        composerImpl.startReplaceGroup(321604112)
                        PersonContent.loading(viewModel.personName, composer, 0)
                        composerImpl.endReplaceGroup()
                    } else if (uiState is PersonError) {
                        // The error message comes from the state. The retry action captures the
                        // view model and is rebuilt only for a new view model instance.
                        composerImpl.startReplaceGroup(321745782)
                        val message = uiState.message
                        val retryChanged = composerImpl.changedInstance(viewModel)
                        var onRetry = composerImpl.rememberedValue()
                        if (retryChanged || onRetry === empty) {
                            onRetry = RetryAction(viewModel, 7)
                            composerImpl.updateRememberedValue(onRetry)
                        }
                        PersonContent.error(message, onRetry as Function0<Unit>, composer, 0)
                        composerImpl.endReplaceGroup()
                    } else {
                        // Any state that is not loading, error or loaded opens and closes an empty
                        // group, then throws NoWhenBranchMatchedException.
                        if (uiState !is PersonLoaded) {
                            run { composerImpl.startReplaceGroup(-128173923); composerImpl.endReplaceGroup(); throw NoWhenBranchMatchedException() }
                        }
                        // The biography flag must hold a Boolean, and its toggle callback captures
                        // that holder.
                        composerImpl.startReplaceGroup(321993286)
                        val detail = uiState.detail
                        val expanded = biographyExpanded.value as Boolean
                        val expandedChanged = composerImpl.changed(biographyExpanded)
                        var onExpandedChange = composerImpl.rememberedValue()
                        // StateToggleCallback is rebuilt only when the biography holder itself
                        // changes.
                        if (expandedChanged || onExpandedChange === empty) {
                            onExpandedChange = StateToggleCallback(biographyExpanded, 2)
                            composerImpl.updateRememberedValue(onExpandedChange)
                        }
                        val preferences = viewModel.layoutPreferences
                        // Grid columns are collected here with collectAsState, unlike
                        // loadableContent, which uses the lifecycle-aware collector. The value is
                        // converted to Int.
                        val columns = (androidx.compose.runtime.bridge.SnapshotStateBridge.collectAsState(viewModel.gridColumns, null, composer, 0, 1).value as Number).toInt()
                        val idsChanged = composerImpl.changed(watchedIds) or composerImpl.changed(savedIds)
                        var onItemState = composerImpl.rememberedValue()
                        // PairAction captures both id holders and is rebuilt when either one is
                        // replaced.
                        if (idsChanged || onItemState === empty) {
                            onItemState = PairAction(watchedIds, savedIds, 4)
                            composerImpl.updateRememberedValue(onItemState)
                        }
                        // The details view receives the loaded detail, the expansion flag and its
                        // callback, the item click, the layout preferences, the column count and
                        // the item-state action.
                        PersonContent.details(
                            detail, expanded, onExpandedChange as Function1<Any?, Unit>, onItemClick, preferences,
                            columns, onItemState as Function1<Any?, Unit>, composer, 0
                        )
                        composerImpl.endReplaceGroup()
                    }
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
        }
    }

    constructor(
        focusRequester: androidx.compose.ui.focus.FocusRequester,
        onSubmit: Function0<Unit>,
        textState: androidx.compose.runtime.MutableState<Any?>,
        focusedState: androidx.compose.runtime.MutableState<Any?>,
        placeholder: String?,
    ) {
        // Kind 6 puts the FocusRequester in focus and onSubmit in config, the reverse of kind 10's
        // constructor.
        kind = 6
        focus = focusRequester
        config = onSubmit
        state = textState
        selection = focusedState
        onAction = placeholder
    }

    constructor(
        focusRequester: androidx.compose.ui.focus.FocusRequester,
        keyboardController: androidx.compose.ui.platform.SoftwareKeyboardController,
        textState: androidx.compose.runtime.MutableState<Any?>,
        focusedState: androidx.compose.runtime.MutableState<Any?>,
        pendingState: androidx.compose.runtime.MutableState<Any?>,
    ) {
        // Kind 10 puts the FocusRequester in config, the keyboard controller in onAction and the
        // pending holder in focus.
        kind = 10
        config = focusRequester
        onAction = keyboardController
        state = textState
        selection = focusedState
        focus = pendingState
    }

    constructor(
        autoSkipState: androidx.compose.runtime.MutableState<Any?>,
        focusRequester: androidx.compose.ui.focus.FocusRequester,
        playbackState: SettingItem,
        playbackSettings: PlaybackSettings,
        focusedItem: androidx.compose.runtime.MutableState<Any?>,
    ) {
        // Kind 12 takes the playback item and its settings, which feed the boolean that controls
        // the row next to the toggle.
        kind = 12
        state = autoSkipState
        focus = focusRequester
        config = playbackState
        onAction = playbackSettings
        selection = focusedItem
    }

    constructor(
        overlayDialogVisible: androidx.compose.runtime.MutableState<Any?>,
        viewModel: LayoutSettingsViewModel,
        uiState: androidx.compose.runtime.State<Any?>,
        ratingsDialogVisible: androidx.compose.runtime.MutableState<Any?>,
        focusedItem: androidx.compose.runtime.MutableState<Any?>,
    ) {
        // Kind 8 places the view model in config and the settings state in onAction, where
        // episodeOptionsSection casts them back.
        kind = 8
        state = overlayDialogVisible
        config = viewModel
        onAction = uiState
        selection = ratingsDialogVisible
        focus = focusedItem
    }

    constructor(
        first: Any?,
        focusRequester: androidx.compose.ui.focus.FocusRequester,
        second: Any?,
        firstState: androidx.compose.runtime.MutableState<Any?>,
        secondState: androidx.compose.runtime.MutableState<Any?>,
        kind: Int,
    ) {
        // This slot order fits kinds 2, 3 and 5, which cast config to a FocusRequester and read
        // state and selection as state holders. The kind is given by the caller.
        this.kind = kind
        focus = first
        config = focusRequester
        onAction = second
        state = firstState
        selection = secondState
    }

    constructor(
        first: Any?,
        second: Any?,
        stateHolder: androidx.compose.runtime.MutableState<Any?>,
        third: Any?,
        fourth: Any?,
        kind: Int,
    ) {
        // This order, with first in selection and the holder in state, fits kinds 7, 11 and 15.
        // The next constructor stores the same slots with a different parameter order.
        this.kind = kind
        selection = first
        focus = second
        state = stateHolder
        config = third
        onAction = fourth
    }

    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        stateHolder: androidx.compose.runtime.MutableState<Any?>,
        kind: Int,
    ) {
        // Same slot assignment as the constructor above, with the state holder as the fifth
        // parameter instead of the third.
        this.kind = kind
        selection = first
        focus = second
        config = third
        onAction = fourth
        state = stateHolder
    }

    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        kind: Int,
    ) {
        // Plain positional order: state, selection, focus, config, onAction. It fits the kinds
        // whose slots hold no fixed holder type, such as the dialogs, the grid and the card.
        this.kind = kind
        state = first
        selection = second
        focus = third
        config = fourth
        onAction = fifth
    }

    constructor(
        viewModel: PersonViewModel,
        biographyExpanded: androidx.compose.runtime.MutableState<Any?>,
        onItemClick: Function3<Any?, Any?, Any?, Unit>,
        watchedIds: androidx.compose.runtime.MutableState<Any?>,
        savedIds: androidx.compose.runtime.MutableState<Any?>,
    ) {
        // 19 matches no branch of invoke's when, so this instance always takes the else branch
        // that draws person content.
        kind = 19
        selection = viewModel
        state = biographyExpanded
        focus = onItemClick
        config = watchedIds
        onAction = savedIds
    }
}
