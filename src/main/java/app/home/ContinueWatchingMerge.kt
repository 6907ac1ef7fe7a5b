package app.home

import home.HomeScreen

/**
 * The items of [rowType]'s row under the row [settings]. The code holds no format for the
 * settings text (HomeUiState.rowSettings is never set), so the items pass unchanged.
 */
@Suppress("UNUSED_PARAMETER")
fun applyRowSettings(items: List<ContentItem>, rowType: HomeScreen, settings: String): List<ContentItem> = items

/**
 * The continue-watching row: [first] followed by [second], each title, season and episode once
 * (the first occurrence stays), so the row's cards have distinct keys.
 */
fun mergeContinueWatching(first: List<ContentItem>, second: List<ContentItem>): List<ContentItem> =
    (first + second).distinctBy { item ->
        when (item) {
            is InProgressItem -> Triple(item.progress.contentId, item.progress.season, item.progress.episode)
            is NextUp -> Triple(item.info.contentId, item.info.season, item.info.episode)
        }
    }

/**
 * The continue-watching row's cards as every home layout shows them: the next-up items filtered by the row settings,
 * then merged with the in-progress ones; none while the row is turned off.
 */
fun shownContinueWatchingItems(uiState: HomeUiState): List<ContentItem> = if (uiState.continueWatchingEnabled) {
    mergeContinueWatching(
        applyRowSettings(uiState.nextUpItems, HomeScreen.CONTINUE_WATCHING, uiState.rowSettings),
        uiState.continueWatchingItems,
    )
} else {
    emptyList()
}
