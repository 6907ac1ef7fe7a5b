package app.ui

import com.sysalin.tv.data.remote.api.TmdbCompanySearchResult
import com.sysalin.tv.domain.model.TmdbCollectionMediaType
import com.sysalin.tv.domain.model.TmdbCollectionSource
import com.sysalin.tv.domain.model.TmdbCollectionSourceType

/**
 * A company result's click in the collection editor's TMDB search (SearchResultItemContent's company rows): hands
 * [onSelect] the company as a source, as DeferredAction kind 0 does a collection. No line shows what the movie and
 * series labels are for, so they are handed in only.
 */
class CompanyResultClickAction(
    val onSelect: (TmdbCollectionSource) -> Unit,
    val state: CollectionsEditorState,
    val name: String,
    val moviesLabel: String,
    val seriesLabel: String,
    val result: TmdbCompanySearchResult,
) : () -> Unit {
    override fun invoke() {
        onSelect(TmdbCollectionSource(TmdbCollectionSourceType.COMPANY, name, result.id, TmdbCollectionMediaType.MOVIE, state.sourceTitle))
    }
}
