package app.scrapers

/**
 * The scraper settings' state that the plugins screen's rows are drawn from. Worked out from its
 * callers: the joined caller (ComposeUiLambda kind 1) only hands it on; IndexedLambda kind 11 reads and
 * copies these members.
 */
data class ScraperSettingsState(
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val repositories: List<String> = emptyList(),
    val scrapers: List<ScraperEntry> = emptyList(),
    /** The plugin repositories the plugins page lists (app.ui.SwitchLambda kind 14); no source fills them yet. */
    val primaryItems: List<com.sysalin.tv.domain.model.PluginRepository> = emptyList(),
    /** The scrapers the plugins page lists under them (app.ui.SwitchLambda kind 14); no source fills them yet. */
    val secondaryItems: List<com.sysalin.tv.domain.model.ScraperInfo> = emptyList(),
)

/** A scraper of the settings' list; IndexedLambda kind 11 filters by [enabled]. */
data class ScraperEntry(val enabled: Boolean)
