package app.scrapers

import androidx.compose.runtime.Composable
import app.plugins.CatalogToggle

/**
 * The plugins screen's catalog toggle row that ComposeUiLambda kind 1 re-invokes: the scraper
 * settings' state, the plugins view model and the enabled flag. No such row is in the sources yet,
 * so it shows nothing (worked out from that caller).
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun CatalogToggleRow(state: ScraperSettingsState, catalogToggle: CatalogToggle, enabled: Boolean) {
}
