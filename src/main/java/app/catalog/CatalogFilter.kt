package app.catalog

/**
 * One playable file of a cloud library item (a [CatalogId]'s files): [id] within its item, [name]
 * shown and compared (case-blind) when files are sorted. The library's file list selects it as
 * "catalogId:filterId" and keys its rows by [value].
 */
data class CatalogFilter(
    val id: String,
    val name: String,
) {
    /** The file's key, as the playback requests and the auto-next log name it. */
    fun key(): String = id

    /** The list key of the file's row. */
    fun value(): String = id
}
