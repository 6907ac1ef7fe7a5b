package app.tmdb

import com.sysalin.tv.domain.model.MetaPreview

/** One row of titles on a TMDB company or network page. */
data class TmdbEntityRail(
    val items: List<MetaPreview>,
)
