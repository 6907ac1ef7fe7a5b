/*
 * Renders the addon management screens for a TV remote: installed addons with configure, reorder
 * and remove controls, install by typed URL or by a QR code scanned on a phone, confirmation of
 * changes sent from the phone, a first-run essential setup, and the home catalog order list. Each
 * screen collects a Hilt view model's uiState flow into Compose state and sends user actions back
 * as view-model calls. Changes in that state (QR mode, a pending change, a status message) open
 * dialogs, popups and timed messages. FocusRequesters and effects move D-pad focus back to the
 * list once overlays close or the screen resumes.
 */
@file:JvmName("AddonComposablesKt")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.addons.ui

import android.graphics.Bitmap
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.tv.material3.Border
import androidx.tv.material3.Button
import androidx.tv.material3.ButtonDefaults
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.Icon
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Surface
import androidx.tv.material3.Text
import components.LoadingIndicator
import app.ui.detail.requestFocusSafely
import app.ui.dialogs.ConfirmationDialog
import app.ui.theme.AppRadius
import app.ui.theme.AppSpacing
import app.ui.theme.LocalFocusBorder
import app.ui.theme.LocalAppColors
import app.ui.TaskLambda
import app.util.textDirectionFor
import com.sysalin.tv.core.server.AddonWebConfigMode
import com.sysalin.tv.domain.model.Addon
import com.sysalin.tv.domain.model.CatalogDescriptor
import com.sysalin.tv.domain.model.CatalogExtra
import com.sysalin.tv.domain.model.ExperienceMode
import com.sysalin.tv.domain.model.UserProfile
import com.richflix.tv.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Draws one addon row in one of two layouts picked by isCompact. The full layout wraps
 * AddonDetails in a Card. Its focusProperties enter target is the same requester that AddonDetails
 * attaches to the settings surface, so D-pad focus entering the card lands on the configure
 * control and not on whichever child lies nearest. When no requester is passed, a remembered one
 * is used instead.
 */
@Composable
fun AddonItem(
    modifier: Modifier,
    addon: Addon,
    canMoveUp: Boolean,
    canMoveDown: Boolean,
    onMoveUp: () -> Unit,
    onMoveDown: () -> Unit,
    onRemove: () -> Unit,
    onConfigure: (Addon) -> Unit,
    isCompact: Boolean,
    showReorderButtons: Boolean,
    focusRequester: FocusRequester?,
) {
    // The compact layout shows only the display name. It does not use the move, remove and
    // configure callbacks or focusRequester, and its focusedScale of 1.0 keeps the row from
    // growing when focused.
    if (isCompact) {
        val colors = LocalAppColors.current
        val shape = RoundedCornerShape(AppRadius.card)
        Surface(
            onClick = {},
            modifier = modifier.fillMaxWidth().animateContentSize(),
            shape = ClickableSurfaceDefaults.shape(shape = shape),
            colors = ClickableSurfaceDefaults.colors(
                containerColor = colors.backgroundCard,
                focusedContainerColor = colors.backgroundCard,
            ),
            scale = ClickableSurfaceDefaults.scale(focusedScale = 1.0f),
            border = ClickableSurfaceDefaults.border(
                focusedBorder = Border(
                    border = LocalFocusBorder.current.stroke(AppSpacing.tiny, 1.0f),
                    shape = shape,
                ),
            ),
        ) {
            Text(text = addon.displayName)
        }
    } else {
        // Remembered whenever the full layout is shown, even if the caller supplies a requester,
        // so the fallback stays the same object across recompositions if the argument later turns
        // null.
        val defaultFocusRequester = remember { FocusRequester() }
        val requester = focusRequester ?: defaultFocusRequester
        Card(
            modifier = modifier
                .fillMaxWidth()
                .animateContentSize()
                .focusProperties { enter = { requester } },
            shape = RoundedCornerShape(AppRadius.card),
            colors = CardDefaults.cardColors(containerColor = LocalAppColors.current.backgroundCard),
        ) {
            // The actions are always shown here (hideActions = false), and the chosen requester is
            // passed down so the enter target and the settings surface share one object.
            AddonDetails(
                addon = addon,
                hideActions = false,
                canMoveUp = canMoveUp,
                canMoveDown = canMoveDown,
                onMoveUp = onMoveUp,
                onMoveDown = onMoveDown,
                onRemove = onRemove,
                onConfigure = onConfigure,
                showReorderButtons = showReorderButtons,
                focusRequester = requester,
            )
        }
    }
}

/**
 * Lays out an addon's name, version, disabled badge, an optional action row, then its description,
 * base URL and catalog and type summary. Every callback and flag except addon and hideActions has
 * a default, so a caller can show read-only details with just those two arguments.
 */
