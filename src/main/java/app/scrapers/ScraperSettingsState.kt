package app.scrapers

/**
 * The scraper settings' state that the plugins screen's rows are drawn from. Worked out from its
 * callers: the one joined caller (ComposeUiLambda kind 1) only hands it on, so it holds no members yet.
 */
class ScraperSettingsState
