package search

import com.sysalin.tv.domain.model.MetaPreview

/** A search list's state (ComposeLambda's last kind): the query, whether it loads, and its results. */
data class SearchUiState(
    val query: String = "",
    val isLoading: Boolean = false,
    val results: List<MetaPreview> = emptyList(),
)
