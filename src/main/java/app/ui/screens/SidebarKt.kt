/*
 * Provides two TV sidebar layouts that wrap the app's navigation host, plus the pieces they share:
 * item rendering, focus syncing and top-level navigation. LegacySidebarLayout uses the TV Material
 * ModalNavigationDrawer. SidebarLayout draws its own panel over the content and shows a collapsed
 * pill; one 0-to-1 progress value drives the panel and pill fades. In both layouts, Back or a
 * D-pad press toward the sidebar on a top-level route opens it and asks for the selected item to
 * take focus. Picking an entry calls navigateTopLevel, closes the sidebar and hands focus back to
 * the content. Composition locals expose the expanded flag and the content focus requester to the
 * screens inside the host.
 */
package app.ui.screens

import android.util.Log
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import androidx.compose.runtime.withFrameNanos
import androidx.tv.material3.Border
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.DrawerValue
import androidx.tv.material3.Icon
import androidx.tv.material3.ModalNavigationDrawer
import androidx.tv.material3.Surface
import androidx.tv.material3.Text
import androidx.tv.material3.rememberDrawerState
import app.home.CarouselCallbacks
import app.home.HomeViewModel
import app.ui.theme.AppTheme
import app.ui.common.rememberDrawerItemFocusRequesters
import app.ui.gradient.toSelectedBrush
import app.coroutines2.ComposeUtils.AppNavHost
import app.ui.theme.AppMotion
import app.ui.theme.AppRadius
import app.ui.theme.BorderTokens
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppGradients
import app.ui.theme.NavigationTokens
import app.ui.theme.PillTokens
import app.ui.theme.SidebarTokens
import coil3.compose.rememberAsyncImagePainter
import coil3.request.ImageRequest
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.haze
import dev.chrisbanes.haze.hazeChild

/**
 * Reads false unless a provider supplies a value; SidebarLayout provides its expanded flag to
 * everything inside the navigation host.
 */
val LocalSidebarExpanded = compositionLocalOf { false }

/**
 * Null unless provided. SidebarLayout provides the requester it calls requestFocus on when the
 * sidebar collapses, and its own layout never attaches it, so that request depends on content
 * attaching it.
 */
val LocalSidebarFocusRequester = compositionLocalOf<FocusRequester?> { null }

/**
 * Reads false unless an enclosing CompositionLocalProvider supplies a value.
 */
val LocalSidebarVisible = compositionLocalOf { false }

/**
 * Draws a floating pill with the selected entry's icon and an optional label, offset past the
 * rail, while the custom sidebar is not fully open. canFocus is false, so D-pad focus never lands
 * on it, but clicks still reach onClick. With blur on and a HazeState given, the pill blurs the
 * content registered under the same state. Otherwise it sits on a near-opaque fill.
 */
