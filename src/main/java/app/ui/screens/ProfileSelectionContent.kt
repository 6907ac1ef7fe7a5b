package app.ui.screens

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.material3.Text
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.mutableStateOf
import app.profile.ProfileActionOpen
import app.profile.ProfileCards
import app.profile.ProfileForm
import app.profile.ProfileLockAnimatedContent
import app.profile.ProfileProvider
import app.profile.ProfileViewModel
import app.auth.AccountSettings
import app.ui.settings.SettingsButton
import app.ui.theme.AppSpacing
import app.ui.theme.LocalAppColors
import com.richflix.tv.R
import com.sysalin.tv.MainActivity
import com.sysalin.tv.domain.model.AuthState
import com.sysalin.tv.domain.model.UserProfile

/**
 * The startup screen that picks a profile: one card per profile, then the add tile, which opens the create form.
 * Choosing a profile stores it as the active one; the reveal flags drop first, so the screens behind the splash are
 * revealed afresh once the choice lands, and the startup shell then leaves this screen. While the device's pin lock
 * is on, a locked profile's card opens the PIN entry instead, and only its right PIN picks it. Signed out, a sign-in
 * button below the cards sets the account switcher's stage to Adding, where the startup shell shows the sign-in form.
 */
@Composable
fun ProfileSelectionContent(
    isProfileSelected: MutableState<Boolean>,
    activity: MainActivity,
    isAutoSelectingProfile: MutableState<Boolean>,
    revealHome: MutableState<Boolean>,
    revealSidebar: MutableState<Boolean>,
    revealContent: MutableState<Boolean>,
    revealOverlay: MutableState<Boolean>,
) {
    val viewModel = hiltViewModel<ProfileViewModel>(viewModelStoreOwner = activity)
    val profiles = viewModel.profilesFlow.collectAsState().value
    val pinLocked = viewModel.pinEnabledFlow.collectAsState().value
    val locks = viewModel.lockStatesFlow.collectAsState().value
    val activeProfileId = viewModel.selectedProfileIdFlow.collectAsState().value
    val signedOut = activity.authManager.authState.collectAsState().value !is AuthState.FullAccount
    val pinAction = remember { mutableStateOf<ProfileProvider?>(null) }
    val creating = remember { mutableStateOf(false) }
    BackHandler(enabled = creating.value || pinAction.value != null) {
        creating.value = false
        pinAction.value = null
    }
    val pick: (UserProfile) -> Unit = { profile ->
        if (!isProfileSelected.value) {
            isAutoSelectingProfile.value = false
            revealHome.value = false
            revealSidebar.value = false
            revealContent.value = false
            revealOverlay.value = false
            viewModel.selectProfile(profile) { isProfileSelected.value = true }
        }
    }
    val onSelect: (UserProfile) -> Unit = { profile ->
        if (pinLocked && locks[profile.id] == true) pinAction.value = ProfileActionOpen(profile) else pick(profile)
    }
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Box(modifier = Modifier.padding(AppSpacing.screenPadding), contentAlignment = Alignment.Center) {
            val action = pinAction.value
            when {
                // The first commit's ProfileLockAnimatedContent draws the PIN entry (its auth screen's values, for no
                // action, are not read here); a right PIN picks the profile, a wrong one's message shows below.
                action != null -> AnimatedContent(action, label = "profileLock") { shown ->
                    val error = remember { mutableStateOf<String?>(null) }
                    Column(verticalArrangement = Arrangement.spacedBy(AppSpacing.medium), horizontalAlignment = Alignment.CenterHorizontally) {
                        ProfileLockAnimatedContent(
                            "", "", "", true, viewModel, emptyMap(), null, {}, remember { mutableStateOf(emptyMap()) },
                            { pick(shown.profile) }, remember { mutableStateOf(null) }, {}, {}, LocalContext.current,
                            remember { mutableStateOf(emptyList()) }, remember { mutableStateOf(0) },
                            remember { mutableStateOf(emptyMap()) }, remember { mutableStateOf(false) },
                            remember { mutableStateOf(false) }, remember { mutableStateOf("") }, remember { mutableStateOf(false) },
                            remember { mutableStateOf(false) }, remember { mutableStateOf(emptyList()) },
                            remember { mutableStateOf(null) }, error, remember { mutableStateOf(false) },
                            remember { mutableStateOf(true) }, remember { mutableStateOf(false) }, shown,
                        )
                        error.value?.let { Text(it, color = LocalAppColors.current.error) }
                    }
                }
                creating.value -> ProfileForm(viewModel, null, onDone = { creating.value = false }, creating = creating)
                // Focus starts on the active profile's card, else on the first one.
                else -> Column(verticalArrangement = Arrangement.spacedBy(AppSpacing.large), horizontalAlignment = Alignment.CenterHorizontally) {
                    ProfileCards(profiles, onSelect, { creating.value = true },
                        profiles.indexOfFirst { it.id == activeProfileId }.coerceAtLeast(0), viewModel.profileThemes.collectAsState().value)
                    if (signedOut) {
                        SettingsButton(stringResource(R.string.auth_email_sign_in), { activity.accountSwitcher.state.value = AccountSettings.Adding })
                    }
                }
            }
        }
    }
}
