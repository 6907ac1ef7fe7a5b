package app.ui.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import app.media.util.renderList
import app.media.util.renderListAlt
import com.mikepenz.markdown.annotator.AnnotatorSettings

class ContentRowRenderer(
    val viewModel: AnnotatorSettings,
    val mode: Int,
) : Function6<String, ContentItem, Dp, TextStyle, Composer?, Int, Unit> {

    @Composable
    @Suppress("ClassName")
    override fun invoke(
        p0: String,
        p1: ContentItem,
        p2: Dp,
        p3: TextStyle,
        p4: Composer?,
        p5: Int,
    ) {
        // mode 0 uses renderList and any other value uses renderListAlt. Both get the same text,
        // item, width, style and view model.
        when (mode) {
            0 -> renderList(p0, p1, p2, p3, null, 0, 0, viewModel)
            else -> renderListAlt(p0, p1, p2, p3, null, 0, 0, viewModel)
        }
    }
}
