package app.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.sysalin.tv.MainActivity
import com.sysalin.tv.domain.model.AuthState
import com.sysalin.tv.domain.model.UserProfile

/**
 * The signed-in shell under StartupContent: the first commit's [ProfileScreenContent] (the sidebar,
 * modern or legacy as the preference says, around the navigation graph, and the external player's
 * auto-next notice). A drawer pick is shown as the selection until the back stack catches up, and
 * the profile entry goes back to profile selection.
 */
@Composable
fun MainAppContent(
    isProfileSelected: MutableState<Boolean>,
    drawerFocusIndex: MutableIntState,
    isAutoSelectingProfile: MutableState<Boolean>,
    isDrawerOpen: MutableState<Boolean>,
    revealHome: MutableState<Boolean>,
    revealSidebar: MutableState<Boolean>,
    revealContent: MutableState<Boolean>,
    revealOverlay: MutableState<Boolean>,
    modernSidebar: Boolean,
    activity: MainActivity,
    navController: NavHostController,
    startRoute: String,
    activeRoute: String?,
    sidebarRoutes: Set<String>,
    drawerItems: List<DrawerItem>,
    selectedRoute: String?,
    selectedItem: DrawerItem,
    sidebarCollapsed: Boolean,
    useBlur: Boolean,
    immersiveContent: Boolean,
    profile: UserProfile?,
    avatarUrl: String?,
    hasOtherAccounts: Boolean,
    onExitRequest: () -> Unit,
    allProfiles: State<List<UserProfile>>,
    authState: MutableState<AuthState>,
    selectedRouteOverride: MutableState<String?>,
) {
    // The sidebar takes the avatar address and the selected route as plain strings.
    ProfileScreenContent(
        isProfileSelected, drawerFocusIndex, isAutoSelectingProfile, isDrawerOpen, revealHome, revealSidebar,
        revealContent, revealOverlay, modernSidebar, activity, navController, startRoute, activeRoute, sidebarRoutes,
        drawerItems, selectedRoute.orEmpty(), selectedItem, sidebarCollapsed, useBlur, immersiveContent, profile,
        avatarUrl.orEmpty(), hasOtherAccounts, onExitRequest, allProfiles, authState, selectedRouteOverride,
    ).invoke(currentComposer, 0)
}
