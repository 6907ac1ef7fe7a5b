package app.home

/** The divider that opens the section of catalog [catalogId] of addon [addonId] in the home rows. */
data class DividerItem(
    val catalogId: String,
    val catalogName: String,
    val addonId: String,
    val addonBaseUrl: String,
    val type: String,
) : HeroBase()
