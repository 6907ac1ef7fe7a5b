package app.profile

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.ui.detail.requestFocusSafely
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AccountState
import app.ui.DispatchingLambda
import app.ui.screens.ComposeLambda
import app.ui.settings.SettingsButton
import app.ui.settings.SettingsToggleItem
import app.ui.theme.AppSpacing
import app.ui.theme.LocalAppColors
import app.ui2.ProfileBackgroundPicker
import com.richflix.tv.R
import com.sysalin.tv.domain.model.ThemeSelection
import com.sysalin.tv.domain.model.UserProfile
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

/**
 * The colours a profile's avatar can take, the stored default first. No line of the code names a palette: these are
 * plain picks that tell each other apart.
 */
internal val PROFILE_COLORS = listOf("#1E88E5", "#E53935", "#43A047", "#FB8C00", "#8E24AA", "#00ACC1")

/**
 * The manage_profiles screen (ProfileScreens.ProfileSelectionScreen in management mode): the profile cards (a click
 * opens the first commit's edit menu, ProfileEditDialogContent), the add tile and the pin-lock switch; the menu's
 * editors (name, colour, background), the copy-settings dialog, the PIN entry and the delete confirmation open in its
 * place. [onBack] leaves it.
 */
@Composable
fun ProfileManagementScreen(onBack: () -> Unit) {
    val viewModel = hiltViewModel<ProfileViewModel>()
    val context = LocalContext.current
    val profiles by viewModel.profilesFlow.collectAsState()
    val pinLock by viewModel.pinEnabledFlow.collectAsState()
    val pins by viewModel.pinsFlow.collectAsState()
    // The edit menu's states, in its order: the menu's profile, its three editors' profiles, the profiles, the copy
    // target and the last copy's message, the PIN entry's error and action, the profile to delete.
    val editing = remember { mutableStateOf<UserProfile?>(null) }
    val nameTarget = remember { mutableStateOf<UserProfile?>(null) }
    val colorTarget = remember { mutableStateOf<UserProfile?>(null) }
    val backgroundTarget = remember { mutableStateOf<UserProfile?>(null) }
    val profileList = remember { mutableStateOf(profiles) }.apply { value = profiles }
    val copyTarget = remember { mutableStateOf<UserProfile?>(null) }
    val copyResult = remember { mutableStateOf<String?>(null) }
    val pinError = remember { mutableStateOf<String?>(null) }
    val pinAction = remember { mutableStateOf<ProfileProvider?>(null) }
    val confirmDelete = remember { mutableStateOf<Any?>(null) }
    val hasPin = remember { derivedStateOf { pins.mapValues { true } } }
    val copyError = remember { mutableStateOf<String?>(null) }
    val copying by viewModel.isBusy.collectAsState()
    val creatingState = remember { mutableStateOf(false) }
    var creating by creatingState
    val editorOpen = nameTarget.value ?: colorTarget.value ?: backgroundTarget.value
    BackHandler(enabled = pinAction.value == null &&
        (confirmDelete.value != null || creating || editing.value != null || editorOpen != null || copyTarget.value != null)) {
        confirmDelete.value = null
        creating = false
        editing.value = null
        nameTarget.value = null
        colorTarget.value = null
        backgroundTarget.value = null
        copyTarget.value = null
    }
    Box(Modifier.fillMaxSize().padding(AppSpacing.screenPadding)) {
        val action = pinAction.value
        val deleting = confirmDelete.value as? UserProfile
        val menuProfile = editing.value
        val copyTo = copyTarget.value
        when {
            action != null -> ProfilePinEntry(
                viewModel,
                action,
                onDone = { pin ->
                    // A verified current PIN goes on to the new one (MultiLambda kind 11's SetPinAction); an
                    // UnlockAction before a delete goes on to its confirmation, else it removes the PIN.
                    if (action is UnlockAction && deleting == null) viewModel.removePin(action.profile.id)
                    pinError.value = null
                    pinAction.value = if (action is PinSource) SetPinAction(action.profile, pin) else null
                },
                onBack = {
                    pinAction.value = null
                    confirmDelete.value = null
                },
                error = pinError,
            )
            deleting != null -> Column(verticalArrangement = Arrangement.spacedBy(AppSpacing.medium)) {
                Text(stringResource(R.string.profile_delete_confirm, deleting.name), color = LocalAppColors.current.textPrimary)
                // Focus goes to its buttons (Cancel first); else it fell into the drawer, which opened.
                val confirmFocus = remember { FocusRequester() }
                LaunchedEffect(deleting) { requestFocusSafely(10, confirmFocus) }
                Row(Modifier.focusRequester(confirmFocus), horizontalArrangement = Arrangement.spacedBy(AppSpacing.medium)) {
                    val onDelete = remember(deleting) { DispatchingLambda(viewModel, deleting as Any?, confirmDelete as Any?, 16) }
                    SettingsButton(stringResource(R.string.profile_cancel), { confirmDelete.value = null })
                    SettingsButton(stringResource(R.string.cd_delete), { onDelete() }, primary = true)
                }
            }
            creating -> ProfileForm(viewModel, null, onDone = { creating = false }, creating = creatingState)
            editorOpen != null -> ProfileForm(
                viewModel,
                editorOpen,
                part = if (nameTarget.value != null) 1 else if (colorTarget.value != null) 2 else 3,
                onDone = {
                    nameTarget.value = null
                    colorTarget.value = null
                    backgroundTarget.value = null
                },
            )
            // The first commit's copy dialog; the copy runs through its ComposeLambda kind 3 (ProfileSwitchTask while
            // the view model is not busy), whose result goes through ProfileScreenLambda kind 9 (a success closes the
            // dialog and leaves its message on the list).
            copyTo != null -> showCopySettingsDialog(profiles, copyTo, copying, copyError.value, { copyTarget.value = null },
                ComposeLambda(viewModel, copyTo, copyError, profileList, context, copyTarget, copyResult) as (Int, Boolean) -> Unit)
            menuProfile != null -> Column(verticalArrangement = Arrangement.spacedBy(AppSpacing.medium)) {
                Text(menuProfile.name, color = LocalAppColors.current.textPrimary)
                val menuFocus = remember { FocusRequester() }
                val menu = ProfileEditDialogContent(
                    menuProfile, menuFocus, hasPin, editing, nameTarget, colorTarget, backgroundTarget, profileList,
                    copyTarget, copyResult, pinError, pinAction, confirmDelete,
                )
                Column(Modifier.width(360.dp), verticalArrangement = Arrangement.spacedBy(AppSpacing.small)) {
                    menu.invoke(this, currentComposer, 0)
                }
                LaunchedEffect(menuProfile.id) { requestFocusSafely(10, menuFocus) }
            }
            else -> Column(verticalArrangement = Arrangement.spacedBy(AppSpacing.large)) {
                Text(stringResource(R.string.settings_manage_profiles), color = LocalAppColors.current.textPrimary)
                copyResult.value?.let { Text(it, color = LocalAppColors.current.textSecondary) }
                ProfileCards(profiles, onClick = { editing.value = it }, onAdd = { creating = true },
                    themes = viewModel.profileThemes.collectAsState().value)
                SettingsToggleItem(
                    title = stringResource(R.string.profile_pin_lock),
                    subtitle = stringResource(R.string.profile_pin_lock_subtitle),
                    checked = pinLock,
                    onClick = { viewModel.viewModelScope.launch { ProfileLockFlowCollector(viewModel, !pinLock).invoke(null) } },
                )
            }
        }
    }
}

