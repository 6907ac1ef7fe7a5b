/*
 * Handles back for the home list: while visible is true, a back press calls onDismiss, and nothing
 * is drawn.
 */
package app.home

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** The home list's actions (CatalogItemContent): while [visible], back calls [onDismiss]. */
object ListActionLambda {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun show(
        onDismiss: Function0<*>,
        visible: Boolean,
        readPrimary: Function0<*>,
        readSecondary: Function0<*>,
        modifier: Modifier,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        // The composable lambda is run directly with the caller's composer and a zero changed
        // mask, so BackHandler joins the caller's composition.
        val content: @Composable () -> Unit = { BackHandler(enabled = visible) { onDismiss() } }
        (content as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}
