package app.ui.detail

/** One entry of a carousel; a placeholder's id starts with "__placeholder_". */
class CatalogEntry(val id: String)
