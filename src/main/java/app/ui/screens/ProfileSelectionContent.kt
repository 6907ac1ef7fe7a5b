package app.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.hilt.navigation.compose.hiltViewModel
import app.auth.AccountState
import app.profile.ProfileGridContent
import app.profile.ProfileViewModel
import app.ui.theme.AppSpacing
import com.sysalin.tv.MainActivity
import com.sysalin.tv.domain.model.AppTheme
import com.sysalin.tv.domain.model.UserProfile

/**
 * The startup screen that picks a profile: one card per profile, then the add button. Choosing a
 * profile stores it as the active one; the reveal flags drop first, so the screens behind the
 * splash are revealed afresh once the choice lands, and the startup shell then leaves this screen.
 * While the device's pin lock is on, a card does not pick its profile here: the pin entry does.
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
    val activeProfileId = viewModel.selectedProfileIdFlow.collectAsState().value
    // One requester per card and one for the add button, in the order the grid draws them.
    val focusRequesters = remember(profiles.size) { List(profiles.size + 1) { FocusRequester() } }
    LaunchedEffect(focusRequesters) {
        // Focus starts on the active profile's card, else on the first one.
        val index = profiles.indexOfFirst { it.id == activeProfileId }.coerceAtLeast(0)
        runCatching { focusRequesters[index].requestFocus() }
    }
    val onSelect: (UserProfile) -> Unit = { profile ->
        if (!pinLocked && !isProfileSelected.value) {
            isAutoSelectingProfile.value = false
            revealHome.value = false
            revealSidebar.value = false
            revealContent.value = false
            revealOverlay.value = false
            viewModel.selectProfile(profile) { isProfileSelected.value = true }
        }
    }
    val grid = ProfileGridContent(
        profiles.size + 1,
        profiles,
        emptyList<Pair<AccountState, UserProfile>>(),
        focusRequesters,
        {},
        {},
        emptyMap(),
        emptyMap<Int, AppTheme>(),
        "",
        onSelect,
        {},
        false,
        { _, _ -> },
        {},
    )
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        BoxWithConstraints(modifier = Modifier.padding(AppSpacing.screenPadding), contentAlignment = Alignment.Center) {
            with(grid) { Content() }
        }
    }
}
