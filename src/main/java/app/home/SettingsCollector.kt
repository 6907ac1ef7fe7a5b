package app.home

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import coil3.ImageLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * Worked out from its fields (the row state, the card shape and padding values, the density, an image loader and a
 * context, as db.CardRenderer.loadCardImage takes them): each last visible card index it receives warms the image
 * cache, on the IO dispatcher, with the posters of the row's cards after that index. [topContent] holds the row's
 * [CatalogEntry]. The shape, padding and flag values and the density are kept as the caller gives them: the
 * requests take the loader's default size, not the card size they make (CardBoundsCalculator).
 */
class SettingsCollector(
    private val topContent: MutableState<*>,
    private val rect: Boolean,
    private val aspectPadX: Float,
    private val aspectPadY: Float,
    private val aspectPadW: Float,
    private val aspectPadH: Float,
    private val flag: Boolean,
    private val density: Density,
    private val imageLoader: ImageLoader,
    private val context: Context,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val index = (value as Number).toInt()
        val items = (topContent.value as CatalogEntry).data.items
        withContext(Dispatchers.IO) { warmPostersAfter(imageLoader, context, items, index) }
    }
}
