// The blur and session replay functions below are Haze and Sentry replay code, and use internal
// classes of those libraries.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package io.sentry.config

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.VectorDrawable
import android.media.AudioAttributes
import android.media.SoundPool
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.util.LongSparseArray
import android.view.KeyEvent
import android.view.SurfaceView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.auth.AuthErrorPatterns
import dev.chrisbanes.haze.BlurEffect
import dev.chrisbanes.haze.HazeEffectNode
import dev.chrisbanes.haze.resolveBlurEnabled
import dev.chrisbanes.haze.ScrimBlurEffect
import dev.chrisbanes.haze.RenderScriptBlurEffect
import dev.chrisbanes.haze.RenderEffectBlurEffect
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import kotlinx.io.InternalIoApi
import kotlinx.io.Sink
import kotlinx.io.transferFrom
import callbacks.SyncRollbackOnCancel
import com.google.common.util.concurrent.AbstractFuture
import com.sysalin.tv.data.local.KeyRollbackBlock
import com.sysalin.tv.domain.model.WatchedItem
import com.richflix.tv.R
import combine.CombinedSource
import combine.Source
import deeplink.AddonInstallLink
import deeplink.ContentLink
import deeplink.DeepLinkTarget
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import handles.SharedHandle
import io.github.jan.supabase.exceptions.RestException
import io.ktor.client.plugins.ClientRequestException
import io.sentry.ILogger
import io.sentry.SentryEvent
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.ObjectReader
import io.sentry.protocol.SentryStackFrame
import io.sentry.protocol.SentryStackTrace
import io.sentry.SentryReplayOptions
import com.google.gson.JsonParseException
import com.google.gson.Strictness
import com.google.gson.internal.Streams
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.MalformedJsonException
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonSyntaxException
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import protomodel.ProtoEntry
import protomodel.ProtoField
import protomodel.ProtoList
import protomodel.ProtoObject
import protoreader.ProtoReader
import io.sentry.android.replay.util.AndroidTextLayout
import io.sentry.android.replay.util.isVisibleToUser as visibilityOf
import sync.SyncEngine
import sync.SyncTarget
import syncstate.SyncStatus
import androidx.core.view.children
import java.io.IOException
import java.io.StringReader
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.net.URI
import java.net.URLDecoder
import java.nio.ByteBuffer
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.locks.LockSupport

const val ZERO = 0

var cachedHandle: SharedHandle? = null

/**
 * Trims the outer whitespace, then removes one leading "imdb:" (case-sensitive), and turns a blank
 * result into "". For example "  imdb:tt123 " gives "tt123" and "imdb:" gives "". Callers treat ""
 * as no id.
 */
fun normalizeImdbId(raw: String): String =
    raw.trim()
        .removePrefix("imdb:")
        .takeIf { it.isNotBlank() }
        .orEmpty()

/**
 * Lowercases with Locale.ROOT so the result does not depend on the device locale, then maps known
 * synonyms to "movie" or "series". Anything else, such as "tv shows" with a space, gives "", which
 * callers treat as no type. "TVShows" becomes "tvshows" and maps to "series".
 */
fun normalizeMediaType(raw: String): String =
    when (raw.trim().lowercase(Locale.ROOT)) {
        "movie", "movies", "film", "films" -> "movie"
        "series", "tv", "tvshow", "tvshows", "show", "shows" -> "series"
        else -> ""
    }

/**
 * Volatile, so a change from one thread is seen by the next playNavigationSound call on another.
 */
@Volatile
var soundsMuted = false

/**
 * Stays null until initNavigationSounds runs; until then playNavigationSound returns without
 * playing.
 */
var soundPool: SoundPool? = null
/**
 * These ids come from SoundPool.load in initNavigationSounds and stay 0 before that.
 */
var selectSoundId = 0
var backSoundId = 0

fun playNavigationSound(event: KeyEvent) {
    // Only ACTION_DOWN is handled, so a key press sounds once and its ACTION_UP is ignored.
    if (soundsMuted || event.action != KeyEvent.ACTION_DOWN) return
    val pool = soundPool ?: return
    // Keys other than the three confirm keys and BACK make no sound.
    when (event.keyCode) {
        KeyEvent.KEYCODE_DPAD_CENTER,
        KeyEvent.KEYCODE_ENTER,
        KeyEvent.KEYCODE_NUMPAD_ENTER -> {
            // A held key sends repeated ACTION_DOWN events with repeatCount above 0; only the
            // first one plays.
            if (event.repeatCount == 0) {
                // Plays at full left and right volume, priority 0, no looping (loop 0) and normal
                // rate 1.
                pool.play(selectSoundId, 1f, 1f, 0, 0, 1f)
            }
        }
        KeyEvent.KEYCODE_BACK -> {
            if (event.repeatCount == 0) {
                pool.play(backSoundId, 1f, 1f, 0, 0, 1f)
            }
        }
    }
}

/** Parks the current thread, capping [nanos] so the wait cannot overflow inside [LockSupport.parkNanos]. */
fun parkNanos(blocker: AbstractFuture<*>, nanos: Long) {
    LockSupport.parkNanos(blocker, minOf(nanos, 2147483647999999999L))
}

/**
 * Returns null for any URL that fails to parse as a URI. Scheme and host are lowercased with
 * Locale.ROOT before they are compared, so matching is case-insensitive.
 */
