package app.catalog

import kotlinx.coroutines.flow.MutableStateFlow

/** The last catalog event and a count of events (IndexedLambda's last kind). In no file: written with the members called. */
class CounterHolder {
    var lastLoaded: CatalogEvent<*>? = null
    val state = MutableStateFlow(CounterState(null, 0, false))
}

data class CounterState(val event: CatalogEvent<*>?, val generation: Int, val pending: Boolean)
