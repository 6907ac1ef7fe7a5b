package app.ui.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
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
                .background(colors.backgroundElevated, RoundedCornerShape(AppSpacing.medium))
                .clickable(enabled = canClose, onClick = onClose)
                .padding(AppSpacing.contentPadding)
        ) {
            if (video != null) Text(video.title, color = colors.textSecondary)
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
}
