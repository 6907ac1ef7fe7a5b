/*
 * Draws one entry of the home screen list, chosen by index, using a different composable for each
 * item type: a hero header, a section title, a poster card, a view-all tile or a collection folder
 * tile. Every branch that can take focus writes the shared focusedRowKey and focusedItemKey
 * states, so the screen always knows which row and item were focused last. The firstItemShown flag
 * is shared across calls. Only the first eligible poster or view-all tile receives fallbackState.
 * Every other focusable item uses the FocusRequester cached for its section key in
 * focusRequesters.
 */
package app.home

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import app.ui2.PosterCard
import app.ui2.RenderHeader
import app.ui2.PosterCardStyle
import com.sysalin.tv.domain.model.MetaPreview
import com.richflix.tv.R
import java.util.Locale
import kotlinx.collections.immutable.toImmutableList
import kotlin.jvm.internal.Ref

/**
 * Each entry of items pairs the item with the key of its section. That key indexes focusRequesters
 * and is written to focusedRowKey when one of the section's items gains focus.
 */
private class CatalogItemRenderer(
    private val items: List<Pair<HeroBase, String>>,
    private val isInteractive: Boolean,
    private val isSelectable: Boolean,
    private val focusState: FocusRequester,
    private val uiState: HomeUiState,
    private val listState: MutableIntState,
    private val onItemClick: (String, String, String?) -> Unit,
    private val posterWidth: Float,
    private val isHeaderVisible: Boolean,
    private val isCompact: Boolean,
    private val firstItemShown: Ref.BooleanRef,
    private val fallbackState: FocusRequester,
    private val focusRequesters: MutableMap<String, FocusRequester>,
    private val isWatched: (MetaPreview) -> Boolean,
    private val cardStyle: PosterCardStyle,
    private val onViewAll: (String, String, String) -> Unit,
    private val focusedRowKey: MutableState<String?>,
    private val focusedItemKey: MutableState<String?>,
    private val onItemFocused: (MetaPreview) -> Unit,
    private val onPosterFocused: (CatalogContent) -> Unit,
    private val onItemLongClick: (MetaPreview, String) -> Unit,
    private val onFolderClick: (String, String) -> Unit,
) {
    @Composable
    operator fun invoke(index: Int) {
        // The index must be within items, or the lookup throws IndexOutOfBoundsException.
        val (item, sectionKey) = items[index]

        when (item) {
            is Hero -> {
                val meta = item.items.filterIsInstance<MetaPreview>().toImmutableList()
                // The header is only given the shared requester when the list is interactive or
                // selectable. When both are false it gets null and cannot be focused through this
                // requester.
                val focusRequester = if (!isInteractive && !isSelectable) null else focusState
                val showRatings = uiState.showRatings
                // The header starts at the position stored in listState, and onPositionChanged
                // writes each new position back, so the position lasts across recompositions.
                val focusedIndex = listState.intValue
                val focusCallback = remember(onItemClick) {
                    { clicked: MetaPreview -> onItemClick(clicked.id, clicked.apiType, null) }
                }
                val modifier = Modifier.fillMaxWidth()
                // With no keys this lambda is made once for this call site. Focusing the hero
                // clears both focus keys, so no row or poster counts as focused.
                val onFocused = remember {
                    { _: MetaPreview ->
                        focusedRowKey.value = null
                        focusedItemKey.value = null
                    }
                }
                val onPositionChanged = remember(item, listState) {
                    { position: Int -> listState.intValue = position }
                }
                RenderHeader(
                    meta,
                    focusCallback,
                    onFocused,
                    onPositionChanged,
                    focusRequester,
                    showRatings,
                    false,
                    posterWidth,
                    focusedIndex,
                    modifier,
                )
            }

            is DividerItem -> {
                val movieLabel = stringResource(R.string.type_movie)
                val seriesLabel = stringResource(R.string.type_series)
                // The type is matched case-insensitively, so "Movie" and "movie" both get the
                // localized label. Any other type is shown with its first letter capitalized, so
                // "anime" becomes "Anime". An empty type stays empty.
                val typeLabelSuffix = when (item.type.lowercase()) {
                    "movie" -> movieLabel
                    "series" -> seriesLabel
                    else -> item.type.replaceFirstChar { it.uppercase(Locale.ROOT) }
                }
                val titleText = item.catalogName.replaceFirstChar { it.uppercase(Locale.ROOT) }
                // With showType on, catalogName "popular" and type "series" give "Popular - "
                // followed by the series label. A blank suffix shows only the title.
                val headerText =
                    if (uiState.showType && typeLabelSuffix.isNotBlank()) {
                        "$titleText - $typeLabelSuffix"
                    } else {
                        titleText
                    }
                SectionHeader(headerText, Modifier)
            }

            is CatalogContent -> {
                // Only the first poster row item takes the initial focus.
                var focusModifier: FocusRequester? =
                    if (isInteractive && !isHeaderVisible && !isCompact && !firstItemShown.element) {
                        firstItemShown.element = true
                        fallbackState
                    } else {
                        null
                    }
                val preview = item.item
                val sourceKey = item.addonBaseUrl
                if (focusModifier == null) {
                    // getOrPut gives every item with the same section key the same FocusRequester.
                    // It is created the first time a section is seen.
                    focusModifier = focusRequesters.getOrPut(sectionKey) { FocusRequester() }
                }
                val showLabels = uiState.showLabels
                val watched = isWatched(preview)
                // Focusing a poster records its section and id, then reports both the preview and
                // the whole catalog item to the callbacks.
                val onFocused = remember(sectionKey, preview) {
                    {
                        focusedRowKey.value = sectionKey
                        focusedItemKey.value = preview.id
                        onItemFocused(preview)
                        onPosterFocused(item)
                    }
                }
                // Unlike the hero click, this passes the item's addon base URL as the third
                // argument.
                val onClick = remember(preview, sourceKey) {
                    { onItemClick(preview.id, preview.apiType, sourceKey) }
                }
                val onLongClick = remember(preview, sourceKey) {
                    { onItemLongClick(preview, sourceKey) }
                }
                PosterCard(
                    preview,
                    onClick,
                    null,
                    cardStyle,
                    showLabels,
                    false,
                    watched,
                    focusModifier,
                    null,
                    null,
                    null,
                    onLongClick,
                    onFocused,
                )
            }

            is SeeAllItem -> {
                // This uses the same first-focus rule as posters, so a view-all tile can claim
                // fallbackState if it comes before any eligible poster.
                var focusModifier: FocusRequester? =
                    if (isInteractive && !isHeaderVisible && !isCompact && !firstItemShown.element) {
                        firstItemShown.element = true
                        fallbackState
                    } else {
                        null
                    }
                if (focusModifier == null) {
                    focusModifier = focusRequesters.getOrPut(sectionKey) { FocusRequester() }
                }
                // The view-all tile marks its row as focused but clears the item key, because it
                // has no preview id.
                val onFocused = remember(sectionKey) {
                    {
                        focusedRowKey.value = sectionKey
                        focusedItemKey.value = null
                    }
                }
                val onShowAll = remember(onViewAll, item) {
                    { onViewAll(item.addonId, item.type, item.catalogId) }
                }
                ShowAllTile(onShowAll, cardStyle, focusModifier, onFocused, null)
            }

            is CollectionHeaderItem -> {
                SectionHeader(item.title, Modifier)
            }

            is CollectionFolderItem -> {
                val folder = item.folder
                val collectionName = item.collectionName
                val showLabel = item.showLabel
                // Folder tiles never take fallbackState. They always use the cached requester for
                // their section.
                val cached = focusRequesters.getOrPut(sectionKey) { FocusRequester() }
                val onFocused = remember(sectionKey) {
                    {
                        focusedRowKey.value = sectionKey
                        focusedItemKey.value = null
                    }
                }
                val collectionId = item.collectionId
                val folderId = item.folder.id
                // The click lambda is rebuilt only when the collection or folder id changes.
                val onFolderSelected = remember(collectionId, folderId) {
                    { onFolderClick(collectionId, folderId) }
                }
                CollectionFolderTile(
                    folder,
                    collectionName,
                    showLabel,
                    cardStyle,
                    onFolderSelected,
                    cached,
                    onFocused,
                    Modifier,
                )
            }
        }
    }
}