fun parseDeepLink(url: String): DeepLinkTarget? {
    val uri = runCatching { URI(url.trim()) }.getOrNull() ?: return null
    val scheme = uri.scheme?.lowercase(Locale.ROOT).orEmpty()
    // For this scheme, only a host that passes isIpAddressHost becomes an AddonInstallLink. Every
    // other URL of this scheme yields null.
    if (scheme == "stremio") {
        val host = uri.host?.lowercase(Locale.ROOT).orEmpty()
        if (host.isIpAddressHost()) {
            toHttpsFromScheme(url, scheme)?.let { return AddonInstallLink(it) }
        }
        return null
    }
    // Every scheme other than stremio and sysalin is rejected.
    if (scheme != "sysalin") return null

    val host = uri.host?.lowercase(Locale.ROOT).orEmpty()
    // The raw path is split on '/', and each piece is URL-decoded after the split, so an encoded
    // %2F stays inside one segment. Pieces are trimmed and blank ones dropped, which also removes
    // the empty piece before the leading slash. For example "/movie/tt1/" gives ["movie", "tt1"].
    val segments = (uri.rawPath?.split("/") ?: emptyList())
        .mapNotNullTo(ArrayList()) { it.urlDecodeSafely().trim().ifBlank { null } }

    when (host) {
        "meta" -> {
            // Each alias key is tried in the order listed, and the first non-blank value wins.
            val query = uri.parseQueryParams()
            val type = query.firstNonBlankValue("type", "mediaType", "media_type")
                ?.let(::normalizeMediaType)
                .orEmpty()
            // An IMDb id in the query takes priority. Only when none is present are the tmdb keys
            // tried. Their value gets exactly one "tmdb:" prefix, so tmdb=603 and tmdb=tmdb:603
            // both give "tmdb:603".
            val imdbId = query.firstNonBlankValue("id", "imdb", "imdbId", "imdb_id")
            val id = if (imdbId != null) {
                normalizeImdbId(imdbId)
            } else {
                query.firstNonBlankValue("tmdb", "tmdbId", "tmdb_id")
                    ?.let { "tmdb:${it.removePrefix("tmdb:").trim()}" }
                    .orEmpty()
            }
            // Both type and id must be non-blank for the query to be used. Otherwise the path
            // segments are tried the same way as for the detail hosts.
            val target = if (type.isNotBlank() && id.isNotBlank()) ContentLink(type, id) else null
            return target ?: contentLinkFromSegments(segments)
        }
        "auth" -> return null
        "detail", "open", "watch", "details" -> return contentLinkFromSegments(segments)
        "imdb", "tmdb" -> {
            val firstSegment = segments.firstOrNull().orEmpty()
            val secondSegment = segments.getOrNull(1).orEmpty()
            val typeFromPath = normalizeMediaType(firstSegment)
            val isTypePathSegment = typeFromPath.isNotBlank()
            val typeFromQuery = uri.parseQueryParams()
                .firstNonBlankValue("type", "mediaType", "media_type")
                ?.let(::normalizeMediaType)
                .orEmpty()
            // A leading type segment moves the id to the second segment.
            val type = if (isTypePathSegment) typeFromPath else typeFromQuery
            val idSegment = if (isTypePathSegment) secondSegment else firstSegment
            // For the tmdb host, a "tmdb:" prefix is removed and added back once. For the imdb
            // host, normalizeImdbId is used. For example host tmdb with path "/movie/603" gives
            // ContentLink("movie", "tmdb:603"), and path "/603?type=tv" gives
            // ContentLink("series", "tmdb:603").
            val contentId = (
                if (host == "tmdb") {
                    idSegment.removePrefix("tmdb:").trim().ifBlank { null }?.let { "tmdb:$it" }
                } else {
                    normalizeImdbId(idSegment).ifBlank { null }
                }
                ).orEmpty()
            if (type.isNotBlank() && contentId.isNotBlank()) {
                return ContentLink(type, contentId)
            }
            return null
        }
        "movie", "series", "tv", "shows", "show", "movies" -> {
            // The host itself names the type, so "tv" and "shows" become "series". The first path
            // segment is taken as the id and extra segments are ignored.
            val type = normalizeMediaType(host)
            val id = segments.firstOrNull()?.let(::normalizeImdbId).orEmpty()
            return if (type.isNotBlank() && id.isNotBlank()) ContentLink(type, id) else null
        }
    }

    // This is reached only by hosts that matched none of the cases above. An address-like host
    // there is treated as an add-on install URL.
    if (host.isIpAddressHost()) {
        toHttpsFromScheme(url, scheme)?.let { return AddonInstallLink(it) }
    }
    return null
}

/**
 * Needs at least two segments: the first is read as the media type and the second as the id.
 * Further segments are ignored. For example ["series", "imdb:tt2", "x"] gives
 * ContentLink("series", "tt2").
 */
fun contentLinkFromSegments(segments: ArrayList<String>): ContentLink? {
    if (segments.size >= 2) {
        val type = normalizeMediaType(segments[0])
        val id = normalizeImdbId(segments[1])
        if (type.isNotBlank() && id.isNotBlank()) {
            return ContentLink(type, id)
        }
    }
    return null
}

/**
 * Parses one JSON value from the reader's current position into a tree. Only LEGACY_STRICT is
 * relaxed; a reader already set to STRICT or LENIENT keeps its mode.
 */
fun parseJsonReader(reader: JsonReader): JsonElement {
    val strictness = reader.strictness
    // LEGACY_STRICT is relaxed to LENIENT while parsing; the original mode is restored afterwards.
    if (strictness == Strictness.LEGACY_STRICT) {
        reader.strictness = Strictness.LENIENT
    }
    try {
        // Very deep nesting can exhaust the stack, and huge input can exhaust memory. Both errors
        // are wrapped into JsonParseException and are not thrown as Errors.
        return Streams.parse(reader)
    } catch (e: StackOverflowError) {
        throw JsonParseException("Failed parsing JSON source: $reader to Json", e)
    } catch (e: OutOfMemoryError) {
        throw JsonParseException("Failed parsing JSON source: $reader to Json", e)
    } finally {
        // Restored in finally, so the caller's reader keeps its original strictness after a
        // failure too.
        reader.strictness = strictness
    }
}

/**
 * The whole string must be one value. Trailing content after it is rejected, except when the
 * parsed value is JsonNull.
 */
