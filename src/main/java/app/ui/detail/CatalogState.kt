package app.ui.detail

import com.sysalin.tv.domain.model.MetaPreview

/** The catalog's previews by item id (TaskRunner's case 9 looks a stream's item up there). */
class CatalogState(val previews: Map<String, MetaPreview>)
