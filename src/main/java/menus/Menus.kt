/*
 * Draws a menu entry as a clickable row that hands its RowScope to a content lambda.
 */
package menus

import app.util.castTo
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import entries.MenuItem

object Menus {
    /** A menu entry (app.config.DispatchingLambda kind 23): a row drawing [content]; a click runs [onClick]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun MenuEntry(item: MenuItem, onClick: Function0<*>, content: Function3<*, *, *, *>, composer: Composer, changed: Int) {
        // Casting the composable lambda to (Composer, Int) and invoking it runs it in the caller's
        // composition.
        val body: @Composable () -> Unit = {
            Row(Modifier.clickable { onClick() }) {
                // The content receives the row's scope and the current composer, with changed
                // flags 0.
                content.castTo<Function3<RowScope, Composer, Int, Any?>>().invoke(this, currentComposer, 0)
            }
        }
        (body as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}
