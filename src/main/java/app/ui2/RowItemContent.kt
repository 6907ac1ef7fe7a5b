package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.LinearGradient
import androidx.compose.ui.unit.dp
import app.ui.util.SkeletonBlock
import com.sysalin.tv.domain.model.PosterShape

/**
 * Worked out from its name and its caller (app.ui.detail.CatalogViewModel, the items of a loading
 * list): one placeholder row, a title bar over a strip of card blocks drawn with [brush].
 * [stripKind] is the cards' PosterShape ordinal (0 poster, 1 landscape, 2 square).
 */
class RowItemContent(
    val brush: LinearGradient,
    val stripKind: Int,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            PlaceholderStrip(brush, PosterShape.entries[stripKind])
        }
        (body as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}

@Composable
private fun PlaceholderStrip(brush: Brush, shape: PosterShape) {
    // Card sizes (dp): posters 2:3, landscape 16:9 and square 1:1, as PosterShape's cards.
    val (width, height) = when (shape) {
        PosterShape.POSTER -> 120f to 180f
        PosterShape.LANDSCAPE -> 240f to 135f
        PosterShape.SQUARE -> 150f to 150f
    }
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        SkeletonBlock(160f, 22f, brush, 4f)
        Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            repeat(6) { SkeletonBlock(width, height, brush, 8f) }
        }
    }
}
