/*
 * Prefetches card artwork into the image loader's memory cache. renderCards converts the card size
 * to pixels and walks the current catalog items on the IO dispatcher, calling loadCardImage for
 * each item. It then repeats the walk every time the list's first visible index changes.
 * loadCardImage picks a URL and a cache key for each item type, skips keys already in memory and
 * enqueues a sized request. For continue-watching entries whose title is redundant, that request
 * also gets a blur transformation.
 */
package db

import android.content.Context
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.times
import app.home.AddonStream
import app.home.CardBoundsCalculator
import app.home.CatalogEntry
import app.home.CatalogPreview
import app.home.ContinueWatchingEntry
import app.ui.image.ArtworkBlurTransformation
import app.ui2.imageCacheKey
import app.ui2.isTitleRedundant
import app.ui2.pickImageUrl
import app.ui2.showBackdrop
import coil3.ImageLoader
import coil3.memory.MemoryCache
import coil3.request.ImageRequest
import coil3.request.transformations
import com.sysalin.tv.domain.model.ContinueWatchingCardStyle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.withContext

/**
 * Holds no state of its own; the only shared state is the memory cache of the image loader passed
 * in.
 */
object CardRenderer {

    /** Enqueues an image request for [preview] unless its key is already in the memory cache. */
    fun loadCardImage(
        imageLoader: ImageLoader,
        focusGifEnabled: Boolean,
        cardStyle: ContinueWatchingCardStyle,
        focusGlowEnabled: Boolean,
        context: Context,
        rect: Boolean,
        aspectPadX: Float,
        aspectPadY: Float,
        aspectPadW: Float,
        aspectPadH: Float,
        density: Density,
        maxWidth: Int,
        maxHeight: Int,
        preview: CatalogPreview,
        width: Int,
        height: Int,
    ) {
        val item = preview.item
        // A zero or negative target size cannot be requested, so nothing is loaded.
        if (width <= 0 || height <= 0) return

        val itemId = preview.id
        // Each branch yields the request data and the cache key; for addon streams and folders the
        // id is the data and the key appends the pixel bounds, e.g. id abc with 120x180 dp bounds
        // at density 2 gives abc_240x360, so another layout size makes a separate cache entry.
        val (url, key) = when (item) {
            is AddonStream -> {
                // Items without an id have neither data nor key, so they are skipped.
                if (itemId == null) return
                val size = CardBoundsCalculator.calculate(preview, rect, aspectPadX, aspectPadY, aspectPadW, aspectPadH)
                itemId to "${itemId}_${density.run { size.width.roundToPx() }}x${density.run { size.height.roundToPx() }}"
            }

            is CollectionFolder -> {
                if (itemId == null) return
                val r = CardBoundsCalculator.calculate(preview, rect, aspectPadX, aspectPadY, aspectPadW, aspectPadH)
                itemId to "${itemId}_${density.run { r.width.roundToPx() }}x${density.run { r.height.roundToPx() }}"
            }

            is ContinueWatchingEntry -> {
                val listItem = item.item
                // The same backdrop and card-style flags are passed to pickImageUrl and to
                // isTitleRedundant, so the URL choice and the key are derived from one
                // configuration.
                val preferWide = showBackdrop(cardStyle, focusGlowEnabled)
                val cw = cardStyle != ContinueWatchingCardStyle.CARD
                // A null URL means the entry has no usable artwork, and the method returns without
                // enqueueing.
                val url = pickImageUrl(listItem, preferWide, cw)
                    ?: return
                val titleRedundant = isTitleRedundant(listItem,
                    focusGifEnabled,
                    showBackdrop(cardStyle, focusGlowEnabled),
                    cardStyle != ContinueWatchingCardStyle.CARD
                )
                // The redundancy flag is passed in with the URL and max bounds, unlike the
                // id-based keys above.
                val key =
                    imageCacheKey(url, maxWidth, maxHeight, titleRedundant)
                url to key
            }

            else -> throw NoWhenBranchMatchedException()
        }

        // With no memory cache configured the lookup yields null, so every call enqueues.
        val alreadyCached = imageLoader.memoryCache?.get(MemoryCache.Key(key)) != null
        if (alreadyCached) return

        // Repeats the check from the continue-watching branch; for other item types it is false
        // and no transformation is added.
        val applyTitleOverlay = item is ContinueWatchingEntry
            && isTitleRedundant(item.item, focusGifEnabled, showBackdrop(cardStyle, focusGlowEnabled), cardStyle != ContinueWatchingCardStyle.CARD)

        val request = ImageRequest.Builder(context).let { builder ->
            builder.data(url)
            builder.memoryCacheKey(key)
            // The decode size is the requested target size, separate from the bounds used in the
            // id-based keys.
            builder.size(width, height)
            if (applyTitleOverlay) builder.transformations(
                ArtworkBlurTransformation()
            )
            builder
        }.build()
        // The method returns before the image loads; until it finishes, the key is absent from the
        // memory cache.
        imageLoader.enqueue(request)
    }

