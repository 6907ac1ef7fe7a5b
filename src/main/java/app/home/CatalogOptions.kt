package app.home

/** How CatalogRowsRefresher publishes: with [forceUpdate] its rows replace rows already shown. */
data class CatalogOptions(val forceUpdate: Boolean)
