package app.home

import android.content.Context
import androidx.compose.ui.unit.Density
import coil3.ImageLoader
import coil3.request.ImageRequest
import com.sysalin.tv.domain.model.ContinueWatchingCardStyle
import kotlinx.coroutines.CoroutineScope

/**
 * Worked out from its fields, the same layout values CardLayoutUpdater takes, and its caller (WatchProgressCollector
 * runs it on the IO dispatcher for each last visible card [index]): the image cache is warmed with the posters of
 * the [items] after that index. The layout values are kept as the caller gives them: the requests take the
 * loader's default size, not the card size they make (CardBoundsCalculator).
 */
class ProgressUpdateBlock(
    private val index: Int,
    private val items: List<*>,
    private val landscape: Boolean,
    private val widthDp: Float,
    private val heightDp: Float,
    private val spacingDp: Float,
    private val paddingDp: Float,
    private val density: Density,
    private val cardWidthPx: Int,
    private val cardHeightPx: Int,
    private val imageLoader: ImageLoader,
    private val showProgress: Boolean,
    private val cardStyle: ContinueWatchingCardStyle,
    private val showLabels: Boolean,
    private val context: Context,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        warmPostersAfter(imageLoader, context, items as List<CatalogPreview>, index)
    }
}

/** Enqueues the posters of the cards after [index] (cards without a poster are skipped), so the image cache holds them. */
internal fun warmPostersAfter(imageLoader: ImageLoader, context: Context, cards: List<CatalogPreview>, index: Int) {
    for (card in cards.drop(index + 1)) {
        val poster = card.preview?.poster
        if (poster.isNullOrBlank()) continue
        imageLoader.enqueue(ImageRequest.Builder(context).data(poster).build())
    }
}
