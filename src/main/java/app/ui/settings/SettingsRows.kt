@file:JvmName("SettingsRows")

package app.ui.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.filled.Close
import com.sysalin.tv.domain.model.DiscoverLocation
import com.sysalin.tv.domain.model.FocusedPosterTrailerPlaybackTarget
import com.sysalin.tv.domain.model.HomeLayout
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.Surface
import androidx.tv.material3.Text
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Icon
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.layout.heightIn
import app.util.castTo
import com.richflix.tv.R
import app.ui.theme.AppSpacing
import app.ui.theme.LocalAppColors

// Settings rows that the screens' restart lambdas call by these names and parameter lists.

/** A switch row; focusRequester (when given) is attached to it, and a divider follows when asked. */
@Composable
fun SettingsToggleItem(
    title: String,
    subtitle: String?,
    checked: Boolean,
    onClick: () -> Unit,
    focusRequester: FocusRequester? = null,
    onFocused: () -> Unit = {},
    enabled: Boolean = true,
    showDivider: Boolean = false,
    icon: ImageVector? = null,
) {
    val colors = LocalAppColors.current
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(AppSpacing.small)
        ) {
            if (icon != null) {
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    tint = colors.textSecondary.copy(alpha = if (enabled) 1f else 0.4f),
                    modifier = Modifier.padding(start = AppSpacing.large).size(24.dp)
                )
            }
            SettingsSwitch(
                title = title,
                subtitle = subtitle,
                checked = checked,
                onToggle = onClick,
                modifier = if (focusRequester != null) Modifier.weight(1f).focusRequester(focusRequester) else Modifier.weight(1f),
                onFocused = onFocused,
                enabled = enabled
            )
        }
        if (showDivider) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppSpacing.large)
                    .height(1.dp)
                    .background(colors.divider)
            ) {}
        }
    }
}

/** A row that opens a settings page; the selected one keeps the selected container colour. */
@Composable
fun SettingsNavigationItem(
    title: String,
    subtitle: String?,
    selected: Boolean,
    onClick: () -> Unit,
    onFocus: () -> Unit,
    enabled: Boolean = true,
) {
    SettingsCard(
        title = title,
        subtitle = subtitle,
        onClick = onClick,
        modifier = if (selected) Modifier.background(selectedContainerColor(), focusShapeForStyle()) else Modifier,
        onFocused = onFocus,
        enabled = enabled
    )
}

/** The card's main action slot: a focusable button-sized box that takes the card's first focus. */
@Composable
fun CardPrimaryAction(focusRequester: FocusRequester, modifier: Modifier) {
    Box(
        modifier = modifier
            .focusRequester(focusRequester)
            .focusable()
            .size(width = 120.dp, height = 40.dp)
            .background(LocalAppColors.current.backgroundCard, focusShapeForStyle())
    )
}

/** The card's second action slot: like the primary one, in the elevated colour. */
@Composable
fun CardSecondaryAction(focusRequester: FocusRequester, modifier: Modifier) {
    Box(
        modifier = modifier
            .focusRequester(focusRequester)
            .focusable()
            .size(width = 120.dp, height = 40.dp)
            .background(LocalAppColors.current.backgroundElevated, focusShapeForStyle())
    )
}

/** A full-width clickable row of a card; focusRequester is attached to it. */
@Composable
fun CardActionRow(onClick: () -> Unit, focusRequester: FocusRequester) {
    Surface(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().height(48.dp).focusRequester(focusRequester),
        shape = ClickableSurfaceDefaults.shape(focusShapeForStyle()),
        colors = ClickableSurfaceDefaults.colors(
            containerColor = LocalAppColors.current.backgroundCard,
            focusedContainerColor = LocalAppColors.current.surfaceFocused
        )
    ) {}
}

/** A card's button: a clickable button-sized surface on the card colour. */
@Composable
fun CardButton(onClick: () -> Unit, modifier: Modifier) {
    Surface(
        onClick = onClick,
        modifier = modifier.size(width = 120.dp, height = 40.dp),
        shape = ClickableSurfaceDefaults.shape(focusShapeForStyle()),
        colors = ClickableSurfaceDefaults.colors(
            containerColor = LocalAppColors.current.backgroundCard,
            focusedContainerColor = LocalAppColors.current.surfaceFocused
        )
    ) {}
}