@Composable
fun AddonDetails(
    addon: Addon,
    hideActions: Boolean,
    canMoveUp: Boolean = false,
    canMoveDown: Boolean = false,
    onMoveUp: () -> Unit = {},
    onMoveDown: () -> Unit = {},
    onRemove: () -> Unit = {},
    onConfigure: (Addon) -> Unit = {},
    showReorderButtons: Boolean = true,
    focusRequester: FocusRequester? = null,
) {
    val typography = MaterialTheme.typography
    Column(modifier = Modifier.padding(20.dp)) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the name column all leftover width, so the action row keeps its
            // natural size at the right edge and long names wrap or clip inside the column.
            Column(modifier = Modifier.weight(1.0f)) {
                Text(
                    text = addon.displayName,
                    color = LocalAppColors.current.textPrimary,
                    style = typography.titleMedium.copy(fontWeight = FontWeight.SemiBold),
                )
                Row(
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A blank version is left out entirely; otherwise it is prefixed with "v", so
                    // "1.2.0" shows as "v1.2.0".
                    if (addon.version.isNotBlank()) {
                        Text(
                            text = "v${addon.version}",
                            color = LocalAppColors.current.textSecondary,
                            style = typography.bodySmall,
                        )
                    }
                    // The badge appears only when the addon is not enabled. Enabled addons show no
                    // status text.
                    if (!addon.enabled) {
                        Text(
                            text = stringResource(R.string.addons_badge_disabled),
                            color = LocalAppColors.current.textSecondary,
                            style = typography.labelSmall,
                        )
                    }
                }
            }
            // With hideActions set, the whole row of settings, reorder and remove controls is left
            // out.
            if (!hideActions) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(AppSpacing.small),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    val requester = focusRequester ?: remember { FocusRequester() }
                    val cardShape = RoundedCornerShape(AppRadius.card)
                    // This settings surface carries the requester that AddonItem's focusProperties
                    // sends entering focus to. It is transparent until focused and keeps its size
                    // (focusedScale 1.0), so only the background and border mark focus.
                    Surface(
                        onClick = { onConfigure(addon) },
                        modifier = Modifier.focusRequester(requester),
                        shape = ClickableSurfaceDefaults.shape(shape = cardShape),
                        colors = ClickableSurfaceDefaults.colors(
                            containerColor = Color.Transparent,
                            focusedContainerColor = LocalAppColors.current.focusBackground,
                        ),
                        scale = ClickableSurfaceDefaults.scale(focusedScale = 1.0f),
                        border = ClickableSurfaceDefaults.border(
                            focusedBorder = Border(
                                border = LocalFocusBorder.current.stroke(AppSpacing.tiny, 1.0f),
                                shape = cardShape,
                            ),
                        ),
                    ) {
                        Icon(imageVector = Icons.Default.Settings, contentDescription = null)
                    }
                    // The up and down buttons appear only when showReorderButtons is true. They
                    // are disabled at the list ends through the caller's flags. For example, the
                    // first row gets canMoveUp = false and the last row gets canMoveDown = false.
                    if (showReorderButtons) {
                        Button(
                            onClick = onMoveUp,
                            enabled = canMoveUp,
                            shape = ButtonDefaults.shape(shape = cardShape),
                            colors = ButtonDefaults.colors(
                                containerColor = LocalAppColors.current.backgroundCard,
                                contentColor = LocalAppColors.current.textSecondary,
                                focusedContainerColor = LocalAppColors.current.focusBackground,
                                focusedContentColor = LocalAppColors.current.onFocusBackground,
                            ),
                        ) {
                            Icon(imageVector = Icons.Default.KeyboardArrowUp, contentDescription = null)
                        }
                        Button(
                            onClick = onMoveDown,
                            enabled = canMoveDown,
                            shape = ButtonDefaults.shape(shape = cardShape),
                            colors = ButtonDefaults.colors(
                                containerColor = LocalAppColors.current.backgroundCard,
                                contentColor = LocalAppColors.current.textSecondary,
                                focusedContainerColor = LocalAppColors.current.focusBackground,
                                focusedContentColor = LocalAppColors.current.onFocusBackground,
                            ),
                        ) {
                            Icon(imageVector = Icons.Default.KeyboardArrowDown, contentDescription = null)
                        }
                    }
                    // Remove is always shown with the actions. When focused, its content takes the
                    // theme's error colour, where the reorder buttons use onFocusBackground.
                    Button(
                        onClick = onRemove,
                        shape = ButtonDefaults.shape(shape = cardShape),
                        colors = ButtonDefaults.colors(
                            containerColor = LocalAppColors.current.backgroundCard,
                            contentColor = LocalAppColors.current.textSecondary,
                            focusedContainerColor = LocalAppColors.current.focusBackground,
                            focusedContentColor = LocalAppColors.current.error,
                        ),
                    ) {
                        Icon(imageVector = Icons.Default.Delete, contentDescription = null)
                    }
                }
            }
        }
        // Null or blank descriptions add neither the spacer nor the text. The text direction comes
        // from textDirectionFor applied to the same string.
        val description = addon.description
        if (!description.isNullOrBlank()) {
            Spacer(modifier = Modifier.height(AppSpacing.small))
            Text(
                text = addon.description ?: "",
                color = LocalAppColors.current.textSecondary,
                style = typography.bodyMedium.copy(
                    textDirection = textDirectionFor(addon.description ?: ""),
                ),
            )
        }
        Spacer(modifier = Modifier.height(AppSpacing.small))
        // The base URL is always shown. Its direction is taken from the URL text itself.
        Text(
            text = addon.baseUrl,
            color = LocalAppColors.current.textTertiary,
            style = typography.bodySmall.copy(textDirection = textDirectionFor(addon.baseUrl)),
        )
        Spacer(modifier = Modifier.height(AppSpacing.small))
        // The format string gets the catalog count and the raw types joined by joinToString's
        // default ", ". For example, 3 catalogs with types movie and series pass 3 and "movie,
        // series".
        Text(
            text = stringResource(
                R.string.addon_catalogs_types,
                addon.catalogs.size,
                addon.rawTypes.joinToString(),
            ),
            color = LocalAppColors.current.textTertiary,
            style = typography.bodySmall,
        )
    }
}

/**
 * Main addon management screen. It waits for the experience mode, then derives the web config mode
 * and builds a lazy list of action rows followed by the installed addons. Overlays for QR mode, a
 * pending change and delete confirmation are stacked above the list in one Box. Several effects
 * watch those overlays and return D-pad focus to listFocusRequester once none is open. They also
 * re-run that check on lifecycle resume.
 */
