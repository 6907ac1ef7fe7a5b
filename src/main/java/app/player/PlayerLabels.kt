package app.player

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

// Worked out from its caller (app.ui.detail.DispatchLambda2 kind 1, a restart lambda that passes the
// composer itself): a title over its content. No file draws it otherwise, so it shows only these two.
object PlayerLabels {
    /** [title] as plain text, then [content]. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun TitledContent(title: String, content: ComposableLambda, composer: Composer, changed: Int, defaults: Int) {
        androidx.compose.material3.bridge.TextBridge.Text(title, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
            composer, 0, 0, 131070)
        content(composer, 0)
    }
}