fun parseJsonString(string: String): JsonElement {
    // Wraps the string in a StringReader, so the whole input is one JSON document.
    val reader = StringReader(string)
    try {
        val jsonReader = JsonReader(reader)
        // The peek after parsing can itself throw a reading error. That error is converted by the
        // catch blocks below.
        val tree = parseJsonReader(jsonReader)
        // END_DOCUMENT marks the end of the document.
        if (tree !is JsonNull && jsonReader.peek() != JsonToken.END_DOCUMENT) {
            throw JsonSyntaxException("Did not consume the entire document.")
        }
        return tree
    } catch (e: MalformedJsonException) {
        throw JsonSyntaxException(e)
    } catch (e: IOException) {
        throw JsonSyntaxException(e)
    } catch (e: NumberFormatException) {
        throw JsonSyntaxException(e)
    }
}

/**
 * Splits the raw query on '&', then each pair on its first '=' only, so a value may contain '='.
 * Key and value are URL-decoded ('+' becomes a space) and trimmed. Pairs without '=' or with a
 * blank side are dropped. For a duplicate key the last pair wins. For example "a=1&b&c=%20&a=x=y"
 * gives {a="x=y"}. A URI without a query gives an empty map.
 */
fun URI.parseQueryParams(): Map<String, String> =
    rawQuery
        ?.split("&")
        ?.mapNotNull { pair ->
            val parts = pair.split("=", limit = 2)
            if (parts.size != 2) return@mapNotNull null
            val key = parts[0].urlDecodeSafely().trim()
            val value = parts[1].urlDecodeSafely().trim()
            if (key.isBlank() || value.isBlank()) null else key to value
        }
        ?.toMap()
        .orEmpty()

/**
 * Names the two standard Activity result codes, RESULT_OK (-1) and RESULT_CANCELED (0). Any other
 * code, such as 1, is returned as its decimal text "1".
 */
fun resultCodeName(resultCode: Int): String =
    when (resultCode) {
        Activity.RESULT_OK -> "RESULT_OK"
        Activity.RESULT_CANCELED -> "RESULT_CANCELED"
        else -> resultCode.toString()
    }

/**
 * These three helpers forward their arguments unchanged to the matching Drawable methods.
 */
fun setHotspotBounds(drawable: Drawable, left: Int, top: Int, right: Int, bottom: Int) {
    drawable.setHotspotBounds(left, top, right, bottom)
}

fun setTintList(drawable: Drawable, tint: ColorStateList?) {
    drawable.setTintList(tint)
}

fun setTintMode(drawable: Drawable, tintMode: PorterDuff.Mode?) {
    drawable.setTintMode(tintMode)
}

fun triggerReplayCapture(strategy: io.sentry.android.replay.capture.CaptureStrategy) {
    // Starts the given capture strategy with segment id 0, a newly created SentryId and null as
    // the third argument.
    strategy.start(0, io.sentry.protocol.SentryId(), null)
}

/**
 * Changes the event in place. Each exception and each thread that has a stack trace is truncated
 * the same way, each with its own log message. Events without exceptions or threads are left
 * unchanged.
 */
fun reduceStackTraces(event: SentryEvent, options: SentryOptions) {
    event.exceptions?.let { exceptions ->
        for (exception in exceptions) {
            val stackTrace = exception.stacktrace
            if (stackTrace != null) {
                truncateStackTrace(stackTrace, event, options, "Truncated exception stack frames of event %s")
            }
        }
    }
    event.threads?.let { threads ->
        for (thread in threads) {
            val stackTrace = thread.stacktrace
            if (stackTrace != null) {
                truncateStackTrace(stackTrace, event, options, "Truncated thread stack frames for event %s")
            }
        }
    }
}

/** Keeps the first and last 250 frames of a stack trace longer than 500 frames. */
fun truncateStackTrace(stackTrace: SentryStackTrace, event: SentryEvent, options: SentryOptions, message: String) {
    // A trace of exactly 500 frames or fewer is left alone. For 600 frames, indices 0-249 and
    // 350-599 are kept, giving 500 frames, and the middle 100 are dropped. The event id is written
    // into the %s of the debug message.
    val frames = stackTrace.frames
    if (frames != null && frames.size > 500) {
        val truncated = ArrayList<SentryStackFrame>(500)
        truncated.addAll(frames.subList(0, 250))
        truncated.addAll(frames.subList(frames.size - 250, frames.size))
        stackTrace.frames = truncated
        options.logger.log(SentryLevel.DEBUG, message, event.eventId)
    }
}

/**
 * Preference order is render-effect blur on API 31+ hardware canvases, then RenderScript blur, then
 * the fallback. An existing effect of the chosen kind is reused rather than recreated.
 */
fun selectBlurEffect(node: HazeEffectNode, drawScope: DrawScope) {
    // The && evaluates left to right, so the canvas is only inspected on API 31 and higher.
    val hardwareAccelerated = Build.VERSION.SDK_INT >= 31 &&
        drawScope.drawContext.canvas.nativeCanvas.isHardwareAccelerated
    val enabled = node.resolveBlurEnabled()
    if (enabled && hardwareAccelerated) {
        val current = node.blurEffect
        // Reuses an existing RenderEffectBlurEffect so its state survives across draws; any other
        // effect kind is replaced.
        node.blurEffect = if (current !is RenderEffectBlurEffect) RenderEffectBlurEffect(node) else current
        return
    }
    if (enabled) {
        // Starts from the current effect so that an existing RenderScriptBlurEffect is kept
        // without calling createOrNull again.
        var effect: BlurEffect? = node.blurEffect
        if (effect !is RenderScriptBlurEffect) {
            // createOrNull tries RenderScript blur only while it is enabled, and a failed creation
            // disables it for later calls, so the fallback is used from then on.
            effect = RenderScriptBlurEffect.createOrNull(node)
        }
        // A null effect means RenderScript blur could not be created, so control falls through to
        // the scrim fallback.
        if (effect != null) {
            node.blurEffect = effect
            return
        }
    }
    // Also reached when blur is disabled. An existing ScrimBlurEffect is kept, and any other
    // effect is replaced by a new one.
    if (node.blurEffect !is ScrimBlurEffect) {
        node.blurEffect = ScrimBlurEffect(node)
    }
}

