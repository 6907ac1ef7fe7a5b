/*
 * Draws one poster card. A TV Card shows the cropped poster, with an optional watched badge, and
 * an optional one-line name sits under it. Focus, Up/Down and long-press handling are chained onto
 * one modifier built before the Card. The caller's modifier only shapes the outer column.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Border
import androidx.tv.material3.Card
import androidx.tv.material3.CardDefaults
import app.ui.theme.AppSpacing
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography
import app.ui.theme.LocalFocusBorder
import coil3.compose.AsyncImage
import com.sysalin.tv.domain.model.MetaPreview

/**
 * A poster of [item] sized by [cardStyle], with its name below when [showLabels] is set and a check
 * mark when [isMovieWatched] is set. The card takes [focusRequester], hands D-pad Up and Down to
 * [upFocusRequester] and [downFocusRequester] when given, and calls [onFocus] each time it gains
 * focus. A null [modifier] counts as none.
 *
 * [isWatched] and [unusedSlot10] keep the places of two parameters whose role the callers do not
 * show (slot 10 is null at every call); the card does not read them. Holding the select key
 * calls [onLongPress].
 */
@Composable
fun PosterCard(
    item: MetaPreview,
    onClick: () -> Unit,
    modifier: Modifier? = null,
    cardStyle: PosterCardStyle,
    showLabels: Boolean = true,
    isWatched: Boolean = false,
    isMovieWatched: Boolean = false,
    focusRequester: FocusRequester? = null,
    upFocusRequester: FocusRequester? = null,
    downFocusRequester: FocusRequester? = null,
    unusedSlot10: Any? = null,
    onLongPress: (() -> Unit)? = null,
    onFocus: (() -> Unit)? = null,
) {
    val colors = LocalAppColors.current
    // One shape serves both the card and its focus border, so the border follows the same rounded
    // corners; cornerRadius 8f gives 8.dp corners.
    val shape = RoundedCornerShape(cardStyle.cornerRadius.dp)
    var cardModifier = Modifier.size(cardStyle.width.dp, cardStyle.height.dp)
    // Only the Card carries the requester, so requesting focus lands on the clickable card and not
    // on the column or label.
    if (focusRequester != null) cardModifier = cardModifier.focusRequester(focusRequester)
    // focusProperties is added only when a direction is given; a side left null keeps the default
    // D-pad search.
    if (upFocusRequester != null || downFocusRequester != null) {
        cardModifier = cardModifier.focusProperties {
            if (upFocusRequester != null) up = upFocusRequester
            if (downFocusRequester != null) down = downFocusRequester
        }
    }
    // Only gaining focus calls onFocus; losing it does nothing. CatalogRowSection uses this to
    // report the index and scroll position.
    cardModifier = cardModifier.onFocusChanged { if (it.isFocused) onFocus?.invoke() }
    if (onLongPress != null) {
        // A held select key repeats its key-down as a long press; the key-up that ends it must not
        // also count as a click.
        var longPressed by remember { mutableStateOf(false) }
        // A preview handler runs before the Card's own key handling, so returning true keeps a
        // select event from reaching the Card's click.
        cardModifier = cardModifier.onPreviewKeyEvent { event ->
            val select = event.key == Key.DirectionCenter || event.key == Key.Enter
            // Short press: the key-down is not a long press and longPressed is false, so both
            // events pass and the Card clicks. Held: the repeat flagged isLongPress calls
            // onLongPress once; later repeats and the key-up are consumed.
            when {
                // Keys other than select always pass through untouched.
                !select -> false
                event.type == KeyEventType.KeyDown && event.nativeKeyEvent.isLongPress -> {
                    longPressed = true
                    onLongPress()
                    true
                }
                // Clearing the flag here makes the next press start fresh; without it, every later
                // select event would be swallowed.
                event.type == KeyEventType.KeyUp && longPressed -> {
                    longPressed = false
                    true
                }
                else -> longPressed
            }
        }
    }
    // The column has the card's width, so the label ellipsizes at the poster's edge.
    Column(modifier = (modifier ?: Modifier).width(cardStyle.width.dp)) {
        // The focused scale and border width both come from cardStyle; LocalFocusBorder turns the
        // width into the stroke.
        Card(
            onClick = onClick,
            modifier = cardModifier,
            shape = CardDefaults.shape(shape),
            colors = CardDefaults.colors(containerColor = colors.backgroundCard),
            scale = CardDefaults.scale(focusedScale = cardStyle.focusedScale),
            border = CardDefaults.border(
                focusedBorder = Border(
                    LocalFocusBorder.current.stroke(cardStyle.focusedBorderWidth.dp),
                    shape,
                ),
            ),
        ) {
            Box(modifier = Modifier.fillMaxSize()) {
                AsyncImage(
                    model = item.poster,
                    contentDescription = item.name,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )
                // The badge is a 20.dp accent circle with a 14.dp check, inset by the small
                // spacing from the poster's top-end corner.
                if (isMovieWatched) {
                    Box(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(AppSpacing.small)
                            .size(20.dp)
                            .background(colors.accent, CircleShape),
                        contentAlignment = Alignment.Center,
                    ) {
                        Icon(
                            imageVector = Icons.Filled.Check,
                            contentDescription = null,
                            tint = colors.onAccent,
                            modifier = Modifier.size(14.dp),
                        )
                    }
                }
            }
        }
        // The name sits outside the Card, so it does not scale up when the card grows on focus.
        if (showLabels) {
            Text(
                text = item.name,
                modifier = Modifier.padding(top = AppSpacing.small),
                color = colors.textPrimary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = LocalAppTypography.current.bodySmall,
            )
        }
    }
}
