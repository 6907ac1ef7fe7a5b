@file:JvmName("SettingsScreensPartsKt")

package app.ui.settings

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.gestures.LocalBringIntoViewSpec
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntOffset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Border
import androidx.tv.material3.Card
import androidx.tv.material3.CardDefaults
import androidx.tv.material3.Text
import app.ui.input.SettingsTextField
import app.ui.theme.AppRadius
import app.ui.theme.AppSpacing
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalFocusBorder
import com.richflix.tv.R
import com.sysalin.tv.data.local.PlayerType
import java.util.Locale
import kotlinx.coroutines.CoroutineScope

// Parts of the pages in SettingsScreens.kt that no file held: each shows what its parameters give,
// labelled with the existing strings whose names fit.

/**
 * The About card's body (the first commit's app.profile.settingsGroupContent draws it under its scroll spec, with
 * [SettingsScrollIndicator] over it): the app's name with its installed version, then a button for [onOpenLink] and
 * one for [onCheckUpdates]. It scrolls with [scrollState]; [focusModifier] reports its focus to the scroll spec, and
 * [focusRequester], when given, lands on the first button.
 */
@Composable
fun SettingsGroupBody(
    scrollState: ScrollState,
    @Suppress("UNUSED_PARAMETER") bringIntoViewSpec: BringIntoViewSpec,
    focusRequester: FocusRequester?,
    focusModifier: Modifier,
    context: Context,
    onOpenLink: () -> Unit,
    onCheckUpdates: () -> Unit
) {
    val versionName = runCatching {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName
    }.getOrNull()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .then(focusModifier)
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.spacedBy(AppSpacing.medium)
    ) {
        LabeledValueRow(stringResource(R.string.app_name), valueOrDash(versionName, true))
        Box(modifier = if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier) {
            ActionButton(stringResource(R.string.about_subtitle), onOpenLink)
        }
        ActionButton(stringResource(R.string.update_title), onCheckUpdates)
    }
}

/** A thin bar at the end of the box whose thumb shows where [scrollState] is; nothing while all of it fits. */
@Composable
fun BoxScope.SettingsScrollIndicator(scrollState: ScrollState) {
    val max = scrollState.maxValue
    val viewport = scrollState.viewportSize
    if (max <= 0 || max == Int.MAX_VALUE || viewport <= 0) return
    val thumbShare = viewport.toFloat() / (viewport + max)
    val colors = LocalAppColors.current
    Box(Modifier.align(Alignment.CenterEnd).fillMaxHeight().width(4.dp).background(colors.surfaceVariant, RoundedCornerShape(2.dp))) {
        Box(
            Modifier.fillMaxWidth().fillMaxHeight(thumbShare)
                .offset { IntOffset(0, (scrollState.value.toFloat() / (viewport + max) * viewport).toInt()) }
                .background(colors.accent, RoundedCornerShape(2.dp))
        )
    }
}

/**
 * The client ID dialog's body: the field (which takes [focusRequester]; [isEditing] is true while
 * it has focus), the message of [validationState] when there is one, then save, clear and cancel.
 * Save stores [input] through [repo], hides the keyboard and calls [onSaved].
 */
@Composable
fun AnimeSkipDialogContent(
    isEditing: MutableState<Boolean>,
    focusRequester: FocusRequester,
    keyboardController: SoftwareKeyboardController?,
    input: MutableState<String>,
    onDismiss: () -> Unit,
    onClear: () -> Unit,
    validationState: State<String?>,
    repo: AnimeSkipRepo,
    onSaved: () -> Unit
) {
    Box(
        modifier = Modifier
            .focusRequester(focusRequester)
            .onFocusChanged { isEditing.value = it.hasFocus }
    ) {
        SettingsTextField(
            input.value,
            { input.value = it },
            stringResource(R.string.animeskip_dialog_title)
        )
    }
    val message = validationState.value
    if (message != null) {
        Text(text = message, color = LocalAppColors.current.error)
    }
    Row(horizontalArrangement = Arrangement.spacedBy(AppSpacing.small)) {
        Box(modifier = Modifier.weight(1f)) {
            ActionButton(stringResource(R.string.action_save)) {
                repo.saveClientId(input.value)
                keyboardController?.hide()
                onSaved()
            }
        }
        Box(modifier = Modifier.weight(1f)) {
            ActionButton(stringResource(R.string.action_clear), onClear)
        }
        Box(modifier = Modifier.weight(1f)) {
            ActionButton(stringResource(R.string.action_cancel), onDismiss)
        }
    }
}

