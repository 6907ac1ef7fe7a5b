package app.ui

import com.sysalin.tv.domain.model.Collection

/** The collections screen's list: the profile's [collections] in their order. */
data class CollectionsListState(
    val collections: List<Collection> = emptyList(),
)
