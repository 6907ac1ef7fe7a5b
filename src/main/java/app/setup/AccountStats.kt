package app.setup

/**
 * Counts for the connected account (its addons, plugins, library items and watch-progress
 * entries), shown from AccountUiState.connectedStats by AuthComposablesKt.AccountStatsRow, which
 * reads them as fields.
 */
class AccountStats(
    @JvmField val addonCount: Int,
    @JvmField val pluginCount: Int,
    @JvmField val libraryCount: Int,
    @JvmField val progressCount: Int,
)
