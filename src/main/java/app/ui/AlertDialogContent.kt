/*
 * Shows a centred placeholder. The column fills the width with 48dp of vertical padding, centres
 * its children and spaces them by AppSpacing.small. The icon and subtitle use the secondary text
 * colour and the title uses the primary one.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.theme.AppSpacing
import app.ui.theme.LocalAppColors

/** A centred message in place of content: an icon, a title and a line below it. */
@Composable
fun AlertDialogContent(title: String, subtitle: String, icon: ImageVector) {
    // The palette comes from the composition local, so the colours follow whatever app theme the
    // caller provides.
    val colors = LocalAppColors.current
    Column(
        modifier = Modifier.fillMaxWidth().padding(vertical = 48.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(AppSpacing.small),
    ) {
        // The null content description marks the icon as decorative, so accessibility services
        // read only the title and subtitle.
        Icon(imageVector = icon, contentDescription = null, tint = colors.textSecondary, modifier = Modifier.size(48.dp))
        Text(text = title, color = colors.textPrimary, style = MaterialTheme.typography.titleMedium, textAlign = TextAlign.Center)
        // TextAlign.Center keeps wrapped lines centred too, because the column's alignment only
        // centres each Text's box.
        Text(text = subtitle, color = colors.textSecondary, style = MaterialTheme.typography.bodyMedium, textAlign = TextAlign.Center)
    }
}
