package app.catalog

import app.util.castTo
import com.sysalin.tv.data.remote.api.AddonApi
import com.sysalin.tv.data.remote.dto.StreamDto
import com.sysalin.tv.domain.model.Addon
import com.sysalin.tv.domain.model.AddonStreams
import com.sysalin.tv.domain.model.Stream
import com.sysalin.tv.domain.model.StreamBehaviorHints
import com.sysalin.tv.domain.model.StreamProxyHeaders
import com.sysalin.tv.domain.model.enabledAddons
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.net.URLEncoder
import javax.inject.Inject
import javax.inject.Singleton

/** Asks the enabled installed addons that serve the "stream" resource for a video's streams. */
@Singleton
class StreamRepository @Inject constructor(
    private val addonRepository: AddonRepository,
    private val addonApi: AddonApi,
) {
    /** The enabled installed addons that serve the "stream" resource, in their order: the ones [loadStreams] asks. */
    suspend fun streamAddons(): List<Addon> =
        addonRepository.installedAddons.first().enabledAddons()
            .filter { addon -> addon.resources.any { it.name == STREAM_RESOURCE } }

    /**
     * The streams of [videoId] (a movie's id, or an episode's video id, which already names [season] and
     * [episode]): [CatalogIdle], then a [CatalogLoaded] with every answer so far (in the addons' order) each
     * time an addon answers; with no addon serving streams, one empty [CatalogLoaded]. A failed addon is left
     * out; when every asked addon failed, the load ends with [CatalogError] instead. Each load asks the addons
     * anew, so [forceRefresh] changes nothing here.
     */
    fun loadStreams(
        streamType: String,
        videoId: String,
        season: Int?,
        episode: Int?,
        forceRefresh: Boolean,
    ): Flow<CatalogEvent<List<AddonStreams>>> = channelFlow {
        send(CatalogIdle)
        val addons = streamAddons()
        if (addons.isEmpty()) {
            send(CatalogLoaded(emptyList()))
            return@channelFlow
        }
        val answers = arrayOfNulls<AddonStreams>(addons.size)
        val errors = ArrayList<CatalogError>()
        val lock = Mutex()
        addons.forEachIndexed { index, addon ->
            launch {
                val result = fetch(addon, streamType, videoId)
                lock.withLock {
                    when (result) {
                        is CatalogLoaded -> {
                            answers[index] = result.data
                            send(CatalogLoaded(answers.filterNotNull()))
                        }
                        is CatalogError -> {
                            errors += result
                            if (errors.size == addons.size) send(result)
                        }
                        CatalogIdle -> Unit
                    }
                }
            }
        }
    }

    /** [loadStreams] without a forced refresh. */
    fun streamsFor(streamType: String, videoId: String, season: Int?, episode: Int?): Flow<CatalogEvent<List<AddonStreams>>> =
        loadStreams(streamType, videoId, season, episode, forceRefresh = false)

    private suspend fun fetch(addon: Addon, type: String, videoId: String): CatalogEvent<AddonStreams> = try {
        val response = addonApi.getStreams(buildUrl(addon.baseUrl, videoId, type))
        if (!response.isSuccessful) {
            CatalogError(response.message().ifBlank { "HTTP ${response.code()}" }, response.code())
        } else {
            val streams = response.body()?.streams.orEmpty().map { toStream(it, addon) }
            CatalogLoaded(AddonStreams(addonName = addon.displayName, streams = streams))
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        CatalogError(e.message ?: e.javaClass.simpleName, null)
    }

    /** The addon protocol's stream URL: `<base>/stream/<type>/<id>.json`. */
    private fun buildUrl(baseUrl: String, id: String, type: String): String =
        "${baseUrl.trimEnd('/')}/stream/$type/${URLEncoder.encode(id, "UTF-8").replace("+", "%20")}.json"

    private fun toStream(dto: StreamDto, addon: Addon): Stream = Stream(
        name = dto.name,
        title = dto.title,
        description = dto.description,
        url = dto.url,
        infoHash = dto.infoHash,
        fileIdx = dto.fileIdx,
        behaviorHints = dto.behaviorHints?.let { hints ->
            StreamBehaviorHints(
                filename = hints.filename,
                videoSize = hints.videoSize,
                proxyHeaders = hints.proxyHeaders?.let { StreamProxyHeaders(request = it.request) },
            )
        },
        addonName = addon.displayName,
    )

    /** Whether a look-up counts as the active one; the next-episode StreamResolver marks its own not so. No line reads it. */
    @Volatile
    var isActive: Boolean = true
        private set

    fun setActive(active: Boolean) {
        isActive = active
    }

    /** The loads of streams by key (app.ui.detail.StreamFetchCoroutine). */
    val streamCache = StreamCache()

    companion object {
        private const val STREAM_RESOURCE = "stream"

        /** What a stream load asks now (see [StreamBundle]): the stream addons' base URLs, version 1. */
        suspend fun loadBundle(repository: StreamRepository): StreamBundle = StreamBundle(
            1, repository.streamAddons().map { it.baseUrl }, false, false, emptyList(), emptyList(),
            com.sysalin.tv.domain.model.BellebexSettings(),
        )

        /**
         * A text as a cache key's part: its SHA-256 in hex (each byte as the first commit's
         * app.ui.settings.LambdaMapper kind 19 writes it), so a key never carries an API key itself.
         */
        fun encodeKey(text: String): String =
            java.security.MessageDigest.getInstance("SHA-256").digest(text.toByteArray())
                .joinToString("", transform = app.ui.settings.LambdaMapper(19).castTo<(Byte) -> CharSequence>())
    }
}
