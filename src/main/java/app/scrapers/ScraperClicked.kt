package app.scrapers

/** The plugins screen's click on a scraper's row: [id] is the scraper's id. */
data class ScraperClicked(val id: String)
