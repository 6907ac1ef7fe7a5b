/*
 * Marks a Compose node as selected or not and sets its content description to the label, a comma,
 * then the colour's hex form.
 */
package app.ui.settings

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import com.sysalin.tv.domain.model.formatHexColor

fun Modifier.colorSemantics(selected: Boolean, label: String, colorValue: Int) = semantics {
    this.selected = selected
    val hex = colorValue.formatHexColor()
    contentDescription = "$label, $hex"
}