@Composable
fun CollapsedSidebarPill(
    label: String,
    iconRes: Int?,
    icon: ImageVector?,
    isLabelHidden: Boolean,
    blurEnabled: Boolean,
    hazeState: HazeState?,
    modifier: Modifier,
    onClick: () -> Unit,
) {
    val pillShape = RoundedCornerShape(AppRadius.pill)
    // Keyed on blurEnabled, so the brush is rebuilt only when blur is toggled. Both stops are the
    // same colour, so the result is a flat fill at one alpha.
    val backgroundBrush = remember(blurEnabled) {
        // More translucent when the blurred backdrop shows through
        val alpha = if (blurEnabled) 0.65f else 0.96f
        Brush.verticalGradient(
            listOf(
                Color(0xFF1C1C1E).copy(alpha = alpha),
                Color(0xFF1C1C1E).copy(alpha = alpha),
            ),
        )
    }
    // Padding comes after clickable, so the click target includes the padding around the pill.
    Row(
        modifier = modifier
            .focusProperties { canFocus = false }
            .clickable(onClick = onClick)
            .padding(
                horizontal = SidebarTokens.itemHorizontalPadding,
                vertical = SidebarTokens.itemVerticalPadding,
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The clip comes before hazeChild and background, so both the blur and the fill stay
        // inside the pill shape.
        Box(
            modifier = Modifier
                .height(PillTokens.container.height)
                .clip(pillShape)
                .then(
                    if (blurEnabled && hazeState != null) {
                        // Samples whatever SidebarLayout registered with Modifier.haze under this
                        // HazeState. With blur off or no state, an empty Modifier leaves the chain
                        // unchanged.
                        Modifier.hazeChild(hazeState) { blurRadius = 20.dp }
                    } else {
                        Modifier
                    },
                )
                .background(backgroundBrush, pillShape),
        ) {
            Row(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .fillMaxHeight()
                    .padding(start = 5.dp, end = 5.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon is drawn edgeInset smaller than its box and raised half a dp, while the
                // box keeps the token size for the layout.
                Box(
                    modifier = Modifier.size(PillTokens.icon.size),
                    contentAlignment = Alignment.Center,
                ) {
                    SidebarIcon(
                        iconRes = iconRes,
                        icon = icon,
                        modifier = Modifier
                            .size(PillTokens.icon.size - SidebarTokens.edgeInset)
                            .offset(y = (-0.5).dp),
                        tint = LocalAppColors.current.iconTint,
                    )
                }
                // Expanding or shrinking horizontally over 180 ms makes the pill's width follow
                // the label. SidebarLayout hides the label while the sidebar opens and shows it
                // again once it collapses.
                AnimatedVisibility(
                    visible = !isLabelHidden,
                    enter = expandHorizontally(tween(180, easing = FastOutSlowInEasing)),
                    exit = shrinkHorizontally(tween(180, easing = FastOutSlowInEasing)),
                ) {
                    Text(text = label, maxLines = 1)
                }
            }
        }
    }
}

/**
 * Draws a vector icon when one is given, otherwise a drawable resource loaded through Coil; with
 * neither, nothing is drawn. A non-null brush replaces the tint with a gradient clipped to the
 * icon's shape.
 */
@Composable
fun SidebarIcon(
    iconRes: Int?,
    icon: ImageVector?,
    modifier: Modifier,
    tint: Color,
    brush: Brush? = null,
) {
    var iconModifier = modifier
    // An offscreen layer is needed so SrcAtop blends against the icon's pixels alone. Without it,
    // the rectangle would also draw wherever anything behind the icon is opaque.
    if (brush != null) {
        // Paint the brush over the icon's own pixels only
        iconModifier = modifier
            .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
            .drawWithContent {
                drawContent()
                // SrcAtop keeps the destination's coverage. The gradient shows only where the icon
                // has pixels, and the area around it stays clear.
                drawRect(brush = brush, blendMode = BlendMode.SrcAtop)
            }
    }
    // With a brush, the tint is forced to opaque white, so the icon supplies only the shape that
    // the gradient fills.
    val iconTint = if (brush == null) tint else Color.White
    if (icon != null) {
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = iconModifier,
            tint = iconTint,
        )
    } else if (iconRes != null) {
        // Decodes at the icon's on-screen pixel size. For example, a 24.dp token at density 2.0
        // rounds to 48 px, so the bitmap is not decoded larger than it is drawn.
        val sizePx = with(LocalDensity.current) { SidebarTokens.iconImageSize.roundToPx() }
        val request = ImageRequest.Builder(LocalContext.current)
            .data(iconRes)
            .size(sizePx)
            .build()
        // The loaded painter is tinted like the vector path, so both sources follow the same focus
        // and selection colours.
        Icon(
            painter = rememberAsyncImagePainter(request),
            contentDescription = null,
            modifier = iconModifier,
            tint = iconTint,
        )
    }
}

/**
 * One drawer row in the legacy layout. Background, text and icon colours animate by focus,
 * selection and whether the drawer is open. The selected row in the closed rail shows a gradient
 * icon instead of a tint.
 */
@Composable
fun LegacySidebarItem(
    label: String,
    iconRes: Int?,
    icon: ImageVector?,
    isSelected: Boolean,
    isExpanded: Boolean,
    modifier: Modifier,
    onClick: () -> Unit,
) {
    // Set only by onFocusChanged below; it drives all three colour targets and the scale.
    var isFocused by remember { mutableStateOf(false) }
    val itemShape = NavigationTokens.itemShape
    // Cases are checked in order, so focus wins over selection. A focused selected row shows
    // surfaceFocused rather than accent.
    val backgroundColor by animateColorAsState(
        targetValue = when {
            isFocused -> AppTheme.colors.surfaceFocused
            isExpanded && isSelected -> AppTheme.colors.accent
            else -> Color.Transparent
        },
        label = "legacySidebarItemBackground",
    )
    val contentColor by animateColorAsState(
        targetValue = when {
            isFocused -> AppTheme.colors.onFocusBackground
            isExpanded && isSelected -> AppTheme.colors.onAccent
            else -> AppTheme.colors.textSecondary
        },
        label = "legacySidebarItemContent",
    )
    // Five cases. For example, selected with the drawer closed gives accent, but SidebarIcon then
    // swaps that tint for white under the gradient brush.
    val iconTint by animateColorAsState(
        targetValue = when {
            isFocused -> AppTheme.colors.onFocusBackground
            isExpanded && isSelected -> AppTheme.colors.onAccent
            isSelected -> AppTheme.colors.accent
            !isExpanded -> AppTheme.colors.textPrimary
            else -> AppTheme.colors.textSecondary
        },
        label = "legacySidebarItemIconTint",
    )
    // The selected item in the collapsed rail shows a gradient icon
    val iconBrush = if (isSelected && !isExpanded) {
        // Built from the app's gradient set; other rows get null and keep a plain tint.
        LocalAppGradients.current.toSelectedBrush()
    } else {
        null
    }
    // Grows to 1.1 only when focused with the drawer open. The Surface's own focusedScale is
    // pinned to 1, so this graphicsLayer is the only scaling.
    val scale by animateFloatAsState(
        targetValue = if (isFocused && isExpanded) 1.1f else 1f,
        animationSpec = tween(180, easing = AppMotion.easing.standard),
        label = "legacySidebarItemScale",
    )
    // Normal and focused container colours both take the animated value, so the animation alone
    // decides the background. The focused border is a transparent stroke.
    Surface(
        onClick = onClick,
        modifier = modifier
            .height(NavigationTokens.drawer.itemHeight)
            .graphicsLayer {
                scaleX = scale
                scaleY = scale
            }
            .focusProperties {
                // While the drawer is open, a left move from a row is cancelled, so focus stays
                // inside. When closed, the default search decides.
                left = if (isExpanded) FocusRequester.Cancel else FocusRequester.Default
            }
            .onFocusChanged { isFocused = it.isFocused },
        shape = ClickableSurfaceDefaults.shape(itemShape),
        colors = ClickableSurfaceDefaults.colors(
            containerColor = backgroundColor,
            focusedContainerColor = backgroundColor,
        ),
        scale = ClickableSurfaceDefaults.scale(focusedScale = 1f),
        border = ClickableSurfaceDefaults.border(
            border = Border.None,
            focusedBorder = Border(
                BorderStroke(BorderTokens.focusedWidth, Color.Transparent),
                shape = itemShape,
            ),
        ),
    ) {
        Row(
            modifier = Modifier.fillMaxHeight(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            SidebarIcon(
                iconRes = iconRes,
                icon = icon,
                modifier = Modifier.size(SidebarTokens.iconImageSize),
                tint = iconTint,
                brush = iconBrush,
            )
            // The closed rail shows icons only; labels appear once the drawer reports Open.
            if (isExpanded) {
                Text(
                    text = label,
                    color = contentColor,
                    maxLines = 1,
                    modifier = Modifier.padding(start = 12.dp),
                )
            }
        }
    }
}

/**
 * Wraps the navigation host in a ModalNavigationDrawer that opens on Back or a D-pad press toward
 * it from a top-level page. An entry click navigates, closes the drawer and sets
 * pendingContentFocus. The focus request waits until the drawer is closed and only the new page is
 * visible.
 */
@Composable
fun LegacySidebarLayout(
    sidebarHasFocus: MutableState<Boolean>,
    navController: NavHostController,
    startDestination: String,
    currentRoute: String?,
    topLevelRoutes: Set<String>,
    drawerItems: List<DrawerItem>,
    selectedRoute: String,
    collapsedSidebar: Boolean,
    profileName: String,
    profileAvatarUrl: String,
    profileAvatarColor: String,
    showProfile: Boolean,
    onProfileClick: () -> Unit,
    onRouteSelected: (String) -> Unit,
    onExitRequested: () -> Unit,
) {
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    // Requesters are looked up by route, so an item whose route has no entry gets no
    // focusRequester modifier.
    val focusRequesters = rememberDrawerItemFocusRequesters(drawerItems)
    val keyboardController = LocalSoftwareKeyboardController.current
    // A null route is never in the set, so it counts as not top-level and disables both Back
    // handlers and the key handling.
    val isTopLevelRoute = currentRoute in topLevelRoutes
    val focusManager = LocalFocusManager.current
    // Set by an entry click and cleared by the deferred-focus effect. While true, the route-change
    // effect skips clearFocus, so the click's own focus hand-off is not undone.
    var pendingContentFocus by remember { mutableStateOf(false) }

    // A route change closes the drawer and drops the sidebar-focus flag. One that no entry's click
    // made (Back) also drops focus from the page being left: focus that page held would otherwise
    // fall into the drawer when the page goes, and open it. The first route shown leaves no page.
    var shownRoute by remember { mutableStateOf<String?>(null) }
    LaunchedEffect(currentRoute) {
        sidebarHasFocus.value = false
        if (!pendingContentFocus && shownRoute != null) focusManager.clearFocus()
        // Recorded after the check, so the first run still sees null and leaves focus alone.
        shownRoute = currentRoute
        // The first commit's body (androidx.lifecycle.r_2 kind 5): drops the flag and closes the drawer, after the
        // focus is cleared (focus falling into the drawer would open it).
        @Suppress("UNCHECKED_CAST")
        (androidx.lifecycle.r_2(5, sidebarHasFocus, drawerState, null) as suspend CoroutineScope.() -> Any?).invoke(this)
    }

    val drawerTokens = NavigationTokens.drawer
    // With collapsedSidebar on, the closed drawer shrinks to the rail width; otherwise it keeps
    // the drawer token's collapsed width.
    val collapsedWidth = if (collapsedSidebar) SidebarTokens.railWidth else drawerTokens.collapsedWidth
    val expandedWidth = drawerTokens.expandedWidth
    val itemSpacing = drawerTokens.itemSpacing
    // In right-to-left layouts the drawer sits on the right, so the key toward it and the focus
    // direction both flip.
    val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
    val contentFocusRequester = remember { FocusRequester() }
    // A one-shot request: Back or the key toward the drawer sets it, and the open-drawer effect
    // clears it after focusing the selected entry.
    var focusSelectedOnOpen by remember { mutableStateOf(false) }
    val focusedItemIndex = remember { mutableStateOf(0) }

    // The two handlers are mutually exclusive by drawer value. On a top-level page the first Back
    // opens the drawer, and a Back while it is open asks to exit. On other routes both are
    // disabled, so Back goes to other handlers.
    BackHandler(enabled = currentRoute in topLevelRoutes && drawerState.currentValue == DrawerValue.Closed) {
        drawerState.setValue(DrawerValue.Open)
        focusSelectedOnOpen = true
    }
    BackHandler(enabled = currentRoute in topLevelRoutes && drawerState.currentValue == DrawerValue.Open) {
        // The flag is dropped before exiting, so sidebarHasFocus is never left true.
        sidebarHasFocus.value = false
        onExitRequested()
    }

    // Content focus is deferred until the drawer reports Closed and the page being left is gone
    // (the graph shows both while it changes pages). Otherwise the request could land while focus
    // is still held inside the open drawer, or on the page being left.
    LaunchedEffect(drawerState.currentValue, pendingContentFocus) {
        // If the drawer value changes while this is suspended, the effect restarts and checks both
        // conditions again. The request is therefore dropped if the drawer reopens first.
        if (drawerState.currentValue == DrawerValue.Closed && pendingContentFocus) {
            // Suspends until every visible entry is either a nested graph or the current route.
            // That happens once the old page's entry has left the visible list.
            navController.visibleEntries.first { entries ->
                entries.all { it.destination is NavGraph || it.destination.route == currentRoute }
            }
            // Waits for the next frame, so the new page has been through a frame before focus is
            // requested.
            withFrameNanos { }
            // Cleared before the request, so the key change restarts this effect with the
            // condition already false.
            pendingContentFocus = false
            contentFocusRequester.requestFocus()
        }
    }

    // Runs when the drawer opens after a flagged Back or key press. If no entry matches
    // selectedRoute, nothing is focused, but the flag is still cleared, so each opening tries at
    // most once.
    LaunchedEffect(drawerState.currentValue, selectedRoute, isTopLevelRoute, focusSelectedOnOpen) {
        if (isTopLevelRoute && focusSelectedOnOpen && drawerState.currentValue == DrawerValue.Open) {
            drawerItems.firstOrNull { it.route == selectedRoute }?.let { item ->
                focusRequesters[item.route]?.requestFocus()
            }
            focusSelectedOnOpen = false
        }
    }

    // While the drawer is open on a top-level page, this also focuses the selected entry, or the
    // first entry if none matches, whenever the selection or list changes.
    SidebarFocusSync(
        drawerItems,
        selectedRoute,
        focusRequesters,
        isTopLevelRoute && drawerState.currentValue == DrawerValue.Open,
    )

    ModalNavigationDrawer(
        drawerContent = { drawerValue ->
            val isOpen = drawerValue == DrawerValue.Open
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(if (isOpen) expandedWidth else collapsedWidth)
                    .padding(vertical = itemSpacing),
                verticalArrangement = Arrangement.spacedBy(itemSpacing),
            ) {
                // In this layout the profile row comes first, has no icon and is never shown as
                // selected.
                if (showProfile && profileName.isNotEmpty()) {
                    LegacySidebarItem(
                        label = profileName,
                        iconRes = null,
                        icon = null,
                        isSelected = false,
                        isExpanded = isOpen,
                        modifier = Modifier.fillMaxWidth(),
                        onClick = onProfileClick,
                    )
                }
                drawerItems.forEachIndexed { index, item ->
                    val itemFocusRequester = focusRequesters[item.route]
                    // On click, the keyboard is hidden, the route is reported and navigated to,
                    // the drawer closes, and then pendingContentFocus is set. The route-change
                    // effect therefore sees the flag and skips clearing focus.
                    LegacySidebarItem(
                        label = item.label,
                        iconRes = item.iconRes,
                        icon = item.icon,
                        isSelected = item.route == selectedRoute,
                        isExpanded = isOpen,
                        modifier = Modifier
                            .fillMaxWidth()
                            .then(
                                if (itemFocusRequester != null) {
                                    Modifier.focusRequester(itemFocusRequester)
                                } else {
                                    Modifier
                                },
                            )
                            .onFocusChanged { if (it.isFocused) focusedItemIndex.value = index },
                        onClick = {
                            keyboardController?.hide()
                            onRouteSelected(item.route)
                            navigateTopLevel(navController, currentRoute, item.route)
                            drawerState.setValue(DrawerValue.Closed)
                            pendingContentFocus = true
                        },
                    )
                }
            }
        },
        drawerState = drawerState,
    ) {
        // Holds contentFocusRequester for the deferred request. Any focus inside the content drops
        // the sidebar-focus flag.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .focusRequester(contentFocusRequester)
                .onFocusChanged { if (it.hasFocus) sidebarHasFocus.value = false }
                .onKeyEvent { event ->
                    val towardDrawer = if (isRtl) Key.DirectionRight else Key.DirectionLeft
                    // onKeyEvent runs after the page has had the key, so this sees only a
                    // toward-drawer press the page left unused, such as one from its edge. The
                    // result of moveFocus is returned, so the key is consumed only when focus
                    // actually moved.
                    if (isTopLevelRoute && event.type == KeyEventType.KeyDown && event.key == towardDrawer) {
                        focusSelectedOnOpen = true
                        focusManager.moveFocus(if (isRtl) FocusDirection.Right else FocusDirection.Left)
                    } else {
                        false
                    }
                },
        ) {
            AppNavHost(navController, startDestination, false)
        }
    }
}

