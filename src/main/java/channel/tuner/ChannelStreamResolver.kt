package channel.tuner

import app.catalog.AddonRepository
import android.util.Log
import com.sysalin.tv.data.local.LayoutMode
import com.sysalin.tv.data.local.SourceFilterMode
import com.sysalin.tv.domain.model.AddonStreams
import com.sysalin.tv.domain.model.ChannelItem
import com.sysalin.tv.domain.model.Stream
import bellebex.BellebexResolved
import app.bellebex.DirectBellebexResolver
import kotlin.text.Regex
import kotlin.text.RegexOption
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import display.refresh.StreamMerger
import app.catalog.StreamRepository
import app.catalog.CatalogLoaded
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Channel-tuner-specific stream resolution. Fetches the streams for a channel item
 * through [StreamRepository], orders addons by the [AddonRepository]'s addon list,
 * picks one stream with the auto-select rules and resolves it through
 * [DirectBellebexResolver] when that resolver accepts the stream.
 */
@Singleton
class ChannelStreamResolver @Inject constructor(
    private val streamRepository: StreamRepository,
    private val addonRepository: AddonRepository,
    private val directBellebexResolver: DirectBellebexResolver
) {

    /**
     * SupervisorJob keeps one failed prewarm from cancelling the scope for later prewarms.
     */
    private val scope = CoroutineScope(SupervisorJob())
    private var prewarmJob: Job? = null

    companion object {
        private const val TAG = "ChannelTuner"
        private const val DEFAULT_TIMEOUT_MS = 30_000L

        /**
         * Matches release names of stream packs: a stack keyword ("trilogy",
         * "anthology"), a pack marker ("complete", "collection", "pack"), or a
         * year range like "1977-2005". Single-film releases like
         * "The Matrix Reloaded 2003" don't match.
         */
        private val COLLECTION_PATTERN = Regex(
            pattern = "\\b(trilogy|duology|quadrilogy|collection|complete|pack|saga|anthology|box ?set)\\b" +
                "|\\b(19|20)\\d\\d\\s*[-–]\\s*(19|20)\\d\\d\\b",
            option = RegexOption.IGNORE_CASE,
        )

        /** Heuristic check: does [stream]'s title read like a stack-pack release? Never true for episodes. */
        internal fun isCollectionStream(stream: Stream, item: ChannelItem): Boolean {
            if (item.isEpisode) return false
            val txt = listOfNotNull(stream.title, stream.description, stream.behaviorHints?.filename)
                .joinToString(" ")
            // "Star Wars 1977-1983" matches the year-range branch; "Alien 1979" has one year and
            // does not.
            return COLLECTION_PATTERN.containsMatchIn(txt)
        }
    }

    /**
     * Stream urls not to play, keyed by videoId. [resolveStream] drops any
     * matching stream for the same video.
     */
    val excludedUrlsByVideo = HashMap<String, MutableSet<String>>()

    /**
     * Kick off a background resolve of [item] after [debounceMs]. A new call
     * cancels the previous one, so quick channel surfing doesn't fan out a
     * request for every passing channel.
     */
    fun prewarm(item: ChannelItem, debounceMs: Long) {
        prewarmJob?.cancel()
        prewarmJob = scope.launch {
            // A negative debounce is treated as zero.
            delay(debounceMs.coerceAtLeast(0L))
            Log.d(TAG, "Prewarming ${item.videoId}")
            // Failures and the returned stream are discarded here; resolveStream itself stores the
            // result in lastResolved.
            runCatching {
                withTimeoutOrNull(DEFAULT_TIMEOUT_MS) {
                    resolveStream(item, DEFAULT_TIMEOUT_MS)
                }
            }
        }
    }

    @Volatile
    var lastResolved: Pair<String, TunedStream>? = null

    /**
     * Resolve a playable URL for [item]. Returns null if no addon produces a stream
     * or the picked stream has no URL.
     *
     * The addon fetch is bounded by [timeoutMs]; whatever it collected by then
     * is filtered, sorted and picked from outside that budget.
     */
    suspend fun resolveStream(item: ChannelItem, timeoutMs: Long): TunedStream? {
        // Addon display names in repository order; they drive both the merge order and the allowed
        // source set.
        val def =
            addonRepository.installedAddons.first().map { it.displayName }

        var gather: List<AddonStreams> = emptyList()
        // Each CatalogLoaded replaces gather, so on timeout the latest full snapshot is used, not
        // an accumulation.
        withTimeoutOrNull(timeoutMs) {
            streamRepository.streamsFor(item.type, item.videoId, item.season, item.episode)
                .collect { if (it is CatalogLoaded) gather = it.data }
        }

        // Drop streams excluded for this video; collection/pack releases sort last.
        val excluded = excludedUrlsByVideo[item.videoId].orEmpty()
        // compareBy on a Boolean puts false (non-collection) first; the sort is stable, so merge
        // order holds within each group.
        val merged = StreamMerger.sortByAddonOrder(gather, def)
            .flatMap { it.streams }
            .filter { it.streamUrl !in excluded }
            .sortedWith(compareBy { isCollectionStream(it, item) })

        val stream = StreamMerger.pickBestStream(
            merged,
            LayoutMode.FIRST_STREAM,
            "",
            SourceFilterMode.ALL_SOURCES,
            def.toSet(),
            emptySet(),
            emptySet()
        )
        if (stream == null) {
            Log.w(
                TAG,
                "No playable stream for ${item.videoId} (${gather.sumOf { it.streams.size }} offered)"
            )
            return null
        }

        // A bellebex result other than BellebexResolved falls back to the stream's own URL; if that is
        // null too, nothing is returned.
        val playbackUrl = if (directBellebexResolver.accepts(stream)) {
            when (val resolved = directBellebexResolver.resolveBellebex(stream, item.season, item.episode)) {
                is BellebexResolved -> resolved.url
                else -> stream.streamUrl
            }
        } else {
            stream.streamUrl
        } ?: return null

        val headers = stream.behaviorHints?.proxyHeaders?.request
        return TunedStream(
            url = playbackUrl,
            headers = headers,
            streamName = stream.name ?: stream.addonName,
            stream = stream
        ).also {
            // Set only on success; a null result leaves the previous value in place.
            lastResolved = item.videoId to it
        }
    }

}
