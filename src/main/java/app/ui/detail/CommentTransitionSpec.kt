package app.ui.detail

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import app.ui.theme.AppMotion

/**
 * How the comment overlay changes from one review to the next (TraktCommentComposable kind 0, remembered
 * per [commentIndex]): the old review fades out as the new one fades in.
 */
class CommentTransitionSpec(
    val commentIndex: Int,
    val kind: Int,
) : (AnimatedContentTransitionScope<Any?>) -> ContentTransform {
    override fun invoke(scope: AnimatedContentTransitionScope<Any?>): ContentTransform =
        fadeIn(AppMotion.contentFade()) togetherWith fadeOut(AppMotion.contentFade())
}
