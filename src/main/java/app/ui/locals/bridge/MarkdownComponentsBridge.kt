package app.ui.locals.bridge

import com.mikepenz.markdown.compose.components.MarkdownComponents
import com.mikepenz.markdown.compose.components.markdownComponents as libraryMarkdownComponents

// Hands Java callers the markdown renderer's markdownComponents() with every parameter at its default:
// javac cannot call the synthetic markdownComponents$default (all 22 default bits set, mask 4194303).

object MarkdownComponentsBridge {
    @JvmStatic
    fun markdownComponents(): MarkdownComponents = libraryMarkdownComponents()
}
