package app.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.sysalin.tv.MainActivity
import com.sysalin.tv.domain.model.AuthState
import com.sysalin.tv.domain.model.UserProfile

/**
 * The signed-in shell under StartupContent: the sidebar (modern or legacy, as the preference says)
 * around the navigation graph. A drawer pick is shown as the selection until the back stack
 * catches up, and the profile entry goes back to profile selection.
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
    // The profile entry is offered only when there is somewhere else to switch to.
    val showProfile = profile != null && (allProfiles.value.size > 1 || hasOtherAccounts)
    val onProfileClick: () -> Unit = { isProfileSelected.value = false }
    val onRouteSelected: (String) -> Unit = { route -> selectedRouteOverride.value = route }
    // A route outside the drawer selects no item.
    val drawerRoute = selectedRoute.orEmpty()
    if (modernSidebar) {
        SidebarLayout(
            isDrawerOpen, navController, startRoute, activeRoute, sidebarRoutes, drawerItems, drawerRoute,
            selectedItem, sidebarCollapsed, useBlur, immersiveContent, profile?.name.orEmpty(), avatarUrl.orEmpty(),
            profile?.avatarColorHex.orEmpty(), showProfile, onProfileClick, onRouteSelected, onExitRequest,
        )
    } else {
        LegacySidebarLayout(
            isDrawerOpen, navController, startRoute, activeRoute, sidebarRoutes, drawerItems, drawerRoute,
            sidebarCollapsed, profile?.name.orEmpty(), avatarUrl.orEmpty(), profile?.avatarColorHex.orEmpty(),
            showProfile, onProfileClick, onRouteSelected, onExitRequest,
        )
    }
}
