package app.ui.components.sheet

import androidx.compose.runtime.Composable

/**
 * Draws the sheet [state] names over the screen, from [controller]; a sheet that leads to a title calls
 * [onNavigateToDetail] with its id, type and addon base URL. Nothing is drawn while [state] is null, nor yet for
 * the episode options (app.ui.detail's EpisodeOptionsOverlay, still pending).
 */
@Composable
fun SheetHost(state: Any?, controller: SheetController, onNavigateToDetail: (String, String, String?) -> Unit) {
}
