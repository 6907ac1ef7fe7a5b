package app.home

import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

/**
 * The size a catalog or folder card is drawn at, for its image request (CardLayoutUpdater, db.CardRenderer).
 * Worked out from its name: the card's bounds are the row's card width and height; spacing and padding lie
 * outside the card.
 */
object CardBoundsCalculator {
    fun calculate(
        card: CatalogPreview,
        landscape: Boolean,
        widthDp: Float,
        heightDp: Float,
        spacingDp: Float,
        paddingDp: Float,
    ): DpSize = DpSize(widthDp.dp, heightDp.dp)
}
