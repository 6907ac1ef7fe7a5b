package com.sysalin.tv.domain.model

enum class DetailImdbRatingsVisibility {
    SHOW, HIDE_UNWATCHED;

    /** The value the episode list stores for this setting; both share one set of values. */
    fun asEpisodeVisibility(): DetailImdbRatingsVisibility = this
}
