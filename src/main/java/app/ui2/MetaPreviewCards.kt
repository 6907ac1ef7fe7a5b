package app.ui2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Text
import app.ui.theme.AppLayout
import app.ui.theme.AppRadius
import app.ui.theme.LocalAppColors
import coil3.compose.AsyncImage
import com.sysalin.tv.domain.model.MetaPreview

/** The preview card MetaPreviewItemContent draws for each index of its list. */
object MetaPreviewCards {
    /**
     * [meta]'s poster at the poster size over its name (the name left out when [compact]); the
     * [highlighted] card is outlined in the accent colour.
     */
    @JvmStatic
    @Composable
    fun MetaPreviewCard(meta: MetaPreview, compact: Boolean, highlighted: Boolean) {
        val colors = LocalAppColors.current
        val shape = RoundedCornerShape(AppRadius.card)
        Column(Modifier.width(AppLayout.poster.width)) {
            AsyncImage(
                model = meta.poster,
                contentDescription = meta.name,
                modifier = Modifier.size(AppLayout.poster.width, AppLayout.poster.height)
                    .then(if (highlighted) Modifier.border(BorderStroke(2.dp, colors.accent), shape) else Modifier)
                    .clip(shape),
                contentScale = ContentScale.Crop,
            )
            if (!compact) {
                Text(meta.name, color = colors.textPrimary, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
        }
    }
}
