package cloud

/** A type filter of the cloud library's items: [key] identifies it, [label] is shown. */
data class CloudLibraryFilter(
    val key: String,
    val label: String,
)