/**
 * Runs block through the engine for target and returns its result. On failure it attempts to roll
 * back the given keys before rethrowing. The CancellationException catch must stay before the
 * Exception catch, because it is a subclass of Exception. On the JVM, kotlinx.coroutines'
 * CancellationException is this same class, so coroutine cancellation is handled here.
 */
suspend fun runSyncGuarded(
    engine: SyncEngine,
    target: SyncTarget,
    keys: Set<*>,
    block: suspend (Any?) -> Any?
): Any? {
    try {
        return engine.execute(target, block)
    } catch (e: CancellationException) {
        // Runs SyncRollbackOnCancel under NonCancellable so its suspending work is not cancelled
        // by the already cancelled job. Cancellation is then rethrown so it still propagates.
        withContext(NonCancellable, SyncRollbackOnCancel(engine, target, keys))
        throw e
    } catch (e: Exception) {
        // If the rollback fails, the original exception is thrown and the status is not changed.
        // The rollback's own exception is discarded.
        try {
            engine.execute(target, KeyRollbackBlock(keys))
        } catch (inner: Exception) {
            throw e
        }
        try {
            // Reached only after a successful rollback. Marking the status INVALIDATED is
            // attempted, and a failure there is ignored.
            engine.markStatus(SyncStatus.INVALIDATED)
        } catch (inner: Exception) {
            // The original failure is rethrown below.
        }
        throw e
    }
}

@OptIn(InternalIoApi::class)
fun Sink.writeSourceToBuffer(source: ByteBuffer) {
    // Moves the ByteBuffer's remaining bytes into the sink's buffer. It then hints the sink that
    // buffered data may be emitted, so the bytes do not have to wait for a flush.
    this.buffer.transferFrom(source)
    this.hintEmit()
}

fun Throwable?.isHttpClientError(): Boolean {
    // Each lookup walks the cause chain from this throwable, and generateSequence stops at the
    // first null cause; a null receiver gives an empty chain. The first RestException is matched
    // by its status code together with its error, description and message text, where a null
    // message adds nothing.
    val restEx = generateSequence(this) { it.cause }.firstOrNull { it is RestException }
    if (restEx is RestException && AuthErrorPatterns.matches(restEx.statusCode, "${restEx.error} ${restEx.description} ${restEx.message ?: ""}")) return true
    // If no RestException matched, the first ClientRequestException is matched by its HTTP status
    // value and message.
    val ktorEx = generateSequence(this) { it.cause }.firstOrNull { it is ClientRequestException }
    if (ktorEx is ClientRequestException && AuthErrorPatterns.matches(ktorEx.response.status.value, ktorEx.message ?: "")) return true
    // As a last resort, the messages of every throwable in the chain are joined with spaces and
    // matched without a status code.
    val combined = generateSequence(this) { it.cause }.mapNotNull { it.message }.joinToString(" ")
    return AuthErrorPatterns.matches(null, combined)
}

/**
 * Arrays.asList accepts the null, so the CombinedSource always receives a fixed two-element list
 * whose second element may be null.
 */
fun combineSources(first: Source, second: Source?): CombinedSource =
    CombinedSource(java.util.Arrays.asList(first, second))

/**
 * Creates a Json instance whose configuration starts from the library defaults, with block applied
 * to the builder.
 */
fun buildWithBlock(block: JsonBuilder.() -> Unit): Json =
    Json(builderAction = block)

fun removeAllElements(iterator: MutableIterator<*>) {
    // next() has to come before each remove(), as the Iterator contract requires; an iterator
    // without remove support throws UnsupportedOperationException.
    while (iterator.hasNext()) {
        iterator.next()
        iterator.remove()
    }
}

/**
 * Consumes the iterator up to and including the first match, or to its end when there is none. A
 * null element is compared by == null. Otherwise the element's own equals decides, because it is
 * on the left of ==.
 */
fun containsElement(iterator: Iterator<*>, element: Any?): Boolean {
    val backing = iterator
    if (element == null) {
        while (backing.hasNext()) {
            if (iterator.next() == null) return true
        }
    } else {
        while (backing.hasNext()) {
            if (element == iterator.next()) return true
        }
    }
    return false
}

/**
 * On Android a DefaultScopesStorage is always returned. Elsewhere an OpenTelemetry-based storage
 * is tried first. Lookups use NoOpLogger, so nothing is logged when the class is missing.
 */
fun createScopesStorage(loadClass: io.sentry.util.LoadClass): io.sentry.IScopesStorage {
    if (!io.sentry.util.Platform.isAndroid()) {
        val logger = io.sentry.NoOpLogger.getInstance()
        // OpenTelemetry storage is used only when the class loads and instantiates as IScopesStorage.
        // Otherwise a new DefaultScopesStorage is returned.
        if (loadClass.isClassAvailable("io.sentry.opentelemetry.OtelContextScopesStorage", logger)) {
            val storageClass = loadClass.loadClass("io.sentry.opentelemetry.OtelContextScopesStorage", logger)
            if (storageClass != null) {
                // Any reflection failure falls back to the default storage.
                try {
                    // Requires a no-argument constructor; without one NoSuchMethodException is
                    // thrown and caught below.
                    val storage = storageClass.getDeclaredConstructor().newInstance()
                    if (storage is io.sentry.IScopesStorage) {
                        return storage
                    }
                } catch (e: InstantiationException) {
                } catch (e: IllegalAccessException) {
                } catch (e: InvocationTargetException) {
                } catch (e: NoSuchMethodException) {
                }
            }
        }
    }
    return io.sentry.DefaultScopesStorage()
}

