package app.home

import android.content.Context
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.graphics.Color
import com.sysalin.tv.domain.model.CatalogRow
import com.sysalin.tv.domain.model.MetaPreview
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

/** The artwork the classic focus gradient takes its tint from: the focused title and its image. */
data class BackdropArtwork(
    val title: String,
    val imageUrl: String?,
)

/** A resolved gradient tint; one that is not [cacheable] is shown but looked up again next time. */
data class ArtworkTint(
    val color: Color,
    val cacheable: Boolean,
)

/**
 * The access-ordered cache of resolved tints by artwork (LinkedHashMap's own parameters); past
 * [initialCapacity] entries the least recently used one goes.
 */
class ArtworkColorCache(
    private val initialCapacity: Int,
    loadFactor: Float,
    accessOrder: Boolean,
) : LinkedHashMap<BackdropArtwork, Color>(initialCapacity, loadFactor, accessOrder) {
    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<BackdropArtwork, Color>?): Boolean =
        size > initialCapacity
}

/** A catalog row of the home layouts, whether it is still loading, and what its items do. */
data class CatalogRowState(
    val catalog: CatalogRow,
    val isLoading: Boolean,
    val actions: CatalogRowActions,
)

/** What a catalog row's items do: selecting an item hands on the item and its addon's base URL. */
fun interface CatalogRowActions {
    fun onItemSelected(preview: MetaPreview, addonBaseUrl: String)
}

/**
 * The tint of an artwork image. The code names no colour extraction from images, so the tint
 * worked out from the title stands.
 */
@Suppress("UNUSED_PARAMETER")
fun extractArtworkTint(context: Context, url: String, tint: Color): ArtworkTint = ArtworkTint(tint, true)

/**
 * Follows the focused artwork: each new tint (the cached one, or one resolved between
 * [onLoadStarted] and [onLoadFinished]) goes into the slot of [color] not shown now, then
 * [selector] flips to it and [transition] follows (1 for the second slot, 0 for the first). With
 * no artwork the hidden slot becomes transparent. A newer artwork cancels the unfinished one.
 */
suspend fun loadBackdropColors(
    artworkProvider: () -> BackdropArtwork?,
    onLoadStarted: () -> Unit,
    onLoadFinished: () -> Unit,
    colorCache: ArtworkColorCache,
    selector: MutableIntState,
    color: MutableState<Pair<Color, Color>>,
    transition: MutableFloatState,
    context: Context,
    baseColor: Color,
) {
    snapshotFlow { artworkProvider() }
        .distinctUntilChanged()
        .collectLatest { artwork ->
            val target = if (artwork == null) {
                Color.Transparent
            } else {
                // A short wait, so moving focus quickly does not resolve every artwork passed.
                delay(140)
                colorCache[artwork] ?: run {
                    onLoadStarted()
                    val resolved = try {
                        resolveArtworkTint(context, artwork, baseColor) as ArtworkTint
                    } finally {
                        onLoadFinished()
                    }
                    if (resolved.cacheable) colorCache[artwork] = resolved.color
                    resolved.color
                }
            }
            val nextSelector = 1 - selector.intValue
            color.value = if (nextSelector == 0) {
                color.value.copy(first = target)
            } else {
                color.value.copy(second = target)
            }
            selector.intValue = nextSelector
            transition.floatValue = if (nextSelector == 1) 1f else 0f
        }
}
