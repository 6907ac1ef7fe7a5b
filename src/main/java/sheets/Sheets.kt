/*
 * Hosts a sheet's content in a column inside the caller's composition, with Back tied to
 * dismissal.
 */
package sheets

import app.util.castTo
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

object Sheets {
    /** A sheet (app.config.DispatchingLambda's last kind): a column drawing [content]; Back runs [onDismiss]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun SheetContent(model: SheetModel, onDismiss: Function0<*>, content: Function3<*, *, *, *>, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            BackHandler { onDismiss() }
            Column {
                // The content runs in its compiled receiver form, with the column's scope, the
                // current composer and a change mask of 0.
                content.castTo<Function3<ColumnScope, Composer, Int, Any?>>().invoke(this, currentComposer, 0)
            }
        }
        (body as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}
