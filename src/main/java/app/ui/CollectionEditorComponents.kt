package app.ui

import androidx.compose.runtime.Composable

/**
 * The collections editor destination's screen (app.nav.NavRouteContent's collection_editor route,
 * through app.ui.bridge.CollectionEditorComponentsBridge): the collections editor with its view
 * model (null: the screen's own), left through onBack. No collections editor screen is in the
 * sources yet (its parts are: app.ui and app.account list and button contents), so the
 * destination shows nothing.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun CollectionsEditorScreen(viewModel: CollectionsEditorViewModel? = null, onBack: () -> Unit) {
}
