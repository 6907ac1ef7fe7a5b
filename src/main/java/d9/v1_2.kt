@file:Suppress("ClassName")

package d9

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A minified holder app.ui.detail.SubtitlesContent kind 1 restarts a composable of (written from that call). */
object v1_2 {
    /**
     * Its three texts in [modifier], run by [onAction] when clicked while [enabled]; the select callback is handed in
     * only, as no line shows what it is given.
     */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    @Composable
    fun c(first: String, second: String, third: String, enabled: Boolean, onSelect: (Any?) -> Unit, modifier: Modifier, onAction: () -> Unit) {
        Column(modifier.clickable(enabled = enabled, onClick = onAction)) {
            Text(first)
            Text(second)
            Text(third)
        }
    }
}
