package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.focus.focusRequester

/**
 * Catalog-row loading placeholders that app.ui2's restart lambdas call back into (VariantContent
 * variants 0, 1 and 2). No source in the code says more than their parameters give: each fills its
 * modifier with [tint] (a Color's raw value); [enabled] changes nothing it draws.
 */
object CatalogRowUi {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    @Composable
    fun PlaceholderBlock(modifier: Modifier = Modifier, tint: Long, enabled: Boolean) {
        Box(modifier.background(Color(tint.toULong())))
    }

    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    @Composable
    fun PlaceholderCard(modifier: Modifier = Modifier, tint: Long, enabled: Boolean) {
        Box(modifier.background(Color(tint.toULong())))
    }

    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    @Composable
    fun PlaceholderLine(modifier: Modifier = Modifier, tint: Long, enabled: Boolean) {
        Box(modifier.background(Color(tint.toULong())))
    }

    /**
     * The section CatalogSectionContent restarts: its [year], [rating] and [overview] texts in a column.
     * Nothing in the code says what it does with the list, the colour word or the callbacks.
     */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    @Composable
    fun CatalogSection(
        runtime: List<*>?,
        year: String?,
        rating: String?,
        overview: String?,
        trailerUrl: Long,
        onTrailerPlay: (() -> Unit)?,
        onSelectChange: ((Any?) -> Unit)?,
        onLongPress: (() -> Unit)?,
        modifier: Modifier,
    ) {
        androidx.compose.foundation.layout.Column(modifier) {
            year?.let { androidx.tv.material3.Text(it) }
            rating?.let { androidx.tv.material3.Text(it) }
            overview?.let { androidx.tv.material3.Text(it) }
        }
    }

    /**
     * The progress pieces FloatParamContent restarts (composer fourth, as it calls them): [fraction] of the
     * whole in [color] (a Color's raw value); fill, ring and line.
     */
    @JvmStatic
    fun ProgressFill(fraction: Float, changed: Int, color: Long, composer: androidx.compose.runtime.Composer, modifier: Modifier) =
        app.ui2.bridge.ColorPiecesBridge.Progress(0, fraction, color, modifier, composer, changed)

    @JvmStatic
    fun ProgressRing(fraction: Float, changed: Int, color: Long, composer: androidx.compose.runtime.Composer, modifier: Modifier) =
        app.ui2.bridge.ColorPiecesBridge.Progress(1, fraction, color, modifier, composer, changed)

    @JvmStatic
    fun ProgressLine(fraction: Float, changed: Int, color: Long, composer: androidx.compose.runtime.Composer, modifier: Modifier) =
        app.ui2.bridge.ColorPiecesBridge.Progress(2, fraction, color, modifier, composer, changed)

