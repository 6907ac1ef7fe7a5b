package app.home.catalog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.LocalAppColors
import app.ui2.PosterCardStyle

/** The card that ends a row whose next page is still loading: a poster-sized spinner tile. */
@Composable
fun LoadingMoreCard(posterCardStyle: PosterCardStyle) {
    val colors = LocalAppColors.current
    Box(
        modifier = Modifier
            .size(posterCardStyle.width.dp, posterCardStyle.height.dp)
            .background(colors.backgroundCard, RoundedCornerShape(posterCardStyle.cornerRadius.dp)),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(modifier = Modifier.size(24.dp), color = colors.accent, strokeWidth = 2.dp)
    }
}

/** The lazy-list key of the card at [index]: the row's key for it, or the index when the row has none. */
fun getStableItemKey(itemKeys: List<Any?>, index: Int): Any = itemKeys.getOrNull(index) ?: index
