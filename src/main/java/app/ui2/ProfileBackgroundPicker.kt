/*
 * Lays out profile background choices in a flow row: a normal option, an optional custom option,
 * then one option per catalog item. Each option is marked active by comparing the selected URL and
 * name. The normal option clicks through onCustomClick, the custom one through onCustomSelected,
 * and each catalog item through onItemSelected with that item.
 */
package app.ui2

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.sysalin.tv.data.remote.supabase.ProfileBackgroundCatalogItem
import com.richflix.tv.R

@Composable
fun FlowRowScope.ProfileBackgroundPicker(
    selectedUrl: String?,
    selectedName: String?,
    onCustomClick: () -> Unit,
    customUrl: String?,
    catalogItems: List<ProfileBackgroundCatalogItem>,
    selectedId: Long,
    onCustomSelected: () -> Unit,
    onItemSelected: (ProfileBackgroundCatalogItem) -> Unit,
) {
    val profileBackgroundNormal = stringResource(R.string.profile_background_normal)
    // Normal is active only when neither a URL nor a name is selected.
    val normalActive = selectedUrl == null && selectedName == null

    AuthAccount.BackgroundOption(
        name = profileBackgroundNormal,
        active = normalActive,
        onClick = onCustomClick,
        content = GradientBackgroundContent(selectedId),
    )

    // A null or blank custom URL hides the custom option; for example "  " gives null. When shown,
    // the option is active if no URL is selected and the name equals the custom URL.
    val customLabel = customUrl?.takeIf { it.isNotBlank() }
    if (customLabel != null) {
        val profileBackgroundCustom = stringResource(R.string.profile_background_custom)
        AuthAccount.BackgroundOption(
            name = profileBackgroundCustom,
            active = selectedUrl == null && customLabel == selectedName,
            onClick = onCustomSelected,
            content = CustomUrlContent(customLabel, 16),
        )
    }

    // An item is active when no name is selected and its id equals selectedUrl. Its click lambda
    // is remembered per item and callback, so it stays stable across recompositions.
    catalogItems.forEach { item ->
        AuthAccount.BackgroundOption(
            name = item.displayName,
            active = selectedName == null && item.id == selectedUrl,
            onClick = remember(onItemSelected, item) { { onItemSelected(item) } },
            content = LambdaDispatcher(item, 22),
        )
    }
}