@Composable
fun AddonsScreen(
    viewModel: AddonInstallViewModel = hiltViewModel(),
    embedded: Boolean,
    onBackPress: () -> Unit,
    onOpenCatalogOrder: () -> Unit,
    onOpenCollections: () -> Unit,
) {
    // Every read of uiState below, including inside lambdas and observers, sees the latest
    // collected value, because it is a delegated State.
    val uiState by viewModel.uiState.collectAsState()
    val firstAddonFocusRequester = remember { FocusRequester() }
    // The mapped flow is remembered per view model so recomposition does not create a new flow and
    // restart collection. Until the first emission the state is ExperienceModeLoading.
    val experienceState: ExperienceModeState by remember(viewModel) {
        viewModel.experienceMode.map { ExperienceModeLoaded(it) }
    }.collectAsState(initial = ExperienceModeLoading)
    val storedMode = (experienceState as? ExperienceModeLoaded)?.mode

    // While loading, only a spinner is drawn and the function returns. None of the handlers and
    // effects below exist yet, so back presses are not handled here during loading.
    if (experienceState is ExperienceModeLoading) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(LocalAppColors.current.background),
            contentAlignment = Alignment.Center,
        ) {
            LoadingIndicator(LocalAppColors.current.accent)
        }
        return
    }

    // isEssential is true only when the loaded mode is ESSENTIAL. A loaded null mode is treated as
    // ADVANCED for the web config choice.
    val isEssential = storedMode == ExperienceMode.ESSENTIAL
    val experienceMode = storedMode ?: ExperienceMode.ADVANCED
    val profile: UserProfile? = viewModel.profileManager.activeProfile()
    // Secondary profiles sharing the primary's addons may only edit collections.
    val webConfigMode = if (profile != null && !profile.isPrimary && profile.usesPrimaryAddons) {
        AddonWebConfigMode.COLLECTIONS_ONLY
    } else if (experienceMode == ExperienceMode.ESSENTIAL) {
        // The profile test runs first and wins. A primary profile in ESSENTIAL gets ADDONS_ONLY,
        // but a secondary profile sharing the primary's addons gets COLLECTIONS_ONLY even in
        // ESSENTIAL. Every other case gets FULL.
        AddonWebConfigMode.ADDONS_ONLY
    } else {
        AddonWebConfigMode.FULL
    }

    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val scope = rememberCoroutineScope()
    // Attached to the QR instruction row in essential mode and to the refresh row otherwise, so
    // exactly one list row carries it. restoreFocus targets it.
    val listFocusRequester = remember { FocusRequester() }
    val catalogButtonFocusRequester = remember { FocusRequester() }
    val urlFieldFocusRequester = remember { FocusRequester() }
    val deleteConfirmFocusRequester = remember { FocusRequester() }
    // Kept as a MutableState object, not only a delegate, because the object itself is passed into
    // the URL confirm callback, which closes the field through it.
    val urlInputState = remember { mutableStateOf(false) }
    var isUrlInputActive by urlInputState
    // A non-null value opens the delete confirmation for that base URL, and null closes it. Remove
    // buttons set it instead of deleting directly.
    var pendingDeleteUrl by remember { mutableStateOf<String?>(null) }

    // True when an enabled addon offers at least one catalog that does not require a search query.
    val hasBrowsableCatalogs = remember(uiState.installedAddons) {
        // Recomputed only when installedAddons changes. Disabled addons are ignored. For example,
        // one enabled addon whose only catalog has a required "search" extra gives false, and the
        // same catalog with that extra optional gives true. An empty list gives false.
        uiState.installedAddons.any { addon ->
            addon.enabled && addon.catalogs.any { catalog: CatalogDescriptor ->
                catalog.extra.none { extra: CatalogExtra ->
                    extra.name.equals("search", ignoreCase = true) && extra.isRequired
                }
            }
        }
    }

    // Only COLLECTIONS_ONLY gets the collections wording. ADDONS_ONLY and FULL share the general
    // subtitle and QR instruction.
    val subtitle = if (webConfigMode == AddonWebConfigMode.COLLECTIONS_ONLY) {
        stringResource(R.string.addon_manage_collections_from_phone_subtitle)
    } else {
        stringResource(R.string.addon_manage_from_phone_subtitle)
    }
    val qrInstruction = if (webConfigMode == AddonWebConfigMode.COLLECTIONS_ONLY) {
        stringResource(R.string.addon_qr_collections_scan_instruction)
    } else {
        stringResource(R.string.addon_qr_scan_instruction)
    }

    // Back always calls onBackPress here. QrCodeDialog and PendingChangeDialog register their own
    // BackHandler while they are shown.
    BackHandler { onBackPress() }

    // Both strings are read each composition. Keying refreshSubtitle on refreshDefault resets it
    // to the default if the resolved string changes.
    val refreshDefault = stringResource(R.string.addon_refresh_default_subtitle)
    val refreshDone = stringResource(R.string.addon_refresh_done_subtitle)
    var refreshSubtitle by remember(refreshDefault) { mutableStateOf(refreshDefault) }
    // Restarts whenever refreshSubtitle changes. After a refresh sets the done text, it waits 2000
    // ms and sets the default back, and that reset restarts the effect, which then does nothing. A
    // second refresh finishing within the 2 s leaves the value unchanged, so the timer is not
    // extended.
    LaunchedEffect(refreshSubtitle) {
        if (refreshSubtitle != refreshDefault) {
            delay(2_000)
            refreshSubtitle = refreshDefault
        }
    }

    // When the URL field opens, focus is moved into it and the software keyboard is shown. Closing
    // the field does nothing here.
    LaunchedEffect(isUrlInputActive) {
        if (isUrlInputActive) {
            urlFieldFocusRequester.requestFocus()
            keyboardController?.show()
        }
    }

    // Remembered per scope so the effects above share one lambda. The focus request runs in a
    // coroutine launched on that scope, not inline where restoreFocus is called; it is tried again
    // while the list has not composed the row that holds the requester.
    val restoreFocus: () -> Unit = remember(scope) {
        { scope.launch { requestFocusSafely(10, listFocusRequester) } }
    }

    // Keys are the three overlay states, so this runs on first composition after loading, which
    // gives the list its initial focus, and again each time an overlay opens or closes. Focus is
    // restored only when QR mode is off, no change is pending, no delete is pending and the URL
    // field is closed. isUrlInputActive is read but is not a key, so a change to it alone does not
    // rerun this.
    LaunchedEffect(uiState.isQrModeActive, uiState.pendingChange, pendingDeleteUrl) {
        if (!uiState.isQrModeActive && uiState.pendingChange == null && pendingDeleteUrl == null && !isUrlInputActive) {
            restoreFocus()
        }
    }

    // When the delete confirmation opens, focus goes to its confirm button so the remote can act
    // on it at once.
    LaunchedEffect(pendingDeleteUrl) {
        if (pendingDeleteUrl != null) {
            deleteConfirmFocusRequester.requestFocus()
        }
    }

    // A non-null message is cleared after 3000 ms. A different message restarts the wait, but
    // setting an equal string again does not, because the key is unchanged.
    LaunchedEffect(uiState.statusMessage) {
        if (uiState.statusMessage != null) {
            delay(3_000)
            viewModel.clearStatusMessage()
        }
    }

    // Replaced whenever a key changes, and the old observer is removed first in onDispose, so only
    // one is registered at a time. A newly added observer is brought up to the lifecycle's current
    // state. While resumed, each re-registration therefore also delivers ON_RESUME and may restore
    // focus, just like a real return to the foreground.
    DisposableEffect(lifecycleOwner, uiState.isQrModeActive, uiState.pendingChange, pendingDeleteUrl) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME &&
                !uiState.isQrModeActive &&
                uiState.pendingChange == null &&
                pendingDeleteUrl == null &&
                !isUrlInputActive
            ) {
                restoreFocus()
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    // Keyed on Unit, so QR mode is stopped once, when this screen leaves composition, however it
    // is closed.
    DisposableEffect(Unit) {
        onDispose { viewModel.stopQrMode() }
    }

    // A second scope tied to this composition. A running refresh coroutine is cancelled if the
    // screen leaves composition.
    val listScope = rememberCoroutineScope()

    Box(modifier = Modifier.fillMaxSize()) {
        // Rows in order: QR instruction, URL entry, refresh (not in essential mode), catalog order
        // (only with browsable catalogs and not embedded), collections (not in ADDONS_ONLY), then
        // one row per installed addon.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(horizontal = 36.dp, vertical = 28.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp),
        ) {
            item {
                // In essential mode the refresh row is absent, so the list's focus target moves
                // onto this first row.
                Box(modifier = if (isEssential) Modifier.focusRequester(listFocusRequester) else Modifier) {
                    // Starts QR mode with the web config mode computed above, so the phone page
                    // offers only what this profile and mode allow.
                    InstructionRow(text = subtitle, onClick = { viewModel.startQrMode(webConfigMode) })
                }
            }
            // The URL entry: its row opens the field, whose text goes to onInstallUrlChange. The keyboard's Done
            // and the install button run the confirm callback (TaskLambda's last kind: install, close the field,
            // hide the keyboard, focus back on the list).
            item {
                if (isUrlInputActive) {
                    val onConfirmUrl = remember(viewModel, keyboardController) {
                        TaskLambda(13, viewModel, keyboardController, listFocusRequester, urlInputState)
                    }
                    // The button sits below the field and spans its width, as the page's buttons do, so D-pad down from
                    // the field reaches it (a narrow button's centre lay far from the field's, so the row below won).
                    // The field opens on the kept text with its cursor at the end, so typing goes on after it.
                    var urlValue by remember { mutableStateOf(TextFieldValue(uiState.installUrl, TextRange(uiState.installUrl.length))) }
                    Column(verticalArrangement = Arrangement.spacedBy(AppSpacing.small)) {
                        // The local TextFieldValue keeps the cursor and selection, while only the
                        // plain text is passed on. urlValue is seeded from uiState.installUrl only
                        // when the field enters composition, so later changes to installUrl made
                        // elsewhere do not update the open field.
                        androidx.compose.material3.OutlinedTextField(
                            value = urlValue,
                            onValueChange = { urlValue = it; (app.ui.FunctionReferenceAdapter(viewModel, 21) as (String) -> Unit)(it.text) },
                            modifier = Modifier.fillMaxWidth().focusRequester(urlFieldFocusRequester),
                            placeholder = { Text(text = stringResource(R.string.addon_install_url)) },
                            singleLine = true,
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Uri, imeAction = ImeAction.Done),
                            keyboardActions = KeyboardActions(onDone = { onConfirmUrl() }),
                        )
                        // Disabled while uiState.isInstalling is true. The keyboard's Done action
                        // calls the same callback.
                        Button(onClick = { onConfirmUrl() }, modifier = Modifier.fillMaxWidth(), enabled = !uiState.isInstalling) {
                            Text(text = stringResource(R.string.addon_install_url_confirm))
                        }
                    }
                } else {
                    // While the field is closed, this row stands in for it. Clicking it sets
                    // isUrlInputActive, which composes the field and triggers the effect that
                    // focuses it and shows the keyboard.
                    InstructionRow(text = stringResource(R.string.addon_install_url), onClick = { isUrlInputActive = true })
                }
            }
            // The refresh row exists only outside essential mode, and there it is where
            // listFocusRequester is attached.
            if (!isEssential) {
                item {
                    // refreshAddons is awaited inside the coroutine, so the done text appears only
                    // after it returns. The 2-second effect then restores the default text.
                    CollapsibleSection(
                        title = refreshSubtitle,
                        onClick = {
                            listScope.launch {
                                viewModel.refreshAddons()
                                refreshSubtitle = refreshDone
                            }
                        },
                        modifier = Modifier.focusRequester(listFocusRequester),
                    )
                }
            }
            // The catalog order button is hidden on the embedded screen and whenever
            // hasBrowsableCatalogs is false.
            if (hasBrowsableCatalogs && !embedded) {
                item {
                    Box(modifier = Modifier.focusRequester(catalogButtonFocusRequester)) {
                        ActionButton(onClick = onOpenCatalogOrder)
                    }
                }
            }
            // Collections are reachable in FULL and COLLECTIONS_ONLY, but not in ADDONS_ONLY.
            if (webConfigMode != AddonWebConfigMode.ADDONS_ONLY) {
                item {
                    SecondaryActionButton(onClick = onOpenCollections)
                }
            }
            // With three addons, index 0 cannot move up and index 2 cannot move down. Moves pass
            // the addon itself with a step of -1 or +1, not indices. Remove only records the URL
            // for confirmation. Reorder buttons are hidden in essential mode, and the first row
            // gets firstAddonFocusRequester.
            itemsIndexed(uiState.installedAddons) { index, addon ->
                AddonItem(
                    modifier = Modifier,
                    addon = addon,
                    canMoveUp = index > 0,
                    canMoveDown = index < uiState.installedAddons.lastIndex,
                    onMoveUp = { viewModel.moveAddon(addon, -1) },
                    onMoveDown = { viewModel.moveAddon(addon, 1) },
                    onRemove = { pendingDeleteUrl = addon.baseUrl },
                    onConfigure = { viewModel.configureAddon(it) },
                    isCompact = false,
                    showReorderButtons = !isEssential,
                    focusRequester = if (index == 0) firstAddonFocusRequester else null,
                )
            }
        }

        if (uiState.isQrModeActive) {
            // A dialog window takes D-pad and back input while the QR dialog is open. (A focusable popup polls its
            // place on screen every frame, which never let the host's main thread idle.)
            Dialog(onDismissRequest = { viewModel.stopQrMode() }, properties = DialogProperties(usePlatformDefaultWidth = false)) {
                // requestFocus = true moves focus to the dialog's close button when it opens.
                // Closing and dismissing both stop QR mode, which hides this dialog.
                QrCodeDialog(
                    bitmap = uiState.qrCodeBitmap,
                    subtitle = uiState.serverUrl,
                    instruction = qrInstruction,
                    onClose = { viewModel.stopQrMode() },
                    requestFocus = true,
                )
            }
        }

        // The popup stays open while uiState.pendingChange is non-null. Confirm and reject only
        // call the view model, so the popup closes only when the view model clears the change.
        val pendingChange = uiState.pendingChange
        if (pendingChange != null) {
            Popup(properties = PopupProperties(focusable = true)) {
                PendingChangeDialog(
                    pendingChange = pendingChange,
                    onConfirm = { viewModel.confirmPendingChange() },
                    onReject = { viewModel.rejectPendingChange() },
                )
            }
        }

        // The URL is copied into a local so the confirm lambda removes the URL shown when the
        // dialog was composed. Confirm removes it and then clears the pending state. Dismiss only
        // clears it.
        val urlToDelete = pendingDeleteUrl
        if (urlToDelete != null) {
            ConfirmationDialog(
                onDismissRequest = { pendingDeleteUrl = null },
                title = stringResource(R.string.addon_delete_confirm_title),
                message = stringResource(R.string.addon_delete_confirm_message),
                buttons = {
                    Button(
                        onClick = {
                            viewModel.removeAddon(urlToDelete)
                            pendingDeleteUrl = null
                        },
                        modifier = Modifier.focusRequester(deleteConfirmFocusRequester),
                    ) {
                        Icon(imageVector = Icons.Default.Delete, contentDescription = null)
                        Text(text = stringResource(R.string.addon_delete_confirm_action))
                    }
                },
            )
        }

        // Drawn last in the Box, so the message appears above the list and any earlier overlays
        // drawn in this Box.
        StatusMessage(uiState.statusMessage, uiState.statusIsError)
    }
}

