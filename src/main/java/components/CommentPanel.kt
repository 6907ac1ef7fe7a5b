@file:JvmName("CommentPanel")

package components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.onPreviewKeyEvent
import app.ui.detail.KeyActionHandler
import app.ui.theme.AppSpacing
import app.ui.theme.LocalAppColors

// The detail page's comment panel, restarted by TraktCommentComposable (variant 1).

/**
 * The panel of the review at [commentIndex]: it carries [headerFocusRequester] (focus moves down from
 * it to [bodyFocusRequester]); D-pad Left/Right step through [onNavigateBack]/[onNavigateForward] as
 * the overlay's KeyActionHandler does; a click runs [primaryAction], a long click [secondaryAction].
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun Panel(
    commentIndex: Int,
    canNavigateBack: Boolean,
    canNavigateForward: Boolean,
    isExpanded: Boolean,
    onNavigateBack: () -> Unit,
    onNavigateForward: () -> Unit,
    headerFocusRequester: FocusRequester,
    bodyFocusRequester: FocusRequester,
    primaryAction: () -> Unit,
    secondaryAction: () -> Unit,
) {
    val keyHandler = remember(canNavigateBack, onNavigateBack, canNavigateForward, isExpanded, onNavigateForward) {
        KeyActionHandler(canNavigateBack, onNavigateBack, canNavigateForward, isExpanded, onNavigateForward)
    }
    Box(
        Modifier
            .focusRequester(headerFocusRequester)
            .focusProperties { down = bodyFocusRequester }
            .onPreviewKeyEvent(keyHandler)
            .background(LocalAppColors.current.backgroundElevated, RoundedCornerShape(AppSpacing.medium))
            .combinedClickable(onLongClick = secondaryAction, onClick = primaryAction)
            .padding(AppSpacing.contentPadding)
    )
}
