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
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.tv.material3.Button
import androidx.tv.material3.Text
import app.ui.theme.AppSpacing
import app.ui.theme.LocalAppColors
import com.richflix.tv.R
import com.sysalin.tv.domain.model.Meta
import com.sysalin.tv.domain.model.TraktCommentReview
import com.sysalin.tv.domain.model.Video

/**
 * The detail page's "trakt_comments" row. While the first page loads it shows the loading text;
 * after an error, [errorMessage] and a retry button ([onRetry], carrying [emptyFocusRequester]);
 * otherwise one button per comment of [comments] on [listState]. A click hands the comment's
 * index to [onCommentClick]; a focused comment's index goes to [focusedIndex] and
 * [onCommentFocused]; focusing the last comment while [hasMore] asks for the next page
 * ([onLoadMore]). The first comment carries [rowFocusRequester]. The other values are held for
 * the row's callers and not read here.
 */
class TraktCommentsItemContent(
    val meta: Meta,
    val comments: List<*>,
    val displayMode: DetailsDisplayMode,
    val traktEnabled: Boolean,
    val commentsFocusRequester: FocusRequester,
    val rowFocusRequester: FocusRequester,
    val video: Video?,
    val selectedSeason: Int,
    val seasons: List<Int>,
    val isLoading: Boolean,
    val hasMore: Boolean,
    val isError: Boolean,
    val errorMessage: String?,
    val emptyFocusRequester: FocusRequester,
    val focusedIndex: MutableIntState,
    val onRetry: () -> Unit,
    val onLoadMore: () -> Unit,
    val onCommentClick: (Any?) -> Unit,
    val onCommentFocused: (Any?) -> Unit,
    val onCommentLongClick: (Any?) -> Unit,
    val listState: LazyListState,
    val nextRowFocusRequester: FocusRequester,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { CommentsRow(comments as List<TraktCommentReview>) }
        (body as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }

    @Composable
    private fun CommentsRow(reviews: List<TraktCommentReview>) {
        val colors = LocalAppColors.current
        Column(verticalArrangement = Arrangement.spacedBy(AppSpacing.itemGap)) {
            when {
                isLoading && reviews.isEmpty() -> Text(text = stringResource(R.string.discover_loading), color = colors.textSecondary)
                isError -> {
                    if (errorMessage != null) Text(text = errorMessage, color = colors.textSecondary)
                    Button(onClick = onRetry, modifier = Modifier.focusRequester(emptyFocusRequester)) {
                        Text(text = stringResource(R.string.action_retry))
                    }
                }
                else -> LazyRow(state = listState, horizontalArrangement = Arrangement.spacedBy(AppSpacing.itemGap)) {
                    itemsIndexed(reviews) { index, review ->
                        var modifier: Modifier = Modifier.onFocusChanged {
                            if (it.isFocused) {
                                focusedIndex.intValue = index
                                onCommentFocused(index)
                                if (hasMore && index == reviews.lastIndex) onLoadMore()
                            }
                        }
                        if (index == 0) modifier = modifier.focusRequester(rowFocusRequester)
                        Button(onClick = { onCommentClick(index) }, modifier = modifier) {
                            Text(text = review.id)
                        }
                    }
                }
            }
        }
    }
}