/**
 * Shows a status line centred at the bottom, with fade-in and fade-out as the message becomes
 * non-null or null. orEmpty is needed because the content can still compose while the message is
 * null during the exit fade. Errors use the theme's error colour.
 */
@Composable
fun StatusMessage(message: String?, isError: Boolean) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(AppSpacing.extraLarge),
        contentAlignment = Alignment.BottomCenter,
    ) {
        AnimatedVisibility(
            visible = message != null,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            val colors = LocalAppColors.current
            Text(
                text = message.orEmpty(),
                color = if (isError) colors.error else colors.textPrimary,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}

/**
 * A card stacking an install action, a continue action and a row titled from state.title that
 * calls the skip callback. The three callbacks are passed straight through.
 */
@Composable
fun SetupContent(
    state: AddonSetupState,
    onInstallClick: () -> Unit,
    onContinueClick: () -> Unit,
    onSkipClick: () -> Unit,
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(AppRadius.card),
        colors = CardDefaults.cardColors(containerColor = LocalAppColors.current.backgroundCard),
    ) {
        Column(
            modifier = Modifier.padding(AppSpacing.large),
            verticalArrangement = Arrangement.spacedBy(AppSpacing.medium),
        ) {
            ActionButton(onClick = onInstallClick)
            SecondaryActionButton(onClick = onContinueClick)
            CollapsibleSection(title = state.title, onClick = onSkipClick, modifier = Modifier)
        }
    }
}

/**
 * Full-width clickable surface with an Add icon. Focus is tracked in local state because the icon
 * tint is set explicitly and must switch to onFocusBackground along with the focused container
 * colour. It grows 1% when focused.
 */
@Composable
fun ActionButton(onClick: () -> Unit) {
    var isFocused by remember { mutableStateOf(false) }
    val colors = LocalAppColors.current
    Surface(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .onFocusChanged { isFocused = it.isFocused },
        shape = ClickableSurfaceDefaults.shape(shape = RoundedCornerShape(18.dp)),
        colors = ClickableSurfaceDefaults.colors(
            containerColor = colors.backgroundCard,
            focusedContainerColor = colors.focusBackground,
        ),
        scale = ClickableSurfaceDefaults.scale(focusedScale = 1.01f),
        border = ClickableSurfaceDefaults.border(
            focusedBorder = Border(
                border = LocalFocusBorder.current.stroke(AppSpacing.tiny, 1.0f),
                shape = RoundedCornerShape(18.dp),
            ),
        ),
    ) {
        Icon(
            imageVector = Icons.Default.Add,
            contentDescription = null,
            tint = if (isFocused) colors.onFocusBackground else colors.textPrimary,
        )
    }
}

/**
 * Lists addons from AddonListViewModel, moving them by index. After each move it scrolls the list
 * so the moved row stays in view. For example, moving index 2 up calls moveAddon(2, 1) and scrolls
 * to item 1. Remove acts immediately with no confirmation, and configure does nothing here.
 */
@Composable
fun AddonTopBar(
    viewModel: AddonListViewModel = hiltViewModel(),
    onBackPress: () -> Unit,
) {
    val uiState by viewModel.uiState.collectAsState()
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    BackHandler { onBackPress() }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = AppSpacing.huge, vertical = AppSpacing.extraLarge),
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
            contentPadding = PaddingValues(bottom = AppSpacing.extraLarge),
            verticalArrangement = Arrangement.spacedBy(AppSpacing.large),
        ) {
            itemsIndexed(uiState.addons) { index, addon ->
                AddonItem(
                    modifier = Modifier,
                    addon = addon,
                    canMoveUp = index > 0,
                    canMoveDown = index < uiState.addons.lastIndex,
                    onMoveUp = {
                        viewModel.moveAddon(index, index - 1)
                        scope.launch { listState.animateScrollToItem(index - 1) }
                    },
                    onMoveDown = {
                        viewModel.moveAddon(index, index + 1)
                        scope.launch { listState.animateScrollToItem(index + 1) }
                    },
                    onRemove = { viewModel.removeAddon(addon) },
                    onConfigure = {},
                    isCompact = false,
                    showReorderButtons = true,
                    focusRequester = null,
                )
            }
        }
    }
}

