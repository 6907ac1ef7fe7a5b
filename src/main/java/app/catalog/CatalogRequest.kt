package app.catalog

/**
 * A playback request for one file of a cloud library item: [item] and the key of the file
 * ([CatalogFilter.key]). Written from its one use (settings AutoNextTask, the cloud auto-next),
 * which plays the files of an item as the episodes of one season.
 */
data class CatalogRequest(
    val item: CatalogId,
    val fileKey: String,
) {
    /** The file's place among the item's files, counted from 1; null when the item has no such file. */
    fun episodeNumber(file: CatalogFilter): Int? =
        item.files.indexOfFirst { it.key() == file.key() }.takeIf { it >= 0 }?.plus(1)

    /** The file's id as the library's file list selects it: "catalogId:filterId". */
    fun videoId(file: CatalogFilter): String = "${item.id}:${file.key()}"
}
