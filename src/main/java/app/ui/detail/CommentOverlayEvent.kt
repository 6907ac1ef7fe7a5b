package app.ui.detail

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composer
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import app.ui.theme.AppSpacing
import app.ui.theme.LocalAppColors
import com.sysalin.tv.domain.model.TraktCommentReview
import com.sysalin.tv.domain.model.Video

/** The detail screen's comment overlay pieces. */
object CommentOverlayEvent {

    /**
     * One comment shown on its own (ComposeContentLambda kind 1): the [comment] in a [shape]d panel on
     * [modifier]; a click dismisses it through [onDismiss].
     */
    @JvmStatic
    @Composable
    fun CommentDialog(comment: TraktCommentReview, shape: RoundedCornerShape, onDismiss: () -> Unit, modifier: Modifier) {
        Box(modifier.background(LocalAppColors.current.backgroundElevated, shape).clickable(onClick = onDismiss)) {
            Text(comment.id)
        }
    }

    /**
     * The comment overlay's panel (DispatchLambda2 kind 0): a [shape]d box on [modifier]; worked out from
     * that caller, which gives it nothing to show.
     */
    @JvmStatic
    @Composable
    fun CommentOverlay(shape: RoundedCornerShape, modifier: Modifier = Modifier) {
        Box(modifier.clip(shape))
    }

    /**
     * The lazy-list key of a title at [index] (ItemKeyProvider): index, id and name together, so a
     * title listed twice still gets two keys.
     */
    @JvmStatic
    fun itemKey(index: Int, id: String, name: String): String = "$index|$id|$name"

    /**
     * The review at [index] of the comment overlay (over [video]'s title when it is an episode's): the
     * [review] in a panel (all the review holds), focused when it opens; D-pad Left calls [onPrevious] while
     * [canPrevious], Right [onNext] while [canNext], a click [onClose] while [canClose].
     */
    @JvmStatic
    @Composable
    fun CommentReviewCard(review: TraktCommentReview, video: Video?, canPrevious: Boolean, canNext: Boolean, canClose: Boolean, index: Int, onPrevious: () -> Unit, onNext: () -> Unit, onClose: () -> Unit) {
        val colors = LocalAppColors.current
        val focusRequester = remember { FocusRequester() }
        LaunchedEffect(review) { runCatching { focusRequester.requestFocus() } }
        Column(
            Modifier
                .focusRequester(focusRequester)
                .onPreviewKeyEvent { event ->
                    if (event.type != KeyEventType.KeyDown) return@onPreviewKeyEvent false
                    when {
                        event.key == Key.DirectionLeft && canPrevious -> { onPrevious(); true }
                        event.key == Key.DirectionRight && canNext -> { onNext(); true }
                        else -> false
                    }
                }
                .focusable(enabled = !canClose)
                .background(colors.backgroundElevated, RoundedCornerShape(AppSpacing.medium))
                .clickable(enabled = canClose, onClick = onClose)
                .padding(AppSpacing.contentPadding)
        ) {
            if (video != null) Text(video.title, color = colors.textSecondary)
            Text(review.id, color = colors.textPrimary)
        }
    }

    /**
     * A comment card in the detail page's comment row (DialogContentLambda kind 0): the [review] in a
     * panel (all the review holds), under [video]'s title, on the focused-surface colour while [isSelected].
     * [focusRequester] is the card's own; [secondFocusRequester] names a neighbour focus moves to.
     */
    @JvmStatic
    @Composable
    @Suppress("UNUSED_PARAMETER")
    fun commentCard(review: TraktCommentReview, video: Video, focusRequester: FocusRequester, secondFocusRequester: FocusRequester, isSelected: Boolean) {
        val colors = LocalAppColors.current
        Column(
            Modifier
                .focusRequester(focusRequester)
                .focusable()
                .background(if (isSelected) colors.surfaceFocused else colors.backgroundElevated, RoundedCornerShape(AppSpacing.medium))
                .padding(AppSpacing.contentPadding)
        ) {
            Text(video.title, color = colors.textSecondary)
            Text(review.id, color = colors.textPrimary)
        }
    }

    /**
     * The comment overlay's header: [title] (focus enters it through the first requester); a click calls
     * [onAction] while [enabled]. The other requesters name the neighbours focus moves to.
     */
    @JvmStatic
    @Composable
    fun CommentOverlayActions(title: String, enabled: Boolean, first: FocusRequester, second: FocusRequester, third: FocusRequester, fourth: FocusRequester, fifth: FocusRequester, onAction: () -> Unit) {
        Box(Modifier.focusRequester(first).clickable(enabled = enabled, onClick = onAction).padding(AppSpacing.small)) {
            Text(title, color = LocalAppColors.current.textPrimary)
        }
    }

