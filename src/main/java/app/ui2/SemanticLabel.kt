package app.ui2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

/**
 * The piece MultiActionLambda's default variant restarts (through DetailContentRenderer.SemanticLabel): [text]
 * in [color] (a Color's raw value; the theme's text colour where unspecified), with [text] as its semantic label.
 */
@Composable
fun SemanticLabel(text: String, color: Long = Color.Unspecified.value.toLong()) {
    Text(
        text = text,
        color = Color(color.toULong()),
        modifier = Modifier.semantics { contentDescription = text }
    )
}