fun toHttpsFromScheme(url: String, scheme: String): String? {
    val prefix = "$scheme://"
    return url.trim()
        .takeIf { it.startsWith(prefix, ignoreCase = true) }
        ?.substring(prefix.length)
        ?.takeIf { it.isNotBlank() && !it.startsWith("/") }
        ?.let { "https://$it" }
}

/**
 * Decodes %XX escapes as UTF-8 and turns '+' into a space. If decoding fails, for example on a
 * malformed escape such as "%2G", the string is returned unchanged.
 */
fun String.urlDecodeSafely(): String = runCatching {
    URLDecoder.decode(this, Charsets.UTF_8.name())
}.getOrDefault(this)

@Throws(IOException::class)
fun parseProtoEntry(reader: ProtoReader): ProtoEntry {
    var timeMillis = 0L
    var key = ""
    var value = ""
    while (true) {
        val tag = reader.readTag()
        if (tag == 0) {
            return ProtoEntry(timeMillis, key, value)
        }
        // The upper bits hold the field number, the lowest three the wire type.
        val field = tag ushr 3
        val wireType = tag and 7
        // For example tag 34 gives field 34 ushr 3 = 4 and wire type 34 and 7 = 2. In protobuf,
        // wire type 0 is a varint and 2 is length-delimited; checkWireType is given the type each
        // field expects.
        when (field) {
            1 -> {
                ProtoReader.checkWireType(field, 0, wireType)
                reader.readVarint()
            }
            2 -> {
                ProtoReader.checkWireType(field, 0, wireType)
                timeMillis = reader.readVarint()
            }
            3 -> {
                ProtoReader.checkWireType(field, 0, wireType)
                reader.readVarint()
            }
            4 -> {
                ProtoReader.checkWireType(field, 2, wireType)
                key = reader.readString()
            }
            5 -> {
                ProtoReader.checkWireType(field, 0, wireType)
                reader.readVarint()
            }
            6 -> {
                ProtoReader.checkWireType(field, 2, wireType)
                value = reader.readString()
            }
            7 -> {
                ProtoReader.checkWireType(field, 0, wireType)
                reader.readVarint()
            }
            8 -> {
                ProtoReader.checkWireType(field, 2, wireType)
                reader.readString()
            }
            else -> reader.skipField(wireType)
        }
    }
}

@Throws(IOException::class)
fun parseProtoList(reader: ProtoReader): ProtoList {
    while (true) {
        val tag = reader.readTag()
        if (tag == 0) {
            return ProtoList()
        }
        val field = tag ushr 3
        val wireType = tag and 7
        when (field) {
            1 -> {
                ProtoReader.checkWireType(field, 2, wireType)
                reader.readString()
            }
            2 -> {
                ProtoReader.checkWireType(field, 2, wireType)
                reader.readString()
            }
            3 -> {
                ProtoReader.checkWireType(field, 0, wireType)
                reader.readVarint()
            }
            4 -> {
                ProtoReader.checkWireType(field, 2, wireType)
                reader.readBytes()
            }
            6 -> {
                ProtoReader.checkWireType(field, 2, wireType)
                // Inside the nested message, only field 1 is checked as length-delimited and read;
                // every other inner field is skipped.
                val nested = reader.readMessage()
                while (true) {
                    val innerTag = nested.readTag()
                    if (innerTag == 0) break
                    val innerField = innerTag ushr 3
                    val innerWireType = innerTag and 7
                    if (innerField != 1) {
                        nested.skipField(innerWireType)
                        continue
                    }
                    ProtoReader.checkWireType(innerField, 2, innerWireType)
                    nested.readBytes()
                }
            }
            else -> reader.skipField(wireType)
        }
    }
}

@Throws(IOException::class)
fun parseProtoMap(reader: ProtoReader, into: HashMap<Int, ProtoObject>) {
    var entry: ProtoObject? = null
    var fieldNumber = 0
    while (true) {
        val tag = reader.readTag()
        if (tag == 0) break
        val field = tag ushr 3
        val wireType = tag and 7
        when (field) {
            1 -> {
                ProtoReader.checkWireType(field, 0, wireType)
                fieldNumber = reader.readVarint().toInt()
            }
            2 -> {
                ProtoReader.checkWireType(field, 2, wireType)
                val proto = reader.readMessage()
                // Repeated fields 3, 4, 5, 7 and 9 append to these lists in the order they appear.
                // Scalar fields 1 and 2 keep their last value, and fields 6 and 8 are read and
                // discarded.
                val fields = ArrayList<ProtoField>()
                val repeatedStrings = ArrayList<String>()
                val arrays = ArrayList<String>()
                val entries = ArrayList<ProtoEntry>()
                val objectLists = ArrayList<ProtoList>()
                var objectCode = 0
                var className = ""
                while (true) {
                    val innerTag = proto.readTag()
                    if (innerTag == 0) break
                    val innerField = innerTag ushr 3
                    val innerWireType = innerTag and 7
                    when (innerField) {
                        1 -> {
                            ProtoReader.checkWireType(innerField, 0, innerWireType)
                            objectCode = proto.readVarint().toInt()
                        }
                        2 -> {
                            ProtoReader.checkWireType(innerField, 2, innerWireType)
                            className = proto.readString()
                        }
                        3 -> {
                            ProtoReader.checkWireType(innerField, 2, innerWireType)
                            // Each field sub-message gives a name (field 1) and a number (field
                            // 2), defaulting to "" and 0 when absent.
                            val fieldProto = proto.readMessage()
                            var name = ""
                            var numeric = 0L
                            while (true) {
                                val fieldTag = fieldProto.readTag()
                                if (fieldTag == 0) break
                                val fieldNo = fieldTag ushr 3
                                val fieldWireType = fieldTag and 7
                                when (fieldNo) {
                                    1 -> {
                                        ProtoReader.checkWireType(fieldNo, 2, fieldWireType)
                                        name = fieldProto.readString()
                                    }
                                    2 -> {
                                        ProtoReader.checkWireType(fieldNo, 0, fieldWireType)
                                        numeric = fieldProto.readVarint()
                                    }
                                    else -> fieldProto.skipField(fieldWireType)
                                }
                            }
                            fields.add(ProtoField(name, numeric))
                        }
                        4 -> {
                            ProtoReader.checkWireType(innerField, 2, innerWireType)
                            // Entries and object lists are each parsed from the sub-message reader
                            // by the dedicated parser.
                            entries.add(parseProtoEntry(proto.readMessage()))
                        }
                        5 -> {
                            ProtoReader.checkWireType(innerField, 2, innerWireType)
                            objectLists.add(parseProtoList(proto.readMessage()))
                        }
                        6 -> {
                            ProtoReader.checkWireType(innerField, 0, innerWireType)
                            proto.readVarint()
                        }
                        7 -> {
                            ProtoReader.checkWireType(innerField, 2, innerWireType)
                            repeatedStrings.add(proto.readString())
                        }
                        8 -> {
                            ProtoReader.checkWireType(innerField, 0, innerWireType)
                            proto.readVarint()
                        }
                        9 -> {
                            ProtoReader.checkWireType(innerField, 2, innerWireType)
                            arrays.add(proto.readString())
                        }
                        else -> proto.skipField(innerWireType)
                    }
                }
                entry = ProtoObject(objectCode, className, fields, repeatedStrings, arrays, entries, objectLists)
            }
            else -> reader.skipField(wireType)
        }
    }
    if (entry != null) {
        into[fieldNumber] = entry
    }
}

