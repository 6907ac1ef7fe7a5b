package app.ui.theme

/**
 * What CatalogSection (kind 1) wraps: no file reads a member of either class, so they hold only what
 * that call passes.
 */
class ThemeSpec

class ThemeSpecHolder(val spec: ThemeSpec)