/**
 * Overlays a custom panel on the full-screen navigation host instead of using a drawer component.
 * isSidebarExpanded is the target, and an updateTransition turns it into a progress value from 0
 * to 1. Progress fades the panel in and the collapsed pill out, and keys are swallowed until the
 * panel reaches 1. Collapsing sets isSidebarCollapsing, and an effect then requests content focus
 * and clears that flag.
 */
@Composable
fun SidebarLayout(
    sidebarHasFocus: MutableState<Boolean>,
    navController: NavHostController,
    startDestination: String,
    currentRoute: String?,
    topLevelRoutes: Set<String>,
    drawerItems: List<DrawerItem>,
    selectedRoute: String,
    selectedItem: DrawerItem,
    collapsedSidebar: Boolean,
    blurEnabled: Boolean,
    immersiveContent: Boolean,
    profileName: String,
    profileAvatarUrl: String,
    profileAvatarColor: String,
    showProfile: Boolean,
    onProfileClick: () -> Unit,
    onRouteSelected: (String) -> Unit,
    onExitRequested: () -> Unit,
) {
    val isTopLevelRoute = currentRoute in topLevelRoutes
    val drawerTokens = NavigationTokens.drawer
    val panelWidth = drawerTokens.panelWidth
    val focusManager = LocalFocusManager.current
    val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
    val contentFocusRequester = remember { FocusRequester() }
    val focusRequesters = rememberDrawerItemFocusRequesters(drawerItems)
    val keyboardController = LocalSoftwareKeyboardController.current
    // Kept as a state object, not just a delegate, so the holder itself can be passed to
    // refreshFlag below.
    val isSidebarExpandedState = remember { mutableStateOf(false) }
    var isSidebarExpanded by isSidebarExpandedState
    // True from a collapse request until the focus-return effect has run. Both Back handlers are
    // disabled while it holds.
    var isSidebarCollapsing by remember { mutableStateOf(false) }
    val isSidebarExpanding = remember { mutableStateOf(false) }
    val focusSelectedOnOpen = remember { mutableStateOf(false) }
    // -1 means no panel entry has reported focus yet. The Down-key check compares it with the last
    // index.
    val focusedItemIndex = remember { mutableStateOf(-1) }
    val isPillLabelHidden = remember { mutableStateOf(false) }
    // Bumped to rerun the label-hiding effect even when its other keys have not changed.
    val pillLabelGeneration = remember { mutableIntStateOf(0) }
    val isSidebarActive = isSidebarExpanded || isSidebarCollapsing || isSidebarExpanding.value
    // Only the profile entry uses this count; with the entry off, profileIndex is 0 and unused.
    val showProfileEntry = showProfile && profileName.length > 0
    // The profile entry follows the drawer items
    val profileIndex = if (showProfileEntry) drawerItems.size else 0

    // Leaving top-level routes resets every flag, so coming back starts collapsed with the pill
    // label shown.
    LaunchedEffect(isTopLevelRoute) {
        if (!isTopLevelRoute) {
            isSidebarExpanded = false
            isSidebarCollapsing = false
            isSidebarExpanding.value = false
            focusSelectedOnOpen.value = false
            isPillLabelHidden.value = false
        }
    }
    // Each route change on a top-level page collapses the panel outright, without the collapsing
    // hand-off.
    LaunchedEffect(currentRoute) {
        if (isTopLevelRoute) {
            isSidebarExpanded = false
            isSidebarCollapsing = false
        }
    }
    LaunchedEffect(false, isTopLevelRoute) {
        if (isTopLevelRoute) {
            isPillLabelHidden.value = false
        }
    }
    // A new selection while collapsed shows the label again. The generation bump reruns the hiding
    // effect, which hides the label only if the panel is expanded.
    LaunchedEffect(selectedRoute) {
        if (isTopLevelRoute && !isSidebarExpanded) {
            isPillLabelHidden.value = false
            pillLabelGeneration.intValue += 1
        }
    }

    // A Back on a collapsed top-level page expands the panel, and a Back while expanded asks to
    // exit. Both are off mid-collapse, so that Back goes to other handlers.
    BackHandler(enabled = currentRoute in topLevelRoutes && !isSidebarExpanded && !isSidebarCollapsing) {
        isSidebarExpanded = true
        isSidebarCollapsing = false
        focusSelectedOnOpen.value = true
    }
    BackHandler(enabled = currentRoute in topLevelRoutes && isSidebarExpanded && !isSidebarCollapsing) {
        sidebarHasFocus.value = false
        onExitRequested()
    }

    // A collapse that is overtaken by re-expanding, or by leaving top-level routes, is cancelled
    // here.
    LaunchedEffect(isSidebarCollapsing, isSidebarExpanded, isTopLevelRoute) {
        if (isSidebarExpanded || !isTopLevelRoute) {
            isSidebarCollapsing = false
        }
    }
    // Whenever the panel is expanded on a top-level page, the pill label is hidden. The generation
    // key makes a bump rerun this even if the expanded flag is unchanged.
    LaunchedEffect(
        isPillLabelHidden.value,
        false,
        isTopLevelRoute,
        isSidebarExpanded,
        pillLabelGeneration.intValue,
    ) {
        if (isTopLevelRoute && isSidebarExpanded) {
            isPillLabelHidden.value = true
        }
    }

    // With collapsedSidebar on and the panel closed this is false. Only isSidebarLayerVisible then
    // keeps the layer composed during the fade-out.
    val isSidebarVisible = isTopLevelRoute && (isSidebarExpanded || !collapsedSidebar)
    val hazeState = remember { HazeState() }
    // Opening decelerates into place and closing accelerates away.
    val sidebarEasing = if (isSidebarVisible) FastOutSlowInEasing else FastOutLinearInEasing
    // Surface alpha takes 280 ms to appear and 200 ms to disappear. It is multiplied by progress,
    // so the panel is faded twice.
    val sidebarSurfaceAlpha by animateFloatAsState(
        targetValue = if (isSidebarExpanded) 1f else 0f,
        animationSpec = tween(
            durationMillis = if (isSidebarExpanded) 280 else 200,
            easing = sidebarEasing,
        ),
        label = "sidebarSurfaceAlpha",
    )
    val blurActive = isTopLevelRoute && blurEnabled
    // Progress runs 0 to 1 over 280 ms when opening and 1 to 0 over 200 ms when closing; the three
    // derived flags below read it.
    val sidebarTransition = updateTransition(targetState = isSidebarExpanded, label = "sidebarTransition")
    val sidebarProgress by sidebarTransition.animateFloat(
        transitionSpec = {
            tween(durationMillis = if (targetState) 280 else 200, easing = FastOutSlowInEasing)
        },
    ) { expanded -> if (expanded) 1f else 0f }
    // Only exact 1 counts as fully open, so the content's preview handler swallows keys for the
    // whole opening animation.
    val isSidebarFullyOpen by remember { derivedStateOf { sidebarProgress >= 1f } }
    // Stays true until progress reaches 0, so the panel remains composed while it fades out.
    val isSidebarLayerVisible by remember { derivedStateOf { sidebarProgress > 0f } }
    // The pill fades as 1 minus progress. At progress 0.4 the pill is at 0.6 and the panel at 0.4
    // times the surface alpha.
    val showCollapsedPill by remember { derivedStateOf { sidebarProgress < 1f } }
    val railWidth = SidebarTokens.railWidth

    // Collapsing hands focus back to the content and then ends. Once fully expanded, the expanding
    // flag is dropped so isSidebarActive depends only on the other two flags.
    LaunchedEffect(isSidebarExpanded, isSidebarCollapsing, isSidebarExpanding.value, isTopLevelRoute) {
        if (!isTopLevelRoute) return@LaunchedEffect
        if (isSidebarExpanded) {
            isSidebarExpanding.value = false
        } else if (isSidebarCollapsing) {
            // Focus is requested before the flag is cleared; clearing it reruns this effect, which
            // then finds nothing to do.
            contentFocusRequester.requestFocus()
            isSidebarCollapsing = false
        }
    }
    LaunchedEffect(isSidebarExpanded, focusSelectedOnOpen.value, isTopLevelRoute, selectedRoute) {
        // Reruns whenever expansion, the focus-on-open flag, top-level status or the selection
        // changes. It receives the flag and expansion state holders rather than their current
        // values.
        ProgressCacheLoader().refreshFlag(isTopLevelRoute, selectedRoute, drawerItems, focusRequesters, focusSelectedOnOpen, isSidebarExpandedState)
    }

    // While expanded on a top-level page, focus follows the selected entry, or the first entry
    // when the selection is not in the list.
    SidebarFocusSync(drawerItems, selectedRoute, focusRequesters, isTopLevelRoute && isSidebarExpanded)

    // The outer preview sees every key first and clears sidebarHasFocus on each key down.
    // Returning false lets the key continue.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .onPreviewKeyEvent { event ->
                if (event.type == KeyEventType.KeyDown) {
                    sidebarHasFocus.value = false
                }
                false
            },
    ) {
        // Registers the content as the haze source only when blur is active; the pill and panel
        // blur it through the shared HazeState.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .then(if (blurActive) Modifier.haze(hazeState) else Modifier)
                .onPreviewKeyEvent {
                    // Swallow keys while the sidebar is still opening
                    currentRoute in topLevelRoutes && isSidebarExpanded && !isSidebarFullyOpen
                }
                .onKeyEvent { event ->
                    val towardSidebar = if (isRtl) Key.DirectionRight else Key.DirectionLeft
                    // Runs only for a toward-sidebar press the page did not use. Focus is cleared
                    // first so it leaves the page. The panel then expands with the label hidden,
                    // and the generation bump makes the hiding effect run again.
                    if (isTopLevelRoute && !isSidebarExpanded && !isSidebarCollapsing &&
                        event.type == KeyEventType.KeyDown && event.key == towardSidebar
                    ) {
                        focusManager.clearFocus()
                        isSidebarExpanded = true
                        focusSelectedOnOpen.value = true
                        isPillLabelHidden.value = true
                        pillLabelGeneration.intValue += 1
                        true
                    } else {
                        false
                    }
                },
        ) {
            // Screens inside the host read the expanded flag and the content requester from these
            // locals.
            CompositionLocalProvider(
                LocalSidebarExpanded provides isSidebarExpanded,
                LocalSidebarFocusRequester provides contentFocusRequester,
            ) {
                AppNavHost(navController, startDestination, immersiveContent)
            }
        }
        // The panel and pill exist only on top-level pages, and only while the sidebar is visible
        // or its layer is still fading.
        if (isTopLevelRoute && (isSidebarVisible || isSidebarLayerVisible)) {
            val panelShape = RoundedCornerShape(drawerTokens.panelRadius)
            // True while expanded or while any progress remains. Right after a collapse, for
            // example at progress 0.7, the panel stays composed until progress reaches 0.
            val showPanel = isSidebarExpanded || isSidebarLayerVisible
            // The start padding subtracts the item padding so entries line up with the inset. The
            // traversal group keeps accessibility focus moving through the panel's entries
            // together.
            Box(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .width(panelWidth)
                    .padding(
                        start = SidebarTokens.panelInset - SidebarTokens.itemVerticalPadding,
                        top = SidebarTokens.panelInset,
                        end = SidebarTokens.panelEndPadding,
                        bottom = SidebarTokens.edgeInset,
                    )
                    .graphicsLayer { alpha = sidebarSurfaceAlpha * sidebarProgress }
                    .semantics(mergeDescendants = false) { isTraversalGroup = true }
                    .onPreviewKeyEvent { event ->
                        if (event.type != KeyEventType.KeyDown || !isSidebarExpanded) {
                            // Key-ups, and any key while collapsed, pass through to the entries.
                            false
                        } else {
                            // A press toward the content collapses the panel and is consumed. The
                            // collapsing flag then makes the focus-return effect hand focus back.
                            val towardContent = if (isRtl) Key.DirectionLeft else Key.DirectionRight
                            when (event.key) {
                                towardContent -> {
                                    isSidebarExpanded = false
                                    isSidebarCollapsing = true
                                    isSidebarExpanding.value = false
                                    true
                                }
                                // Keep focus from leaving past the last entry
                                Key.DirectionDown -> {
                                    // With four items and no profile, lastIndex is 3, so Down on
                                    // index 3 is consumed. With the profile entry shown, the stop
                                    // moves to index 4.
                                    val lastIndex = if (showProfileEntry) profileIndex else drawerItems.lastIndex
                                    focusedItemIndex.value >= lastIndex
                                }
                                else -> false
                            }
                        }
                    },
            ) {
                if (showPanel) {
                    // Arguments are passed by position in the order SidebarPanel declares them;
                    // the two lambdas report focus by index and route selection.
                    SidebarPanel(
                        drawerItems,
                        selectedRoute,
                        isSidebarActive,
                        sidebarProgress,
                        isSidebarExpanded,
                        isSidebarCollapsing,
                        blurEnabled,
                        hazeState,
                        panelShape,
                        focusRequesters,
                        { index: Int -> focusedItemIndex.value = index },
                        { route: String ->
                            keyboardController?.hide()
                            onRouteSelected(route)
                            // Navigation happens before the collapse flags change. Setting
                            // isSidebarCollapsing then makes the focus-return effect request
                            // content focus.
                            navigateTopLevel(navController, currentRoute, route)
                            // Cleared so the selection change does not also ask for an entry to be
                            // focused while the panel closes.
                            focusSelectedOnOpen.value = false
                            isSidebarExpanded = false
                            isSidebarCollapsing = true
                            isSidebarExpanding.value = false
                        },
                        profileName,
                        profileAvatarUrl,
                        profileAvatarColor,
                        showProfile,
                        onProfileClick,
                    )
                }
            }
            // The pill is off when collapsedSidebar is on, once progress reaches 1, and on the
            // "search" selection.
            if (!collapsedSidebar && showCollapsedPill && selectedRoute != "search") {
                CollapsedSidebarPill(
                    label = selectedItem.label,
                    iconRes = selectedItem.iconRes,
                    icon = selectedItem.icon,
                    isLabelHidden = isPillLabelHidden.value,
                    blurEnabled = blurEnabled,
                    hazeState = if (blurEnabled) hazeState else null,
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .offset { IntOffset(railWidth.roundToPx(), 0) }
                        .graphicsLayer { alpha = 1f - sidebarProgress },
                    onClick = {
                        isSidebarExpanded = true
                        isSidebarCollapsing = false
                        focusSelectedOnOpen.value = true
                    },
                )
            }
        }
    }
}

