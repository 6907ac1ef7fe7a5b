// SuspendLambda is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com.sysalin.tv.data.local

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.widget.Toast
import com.sysalin.tv.domain.model.Collection
import com.sysalin.tv.domain.model.UserProfile
import com.sysalin.tv.domain.model.WatchProgress
import com.sysalin.tv.domain.model.WatchedItem
import command.CommandHolder
import app.home.HomeViewModel
import dispatch.CommandSink
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.compose.foundation.text.bridge.detectDragGesturesWithObserver
import androidx.compose.foundation.text.bridge.detectPreDragGesturesWithObserver
import okhttp3.OkHttpClient
import display.refresh.PlaybackStatsSnapshot
import playback.StreamFingerprint
import playback.StreamHashing
import search.SearchSession
import sources.SourceManager
import app.autoplay.StreamsUiState
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

/**
 * Suspend lambda whose body is chosen by [state]. [input] holds the lambda argument, or a captured
 * value for states 10 and above.
 */
class MultiStateSuspendLambda(
    @JvmField
    public val state: Int,
    @JvmField
    public val primaryField: Any?,
    @JvmField
    public val secondaryField: Any?,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Holds the lambda argument for states 0 to 9, which create() replaces on each call. For
     * states 10 and above it holds a value captured when the lambda is built, and create() carries
     * it over unchanged.
     */
    @JvmField
    public var input: Any? = null

    /**
     * Sets input after the primary constructor has run, so a captured value can be given for
     * states other than 13.
     */
    constructor(
        input: Any?,
        primaryField: Any?,
        secondaryField: Any?,
        completion: Continuation<Any?>?,
        state: Int,
    ) : this(state, primaryField, secondaryField, completion) {
        this.input = input
    }

    /**
     * The only constructor that fixes the state (13): the client goes to primaryField, the headers
     * to secondaryField and the url to input.
     */
    constructor(
        url: String,
        headers: Map<*, *>,
        client: OkHttpClient,
        completion: Continuation<Any?>?,
    ) : this(13, client, headers, completion) {
        this.input = url
    }

    /**
     * Builds the fresh instance that invoke() runs, keeping state, primaryField and
     * secondaryField. States 0 to 9 store the incoming value in input. States 10 and above ignore
     * it and reuse their own input.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        when (this.state) {
            // Same pattern for states 0 to 9: the argument, here the preferences being edited or a
            // scope or payload, becomes the new instance's input.
            0 -> {
                val lambda = MultiStateSuspendLambda(0, primaryField, secondaryField, completion as Continuation<Any?>?)
                lambda.input = value
                lambda as Continuation<Unit>
            }

            1 -> {
                val lambda = MultiStateSuspendLambda(1, primaryField, secondaryField, completion as Continuation<Any?>?)
                lambda.input = value
                lambda as Continuation<Unit>
            }

            2 -> {
                val lambda = MultiStateSuspendLambda(2, primaryField, secondaryField, completion as Continuation<Any?>?)
                lambda.input = value
                lambda as Continuation<Unit>
            }

            3 -> {
                val lambda = MultiStateSuspendLambda(3, primaryField, secondaryField, completion as Continuation<Any?>?)
                lambda.input = value
                lambda as Continuation<Unit>
            }

            4 -> {
                val lambda = MultiStateSuspendLambda(4, primaryField, secondaryField, completion as Continuation<Any?>?)
                lambda.input = value
                lambda as Continuation<Unit>
            }

            5 -> {
                val lambda = MultiStateSuspendLambda(5, primaryField, secondaryField, completion as Continuation<Any?>?)
                lambda.input = value
                lambda as Continuation<Unit>
            }

            6 -> {
                val lambda = MultiStateSuspendLambda(6, primaryField, secondaryField, completion as Continuation<Any?>?)
                lambda.input = value
                lambda as Continuation<Unit>
            }

            7 -> {
                val lambda = MultiStateSuspendLambda(7, primaryField, secondaryField, completion as Continuation<Any?>?)
                lambda.input = value
                lambda as Continuation<Unit>
            }

            8 -> {
                val lambda = MultiStateSuspendLambda(8, primaryField, secondaryField, completion as Continuation<Any?>?)
                lambda.input = value
                lambda as Continuation<Unit>
            }

            9 -> {
                val lambda = MultiStateSuspendLambda(9, primaryField, secondaryField, completion as Continuation<Any?>?)
                lambda.input = value
                lambda as Continuation<Unit>
            }

            // From here on, value is not used; the captured input is passed through the secondary
            // constructor.
            10 ->
                MultiStateSuspendLambda(input, primaryField, secondaryField, completion as Continuation<Any?>?, 10) as Continuation<Unit>

            11 ->
                MultiStateSuspendLambda(input, primaryField, secondaryField, completion as Continuation<Any?>?, 11) as Continuation<Unit>

            12 ->
                MultiStateSuspendLambda(input, primaryField, secondaryField, completion as Continuation<Any?>?, 12) as Continuation<Unit>

            // Casts back in the url constructor's order (url, headers, client), which swaps the
            // fields back into place. A non-String input or a non-OkHttpClient primaryField throws
            // ClassCastException here.
            13 ->
                MultiStateSuspendLambda(
                    input as String,
                    secondaryField as Map<*, *>,
                    primaryField as OkHttpClient,
                    completion as Continuation<Any?>?,
                ) as Continuation<Unit>

            // Any state outside 0 to 14 is rebuilt as state 15, which invokeSuspend handles in its
            // else branch.
            14 ->
                MultiStateSuspendLambda(input, primaryField, secondaryField, completion as Continuation<Any?>?, 14) as Continuation<Unit>

            else ->
                MultiStateSuspendLambda(input, primaryField, secondaryField, completion as Continuation<Any?>?, 15) as Continuation<Unit>
        }

    /**
     * Runs a fresh copy made by create() rather than this instance. The Result passed in is read
     * by no branch below.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as MultiStateSuspendLambda).invokeSuspend(Result.success(Unit))

    /**
     * Each branch casts its fields to the types that state expects, so a state paired with the
     * wrong fields fails with ClassCastException. This is a plain function, so the branches make
     * no suspend calls and the value returned is the lambda's result.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (this.state) {
            // Stores the map as JSON under mapKey after passing every key through normalizeKey. If
            // two keys normalize to the same string, mapKeys keeps the value of the later entry.
            0 -> {
                val editor = this.input as androidx.datastore.preferences.core.MutablePreferences
                val account = this.primaryField as AccountVault
                editor.set(account.mapKey, account.gson.toJson((this.secondaryField as Map<String, Any?>).mapKeys { account.normalizeKey(it.key) }))
                Unit
            }

            // Same as state 0 but under orderedMapKey; mapKeys yields a LinkedHashMap, so the JSON
            // keeps the insertion order of the input map.
            1 -> {
                val editor = this.input as androidx.datastore.preferences.core.MutablePreferences
                val account = this.primaryField as AccountVault
                editor.set(account.orderedMapKey, account.gson.toJson((this.secondaryField as LinkedHashMap<String, Any?>).mapKeys { account.normalizeKey(it.key) }))
                Unit
            }

            2 -> {
                val factory = this.secondaryField as CollectionStore
                val key = factory.collectionsKey
                val editor = this.input as androidx.datastore.preferences.core.MutablePreferences
                val collections = this.primaryField as List<Collection>
                // An empty list removes the key instead of storing an empty JSON array, so readers
                // see the key absent.
                if (collections.isEmpty()) {
                    editor.remove(key)
                } else {
                    editor.set(key, factory.gson.toJson(collections.map { CollectionStore.toStored(it) }))
                }
                Unit
            }

            3 -> {
                val editor = this.input as androidx.datastore.preferences.core.MutablePreferences
                val lambda = this.primaryField as LayoutCallbackFactory
                val snapshot = this.secondaryField as PlaybackStatsSnapshot
                // The snapshot is written as one JSON object string under playbackStatsKey, one
                // property per snapshot field.
                val json = org.json.JSONObject()
                json.put("timestampMs", snapshot.timestampMs)
                json.put("host", snapshot.host)
                // A null field is written with JSONObject.NULL in its place rather than being left out.
                json.put("streamUrl", snapshot.streamUrl ?: org.json.JSONObject.NULL)
                json.put("headersJson", snapshot.headersJson ?: org.json.JSONObject.NULL)
                json.put("videoBitrate", snapshot.videoBitrate)
                json.put("durationMs", snapshot.durationMs)
                json.put("hdrCapsKnown", snapshot.hdrCapsKnown)
                json.put("displayDv", snapshot.displayDv)
                json.put("displayHdr10", snapshot.displayHdr10)
                json.put("displayHdr10Plus", snapshot.displayHdr10Plus)
                json.put("codecDv7Supported", snapshot.codecDv7Supported)
                json.put("dv81DecoderName", snapshot.dv81DecoderName ?: org.json.JSONObject.NULL)
                json.put("bridgeReady", snapshot.bridgeReady)
                json.put("bridgeVersion", snapshot.bridgeVersion ?: org.json.JSONObject.NULL)
                json.put("bridgeReason", snapshot.bridgeReason ?: org.json.JSONObject.NULL)
                json.put("dv7ModeRequested", snapshot.dv7ModeRequested)
                json.put("dv7ModeEffective", snapshot.dv7ModeEffective)
                json.put("dv7AutoDecision", snapshot.dv7AutoDecision ?: org.json.JSONObject.NULL)
                json.put("bufferEngineEnabled", snapshot.bufferEngineEnabled)
                json.put("parallelNetworkEnabled", snapshot.parallelNetworkEnabled)
                json.put("vodCacheState", snapshot.vodCacheState)
                json.put("vodCacheStats", snapshot.vodCacheStats)
                json.put("firstFrameMs", snapshot.firstFrameMs)
                json.put("dv7DoviCalls", snapshot.dv7DoviCalls)
                json.put("dv7DoviSuccess", snapshot.dv7DoviSuccess)
                json.put("dv7DoviSignalRewrites", snapshot.dv7DoviSignalRewrites)
                json.put("dvSourceProfile", snapshot.dvSourceProfile ?: org.json.JSONObject.NULL)
                json.put("dvConvertEndedAtMs", snapshot.dvConvertEndedAtMs)
                json.put("videoResolution", snapshot.videoResolution ?: org.json.JSONObject.NULL)
                json.put("videoCodec", snapshot.videoCodec ?: org.json.JSONObject.NULL)
                json.put("videoHdrType", snapshot.videoHdrType ?: org.json.JSONObject.NULL)
                json.put("rebufferCount", snapshot.rebufferCount)
                json.put("rebufferTotalMs", snapshot.rebufferTotalMs)
                json.put("result", snapshot.result)
                editor.set(lambda.playbackStatsKey, json.toString())
                Unit
            }

            4 -> {
                val editor = this.input as androidx.datastore.preferences.core.MutablePreferences
                val repo = this.primaryField as ProfileDataStore
                // Profiles are sanitized first, so both the stored list and the active-index check
                // below work on the cleaned list.
                val cleaned = repo.sanitizeProfiles(this.secondaryField as ArrayList<UserProfile>)
                val synced = repo.encodeProfiles(cleaned)
                editor.set(repo.profilesKey, synced)
                // A missing active index is treated as 1.
                val activeId = editor[repo.indexKey] ?: 1
                // Resets the active index to 1 when no cleaned profile has that id. For example,
                // ids [1, 3] with stored index 2 gives 1. It also writes 1 when no profile has id
                // 1.
                if (cleaned.none { it.id == activeId }) editor.set(repo.indexKey, 1)
                Unit
            }

            5 -> {
                val editor = this.input as androidx.datastore.preferences.core.MutablePreferences
                // Entries are joined as key:value pairs separated by commas with no escaping; for
                // example {a→x, b→y} is stored as "a:x,b:y".
                editor.set(
                    (this.primaryField as ProfileLockStateStore).lockStatesKey,
                    (this.secondaryField as Map<String, String>).entries.joinToString(",") { "${it.key}:${it.value}" },
                )
                Unit
            }

            6 -> {
                val editor = this.input as androidx.datastore.preferences.core.MutablePreferences
                val repo = this.primaryField as ProfileStateRepository
                val progress = this.secondaryField as WatchProgress
                val settingsKey = SettingsKeys.watchProgressKey
                // Read-modify-write: the stored JSON map (or an empty object when absent) is
                // parsed, the single progress entry is merged into it, and the whole map is
                // written back.
                val serialized = editor[settingsKey] as String?
                val mutableMap = repo.parseProgressMap(serialized ?: "{}").toMutableMap()
                ProfileStateRepository.mergeProgress(listOf(progress), mutableMap)
                editor.set(settingsKey, repo.gson.toJson(mutableMap))
                Unit
            }

            7 -> {
                val editor = this.input as androidx.datastore.preferences.core.MutablePreferences
                // Unlike state 6, this replaces the whole stored progress map with the given one.
                editor.set(SettingsKeys.watchProgressKey, (this.primaryField as ProfileStateRepository).gson.toJson(this.secondaryField as Map<*, *>))
                Unit
            }

            8 -> {
                // The payload pairs the currently completed content ids with the watched items.
                // itemContentIds maps each UI key to its content id.
                val payload = this.input as Pair<Set<String>, List<WatchedItem>>
                var completedIds = payload.component1()
                val items = payload.component2()
                val holder = this.primaryField as HomeViewModel
                val itemContentIds = this.secondaryField as LinkedHashMap<String, String>
                val manager = holder.sourceManager as SourceManager
                val provider = manager.currentSource?.let { manager.registry.find(it) }
                // Completion is worked out locally only when there is no current source or its
                // provider does not supply episode progress; otherwise completedIds is used as
                // given.
                if (provider == null || !provider.providesEpisodeProgress()) {
                    // Watched (season, episode) pairs per content id
                    val watchedEpisodes = items
                        .filter { it.season != null && it.episode != null }
                        .groupBy { it.contentId }
                        .mapValues { (_, list) -> list.map { it.season!! to it.episode!! }.toSet() }
                    // Collects the content ids that had an episode set in the cache; only these
                    // ids get their completion recomputed.
                    val cachedIds = LinkedHashSet<String>()
                    val fullyWatched = buildSet {
                        for (contentId in itemContentIds.values) {
                            // Read under the cache's own monitor. The series: key is tried before
                            // the tv: key, and content with neither is skipped, keeping its
                            // previous status.
                            val episodes = synchronized(holder.seriesEpisodesCache) {
                                (holder.seriesEpisodesCache["series:$contentId"]
                                    ?: holder.seriesEpisodesCache["tv:$contentId"]) as Set<Pair<Int, Int>>?
                            } ?: continue
                            cachedIds.add(contentId)
                            val watched = watchedEpisodes[contentId] ?: emptySet()
                            // A series counts as fully watched only if its cached set is non-empty
                            // and every (season, episode) in it was watched. For example, cached
                            // {(1,1),(1,2)} with watched {(1,1)} is not complete.
                            if (episodes.isNotEmpty() && episodes.all { it in watched }) {
                                add(contentId)
                            }
                        }
                    }
                    if (cachedIds.isNotEmpty()) {
                        // Cached ids are dropped and re-added only if fully watched, while
                        // uncached ids stay as they were. For example, completed {A,B}, cached
                        // {A,C} and fullyWatched {C} give {B,C}.
                        completedIds = completedIds - cachedIds + fullyWatched
                        // Skips the store write when the recomputed set equals what the store
                        // already holds.
                        if (completedIds != holder.completedSeriesStore.ids.value) {
                            holder.completedSeriesStore.setAll(completedIds, cachedIds)
                        }
                    }
                }
                // One flag per UI key, true when that key's content id is in the final completed
                // set.
                val completedByKey = buildMap {
                    for ((key, contentId) in itemContentIds) {
                        put(key, contentId in completedIds)
                    }
                }
                // Entries for keys in this batch are replaced and all other keys are kept. The
                // same state instance is returned when nothing changed.
                holder.mutableUiState.update { current ->
                    val updatedMap = current.watchedByKey.filterKeys { it !in itemContentIds.keys } + completedByKey
                    if (current.watchedByKey != updatedMap) current.copy(watchedByKey = updatedMap) else current
                }
                Unit
            }

            9 -> {
                // The scope is the lambda argument; the pointer scope and the drag observer are
                // captured fields shared by both children.
                val scope = this.input as CoroutineScope
                val start = CoroutineStart.UNDISPATCHED
                val coordinator = this.primaryField as androidx.compose.ui.input.pointer.PointerInputScope
                val options = this.secondaryField as androidx.compose.foundation.text.TextDragObserver
                // Both children start UNDISPATCHED, so each runs in the caller until it first
                // suspends: the pre-drag (down) half and the drag half.
                scope.launch(start = start) { coordinator.detectPreDragGesturesWithObserver(options) }
                scope.launch(start = start) { coordinator.detectDragGesturesWithObserver(options) }
            }

            10 -> {
                // For each entry held in the state's set, transition completion is reported only
                // when the entry is no longer in the navigator's back stack and is not in the
                // given list.
                val selectedTracks = (this.input as androidx.compose.runtime.MutableState<*>).value as Set<androidx.navigation.NavBackStackEntry>
                val repo = this.primaryField as androidx.navigation.compose.DialogNavigator
                val failed = this.secondaryField as androidx.compose.runtime.snapshots.SnapshotStateList<Any?>
                for (track in selectedTracks) {
                    if (!repo.backStack.value.contains(track) && !failed.contains(track)) {
                        repo.onTransitionComplete(track)
                    }
                }
                Unit
            }

            11 -> {
                // Fills in bitmaps only for images that have none yet. It tries an inline data URL
                // first and then an asset file.
                for (entry in (this.input as com.airbnb.lottie.LottieComposition).images.values) {
                    if (entry.bitmap == null) {
                        val fileName = entry.fileName
                        // Needs a data: prefix and a base64, marker after index 0; the payload is
                        // everything after the first comma.
                        if (fileName.startsWith("data:") && fileName.indexOf("base64,") > 0) {
                            try {
                                val encoded = fileName.substring(fileName.indexOf(',') + 1)
                                val decodedBytes = Base64.decode(encoded, 0)
                                val opts = BitmapFactory.Options()
                                // With inScaled on and inDensity 160, BitmapFactory scales the
                                // decoded bitmap from that density to the target density.
                                opts.inScaled = true
                                opts.inDensity = 160
                                entry.bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size, opts)
                            } catch (exception: IllegalArgumentException) {
                                // Bad base64 is logged and the bitmap stays null, so the asset
                                // lookup below is still tried with the same fileName.
                                com.airbnb.lottie.utils.Logger.warning("data URL did not have correct base64 format.", exception)
                            }
                        }
                    }
                    // Without an asset prefix the asset path is not tried, and images left without
                    // a bitmap stay null.
                    val context = this.primaryField as Context
                    val prefix = this.secondaryField as String?
                    if (entry.bitmap == null && prefix != null) {
                        val url = entry.fileName
                        val inputStream = try {
                            context.assets.open(prefix + url)
                        } catch (exception: IOException) {
                            com.airbnb.lottie.utils.Logger.warning("Unable to open asset.", exception)
                            // An asset that cannot be opened skips to the next image.
                            continue
                        }
                        var decoded: Bitmap? = null
                        try {
                            val opts = BitmapFactory.Options()
                            opts.inScaled = true
                            opts.inDensity = 160
                            decoded = BitmapFactory.decodeStream(inputStream, null, opts)
                        } catch (exception: IllegalArgumentException) {
                            com.airbnb.lottie.utils.Logger.warning("Unable to decode image.", exception)
                        } finally {
                            // The stream is closed whether decoding succeeded or threw; a failure
                            // on close is ignored.
                            try {
                                inputStream.close()
                            } catch (ignored: IOException) {
                            }
                        }
                        if (decoded != null) {
                            // A null result from decoding leaves the bitmap unset. Otherwise the
                            // bitmap is resized to the entry's declared width and height if
                            // needed.
                            entry.bitmap = com.airbnb.lottie.utils.Utils.resizeBitmapIfNeeded(decoded, entry.width, entry.height)
                        }
                    }
                }
                Unit
            }

            12 -> {
                // The deferred is completed only if the session accepts this id. A deferred that
                // is already complete keeps its first value.
                val id = this.primaryField as String
                if ((this.input as SearchSession).accepts(id)) {
                    (this.secondaryField as CompletableDeferred<String>).complete(id)
                }
                Unit
            }

            13 -> {
                val client = this.primaryField as OkHttpClient
                val modifiers = this.secondaryField as Map<String, String>
                val sourceUrl = this.input as String
                // Any exception from the length lookup or hashing ends in a null result, the same
                // as an unknown or too-short length.
                try {
                    val length = StreamHashing.fetchContentLength(sourceUrl, modifiers, client)
                    if (length != null) {
                        // For example, a length of 200000 hashes the chunk at offset 0 and the
                        // chunk at offset 200000 - 65536 = 134464, and adds the length to the two
                        // hashes.
                        if (length >= 131072L) {
                            val tail = StreamHashing.hashChunk(sourceUrl, modifiers, 0L, client) + length + StreamHashing.hashChunk(sourceUrl, modifiers, length - 65536L, client)
                            // Formatted as 16 zero-padded lowercase hex digits and returned
                            // together with the length.
                            val head = String.format("%016x", tail)
                            return StreamFingerprint(head, length)
                        }
                    }
                } catch (exception: Exception) {
                }
                null
            }

            14 -> {
                val message = (this.input as StreamsUiState).toastMessage
                // The callback runs only after a toast is shown; a null message does nothing.
                if (message != null) {
                    Toast.makeText(this.primaryField as Context, message, Toast.LENGTH_SHORT).show()
                    (this.secondaryField as Function0<Unit>).invoke()
                }
                Unit
            }

            else -> {
                ((this.input as CommandHolder).sink as CommandSink).send(this.primaryField as String, this.secondaryField as String)
                // Sends the two captured strings through the holder's sink.
                Unit
            }
        }
    }
}
