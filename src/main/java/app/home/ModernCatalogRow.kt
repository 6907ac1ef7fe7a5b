package app.home

/** A catalog row as the modern home layout shows it, built from a [com.sysalin.tv.domain.model.CatalogRow]; its callers read no member of it yet. */
class ModernCatalogRow