/** The profile cards and the add tile (the first commit's ProfileGridContent); focus starts on the first card. */
@Composable
internal fun ProfileCards(
    profiles: List<UserProfile>,
    onClick: (UserProfile) -> Unit,
    onAdd: () -> Unit,
    firstFocus: Int = 0,
    themes: Map<Int, ThemeSelection> = emptyMap(),
) {
    val focusRequesters = remember(profiles.size) { List(profiles.size + 1) { FocusRequester() } }
    val grid = ProfileGridContent(
        profiles.size + 1,
        profiles,
        emptyList<Pair<AccountState, UserProfile>>(),
        focusRequesters,
        {},
        onAdd,
        emptyMap(),
        themes.mapNotNull { (id, selection) -> selection.theme?.let { id to it } }.toMap(),
        "",
        onClick,
        {},
        false,
        { _, _ -> },
        {},
    )
    BoxWithConstraints(contentAlignment = Alignment.Center) {
        with(grid) { Content() }
        // Here, as the cards are composed when the box is measured.
        LaunchedEffect(focusRequesters) { requestFocusSafely(10, focusRequesters[firstFocus.coerceIn(0, profiles.size)]) }
    }
}

/**
 * The create (no [profile]) and edit form: the name and the avatar colour and, editing, the background (the first
 * commit's ProfileBackgroundPicker); an edit menu's editor shows only its [part] (1 the name, 2 the colour, 3 the
 * background; 0 all). Save creates the profile through the first commit's CreateProfileAction (its completion lowers
 * [creating]) or stores the edit; [onDone] closes the form.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun ProfileForm(
    viewModel: ProfileViewModel,
    profile: UserProfile?,
    part: Int = 0,
    onDone: () -> Unit,
    creating: MutableState<Boolean>? = null,
) {
    val colors = LocalAppColors.current
    val context = LocalContext.current
    val profiles = viewModel.profilesFlow.collectAsState()
    val pendingCopy = remember { mutableStateOf<Pair<Any?, Boolean>?>(null) }
    val errorState = remember { mutableStateOf<String?>(null) }
    var error by errorState
    var name by remember(profile?.id) { mutableStateOf(profile?.name.orEmpty()) }
    var color by remember(profile?.id) { mutableStateOf(profile?.avatarColorHex ?: PROFILE_COLORS.first()) }
    var backgroundId by remember(profile?.id) { mutableStateOf(profile?.profileBackgroundId) }
    var backgroundUrl by remember(profile?.id) { mutableStateOf(profile?.profileBackgroundUrl) }
    val nameFocus = remember { FocusRequester() }
    LaunchedEffect(profile?.id) { runCatching { nameFocus.requestFocus() } }
    Column(
        Modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(AppSpacing.medium),
    ) {
        Text(profile?.name ?: stringResource(R.string.profile_add), color = colors.textPrimary)
        if (part == 0 || part == 1) {
            Text(stringResource(R.string.profile_name_label), color = colors.textSecondary)
            ProfileComposables.showProfileNameField(name, { name = it }, nameFocus, Modifier.width(360.dp))
        }
        if (part == 0 || part == 2) Text(stringResource(R.string.profile_color_label), color = colors.textSecondary)
        // The colour's and the background's editors start focus on their first choice.
        if (part == 0 || part == 2) Row(Modifier.then(if (part == 2) Modifier.focusRequester(nameFocus) else Modifier), horizontalArrangement = Arrangement.spacedBy(AppSpacing.medium)) {
            PROFILE_COLORS.forEach { hex ->
                var focused by remember { mutableStateOf(false) }
                Box(
                    Modifier.size(40.dp)
                        .onFocusChanged { focused = it.isFocused }
                        .border(if (focused || hex == color) 3.dp else 0.dp, if (focused) colors.focusBorder else colors.textPrimary, CircleShape)
                        .padding(4.dp)
                        .background(Color(android.graphics.Color.parseColor(hex)), CircleShape)
                        .clickable { color = hex },
                )
            }
        }
        if (profile != null && (part == 0 || part == 3)) {
            Text(stringResource(R.string.profile_background_label), color = colors.textSecondary)
            // No line names a background catalog or a custom address: the picker offers the plain one.
            FlowRow(Modifier.then(if (part == 3) Modifier.focusRequester(nameFocus) else Modifier), horizontalArrangement = Arrangement.spacedBy(AppSpacing.medium)) {
                ProfileBackgroundPicker(
                    selectedUrl = backgroundId,
                    selectedName = backgroundUrl,
                    onCustomClick = { backgroundId = null; backgroundUrl = null },
                    customUrl = null,
                    catalogItems = emptyList(),
                    selectedId = ProfileComposables.parseHexColor(color) ?: 0L,
                    onCustomSelected = {},
                    onItemSelected = { backgroundId = it.id; backgroundUrl = null },
                )
            }
        }
        error?.let { Text(it, color = colors.error) }
        Row(horizontalArrangement = Arrangement.spacedBy(AppSpacing.medium)) {
            SettingsButton(stringResource(R.string.action_save), {
                if (profile == null) {
                    // The first commit's CreateProfileAction: its completion (ProfileScreenLambda kind 11) lowers
                    // [creating], which closes the form, or shows the error.
                    CreateProfileAction(viewModel, context, creating!!, pendingCopy, profiles, errorState)(
                        name, color, null, null, false,
                    )
                } else {
                    viewModel.updateProfile(
                        profile.copy(name = name.trim().ifEmpty { profile.name }, avatarColorHex = color,
                            profileBackgroundId = backgroundId, profileBackgroundUrl = backgroundUrl),
                        onDone,
                    )
                }
            }, primary = true)
            SettingsButton(stringResource(R.string.profile_cancel), onDone)
        }
    }
}

/**
 * The PIN entry for [action] (the first commit's PinKeyHandler takes the digit keys, PinEntryFlow submits four digits
 * and pinBoxes draws them). Setting a PIN ([SetPinAction]) asks for it twice and stores it; the others check it
 * against the profile's PIN through [ProfileViewModel.submitPin]. [onDone] gets the PIN once it is stored or right;
 * a wrong one shows the entry's error. Back calls [onBack].
 */
