package app.ui.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.ui.settings.CatalogSourceLambda
import com.richflix.tv.R

@Composable
fun IntegrationSettingsItem(kind: Int, onNavigate: (Any?) -> Unit) {
    // kind 0 is TMDB, 1 is PrivaVia, and any other value is Anime-Skip.
    when (kind) {
        0 -> {
            val subtitle = stringResource(R.string.settings_tmdb_subtitle)
            // The action's first argument does not match kind: TMDB passes 1 and PrivaVia passes 0.
            // Keyed on onNavigate, so a new callback rebuilds the action.
            val onClick: () -> Unit = remember(onNavigate) { CatalogSourceLambda(1, onNavigate) }
            SettingsActionRow(title = "TMDB", subtitle = subtitle, onClick = onClick)
        }
        1 -> {
            val title = stringResource(R.string.privavia_title)
            val subtitle = stringResource(R.string.settings_privavia_subtitle)
            val onClick: () -> Unit = remember(onNavigate) { CatalogSourceLambda(0, onNavigate) }
            SettingsActionRow(title = title, subtitle = subtitle, onClick = onClick)
        }
        else -> {
            val subtitle = stringResource(R.string.settings_animeskip_subtitle)
            val onClick: () -> Unit = remember(onNavigate) { CatalogSourceLambda(29, onNavigate) }
            SettingsActionRow(title = "Anime-Skip", subtitle = subtitle, onClick = onClick)
        }
    }
}