/**
 * Focuses an entry while isActive holds: the selected route's entry, else the first entry. An
 * empty list, or a route with no requester, focuses nothing. Keys make it run again when the list,
 * the active flag or the selection changes.
 */
@Composable
fun SidebarFocusSync(
    drawerItems: List<DrawerItem>,
    selectedRoute: String,
    focusRequesters: Map<String, FocusRequester>,
    isActive: Boolean,
) {
    LaunchedEffect(drawerItems, isActive, selectedRoute) {
        if (!isActive) return@LaunchedEffect
        // If selectedRoute matches no entry, the first entry's route is used, and an empty list
        // ends the effect.
        val targetRoute = drawerItems.firstOrNull { it.route == selectedRoute }?.route
            ?: drawerItems.firstOrNull()?.route
            ?: return@LaunchedEffect
        focusRequesters[targetRoute]?.requestFocus()
    }
}

/**
 * Navigates between top-level destinations. Re-selecting "home" resets its view model state, and
 * re-selecting any other current route does nothing. Other routes pop back to the graph's start
 * destination, saving and restoring state, so each destination keeps a single copy on the stack.
 */
fun navigateTopLevel(navController: NavHostController, currentRoute: String?, route: String) {
    if (currentRoute == route) {
        // Re-selecting home resets its state and scrolls it back to the top
        if (route == "home") {
            // getBackStackEntry throws IllegalArgumentException when no entry has that route; the
            // refresh is then skipped silently.
            val homeEntry = try {
                navController.getBackStackEntry("home")
            } catch (e: IllegalArgumentException) {
                return
            }
            // Uses the back stack entry as the owner, so this returns the HomeViewModel held by
            // that entry.
            val homeViewModel = ViewModelProvider(homeEntry)[HomeViewModel::class]
            homeViewModel.cancelPendingFocus()
            homeViewModel.focusState.value = CarouselCallbacks()
            val scrollToTopEvents = homeViewModel.scrollToTopEvents
            // Raising the counter by one, for example from 3 to 4, makes a new value readers can
            // observe each time home is re-selected.
            scrollToTopEvents.value = scrollToTopEvents.value + 1
        }
        return
    }
    try {
        navController.navigate(route) {
            // Popping to the start destination with saveState, plus restoreState, keeps each
            // top-level page's state across switches, and launchSingleTop avoids a second copy of
            // the target.
            popUpTo(navController.graph.findStartDestination().id) { saveState = true }
            launchSingleTop = true
            restoreState = true
        }
    } catch (e: IllegalArgumentException) {
        // navigate throws IllegalArgumentException for a route the graph lacks; the error is
        // logged and no navigation happens.
        Log.w("LumoNavigation", "Route not found in nav graph: $route", e)
    }
}

/** Reads the submenu-open flag that [state] holds. */
fun isSubmenuOpen(state: androidx.compose.runtime.State<*>): Boolean = state.value as Boolean

/** Writes the submenu-open flag into [state]. */
fun setSubmenuOpen(state: MutableState<Boolean>, open: Boolean) {
    // Writing through the MutableState makes readers of this state in composition see the new
    // value.
    state.value = open
}

/** Writes the transitioning flag into [state]. */
fun setTransitioning(state: MutableState<Boolean>, transitioning: Boolean) {
    state.value = transitioning
}

/** Writes the search-active flag into [state]. */
fun setSearchActive(state: MutableState<Boolean>, active: Boolean) {
    state.value = active
}
