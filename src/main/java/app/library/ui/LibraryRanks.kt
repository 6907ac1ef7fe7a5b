package app.library.ui

import com.sysalin.tv.domain.model.LibrarySourceMode

/**
 * The provider's order of the items of one list: [ranks] maps "type:id" to the item's position. It holds
 * only for the source, list and type tab it was loaded for.
 */
data class LibraryRanks(
    val sourceMode: LibrarySourceMode,
    val listKey: String,
    val typeTab: TypeTab,
    val ranks: Map<String, Int>,
)
