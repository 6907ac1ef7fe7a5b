package com.sysalin.tv.domain.model

enum class DetailImdbRatingsVisibility {
    SHOW, HIDE_UNWATCHED
}
