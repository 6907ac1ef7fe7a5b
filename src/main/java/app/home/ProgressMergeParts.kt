package app.home

import com.sysalin.tv.domain.model.WatchProgress
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.sync.withPermit

// The pieces of ProgressMergeCoroutine's mergeProgress that no file holds, written from its calls.

/** The addon match mergeProgress hands to each fetch job. Its file only passes it on and calls no member of it. */
interface MatchOnAddon

/** Where mergeProgress' fetch jobs append each refreshed card as it is built; the look-ups get it as their callbacks. */
interface CwEnrichBlock : EnrichCallbacks {
    fun append(item: ContentItem)
}

/**
 * The work of a continue-watching refresh: the progress entries of [newContent] and [shows] to fetch (those no card
 * of [existing] shows at the same last watch, or whose id is in [matchProgress]; finished ones only when
 * [includeWatched]) and the ids of [existing]'s cards that no such entry holds any more, to remove.
 */
@Suppress("UNUSED_PARAMETER")
fun progressWorkBlock(
    existing: List<Any>,
    newContent: List<Any>,
    shows: List<Any>,
    context: HomeViewModel,
    includeWatched: Boolean,
    matchProgress: Set<Any>,
    includeLibrary: Boolean,
): Pair<List<WatchProgress>, List<String>> {
    val shown = existing.mapNotNull { (it as? InProgressItem)?.progress }.associateBy { it.contentId }
    val entries = (newContent + shows).filterIsInstance<WatchProgress>()
        .filter { includeWatched || !it.isCompleted() }
        .distinctBy { it.contentId }
    val toFetch = entries.filter { shown[it.contentId]?.lastWatched != it.lastWatched || it.contentId in matchProgress }
    val ids = entries.mapTo(HashSet()) { it.contentId }
    return toFetch to shown.keys.filter { it !in ids }
}

/**
 * One fetch job of mergeProgress: under a permit of [semaphore], [progress]'s card is refreshed from its title's
 * meta (the in-progress merge, [mergeProgress]), kept in [built] under [mutex] and appended to [appendUpdate];
 * [fetchedIds] and [completedCount] count it.
 */
@Suppress("UNUSED_PARAMETER")
suspend fun CoroutineScope.librarySyncLambda(
    semaphore: Semaphore,
    fetchedIds: MutableSet<String>,
    progress: WatchProgress,
    context: HomeViewModel,
    includeLibrary: Boolean,
    matchOnAddon: MatchOnAddon,
    mutex: Mutex,
    appendUpdate: CwEnrichBlock,
    built: LinkedHashMap<String, ContentItem>,
    completedCount: AtomicInteger,
    parallelism: Int,
) {
    val item = semaphore.withPermit {
        fetchedIds.add(progress.contentId)
        val source = InProgressItem(progress, null, null, null, emptyList(), null)
        mergeProgress(source = source, store = context, progressMap = context.rowScrollStates, sink = appendUpdate)
    }
    mutex.withLock { built[progress.contentId] = item }
    completedCount.incrementAndGet()
    appendUpdate.append(item)
}
