package app.ui.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.lifecycle.LifecycleOwner
import androidx.tv.material3.Button
import androidx.tv.material3.Text
import app.ui.theme.AppSpacing
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography
import app.ui2.CardStyleDefaults
import app.ui2.PosterCard
import com.sysalin.tv.domain.model.Meta
import com.sysalin.tv.domain.model.MetaCastMember
import com.sysalin.tv.domain.model.MetaPreview
import com.sysalin.tv.domain.model.MetaTrailer
import com.sysalin.tv.domain.model.Video
import kotlinx.coroutines.CoroutineScope

/**
 * The detail page's "cast_or_more_like" row: what the tab chosen in the tabs row above
 * ([selectedTab]; the cast tab while none is stored or the tabs row is off) shows:
 * - cast: one button per member of [cast] on [castListState] under [castTitle]; a click hands
 *   (name, character, photo) to [onCastClick]; the one at [castFocusedIndexState] (the opened member's, on a return
 *   from the person page; the first while it holds none) carries [castRowFocusRequester];
 * - more like this: the posters of [moreLikeThis] on [moreLikeListState] under [moreLikeTitle]; a
 *   click hands (id, api type, no addon URL) to [onMetaClick], a long press the item to
 *   [onMetaLongClick]; the first carries [moreLikeThisFocusRequester];
 * - trailers: one button per trailer of [trailers] on [trailersListState] under [trailersTitle]; a
 *   click hands the trailer to [onTrailerSelected]; the first carries [trailerFocusRequester];
 * - ratings: [ratingsTitle] alone;
 * - collection: the posters of [collectionItems] like more like this; the first carries
 *   [collectionRowFocusRequester].
 * A focused item's index goes to [rowIndex]. The other values are held for the row's callers and
 * not read here.
 */
