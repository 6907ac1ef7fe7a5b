/*
 * Draws the stream screen's addon filter row as focusable surfaces, with a fixed All tab ahead of
 * the addon tabs. A tab counts as selected when activeFilter equals its label, and a null filter
 * selects All. Every click clears both autoplay flags before calling its callback, so a manual
 * choice stops autoplay even if the callback changes nothing. The index + 2 lookup needs
 * focusRequesters to hold at least addonTabs.size + 2 entries, or composing throws.
 */
package app.tabs

import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.Surface
import androidx.tv.material3.Text
import app.addons.AddonLoadState
import app.ui.theme.AppRadius
import app.ui.theme.AppSpacing
import app.ui.theme.LocalAppColors
import com.richflix.tv.R

/**
 * The stream screen's addon filter: an "All" tab, then one tab per name in [addonTabs] (the
 * addons that answered, [addonNames], then those still loading, [loadingAddons], dimmed until
 * they answer). [focusRequesters] are the row's (first), the All tab's, then one per addon tab.
 * Choosing a tab is the user taking over: autoplay ([autoPlayState], [initialAutoPlay]) ends.
 */
@Composable
fun AddonTabs(
    addonNames: List<String>,
    loadingAddons: List<AddonLoadState>,
    activeFilter: String?,
    onShowAllAddons: () -> Unit,
    onAddonSelected: (String?) -> Unit,
    focusRequesters: List<FocusRequester>,
    addonTabs: List<String>,
    autoPlayState: MutableState<Boolean>,
    initialAutoPlay: MutableState<Boolean>
) {
    // focusGroup lets focusRequesters[0] move focus into the row as one unit; horizontalScroll
    // keeps tabs past the screen edge reachable.
    Row(
        modifier = Modifier
            .focusRequester(focusRequesters[0])
            .focusGroup()
            .horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(AppSpacing.medium),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The All tab is never dimmed, since it waits on no addon.
        AddonTab(
            label = stringResource(R.string.autoplay_all_addons),
            selected = activeFilter == null,
            loading = false,
            focusRequester = focusRequesters[1],
            onClick = {
                autoPlayState.value = false
                initialAutoPlay.value = false
                onShowAllAddons()
            }
        )
        // A name is dimmed only while it is absent from addonNames and some load state carries it.
        // Once it appears in addonNames it draws normally, even if a load state for it is still
        // listed.
        addonTabs.forEachIndexed { index, name ->
            AddonTab(
                label = name,
                selected = activeFilter == name,
                loading = name !in addonNames && loadingAddons.any { it.addonName == name },
                focusRequester = focusRequesters[index + 2],
                onClick = {
                    autoPlayState.value = false
                    initialAutoPlay.value = false
                    onAddonSelected(name)
                }
            )
        }
    }
}

/**
 * Selection sets the container colour and focus overrides it, while the text colour reflects
 * loading and selection.
 */
@Composable
private fun AddonTab(label: String, selected: Boolean, loading: Boolean, focusRequester: FocusRequester, onClick: () -> Unit) {
    val colors = LocalAppColors.current
    Surface(
        onClick = onClick,
        modifier = Modifier.focusRequester(focusRequester),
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
                // Loading is checked first, so a selected tab that is still loading shows tertiary
                // text instead of the accent colour.
                loading -> colors.textTertiary
                selected -> colors.accent
                else -> colors.textPrimary
            }
        )
    }
}