    /**
     * The catalog row section (its 32 parameters, then the composer and five flag words, as CatalogRowContent and
     * the search rows' SearchCatalogRowRenderer call it): the row's title, which [onRowScrollEnd] opens when given,
     * with the addon name ([wrapAround]) and the type ([compactMode]) after it; then its items as poster cards in
     * [style], labelled when [showEmpty] is set. A card's click calls [onRowFocus] (item, index, row); a focused card
     * calls [onRetry] with its index and hands the row's scroll position to [onItemFocused]; [gridSeed] tells
     * whether an item is watched. The card at [tier] (or the first) takes [rowFocusRequester], and with [tier] at 0
     * or more the row asks for it when it is composed. The other values are handed in only.
     */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    @JvmName("CatalogRowSection")
    fun CatalogRowSection(
        row: com.sysalin.tv.domain.model.CatalogRow, onRowFocus: Function3<*, *, *, *>?, onRowScrollEnd: (() -> Any?)?,
        isLoading: Boolean, addonId: String?, style: PosterCardStyle?, showEmpty: Boolean, focusable: Boolean,
        wrapAround: Boolean, compactMode: Boolean, showItemTitle: Boolean, columns: Int, selectOnFocus: Boolean,
        showItemTitleState: Boolean, itemStyles: Map<*, *>?, itemFlags: Map<*, *>?, topBrush: ((Any?) -> Any?)?,
        bottomBrush: ((Any?) -> Any?)?, gridSeed: ((Any?) -> Any?)?, onItemFocused: ((Any?, Any?) -> Any?)?,
        modifier: Modifier?, isFirstRow: Boolean, tier: Int, surface: Int, variants: String?,
        onRetry: ((Any?) -> Any?)?, rowFocusRequester: androidx.compose.ui.focus.FocusRequester?,
        focus: androidx.compose.ui.focus.FocusRequester?, hasSize: androidx.compose.ui.focus.FocusRequester?,
        measured: androidx.compose.foundation.lazy.LazyListState?, expanded: androidx.compose.ui.unit.Dp?,
        focusedTitleIsElevated: Boolean, composer: androidx.compose.runtime.Composer, changed: Int, changed1: Int,
        changed2: Int, changed3: Int, changed4: Int,
    ) {
        val body: @Composable () -> Unit = {
            @Suppress("UNCHECKED_CAST")
            val onItemClick = onRowFocus as Function3<Any?, Any?, Any?, Any?>?
            val listState = measured ?: androidx.compose.foundation.lazy.rememberLazyListState()
            val focusIndex = if (tier >= 0) tier else 0
            androidx.compose.foundation.layout.Column(modifier ?: Modifier) {
                val title = buildList {
                    add(row.catalogName.ifBlank { row.title.orEmpty() })
                    if (wrapAround && row.addonName.isNotBlank()) add(row.addonName)
                    if (compactMode) add(row.apiType)
                }.joinToString(" \u2022 ")
                if (onRowScrollEnd != null) {
                    androidx.tv.material3.Button(onClick = { onRowScrollEnd() }, modifier = if (hasSize != null) Modifier.focusRequester(hasSize) else Modifier) {
                        androidx.tv.material3.Text(title)
                    }
                } else {
                    androidx.tv.material3.Text(title)
                }
                androidx.compose.foundation.lazy.LazyRow(
                    state = listState,
                    contentPadding = androidx.compose.foundation.layout.PaddingValues(horizontal = expanded ?: app.ui.theme.AppSpacing.small),
                    horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(app.ui.theme.AppSpacing.itemGap),
                ) {
                    items(row.items.size) { index ->
                        val item = row.items[index]
                        PosterCard(
                            item = item,
                            onClick = { onItemClick?.invoke(item, index, row) },
                            cardStyle = style ?: PosterCardStyle(0f, 0f, 0f, 0f, 0f, 31),
                            showLabels = showEmpty,
                            isWatched = gridSeed?.invoke(item) == true,
                            focusRequester = if (index == focusIndex) rowFocusRequester else null,
                            onFocus = {
                                onRetry?.invoke(index)
                                onItemFocused?.invoke(listState.firstVisibleItemIndex, listState.firstVisibleItemScrollOffset)
                            },
                        )
                    }
                }
            }
            if (tier >= 0 && rowFocusRequester != null) {
                androidx.compose.runtime.LaunchedEffect(rowFocusRequester) { app.ui.detail.requestFocusSafely(10, rowFocusRequester) }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as Function2<androidx.compose.runtime.Composer, Int, Unit>).invoke(composer, changed and 1)
    }

    /** [kind] 0: a box filled to [fraction] of the width, 1: a ring, else a line. */
    @JvmStatic
    @Composable
    fun Progress(kind: Int, fraction: Float, color: Long, modifier: Modifier) {
        val c = Color(color.toULong())
        when (kind) {
            0 -> Box(modifier.fillMaxWidth(fraction.coerceIn(0f, 1f)).background(c))
            1 -> androidx.compose.material3.CircularProgressIndicator(progress = { fraction }, modifier = modifier, color = c)
            else -> androidx.compose.material3.LinearProgressIndicator(progress = { fraction }, modifier = modifier, color = c)
        }
    }

    /**
     * The key under which a catalog row keeps an item's focus requester (FocusedStyleProvider looks the item to
     * focus up by it). Nothing that reads the map back shows how the key is made: it is the item's own id, and the
     * row's other captures are not used.
     */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun itemFocusKey(
        rowItems: List<*>,
        focusState: androidx.compose.runtime.MutableState<*>,
        pageState: androidx.compose.runtime.MutableState<*>,
        rowKey: String,
        row: com.sysalin.tv.domain.model.CatalogRow,
        index: Int,
        item: com.sysalin.tv.domain.model.MetaPreview,
    ): String = item.id
}
