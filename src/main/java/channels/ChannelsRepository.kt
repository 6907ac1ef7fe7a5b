/*
 * Loads the channel lineup for the active profile from the server and keeps it in a state flow, in
 * memory and in a per-profile JSON file in the app cache directory. loadLineup runs on the IO
 * dispatcher under a mutex. It returns a recent in-memory lineup, or else seeds the flow from disk
 * and then fetches, parses and caches a new copy. cachedProfileId and cachedAt are state guarded
 * by the mutex: they record whose lineup the flow holds and when it was fetched.
 */
package channels

import android.content.Context
import android.util.Log
import app.profile2.ProfileRepository
import com.sysalin.tv.domain.model.Channel
import com.sysalin.tv.domain.model.ChannelItem
import com.sysalin.tv.domain.model.ChannelLineup
import com.sysalin.tv.domain.model.ServerConfiguration
import dagger.hilt.android.qualifiers.ApplicationContext
import io.github.jan.supabase.auth.Auth
import java.io.File
import java.net.URLEncoder
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONException
import org.json.JSONObject
import okhttp3.OkHttpClient
import okhttp3.Request

@Singleton
class ChannelsRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val supabaseAuth: Auth,
    okHttpClient: OkHttpClient,
    private val profileManager: ProfileRepository,
    serverConfiguration: ServerConfiguration,
) {
    private val url = serverConfiguration.tvLoginWebUrl.trimEnd('/')
        .removeSuffix("/link") + "/api/lineup/channels"

    /**
     * Builds a separate client from the injected one, so the 120-second call and read timeouts
     * apply only to lineup requests.
     */
    private val client: OkHttpClient = okHttpClient.newBuilder()
        .callTimeout(120, TimeUnit.SECONDS)
        .readTimeout(120, TimeUnit.SECONDS)
        .build()

    private val mutex = Mutex()
    private val lineupState = MutableStateFlow<ChannelLineup?>(null)
    /**
     * Observers may see the disk copy first and the fetched lineup afterwards, and the value can
     * belong to another profile until loadLineup runs for the active one.
     */
    val lineupFlow: StateFlow<ChannelLineup?> = lineupState

    private var cachedProfileId: Int? = null
    /**
     * Zero marks the lineup as not fresh, so the next call fetches again even within the hour.
     */
    private var cachedAt: Long = 0L

    suspend fun loadLineup(forceRefresh: Boolean): Result<ChannelLineup> = withContext(Dispatchers.IO) {
        // The profile id is read once before locking, and every cache check, file and request in
        // this call uses that id.
        val profileId = profileManager.activeProfileId.value
        mutex.withLock {
            val now = System.currentTimeMillis()
            val memory = lineupState.value
            // The in-memory lineup is served for up to an hour.
            val fresh = !forceRefresh && memory != null && cachedProfileId == profileId && (now - cachedAt) < 60 * 60 * 1000L
            if (fresh) return@withLock Result.success(memory!!)

            // The disk copy is loaded only when memory is empty or belongs to another profile. It
            // resets cachedAt to 0, so it is never treated as fresh and the fetch below still
            // runs.
            if (lineupState.value == null || cachedProfileId != profileId) {
                val diskLineup = runCatching { parseLineup(cacheFile(profileId).readText()) }.getOrNull()
                if (diskLineup != null) {
                    lineupState.value = diskLineup
                    cachedProfileId = profileId
                    cachedAt = 0L
                }
            }

            // An exception from the network, a non-2xx status, an unparsable body or an empty
            // channel list all count as failure here.
            val fetchResult = runCatching { fetchLineup(profileId) }
            fetchResult.onSuccess { fresh ->
                lineupState.value = fresh
                cachedProfileId = profileId
                // While the server reports the lineup as still building, cachedAt stays zero, so
                // the next call fetches again instead of serving this lineup for an hour.
                cachedAt = if (fresh.building) 0L else System.currentTimeMillis()
            }.onFailure { error ->
                Log.w("ChannelsRepository", "Channel lineup fetch failed: ${error.message}")
            }
            // On failure, fall back to the last lineup of the same profile.
            if (fetchResult.isSuccess) fetchResult else {
                // This may be the disk copy seeded above, so a failed fetch still returns that
                // copy when one exists.
                val stale = lineupState.value?.takeIf { cachedProfileId == profileId }
                if (stale != null) runCatching { stale } else Result.failure(fetchResult.exceptionOrNull()!!)
            }
        }
    }

    private fun fetchLineup(profileId: Int): ChannelLineup {
        val profileName = profileManager.getActiveProfile()?.name.orEmpty()
        val nameParam = URLEncoder.encode(profileName, "UTF-8")
        val token = supabaseAuth.currentAccessTokenOrNull()
        val request = Request.Builder()
            .url("$url?profile=$profileId&name=$nameParam")
            .header("Authorization", "Bearer ${token ?: ""}")
            .build()
        // use closes the response on every path, and a non-2xx status throws with its code, for
        // example "HTTP 503".
        val body = client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) error("HTTP ${response.code}")
            response.body!!.string()
        }
        val payload = parseLineup(body)
        // An empty lineup is treated as a failure, so it neither replaces the flow nor overwrites
        // the cache file.
        if (payload.channels.isEmpty()) error("no channels yet")
        // The raw body is written only after it has parsed, and a write error is ignored so the
        // fetched lineup is still returned.
        runCatching { cacheFile(profileId).writeText(body) }
        return payload
    }

    /**
     * The channels array, each channel's id and items, and each item's videoId and imdbId are
     * required and throw JSONException when missing; other fields fall back to defaults.
     */
    private fun parseLineup(body: String): ChannelLineup {
        val root = JSONObject(body)
        val channelArray = root.getJSONArray("channels")
        val channels = buildList<Channel> {
            for (index in 0 until channelArray.length()) {
                val channel = channelArray.getJSONObject(index)
                val itemArray = channel.getJSONArray("items")
                val items = buildList<ChannelItem> {
                    for (itemIndex in 0 until itemArray.length()) {
                        val item = itemArray.getJSONObject(itemIndex)
                        // Returns null when the key is absent or JSON null, so season and episode
                        // become null rather than 0.
                        fun optIntOrNull(key: String): Int? {
                            val value = item.optInt(key, 0)
                            return if (item.has(key) && JSONObject.NULL != item.opt(key)) value else null
                        }
                        // A year of 0 or less becomes null, the text "null" is treated like a
                        // blank string, and runtimeMin defaults to 60 and is raised to at least 1.
                        add(
                            ChannelItem(
                                videoId = item.getString("videoId"),
                                imdbId = item.getString("imdbId"),
                                type = item.optString("type", "movie"),
                                title = item.optString("title", ""),
                                year = item.optInt("year", 0).takeIf { it > 0 },
                                poster = item.optString("poster", "").takeIf { it.isNotBlank() && it != "null" },
                                backdrop = item.optString("backdrop", "").takeIf { it.isNotBlank() && it != "null" },
                                runtimeMin = item.optInt("runtimeMin", 60).coerceAtLeast(1),
                                season = optIntOrNull("season"),
                                episode = optIntOrNull("episode"),
                                episodeTitle = item.optString("episodeTitle", "").takeIf { it.isNotBlank() && it != "null" },
                            )
                        )
                    }
                }
                add(
                    Channel(
                        id = channel.getString("id"),
                        // Channels without a number are numbered by position, starting at 1.
                        number = channel.optInt("number", index + 1),
                        name = channel.optString("name", ""),
                        tagline = channel.optString("tagline", "").takeIf { it.isNotBlank() && it != "null" },
                        kind = channel.optString("kind", "movie"),
                        items = items,
                    )
                )
            }
        }
        // A numeric epoch is used directly and a numeric string such as "12345" is parsed; any
        // other value throws JSONException naming the value and its type.
        val epochRaw = root.get("epoch")
        val epoch = if (epochRaw is Number) {
            epochRaw.toLong()
        } else {
            try {
                epochRaw.toString().toLong()
            } catch (e: Exception) {
                throw JSONException("Value $epochRaw at epoch of type ${epochRaw.javaClass.name} cannot be converted to long", e)
            }
        }
        return ChannelLineup(
            epochMs = epoch,
            slotMinutes = root.optInt("slotMinutes", 5),
            generatedAt = root.optLong("generatedAt", 0L),
            building = root.optBoolean("building", false),
            channels = channels,
        )
    }

    /**
     * Each profile has its own file, for example channels_p3.json for profile 3, so a disk read
     * only returns the copy for the requested profile.
     */
    private fun cacheFile(profileId: Int): File =
        File(context.cacheDir, "channels_p$profileId.json")
}
