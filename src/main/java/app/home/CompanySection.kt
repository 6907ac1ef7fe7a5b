package app.home

import androidx.compose.runtime.MutableIntState

/**
 * Worked out from its one caller (HeaderContent's hero header, kind 1, remembered on the hero and
 * the index state) and the same lambda in CatalogItemRenderer: the header reports the position it
 * shows and it is stored in [selectedIndex]. No file builds another kind.
 */
class CompanySection(
    private val hero: Hero,
    private val selectedIndex: MutableIntState,
    private val kind: Int,
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        selectedIndex.intValue = position
    }
}