/** A settings row with an icon and a title in the given colour; the selected one keeps the selected container colour. */
@JvmName("SettingsActionItem")
@Composable
fun SettingsActionItem(
    icon: ImageVector?,
    title: String,
    color: Color,
    selected: Boolean,
    onClick: () -> Unit,
    onLongClick: (() -> Unit)? = null,
    enabled: Boolean = true,
) {
    SettingsCard(
        title = title,
        subtitle = null,
        onClick = onClick,
        modifier = if (selected) Modifier.background(selectedContainerColor(), focusShapeForStyle()) else Modifier,
        enabled = enabled,
        trailingIcon = null,
        leadingIcon = icon,
        leadingIconTint = color
    )
}

/**
 * A row with a value that steps by one: "-" lowers it, "+" raises it (through onValueChange).
 * labelRes/descriptionRes/icon are string/drawable resources used when not 0; tag follows the value.
 */
@Composable
fun SettingsStepperRow(
    leadingIcon: ImageVector?,
    title: String,
    labelRes: Int,
    description: String?,
    descriptionRes: Int,
    icon: Int,
    value: Int,
    onValueChange: (Int) -> Unit,
    tag: String?,
    onClick: () -> Unit,
    enabled: Boolean,
    modifier: Modifier,
) {
    val label = if (labelRes != 0) stringResource(labelRes) else title
    val subtitle = if (descriptionRes != 0) stringResource(descriptionRes) else description
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(AppSpacing.small)
    ) {
        SettingsCard(
            title = label,
            subtitle = subtitle,
            onClick = onClick,
            modifier = Modifier.weight(1f),
            enabled = enabled,
            trailingIcon = null,
            leadingIcon = leadingIcon,
            iconRes = if (icon != 0) icon else null
        )
        SettingsButton(text = "-", onClick = { onValueChange(value - 1) }, enabled = enabled)
        Text(text = if (tag != null) "$value $tag" else value.toString(), color = LocalAppColors.current.textPrimary)
        SettingsButton(text = "+", onClick = { onValueChange(value + 1) }, enabled = enabled)
    }
}

/** A plain action row: a card with [title] and [subtitle] that runs [onClick]. */
@Composable
fun SettingsActionRow(title: String, subtitle: String?, onClick: () -> Unit) {
    SettingsCard(title = title, subtitle = subtitle, onClick = onClick)
}

/**
 * An action row: the card (weighted by weight) with title, description and tag, then an info button that
 * reports its focus through onMoreInfoFocused and, like a long press, runs onLongClick.
 */
@Composable
fun SettingsActionRow(
    leadingIcon: ImageVector?,
    title: String,
    tag: String?,
    description: String?,
    enabled: Boolean,
    weight: Float,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    onMoreInfoFocused: () -> Unit,
    modifier: Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(AppSpacing.small)
    ) {
        SettingsCard(
            title = if (tag != null) "$title · $tag" else title,
            subtitle = description,
            onClick = onClick,
            modifier = Modifier.weight(weight),
            enabled = enabled,
            leadingIcon = leadingIcon
        )
        Surface(
            onClick = onLongClick,
            modifier = Modifier.size(40.dp).onFocusChanged { if (it.isFocused) onMoreInfoFocused() },
            enabled = enabled,
            shape = ClickableSurfaceDefaults.shape(CircleShape)
        ) {
            Icon(
                imageVector = Icons.Outlined.Info,
                contentDescription = null,
                tint = LocalAppColors.current.textSecondary,
                modifier = Modifier.align(Alignment.Center).size(20.dp)
            )
        }
    }
}

/** A switch row of a settings section. */
@Composable
fun SectionSettingsToggleItem(title: String, subtitle: String?, checked: Boolean, onClick: () -> Unit, onFocused: () -> Unit) {
    SettingsSwitch(title = title, subtitle = subtitle, checked = checked, onToggle = onClick, onFocused = onFocused)
}

