package app.search

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.ui.theme.LocalAppColors

/** The search preview's status line (app.ui.SearchScreenContent). */
object SearchMessages {
    /** [text] in the secondary text colour. */
    @JvmStatic
    fun SearchMessage(text: String, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { Text(text, color = LocalAppColors.current.textSecondary) }
        @Suppress("UNCHECKED_CAST")
        (body as Function2<Composer, Int, Unit>).invoke(composer, changed and 1)
    }
}
