/*
 * Splits watch progress into entries to fetch and a removal list on the default dispatcher. It
 * then runs one IO job per fetch entry through librarySyncLambda, and all jobs share a semaphore,
 * a mutex, a result map, an id set and a counter. After every job finishes, the fetched ids
 * replace the view model's refreshingKeys and the built items are returned.
 */
package app.home

import com.sysalin.tv.domain.model.WatchProgress
import java.util.Collections
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.withContext

/**
 * coroutine implementation for mergeProgress
 */
suspend fun CoroutineScope.mergeProgress(
  context: HomeViewModel,
  existing: List<Any>,
  newContent: List<Any>,
  shows: List<Any>,
  includeWatched: Boolean,
  matchProgress: Set<Any>,
  includeLibrary: Boolean,
  matchProgress1: MatchOnAddon,
  appendUpdate: CwEnrichBlock
): List<Any> {
  val (toFetch, toRemove) = withContext(Dispatchers.Default) {
    progressWorkBlock(existing, newContent, shows, context, includeWatched, matchProgress, includeLibrary)
  }

  toFetch.joinToString(transform = { it.contentId }, separator = ", ")
  toRemove.joinToString()

  // With nothing to fetch, this returns early and leaves refreshingKeys unchanged.
  if (toFetch.isEmpty()) return emptyList()

  val semaphore = Semaphore(4)
  val mutex = Mutex()
  val built = LinkedHashMap<String, ContentItem>()
  val allFetchedIds = Collections.synchronizedSet(mutableSetOf<String>())
  val completedCount = AtomicInteger(0)
  val total = toFetch.size
  // A third of the fetch count, held to the range 2 to 8: 5 entries give 2, and 30 give 8.
  val parallelism = (total / 3).coerceIn(2, 8)

  // Launch all fetches concurrently, sharing one semaphore
  val jobs = toFetch.map { fetchItem: WatchProgress ->
    launch(Dispatchers.IO) {
      librarySyncLambda(
        semaphore, allFetchedIds, fetchItem, context, includeLibrary,
        matchProgress1, mutex, appendUpdate, built, completedCount, parallelism
      )
    }
  }
  // Waits for every job so that built and allFetchedIds are complete before they are read.
  jobs.joinAll()

  // Replace refreshingKeys with the ids fetched in this pass
  synchronized(context.refreshingKeys) {
    context.refreshingKeys.clear()
    context.refreshingKeys.addAll(allFetchedIds)
  }

  return built.values.toList()
}
