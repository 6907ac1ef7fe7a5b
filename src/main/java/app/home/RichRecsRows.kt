@file:JvmName("RichRecsRows")

package app.home

import androidx.lifecycle.viewModelScope
import com.sysalin.tv.domain.model.CatalogRow
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

// RichRecs integration:
//   1. promotes the built-in RichRecs addon to first position so its rows
//      render above every other catalog,
//   2. produces a "Because you watched X" row for a given watched title,
//   3. identifies RichRecs-supplied rows by their keys.

val rowCache = ConcurrentHashMap<String, com.sysalin.tv.domain.model.CatalogRow>()

/** Pin RichRecs to position 0 in the installed-addons list. Idempotent
 *  and preserves the user's relative ordering of every other addon. */
suspend fun promoteRichRecsAddon(owner: HomeViewModel) {
    try {
        val list = owner.addonRepository.installedAddons.first()
        val rr = list.firstOrNull { it.id == "com.example.recsaddon" } ?: return
        // The list cannot be empty here, because rr was found in it.
        val current = list.first().id
        if (current == "com.example.recsaddon") return
        // Identity comparison drops only that one entry; another addon with the same id stays.
        val rest = list.filter { it !== rr }
        // Order is written as base URLs, e.g. [A, RR, B] becomes [RR, A, B].
        val newOrder = listOf(rr.baseUrl) + rest.map { it.baseUrl }
        owner.addonRepository.setAddonOrder(newOrder)
    } catch (e: Throwable) {
        android.util.Log.w("RichRecsHome", "Built-in RichRecs setup failed: ${e.message}")
    }
}

/** Build the "Because you watched X" row, cached per type and id. */
suspend fun loadBecauseWatchedRow(
    owner: HomeViewModel,
    request: RowRequest
): com.sysalin.tv.domain.model.CatalogRow? {
    // The key ignores the title, so the same type and id reuse the first cached row.
    val cacheKey = "${request.type}|${request.id}"
    rowCache[cacheKey]?.let { return it }

    val list = owner.addonRepository.installedAddons.first()
    val rrAddon = list.firstOrNull { it.id == "com.example.recsaddon" } ?: return null
    val baseUrl = rrAddon.baseUrl ?: return null

    val meta = owner.metaRepository.getCachedMeta(request.type, request.id)
    // The first four-digit run is used, e.g. "2010–2014" gives "2010".
    val year = meta?.releaseInfo?.let { ri -> Regex("""\d{4}""").find(ri)?.value }
    val queryTitle = if (year != null) "${request.title} ($year)" else request.title

    val rowTitle = "Because you watched ${request.title}"
    val addonName = rrAddon.name ?: "Richflix"
    val catalogId = "rr-search-${request.type}"

    try {
        // The last successful emission wins; failed results are skipped.
        var row: CatalogRow? = null
        owner.catalogRepository.getCatalog(
            baseUrl = baseUrl,
            addonId = "com.example.recsaddon",
            addonName = addonName,
            catalogId = catalogId,
            catalogName = rowTitle,
            type = request.type,
            extras = mapOf("search" to queryTitle),
        ).collect { result ->
            result.getOrNull()?.let { row = it }
        }
        // Only non-null rows are cached, so an empty result is retried on the next call.
        row?.let { rowCache[cacheKey] = it }
        return row
    } catch (e: Throwable) {
        android.util.Log.w("RichRecsHome", "Because-watched row failed for $queryTitle: ${e.message}")
        return null
    }
}

/** Whether a catalog row key belongs to the RichRecs addon. */
fun isRichRecsKey(key: String): Boolean = key.startsWith("com.example.recsaddon_")

/**
 * Both the prefix and the marker must match, so other addons' keys never count.
 */
fun isBecauseWatchedKey(key: String): Boolean =
    isRichRecsKey(key) && key.contains("_rr-because-watched-")

fun HomeViewModel.launchRichRecsJobs() {
    // Promote RichRecs to position 0 so its rows render first.
    viewModelScope.launch { promoteRichRecsAddon(this@launchRichRecsJobs) }
    viewModelScope.launch { HomeFlowCollector(5, this@launchRichRecsJobs)(this) }
}
