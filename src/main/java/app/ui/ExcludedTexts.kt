package app.ui

/**
 * Descriptions the continue-watching enrichment stores as none (EnrichHomeItemsTask). No file names such a
 * text, so the set is empty.
 */
val excludedTexts: Set<String> = emptySet()
