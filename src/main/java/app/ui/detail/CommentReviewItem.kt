package app.ui.detail

import com.sysalin.tv.domain.model.TraktCommentReview

/** Opens [review] in the comment review overlay. */
data class CommentReviewItem(val review: TraktCommentReview) : DetailEvent()
