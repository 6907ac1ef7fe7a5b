package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import app.ui.theme.LocalAppColors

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

/**
 * A pick-several dialog (ComposeContentLambda kind 0): each of [entries] as a line that hands it to
 * [onToggle] when clicked, in the accent colour while it is among [tags]; dismissing calls [onDismiss].
 */
@Composable
fun CollectionTagsDialog(entries: List<Any?>, tags: List<Any?>, onToggle: (Any?) -> Unit, onDismiss: () -> Unit) {
    Dialog(onDismissRequest = onDismiss) {
        Column(Modifier.background(LocalAppColors.current.backgroundElevated)) {
            entries.forEach { entry ->
                Text(
                    entry.toString(),
                    color = if (entry in tags) LocalAppColors.current.accent else LocalAppColors.current.textPrimary,
                    modifier = Modifier.clickable { onToggle(entry) },
                )
            }
        }
    }
}
