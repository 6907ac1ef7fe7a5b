package app.settings

/**
 * One entry of the licences and attributions list: title, body text, the link shown under them and an optional
 * logo (a drawable resource; null shows no logo).
 */
data class AttributionInfo(
    val title: String,
    val body: String,
    val url: String,
    val logo: Int?,
)