/** The sample error dialog's body: one button that closes it. */
@Composable
fun DebugErrorDialogContent(showError: MutableState<Boolean>) {
    ActionButton(stringResource(R.string.dialog_button_dismiss)) { showError.value = false }
}

/** The app icon question's buttons: cancel (which takes [focusRequester]) and confirm. */
@Composable
fun AppIconConfirmButtons(onDismiss: () -> Unit, onConfirm: () -> Unit, focusRequester: FocusRequester) {
    Row(horizontalArrangement = Arrangement.spacedBy(AppSpacing.small)) {
        Box(modifier = Modifier.weight(1f).focusRequester(focusRequester)) {
            ActionButton(stringResource(R.string.action_cancel), onDismiss)
        }
        Box(modifier = Modifier.weight(1f)) {
            ActionButton(stringResource(android.R.string.ok), onConfirm)
        }
    }
}

/*
 * The debug page's section headers and progress sample that the first commit's debug list lambda
 * (app.ui.SwitchLambda kind 21) puts between its rows. No line shows their content, so they show nothing.
 */
val popupHeader: @Composable LazyItemScope.() -> Unit = {}
val progressHeader: @Composable LazyItemScope.() -> Unit = {}
val progressIndicator: @Composable LazyItemScope.() -> Unit = {}
val featureTogglesHeader: @Composable LazyItemScope.() -> Unit = {}
val libraryHeader: @Composable LazyItemScope.() -> Unit = {}
val accountHeader: @Composable LazyItemScope.() -> Unit = {}

/**
 * The playback page's rows once [settings] has arrived: subtitle language (which takes
 * [focusRequester]), audio language, subtitle size and player type each open their dialog, and the last row asks
 * to reset through [showResetDialog]. Clicks are ignored while [uiState] reports a save.
 */
fun LazyListScope.playbackSettingsItems(
    settings: PlaybackLanguageSettings?,
    focusRequester: FocusRequester,
    @Suppress("UNUSED_PARAMETER") scope: CoroutineScope,
    @Suppress("UNUSED_PARAMETER") stateHolder: DebugInput,
    uiState: State<PlaybackLanguageUiState?>,
    showResetDialog: MutableState<Boolean>,
    showSubtitleLanguageDialog: MutableState<Boolean>,
    showAudioLanguageDialog: MutableState<Boolean>,
    showSubtitleSizeDialog: MutableState<Boolean>,
    showPlayerTypeDialog: MutableState<Boolean>
) {
    if (settings == null) return
    val open: (MutableState<Boolean>) -> Unit = { flag -> if (uiState.value?.saving != true) flag.value = true }
    item(key = "subtitle_language") {
        val subtitleSettings = settings.subtitleSettings
        val value = when {
            subtitleSettings.preferredLanguage == "none" -> stringResource(R.string.subtitle_none)
            subtitleSettings.followDeviceLanguage -> stringResource(R.string.appearance_language_system)
            else -> languageLabel(subtitleSettings.preferredLanguage)
        }
        Box(modifier = Modifier.focusRequester(focusRequester)) {
            InfoDialog(stringResource(R.string.essential_subtitle_language), value) { open(showSubtitleLanguageDialog) }
        }
    }
    item(key = "audio_language") {
        val value = when (val code = settings.preferredAudioLanguage) {
            "default" -> stringResource(R.string.audio_lang_media_default)
            "device" -> stringResource(R.string.audio_lang_device)
            "original" -> stringResource(R.string.audio_lang_original)
            else -> languageLabel(code)
        }
        InfoDialog(stringResource(R.string.essential_audio_language), value) { open(showAudioLanguageDialog) }
    }
    item(key = "subtitle_size") {
        InfoDialog(stringResource(R.string.cd_subtitles), settings.subtitleSize.toString()) { open(showSubtitleSizeDialog) }
    }
    item(key = "player_type") {
        InfoDialog(stringResource(R.string.playback_player_type), stringResource(playerTypeLabels.getValue(settings.playerType))) { open(showPlayerTypeDialog) }
    }
    item(key = "reset") {
        ActionButton(stringResource(R.string.action_clear)) { open(showResetDialog) }
    }
}

/** A language code's name in the device language; the code itself when the platform has none. */
internal fun languageLabel(code: String): String =
    Locale.forLanguageTag(code).displayLanguage.ifBlank { code }

/**
 * A language list under [title]: with [allowNone] first a "none" entry (selected when [selected]
 * is null, handed on as null), then [extraOptions] (code to label), then the platform's ISO
 * languages by name. The entry whose code is [selected] is marked; a click hands its code to
 * [onSelect]; back or close calls [onDismiss].
 */
