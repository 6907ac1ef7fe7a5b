package app.ui

/**
 * Descriptions the continue-watching enrichment stores as none (EnrichHomeItemsTask). No file names such a
 * text; SwitchLambda kind 25 adds to it.
 */
val excludedTexts: MutableSet<String> = mutableSetOf()
