package app.ui.detail

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

/**
 * Focus properties of the comment overlay's logo row (TraktCommentComposable, kind 5): focus moving down
 * from it goes to [target], the review's body.
 */
class FocusChangeHandler(
    val target: FocusRequester,
    val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(properties: Any?) {
        (properties as FocusProperties).down = target
    }
}
