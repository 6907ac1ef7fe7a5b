package app.home

/**
 * The catalog sections of the home grid by the grid index of their divider (rising order), which
 * HomeCatalogContent builds and CatalogFocusRestorer reads to title the section at the top.
 */
data class SectionLookup(val sections: Map<Int, SectionInfo>)
