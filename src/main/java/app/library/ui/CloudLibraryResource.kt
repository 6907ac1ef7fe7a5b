package app.library.ui

/** An item of the cloud library; [key] is what resolvingCloudFileKey holds while its file is resolved. */
data class CloudLibraryResource(
    val key: String,
    val title: String,
)
