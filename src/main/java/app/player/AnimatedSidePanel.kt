/*
 * Lays out the player's side panel as one fixed-width column: a close button, a horizontally
 * scrolling row of addon chips, an optional spinner, then a lazy list of items. Everything shown
 * comes from the parameters, and the panel keeps no state beyond scroll positions. A chip only
 * reports its addon name through onSelect, so the mark moves only after the caller recomposes with
 * a new selectedAddonFilter.
 */
package app.player

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Text
import app.addons.AddonLoadState
import app.ui.LoadingSpinner
import app.ui.theme.AppSpacing
import app.ui.theme.LocalAppColors
import com.richflix.tv.R
import com.sysalin.tv.domain.model.Stream

/**
 * The body of the player's animated side panel (AnimatedSidePanelContent), tagged [panelName]: a
 * close button ([onDismiss]), one chip per addon ([availableAddons] first, then addons known only
 * from [addonStatuses]) that hands its name to [onSelect], the selected one marked, a spinner while
 * [isLoading], then [primaryItems] and [secondaryItems] in that order. Focus is asked for once, on
 * entry ([onRequestFocus]).
 */
@Composable
fun AnimatedSidePanelEpisodesButton(
    availableAddons: List<String>,
    addonStatuses: List<AddonLoadState>,
    selectedAddonFilter: String?,
    isLoading: Boolean,
    onDismiss: () -> Unit,
    onSelect: (String) -> Unit,
    primaryItems: List<*>,
    secondaryItems: List<*>,
    onRequestFocus: () -> Boolean,
    panelName: String,
) {
    val colors = LocalAppColors.current
    // Addon names from addonStatuses that are not already offered are appended after
    // availableAddons, keeping their order. For example, available [A, B] with statuses [B, C]
    // gives [A, B, C].
    val addons = availableAddons + addonStatuses.map { it.addonName }.filter { it !in availableAddons }
    // The Unit key runs this once for each time the panel enters composition. runCatching swallows
    // any throw from the focus request, and the returned Boolean is ignored.
    LaunchedEffect(Unit) { runCatching { onRequestFocus() } }
    Column(
        modifier = Modifier.testTag(panelName).width(420.dp).fillMaxHeight().padding(AppSpacing.large),
        verticalArrangement = Arrangement.spacedBy(AppSpacing.medium)
    ) {
        PanelButton(stringResource(R.string.episodes_panel_close), onDismiss, false)
        Row(
            modifier = Modifier.horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(AppSpacing.small),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A chip is marked when its name equals selectedAddonFilter, so a null filter marks
            // none.
            addons.forEach { addon -> PanelButton(addon, { onSelect(addon) }, addon == selectedAddonFilter) }
        }
        // The spinner is drawn above the list, not in place of it, so items already loaded stay
        // visible while loading.
        if (isLoading) LoadingSpinner()
        LazyColumn(verticalArrangement = Arrangement.spacedBy(AppSpacing.small)) {
            // Primary items come before secondary ones. A Stream shows its source title and any
            // other item its toString, cut to two lines.
            items(primaryItems + secondaryItems) { item ->
                Text(
                    text = if (item is Stream) sourceStreamTitle(item) else item.toString(),
                    color = colors.textPrimary,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }
}
