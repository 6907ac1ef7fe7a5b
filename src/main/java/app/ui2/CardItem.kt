package app.ui2

/** Keys of the per-item flags that cards read, such as watched. */
object CardItem {
    /** The key of the item with [id] and API type [type], e.g. "movie:42". */
    fun contentKey(id: String, type: String): String = "$type:$id"
}