/**
 * The catalog_order destination: the home catalog settings list in display order, each row moved
 * up or down through the view model. With catalog grouping on, a collection jumps a whole group of
 * catalogs (moveCollectionGroup); otherwise rows move one place (moveCollection).
 */
@Composable
fun AddonsScreen(
    viewModel: HomeCatalogViewModel = hiltViewModel(),
    onBackPress: () -> Unit,
) {
    // Unlike the other AddonsScreen, BackHandler is registered before the loading check, so back
    // works while the spinner shows.
    val uiState by viewModel.uiState.collectAsState()
    BackHandler { onBackPress() }
    if (uiState.isLoading) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(LocalAppColors.current.background),
            contentAlignment = Alignment.Center,
        ) {
            LoadingIndicator(LocalAppColors.current.accent)
        }
        return
    }
    // direction is -1 for up and +1 for down, as the row callbacks pass. Only keys with the
    // "collection_" prefix move as a group, and only while grouping is on. The same key with
    // grouping off moves one place.
    val move: (Int, String) -> Unit = { direction, key ->
        if (uiState.catalogGroupingEnabled && key.startsWith("collection_")) {
            viewModel.moveCollectionGroup(direction, key)
        } else {
            viewModel.moveCollection(direction, key)
        }
    }
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAppColors.current.background)
            .padding(horizontal = AppSpacing.huge, vertical = AppSpacing.extraLarge),
        contentPadding = PaddingValues(bottom = AppSpacing.extraLarge),
        verticalArrangement = Arrangement.spacedBy(AppSpacing.medium),
    ) {
        itemsIndexed(uiState.collections) { _, item ->
            // The first commit's row (app.ui.ComposeLambdaHost kind 17): name and type, addon, the disabled notice,
            // move up and down, and the disable toggle (app.account.ClickDispatcher's else kind).
            app.ui.ComposeLambdaHost(17, item, { move(-1, item.key) }, { move(1, item.key) }, app.account.ClickDispatcher(viewModel, item, 26))
                .invoke(null, currentComposer, 0)
        }
    }
}

