package app.ui

import com.sysalin.tv.domain.model.CollectionFolder
import com.sysalin.tv.domain.model.FolderViewMode

/**
 * The collections editor's state: its [folders], the addon catalogs a source can pick from, what is known of
 * each catalog (by collectionCatalogKey), the title given to a new source, and whether it is still loading; the
 * collection's own settings (backdrop, pin to top, focus glow, view mode, the All tab) as ProfileScreenLambda kind 2
 * lists them.
 */
data class CollectionsEditorState(
    val folders: List<CollectionFolder> = emptyList(),
    val availableCatalogs: List<AvailableCatalog> = emptyList(),
    val catalogInfos: Map<String, CatalogInfo> = emptyMap(),
    val sourceTitle: String? = null,
    val isLoading: Boolean = false,
    /** The folder open in the editor, if any. */
    val editingFolder: CollectionFolder? = null,
    /** The index of the source selected in [editingFolder], if any. */
    val editingSourceIndex: Int? = null,
    /** Which server the editor's sources are for; the add-source dialog offers its confirm on production only. */
    val environment: Environment = Environment.PRODUCTION,
    val backdropImageUrl: String? = null,
    val pinToTop: Boolean = false,
    val focusGlowEnabled: Boolean = true,
    val viewMode: FolderViewMode = FolderViewMode.TABBED_GRID,
    val showAllTab: Boolean = true,
)
