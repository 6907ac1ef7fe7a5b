package app.catalog

/**
 * One step of a load: [CatalogIdle] while it runs (emitted once cache and shared request have missed),
 * then [CatalogLoaded] with the result or [CatalogError] with a message and a code.
 */
sealed class CatalogEvent<out T> {
    /** The loaded value, or null while idle or after an error. */
    fun getOrNull(): T? = (this as? CatalogLoaded<T>)?.data
}

object CatalogIdle : CatalogEvent<Nothing>()

class CatalogLoaded<out T>(val data: T) : CatalogEvent<T>()

class CatalogError(val message: String, val code: Int?) : CatalogEvent<Nothing>()
