package app.bellebex

import com.sysalin.tv.data.local.AutoplaySettings
import com.sysalin.tv.domain.model.AddonStreams
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Prepares the bellebex streams of a stream list that came without a url (direct bellebex streams,
 * and torrents a local bellebex account has cached) in the background, handing the groups back
 * through the caller's callback (app.autoplay.StreamFetchTask).
 */
@Singleton
class DirectBellebexStreamPreparer @Inject constructor() {
    /**
     * Prepares the url-less bellebex streams of [sources] (for [season]/[episode], by [settings],
     * leaving out the addons in [excludedAddons]) and hands the prepared groups to [onPrepared].
     * Nothing in the code resolves a bellebex stream to a url yet (no bellebex account service is
     * written), so no stream gets one and nothing is handed back.
     */
    suspend fun fetchStreams(
        sources: List<AddonStreams>,
        season: Int?,
        episode: Int?,
        settings: AutoplaySettings,
        excludedAddons: Set<String>,
        onPrepared: (List<AddonStreams>) -> Unit,
    ) {
    }
}