@Composable
fun LanguageSelectionDialog(
    title: String,
    selected: String?,
    allowNone: Boolean,
    extraOptions: List<Pair<String, String>>,
    onSelect: (String?) -> Unit,
    onDismiss: () -> Unit
) {
    val noneLabel = stringResource(R.string.subtitle_none)
    val options: List<Pair<String?, String>> =
        (if (allowNone) listOf<Pair<String?, String>>(null to noneLabel) else emptyList()) +
            extraOptions +
            Locale.getISOLanguages().map { it to languageLabel(it) }
    // As SingleSelectDialog: the list opens on the selected entry (the first when none is), which takes focus.
    val initialIndex = options.indexOfFirst { it.first == selected }.coerceAtLeast(0)
    val focusRequester = remember { FocusRequester() }
    LaunchedEffect(initialIndex) { app.ui.detail.requestFocusSafely(10, focusRequester) }
    app.ui.dialog.SettingsDialog(onDismiss = onDismiss, title = title, subtitle = null, scrollable = false) {
        LazyColumn(
            modifier = Modifier.fillMaxWidth().heightIn(max = 420.dp),
            state = rememberLazyListState(initialIndex),
            verticalArrangement = Arrangement.spacedBy(AppSpacing.small)
        ) {
            itemsIndexed(options) { index, (code, label) ->
                SelectableOption(label, code == selected, if (index == initialIndex) Modifier.focusRequester(focusRequester) else Modifier) { onSelect(code) }
            }
        }
    }
}

/** The subtitle sizes the size dialog offers, in percent of the player's own size. */
private val subtitleSizes = listOf(50, 75, 100, 125, 150, 175, 200)

/**
 * The subtitle size dialog: [subtitleSizes], the current [size] marked and focused; a click hands
 * its size to [onSelect]; back or close calls [onDismiss].
 */
@Composable
fun SubtitleSizeDialog(size: Int, onSelect: (Int) -> Unit, onDismiss: () -> Unit) {
    val focusRequester = remember { FocusRequester() }
    LaunchedEffect(size) { app.ui.detail.requestFocusSafely(10, focusRequester) }
    app.ui.dialog.SettingsDialog(onDismiss = onDismiss, title = stringResource(R.string.cd_subtitles), subtitle = null) {
        for (option in subtitleSizes) {
            SelectableOption(option.toString(), option == size, if (option == size) Modifier.focusRequester(focusRequester) else Modifier) { onSelect(option) }
        }
    }
}

/** The player types' names, in the order the player type dialog offers them. */
private val playerTypeLabels = mapOf(
    PlayerType.INTERNAL to R.string.player_type_internal,
    PlayerType.EXTERNAL to R.string.player_type_external,
    PlayerType.ASK to R.string.player_type_ask,
)

/**
 * The player type dialog: each [PlayerType], the current [type] marked and focused; a click hands its type to
 * [onSelect] (the first commit's ChainedCallback kind 11); back or close calls [onDismiss].
 */
@Composable
fun PlayerTypeDialog(type: PlayerType, onSelect: (Any?) -> Unit, onDismiss: () -> Unit) {
    val focusRequester = remember { FocusRequester() }
    LaunchedEffect(type) { app.ui.detail.requestFocusSafely(10, focusRequester) }
    app.ui.dialog.SettingsDialog(onDismiss = onDismiss, title = stringResource(R.string.playback_player_type), subtitle = null) {
        for ((option, label) in playerTypeLabels) {
            SelectableOption(stringResource(label), option == type, if (option == type) Modifier.focusRequester(focusRequester) else Modifier) { onSelect(option) }
        }
    }
}

@Composable
private fun SelectableOption(label: String, isSelected: Boolean, modifier: Modifier = Modifier, onClick: () -> Unit) {
    val colors = LocalAppColors.current
    val shape = RoundedCornerShape(AppRadius.small)
    Card(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        shape = CardDefaults.shape(shape = shape),
        colors = CardDefaults.colors(
            containerColor = if (isSelected) colors.accent.copy(alpha = 0.2f) else colors.backgroundCard,
            focusedContainerColor = colors.focusBackground
        ),
        scale = CardDefaults.scale(focusedScale = 1.0f),
        border = CardDefaults.border(
            focusedBorder = Border(border = LocalFocusBorder.current.stroke(AppSpacing.extraSmall, 1.0f), shape = shape)
        )
    ) {
        Text(label)
    }
}
