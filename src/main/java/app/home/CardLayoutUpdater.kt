/*
 * Works out the pixel size to request for the first card's image and hands it, with all layout and
 * display settings, to CardRenderer.loadCardImage. AddonStream and CollectionFolder cards take
 * their size from CardBoundsCalculator bounds in dp, rounded to pixels through density, while
 * ContinueWatchingEntry cards use the fixed pixel width and height given to the constructor, and
 * any other item type throws.
 */
package app.home

import android.content.Context
import com.sysalin.tv.domain.model.ContinueWatchingCardStyle
import coil3.ImageLoader
import db.CardRenderer
import db.CollectionFolder
import androidx.compose.ui.unit.Density

/**
 * Computes the requested image size of the first card and passes it on to [CardRenderer].
 */
class CardLayoutUpdater(
    private val cards: List<CatalogPreview>,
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
    private val context: Context
) {
    suspend operator fun invoke() {
        // Caps the loop at one card: an empty list gives a range of 0 and loads nothing, while a
        // list of five cards still gives 1, so only index 0 is loaded.
        val range = Math.min(1, cards.size)
        for (i in 0 until range) {
            val card = cards.getOrNull(i) ?: continue
            val (reqW, reqH) = when (card.item) {
                is AddonStream -> {
                    val bounds = CardBoundsCalculator.calculate(card, landscape, widthDp, heightDp, spacingDp, paddingDp)
                    density.run { bounds.width.roundToPx() } to density.run { bounds.height.roundToPx() }
                }
                is CollectionFolder -> {
                    val bounds = CardBoundsCalculator.calculate(card, landscape, widthDp, heightDp, spacingDp, paddingDp)
                    density.run { bounds.width.roundToPx() } to density.run { bounds.height.roundToPx() }
                }
                is ContinueWatchingEntry -> {
                    // Continue-watching cards skip the bounds calculation and reuse the pixel size
                    // passed in.
                    cardWidthPx to cardHeightPx
                }
                else -> throw NoWhenBranchMatchedException()
            }
            CardRenderer.loadCardImage(
                imageLoader, showProgress, cardStyle, showLabels, context,
                landscape, widthDp, heightDp, spacingDp, paddingDp,
                density, cardWidthPx, cardHeightPx, card, reqW, reqH,
            )
        }
    }
}
