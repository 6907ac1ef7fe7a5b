package app.ui.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.tv.material3.Text
import app.ui.theme.AppSpacing
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography
import app.ui2.CardStyleDefaults
import app.ui2.PosterCard
import app.ui2.PosterCardStyle
import com.sysalin.tv.domain.model.MetaPreview

/**
 * The detail page's collection row (MetaDetailsSection): [title] over one poster card per item of
 * [items] on [listState], [itemWidth] dp wide (the default card width when not positive). A click
 * goes to [onItemClick], a long press to [onItemLongClick]; the row's focus changes go to
 * [onRowFocusChange]. The card to focus is the one whose id is [restoreItemId], else the one at
 * [restoreIndex] (clamped); it carries [rowFocusRequester] when given, and
 * is not singled out while another page's state is saved ([hasOtherPage]). Each card also carries
 * the requester [focusRequesterFor] gives for its id, if any. [unusedSlot5] is null at the one call
 * and [entryFocusRequester] (the row above's requester: the cast row's, which DOWN from the actions
 * asks, so a card carrying it took that DOWN), [rowFocused], [onBack], [onScrollBy] and [metaId] are
 * not read here.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun CompanySection(
    items: List<*>,
    listState: LazyListState,
    title: String,
    itemWidth: Float,
    entryFocusRequester: FocusRequester?,
    unusedSlot5: Any?,
    rowFocusRequester: FocusRequester?,
    restoreItemId: String?,
    restoreIndex: Int,
    hasOtherPage: Boolean,
    rowFocused: Boolean?,
    onRowFocusChange: Function1<*, *>,
    onBack: Function0<*>,
    onScrollBy: Function1<*, *>,
    onItemClick: Function1<*, *>,
    onItemLongClick: Function1<*, *>,
    focusRequesterFor: Function1<*, *>,
    metaId: String,
    composer: Composer,
    changed: Int,
    default: Int,
) {
    val body: @Composable () -> Unit = {
        CollectionRow(
            items as List<MetaPreview>, listState, title, itemWidth, entryFocusRequester, rowFocusRequester,
            restoreItemId, restoreIndex, hasOtherPage, onRowFocusChange as (FocusState) -> Any?,
            onItemClick as (Any?) -> Any?, onItemLongClick as (Any?) -> Any?, focusRequesterFor as (Any?) -> Any?,
        )
    }
    (body as Function2<Composer, Int, Unit>).invoke(composer, 0)
}

@Composable
private fun CollectionRow(
    items: List<MetaPreview>,
    listState: LazyListState,
    title: String,
    itemWidth: Float,
    entryFocusRequester: FocusRequester?,
    rowFocusRequester: FocusRequester?,
    restoreItemId: String?,
    restoreIndex: Int,
    hasOtherPage: Boolean,
    onRowFocusChange: (FocusState) -> Any?,
    onItemClick: (Any?) -> Any?,
    onItemLongClick: (Any?) -> Any?,
    focusRequesterFor: (Any?) -> Any?,
) {
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current
    val style = if (itemWidth > 0f) PosterCardStyle.copy(CardStyleDefaults.Default, itemWidth, 0f, 0f, 6) else CardStyleDefaults.Default
    val savedIndex = restoreItemId?.let { id -> items.indexOfFirst { it.id == id } }?.takeIf { it >= 0 } ?: restoreIndex
    val focusIndex = if (hasOtherPage) -1 else savedIndex.coerceIn(0, (items.size - 1).coerceAtLeast(0))
    Column(verticalArrangement = Arrangement.spacedBy(AppSpacing.itemGap)) {
        Text(text = title, style = typography.titleMedium, color = colors.textPrimary)
        LazyRow(
            state = listState,
            modifier = Modifier.onFocusChanged { onRowFocusChange(it) },
            horizontalArrangement = Arrangement.spacedBy(AppSpacing.itemGap),
        ) {
            itemsIndexed(items) { index, item ->
                var modifier: Modifier = Modifier
                (focusRequesterFor(item.id) as? FocusRequester)?.let { modifier = modifier.focusRequester(it) }
                if (index == focusIndex) {
                    if (rowFocusRequester != null) modifier = modifier.focusRequester(rowFocusRequester)
                }
                PosterCard(
                    item = item,
                    onClick = { onItemClick(item) },
                    modifier = modifier,
                    cardStyle = style,
                    onLongPress = { onItemLongClick(item) },
                )
            }
        }
    }
}
