@file:JvmName("SettingsSections")

package app.ui.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.Surface
import app.ui.theme.LocalAppColors
import com.richflix.tv.R

// Section composables that the Java restart lambdas call by these names.

/** A section's clickable action row, in the elevated colour; focusRequester is attached to it. */
@Composable
fun SettingsSectionAction(onClick: () -> Unit, focusRequester: FocusRequester) {
    Surface(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().height(48.dp).focusRequester(focusRequester),
        shape = ClickableSurfaceDefaults.shape(focusShapeForStyle()),
        colors = ClickableSurfaceDefaults.colors(
            containerColor = LocalAppColors.current.backgroundElevated,
            focusedContainerColor = LocalAppColors.current.surfaceFocused
        )
    ) {}
}

/**
 * An integration section's content (profile SettingsLambda kind 2): the hub lists the sections,
 * a click handing the chosen [SectionTab] to [onSelect]; the Bellebex section is the bellebex
 * settings screen, the Anime-Skip section the Anime Skip page. The other sections have no content in the sources
 * and show nothing. The focus
 * requesters go by the tab's order (hub first); the sixth and [flag] have no use shown.
 */
@Composable
fun SectionContent(
    tab: SectionTab,
    onSelect: (Any?) -> Unit,
    hubFocusRequester: FocusRequester,
    privaViaFocusRequester: FocusRequester,
    tmdbFocusRequester: FocusRequester,
    bellebexFocusRequester: FocusRequester,
    animeSkipFocusRequester: FocusRequester,
    sixthFocusRequester: FocusRequester,
    flag: Boolean,
) {
    when (tab) {
        SectionTab.Hub -> Column(Modifier.focusRequester(hubFocusRequester)) {
            IntegrationSettingsItem(1, onSelect)
            IntegrationSettingsItem(0, onSelect)
            SettingsActionRow(
                title = stringResource(R.string.bellebex_title),
                subtitle = stringResource(R.string.bellebex_subtitle),
                onClick = { onSelect(SectionTab.Bellebex) },
            )
            IntegrationSettingsItem(2, onSelect)
        }
        SectionTab.Bellebex -> BellebexSettingsScreen(initialFocusRequester = bellebexFocusRequester)
        SectionTab.AnimeSkip -> AnimeSkipSettings(focusRequester = animeSkipFocusRequester)
        else -> Unit
    }
}

/**
 * The settings section that SettingsSectionLambda re-invokes: an image request, the enabled and
 * expanded flags, a value map, the experience-mode view model and a colour scheme, a selection
 * callback, five focus requesters and six actions. No such section is in the sources yet, so it
 * shows nothing. Its Java caller passes one changed word, so it takes the composer itself.
 */
@Suppress("UNUSED_PARAMETER")
fun SettingsSection(
    imageRequest: coil3.request.ImageRequest,
    enabled: Boolean,
    expanded: Boolean,
    map: Map<*, *>,
    experienceModeViewModel: ExperienceModeViewModel,
    colorScheme: androidx.tv.material3.ColorScheme,
    onSelect: Function1<*, *>,
    firstFocusRequester: FocusRequester,
    secondFocusRequester: FocusRequester,
    thirdFocusRequester: FocusRequester,
    fourthFocusRequester: FocusRequester,
    fifthFocusRequester: FocusRequester,
    onFirstAction: () -> Unit,
    onSecondAction: () -> Unit,
    onThirdAction: () -> Unit,
    onFourthAction: () -> Unit,
    onFifthAction: () -> Unit,
    onSixthAction: () -> Unit,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
) {
}
