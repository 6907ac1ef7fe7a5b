package app.plugins

/** The plugins screen's switch on a scraper's row: the scraper's id and the switch's new state. */
data class ScraperToggleEvent(val id: String, val enabled: Boolean)