    suspend fun renderCards(
        isRendered: () -> Boolean,
        isPaused: State<Boolean>,
        density: Density,
        collectionItemsState: MutableState<CatalogEntry>,
        cardStyle: ContinueWatchingCardStyle,
        cardWidth: Dp,
        cardHeight: Dp,
        rect: Boolean,
        aspectPadX: Float,
        aspectPadY: Float,
        aspectPadW: Float,
        aspectPadH: Float,
        imageLoader: ImageLoader,
        focusGifEnabled: Boolean,
        focusGlowEnabled: Boolean,
        context: Context,
        listState: LazyListState,
    ) {
        // Both conditions are read once on entry; later changes do not stop the collection below.
        if (!isRendered() || isPaused.value) return
        // The delay is a suspension point, so a caller cancelled within these 150 ms does no
        // loading.
        delay(150)

        // Wide cards use two thirds of the card height as their width.
        val cardWidthPx = density.run { (if (cardStyle == ContinueWatchingCardStyle.WIDE) 0.6666667f * cardHeight
            else cardWidth).roundToPx() }
        val cardHeightPx = density.run { cardHeight.roundToPx() }
        // Taken once here; the IO pass below covers only this list.
        val items = collectionItemsState.value.data.items

        // Warm the image cache for the current items off the main thread.
        withContext(Dispatchers.IO) {
            // Each item gets the card pixel size as both max bounds and target size.
            items.forEach { preview ->
                loadCardImage(
                    imageLoader,
                    focusGifEnabled,
                    cardStyle,
                    focusGlowEnabled,
                    context,
                    rect,
                    aspectPadX,
                    aspectPadY,
                    aspectPadW,
                    aspectPadH,
                    density,
                    cardWidthPx,
                    cardHeightPx,
                    preview,
                    cardWidthPx,
                    cardHeightPx
                )
            }
        }

        // Load again whenever the scroll position changes.
        snapshotFlow { listState.firstVisibleItemIndex }
            .distinctUntilChanged()
            .collect {
                // Reads the state afresh on each emission, so newly added items are covered while
                // cached keys return early. snapshotFlow emits the current index at once, so this
                // pass runs immediately on the collector's context rather than IO; collect ends
                // only on cancellation.
                collectionItemsState.value.data.items.forEach { preview ->
                    loadCardImage(
                        imageLoader,
                        focusGifEnabled,
                        cardStyle,
                        focusGlowEnabled,
                        context,
                        rect,
                        aspectPadX,
                        aspectPadY,
                        aspectPadW,
                        aspectPadH,
                        density,
                        cardWidthPx,
                        cardHeightPx,
                        preview,
                        cardWidthPx,
                        cardHeightPx
                    )
                }
            }
    }
}
