package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Catalog-row loading placeholders that app.ui2's restart lambdas call back into (VariantContent
 * variants 0, 1 and 2). No source in the code says more than their parameters give: each fills its
 * modifier with [tint] (a Color's raw value); [enabled] changes nothing it draws.
 */
object CatalogRowUi {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    @Composable
    fun PlaceholderBlock(modifier: Modifier = Modifier, tint: Long, enabled: Boolean) {
        Box(modifier.background(Color(tint.toULong())))
    }

    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    @Composable
    fun PlaceholderCard(modifier: Modifier = Modifier, tint: Long, enabled: Boolean) {
        Box(modifier.background(Color(tint.toULong())))
    }

    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    @Composable
    fun PlaceholderLine(modifier: Modifier = Modifier, tint: Long, enabled: Boolean) {
        Box(modifier.background(Color(tint.toULong())))
    }

    /**
     * The section CatalogSectionContent restarts: its [year], [rating] and [overview] texts in a column.
     * Nothing in the code says what it does with the list, the colour word or the callbacks.
     */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    @Composable
    fun CatalogSection(
        runtime: List<*>?,
        year: String?,
        rating: String?,
        overview: String?,
        trailerUrl: Long,
        onTrailerPlay: (() -> Unit)?,
        onSelectChange: ((Any?) -> Unit)?,
        onLongPress: (() -> Unit)?,
        modifier: Modifier,
    ) {
        androidx.compose.foundation.layout.Column(modifier) {
            year?.let { androidx.tv.material3.Text(it) }
            rating?.let { androidx.tv.material3.Text(it) }
            overview?.let { androidx.tv.material3.Text(it) }
        }
    }
}
