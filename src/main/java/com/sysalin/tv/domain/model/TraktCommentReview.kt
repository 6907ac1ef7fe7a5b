package com.sysalin.tv.domain.model

/** A Trakt comment shown as a review. */
data class TraktCommentReview(
    val id: String,
)
