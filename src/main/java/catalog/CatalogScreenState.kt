package catalog

/** The catalog page's state handed to its grid items (app.ui.CatalogContentBuilder kind 0); no line reads a member. */
class CatalogScreenState
