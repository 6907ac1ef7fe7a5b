package app.ui2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Card
import androidx.tv.material3.CardDefaults
import androidx.tv.material3.Text
import app.ui.theme.AppRadius
import app.ui.theme.LocalAppColors
import coil3.compose.AsyncImage

/** The profile background choices ProfileBackgroundPicker lays out. */
object AuthAccount {
    /**
     * One background choice: [content] (a composable content lambda: the background itself) under
     * [name], clicked through [onClick]; the [active] choice is outlined in the accent colour.
     */
    @Composable
    fun BackgroundOption(name: String, active: Boolean, onClick: () -> Unit, content: Function2<Composer, Int, Any?>) {
        val colors = LocalAppColors.current
        val shape = RoundedCornerShape(AppRadius.small)
        Column {
            Card(
                onClick = onClick,
                modifier = Modifier.size(160.dp, 90.dp)
                    .then(if (active) Modifier.border(BorderStroke(2.dp, colors.accent), shape) else Modifier),
                shape = CardDefaults.shape(shape = shape),
            ) {
                Box(Modifier.fillMaxSize().clip(shape)) {
                    content(currentComposer, 0)
                }
            }
            Text(name, color = if (active) colors.accent else colors.textPrimary)
        }
    }
}

/** A custom background choice's content: the image at [url]. [kind] is the content's variant. */
class CustomUrlContent(private val url: String, private val kind: Int) : Function2<Composer, Int, Unit> {
    private val body: @Composable () -> Unit = {
        AsyncImage(model = url, contentDescription = null, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (body as Function2<Composer, Int, Unit>)(composer, changed)
}
