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

/**
 * The plugins screen's image card that ComposeActionLambda kind 2 re-invokes: a bitmap, its text, a click
 * action and the enabled flag. No such card is in the sources yet, so it shows nothing (worked out from that
 * caller).
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun ImageActionCard(bitmap: android.graphics.Bitmap, text: String, onClick: () -> Unit, enabled: Boolean) {
}

/**
 * The plugins screen's text entry card that ComposeActionLambda kind 3 re-invokes: the text, its change and
 * submit actions and the enabled flag. No such card is in the sources yet, so it shows nothing (worked out
 * from that caller).
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun TextEntryCard(text: String, onTextChange: (String) -> Unit, onSubmit: () -> Unit, enabled: Boolean) {
}
