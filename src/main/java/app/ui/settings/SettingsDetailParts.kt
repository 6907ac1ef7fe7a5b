package app.ui.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.dp
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.ui.theme.AppSpacing
import app.ui.theme.LocalAppColors

/** Title and subtitle at the top of a settings detail page. */
@Composable
fun SettingsDetailHeader(title: String, subtitle: String) {
    val colors = LocalAppColors.current
    Column(verticalArrangement = Arrangement.spacedBy(AppSpacing.extraSmall)) {
        Text(text = title, color = colors.textPrimary, style = MaterialTheme.typography.headlineSmall)
        Text(text = subtitle, color = colors.textSecondary, style = MaterialTheme.typography.bodyMedium)
    }
}

/**
 * A full-screen settings detail page holding its content, which draws its own header (AboutSection's
 * SettingsDetailHeader of the same [title] and [subtitle], which are handed in only).
 */
@Composable
fun SettingsDetailPage(title: String, subtitle: String, content: @Composable ColumnScope.() -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(AppSpacing.screenPadding),
        verticalArrangement = Arrangement.spacedBy(14.dp)
    ) {
        content()
    }
}

/**
 * A thin bar at the end of a list's box whose thumb shows which part of the list is on screen:
 * its height is the share of items visible, its offset the share before the first visible one.
 * Nothing is drawn while every item fits.
 */
@Composable
fun BoxScope.VerticalScrollIndicator(listState: LazyListState) {
    val info = listState.layoutInfo
    val total = info.totalItemsCount
    val visible = info.visibleItemsInfo.size
    if (total == 0 || visible >= total) return
    val thumbShare = visible.toFloat() / total
    val startShare = listState.firstVisibleItemIndex.toFloat() / total
    val colors = LocalAppColors.current
    val shape = RoundedCornerShape(2.dp)
    Box(
        modifier = Modifier
            .align(Alignment.CenterEnd)
            .fillMaxHeight()
            .width(4.dp)
            .background(colors.surfaceVariant, shape)
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(thumbShare)
                .layout { measurable, constraints ->
                    val placeable = measurable.measure(constraints)
                    layout(placeable.width, placeable.height) {
                        // The track is the parent's full height; the thumb starts startShare of the
                        // way down it.
                        placeable.place(0, (startShare * placeable.height / thumbShare).toInt())
                    }
                }
                .background(colors.accent, shape)
        )
    }
}

/**
 * Bring-into-view spec of a scrolling page that hands requests to [parent] only while the page's
 * content has focus ([isFocused]); otherwise a request scrolls nothing.
 */
class FocusAwareBringIntoViewSpec(
    val parent: BringIntoViewSpec,
    val scrollState: ScrollState,
    val isFocused: MutableState<Boolean>,
) : BringIntoViewSpec {
    override fun calculateScrollDistance(offset: Float, size: Float, containerSize: Float): Float =
        if (isFocused.value) parent.calculateScrollDistance(offset, size, containerSize) else 0f
}
