package app.media.util

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

// Worked out from its caller (app.ui.detail.DispatchLambda2, its last kind): a text in a given style.
object MediaTextUtil {
    /** [text] drawn in [style]. */
    @JvmStatic
    @Composable
    fun DrawText(text: String, style: TextStyle) {
        Text(text, style = style)
    }
}
