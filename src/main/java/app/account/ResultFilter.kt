package app.account

import app.catalog.CatalogIdle

/**
 * A predicate for a flow's `first`; [kind] 8 (MetaLoadAction's addon meta load) takes the first finished step of a
 * load, past its [CatalogIdle].
 */
class ResultFilter(private val kind: Int) : suspend (Any?) -> Boolean {
    override suspend fun invoke(value: Any?): Boolean = value !is CatalogIdle
}
