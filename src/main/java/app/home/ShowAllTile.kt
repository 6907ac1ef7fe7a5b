package app.home

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Border
import androidx.tv.material3.CardDefaults
import app.ui.theme.AppSpacing
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalFocusBorder
import app.ui2.PosterCardStyle

/**
 * Worked out from its caller (CatalogItemRenderer's see-all entry): a tile of the row's card size
 * that opens the catalog through [onClick], takes [focusRequester] and calls [onFocus] when it
 * gains focus; its card is the home grid's see-all card.
 */
@Composable
fun ShowAllTile(
    onClick: () -> Unit,
    cardStyle: PosterCardStyle,
    focusRequester: FocusRequester?,
    onFocus: () -> Unit,
    modifier: Modifier? = null,
) {
    var tileModifier = (modifier ?: Modifier).size(cardStyle.width.dp, cardStyle.height.dp)
    if (focusRequester != null) tileModifier = tileModifier.focusRequester(focusRequester)
    SeeAllCard(onClick, tileModifier.onFocusChanged { if (it.isFocused) onFocus() }, cardStyle)
}

/**
 * A see-all tile's card, laid out by [modifier], in [cardStyle]'s shape and showing its focus as the row's posters do
 * (PosterCard: the focused scale and border): the strings hold no see-all label, so it shows a forward arrow.
 */
@Composable
internal fun SeeAllCard(onClick: () -> Unit, modifier: Modifier, cardStyle: PosterCardStyle) {
    val shape = RoundedCornerShape(cardStyle.cornerRadius.dp)
    androidx.tv.material3.Card(
        onClick = onClick, modifier = modifier, shape = CardDefaults.shape(shape),
        scale = CardDefaults.scale(focusedScale = cardStyle.focusedScale),
        border = CardDefaults.border(focusedBorder = Border(LocalFocusBorder.current.stroke(cardStyle.focusedBorderWidth.dp), shape)),
    ) {
        androidx.compose.material3.Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowForward,
            contentDescription = null,
            tint = LocalAppColors.current.textPrimary,
            modifier = Modifier.padding(AppSpacing.medium),
        )
    }
}