/** A row whose value steps between minValue and maxValue by step; valueLabel is what is shown. */
@Composable
fun SectionSettingsStepperItem(
    icon: ImageVector?,
    title: String,
    subtitle: String?,
    value: Int,
    valueLabel: String,
    minValue: Int,
    maxValue: Int,
    step: Int,
    onValueChange: (Int) -> Unit,
    onFocused: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(AppSpacing.small)
    ) {
        SettingsCard(
            title = title,
            subtitle = subtitle,
            onClick = {},
            modifier = Modifier.weight(1f),
            onFocused = onFocused,
            trailingIcon = null,
            leadingIcon = icon
        )
        SettingsButton(text = "-", onClick = { onValueChange((value - step).coerceIn(minValue, maxValue)) }, enabled = value > minValue)
        Text(text = valueLabel, color = LocalAppColors.current.textPrimary)
        SettingsButton(text = "+", onClick = { onValueChange((value + step).coerceIn(minValue, maxValue)) }, enabled = value < maxValue)
    }
}

/**
 * Picks where a focused poster's trailer plays, the current target selected: a lazy list whose items the first
 * commit's HomeSectionsLambda kind 1 lays out, the expanded card first (its SettingsComposeLambda mode 1), then the
 * hero media (ComposeRenderer kind 12).
 */
@Composable
fun FocusedPosterTrailerPlaybackTargetItem(
    target: FocusedPosterTrailerPlaybackTarget,
    onTargetSelected: (FocusedPosterTrailerPlaybackTarget) -> Unit,
    onFocused: () -> Unit,
) {
    val expandedCardFocus = remember { FocusRequester() }
    val items = remember(target, onTargetSelected, onFocused) { HomeSectionsLambda(expandedCardFocus, target, onTargetSelected, onFocused) }
    LazyColumn(modifier = Modifier.fillMaxWidth().heightIn(max = 240.dp), verticalArrangement = Arrangement.spacedBy(AppSpacing.small)) {
        items(this)
    }
}

/** One home layout to choose; the selected one keeps the selected container colour. */
@Composable
fun LayoutOptionRow(layout: HomeLayout, isSelected: Boolean, onClick: () -> Unit, onFocused: () -> Unit, modifier: Modifier) {
    SettingsCard(
        title = layout.name.lowercase().replaceFirstChar { it.uppercase() },
        subtitle = null,
        onClick = onClick,
        modifier = if (isSelected) modifier.background(selectedContainerColor(), focusShapeForStyle()) else modifier,
        onFocused = onFocused,
        trailingIcon = null
    )
}

/** A hero catalog, by its key; clicking removes it from the hero. */
@Composable
fun HeroCatalogChip(catalogKey: String, modifier: Modifier, onRemove: () -> Unit, onFocused: () -> Unit) {
    SettingsCard(
        title = catalogKey,
        subtitle = null,
        onClick = onRemove,
        modifier = modifier,
        onFocused = onFocused,
        trailingIcon = Icons.Filled.Close
    )
}

/** Where Discover is offered: one option per location, the current one selected (defaultDiscoverLocation is not shown). */
@Composable
fun DiscoverLocationSelector(
    discoverLocation: DiscoverLocation,
    defaultDiscoverLocation: DiscoverLocation,
    onLocationSelected: (DiscoverLocation) -> Unit,
    onFocused: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(AppSpacing.small)) {
        DiscoverLocation.entries.forEach { location ->
            SettingsNavigationItem(
                title = location.name.lowercase().replace('_', ' ').replaceFirstChar { it.uppercase() },
                subtitle = null,
                selected = location == discoverLocation,
                onClick = { onLocationSelected(location) },
                onFocus = onFocused
            )
        }
    }
}

/**
 * The PrivaVia settings: the switch that turns it on (holding [focusRequester]), then one switch per
 * rating it shows, usable only while PrivaVia is on. Each switch stores the opposite of what the
 * state shows when clicked (ToggleFlagAction).
 */