/**
 * Same look and focus handling as ActionButton, with a Refresh icon. It opens collections on the
 * addons screen and starts QR mode on the essential setup screen.
 */
@Composable
fun SecondaryActionButton(onClick: () -> Unit) {
    var isFocused by remember { mutableStateOf(false) }
    val colors = LocalAppColors.current
    Surface(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .onFocusChanged { isFocused = it.isFocused },
        shape = ClickableSurfaceDefaults.shape(shape = RoundedCornerShape(18.dp)),
        colors = ClickableSurfaceDefaults.colors(
            containerColor = colors.backgroundCard,
            focusedContainerColor = colors.focusBackground,
        ),
        scale = ClickableSurfaceDefaults.scale(focusedScale = 1.01f),
        border = ClickableSurfaceDefaults.border(
            focusedBorder = Border(
                border = LocalFocusBorder.current.stroke(AppSpacing.tiny, 1.0f),
                shape = RoundedCornerShape(18.dp),
            ),
        ),
    ) {
        Icon(
            imageVector = Icons.Default.Refresh,
            contentDescription = null,
            tint = if (isFocused) colors.onFocusBackground else colors.textPrimary,
        )
    }
}

/**
 * Full-screen scrim at 0.8 alpha with a card of at most 640 dp showing the change summary and
 * reject/confirm buttons. Focus starts on the reject button, and back also rejects, so leaving the
 * dialog never confirms a change.
 */
