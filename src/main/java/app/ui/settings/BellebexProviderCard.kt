@file:JvmName("BellebexSettingsScreens")

package app.ui.settings

import androidx.compose.runtime.Composable
import app.bellebex.BellebexProvider

/**
 * A bellebex provider's card (ComposeScreenAction kind 0): the provider's name over [label]; a
 * click calls [onClick], focus [onFocused]. [catalog] and [onChange] are handed to it with no use
 * shown.
 */
@Composable
fun showProviderCard(
    provider: BellebexProvider,
    label: String,
    catalog: CatalogRepository,
    onChange: (Any?) -> Unit,
    onClick: () -> Unit,
    onFocused: () -> Unit,
) {
    SettingsCard(title = provider.displayName, subtitle = label, onClick = onClick, onFocused = onFocused)
}
