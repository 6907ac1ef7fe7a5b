package app.catalog

/** A cloud file resolved for playback: the [url] to play and its [title], when the service gives one. */
data class CatalogResolved(
    val url: String,
    val title: String?,
)