@Composable
fun PendingChangeDialog(
    pendingChange: PendingAddonConfigMutation,
    onConfirm: () -> Unit,
    onReject: () -> Unit,
) {
    val focusRequester = remember { FocusRequester() }
    val scrollState = rememberScrollState()
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
    BackHandler { onReject() }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.8f)),
        contentAlignment = Alignment.Center,
    ) {
        // The width is fixed at 560 dp, and the height grows with the content up to the 640 dp
        // cap.
        Surface(
            onClick = {},
            modifier = Modifier
                .width(560.dp)
                .heightIn(max = 640.dp),
            shape = ClickableSurfaceDefaults.shape(shape = RoundedCornerShape(AppRadius.dialog)),
            colors = ClickableSurfaceDefaults.colors(
                containerColor = LocalAppColors.current.backgroundElevated,
            ),
        ) {
            Column(modifier = Modifier.padding(AppSpacing.extraLarge)) {
                // weight(1f, fill = false) lets a long summary shrink and scroll so the buttons
                // stay visible, while a short summary does not stretch the card.
                Column(
                    modifier = Modifier
                        .weight(1.0f, fill = false)
                        .verticalScroll(scrollState),
                ) {
                    Text(
                        text = pendingChange.summary,
                        color = LocalAppColors.current.textPrimary,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
                Spacer(modifier = Modifier.height(AppSpacing.large))
                Row(horizontalArrangement = Arrangement.spacedBy(AppSpacing.small)) {
                    Button(onClick = onReject, modifier = Modifier.focusRequester(focusRequester)) {
                        Icon(imageVector = Icons.Default.Close, contentDescription = null)
                    }
                    Button(onClick = onConfirm) {
                        Icon(imageVector = Icons.Default.Check, contentDescription = null)
                    }
                }
            }
        }
    }
}

/**
 * First-run setup offering two routes: install the essential addons directly, or open QR mode
 * limited to ADDONS_ONLY. A skip button calls onSkip. QR mode is stopped when the screen leaves
 * composition, and the QR, pending-change and status overlays work as on the main addons screen.
 */
@Composable
fun EssentialSetupScreen(
    onSkip: () -> Unit,
    viewModel: AddonInstallViewModel = hiltViewModel(),
) {
    val uiState by viewModel.uiState.collectAsState()
    val keyboardController = LocalSoftwareKeyboardController.current
    DisposableEffect(Unit) {
        onDispose { viewModel.stopQrMode() }
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 58.dp, vertical = 42.dp),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.essential_addon_setup_title),
                color = LocalAppColors.current.textPrimary,
                style = MaterialTheme.typography.headlineLarge.copy(fontWeight = FontWeight.SemiBold),
            )
            Spacer(modifier = Modifier.height(10.dp))
            Text(
                text = stringResource(R.string.essential_addon_setup_subtitle),
                color = LocalAppColors.current.textSecondary,
                style = MaterialTheme.typography.bodyLarge,
            )
            Spacer(modifier = Modifier.height(28.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(18.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Card(
                    modifier = Modifier
                        .weight(1.0f)
                        .height(220.dp),
                    shape = RoundedCornerShape(AppRadius.card),
                    colors = CardDefaults.cardColors(containerColor = LocalAppColors.current.backgroundCard),
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(AppSpacing.large),
                        verticalArrangement = Arrangement.Center,
                    ) {
                        // The keyboard is hidden before installEssentialAddons is called.
                        ActionButton(onClick = {
                            keyboardController?.hide()
                            viewModel.installEssentialAddons()
                        })
                    }
                }
                Card(
                    modifier = Modifier
                        .weight(1.0f)
                        .height(220.dp),
                    shape = RoundedCornerShape(AppRadius.card),
                    colors = CardDefaults.cardColors(containerColor = LocalAppColors.current.backgroundCard),
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(AppSpacing.large),
                        verticalArrangement = Arrangement.Center,
                    ) {
                        SecondaryActionButton(onClick = {
                            viewModel.startQrMode(AddonWebConfigMode.ADDONS_ONLY)
                        })
                    }
                }
            }
            Spacer(modifier = Modifier.height(AppSpacing.extraLarge))
            Button(
                onClick = onSkip,
                shape = ButtonDefaults.shape(shape = CircleShape),
                colors = ButtonDefaults.colors(
                    containerColor = LocalAppColors.current.backgroundCard,
                    contentColor = LocalAppColors.current.textPrimary,
                    focusedContainerColor = LocalAppColors.current.focusBackground,
                    focusedContentColor = LocalAppColors.current.onFocusBackground,
                ),
            ) {
                Icon(imageVector = Icons.Default.ArrowForward, contentDescription = null)
            }
        }

        if (uiState.isQrModeActive) {
            // This screen always uses the general scan instruction, since its QR mode is always
            // ADDONS_ONLY.
            Dialog(onDismissRequest = { viewModel.stopQrMode() }, properties = DialogProperties(usePlatformDefaultWidth = false)) {
                QrCodeDialog(
                    bitmap = uiState.qrCodeBitmap,
                    subtitle = uiState.serverUrl,
                    instruction = stringResource(R.string.addon_qr_scan_instruction),
                    onClose = { viewModel.stopQrMode() },
                    requestFocus = true,
                )
            }
        }

        val pendingChange = uiState.pendingChange
        if (pendingChange != null) {
            Popup(properties = PopupProperties(focusable = true)) {
                PendingChangeDialog(
                    pendingChange = pendingChange,
                    onConfirm = { viewModel.confirmPendingChange() },
                    onReject = { viewModel.rejectPendingChange() },
                )
            }
        }

        StatusMessage(uiState.statusMessage, uiState.statusIsError)
    }
}

