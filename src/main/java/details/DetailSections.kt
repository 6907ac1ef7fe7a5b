/*
 * Draws a titled detail section for callers that hold an explicit composer: a column with the
 * title in the primary text colour above the caller's content.
 */
package details

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.tv.material3.Text
import app.ui.theme.LocalAppColors

object DetailSections {
    /** A detail section (app.config.DispatchingLambda kind 6): its [title], then its [content]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun SectionHeader(title: String, modifier: Modifier, content: ComposableLambda, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            Column(modifier) {
                Text(title, color = LocalAppColors.current.textPrimary)
                // The content runs with the composer current inside the column, so it lays out as
                // the column's child below the title.
                content.invoke(currentComposer, 0)
            }
        }
        (body as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}
