package app.ui.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.theme.LocalAppColors
import com.sysalin.tv.domain.model.TraktCommentReview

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
}
