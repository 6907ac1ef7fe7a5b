package app.search

import com.sysalin.tv.domain.model.ContentType
import com.sysalin.tv.domain.model.MetaPreview

/** One entry of the search's flat result list (SearchViewModel.mapMetaToItem): the [meta] found, its [type] and the addon it came from. */
data class SearchResultItem(val meta: MetaPreview, val type: ContentType, val addonName: String)
