package app.settings

/**
 * How the stream selection screen draws its cards: whether a stream's file size and its addon's
 * logo show, where the info badges go ([infoStyle]) and how roomy each card is ([layout]).
 */
data class StreamDisplaySettings(
    val showFileSize: Boolean = true,
    val showAddonLogo: Boolean = true,
    val infoStyle: StreamInfoStyle = StreamInfoStyle.TOP,
    val layout: StreamLayout = StreamLayout.COMPACT,
    /** The badge image addresses the streams section lists (at most three). */
    val badgeSources: BadgeSources = BadgeSources(),
)

/** The stream cards' badge image addresses. */
data class BadgeSources(val urls: List<String> = emptyList()) {
    fun summary(): BadgeSummary = BadgeSummary(urls)
}

/** What the streams section shows of the badge addresses: how many, and which. */
data class BadgeSummary(val items: List<String>) {
    fun isConfigured(): Boolean = items.isNotEmpty()

    fun label(): String = items.joinToString(", ")
}

/** Where a stream card shows its badges: above or below the stream's name. */
enum class StreamInfoStyle { TOP, BOTTOM }

/** A stream card's layout; an expanded card always shows its details row. */
enum class StreamLayout {
    COMPACT,
    EXPANDED;

    fun isExpanded(): Boolean = this == EXPANDED
}
