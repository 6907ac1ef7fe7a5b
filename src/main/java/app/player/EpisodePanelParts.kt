package app.player

import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.Surface
import androidx.tv.material3.Text
import app.settings.StreamInfoStyle
import app.ui.theme.AppRadius
import app.ui.theme.AppSpacing
import app.ui.theme.LocalAppColors
import com.richflix.tv.R
import com.sysalin.tv.domain.model.Stream

/** A text button of the episodes panel (close, back, season tabs); a selected one is marked. */
@Composable
fun PanelButton(label: String, onClick: () -> Unit, selected: Boolean, modifier: Modifier = Modifier) {
    val colors = LocalAppColors.current
    Surface(
        onClick = onClick,
        modifier = modifier,
        shape = ClickableSurfaceDefaults.shape(shape = RoundedCornerShape(AppRadius.button)),
        colors = ClickableSurfaceDefaults.colors(
            containerColor = if (selected) colors.selectedContainer else colors.backgroundCard,
            focusedContainerColor = colors.surfaceFocused
        )
    ) {
        Text(
            text = label,
            modifier = Modifier.padding(horizontal = AppSpacing.large, vertical = AppSpacing.small),
            color = if (selected) colors.accent else colors.textPrimary,
            maxLines = 1
        )
    }
}

/**
 * The addon filter of the episode's streams: the chips "All" (no filter), "Reload", then one per
 * name in [addons], in that order, each holding its requester in [chipFocusRequesters] (All at 0,
 * Reload at 1, the addon at index i at i + 2). The chip of the selected addon
 * (uiState.episodeStreamsSelectedAddon) is marked, All when none is; an addon that has only a
 * status (episodeAddonStatuses) and no streams listed yet is dimmed. Up from a chip goes to the
 * back button ([backFocusRequester]).
 */
@Composable
fun AddonFilterRow(
    uiState: PlayerUiState,
    addons: List<String>,
    chipFocusRequesters: List<FocusRequester>,
    backFocusRequester: FocusRequester,
    onReload: () -> Unit,
    onAddonSelected: (String?) -> Unit,
    modifier: Modifier = Modifier
) {
    val selectedAddon = uiState.episodeStreamsSelectedAddon
    Row(
        modifier = modifier
            .focusGroup()
            .horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(AppSpacing.medium),
        verticalAlignment = Alignment.CenterVertically
    ) {
        FilterChip(
            label = stringResource(R.string.autoplay_all_addons),
            selected = selectedAddon == null,
            dimmed = false,
            focusRequester = chipFocusRequesters[0],
            backFocusRequester = backFocusRequester,
            onClick = { onAddonSelected(null) }
        )
        FilterChip(
            label = stringResource(R.string.sources_reload),
            selected = false,
            dimmed = false,
            focusRequester = chipFocusRequesters[1],
            backFocusRequester = backFocusRequester,
            onClick = onReload
        )
        addons.forEachIndexed { index, addon ->
            FilterChip(
                label = addon,
                selected = selectedAddon == addon,
                dimmed = addon !in uiState.episodeAvailableAddons &&
                    uiState.episodeAddonStatuses.any { it.addonName == addon },
                focusRequester = chipFocusRequesters[index + 2],
                backFocusRequester = backFocusRequester,
                onClick = { onAddonSelected(addon) }
            )
        }
    }
}

@Composable
private fun FilterChip(
    label: String,
    selected: Boolean,
    dimmed: Boolean,
    focusRequester: FocusRequester,
    backFocusRequester: FocusRequester,
    onClick: () -> Unit
) {
    val colors = LocalAppColors.current
    Surface(
        onClick = onClick,
        modifier = Modifier
            .focusRequester(focusRequester)
            .focusProperties { up = backFocusRequester },
        shape = ClickableSurfaceDefaults.shape(shape = RoundedCornerShape(AppRadius.button)),
        colors = ClickableSurfaceDefaults.colors(
            containerColor = if (selected) colors.selectedContainer else colors.backgroundCard,
            focusedContainerColor = colors.surfaceFocused
        )
    ) {
        Text(
            text = label,
            modifier = Modifier.padding(horizontal = AppSpacing.large, vertical = AppSpacing.small),
            color = when {
                dimmed -> colors.textTertiary
                selected -> colors.accent
                else -> colors.textPrimary
            },
            maxLines = 1
        )
    }
}

/**
 * One stream in the episodes panel (StreamListContent's card): its name (the addon's name when it
 * has none) over its title or description, shown with [showDetails] on one line when [compact].
 * The card takes [focusRequester] and reports its focus to [onFocusChanged]; [onUp], given on the
 * first card only, takes UP. The two flags after the requester and [style] change nothing here:
 * no caller passes them set.
 */
@Composable
fun StreamCard(
    stream: Stream,
    focusRequester: FocusRequester,
    flagA: Boolean = false,
    flagB: Boolean = false,
    compact: Boolean,
    showDetails: Boolean,
    style: StreamInfoStyle,
    onClick: () -> Unit,
    onFocusChanged: (FocusState) -> Unit,
    onUp: (() -> Unit)?
) {
    val colors = LocalAppColors.current
    Surface(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth()
            .focusRequester(focusRequester)
            .onFocusChanged(onFocusChanged)
            .onPreviewKeyEvent { event ->
                if (onUp != null && event.type == KeyEventType.KeyDown && event.key == Key.DirectionUp) {
                    onUp()
                    true
                } else {
                    false
                }
            },
        shape = ClickableSurfaceDefaults.shape(shape = RoundedCornerShape(AppRadius.card)),
        colors = ClickableSurfaceDefaults.colors(
            containerColor = colors.backgroundCard,
            focusedContainerColor = colors.surfaceFocused
        )
    ) {
        Column(modifier = Modifier.padding(horizontal = AppSpacing.large, vertical = AppSpacing.medium)) {
            Text(
                text = stream.name?.takeIf { it.isNotBlank() } ?: stream.addonName,
                color = colors.textPrimary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            val detail = stream.title?.takeIf { it.isNotBlank() } ?: stream.description
            if (showDetails && !detail.isNullOrBlank()) {
                Text(
                    text = detail,
                    color = colors.textSecondary,
                    maxLines = if (compact) 1 else 2,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }
}

/** A stream's line in the sources panel: its name, else its title, else its addon's name. */
fun sourceStreamTitle(stream: Stream): String =
    stream.name?.takeIf { it.isNotBlank() } ?: stream.title?.takeIf { it.isNotBlank() } ?: stream.addonName
