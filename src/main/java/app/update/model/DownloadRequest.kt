package app.update.model

/**
 * An app update on offer, as the update banner and its release-notes dialog show it: the version,
 * a title, the release notes, and the file size when known.
 */
data class DownloadRequest(
    val versionName: String,
    val title: String?,
    val releaseNotes: String,
    val fileSizeBytes: Long?,
)
