package app.catalog

/**
 * One step of a load: [CatalogIdle] while it runs (emitted once cache and shared request have missed),
 * then [CatalogLoaded] with the result or [CatalogError] with a message and a code.
 */
sealed class CatalogEvent<out T>

object CatalogIdle : CatalogEvent<Nothing>()

class CatalogLoaded<out T>(val data: T) : CatalogEvent<T>()

class CatalogError(val message: String, val code: Int?) : CatalogEvent<Nothing>()
