package app.home

import app.font.StringResources
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

/**
 * Fills home's continue-watching row from the active profile's watch progress (the caller of
 * ContinueWatchingResolver that no file holds, written from its parameters): again on each change of the progress,
 * the watched marks or the installed addons. Each title's latest entry counts; a title marked watched leaves
 * out. An unfinished movie or episode is an in-progress card, shown at once; a finished episode (or one whose
 * "id:season:episode" mark is set) goes to the resolver for its series' next episode; a finished movie shows
 * nothing. No limit is stored, so every card is in the row. Then EnrichHomeItemsTask refreshes the shown cards
 * from their titles' meta (name, artwork, episode title and description, genres).
 */
suspend fun collectContinueWatching(vm: HomeViewModel) {
    val progressStore = vm.watchProgressRepository
    combine(progressStore.observe(), progressStore.watchedItemsFlow(), vm.addonRepository.installedAddons) { progress, watched, _ ->
        progress to watched
    }.collectLatest { (progress, watched) ->
        val latest = progress.distinctBy { it.contentId }.filter { it.contentId !in watched }
        val (finished, unfinished) = latest.partition {
            it.isCompleted() || "${it.contentId}:${it.season}:${it.episode}" in watched
        }
        vm.continueWatchingEntries.clear()
        for (entry in unfinished) {
            vm.continueWatchingEntries[entry.contentId] = InProgressItem(entry, null, null, null, emptyList(), null)
        }
        StringResources.publishContinueWatching(vm, emptyList(), emptySet(), null, vm.sortMode, Int.MAX_VALUE, false)
        ContinueWatchingResolver(
            finished.filter { it.season != null && it.episode != null },
            vm,
            false,
            ConcurrentHashMap.newKeySet(),
            null,
            ConcurrentHashMap.newKeySet(),
            null,
            vm.sortMode,
            Int.MAX_VALUE,
            emptyList(),
        ).resolve()
        // The shown cards are refreshed from their titles' meta (and TMDB, when on).
        val shown = vm.mutableUiState.value.let { it.continueWatchingItems + it.continueWatchingOverflow }
        EnrichHomeItemsTask().enrichItems(vm, shown, vm.profileManager.activeProfileId.value, object : EnrichCallbacks {})
    }
}
