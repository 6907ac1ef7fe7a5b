package app.search

import com.sysalin.tv.domain.model.CatalogRow
import com.sysalin.tv.domain.model.DiscoverLocation

/**
 * Single snapshot of the search screen. The row renderer reads query and the three catalog label
 * flags from it, so any change to query changes every row's query value.
 */
internal data class SearchUiState(
    val query: String,
    val submittedQuery: String,
    val isSearching: Boolean,
    val error: String?,
    val catalogRows: List<CatalogRow>,
    val installedAddons: List<Any?>,
    val discoverLocation: DiscoverLocation,
    val discoverInitialized: Boolean,
    val discoverLoading: Boolean,
    val discoverLoadingMore: Boolean,
    val discoverCatalogs: List<Any?>,
    val selectedDiscoverType: String,
    val selectedDiscoverCatalogKey: String?,
    val selectedDiscoverGenre: String?,
    val discoverResults: List<Any?>,
    val pendingDiscoverResults: List<Any?>,
    val discoverHasMore: Boolean,
    val discoverPage: Int,
    val posterLabelsEnabled: Boolean,
    val catalogAddonNameEnabled: Boolean,
    val catalogTypeSuffixEnabled: Boolean,
    val posterCardWidthDp: Int,
    val posterCardHeightDp: Int,
    val posterCardCornerRadiusDp: Int,
    val recentSearches: List<Any?>,
    val suggestions: List<Any?>
)
