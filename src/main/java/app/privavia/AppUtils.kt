/*
 * Collects unrelated static helpers: Android permission and app-op checks, accessibility and
 * bundle compatibility shims, Sentry provider loading and event serialization, conversion between
 * the app's id and progress models and PrivaVia record types, parsing of durations and Retry-After
 * values, and one-dimensional Compose focus traversal. The abstract class only supplies empty
 * Callbacks lifecycle hooks, and every helper lives in the companion with @JvmStatic so Java
 * callers can reach it. The focus helpers form one recursive group: oneDimensionalFocusSearch
 * dispatches to searchFocusBackward or searchFocusForward, which descend through active children
 * and hand sibling scanning to searchFocusAcrossParents and searchFocusOneDimensional. The id
 * helpers also chain: toMediaIdsOrNull filters raw ids, and toWatchItem relies on its result
 * before it builds a mutation target.
 */
// The focus search below is Compose's own one-dimensional focus search and uses its internal classes.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")

package app.privavia

import android.app.AppOpsManager
import android.content.Context
import android.graphics.Rect
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Process
import android.view.accessibility.AccessibilityEvent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collection.mutableVectorOf
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusOwnerImpl
import androidx.compose.ui.focus.FocusStateImpl
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.focus.FocusableChildrenComparator
import androidx.compose.ui.focus.activeChild
import androidx.compose.ui.focus.isEligibleForFocusSearch
import androidx.compose.ui.focus.searchBeyondBounds
import androidx.compose.ui.node.Nodes
import androidx.compose.ui.node.nearestAncestor
import androidx.compose.ui.node.requireOwner
import androidx.compose.ui.node.visitChildren
import androidx.compose.ui.text.TextStyle
import androidx.core.content.PermissionChecker.PERMISSION_DENIED
import androidx.core.content.PermissionChecker.PERMISSION_DENIED_APP_OP
import androidx.core.content.PermissionChecker.PERMISSION_GRANTED
import color.TintColor
import com.google.common.base.Preconditions
import compat.Callbacks
import content.ContentItem
import androidx.compose.ui.geometry.Rect as FloatBounds
import io.sentry.ILogger
import io.sentry.SentryBaseEvent
import io.sentry.SentryLevel
import java.io.IOException
import java.text.SimpleDateFormat
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.ServiceLoader
import kotlin.math.ceil
import kotlin.math.floor
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import nodes.Node
import nodes.StringNode
import progress.ExternalIds
import progress.MediaKind
import progress.ProgressAction
import readers.ParamReaders
import richtext.RichTextBlock
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.put
import io.sentry.ObjectWriter
import support.MediaLookup

abstract class AppUtils : Callbacks {

    constructor()

    constructor(value: Int)

    /**
     * Empty implementations of the Callbacks lifecycle hooks, so subclasses only override the ones
     * they need.
     */
    override fun onStart() {}

    override fun onStop() {}

