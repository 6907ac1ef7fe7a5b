/*
 * Draws the expanded sidebar as one vertical column of LegacySidebarItem entries inside a clipped,
 * tinted panel. Each entry reports its position to onItemFocused when it gains focus and its route
 * to onRouteSelected when clicked. The profile entry hands its click to onProfileClick instead.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.ui.theme.AppTheme
import app.ui.theme.NavigationTokens
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.hazeChild

/**
 * The expanded sidebar's entries: the drawer items, then the profile entry when it is shown, so
 * the profile's index is drawerItems.size as SidebarLayout counts it. Entries take focus only
 * while the sidebar is active.
 */
@Composable
fun SidebarPanel(
    drawerItems: List<DrawerItem>,
    selectedRoute: String,
    isActive: Boolean,
    progress: Float,
    isExpanded: Boolean,
    isCollapsing: Boolean,
    blurEnabled: Boolean,
    hazeState: HazeState,
    shape: Shape,
    focusRequesters: Map<String, FocusRequester>,
    onItemFocused: (Int) -> Unit,
    onRouteSelected: (String) -> Unit,
    profileName: String,
    profileAvatarUrl: String,
    profileAvatarColor: String,
    showProfile: Boolean,
    onProfileClick: () -> Unit,
) {
    // Clipping comes first so the haze blur and the background stay inside the shape. With blur
    // on, the background alpha drops to 0.65 so the blurred backdrop shows through; without blur
    // it is 0.96, nearly opaque.
    Column(
        modifier = Modifier
            .clip(shape)
            .then(if (blurEnabled) Modifier.hazeChild(hazeState) { blurRadius = 20.dp } else Modifier)
            .background(AppTheme.colors.backgroundElevated.copy(alpha = if (blurEnabled) 0.65f else 0.96f), shape)
            .padding(vertical = NavigationTokens.drawer.itemSpacing),
        verticalArrangement = Arrangement.spacedBy(NavigationTokens.drawer.itemSpacing),
    ) {
        // The index given to onItemFocused is the item's position in drawerItems. An item whose
        // route has no entry in focusRequesters can still take focus but cannot be moved to
        // through a requester.
        drawerItems.forEachIndexed { index, item ->
            val itemFocusRequester = focusRequesters[item.route]
            // An item is drawn as selected when its route equals selectedRoute; if two items share
            // a route, both are marked.
            LegacySidebarItem(
                label = item.label,
                iconRes = item.iconRes,
                icon = item.icon,
                isSelected = item.route == selectedRoute,
                isExpanded = true,
                modifier = Modifier
                    .fillMaxWidth()
                    .focusProperties { canFocus = isActive }
                    .then(if (itemFocusRequester != null) Modifier.focusRequester(itemFocusRequester) else Modifier)
                    .onFocusChanged { if (it.isFocused) onItemFocused(index) },
                onClick = { onRouteSelected(item.route) },
            )
        }
        // Both conditions must hold, so an empty profile name hides the entry even when
        // showProfile is true.
        if (showProfile && profileName.isNotEmpty()) {
            // This entry has no icon, is never selected and has no focus requester. With five
            // drawer items it reports index 5 when focused.
            LegacySidebarItem(
                label = profileName,
                iconRes = null,
                icon = null,
                isSelected = false,
                isExpanded = true,
                modifier = Modifier
                    .fillMaxWidth()
                    .focusProperties { canFocus = isActive }
                    .onFocusChanged { if (it.isFocused) onItemFocused(drawerItems.size) },
                onClick = onProfileClick,
            )
        }
    }
}
