package app.home

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import coil3.ImageLoader
import coil3.request.ImageRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * Worked out from its fields (the row state, the card size in dp, the density, an image loader and a context, as
 * in its sibling WatchProgressCollector): each last visible card index it receives warms the image cache, on the IO
 * dispatcher, with the posters of the row's cards after that index, requested at the card's size in pixels.
 * [topContent] holds the row's [CatalogEntry]. [landscape], [spacingDp], [paddingDp] and [showProgress] are kept
 * as the caller gives them; the request reads none of them.
 */
class SettingsCollector(
    private val topContent: MutableState<*>,
    private val landscape: Boolean,
    private val widthDp: Float,
    private val heightDp: Float,
    private val spacingDp: Float,
    private val paddingDp: Float,
    private val showProgress: Boolean,
    private val density: Density,
    private val imageLoader: ImageLoader,
    private val context: Context,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val index = (value as Number).toInt()
        val items = (topContent.value as CatalogEntry).data.items
        val widthPx = with(density) { widthDp.dp.roundToPx() }
        val heightPx = with(density) { heightDp.dp.roundToPx() }
        withContext(Dispatchers.IO) {
            for (card in items.drop(index + 1)) {
                val poster = card.preview?.poster
                if (poster.isNullOrBlank()) continue
                imageLoader.enqueue(ImageRequest.Builder(context).data(poster).size(widthPx, heightPx).build())
            }
        }
    }
}