/**
 * Handles only the "source" key and returns true once it has consumed that value. Any other key
 * returns false without touching the reader.
 */
fun io.sentry.rrweb.RRWebIncrementalSnapshotEvent.readRrwebSource(key: String, reader: ObjectReader, logger: ILogger): Boolean {
    if (key == "source") {
        val source: io.sentry.rrweb.RRWebIncrementalSnapshotEvent.IncrementalSource? =
            reader.nextOrNull(logger, io.sentry.rrweb.RRWebIncrementalSnapshotEvent.IncrementalSource.Deserializer())
        this.source = io.sentry.util.Objects.requireNonNull(source, "")
        return true
    }
    return false
}

/**
 * Tries keys in argument order and returns the first value that is non-blank after trimming. For
 * example {type=" ", mediaType=" Movie"} with keys ("type", "mediaType") gives "Movie". Returns
 * null when none match.
 */
fun Map<String, String>.firstNonBlankValue(vararg keys: String): String? =
    keys.firstNotNullOfOrNull { key -> this[key]?.trim()?.takeIf { it.isNotBlank() } }

/**
 * Each reflected member below is looked up at most once. Its Resolved flag is set after the first
 * attempt even when the lookup fails, so a failure is logged once and later calls return early.
 */
var drawableCacheField: Field?  = null
var drawableCacheFieldResolved = false

var themedResourceCacheClass: Class<*>? = null
var themedResourceCacheClassResolved = false

var unthemedEntriesField: Field? = null
var unthemedEntriesFieldResolved = false

var resourcesImplField: Field? = null
var resourcesImplFieldResolved = false

/** Clears the unthemed drawable cache of [resources] on releases before Android P. */
fun flushResourcesDrawableCache(resources: Resources) {
    // Returns at once on Android P and later, so the reflection below only runs on older releases.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        return
    }

    // The lookup is done once and cached as accessible. After a failed lookup the field stays null
    // and every call returns before touching the cache.
    if (!resourcesImplFieldResolved) {
        try {
            resourcesImplField =
                Resources::class.java.getDeclaredField("mResourcesImpl").apply { isAccessible = true }
        } catch (e: NoSuchFieldException) {
            Log.e("ResourcesFlusher", "Could not retrieve Resources#mResourcesImpl field", e)
        }
        resourcesImplFieldResolved = true
    }

    // Reads the Resources' internal implementation object; any missing link in this chain ends the
    // call quietly.
    val impl = resourcesImplField?.let { field ->
        try {
            field.get(resources)
        } catch (e: IllegalAccessException) {
            Log.e("ResourcesFlusher", "Could not retrieve value from Resources#mResourcesImpl", e)
            null
        }
    } ?: return

    if (!drawableCacheFieldResolved) {
        try {
            drawableCacheField =
                impl.javaClass.getDeclaredField("mDrawableCache").apply { isAccessible = true }
        } catch (e: NoSuchFieldException) {
            Log.e("ResourcesFlusher", "Could not retrieve ResourcesImpl#mDrawableCache field", e)
        }
        drawableCacheFieldResolved = true
    }

    val drawableCache = drawableCacheField?.let { field ->
        try {
            field.get(impl)
        } catch (e: IllegalAccessException) {
            Log.e("ResourcesFlusher", "Could not retrieve value from ResourcesImpl#mDrawableCache", e)
            null
        }
    } ?: return

    // Looked up by name because the class is not public API; without it the call returns early.
    if (!themedResourceCacheClassResolved) {
        try {
            themedResourceCacheClass = Class.forName("android.content.res.ThemedResourceCache")
        } catch (e: ClassNotFoundException) {
            Log.e("ResourcesFlusher", "Could not find ThemedResourceCache class", e)
        }
        themedResourceCacheClassResolved = true
    }

    val cacheClass = themedResourceCacheClass ?: return

    if (!unthemedEntriesFieldResolved) {
        try {
            unthemedEntriesField =
                cacheClass.getDeclaredField("mUnthemedEntries").apply { isAccessible = true }
        } catch (e: NoSuchFieldException) {
            Log.e("ResourcesFlusher", "Could not retrieve ThemedResourceCache#mUnthemedEntries field", e)
        }
        unthemedEntriesFieldResolved = true
    }

    val entriesField = unthemedEntriesField ?: return

    var unthemedEntries: LongSparseArray<*>? = null

    try {
        // Reads the cache's unthemed entry map. A failed read leaves it null, so nothing is
        // cleared.
        unthemedEntries = entriesField[drawableCache] as LongSparseArray<*>?
    } catch (e: IllegalAccessException) {
        Log.e("ResourcesFlusher", "Could not retrieve value from ThemedResourceCache#mUnthemedEntries", e)
    }

    // Empties the unthemed entries of the drawable cache; themed entries are not touched.
    unthemedEntries?.clear()

}

