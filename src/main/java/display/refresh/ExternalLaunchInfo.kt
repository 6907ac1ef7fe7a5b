package display.refresh

/** What the external player was started with. */
data class ExternalLaunchInfo(
    val url: String,
    val title: String?,
)
