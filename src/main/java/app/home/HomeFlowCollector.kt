/*
 * Runs one of HomeViewModel's long-lived suspend jobs, chosen by caseIndex; no case reads the
 * passed value. Case 0 forwards startup sync events, 1 loads rows, 2 checks the content level on
 * the IO dispatcher, and 3 promotes an addon. Case 4 reruns that promotion for each distinct
 * installed-addon value, and the default case watches watch progress combined with installed
 * addons. Cases 4 and 5 use collectLatest, so a new emission cancels the handler still working on
 * the previous one.
 */
package app.home

import app.catalog.AddonRepository
import repository.WatchProgressRepository as CatalogRowSync
import app.ui.DistinctStateLambda
import app.profile2.ContentLevelFetcher
import app.data.IndexedLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.withContext

class HomeFlowCollector(
    val caseIndex: Int,
    val arg1: HomeViewModel,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        when (caseIndex) {
            0 -> {
                arg1.startupSyncService.events.collect(IndexedLambda(arg1, 3))
            }
            1 -> {
                NavigationHelper.loadRows(arg1, arg1.rowItems, true)
            }
            2 -> {
                var awaitSyncCompletion = arg1.contentLevelSync
                // The active profile id is read once, before switching to the IO dispatcher.
                val profileIndex = arg1.profileManager.activeProfileId.value

                val job: Boolean = withContext(Dispatchers.IO) {
                    ContentLevelFetcher(this, awaitSyncCompletion, profileIndex).fetch()
                }

                // Only when the fetch returns true are the rows cleared, and navigation is
                // restarted after that.
                if (job) {
                    NavigationHelper.clearRows(arg1)
                    arg1.restartNavigation()
                }
            }
            3 -> {
                promoteRichRecsAddon(arg1)
            }
            4 -> {
                val addons = (arg1.addonRepository as AddonRepository).installedAddons
                val flow = DistinctStateLambda(addons, 4).distinctUntilChanged()

                flow.collectLatest(HomeFlowCollector(3, arg1))
            }
            else -> {
                val hiddenState = (arg1.watchProgressRepository as CatalogRowSync).observe()
                val hiddenFlow = DistinctStateLambda(hiddenState, 5)
                val state = (arg1.addonRepository as AddonRepository).installedAddons
                val observeState = DistinctStateLambda(state, 6)

                val transform = StateCombineLambda(3, 0)
                val combined = combine(hiddenFlow, observeState, transform)
                combined.distinctUntilChanged().collectLatest(LatestCollector(arg1))
            }
        }
    }
}
