package richtext

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import content.ContentItem

/** Shows the text of [content] in [style] for [node], followed by [trailing]. */
@Composable
fun RichTextBlock(content: String, node: ContentItem, style: TextStyle, trailing: @Composable () -> Unit) {
    BasicText(content, style = style)
    trailing()
}
