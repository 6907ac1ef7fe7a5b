package app.catalog

/** A catalog entry of the library by its [id] (the library screens' "catalogId:filterId" selections start with it). */
data class CatalogId(
    val id: String,
)
