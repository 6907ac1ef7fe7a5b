/*
 * Adapts the markdown library's table-header and table-row composables to a plain six-argument
 * function type, so one class can serve a table layout as either renderer. Mode 0 renders headers
 * and any other mode renders rows, both using the stored annotator settings.
 */
package app.ui.content

import app.util.castTo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import com.mikepenz.markdown.annotator.AnnotatorSettings
import com.mikepenz.markdown.compose.elements.MarkdownTableHeader as renderList
import com.mikepenz.markdown.compose.elements.MarkdownTableRow as renderListAlt
import org.intellij.markdown.ast.ASTNode as ContentItem

class ContentRowRenderer(
    val viewModel: AnnotatorSettings,
    val mode: Int,
) : Function6<String, ContentItem, Dp, TextStyle, Composer?, Int, Unit> {

    private val content: @Composable (String, ContentItem, Dp, TextStyle) -> Unit = { p0, p1, p2, p3 ->
        when (mode) {
            0 -> renderList(p0, p1, p2, p3, annotatorSettings = viewModel)
            else -> renderListAlt(p0, p1, p2, p3, annotatorSettings = viewModel)
        }
    }

    @Suppress("ClassName", "UNCHECKED_CAST")
    override fun invoke(
        p0: String,
        p1: ContentItem,
        p2: Dp,
        p3: TextStyle,
        p4: Composer?,
        p5: Int,
    ) {
        // The four-parameter composable lambda is invoked through the six-parameter function type,
        // whose last two arguments are the composer and the changed-flags integer, so the caller's
        // composer passes straight through.
        content.castTo<Function6<String, ContentItem, Dp, TextStyle, Composer?, Int, Unit>>().invoke(p0, p1, p2, p3, p4, p5)
    }
}