@Composable
fun SettingsHolderScreen(viewModel: SettingsHolder, focusRequester: FocusRequester) {
    val state = viewModel.uiState.collectAsState()
    val settings = state.value
    // ToggleFlagAction's kinds, with the rating each one shows.
    val ratings = listOf(
        4 to ("Trakt" to settings.showTrakt),
        1 to ("IMDb" to settings.showImdb),
        2 to ("TMDB" to settings.showTmdb),
        5 to ("Letterboxd" to settings.showLetterboxd),
        3 to ("Rotten Tomatoes" to settings.showTomatoes),
        7 to ("Audience" to settings.showAudience),
        8 to ("Metacritic" to settings.showMetacritic),
        6 to ("MAL" to settings.showMal),
    )
    Column(
        modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(AppSpacing.small)
    ) {
        @Suppress("UNCHECKED_CAST")
        SettingsToggleItem(
            title = stringResource(R.string.privavia_title),
            subtitle = stringResource(R.string.settings_privavia_subtitle),
            checked = settings.enabled,
            onClick = remember(viewModel, state) { ToggleFlagAction(viewModel, state, 0) as () -> Unit },
            focusRequester = focusRequester
        )
        ratings.forEach { (kind, rating) ->
            @Suppress("UNCHECKED_CAST")
            SettingsToggleItem(
                title = rating.first,
                subtitle = null,
                checked = rating.second,
                onClick = remember(viewModel, state, kind) { ToggleFlagAction(viewModel, state, kind) as () -> Unit },
                enabled = settings.enabled
            )
        }
    }
}

/**
 * A switch row with a leading icon; onToggle gets the new value, the opposite of [checked]. onFocused may
 * be a Java Function0 (such as PreferenceUpdateAction), whose result is dropped.
 */
@Composable
fun SettingsCard(
    icon: ImageVector?,
    title: String,
    subtitle: String?,
    checked: Boolean,
    onToggle: (Boolean) -> Unit,
    onFocused: () -> Any? = {},
    enabled: Boolean = true,
) {
    SettingsToggleItem(
        title = title,
        subtitle = subtitle,
        checked = checked,
        onClick = { onToggle(!checked) },
        onFocused = { onFocused() },
        enabled = enabled,
        icon = icon,
    )
}

/**
 * A row that shows a setting's current [value] under its title, with a leading icon; clicking it opens
 * the setting's chooser. onFocused may be a Java Function0 (such as PreferenceUpdateAction).
 */
@Composable
fun SettingsValueItem(
    icon: ImageVector?,
    title: String,
    value: String,
    onClick: () -> Unit,
    onFocused: () -> Any? = {},
) {
    SettingsCard(
        title = title,
        subtitle = value,
        onClick = onClick,
        onFocused = { onFocused() },
        leadingIcon = icon,
    )
}

/**
 * The settings section that SettingsScreenLambda re-invokes (its callers name it
 * CardAction.SettingsSection, as ItemLaunchLambda names SettingsActionItem): six flags, the value
 * and label, the trailer mode, column count, source option and catalog store, six change callbacks
 * and clear, save, dismiss, back, retry and reset. No such section is in the sources yet, so it
 * shows nothing.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun SettingsSection(
    rememberFocus: Boolean,
    showHeader: Boolean,
    showFooter: Boolean,
    isLoading: Boolean,
    isExpanded: Boolean,
    isEnabled: Boolean,
    value: String?,
    label: String?,
    trailerMode: com.sysalin.tv.data.local.TrailerMode?,
    columnCount: Int,
    sourceOption: com.sysalin.tv.data.local.SourceOption?,
    catalogStore: com.sysalin.tv.data.local.CatalogStore?,
    onSourceChange: Function1<*, *>,
    onTrailerChange: Function1<*, *>,
    onStoreChange: Function1<*, *>,
    onTitleChange: Function1<*, *>,
    onLayoutChange: Function1<*, *>,
    onCardChange: Function1<*, *>,
    onClear: () -> Unit,
    onSave: () -> Unit,
    onDismiss: () -> Unit,
    onBack: () -> Unit,
    onRetry: () -> Unit,
    onReset: () -> Unit,
) {
}

/** One option of a choice (SettingsComposeLambda's optionRow), laid out by [modifier]; the selected one keeps the selected container colour. */
@Composable
fun SettingsOptionRow(label: String, selected: Boolean, onClick: () -> Unit, modifier: Modifier, onFocus: () -> Unit) {
    SettingsCard(
        title = label,
        subtitle = null,
        onClick = onClick,
        modifier = if (selected) modifier.background(selectedContainerColor(), focusShapeForStyle()) else modifier,
        onFocused = onFocus
    )
}
