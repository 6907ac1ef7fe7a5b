package app.ui.detail

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import app.ui.theme.AppSpacing
import app.ui.theme.LocalAppColors
import com.sysalin.tv.domain.model.TraktCommentReview
import com.sysalin.tv.domain.model.Video

/**
 * The review the comment overlay shows (TraktCommentComposable kind 0's animated content): [video]'s title
 * over the review (all it holds) in a panel that carries [bodyFocusRequester]. [headerFocusRequester] is
 * the logo row's, above it; [isExpanded] is handed on with them.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class CommentOverlayContent(
    val video: Video,
    val headerFocusRequester: FocusRequester,
    val bodyFocusRequester: FocusRequester,
    val isExpanded: Boolean,
) : (AnimatedContentScope, Any?, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedContentScope, review: Any?, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            val colors = LocalAppColors.current
            Column(
                Modifier
                    .focusRequester(bodyFocusRequester)
                    .focusable()
                    .background(colors.backgroundElevated, RoundedCornerShape(AppSpacing.medium))
                    .padding(AppSpacing.contentPadding)
            ) {
                Text(video.title, color = colors.textSecondary)
                Text((review as TraktCommentReview).id, color = colors.textPrimary)
            }
        }
        (body as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}
