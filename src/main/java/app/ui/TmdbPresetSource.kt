/*
 * Pairs a display title with a TMDB collection source.
 */
package app.ui

import com.sysalin.tv.domain.model.TmdbCollectionSource

data class TmdbPresetSource(
    val title: String,
    val source: TmdbCollectionSource
)
