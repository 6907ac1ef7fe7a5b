package app.ui

/** The catalog grid's card style (app.ui.CatalogContentBuilder kind 0); no line reads a member. */
class CatalogGridStyle
