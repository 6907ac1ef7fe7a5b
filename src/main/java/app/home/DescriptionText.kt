package app.home

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** A description's text in [style] and [color] (DescriptionTextRenderer kind 0). */
@JvmName("DescriptionText")
@Composable
fun DescriptionText(text: String, style: TextStyle, color: Color) {
    Text(text = text, style = style, color = color)
}