/**
 * Decides whether the view is masked, then builds a node of the matching kind. Text, image and
 * surface views get their own node types, and every other view gets a generic one. Every node's
 * elevation adds the parent node's elevation.
 */
fun createViewHierarchyNode(
    view: View,
    parent: io.sentry.android.replay.viewhierarchy.ViewHierarchyNode?,
    options: SentryReplayOptions
): io.sentry.android.replay.viewhierarchy.ViewHierarchyNode {
    val (isVisible, visibleRect) = view.visibilityOf()
    val shouldMask: Boolean
    // A view that is not visible to the user is never masked.
    if (!isVisible) {
        shouldMask = false
    } else {
        // The tag is lowercased, so "Sentry-Unmask" also matches. Unmask checks come before mask
        // checks, so a view carrying both markers is unmasked. Explicit markers are counted via
        // trackCustomMasking.
        val tag = (view.tag as? String)?.lowercase(Locale.ROOT)
        val privacy = view.getTag(R.id.sentry_privacy)
        if (tag?.contains("sentry-unmask") == true || privacy == "unmask") {
            options.trackCustomMasking()
            shouldMask = false
        } else if (tag?.contains("sentry-mask") == true || privacy == "mask") {
            options.trackCustomMasking()
            shouldMask = true
        } else if (generateSequence<Class<*>>(view.javaClass) { it.superclass }
                .any { options.unmaskViewClasses.contains(it.name) }
        ) {
            shouldMask = false
        } else {
            shouldMask = generateSequence<Class<*>>(view.javaClass) { it.superclass }
                .any { options.maskViewClasses.contains(it.name) }
        }
    }

    if (view is TextView) {
        val layout = view.layout
        val textLayout = if (layout != null) AndroidTextLayout(layout) else null
        // ORing in 0xff000000 sets the alpha byte to fully opaque and keeps the RGB of the current
        // text color.
        val textColor = view.currentTextColor or 0xff000000.toInt()
        val paddingLeft = view.totalPaddingLeft
        // If totalPaddingTop throws NullPointerException, extendedPaddingTop is used in its place.
        val paddingTop = try {
            view.totalPaddingTop
        } catch (e: NullPointerException) {
            view.extendedPaddingTop
        }
        val width = view.width
        val height = view.height
        // Adds the parent's elevation to the view's own elevation. A node without a parent adds 0.
        val elevation = view.elevation + (parent?.elevation ?: 0f)
        return io.sentry.android.replay.viewhierarchy.ViewHierarchyNode.TextViewHierarchyNode(
            textLayout, textColor, paddingLeft, paddingTop, view.x, view.y,
            width, height, elevation, 0, parent, shouldMask, true, isVisible, visibleRect
        )
    }
    if (view is ImageView) {
        val width = view.width
        val height = view.height
        val elevation = view.elevation + (parent?.elevation ?: 0f)
        // Only drawables that can show real image content are masked.
        val maskImage = shouldMask && view.drawable?.let { drawable ->
            if (drawable is InsetDrawable || drawable is ColorDrawable ||
                drawable is VectorDrawable || drawable is GradientDrawable
            ) {
                false
            } else if (drawable is BitmapDrawable) {
                // A bitmap is masked only if it is present, not recycled and larger than 10 px on
                // both sides; a 10 x 200 bitmap stays unmasked. A view with no drawable gives
                // null, which is not == true, so it is not masked.
                val bitmap: Bitmap? = drawable.bitmap
                bitmap != null && !bitmap.isRecycled && bitmap.height > 10 && bitmap.width > 10
            } else {
                true
            }
        } == true
        return io.sentry.android.replay.viewhierarchy.ViewHierarchyNode.ImageViewHierarchyNode(
            view.x, view.y, width, height, elevation, 0, parent, maskImage, true, isVisible, visibleRect
        )
    }
    if (view is SurfaceView) {
        // Held through a WeakReference so the node does not keep the SurfaceView alive.
        val reference = WeakReference(view)
        val width = view.width
        val height = view.height
        val elevation = view.elevation + (parent?.elevation ?: 0f)
        return io.sentry.android.replay.viewhierarchy.ViewHierarchyNode.SurfaceViewHierarchyNode(
            reference, view.x, view.y, width, height, elevation, 0, parent, shouldMask, true, isVisible, visibleRect
        )
    }
    val width = view.width
    val height = view.height
    val elevation = view.elevation + (parent?.elevation ?: 0f)
    return io.sentry.android.replay.viewhierarchy.ViewHierarchyNode.GenericViewHierarchyNode(
        view.x, view.y, width, height, elevation, 0, parent, shouldMask, false, isVisible, visibleRect
    )
}

fun childViews(view: RecyclerView): Sequence<View> = view.children

fun loadDrawable(context: Context, id: Int): Drawable? = context.getDrawable(id)

/**
 * Returns View.LAYOUT_DIRECTION_RTL for right-to-left locales and View.LAYOUT_DIRECTION_LTR
 * otherwise.
 */
fun layoutDirectionOf(locale: Locale): Int = TextUtils.getLayoutDirectionFromLocale(locale)

/**
 * 1 and 2 are Configuration.ORIENTATION_PORTRAIT and ORIENTATION_LANDSCAPE. Undefined or any other
 * value gives null.
 */
fun orientationOf(orientation: Int): io.sentry.protocol.Device.DeviceOrientation? =
    when (orientation) {
        1 -> io.sentry.protocol.Device.DeviceOrientation.PORTRAIT
        2 -> io.sentry.protocol.Device.DeviceOrientation.LANDSCAPE
        else -> null
    }

