package app.home

/** Content-type and artwork helpers of the continue-watching merge. */
object ContentTypes {
    /** Whether [contentType] names a series (any letter case). */
    fun isSeries(contentType: String?): Boolean = contentType.equals("series", ignoreCase = true)

    /** [url] trimmed; null when it is null or blank, so the next artwork source is tried. */
    fun normalizeImageUrl(url: String?): String? = url?.trim()?.takeIf { it.isNotEmpty() }
}
