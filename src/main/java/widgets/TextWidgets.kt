package widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle
import androidx.tv.material3.Text
import app.ui.theme.LocalAppColors
import content.SectionContent

object TextWidgets {
    /** A text section (app.config.DispatchingLambda kind 0): its [title] in [style]; [content] has no member to show. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun TextSection(title: String, content: SectionContent, style: TextStyle, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { Text(title, style = style, color = LocalAppColors.current.textPrimary) }
        (body as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}
