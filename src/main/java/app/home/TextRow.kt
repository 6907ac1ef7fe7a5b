package app.home

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** A text line in [style] and [color], with the [subtitle] under it when there is one. */
@JvmName("TextRow")
@Composable
fun TextRow(text: String, subtitle: String?, style: TextStyle, color: Color) {
    Column {
        Text(text = text, style = style, color = color)
        if (subtitle != null) {
            Text(text = subtitle, style = style, color = color)
        }
    }
}