class CastOrMoreLikeItemContent(
    val tabs: List<*>,
    val showCastTabs: Boolean,
    val meta: Meta,
    val showCollection: Boolean,
    val collectionItems: List<*>,
    val selectedTab: MutableState<Any?>,
    val castTitle: String?,
    val castRowFocusRequester: FocusRequester,
    val contentFocusRequester: FocusRequester,
    val heroFocusRequester: FocusRequester,
    val showComments: Boolean,
    val traktEnabled: Boolean,
    val moreLikeFocusRequester: FocusRequester,
    val useCompactCards: Boolean,
    val cast: List<*>,
    val castListState: LazyListState,
    val moreLikeThis: List<*>,
    val recommendationsFocusRequester: FocusRequester,
    val castFocusedIndexState: MutableState<Any?>,
    val firstIndex: MutableIntState,
    val secondIndex: MutableIntState,
    val pending: MutableState<Any?>,
    val section: MutableState<Any?>,
    val row: MutableState<Any?>,
    val key: MutableState<Any?>,
    val label: MutableState<Any?>,
    val extra: MutableState<Any?>,
    val detail: MutableState<Any?>,
    val sectionIndex: MutableIntState,
    val sectionCount: MutableIntState,
    val resumed: MutableState<Any?>,
    val onRowFocused: () -> Unit,
    val listState: LazyListState,
    val coroutineScope: CoroutineScope,
    val lifecycleOwner: LifecycleOwner,
    val onCastClick: (Any?, Any?, Any?) -> Unit,
    val cardLayout: Int,
    val trailerFocusRequester: FocusRequester,
    val trailers: List<*>,
    val trailersListState: LazyListState,
    val trailersTitle: String?,
    val moreLikeThisFocusRequester: FocusRequester,
    val trailerFocusedState: MutableState<Any?>,
    val onMetaClick: (Any?, Any?, Any?) -> Unit,
    val onMetaLongClick: (Any?) -> Unit,
    val posterFocusRequesters: Map<*, *>,
    val trailerRowFocusRequester: FocusRequester,
    val collectionRowFocusRequester: FocusRequester,
    val trailerCount: Int,
    val selectedTrailer: MetaTrailer?,
    val trailerPickerListState: LazyListState,
    val similarFocusRequester: FocusRequester,
    val trailerPlayingState: MutableState<Any?>,
    val onTrailerDismiss: () -> Unit,
    val onTrailerSelected: (Any?) -> Unit,
    val trailerButtonFocusRequester: FocusRequester,
    val moreLikeListState: LazyListState,
    val moreLikeFocusedState: MutableState<Any?>,
    val moreLikeTitle: String?,
    val ratingsFocusRequester: FocusRequester,
    val itemProgress: Map<*, *>,
    val showRatingsRow: Boolean,
    val ratingsTitle: String?,
    val castTabsFocusRequester: FocusRequester,
    val ratingsRowFocusRequester: FocusRequester,
    val rowIndex: MutableIntState,
    val rowOffset: MutableIntState,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
        val tab = if (showCastTabs) selectedTab.value as CastMoreLikeTab? ?: CastMoreLikeTab.CAST else CastMoreLikeTab.CAST
        val body: @Composable () -> Unit = {
            when (tab) {
                CastMoreLikeTab.CAST -> ButtonRow(
                    castTitle, (cast as List<MetaCastMember>).map { it.name }, castListState, castRowFocusRequester, rowIndex,
                    castFocusedIndexState.value as Int? ?: 0,
                ) { index -> val member = cast[index] as MetaCastMember; onCastClick(member.name, member.character, member.photo) }
                CastMoreLikeTab.MORE_LIKE_THIS -> PosterRow(
                    moreLikeTitle, moreLikeThis as List<MetaPreview>, moreLikeListState, moreLikeThisFocusRequester, rowIndex,
                    onMetaClick, onMetaLongClick,
                )
                CastMoreLikeTab.TRAILERS -> ButtonRow(
                    trailersTitle, trailers.indices.map { (it + 1).toString() }, trailersListState, trailerFocusRequester, rowIndex, 0,
                ) { index -> onTrailerSelected(trailers[index]) }
                CastMoreLikeTab.RATINGS -> if (ratingsTitle != null) SectionTitle(ratingsTitle)
                CastMoreLikeTab.COLLECTION -> PosterRow(
                    null, collectionItems as List<MetaPreview>, moreLikeListState, collectionRowFocusRequester, rowIndex,
                    onMetaClick, onMetaLongClick,
                )
            }
        }
        (body as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}

@Composable
private fun SectionTitle(title: String) {
    Text(text = title, style = LocalAppTypography.current.titleMedium, color = LocalAppColors.current.textPrimary)
}

@Composable
private fun ButtonRow(
    title: String?,
    labels: List<String>,
    state: LazyListState,
    firstFocusRequester: FocusRequester,
    focusedIndex: MutableIntState,
    requesterIndex: Int,
    onClick: (Int) -> Unit,
) {
    Column(verticalArrangement = Arrangement.spacedBy(AppSpacing.itemGap)) {
        if (title != null) SectionTitle(title)
        LazyRow(state = state, horizontalArrangement = Arrangement.spacedBy(AppSpacing.itemGap)) {
            itemsIndexed(labels) { index, label ->
                var modifier: Modifier = Modifier.onFocusChanged { if (it.isFocused) focusedIndex.intValue = index }
                if (index == requesterIndex) modifier = modifier.focusRequester(firstFocusRequester)
                // RIGHT from the row's last card stays in the row, as on home's rows (it went up to the hero's actions).
                if (index == labels.lastIndex) modifier = modifier.focusProperties { right = FocusRequester.Cancel }
                Button(onClick = { onClick(index) }, modifier = modifier) {
                    Text(text = label)
                }
            }
        }
    }
}

@Composable
private fun PosterRow(
    title: String?,
    items: List<MetaPreview>,
    state: LazyListState,
    firstFocusRequester: FocusRequester,
    focusedIndex: MutableIntState,
    onClick: (Any?, Any?, Any?) -> Unit,
    onLongClick: (Any?) -> Unit,
) {
    Column(verticalArrangement = Arrangement.spacedBy(AppSpacing.itemGap)) {
        if (title != null) SectionTitle(title)
        LazyRow(state = state, horizontalArrangement = Arrangement.spacedBy(AppSpacing.itemGap)) {
            itemsIndexed(items) { index, item ->
                var modifier: Modifier = Modifier.onFocusChanged { if (it.isFocused) focusedIndex.intValue = index }
                if (index == 0) modifier = modifier.focusRequester(firstFocusRequester)
                if (index == items.lastIndex) modifier = modifier.focusProperties { right = FocusRequester.Cancel }
                PosterCard(
                    item = item,
                    onClick = { onClick(item.id, item.apiType, null) },
                    modifier = modifier,
                    cardStyle = CardStyleDefaults.Default,
                    onLongPress = { onLongClick(item) },
                )
            }
        }
    }
}
