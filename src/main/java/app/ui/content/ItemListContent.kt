/*
 * Lays out a markdown table node as a column inside a BoxWithConstraints, sizing the column from
 * the available width. Each child is handled by its type: headers go to entryContent, rows go to
 * onLoadMore, separators become a divider, and anything else is skipped. Both renderers get the
 * same string, width s and text style, so header cells and row cells line up.
 */
package app.ui.content

import app.util.castTo
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import com.mikepenz.markdown.compose.elements.MarkdownDivider
import org.intellij.markdown.ast.ASTNode as ContentItem
import org.intellij.markdown.flavours.gfm.GFMElementTypes as ItemKind
import org.intellij.markdown.flavours.gfm.GFMTokenTypes as PlaceholderKind

@Suppress("ClassName")
class ItemListContent(
    val s: Float,
    val entries: ContentItem,
    val entryContent: Function6<String, ContentItem, Dp, TextStyle, Composer?, Int, Unit>,
    val loadMoreContent: String,
    val loadCursor: TextStyle,
    val onLoadMore: Function6<String, ContentItem, Dp, TextStyle, Composer?, Int, Unit>,
) : Function3<BoxWithConstraintsScope, Composer?, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        maxWidth: BoxWithConstraintsScope,
        p1: Composer?,
        p2: Int,
    ) {
        content.castTo<Function3<BoxWithConstraintsScope, Composer?, Int, Unit>>().invoke(maxWidth, p1, p2)
    }

    /**
     * Only the raw numbers are compared, both read as dp. For example, with s at 600, a 480 dp box
     * gives a 600 dp column that scrolls, while a 720 dp box gives a full-width column.
     */
    private val content: @Composable (BoxWithConstraintsScope) -> Unit = { maxWidth ->
        // When the available width does not exceed the threshold, the column keeps that width and scrolls sideways
        val isNarrow = Dp(maxWidth.maxWidth.value) <= Dp(s)
        Column(
            modifier = if (isNarrow) Modifier.horizontalScroll(rememberScrollState(), true).width(Dp(s))
                else Modifier.fillMaxWidth(1.0f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            val children = entries.children
            for (child in children) {
                when (child.type) {
                    // The current composer is passed explicitly because both renderers are called
                    // through plain function types.
                    ItemKind.HEADER -> entryContent(
                        loadMoreContent, child,
                        Dp(s), loadCursor, currentComposer, 0
                    )

                    ItemKind.ROW -> onLoadMore(
                        loadMoreContent, child,
                        Dp(s), loadCursor, currentComposer, 0
                    )

                    // Separator tokens between the header and the rows are drawn as a divider and
                    // never reach a renderer.
                    PlaceholderKind.TABLE_SEPARATOR -> MarkdownDivider()
                    else -> {}
                }
            }
        }
    }
}
