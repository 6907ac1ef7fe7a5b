@file:JvmName("SubtitleControls")

package app.player

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Text
import app.ui.theme.AppSpacing

/** The subtitle style panel's parts (SubtitleStyleContent): text colours to pick from. */
@JvmField
val colorOptions: List<Color> = listOf(Color.White, Color.Yellow, Color.Cyan, Color.Green)

/** The secondary (outline) colours to pick from. */
@JvmField
val secondaryColorOptions: List<Color> = listOf(Color.Black, Color.DarkGray, Color.Blue, Color.Red)

/** A section of the panel: its [title] (none: no line), then its controls in a row. */
@Composable
fun StyleSection(title: String? = null, content: @Composable () -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        if (title != null) Text(title, color = Color.White.copy(alpha = 0.7f), style = MaterialTheme.typography.labelSmall)
        Row(horizontalArrangement = Arrangement.spacedBy(AppSpacing.itemGap), verticalAlignment = Alignment.CenterVertically) {
            content()
        }
    }
}

/** A round button with [icon] that steps a value. */
@Composable
fun StepButton(icon: ImageVector, onClick: () -> Unit, modifier: Modifier = Modifier) {
    var focused by remember { mutableStateOf(false) }
    Box(
        modifier.size(40.dp).clip(CircleShape)
            .background(if (focused) Color.White else Color.White.copy(alpha = 0.15f))
            .onFocusChanged { focused = it.isFocused }
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Icon(icon, null, tint = if (focused) Color.Black else Color.White)
    }
}

/** The value a pair of step buttons sets. */
@Composable
fun ValueText(text: String) {
    Text(text, color = Color.White, style = MaterialTheme.typography.bodyLarge)
}

/** An on/off switch: [checked], and [onClick] to turn it. */
@Composable
fun ToggleButton(checked: Boolean, onClick: () -> Unit) {
    Switch(checked = checked, onCheckedChange = { onClick() })
}

/** A colour to pick ([color], a packed Compose colour), ringed when [selected]. */
@Composable
fun ColorChip(color: Long, selected: Boolean, onClick: () -> Unit) {
    var focused by remember { mutableStateOf(false) }
    Box(
        Modifier.size(32.dp).clip(CircleShape)
            .background(Color(color.toULong()))
            .border(if (focused) 3.dp else 2.dp, if (focused || selected) Color.White else Color.Transparent, CircleShape)
            .onFocusChanged { focused = it.isFocused }
            .clickable(onClick = onClick),
    )
}
