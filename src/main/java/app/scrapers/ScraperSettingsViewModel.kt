package app.scrapers

import kotlinx.coroutines.flow.MutableStateFlow

/** The scraper settings page's state (IndexedLambda kind 11 publishes it). In no file: written with the members called. */
class ScraperSettingsViewModel {
    var enabledOnly: Boolean = false
    val uiState = MutableStateFlow(ScraperSettingsState())

    fun showEnabledOnly(): Boolean = enabledOnly
}
