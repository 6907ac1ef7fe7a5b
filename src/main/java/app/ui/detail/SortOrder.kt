package app.ui.detail

/** The detail page's sort order, which each meta load resets (MetaLoadAction). */
enum class SortOrder { TITLE }