    /**
     * A titled list (ScreenContentLambda2): [title] and [subtitle] over [items] on [listState] (each
     * shown as its text), or [emptyText] when there are none, then [footerText]. The item at
     * [selectedIndex] carries [focusRequester]; a focused item goes to [onItemFocused], a click to
     * [onItemClick], a long click to [onItemLongClick] (while [enabled]); Back calls [onBack].
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun screenContent(
        items: List<*>,
        listState: LazyListState,
        title: String?,
        size: Float,
        focusRequester: FocusRequester,
        upFocusRequester: FocusRequester,
        downFocusRequester: FocusRequester,
        subtitle: String?,
        selectedIndex: Int,
        enabled: Boolean,
        emptyText: String?,
        onItemFocused: (Any?) -> Unit,
        onBack: () -> Unit,
        onItemClick: (Any?) -> Unit,
        onItemLongClick: (Any?) -> Unit,
        onItemSelected: (Any?) -> Unit,
        onMoreClick: (Any?) -> Unit,
        footerText: String?,
        composer: Composer,
        changed: Int,
        flags: Int,
    ) {
        val body: @Composable () -> Unit = {
            ScreenList(items, listState, title, focusRequester, subtitle, selectedIndex, enabled, emptyText, onItemFocused, onBack, onItemClick, onItemLongClick, footerText)
        }
        (body as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    private fun ScreenList(
        items: List<*>,
        listState: LazyListState,
        title: String?,
        focusRequester: FocusRequester,
        subtitle: String?,
        selectedIndex: Int,
        enabled: Boolean,
        emptyText: String?,
        onItemFocused: (Any?) -> Unit,
        onBack: () -> Unit,
        onItemClick: (Any?) -> Unit,
        onItemLongClick: (Any?) -> Unit,
        footerText: String?,
    ) {
        val colors = LocalAppColors.current
        Column(
            Modifier.onPreviewKeyEvent { event ->
                if (event.type == KeyEventType.KeyUp && event.key == Key.Back) { onBack(); true } else false
            }
        ) {
            if (title != null) Text(title, color = colors.textPrimary)
            if (subtitle != null) Text(subtitle, color = colors.textSecondary)
            if (items.isEmpty()) {
                if (emptyText != null) Text(emptyText, color = colors.textSecondary)
            } else {
                LazyColumn(state = listState) {
                    itemsIndexed(items) { index, item ->
                        var modifier: Modifier = Modifier.onFocusChanged { if (it.isFocused) onItemFocused(item) }
                        if (index == selectedIndex) modifier = modifier.focusRequester(focusRequester)
                        Box(
                            modifier
                                .combinedClickable(enabled = enabled, onLongClick = { onItemLongClick(item) }, onClick = { onItemClick(item) })
                                .padding(AppSpacing.small)
                        ) {
                            Text(item.toString(), color = colors.textPrimary)
                        }
                    }
                }
            }
            if (footerText != null) Text(footerText, color = colors.textSecondary)
        }
    }

    /**
     * A labelled row of [items] (CommentOverlayLambda kinds 0 and 1): [label] and [trailingText] over the
     * items on [listState], each shown as its text. The item at [startIndex] (or the first) carries
     * [focusRequester]; a focused item's index (from [baseOffsetIndex]) goes to [onFocusChanged], a click
     * passes the item to [onItemClick].
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun ItemRow(
        label: String?,
        items: List<*>,
        listState: LazyListState,
        onSelect: (Any?) -> Unit,
        startIndex: Int?,
        baseOffsetIndex: Int,
        seasonNumber: Int?,
        onItemClick: (Any?) -> Unit,
        onItemFocus: () -> Unit,
        onFocusChanged: (Any?) -> Unit,
        focusRequester: FocusRequester,
        secondFocusRequester: FocusRequester,
        onFocusRequested: () -> Unit,
        trailingText: String?,
        composer: Composer,
        changed: Int,
    ) {
        val body: @Composable () -> Unit = {
            val colors = LocalAppColors.current
            val focusIndex = startIndex ?: 0
            Column {
                if (label != null) Text(label, color = colors.textPrimary)
                if (trailingText != null) Text(trailingText, color = colors.textSecondary)
                LazyRow(state = listState) {
                    itemsIndexed(items) { index, item ->
                        var modifier: Modifier = Modifier.onFocusChanged { if (it.isFocused) onFocusChanged(baseOffsetIndex + index) }
                        if (index == focusIndex) modifier = modifier.focusRequester(focusRequester)
                        Box(modifier.clickable { onItemClick(item) }.padding(AppSpacing.small)) {
                            Text(item.toString(), color = colors.textPrimary)
                        }
                    }
                }
            }
        }
        (body as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}