fun initNavigationSounds(context: Context) {
    // Runs only once: after a pool exists, later calls return without reloading the sounds.
    if (soundPool != null) {
        return
    }
    val pool = SoundPool.Builder()
        .setMaxStreams(2)
        .setAudioAttributes(
            AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()
        )
        .build()
    // load returns the sound ids at once, while decoding continues in the background.
    selectSoundId = pool.load(context, R.raw.nav_select, 1)
    backSoundId = pool.load(context, R.raw.nav_back, 1)
    // The pool is published last, so playNavigationSound only sees it after both sound ids have
    // been set.
    soundPool = pool
}

/** Returns whether the serialized [event] fits into 1 MiB; a failed measurement counts as size 0. */
fun isWithinSizeLimit(event: SentryEvent, options: SentryOptions): Boolean {
    val serializer = options.serializer
    val logger = options.logger
    val size = try {
        // Measures the event's serialized size in bytes with the configured serializer.
        io.sentry.util.JsonSerializationUtils.byteSizeOf(serializer, logger, event)
    } catch (e: Throwable) {
        logger.log(SentryLevel.ERROR, "Could not calculate size of serializable", e)
        0L
    }
    // 1048576 is 1024 * 1024, and the limit is inclusive: exactly 1048576 bytes still fits.
    return size <= 1048576L
}

/**
 * Returns the event unchanged when size limiting is off or it already fits. Otherwise it tries, in
 * order, the onOversizedEvent callback, dropping breadcrumbs, and truncating stack traces,
 * checking the size after each step. The event is changed in place, and it is returned even when
 * it still does not fit.
 */
fun limitEventSize(event: SentryEvent, options: SentryAndroidOptions): SentryEvent {
    try {
        if (options.isEnableEventSizeLimiting && !isWithinSizeLimit(event, options)) {
            options.logger.log(
                SentryLevel.INFO,
                "Event %s exceeds %d bytes limit. Reducing size by dropping fields.",
                event.eventId,
                1048576L
            )
            options.onOversizedEvent?.let { callback ->
                val reduced = callback.execute(event, io.sentry.Hint())
                // The callback's result is used only if it is non-null and fits. Otherwise the
                // callback's result is discarded and the original event is reduced below.
                if (reduced != null && isWithinSizeLimit(reduced, options)) {
                    return reduced
                }
            }
            val breadcrumbs = event.breadcrumbs
            if (breadcrumbs != null && breadcrumbs.isNotEmpty()) {
                event.breadcrumbs = null
                options.logger.log(SentryLevel.DEBUG, "Removed breadcrumbs to reduce size of event %s", event.eventId)
            }
            if (!isWithinSizeLimit(event, options)) {
                reduceStackTraces(event, options)
                if (!isWithinSizeLimit(event, options)) {
                    options.logger.log(
                        SentryLevel.WARNING,
                        "Event %s still exceeds size limit after reducing all fields. Event may be rejected by server.",
                        event.eventId
                    )
                    return event
                }
            }
        }
        return event
    } catch (e: Throwable) {
        options.logger.log(SentryLevel.ERROR, "An error occurred while limiting event size. Event will be sent as-is.", e)
        return event
    }
}

/**
 * True for any host containing a dot, for "localhost" in any case, or for any host with a digit.
 * So "addons.example" and "host1" both pass, while "meta" and "" do not.
 */
fun String.isIpAddressHost(): Boolean =
    contains('.') || equals("localhost", ignoreCase = true) || any(Char::isDigit)

/**
 * Example: "privavia:watchlist" gives "/watchlist/items", and "privavia:list:42" gives
 * "/lists/42/items".
 */
fun privaViaItemsPath(key: String): String {
    if (key == "privavia:watchlist") {
        return "/watchlist/items"
    }
    // Every other key must be a valid list key; privaViaId throws IllegalArgumentException for
    // anything else.
    return "/lists/${privaViaId(key)}/items"
}

fun privaViaId(key: String): Long {
    // Only "privavia:list:" followed by a positive Long is accepted. Zero, negatives, overflow and
    // trailing text throw IllegalArgumentException.
    if (!key.startsWith("privavia:list:")) {
        throw IllegalArgumentException("Invalid PrivaVia list")
    }
    // For example "privavia:list:42" gives 42. "privavia:list:0", "privavia:list:-3",
    // "privavia:list:42x" and a value too large for Long all throw. "privavia:watchlist" also
    // throws here, and privaViaItemsPath handles that key before calling this.
    return key.removePrefix("privavia:list:")
        .toLongOrNull()
        ?.takeIf { it > 0L }
        ?: throw IllegalArgumentException("Invalid PrivaVia list")
}

/**
 * Starts from mutable copies of the provider's sets, so adding local episodes does not change the
 * input map. A local item is added only when it has both season and episode and the predicate
 * accepts it. Content ids seen only locally are appended after the provider's ids, in
 * LinkedHashMap insertion order. Duplicate (season, episode) pairs collapse in the sets, so
 * provider {a=[(1,1)]} plus local a(1,1) and b(2,3) gives {a=[(1,1)], b=[(2,3)]}.
 */
fun mergeWatchedEpisodes(
    providerEpisodes: Map<String, Set<Pair<Int, Int>>>,
    localItems: List<WatchedItem>,
    retainsLocalWatchedEpisode: (WatchedItem) -> Boolean
): LinkedHashMap<String, MutableSet<Pair<Int, Int>>> {
    val merged = LinkedHashMap<String, MutableSet<Pair<Int, Int>>>()
    for ((contentId, episodes) in providerEpisodes) {
        merged[contentId] = episodes.toMutableSet()
    }
    for (item in localItems) {
        val season = item.season
        val episode = item.episode
        if (season != null && episode != null && retainsLocalWatchedEpisode(item)) {
            merged.getOrPut(item.contentId) { LinkedHashSet() }.add(season to episode)
        }
    }
    return merged
}