/**
 * Full-width text row with the shared focused look. The text colour switches to onFocusBackground
 * while focused, tracked through onFocusChanged.
 */
@Composable
fun InstructionRow(text: String, onClick: () -> Unit) {
    var isFocused by remember { mutableStateOf(false) }
    val colors = LocalAppColors.current
    Surface(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .onFocusChanged { isFocused = it.isFocused },
        shape = ClickableSurfaceDefaults.shape(shape = RoundedCornerShape(18.dp)),
        colors = ClickableSurfaceDefaults.colors(
            containerColor = colors.backgroundCard,
            focusedContainerColor = colors.focusBackground,
        ),
        scale = ClickableSurfaceDefaults.scale(focusedScale = 1.01f),
        border = ClickableSurfaceDefaults.border(
            focusedBorder = Border(
                border = LocalFocusBorder.current.stroke(AppSpacing.tiny, 1.0f),
                shape = RoundedCornerShape(18.dp),
            ),
        ),
    ) {
        Text(
            text = text,
            color = if (isFocused) colors.onFocusBackground else colors.textPrimary,
        )
    }
}

/**
 * Full-screen 0.85-alpha scrim with an instruction, the QR bitmap, an optional subtitle and a
 * round close button. A null bitmap omits the image but keeps the spacers around it, and a null
 * subtitle omits only that text. Back and the close button both call onClose.
 */
@Composable
fun QrCodeDialog(
    bitmap: Bitmap?,
    subtitle: String?,
    instruction: String,
    onClose: () -> Unit,
    requestFocus: Boolean = false,
    qrSize: Dp = 220.dp,
) {
    val closeFocusRequester = remember { FocusRequester() }
    // Keyed on requestFocus, so focus moves to the close button when the dialog first composes
    // with true, and again if the flag later turns true.
    LaunchedEffect(requestFocus) {
        if (requestFocus) {
            closeFocusRequester.requestFocus()
        }
    }
    BackHandler { onClose() }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.85f)),
        contentAlignment = Alignment.Center,
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            val typography = MaterialTheme.typography
            val colors = LocalAppColors.current
            Text(
                text = instruction,
                color = colors.textSecondary,
                textAlign = TextAlign.Center,
                style = typography.bodyMedium,
            )
            Spacer(modifier = Modifier.height(AppSpacing.large))
            if (bitmap != null) {
                Image(
                    bitmap = bitmap.asImageBitmap(),
                    contentDescription = stringResource(R.string.cd_qr_code),
                    modifier = Modifier.size(qrSize),
                )
            }
            Spacer(modifier = Modifier.height(AppSpacing.medium))
            if (subtitle != null) {
                Text(
                    text = subtitle,
                    color = colors.textTertiary,
                    textAlign = TextAlign.Center,
                    style = typography.bodySmall,
                )
            }
            Spacer(modifier = Modifier.height(AppSpacing.extraLarge))
            Surface(
                onClick = onClose,
                modifier = Modifier.focusRequester(closeFocusRequester),
                shape = ClickableSurfaceDefaults.shape(shape = CircleShape),
                colors = ClickableSurfaceDefaults.colors(
                    containerColor = colors.surfaceVariant,
                    focusedContainerColor = colors.focusBackground,
                ),
                scale = ClickableSurfaceDefaults.scale(focusedScale = 1.0f),
                border = ClickableSurfaceDefaults.border(
                    focusedBorder = Border(
                        border = LocalFocusBorder.current.stroke(AppSpacing.tiny, 1.0f),
                        shape = CircleShape,
                    ),
                ),
            ) {
                Icon(imageVector = Icons.Default.Close, contentDescription = null)
            }
        }
    }
}

/**
 * Full-width clickable row with the shared focused look and a title whose colour switches on
 * focus. The caller's modifier starts the chain, so a focusRequester passed in, as the refresh row
 * does, applies to this surface.
 */
@Composable
fun CollapsibleSection(
    title: String,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    var isFocused by remember { mutableStateOf(false) }
    val colors = LocalAppColors.current
    Surface(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .onFocusChanged { isFocused = it.isFocused },
        shape = ClickableSurfaceDefaults.shape(shape = RoundedCornerShape(18.dp)),
        colors = ClickableSurfaceDefaults.colors(
            containerColor = colors.backgroundCard,
            focusedContainerColor = colors.focusBackground,
        ),
        scale = ClickableSurfaceDefaults.scale(focusedScale = 1.01f),
        border = ClickableSurfaceDefaults.border(
            focusedBorder = Border(
                border = LocalFocusBorder.current.stroke(AppSpacing.tiny, 1.0f),
                shape = RoundedCornerShape(18.dp),
            ),
        ),
    ) {
        Text(
            text = title,
            color = if (isFocused) colors.onFocusBackground else colors.textPrimary,
        )
    }
}
