package app.home

import com.sysalin.tv.domain.model.MetaPreview

/**
 * Worked out from its one caller (HeaderContent's hero header, kind 1, remembered on its click
 * callback) and the same lambda in CatalogItemRenderer: a click on a hero preview opens it through
 * [onItemClick] with its id and type and no addon. No file builds another kind.
 */
class FailureKind(
    private val kind: Int,
    private val onItemClick: (String, String, String?) -> Unit,
) : (MetaPreview) -> Unit {
    override fun invoke(preview: MetaPreview) {
        onItemClick(preview.id, preview.apiType, null)
    }
}