@Composable
internal fun ProfilePinEntry(
    viewModel: ProfileViewModel,
    action: ProfileProvider,
    onDone: (String) -> Unit,
    onBack: () -> Unit,
    error: MutableState<String?> = remember(action) { mutableStateOf(null) },
) {
    val colors = LocalAppColors.current
    val setting = action is SetPinAction
    val input = remember(action) { mutableStateOf<String?>("") }
    val stage = remember(action) { mutableStateOf(CarryStoresContinuation.Create) }
    val previous = remember(action) { mutableStateOf<String?>(null) }
    val shake = remember { Animatable(0f) }
    val focusRequester = remember { FocusRequester() }
    var focused by remember { mutableStateOf(false) }
    val verifying by viewModel.isVerifyingPin.collectAsState()
    val scope = rememberCoroutineScope()
    val mismatch = stringResource(R.string.profile_pin_mismatch)
    val incorrect = stringResource(R.string.profile_pin_incorrect)
    val title = when {
        setting && stage.value == CarryStoresContinuation.Create -> stringResource(R.string.profile_pin_enter_new)
        setting -> stringResource(R.string.profile_pin_confirm)
        action is PinSource -> stringResource(R.string.profile_pin_enter_current)
        else -> stringResource(R.string.profile_pin_enter_for, action.profile.name)
    }
    val onSubmit: (String) -> Unit = { pin ->
        val refused = {
            error.value = incorrect
            scope.launch { ProfileComposables.shakeSequence(shake) }
        }
        if (action is SetPinAction) {
            if (!viewModel.isSaving.value) {
                viewModel.viewModelScope.launch {
                    viewModel.setPinAfterOtp(action.profile.id, pin, action.pin) { stored -> if (stored) onDone(pin) else refused() }
                }
            }
        } else {
            viewModel.submitPin(pin, action.profile.id) { right -> if (right) onDone(pin) else refused() }
        }
    }
    val flow = PinEntryFlow(false, !setting, input, stage, previous, error)
    @Suppress("UNCHECKED_CAST")
    val keys = PinKeyHandler(
        LocalFocusManager.current,
        onBack,
        verifying,
        action.profile.id.toString(),
        { scope.launch { flow.submitPin(onSubmit, mismatch, shake) } },
        false,
        remember { mutableStateOf(false) },
        input as MutableState<String>,
        error,
    )
    LaunchedEffect(action) { runCatching { focusRequester.requestFocus() } }
    Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(AppSpacing.medium)) {
        Text(title, color = colors.textPrimary)
        Box(
            Modifier.offset { IntOffset(shake.value.roundToInt(), 0) }
                .focusRequester(focusRequester)
                .onFocusChanged { focused = it.isFocused }
                .onKeyEvent(keys)
                .focusable(),
        ) {
            ProfileComposables.pinBoxes(input.value.orEmpty(), focused, true, error.value != null, 1f, false, Modifier)
        }
        error.value?.let { Text(it, color = colors.error) }
    }
}
