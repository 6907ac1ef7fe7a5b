package app.home

import com.sysalin.tv.domain.model.Addon
import com.sysalin.tv.domain.model.enabledAddons

// Several coroutine bodies share this class; `kind` selects which one runs.
class HomeAddonSyncLambda(private val kind: Int, private val owner: HomeViewModel) : suspend (Any?) -> Any? {
    override suspend operator fun invoke(userInput: Any?): Any? = when (kind) {
        // Re-applies the active addons only when the observed set has changed.
        0 -> {
            // Comparing as a set ignores order and duplicates, so a reordered list with the same
            // members triggers no reload.
            val set = (userInput as List<*>).toSet()
            if (set != owner.lastObservedSet) {
                owner.lastObservedSet = set
                prepareAddonRows(owner, owner.activeAddons)
                // With no active addons, the empty state is shown instead of loading zero
                // catalogs.
                if (owner.activeAddons.isNotEmpty()) {
                    owner.loadAddonCatalogs(owner.activeAddons, false)
                } else {
                    owner.showNoAddonsState()
                }
            }
            Unit
        }
        // Keeps only the enabled addons and loads their catalogs.
        1 -> {
            @Suppress("UNCHECKED_CAST")
            val list = (userInput as List<Addon>).enabledAddons()
            owner.activeAddons = list
            owner.loadAddonCatalogs(list, false)
            Unit
        }
        2 -> {
            try {
                // Any failure yields an empty list instead of propagating to the caller.
                owner.cwEnrichmentCache.exportUrlCache()
            } catch (e: Throwable) {
                emptyList<Any?>()
            }
        }
        else -> {
            try {
                owner.cwEnrichmentCache.exportArtworkCache()
            } catch (e: Throwable) {
                emptyList<Any?>()
            }
        }
    }
}