    companion object {
        const val NO_FLAGS = 0
        const val NO_OPTIONS = 0

        @JvmStatic
        fun ignoreTag(tag: String) {
        }

        @JvmStatic
        fun getDefaultInstance(): TintColor {
            return TintColor.BLACK
        }

        @JvmStatic
        fun putBinderCompat(bundle: Bundle, key: String, binder: IBinder?) {
            bundle.putBinder(key, binder)
        }

        @JvmStatic
        fun getBinderCompat(bundle: Bundle, key: String): IBinder? {
            return bundle.getBinder(key)
        }

        @JvmStatic
        fun checkPermissionWithAppOps(context: Context, permission: String): Int {
            // Returns one of the PermissionChecker constants. The runtime permission is checked
            // first and the app op second, and any app-op mode other than MODE_ALLOWED becomes
            // PERMISSION_DENIED_APP_OP.
            val pid = Process.myPid()
            val uid = Process.myUid()
            var packageName: String? = context.packageName

            val mode = context.checkPermission(permission, pid, uid)
            // A plain denial short-circuits, so the app-op lookup never runs for permissions the
            // process does not hold.
            if (mode == PERMISSION_DENIED) {
                return PERMISSION_DENIED
            }

            val operation = AppOpsManager.permissionToOp(permission)
            // Permissions that have no associated app op are fully decided by the runtime check
            // above.
            if (operation == null) {
                return PERMISSION_GRANTED
            }

            // With no package name from the context, the first package registered for this uid is
            // used, and a uid with no packages is treated as denied.
            if (packageName == null) {
                val packagesForUid = context.packageManager.getPackagesForUid(uid)
                if (packagesForUid.isNullOrEmpty()) {
                    return PERMISSION_DENIED
                }
                packageName = packagesForUid[0]
            }

            val callingUid = Process.myUid()
            val callingPackage = context.packageName
            val allowedResult = if (callingUid == uid && callingPackage == packageName) {
                // On API 29 and later the op is checked for the Binder calling uid under the
                // resolved package, and only if that passes is it checked again for this uid under
                // the context's op package name. A missing AppOpsManager counts as MODE_IGNORED,
                // which leads to PERMISSION_DENIED_APP_OP.
                if (Build.VERSION.SDK_INT >= 29) {
                    val appOpsManager = context.getSystemService(AppOpsManager::class.java)
                    val checkResult = appOpsManager?.checkOpNoThrow(operation, Binder.getCallingUid(), packageName)
                        ?: AppOpsManager.MODE_IGNORED
                    if (checkResult == AppOpsManager.MODE_ALLOWED) {
                        // The proxied package passed, now check this app's own op package
                        val opPackageName = context.opPackageName
                        appOpsManager?.checkOpNoThrow(operation, uid, opPackageName) ?: AppOpsManager.MODE_IGNORED
                    } else {
                        checkResult
                    }
                } else {
                    // Before API 29 noteProxyOpNoThrow is used, which records the op usage as well
                    // as returning its mode.
                    context.getSystemService(AppOpsManager::class.java)!!.noteProxyOpNoThrow(operation, packageName)
                }
            } else {
                context.getSystemService(AppOpsManager::class.java)!!.noteProxyOpNoThrow(operation, packageName)
            }

            return if (allowedResult != AppOpsManager.MODE_ALLOWED) PERMISSION_DENIED_APP_OP else PERMISSION_GRANTED
        }

        @JvmStatic
        fun getDisplayDensity(context: Context): Float {
            // Scale factor from dp to pixels for the current display, e.g. 2.0 means one dp covers
            // two pixels.
            return context.resources.displayMetrics.density
        }

        @JvmStatic
        fun getClassLoaderOrDefault(classLoader: ClassLoader?): ClassLoader {
            // Falls back from the given loader to the thread's context loader and then to the
            // system loader, so the result is never null.
            return classLoader
                ?: (Thread.currentThread().contextClassLoader
                    ?: ClassLoader.getSystemClassLoader())
        }

        @JvmStatic
        fun loadContinuousProfiler(logger: ILogger) {
            // Any Throwable raised while loading or iterating providers, including the
            // ClassCastException below, is caught and logged at ERROR, so callers never see an
            // exception.
            try {
                val serviceLoader = ServiceLoader.load(io.sentry.profiling.JavaContinuousProfilerProvider::class.java)
                val providers = serviceLoader.iterator()
                // Only the first provider found by the ServiceLoader is considered. An empty
                // iterator is the normal no-provider case and is logged at DEBUG.
                val provider = if (providers.hasNext()) providers.next() else null

                if (provider != null) {
                    // A loaded provider can't be used here; it is reported as a load failure
                    throw ClassCastException()
                } else {
                    logger.log(SentryLevel.DEBUG, "No continuous profiler provider found, using NoOpContinuousProfiler")
                }
            } catch (t: Throwable) {
                logger.log(SentryLevel.ERROR, "Failed to load continuous profiler provider, using NoOpContinuousProfiler", t)
            }
        }

        @JvmStatic
        fun loadProfileConverter() {
            // Same load-and-log pattern as loadContinuousProfiler, but the logger is taken from
            // the shared Sentry options and not passed in.
            val logger = io.sentry.ScopesAdapter.getInstance().globalScope.options.logger
            try {
                val serviceLoader = ServiceLoader.load(io.sentry.profiling.JavaProfileConverterProvider::class.java)
                val providers = serviceLoader.iterator()
                val provider = if (providers.hasNext()) providers.next() else null

                if (provider != null) {
                    // A loaded provider can't be used here; it is reported as a load failure
                    throw ClassCastException()
                } else {
                    logger.log(SentryLevel.DEBUG, "No profile converter provider found, using NoOpProfileConverter")
                }
            } catch (t: Throwable) {
                logger.log(SentryLevel.ERROR, "Failed to load profile converter provider, using NoOpProfileConverter", t)
            }
        }

        @JvmStatic
        fun getContentChangeTypesValue(event: AccessibilityEvent): Int {
            // Plain accessors for the event's content change type bit mask.
            return event.contentChangeTypes
        }

        @JvmStatic
        fun setContentChangeTypesValue(event: AccessibilityEvent, contentChangeTypes: Int) {
            event.contentChangeTypes = contentChangeTypes
        }

        @JvmStatic
        fun setAccessibilityDataSensitive(event: AccessibilityEvent, isSensitive: Boolean) {
            // Below API 34 the call is silently skipped, so the sensitivity flag is only set on
            // devices that support it.
            if (Build.VERSION.SDK_INT >= 34) {
                event.isAccessibilityDataSensitive = isSensitive
            }
        }

        @JvmStatic
        fun mapCompatCode(i: Int): Int {
            // Remaps a code to one the running API level accepts, applying the level checks from
            // newest to oldest. For example, on API 29 an input of 21 becomes 6 in the first block
            // and then passes the second block unchanged, while on API 26 an input of 8 returns
            // -1. The value -1 always passes straight through.
            var i2 = i
            if (i2 == -1) {
                return -1
            }
            if (Build.VERSION.SDK_INT < 34) {
                when (i2) {
                    21, 23, 26 -> i2 = 6
                    22, 24, 27 -> i2 = 4
                    25 -> i2 = 0
                }
            }
            if (Build.VERSION.SDK_INT < 30) {
                when (i2) {
                    12, 16 -> i2 = 1
                    13 -> i2 = 6
                    17 -> i2 = 0
                }
            }
            // Codes 7, 8 and 9 have no older equivalent, so below API 27 they map to -1, the same
            // value used for the pass-through case above.
            return if (Build.VERSION.SDK_INT < 27 && (i2 == 7 || i2 == 8 || i2 == 9)) {
                -1
            } else i2
        }

        @JvmStatic
        fun PrivaViaIds.toExternalIds(): JsonObject {
            // Only non-null ids are written, so a missing id is left out of the params and never
            // sent as null.
            val builder = JsonObjectBuilder()
            imdb?.let { builder.put("imdb", it) }
            tmdb?.let { builder.put("tmdb", it) }
            tvdb?.let { builder.put("tvdb", it) }
            trakt?.let { builder.put("trakt", it) }
            privavia?.let { builder.put("privavia", it) }
            return builder.build()
        }

        @JvmStatic
        fun uriToHttpUrl(uri: Uri): HttpUrl {
            // Goes through the string form, so the result depends only on what Uri.toString()
            // produces.
            return uri.toString().toHttpUrl()
        }

        @JvmStatic
        fun parseDurationMinutes(raw: String?): Int? {
            // Hours and minutes are read separately and summed. For example "1h 30min" gives 60 +
            // 30 = 90 and "2h" gives 120. A value with neither marker falls back to its digits
            // alone, so "45" gives 45, while null, blank or digit-free input gives null.
            val value = raw?.trim()?.lowercase() ?: return null
            if (value.isBlank()) return null
            val h = "(\\d+)\\s*h".toRegex().find(value)?.groupValues?.getOrNull(1)?.toIntOrNull()
            val m = "(\\d+)\\s*m(?:in)?".toRegex().find(value)?.groupValues?.getOrNull(1)?.toIntOrNull()
            return if (h != null || m != null) ((h ?: 0) * 60) + (m ?: 0) else value.filter { it.isDigit() }.toIntOrNull()
        }

        @JvmStatic
        fun ExternalIds.toMediaIdsOrNull(): PrivaViaIds? {
            // Each id is kept only if it looks usable: imdb must fully match tt followed by
            // digits, numeric ids must be positive, tvdb arrives as a string and must parse to a
            // positive long, and the slug must not be blank. For example, an imdb value of "123"
            // is dropped.
            val media = PrivaViaIds(
                imdb = imdb?.takeIf { it.matches("tt[0-9]+".toRegex()) },
                tmdb = tmdb?.takeIf { it > 0 },
                tvdb = tvdb?.toLongOrNull()?.takeIf { it > 0 },
                trakt = trakt?.takeIf { it > 0 },
                privavia = slug?.takeIf { it.isNotBlank() },
            )
            // Null when every id was filtered out, so callers can treat null as "nothing to match
            // on".
            return media.takeIf { it.toIdStrings().isNotEmpty() }
        }

        @JvmStatic
        @Throws(PrivaViaIncompleteResponseException::class)
        fun buildWatchedItem(
            type: PrivaViaMediaType,
            entry: JsonObject,
            episode: JsonObject,
            media: MediaInfo,
            count: Int?,
        ): PrivaViaWatchedRecord? {
            // The entry must carry a non-blank last_watched_at or watched_at, checked in that
            // order; without one there is no record at all and null is returned.
            val watchedAt = ParamReaders.firstNonBlank(entry, "last_watched_at", "watched_at") ?: return null
            val season = when (type) {
                PrivaViaMediaType.SEASON -> ParamReaders.firstInt(episode, "number", "season")
                // For an episode the caller-supplied count wins over the season field in the
                // episode params. For a season the number field is read first.
                PrivaViaMediaType.EPISODE -> count ?: ParamReaders.firstInt(episode, "season")
                else -> null
            }
            val eps = if (type == PrivaViaMediaType.EPISODE) ParamReaders.firstInt(episode, "number", "episode") else null
            // Season 0 is accepted but a negative or missing season is not. Episodes must also be
            // numbered from 1, so episode 0 throws as well.
            if ((type in setOf(PrivaViaMediaType.SEASON, PrivaViaMediaType.EPISODE)) &&
                (season == null || season < 0)
            ) throw PrivaViaIncompleteResponseException()
            if (type == PrivaViaMediaType.EPISODE && (eps == null || eps < 1)) {
                throw PrivaViaIncompleteResponseException()
            }

            val ids = ParamReaders.objectOf("ids", episode)

            // Episode title and the episode-level tmdb and tvdb ids are kept only for EPISODE
            // records and are null for every other action type.
            return PrivaViaWatchedRecord(
                type = type,
                media = media,
                watchedAt = watchedAt,
                season = season,
                episode = eps,
                episodeTitle = ParamReaders.firstString(episode, "title", "name").takeIf { type == PrivaViaMediaType.EPISODE },
                episodeTmdbId = ids?.let { ParamReaders.firstLong(it, "tmdb", "tmdbid") }?.takeIf { type == PrivaViaMediaType.EPISODE },
                episodeTvdbId = ids?.let { ParamReaders.firstLong(it, "tvdb", "tvdbid") }?.takeIf { type == PrivaViaMediaType.EPISODE },
            )
        }

        @JvmStatic
        fun splitUnescapedPipes(text: CharSequence): ArrayList<String> {
            // Splits on every pipe not directly preceded by a backslash, keeping the escaped pipes
            // and their backslashes in the pieces. For example "a|b\|c" gives ["a", "b\|c"], and a
            // trailing pipe yields a final empty string. At index 0 the check looks at the pipe
            // itself, so a leading pipe always splits.
            val parts = ArrayList<String>()
            var start = 0
            for (i in text.indices) {
                if (text[i] == '|' && text[maxOf(i - 1, 0)] != '\\') {
                    parts.add(text.substring(start, i))
                    start = i + 1
                }
            }
            // The text after the last separator is always added, so empty input returns a list
            // holding one empty string.
            parts.add(text.substring(start))
            return parts
        }

        @JvmStatic
        fun subtractSaturating(i: Int, j: Int): Int {
            // Int.MAX_VALUE is carried through unchanged. Any other result is clamped at zero,
            // e.g. (5, 8) gives 0 and (8, 5) gives 3.
            return if (i == Int.MAX_VALUE) {
                i
            } else {
                maxOf(i - j, 0)
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun serializeBaseEvent(event: SentryBaseEvent, writer: ObjectWriter, logger: ILogger) {
            // Writes only name/value pairs into an object the caller has already opened. The fixed
            // order and the null or empty checks decide which keys appear; contexts is the only
            // key always written.
            if (event.eventId != null) {
                writer.name("event_id")
                writer.value(logger, event.eventId)
            }
            writer.name("contexts")
            writer.value(logger, event.contexts)
            if (event.sdk != null) {
                writer.name("sdk")
                writer.value(logger, event.sdk)
            }
            if (event.request != null) {
                writer.name("request")
                writer.value(logger, event.request)
            }
            val tags = event.tags
            // Empty tag, breadcrumb and extra collections are skipped like nulls, so they never
            // show up as empty JSON values.
            if (tags != null && tags.isNotEmpty()) {
                writer.name("tags")
                writer.value(logger, event.tags)
            }
            if (event.release != null) {
                writer.name("release")
                writer.value(event.release)
            }
            if (event.environment != null) {
                writer.name("environment")
                writer.value(event.environment)
            }
            if (event.platform != null) {
                writer.name("platform")
                writer.value(event.platform)
            }
            if (event.user != null) {
                writer.name("user")
                writer.value(logger, event.user)
            }
            if (event.serverName != null) {
                writer.name("server_name")
                writer.value(event.serverName)
            }
            if (event.dist != null) {
                writer.name("dist")
                writer.value(event.dist)
            }
            val breadcrumbs = event.breadcrumbs
            if (breadcrumbs != null && breadcrumbs.isNotEmpty()) {
                writer.name("breadcrumbs")
                writer.value(logger, event.breadcrumbs)
            }
            if (event.debugMeta != null) {
                writer.name("debug_meta")
                writer.value(logger, event.debugMeta)
            }
            val extras = event.extras
            if (extras != null && extras.isNotEmpty()) {
                writer.name("extra")
                writer.value(logger, event.extras)
            }
        }

        @JvmStatic
        fun logNotInstanceOf(expectedClass: Class<*>, value: Any?, logger: ILogger) {
            // A null value is reported under the name "Hint" rather than by its class.
            logger.log(
                SentryLevel.DEBUG, "%s is not %s",
                if (value != null) value.javaClass.canonicalName else "Hint",
                expectedClass.canonicalName
            )
        }

        // A one-day interval (in seconds) is widened to one week
        @JvmStatic
        fun dayToWeekSeconds(seconds: Int): Int {
            // Any value other than exactly 86400 is returned unchanged.
            return if (seconds == 86400) 604800 else seconds
        }

        @Composable
        @JvmStatic
        fun RenderContent(
            content: String,
            node: ContentItem,
            style: TextStyle
        ) {
            // The trailing lambda is empty, so the block is rendered without extra content.
            RichTextBlock(content, node, style) {}
        }

        @JvmStatic
        fun oneDimensionalFocusSearch(
            focusedItem: FocusTargetNode,
            direction: FocusDirection,
            searchCallback: (FocusTargetNode) -> Boolean
        ): Boolean = when (direction) {
            // Next delegates to searchFocusBackward and Previous to searchFocusForward, and the
            // caller's callback decides whether a candidate is accepted. Two-dimensional
            // directions are rejected.
            FocusDirection.Next -> searchFocusBackward(focusedItem, searchCallback)
            FocusDirection.Previous -> searchFocusForward(focusedItem, searchCallback)
            else -> throw IllegalStateException("This function should only be used for 1-D focus search")
        }

        @JvmStatic
        fun searchFocusForward(
            focusedItem: FocusTargetNode,
            searchCallback: (FocusTargetNode) -> Boolean
        ): Boolean = when (focusedItem.focusState) {
            // Walks toward the end of the reversed order. For an active parent the search starts
            // beside the current focus; otherwise the deepest last descendants are tried before
            // the node itself.
            FocusStateImpl.ActiveParent -> {
                val activeChild = focusedItem.activeChild
                    ?: throw IllegalStateException("ActiveParent must have a focusedChild")
                when (activeChild.focusState) {
                    FocusStateImpl.Active, FocusStateImpl.Captured -> {
                        searchFocusAcrossParents(focusedItem, activeChild, FocusDirection.Previous, searchCallback)
                    }
                    FocusStateImpl.Inactive -> {
                        throw IllegalStateException("ActiveParent must have a focusedChild")
                    }
                    // With a deeper focus chain, the search first continues inside the active
                    // child, then tries its earlier siblings, and only then falls back to the
                    // child itself if it can take focus.
                    FocusStateImpl.ActiveParent -> {
                        searchFocusForward(activeChild, searchCallback) ||
                            searchFocusAcrossParents(focusedItem, activeChild, FocusDirection.Previous, searchCallback) ||
                            (activeChild.fetchFocusProperties().canFocus && searchCallback(activeChild))
                    }
                }
            }
            // An unfocused subtree offers its children, last to first, before the node itself, so
            // the node comes after all of its descendants.
            FocusStateImpl.Inactive -> {
                searchFocusChildrenReversed(focusedItem, searchCallback) ||
                    (focusedItem.fetchFocusProperties().canFocus && searchCallback(focusedItem))
            }
            FocusStateImpl.Active, FocusStateImpl.Captured -> searchFocusChildrenReversed(focusedItem, searchCallback)
        }

        @JvmStatic
        fun searchFocusBackward(
            focusedItem: FocusTargetNode,
            searchCallback: (FocusTargetNode) -> Boolean
        ): Boolean = when (focusedItem.focusState) {
            // An unfocused node is offered first if it can take focus. Only non-focusable nodes
            // pass the search on to their children.
            FocusStateImpl.Inactive -> {
                if (focusedItem.fetchFocusProperties().canFocus) {
                    searchCallback(focusedItem)
                } else {
                    searchFocusChildren(focusedItem, searchCallback)
                }
            }
            FocusStateImpl.ActiveParent -> {
                val activeChild = focusedItem.activeChild
                    ?: throw IllegalStateException("ActiveParent must have a focusedChild")
                // The search goes down the active chain first and only looks at the active child's
                // following siblings when nothing deeper accepted.
                searchFocusBackward(activeChild, searchCallback) ||
                    searchFocusAcrossParents(focusedItem, activeChild, FocusDirection.Next, searchCallback)
            }
            FocusStateImpl.Active, FocusStateImpl.Captured -> searchFocusChildren(focusedItem, searchCallback)
        }

        @JvmStatic
        fun searchFocusAcrossParents(
            focusedParent: FocusTargetNode,
            activeChild: FocusTargetNode,
            direction: FocusDirection,
            searchCallback: (FocusTargetNode) -> Boolean
        ): Boolean {
            // Siblings that are already composed are tried first, before any extra layout work is
            // asked for.
            if (searchFocusOneDimensional(focusedParent, activeChild, direction, searchCallback)) {
                return true
            }
            // The owner's active focus target is captured before the beyond-bounds search, so a
            // focus change made while more items are composed can be detected.
            val activeNodeBefore =
                (focusedParent.requireOwner().focusOwner as FocusOwnerImpl).activeFocusTargetNode
            // Let lazy layouts compose more items until the search finds something
            return focusedParent.searchBeyondBounds(direction) {
                // If focus moved during the beyond-bounds pass, something already took it, so the
                // search stops and reports success.
                if (activeNodeBefore !=
                    (focusedParent.requireOwner().focusOwner as FocusOwnerImpl).activeFocusTargetNode
                ) {
                    true
                } else {
                    // A null result lets searchBeyondBounds keep loading while more content
                    // exists. The search stops with false once nothing is found and no content
                    // remains.
                    searchFocusOneDimensional(focusedParent, activeChild, direction, searchCallback)
                        .takeIf { found -> found || !hasMoreContent }
                }
            } ?: false
        }

        @JvmStatic
        fun searchFocusOneDimensional(
            focusedParent: FocusTargetNode,
            activeChild: FocusTargetNode,
            direction: FocusDirection,
            searchCallback: (FocusTargetNode) -> Boolean
        ): Boolean {
            // Caller must pass the parent of the active child; any other state throws.
            if (focusedParent.focusState != FocusStateImpl.ActiveParent) {
                throw IllegalStateException("This function should only be used within a parent that has focus.")
            }
            val children = mutableVectorOf<FocusTargetNode>()
            // visitChildren collects the nearest FocusTarget descendants, which are then put into
            // the comparator's order so both directions walk the same sequence.
            focusedParent.visitChildren(Nodes.FocusTarget) { children.add(it) }
            children.sortWith(FocusableChildrenComparator)

            // Only children placed after the active child in search order are candidates
            if (direction == FocusDirection.Next) {
                var isAfterActive = false
                for (index in 0 until children.size) {
                    val child = children[index]
                    if (isAfterActive && child.isEligibleForFocusSearch && searchFocusBackward(child, searchCallback)) return true
                    // The flag is set after the check, so the active child itself is never
                    // offered, only the children that follow it.
                    if (child == activeChild) isAfterActive = true
                }
            } else if (direction == FocusDirection.Previous) {
                var isAfterActive = false
                for (index in children.size - 1 downTo 0) {
                    val child = children[index]
                    if (isAfterActive && child.isEligibleForFocusSearch && searchFocusForward(child, searchCallback)) return true
                    if (child == activeChild) isAfterActive = true
                }
            } else {
                throw IllegalStateException("This function should only be used for 1-D focus search")
            }

            // Going backwards, the parent itself is the next candidate if it can take focus
            if (direction != FocusDirection.Next && focusedParent.fetchFocusProperties().canFocus) {
                // A parent with no FocusTarget ancestor is the root of the search and is never
                // offered.
                if (focusedParent.nearestAncestor(Nodes.FocusTarget) == null) return false
                return searchCallback(focusedParent)
            }
            return false
        }

        @JvmStatic
        fun searchFocusChildren(
            focusedParent: FocusTargetNode,
            searchCallback: (FocusTargetNode) -> Boolean
        ): Boolean {
            val children = mutableVectorOf<FocusTargetNode>()
            // Children are tried in comparator order with searchFocusBackward, so the first
            // eligible subtree that accepts ends the search.
            focusedParent.visitChildren(Nodes.FocusTarget) { children.add(it) }
            children.sortWith(FocusableChildrenComparator)

            for (index in 0 until children.size) {
                val child = children[index]
                if (child.isEligibleForFocusSearch && searchFocusBackward(child, searchCallback)) return true
            }
            return false
        }

        @JvmStatic
        fun searchFocusChildrenReversed(
            focusedParent: FocusTargetNode,
            searchCallback: (FocusTargetNode) -> Boolean
        ): Boolean {
            val children = mutableVectorOf<FocusTargetNode>()
            // Mirror of searchFocusChildren: children are tried from last to first with
            // searchFocusForward.
            focusedParent.visitChildren(Nodes.FocusTarget) { children.add(it) }
            children.sortWith(FocusableChildrenComparator)

            for (index in children.size - 1 downTo 0) {
                val child = children[index]
                if (child.isEligibleForFocusSearch && searchFocusForward(child, searchCallback)) return true
            }
            return false
        }

        @JvmStatic
        fun getNodeValueOrNull(node: Node): Any? = (node.value as? StringNode)?.data

        @JvmStatic
        fun isNormalDouble(value: Double) = Math.getExponent(value) <= java.lang.Double.MAX_EXPONENT

        @JvmStatic
        fun doubleToMantissaBits(value: Double): Long {
            Preconditions.checkArgument(isNormalDouble(value), "not a normal value")
            val exponent = Math.getExponent(value)
            val bits = java.lang.Double.doubleToRawLongBits(value) and 0xfffffffffffffL
            // Subnormal values are shifted; normal ones get the implicit leading bit
            return if (exponent == java.lang.Double.MIN_EXPONENT - 1) bits shl 1 else bits or 0x10000000000000L
        }

        @JvmStatic
        fun FloatBounds.toOuterRect(): Rect = Rect(
            floor(left).toInt(),
            floor(top).toInt(),
            ceil(right).toInt(),
            ceil(bottom).toInt()
        )

        @JvmStatic
        fun getDateTimeFormat(dateStyle: Int, timeStyle: Int): SimpleDateFormat {
            val dateFormat = when (dateStyle) {
                0 -> "EEEE, MMMM d, yyyy"
                1 -> "MMMM d, yyyy"
                2 -> "MMM d, yyyy"
                3 -> "M/d/yy"
                else -> throw IllegalArgumentException("Unknown DateFormat style: $dateStyle")
            }
            val timeFormat = when (timeStyle) {
                0, 1 -> "h:mm:ss a z"
                2 -> "h:mm:ss a"
                3 -> "h:mm a"
                else -> throw IllegalArgumentException("Unknown DateFormat style: $timeStyle")
            }
            val pattern = "$dateFormat $timeFormat"
            return SimpleDateFormat(pattern, Locale.US)
        }

        @JvmStatic
        fun createMainThreadFlusher(): java.util.concurrent.CountDownLatch {
            // countDown runs only once the main looper reaches the posted task, and posting to the
            // front of the queue puts it ahead of messages already waiting.
            val flusher = java.util.concurrent.CountDownLatch(1)
            Handler(Looper.getMainLooper())
                .postAtFrontOfQueue { flusher.countDown() }
            return flusher
        }

        // Accepts either a number of seconds or an RFC 1123 date
        @JvmStatic
        fun parseRetryAfterMillis(currentTimeMillis: Long, value: String): Long? {
            // A numeric value is taken as seconds relative to currentTimeMillis. For example, now
            // = 1000 and "120" give 121000. Negative seconds, or seconds large enough to overflow
            // the sum, give null.
            val seconds = value.trim().toLongOrNull()
            if (seconds != null) {
                return seconds.takeIf { it >= 0L && it <= (Long.MAX_VALUE - currentTimeMillis) / 1_000L }
                    ?.times(1_000L)
                    ?.let { currentTimeMillis + it }
            }
            // A date value is already absolute, so its epoch milliseconds are returned without
            // adding currentTimeMillis, and any parse failure gives null.
            return value.runCatching {
                ZonedDateTime.parse(this, DateTimeFormatter.RFC_1123_DATE_TIME).toInstant().toEpochMilli()
            }.getOrNull()
        }

        @JvmStatic
        fun WatchHistory.toWatchItem(reference: ProgressAction): PrivaViaMutationTarget? {
            val external = reference.ids
            val episode = reference.episode
            // References whose ids are all unusable produce no target.
            val ids = external.toMediaIdsOrNull() ?: return null
            // A movie is recognised either by its kind or by a category type of "movie" or "film".
            // Otherwise the type is EPISODE when an episode is attached and SHOW when none is.
            val isMovie = reference.kind == MediaKind.MOVIE || reference.category?.type in setOf("movie", "film")
            val type = if (isMovie) {
                PrivaViaMediaType.MOVIE
            } else if (episode != null) {
                PrivaViaMediaType.EPISODE
            } else {
                PrivaViaMediaType.SHOW
            }
            // The looked-up media entry is merged with the reference's own ids, title and local
            // ids, so the result carries both.
            val mediaRef = MediaLookup(this).find(type, ids).merge(
                MediaInfo(
                    ids = ids,
                    title = reference.title,
                    localId = reference.localId,
                    localIds = reference.localIds
                )
            )
            // Movies ignore any attached episode.
            val watchedEpisode = if (isMovie) null else episode
            // Prefer an already recorded episode of the same show that matches by id or by number
            val knownEpisode = watchedEpisode?.let { target ->
                records.firstOrNull { item ->
                    item.type == PrivaViaMediaType.EPISODE && item.media.ids.sharesIdWith(ids) &&
                        (
                            (target.tmdbId != null && target.tmdbId == item.episodeTmdbId) ||
                                (target.tvdbId != null && target.tvdbId == item.episodeTvdbId) ||
                                (!target.isApproximate && target.season == item.season && target.number == item.episode)
                            )
                }
            }
            // Season, episode, title and episode ids from a matched record take priority over
            // those given in the reference.
            val season = knownEpisode?.season ?: watchedEpisode?.season
            val eps = knownEpisode?.episode ?: watchedEpisode?.number
            // An episode target needs a season of at least 0 and an episode of at least 1;
            // otherwise no target is produced.
            if (type == PrivaViaMediaType.EPISODE && (season == null || season < 0 || eps == null || eps < 1)) return null

            return PrivaViaMutationTarget(
                type = type,
                media = mediaRef,
                season = season,
                episode = eps,
                episodeTitle = knownEpisode?.episodeTitle ?: watchedEpisode?.title,
                episodeTmdbId = knownEpisode?.episodeTmdbId ?: watchedEpisode?.tmdbId,
                episodeTvdbId = knownEpisode?.episodeTvdbId ?: watchedEpisode?.tvdbId,
                scrobbleCoordinatesResolved = watchedEpisode == null || !watchedEpisode.isApproximate || knownEpisode != null,
            )
        }
    }
}
