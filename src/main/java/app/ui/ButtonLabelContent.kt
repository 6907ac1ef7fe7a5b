/*
 * Supplies a button's row content as a Function3 object that builds a composable body and runs it
 * with the caller's composer.
 */
package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.tv.material3.Text
import com.richflix.tv.R

/** The collections import's confirm label (SearchScreenContent kind 3): "Import", empty while it runs. */
class ButtonLabelContent(val isLoading: Boolean, val kind: Int) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        val body: @androidx.compose.runtime.Composable () -> Unit = {
            Text(if (isLoading) "" else androidx.compose.ui.res.stringResource(R.string.collections_import))
        }
        // Only the lowest bit of the changed mask is passed to the body.
        @Suppress("UNCHECKED_CAST")
        (body as Function2<Composer, Int, Unit>).invoke(composer, changed and 1)
    }
}
