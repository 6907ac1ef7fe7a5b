/*
 * Gathers stateless helpers in one companion object around three flows. Simkl HTTP replies pass
 * through mapStatusCode, computeRetryDelay, parseResponseBody and the result builders. Trakt DTOs
 * become MetaPreview items through buildMetaPreview, and the applyPattern functions rewrite poster
 * URLs from a user pattern. The Markdown functions take an explicit Composer and changed flags:
 * markdown remembers a MarkdownState per input and launches its parse, markdownFromHolder reads
 * that state's current value, and markdownFromState provides styling locals before choosing
 * loading, success or error content. Shared mutable state is limited to sdk29MethodAvailable and
 * the icon fields each getter fills on first use.
 */
package app.media.util

import actions.ApiPayload
import actions.ApiRequest
import actions.HttpResponse
import actions.SimklListStatus
import actions.ResponseStatus
import actions.SimklFailure
import actions.SimklPlaybackSession
import actions.SimklErrorEnvelope
import actions.SyncResult
import actions.WatchHelpers
import android.os.Build
import android.text.InputFilter
import android.view.InputDevice
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.EdgeEffect
import com.mikepenz.markdown.annotator.buildMarkdownAnnotatedString
import app.home.InProgressItem
import app.home.ContentItem
import app.home.NextUp
import app.privavia.AppUtils
import app.tmdb.TmdbEntityBrowseData
import org.intellij.markdown.ast.ASTNode
import com.sysalin.tv.data.remote.dto.trakt.TraktIdsDto
import com.sysalin.tv.data.remote.dto.trakt.TraktImagesDto
import com.sysalin.tv.data.remote.dto.trakt.TraktMovieDto
import com.sysalin.tv.data.remote.dto.trakt.TraktSearchResultDto
import com.sysalin.tv.data.remote.dto.trakt.TraktShowDto
import com.sysalin.tv.domain.model.AppTheme
import com.sysalin.tv.domain.model.ContentType
import com.sysalin.tv.domain.model.MetaPreview
import com.sysalin.tv.domain.model.PosterShape
import com.richflix.tv.R
import com.mikepenz.markdown.compose.components.MarkdownComponents
import androidx.compose.runtime.Composer
import androidx.compose.ui.input.indirect.IndirectPointerEvent
import androidx.compose.ui.input.indirect.nativeEvent
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromStream
import com.mikepenz.markdown.model.ImageTransformer
import com.mikepenz.markdown.model.MarkdownAnimations
import com.mikepenz.markdown.model.MarkdownAnnotator
import com.mikepenz.markdown.model.MarkdownColors
import com.mikepenz.markdown.model.MarkdownDimens
import com.mikepenz.markdown.model.MarkdownExtendedSpans
import com.mikepenz.markdown.model.MarkdownPadding
import com.mikepenz.markdown.model.State
import com.mikepenz.markdown.model.MarkdownState
import com.mikepenz.markdown.model.MarkdownTypography
import com.mikepenz.markdown.model.ReferenceLinkHandler
import org.intellij.markdown.IElementType
import org.intellij.markdown.MarkdownElementTypes
import org.intellij.markdown.MarkdownTokenTypes
import org.intellij.markdown.parser.sequentialparsers.LocalParsingResult
import org.intellij.markdown.parser.sequentialparsers.SequentialParser
import org.intellij.markdown.parser.sequentialparsers.TokensCache
import org.intellij.markdown.parser.sequentialparsers.impl.LinkParserUtil
import parsing.InlineParser
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import posters.PosterPatterns
import kotlinx.serialization.DeserializationStrategy
import java.io.InputStream
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import trakt.TraktMediaKind
import traktimages.TraktImageUrls
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.vector.ImageVector
import java.util.Locale

/**
 * Subclasses supply the three abstract hooks, and every helper below lives in the companion and
 * needs no instance. applyInputFilters receives the current filter array and returns the array to
 * use, so an implementation may hand back a different one.
 */
abstract class MediaUtils {
    abstract fun setExpanded(expanded: Boolean)
    abstract fun setSelectedState(selected: Boolean)
    abstract fun applyInputFilters(filters: Array<InputFilter>): Array<InputFilter>

    companion object {
        // Starts true and is cleared the first time suppressLayout throws NoSuchMethodError below
        // SDK 29. After that, setClipChildrenCompat does nothing on those devices. Because it is a
        // public companion var, every caller in the process shares it.
        var sdk29MethodAvailable = true
        private var reservedIcon: ImageVector? = null
        // Lazily filled caches. getAspectRatioIcon, getCheckCircleIcon, getEditIcon, getInfoIcon,
        // getPaletteIcon, getPhoneAndroidIcon and getSpeedIcon each read their own field and build
        // the vector only while it is null. They then store it, so later calls return the same
        // ImageVector instance.
        private var aspectRatioIcon: ImageVector? = null
        private var checkCircleIcon: ImageVector? = null
        private var editIcon: ImageVector? = null
        private var auxiliaryIcon: ImageVector? = null
        private var infoIcon: ImageVector? = null
        private var spareIcon: ImageVector? = null
        private var paletteIcon: ImageVector? = null
        private var phoneAndroidIcon: ImageVector? = null
        private var additionalIcon: ImageVector? = null
        private var speedIcon: ImageVector? = null

        // Slices the node's span out of the whole source text using the AST offsets. allFileText
        // must be the same text the tree was parsed from, or subSequence may throw
        // IndexOutOfBoundsException or return an unrelated span. markdownCheckBox uses it to read
        // the marker text of a task item.
        fun textInNode(node: ASTNode, allFileText: CharSequence): CharSequence =
            allFileText.subSequence(node.startOffset, node.endOffset)

        // Linear scan that returns the first entry whose key matches the name ignoring case, so
        // Content-Type and content-type both match. If the map holds several spellings of one
        // name, iteration order decides which value wins. Returns null when nothing matches,
        // including for an empty map.
        fun findHeaderValueIgnoreCase(name: String, headers: Map<String, String>): String? =
            headers.entries.firstOrNull { it.key.equals(name, ignoreCase = true) }?.value

        // A null status gives false. filterWatchedItems uses this to drop a playback session as
        // soon as a matching list entry is on hold or dropped.
        fun isOnHoldOrDropped(status: SimklListStatus?): Boolean =
            status == SimklListStatus.HOLD || status == SimklListStatus.DROPPED

        // Reads a five-bit field starting at bit offset. Example: value 100 (binary 1100100) with
        // offset 2 shifts to 25, and 25 and 31 is 25. Value 200 with offset 2 shifts to 50, and 50
        // and 31 is 18. shr is arithmetic, so a negative value fills the high bits with ones, but
        // the mask keeps only five bits.
        fun extractBits(value: Int, offset: Int): Int =
            (value shr offset) and 0x1F

        // Decides which axis a touch-navigation device moves along, using the motion ranges it
        // reports. require throws IllegalArgumentException for events from any other source, so
        // callers must check the source first. An event without a device yields 0 before any range
        // is read.
        fun getTouchNavigationAxis(event: MotionEvent): Int {
            require(event.isFromSource(InputDevice.SOURCE_TOUCH_NAVIGATION)) {
                "MotionEvent must be a touch navigation source"
            }
            val device = event.device ?: return 0
            val xRange = device.getMotionRange(MotionEvent.AXIS_X)
            val yRange = device.getMotionRange(MotionEvent.AXIS_Y)

            // 1 = horizontal, 2 = vertical, 0 = undetermined
            return when {
                // When only one axis reports a range, that axis wins outright, whatever its size.
                xRange != null && yRange == null -> 1
                yRange != null && xRange == null -> 2
                // When both axes report, one must be larger and either at least five times the
                // other or paired with a zero range. Example: x range 1000 and y range 150 gives a
                // ratio of about 6.7, so 1. x 1000 and y 300 gives 3.3, so 0. Equal ranges also
                // give 0.
                xRange != null && yRange != null -> when {
                    xRange.range > yRange.range && (yRange.range == 0f || xRange.range / yRange.range >= 5.0f) -> 1
                    yRange.range > xRange.range && (xRange.range == 0f || yRange.range / xRange.range >= 5.0f) -> 2
                    else -> 0
                }
                else -> 0
            }
        }

        // Tests whether the line, read from start, is a thematic break: up to three spaces, one
        // marker among *, - and _, then only that marker plus spaces and tabs. count starts at 1
        // because the first marker sets markerChar without incrementing. Example: "- - -" counts 3
        // and passes, "**" counts 2 and fails, "-*-" fails on its second character. A start at or
        // past the end leaves count at 1, so the result is false.
        fun isThematicBreak(line: CharSequence, start: Int): Boolean {
            var count = 1
            var markerChar: Char? = null
            var spaceCount = 0
            for (i in start until line.length) {
                val char = line[i]
                if (markerChar == null) {
                    if (char == '*' || char == '-' || char == '_') {
                        markerChar = char
                    } else if (char == ' ' && spaceCount < 3) {
                        spaceCount++
                    } else {
                        return false
                    }
                } else if (char == markerChar) {
                    count++
                } else if (char != ' ' && char != '\t') {
                    return false
                }
            }
            return count >= 3
        }

        // From SDK 31 the platform reports how much of delta the effect consumed. Older versions
        // only have onPull, and the whole delta is returned as if it were consumed. viewHeight is
        // passed through as the second argument in both branches.
        fun onEdgePullDistance(effect: EdgeEffect, delta: Float, viewHeight: Float): Float =
            if (Build.VERSION.SDK_INT >= 31) {
                effect.onPullDistance(delta, viewHeight)
            } else {
                effect.onPull(delta, viewHeight)
                delta
            }

        // Tries a link text followed by a link label, with at most one end of line between them,
        // and merges them into a full reference link. If that fails, it falls back to a lone link
        // label marked as a short reference link, and returns null if neither is present.
        fun parseDelimitedRun(iterator: TokensCache.Iterator): LocalParsingResult? {
            // TokensCache iterators advance by returning new instances, so iterator.index stays
            // the start of the run for both attempts below.
            val startIndex = iterator.index
            // Null when the run does not open with link text, which sends control to the
            // lone-label fallback.
            val direction = LinkParserUtil.parseLinkText(iterator)
            var combined: LocalParsingResult? = null
            if (direction != null) {
                val next = direction.iteratorPosition.advance()
                // Only a single end-of-line token is skipped here, so the label must start on the
                // line after the text at the latest.
                val trimRight = if (next.type == MarkdownTokenTypes.EOL) next.advance() else next
                val reverseRun = LinkParserUtil.parseLinkLabel(trimRight)
                if (reverseRun != null) {
                    val closeToken = reverseRun.iteratorPosition
                    // The full-reference node spans from the first token of the text to one past
                    // the label's closing token. With text starting at index 4 and the label
                    // closing at 9, the range is 4..10. The nodes and the ranges still to process
                    // come from both halves.
                    combined = LocalParsingResult(
                        closeToken,
                        direction.parsedNodes + reverseRun.parsedNodes +
                            SequentialParser.Node(IntRange(startIndex, closeToken.index + 1), MarkdownElementTypes.FULL_REFERENCE_LINK),
                        direction.rangesToProcessFurther + reverseRun.rangesToProcessFurther
                    )
                }
            }
            // combined stays null when the text is missing or no label follows it, so text
            // followed by anything else also falls through to the lone-label attempt.
            if (combined == null) {
                // iterator was not moved, so this equals startIndex, and the fallback restarts on
                // the same token the link-text attempt began on.
                val startAbsolute = iterator.index
                // With neither a text-plus-label pair nor a lone label, returning null tells the
                // caller this run is not a reference link.
                val suffixDelimited = LinkParserUtil.parseLinkLabel(iterator) ?: return null
                var leftToken = suffixDelimited.iteratorPosition
                var next = leftToken.advance()
                // As in the full form, one end-of-line token may sit before the optional empty
                // brackets.
                if (next.type == MarkdownTokenTypes.EOL) {
                    next = next.advance()
                }
                // An empty bracket pair right after the label is taken into the link, so it ends
                // on the closing bracket.
                if (next.type == MarkdownTokenTypes.LBRACKET && next.rawLookup(1) == MarkdownTokenTypes.RBRACKET) {
                    leftToken = next.advance()
                }
                // The short-reference node runs from the label's first token to one past
                // leftToken. leftToken is either the label's closing bracket or, when an empty
                // pair followed, that pair's right bracket.
                return LocalParsingResult(
                    leftToken,
                    suffixDelimited.parsedNodes + SequentialParser.Node(IntRange(startAbsolute, leftToken.index + 1), MarkdownElementTypes.SHORT_REFERENCE_LINK),
                    suffixDelimited.rangesToProcessFurther
                )
            }
            return combined
        }

        // Drops playback sessions the user has already dealt with. When nothing is dropped, the
        // same data object is returned, so callers can compare by identity. A session survives
        // when it cannot be turned into progress, or when no list entry and no watched-history
        // item supersedes it. An empty playbackSessions skips all work.
        fun filterWatchedItems(data: ApiPayload): ApiPayload {
            val playbackSessions = data.playbackSessions
            val itemStatuses = data.listEntries
            if (!playbackSessions.isEmpty()) {
                // Computed once from the whole payload before the loop, so every session is
                // compared against the same history list.
                val existingItems = WatchHelpers.watchedItemsOf(data).items
                val survivors = ArrayList<SimklPlaybackSession>()
                sessions@ for (session in playbackSessions) {
                    // toWatchProgress returns null for a session it cannot map. Such a session
                    // skips both checks and is kept.
                    val progress = WatchHelpers.toWatchProgress(session, itemStatuses)
                    if (progress != null) {
                        // Scans every list entry. contentId and trackingProviderItemId come from
                        // progress and stay the same across iterations.
                        for (status in itemStatuses) {
                            val contentId = progress.contentId
                            val trackingProviderItemId = progress.trackingProviderItemId
                            val media = status.details()
                            val listStatus = status.status
                            val id = if (media != null) WatchHelpers.trackingIdOf(media) else null
                            // && binds tighter than ||. An entry matches when its tracking id
                            // equals the progress tracking id ignoring case, or when
                            // matchesContent accepts it for the content id. A null media or id
                            // only disables the first test.
                            if (id != null && id.equals(trackingProviderItemId, ignoreCase = true) ||
                                WatchHelpers.matchesContent(status, contentId)
                            ) {
                                // A matching entry that is on hold or dropped removes the session
                                // at once, regardless of timestamps.
                                if (isOnHoldOrDropped(listStatus)) continue@sessions
                                if (listStatus == SimklListStatus.COMPLETED) {
                                    val watchedAt = WatchHelpers.parseTimestamp(status.lastWatchedAt)
                                    // A completed entry removes the session only when its parsed
                                    // lastWatchedAt is not earlier than the session's lastWatched.
                                    // An unparsable timestamp gives null, and this entry then does
                                    // not remove the session. Example: progress at 1000 and an
                                    // entry at 1000 drops it; an entry at 999 does not.
                                    if (watchedAt != null && watchedAt >= progress.lastWatched) continue@sessions
                                }
                            }
                        }
                        // Second check, against watched history. Only items with the same content
                        // type (ignoring case), season and episode are considered.
                        for (history in existingItems) {
                            if (!history.contentType.equals(progress.contentType, ignoreCase = true) ||
                                history.season != progress.season ||
                                history.episode != progress.episode
                            ) {
                                continue
                            }
                            // A blank tracking id is treated as absent, so two blank ids never
                            // count as an id match.
                            val historyTrackingId = history.trackingProviderItemId?.takeIf { !it.isBlank() }
                            val matchesId = historyTrackingId != null &&
                                historyTrackingId.equals(progress.trackingProviderItemId, ignoreCase = true)
                            val matchesContent = history.contentId.equals(progress.contentId, ignoreCase = true)
                            // Skips items that match neither by id nor by content id, and items
                            // watched before the session's last progress. A history item watched
                            // at or after that time drops the session: with progress at 1000,
                            // history at 1200 drops it, while history at 900 leaves it alive for
                            // this item.
                            if (!matchesId && !matchesContent || history.watchedAt < progress.lastWatched) {
                                continue
                            }
                            continue@sessions
                        }
                    }
                    survivors.add(session)
                }
                // The sizes differ only when some session was skipped, so a copy is made just
                // then. Otherwise the original payload object is returned.
                if (survivors.size != playbackSessions.size) {
                    return data.copy(playbackSessions = survivors)
                }
            }
            return data
        }

        // Returns the delay in milliseconds for retry number retryCount. require limits retryCount
        // to 0 through 4 and throws IllegalArgumentException otherwise. The exponential backoff is
        // 1000, 2000, 4000, 8000 or 16000 ms.
        fun computeRetryDelay(retryCount: Int, retryAfterHeader: String?, jitterMs: Long): Long {
            require(retryCount >= 0 && retryCount < 5)
            val backoffMs = 1000L shl retryCount
            // Retry-After is read as whole seconds: the text before any comma is trimmed, parsed
            // as a Long, raised to 0 if negative, then multiplied by 1000. A missing header, or
            // one that is not a plain number such as a date, counts as 0.
            val headerMs = retryAfterHeader
                ?.substringBefore(',')
                ?.trim()
                ?.toLongOrNull()
                ?.let { it.coerceAtLeast(0L) * 1000L }
                ?: 0L
            // The larger of backoff and header wins, jitter is clamped to 0..1000 ms and added,
            // and the sum is capped at 60000. Example: retryCount 2, header "7" and jitter 250
            // give max(4000, 7000) + 250 = 7250. Header "120" gives 120250, which is capped to
            // 60000. A jitter of -5 adds 0.
            return (Math.max(backoffMs, headerMs) + jitterMs.coerceIn(0L, 1000L)).coerceAtMost(60000L)
        }

        // Builds one log line for a Simkl response. Only the query keys are included, sorted and
        // bracketed, so keys b and a print as [a, b]. The body appears only as its length in
        // characters. A missing content-type header prints as <missing>.
        fun describeResponse(request: ApiRequest, response: HttpResponse, attempt: Int): String {
            val queryKeys = request.query.keys.sorted().joinToString(prefix = "[", postfix = "]")
            val contentType = findHeaderValueIgnoreCase("content-type", response.headers) ?: "<missing>"
            return "Simkl HTTP response: method=${request.method} path=${request.path} queryKeys=$queryKeys" +
                " status=${response.statusCode} attempt=$attempt contentType=$contentType" +
                " bodyChars=${response.body.length}"
        }

        // Passes clip straight to ViewGroup.suppressLayout. From SDK 29 the call is made directly.
        // Below that it is tried until the first NoSuchMethodError, which clears
        // sdk29MethodAvailable so later calls do nothing.
        fun setClipChildrenCompat(viewGroup: ViewGroup, clip: Boolean) {
            if (Build.VERSION.SDK_INT >= 29) {
                viewGroup.suppressLayout(clip)
            } else if (sdk29MethodAvailable) {
                try {
                    viewGroup.suppressLayout(clip)
                } catch (e: NoSuchMethodError) {
                    sdk29MethodAvailable = false
                }
            }
        }

        // Unwraps the platform MotionEvent carried by a Compose indirect pointer event.
        fun toMotionEvent(event: IndirectPointerEvent): MotionEvent = event.nativeEvent

        // Picks the wordmark drawable for the theme. Any theme not listed falls back to the
        // default wordmark.
        fun getThemeLogoRes(theme: AppTheme): Int = when (theme) {
            AppTheme.GOLD -> R.drawable.app_logo_wordmark_gold
            AppTheme.JADE -> R.drawable.app_logo_wordmark_jade
            AppTheme.ROSE_GOLD -> R.drawable.app_logo_wordmark_rose_gold
            AppTheme.ARCTIC_BLUE -> R.drawable.app_logo_wordmark_arctic_blue
            AppTheme.GRAPHITE -> R.drawable.app_logo_wordmark_graphite
            else -> R.drawable.app_logo_wordmark
        }

        // toPlainResult and toRetryableResult copy status, body and headers into a SyncResult
        // unchanged. They differ only in the last flag: false here, true in toRetryableResult.
        fun toPlainResult(result: HttpResponse): SyncResult {
            return SyncResult(result.statusCode, result.body, result.headers, false)
        }

        // Returns only the error field of the decoded envelope. A blank or undecodable body gives
        // null, as parseResponseBody does.
        fun getErrorMessage(response: HttpResponse, json: Json): String? {
            return parseResponseBody(response, json)?.error
        }

        // Case-insensitive lookup of Retry-After, ready to pass to computeRetryDelay.
        fun getRetryAfterHeader(headers: Map<String, String>): String? {
            return findHeaderValueIgnoreCase("retry-after", headers)
        }

        fun toRetryableResult(response: HttpResponse): SyncResult {
            return SyncResult(response.statusCode, response.body, response.headers, true)
        }

        // Shared builder for movieToMetaPreview and showToMetaPreview. It returns null when the
        // title is blank or no content id can be resolved. Most optional text fields are trimmed,
        // and blank values become null. The poster shape is always LANDSCAPE.
        fun buildMetaPreview(
            title: String?,
            year: Int?,
            ids: TraktIdsDto?,
            overview: String?,
            released: String?,
            runtime: Int?,
            rating: Double?,
            genres: List<String>?,
            certification: String?,
            language: List<String>?,
            country: String?,
            status: String?,
            images: TraktImagesDto?,
            contentType: ContentType,
            rawType: String
        ): MetaPreview? {
            val normalizedTitle = title?.trim()?.takeIf { it.isNotBlank() } ?: return null
            // The numeric Trakt id, prefixed with trakt:, is preferred over a non-blank slug as
            // the candidate. InlineParser.resolveContentId also receives the full ids and produces
            // the final id, and a blank result rejects the item.
            val id = InlineParser.resolveContentId(
                ids?.trakt?.let { "trakt:$it" } ?: ids?.slug?.takeIf { it.isNotBlank() },
                ids
            )
            if (id.isBlank()) return null

            // The poster falls through thumb, fanart and banner in that order, taking the first
            // URL each one yields, before asking fallbackUrl.
            val poster = TraktImageUrls.firstUrl(images?.thumb)
                ?: TraktImageUrls.firstUrl(images?.fanart)
                ?: TraktImageUrls.firstUrl(images?.banner)
                ?: TraktImageUrls.fallbackUrl(images)
            // Background and logo come from their own lookups, independent of the poster chain.
            val background = TraktImageUrls.backgroundUrl(images)
            val logo = TraktImageUrls.logoUrl(images)
            // Year wins. Without it, the first run of four digits in released is used, so
            // "2019-05-03" gives "2019". With no year and no such digits, releaseInfo stays null.
            val releaseInfo = year?.toString()
                ?: (if (released != null && !released.isBlank()) {
                    Regex("""(\d{4})""").find(released)?.groupValues?.getOrNull(1)?.toIntOrNull()
                } else null)?.toString()

            // Arguments are positional. A runtime of 95 becomes "95 min", while 0 or less becomes
            // null. rating is narrowed to Float, and only the first language is kept. background
            // and poster are passed a second time as the last two arguments.
            return MetaPreview(
                id,
                contentType,
                rawType,
                normalizedTitle,
                poster,
                PosterShape.LANDSCAPE,
                background,
                logo,
                overview?.trim()?.takeIf { it.isNotBlank() },
                releaseInfo,
                rating?.toFloat(),
                genres ?: emptyList(),
                runtime?.takeIf { it > 0 }?.let { "$it min" },
                status?.trim()?.takeIf { it.isNotBlank() },
                certification?.trim()?.takeIf { it.isNotBlank() },
                language?.firstOrNull()?.takeIf { it.isNotBlank() },
                released?.trim()?.takeIf { it.isNotBlank() },
                country?.trim()?.takeIf { it.isNotBlank() },
                ids?.imdb?.takeIf { it.isNotBlank() },
                ids?.slug?.takeIf { it.isNotBlank() },
                background,
                poster
            )
        }

        // Uses the movie ids for ordinal 0 and the show ids for ordinal 1; any other ordinal
        // throws NoWhenBranchMatchedException. The returned id prefers a non-blank IMDb id, then
        // the Trakt id passed through toInt() and printed, then a non-blank slug. The result is
        // null when none exist or the expected branch is absent from the search result.
        fun getTraktItemId(item: TraktSearchResultDto, expectedType: TraktMediaKind): String? {
            val ids = when (expectedType.ordinal) {
                0 -> item.movie?.ids
                1 -> item.show?.ids
                else -> throw NoWhenBranchMatchedException()
            }
            return ids?.imdb?.takeIf { it.isNotBlank() }
                ?: ids?.trakt?.let { it.toInt().toString() }
                ?: ids?.slug?.takeIf { it.isNotBlank() }
        }

        // A blank pattern returns the same object. Otherwise every rail is copied with its items
        // rewritten by applyPatternToPreviews, and all other fields of sections and of each rail
        // are kept.
        fun applyPatternToSections(
            sections: TmdbEntityBrowseData,
            pattern: String
        ): TmdbEntityBrowseData {
            if (pattern.isBlank()) return sections
            return sections.copy(
                rails = sections.rails.map { section ->
                    section.copy(items = applyPatternToPreviews(pattern, section.items))
                }
            )
        }

        // Falls back to originalTitle only when title is null. A blank title is not replaced, so
        // buildMetaPreview returns null for it. The result is tagged with rawType "movie".
        fun movieToMetaPreview(dto: TraktMovieDto, contentType: ContentType): MetaPreview? {
            return buildMetaPreview(
                title = dto.title ?: dto.originalTitle,
                year = dto.year,
                ids = dto.ids,
                overview = dto.overview,
                released = dto.released,
                runtime = dto.runtime,
                rating = dto.rating,
                genres = dto.genres,
                certification = dto.certification,
                language = dto.languages,
                country = dto.country,
                status = dto.status,
                images = dto.images,
                contentType = contentType,
                rawType = "movie"
            )
        }

        // Same mapping as movieToMetaPreview, except that firstAired stands in for released (and
        // so also feeds the year fallback) and rawType is "series".
        fun showToMetaPreview(dto: TraktShowDto, contentType: ContentType): MetaPreview? {
            return buildMetaPreview(
                title = dto.title ?: dto.originalTitle,
                year = dto.year,
                ids = dto.ids,
                overview = dto.overview,
                released = dto.firstAired,
                runtime = dto.runtime,
                rating = dto.rating,
                genres = dto.genres,
                certification = dto.certification,
                language = dto.languages,
                country = dto.country,
                status = dto.status,
                images = dto.images,
                contentType = contentType,
                rawType = "series"
            )
        }

        // Rewrites poster URLs from a pattern. A blank pattern returns the same list. Otherwise a
        // new list is always built, though unchanged items stay the same objects.
        fun applyPatternToPreviews(
            pattern: String,
            previews: List<MetaPreview>
        ): List<MetaPreview> {
            if (pattern.isBlank()) return previews
            return previews.map { item ->
                if (pattern.isBlank()) return@map item
                val ids = PosterPatterns.idsOf(item.id, item.imdbId)
                val typeStr = item.type.toApiString(item.rawType)
                // With a {shape} placeholder, every item is rewritten using its own shape. Without
                // it, only POSTER items are, so landscape and square items keep their URLs.
                val hasShapeInPattern = pattern.contains("{shape}")

                if (hasShapeInPattern || item.posterShape == PosterShape.POSTER) {
                    // The when lists POSTER, LANDSCAPE and SQUARE with no else, so those are every
                    // shape it must handle. Without the placeholder, the name is always "poster".
                    val shapeFilename = if (hasShapeInPattern) {
                        when (item.posterShape) {
                            PosterShape.POSTER -> "poster"
                            PosterShape.LANDSCAPE -> "landscape"
                            PosterShape.SQUARE -> "square"
                        }
                    } else "poster"

                    // buildPosterUrl can return null. A landscape URL is built only when the
                    // pattern has the shape placeholder.
                    val posterUrl = PosterPatterns.buildPosterUrl(pattern, ids, typeStr, shapeFilename)
                    val landscapePosterUrl = if (hasShapeInPattern) {
                        PosterPatterns.buildPosterUrl(pattern, ids, typeStr, "landscape")
                    } else null

                    // Null URLs keep the old values. rawPosterUrl is set only while it is still
                    // null, so it keeps the first poster seen, and repeated rewrites never
                    // overwrite it.
                    if (posterUrl != null || landscapePosterUrl != null) {
                        item.copy(
                            poster = posterUrl ?: item.poster,
                            rawPosterUrl = item.rawPosterUrl ?: item.poster,
                            landscapePoster = landscapePosterUrl ?: item.landscapePoster
                        )
                    } else item
                } else {
                    item
                }
            }
        }

        // Same pattern rewrite for home-row items. The when has no else branch, so InProgressItem
        // and NextUp must cover every ContentItem here; a new subtype needs its own branch.
        fun applyPatternToProgress(pattern: String, items: List<ContentItem>): List<ContentItem> {
            if (pattern.isBlank()) return items

            return items.map { item ->
                if (pattern.isBlank()) return@map item

                val hasShapeInPattern = pattern.contains("{shape}")
                when (item) {
                    is InProgressItem -> {
                        val progress = item.progress
                        val ids = PosterPatterns.idsOf(progress.contentId, null)
                        // Any content type other than "movie" (ignoring case) is sent to the
                        // pattern as "series".
                        val type = if (progress.contentType.equals("movie", true)) "movie" else "series"

                        // The poster name is always "poster" here, even when the pattern contains
                        // {shape}. Only the landscape URL depends on the placeholder.
                        val posterUrl = PosterPatterns.buildPosterUrl(pattern, ids, type, "poster")
                        val landscapePosterUrl =
                            if (hasShapeInPattern) PosterPatterns.buildPosterUrl(pattern, ids, type, "landscape") else null

                        if (posterUrl != null || landscapePosterUrl != null) {
                            // originalPoster keeps the first poster seen. customLandscapePoster
                            // takes landscapePosterUrl even when it is null, so a pattern without
                            // {shape} clears any earlier custom landscape poster on every item
                            // that gets rewritten.
                            item.copy(
                                progress = progress.copy(poster = posterUrl ?: progress.poster),
                                originalPoster = item.originalPoster ?: progress.poster,
                                customLandscapePoster = landscapePosterUrl
                            )
                        } else item
                    }
                    is NextUp -> {
                        val info = item.info
                        val ids = PosterPatterns.idsOf(info.contentId, null)
                        val type = if (info.contentType.equals("movie", true)) "movie" else "series"

                        val posterUrl = PosterPatterns.buildPosterUrl(pattern, ids, type, "poster")
                        val landscapePosterUrl =
                            if (hasShapeInPattern) PosterPatterns.buildPosterUrl(pattern, ids, type, "landscape") else null

                        // Mirrors the InProgressItem branch, reading and copying info instead of
                        // progress.
                        if (posterUrl != null || landscapePosterUrl != null) {
                            item.copy(
                                info = info.copy(poster = posterUrl ?: info.poster),
                                originalPoster = item.originalPoster ?: info.poster,
                                customLandscapePoster = landscapePosterUrl
                            )
                        } else item
                    }
                }
            }
        }

        // Reads the current value of markdownState.state and hands it to markdownFromState with
        // the same styling arguments. changed and changed1 carry what the caller already knows
        // about which arguments changed. The function asks the composer about the rest.
        fun markdownFromHolder(
            markdownState: MarkdownState,
            colors: MarkdownColors,
            typography: MarkdownTypography,
            modifier: Modifier,
            padding: MarkdownPadding,
            dimens: MarkdownDimens,
            imageTransformer: ImageTransformer,
            annotator: MarkdownAnnotator,
            extendedSpans: MarkdownExtendedSpans,
            components: MarkdownComponents,
            animations: MarkdownAnimations,
            loading: Function3<Any?, Any?, Any?, Any?>,
            success: Function5<Any?, Any?, Any?, Any?, Any?, Any?>,
            error: Function3<Any?, Any?, Any?, Any?>,
            composer: Composer,
            changed: Int,
            changed1: Int
        ) {
            val impl = composer
            impl.startRestartGroup(1101212205)
            // Change-tracking flags for every parameter
            var dirty = if ((changed and 6) == 0) (if (impl.changed(markdownState)) 4 else 2) or changed else changed
            // Here and below, each parameter owns a bit group in dirty or dirty1, and a group is
            // filled only when the caller left it zero. The higher value means the composer saw a
            // change, the lower that it did not. When the caller sets the bit just above a group,
            // as 0x200 sits above typography's 0x180, the check uses changedInstance instead of
            // changed.
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.changed(colors)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (if ((changed and 0x200) == 0) impl.changed(typography) else impl.changedInstance(typography)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (impl.changed(modifier)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (if ((changed and 0x8000) == 0) impl.changed(padding) else impl.changedInstance(padding)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (if ((changed and 0x40000) == 0) impl.changed(dimens) else impl.changedInstance(dimens)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (if ((changed and 0x200000) == 0) impl.changed(imageTransformer) else impl.changedInstance(imageTransformer)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (if ((changed and 0x1000000) == 0) impl.changed(annotator) else impl.changedInstance(annotator)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (if ((changed and 0x8000000) == 0) impl.changed(extendedSpans) else impl.changedInstance(extendedSpans)) 67108864 else 33554432)
            }
            if ((changed and 0x30000000) == 0) {
                dirty = dirty or (if (impl.changed(components)) 536870912 else 268435456)
            }
            var dirty1 = if ((changed1 and 6) == 0) {
                (if (if ((changed1 and 8) == 0) impl.changed(animations) else impl.changedInstance(animations)) 4 else 2) or changed1
            } else changed1
            if ((changed1 and 0x30) == 0) {
                dirty1 = dirty1 or (if (impl.changedInstance(loading)) 32 else 16)
            }
            if ((changed1 and 0x180) == 0) {
                dirty1 = dirty1 or (if (impl.changedInstance(success)) 256 else 128)
            }
            if ((changed1 and 0xc00) == 0) {
                dirty1 = dirty1 or (if (impl.changedInstance(error)) 2048 else 1024)
            }
            // The body is skipped only when the masked flags of both words equal fixed values and
            // the composer reports skipping. Otherwise the defaults group is opened and the
            // content is composed again.
            if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x493) == 1170 && impl.skipping) {
                impl.skipToGroupEnd()
            } else {
                impl.startDefaults()
                // Bit 1 of changed is set only by the updateScope re-entry below. With it set and
                // defaults still valid, the defaults group is skipped.
                if ((changed and 1) != 0 && !impl.defaultsInvalid) {
                    impl.skipToGroupEnd()
                }
                impl.endDefaults()
                // collectAsState turns markdownState.state into Compose state, so a new value
                // recomposes this scope. The cast expects that value to be a State. The flag words
                // are forwarded masked, so markdownFromState can reuse the change results.
                markdownFromState(
                    androidx.compose.runtime.bridge.SnapshotStateBridge.collectAsState(markdownState.state, null, impl, 0, 1).value as State,
                    colors, typography, modifier, padding, dimens, imageTransformer, annotator, extendedSpans,
                    components, animations, loading, success, error, impl,
                    dirty and 0x7ffffff0, dirty1 and 0x1ffe
                )
            }
            // A non-null scope is re-registered with updateScope. The composer can then rerun this
            // function with the same arguments, plus changed or 1.
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> markdownFromHolder(
                    markdownState, colors, typography, modifier, padding, dimens, imageTransformer, annotator,
                    extendedSpans, components, animations, loading, success, error, c, changed or 1, changed1
                ) }
            }
        }

        // Supplies the styling arguments and the state's reference-link handler as composition
        // locals, then renders one of the three slot lambdas inside them. Change tracking follows
        // markdownFromHolder, except that the final error check is folded into flags1 instead of
        // updating dirty1.
        fun markdownFromState(
            state: State,
            colors: MarkdownColors,
            typography: MarkdownTypography,
            modifier: Modifier,
            padding: MarkdownPadding,
            dimens: MarkdownDimens,
            imageTransformer: ImageTransformer,
            annotator: MarkdownAnnotator,
            extendedSpans: MarkdownExtendedSpans,
            components: MarkdownComponents,
            animations: MarkdownAnimations,
            loading: Function3<Any?, Any?, Any?, Any?>,
            success: Function5<Any?, Any?, Any?, Any?, Any?, Any?>,
            error: Function3<Any?, Any?, Any?, Any?>,
            composer: Composer,
            changed: Int,
            changed1: Int
        ) {
            val impl = composer
            impl.startRestartGroup(-1106884642)
            var dirty = if ((changed and 6) == 0) (if (impl.changed(state)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.changed(colors)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (if ((changed and 0x200) == 0) impl.changed(typography) else impl.changedInstance(typography)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (impl.changed(modifier)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (if ((changed and 0x8000) == 0) impl.changed(padding) else impl.changedInstance(padding)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (if ((changed and 0x40000) == 0) impl.changed(dimens) else impl.changedInstance(dimens)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (if ((changed and 0x200000) == 0) impl.changed(imageTransformer) else impl.changedInstance(imageTransformer)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (if ((changed and 0x1000000) == 0) impl.changed(annotator) else impl.changedInstance(annotator)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (if ((changed and 0x8000000) == 0) impl.changed(extendedSpans) else impl.changedInstance(extendedSpans)) 67108864 else 33554432)
            }
            if ((changed and 0x30000000) == 0) {
                dirty = dirty or (if (impl.changed(components)) 536870912 else 268435456)
            }
            var dirty1 = if ((changed1 and 6) == 0) {
                changed1 or (if (if ((changed1 and 8) == 0) impl.changed(animations) else impl.changedInstance(animations)) 4 else 2)
            } else changed1
            if ((changed1 and 0x30) == 0) {
                dirty1 = dirty1 or (if (impl.changedInstance(loading)) 32 else 16)
            }
            if ((changed1 and 0x180) == 0) {
                dirty1 = dirty1 or (if (impl.changedInstance(success)) 256 else 128)
            }
            val flags1 = if ((changed1 and 0xc00) == 0) dirty1 or (if (impl.changedInstance(error)) 2048 else 1024) else dirty1
            if ((dirty and 0x12492493) == 306783378 && (flags1 and 0x493) == 1170 && impl.skipping) {
                impl.skipToGroupEnd()
            } else {
                impl.startDefaults()
                if ((changed and 1) != 0 && !impl.defaultsInvalid) {
                    impl.skipToGroupEnd()
                }
                impl.endDefaults()
                // All ten locals are provided together, so rememberMarkdownConfig and anything
                // else rendered in the slots read these values. Success calls success with the
                // state, components and modifier. Error calls error with the modifier. Any other
                // state calls loading with the modifier.
                androidx.compose.runtime.bridge.CompositionLocalProviderBridge.CompositionLocalProvider(
                    arrayOf<androidx.compose.runtime.ProvidedValue<*>>(
                        com.mikepenz.markdown.compose.LocalReferenceLinkHandler.provides(state.referenceLinkHandler),
                        com.mikepenz.markdown.compose.LocalMarkdownPadding.provides(padding),
                        com.mikepenz.markdown.compose.LocalMarkdownDimens.provides(dimens),
                        com.mikepenz.markdown.compose.LocalMarkdownColors.provides(colors),
                        com.mikepenz.markdown.compose.LocalMarkdownTypography.provides(typography),
                        com.mikepenz.markdown.compose.LocalImageTransformer.provides(imageTransformer),
                        com.mikepenz.markdown.compose.LocalMarkdownAnnotator.provides(annotator),
                        com.mikepenz.markdown.compose.LocalMarkdownExtendedSpans.provides(extendedSpans),
                        com.mikepenz.markdown.compose.LocalMarkdownComponents.provides(components),
                        com.mikepenz.markdown.compose.LocalMarkdownAnimations.provides(animations)
                    ),
                    androidx.compose.runtime.internal.bridge.ComposableLambdaBridge.rememberComposableLambda(1152134302, true, { c: Composer, _: Int ->
                        when (state) {
                            is State.Success -> success(state, components, modifier, c, 0)
                            is State.Error -> error(modifier, c, 0)
                            else -> loading(modifier, c, 0)
                        }
                    }, impl, 54),
                    impl,
                    56
                )
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> markdownFromState(
                    state, colors, typography, modifier, padding, dimens, imageTransformer, annotator,
                    extendedSpans, components, animations, loading, success, error, c, changed or 1, changed1
                ) }
            }
        }

        // Entry point from raw text. It bundles content, the flavour descriptor, the parser and
        // referenceLinkHandler into an Input, and keeps one MarkdownState per Input across
        // recompositions. It starts that state's parse in a LaunchedEffect and renders through
        // markdownFromHolder.
        fun markdown(
            content: String,
            colors: MarkdownColors,
            typography: MarkdownTypography,
            modifier: Modifier,
            padding: MarkdownPadding,
            dimens: MarkdownDimens,
            primaryOption: org.intellij.markdown.flavours.MarkdownFlavourDescriptor,
            secondaryOption: org.intellij.markdown.parser.MarkdownParser,
            imageTransformer: ImageTransformer,
            annotator: MarkdownAnnotator,
            extendedSpans: MarkdownExtendedSpans,
            components: MarkdownComponents,
            animations: MarkdownAnimations,
            referenceLinkHandler: ReferenceLinkHandler,
            loading: Function3<Any?, Any?, Any?, Any?>,
            success: Function5<Any?, Any?, Any?, Any?, Any?, Any?>,
            error: Function3<Any?, Any?, Any?, Any?>,
            composer: Composer,
            changed: Int,
            changed1: Int
        ) {
            val impl = composer
            impl.startRestartGroup(-374405604)
            var dirty = if ((changed and 6) == 0) (if (impl.changed(content)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.changed(colors)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (if ((changed and 0x200) == 0) impl.changed(typography) else impl.changedInstance(typography)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (impl.changed(modifier)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (if ((changed and 0x8000) == 0) impl.changed(padding) else impl.changedInstance(padding)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (if ((changed and 0x40000) == 0) impl.changed(dimens) else impl.changedInstance(dimens)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (impl.changedInstance(primaryOption)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (impl.changedInstance(secondaryOption)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (if ((changed and 0x8000000) == 0) impl.changed(imageTransformer) else impl.changedInstance(imageTransformer)) 67108864 else 33554432)
            }
            if ((changed and 0x30000000) == 0) {
                dirty = dirty or (if (if ((changed and 0x40000000) == 0) impl.changed(annotator) else impl.changedInstance(annotator)) 536870912 else 268435456)
            }
            var dirty1 = if ((changed1 and 6) == 0) {
                changed1 or (if (if ((changed1 and 8) == 0) impl.changed(extendedSpans) else impl.changedInstance(extendedSpans)) 4 else 2)
            } else changed1
            if ((changed1 and 0x30) == 0) {
                dirty1 = dirty1 or (if (impl.changed(components)) 32 else 16)
            }
            if ((changed1 and 0x180) == 0) {
                dirty1 = dirty1 or (if (if ((changed1 and 0x200) == 0) impl.changed(animations) else impl.changedInstance(animations)) 256 else 128)
            }
            if ((changed1 and 0xc00) == 0) {
                dirty1 = dirty1 or (if (if ((changed1 and 0x1000) == 0) impl.changed(referenceLinkHandler) else impl.changedInstance(referenceLinkHandler)) 2048 else 1024)
            }
            if ((changed1 and 0x6000) == 0) {
                dirty1 = dirty1 or (if (impl.changedInstance(loading)) 16384 else 8192)
            }
            if ((changed1 and 0x30000) == 0) {
                dirty1 = dirty1 or (if (impl.changedInstance(success)) 131072 else 65536)
            }
            if ((changed1 and 0x180000) == 0) {
                dirty1 = dirty1 or (if (impl.changedInstance(error)) 1048576 else 524288)
            }
            if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x92493) == 599186 && impl.skipping) {
                impl.skipToGroupEnd()
            } else {
                impl.startDefaults()
                if ((changed and 1) != 0 && !impl.defaultsInvalid) {
                    impl.skipToGroupEnd()
                }
                impl.endDefaults()
                impl.startReplaceGroup(1739610778)
                // Input is compared with changed below, so an equal Input on a later recomposition
                // reuses the remembered holder and its parse result.
                val input = com.mikepenz.markdown.model.Input(content, true, primaryOption, secondaryOption, referenceLinkHandler)
                impl.startReplaceGroup(5004770)
                val inputChanged = impl.changed(input)
                var rememberedHolder = impl.rememberedValue()
                val empty = androidx.compose.runtime.Composer.Empty
                // A new holder is created when the input changed or when nothing has been
                // remembered in this slot yet; Composer.Empty marks the latter.
                if (inputChanged || rememberedHolder === empty) {
                    rememberedHolder = com.mikepenz.markdown.compose.bridge.MarkdownBridge.newState(input)
                    impl.updateRememberedValue(rememberedHolder)
                }
                val stateHolder = rememberedHolder as MarkdownState
                impl.endReplaceGroup()
                impl.startReplaceGroup(5004770)
                val holderChanged = impl.changed(stateHolder)
                var rememberedEffect = impl.rememberedValue()
                // The parse lambda is remembered per holder, so the effect keeps one lambda
                // instance until the holder changes.
                if (holderChanged || rememberedEffect === empty) {
                    val parseEffect: suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { stateHolder.parse() }
                    rememberedEffect = parseEffect
                    impl.updateRememberedValue(rememberedEffect)
                }
                @Suppress("UNCHECKED_CAST")
                val effect = rememberedEffect as Function2<Any?, Any?, Any?>
                impl.endReplaceGroup()
                // LaunchedEffect is keyed on stateHolder, so parse runs once per holder. A new
                // holder cancels the old coroutine and starts a fresh one.
                androidx.compose.runtime.bridge.EffectsBridge.LaunchedEffect(stateHolder, effect, impl, 0)
                impl.endReplaceGroup()
                // markdown has three extra parameters and takes content where markdownFromHolder
                // takes the holder, so the flag words are repacked to that function's layout.
                // Example: loading's pair sits at 0x6000 in dirty1, and shifting right by nine
                // lands it on 0x30, loading's place in markdownFromHolder. extendedSpans at 0x6 in
                // dirty1 moves left 24 to 0x6000000. The holder's own bits stay zero, so
                // markdownFromHolder checks it itself.
                val shiftedRight = dirty shr 6
                val shiftedLeft = dirty1 shl 24
                val shiftedRight1 = dirty1 shr 9
                markdownFromHolder(
                    stateHolder, colors, typography, modifier, padding, dimens, imageTransformer, annotator,
                    extendedSpans, components, animations, loading, success, error, impl,
                    (0x7fff0 and dirty) or (0x380000 and shiftedRight) or (shiftedRight and 0x1c00000) or
                        (0xe000000 and shiftedLeft) or (shiftedLeft and 0x70000000),
                    ((dirty1 shr 6) and 0xe) or (shiftedRight1 and 0x70) or (shiftedRight1 and 0x380) or
                        (shiftedRight1 and 0x1c00)
                )
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> markdown(
                    content, colors, typography, modifier, padding, dimens, primaryOption, secondaryOption,
                    imageTransformer, annotator, extendedSpans, components, animations, referenceLinkHandler,
                    loading, success, error, c, changed or 1, changed1
                ) }
            }
        }

        // Renders a task-list marker in a row that centres its content vertically. checked is true
        // only when the node's text contains the lowercase "[x]". Bit 8 of defaults asks for the
        // built-in indicator, which prints "[x] " or "[ ] " in a monospace copy of style. With
        // that bit clear, checkedIndicator must be non-null, or the !! below throws.
        fun markdownCheckBox(
            content: String,
            node: ASTNode,
            style: TextStyle,
            checkedIndicator: Function4<Any?, Any?, Any?, Any?, Any?>?,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            val impl = composer
            impl.startRestartGroup(-738035122)
            // content, node and style are always checked with the composer, whatever the caller's
            // flags say. Only the indicator's group honours changed.
            var dirty = (if (impl.changed(content)) 4 else 2) or changed or
                (if (impl.changed(node)) 32 else 16) or (if (impl.changed(style)) 256 else 128)
            val useDefaultIndicator = defaults and 8
            var indicator = checkedIndicator
            if (useDefaultIndicator != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (impl.changedInstance(checkedIndicator)) 2048 else 1024)
            }
            if ((dirty and 0x493) == 1170 && impl.skipping) {
                impl.skipToGroupEnd()
            } else {
                if (useDefaultIndicator != 0) {
                    indicator = androidx.compose.runtime.internal.bridge.ComposableLambdaBridge.rememberComposableLambda(-565052515, true, { checked: Boolean, mod: Modifier, c: Composer, f: Int ->
                        com.mikepenz.markdown.compose.bridge.MarkdownBridge.text("[${if (checked) "x" else " "}] ", mod, style.copy(fontFamily = androidx.compose.ui.text.font.FontFamily.Monospace), c, f and 0x70)
                    }, impl, 54) as Function4<Any?, Any?, Any?, Any?, Any?>
                }
                // Only the text inside the node is searched, using its offsets into content.
                val checked = textInNode(node, content).contains("[x]")
                val measurePolicy = androidx.compose.foundation.layout.bridge.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Start, androidx.compose.ui.Alignment.CenterVertically, impl, 0)
                // A layout node is created on first insertion and reused afterwards. Its measure
                // policy, locals, key hash and modifier are then set. The key hash is applied only
                // when it differs from the remembered one.
                val keyHash = androidx.compose.runtime.bridge.compositeKeyHashCode(impl).hashCode()
                val localMap = impl.currentCompositionLocalMap
                val emptyModifier = androidx.compose.ui.Modifier
                val materialized = androidx.compose.ui.bridge.materializeModifier(impl, emptyModifier)
                val factory = androidx.compose.ui.node.bridge.Constructor
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                androidx.compose.runtime.bridge.updaterSet(impl, measurePolicy, androidx.compose.ui.node.bridge.SetMeasurePolicy)
                androidx.compose.runtime.bridge.updaterSet(impl, localMap, androidx.compose.ui.node.bridge.SetResolvedCompositionLocals)
                val setKeyHash = androidx.compose.ui.node.bridge.SetCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    impl.updateRememberedValue(keyHash); impl.apply(keyHash, setKeyHash)
                }
                androidx.compose.runtime.bridge.updaterSet(impl, materialized, androidx.compose.ui.node.bridge.SetModifier)
                // The indicator receives the checked flag and a padding modifier whose third value
                // is 4.0, with the other padding values at 0.
                indicator!!.invoke(
                    checked,
                    androidx.compose.foundation.layout.bridge.padding(emptyModifier, 0.0f, 0.0f, 4.0f, 0.0f, 11),
                    impl,
                    ((dirty shr 3) and 0x380) or 0x30
                )
                impl.endNode()
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                // Restarts with the resolved indicator and the same defaults, so the built-in
                // lambda is recreated when bit 8 is set.
                scope.updateScope { c, _ -> markdownCheckBox(content, node, style, indicator, c, changed or 1, defaults) }
            }
        }

        // Builds an AnnotatedString from the node. The whole text gets style as its base span,
        // buildMarkdownAnnotatedString adds the inline markup from content using the annotator
        // settings, and the result is drawn with the same style.
        fun markdownText(
            content: String,
            node: ASTNode,
            modifier: Modifier,
            style: TextStyle,
            annotatorSettings: com.mikepenz.markdown.annotator.AnnotatorSettings,
            composer: Composer,
            changed: Int
        ) {
            val impl = composer
            impl.startRestartGroup(-94693229)
            val dirty = (if (impl.changed(content)) 4 else 2) or changed or (if (impl.changed(node)) 32 else 16) or
                0x180 or (if (impl.changed(style)) 2048 else 1024) or 0x2000
            val resolvedModifier: Modifier
            val settings: com.mikepenz.markdown.annotator.AnnotatorSettings
            // When the flags show no change and the composer is skipping, the passed modifier and
            // settings are kept so the restart below has them.
            if ((dirty and 0x2493) == 9362 && impl.skipping) {
                impl.skipToGroupEnd()
                resolvedModifier = modifier
                settings = annotatorSettings
            } else {
                impl.startDefaults()
                val textDirty: Int
                // On a first composition, or whenever defaults are not being skipped, the passed
                // modifier and annotatorSettings are replaced by Modifier and
                // rememberMarkdownConfig. Only a restart with valid defaults keeps them.
                if ((changed and 1) != 0 && !impl.defaultsInvalid) {
                    impl.skipToGroupEnd()
                    textDirty = dirty and 0xe000.inv()
                    resolvedModifier = modifier
                    settings = annotatorSettings
                } else {
                    settings = rememberMarkdownConfig(impl)
                    textDirty = dirty and 0xe000.inv()
                    resolvedModifier = androidx.compose.ui.Modifier
                }
                impl.endDefaults()
                val builder = AnnotatedString.Builder()
                // pushStyle and pop bracket the markdown content, so the base span covers exactly
                // what buildMarkdownAnnotatedString appends.
                builder.pushStyle(style.toSpanStyle())
                builder.buildMarkdownAnnotatedString(content, node, settings)
                builder.pop()
                com.mikepenz.markdown.compose.bridge.MarkdownBridge.text(builder.toAnnotatedString(), resolvedModifier, style, impl, (textDirty shr 3) and 0x3f0)
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                // The restart passes the resolved modifier and settings, which the defaults branch
                // then keeps.
                scope.updateScope { c, _ -> markdownText(content, node, resolvedModifier, style, settings, c, changed or 1) }
            }
        }

        // Lays out each top-level child of the parsed tree in a column aligned to top and start,
        // and applies modifier to the column. Children are emitted in tree order through
        // MarkdownBridge.element together with the state's source text.
        fun markdownElements(state: State.Success, components: MarkdownComponents, modifier: Modifier, composer: Composer, changed: Int) {
            val impl = composer
            impl.startRestartGroup(-38298049)
            var dirty = if ((changed and 6) == 0) (if (impl.changed(state)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.changed(components)) 32 else 16)
            }
            val flags = if ((changed and 0x180) == 0) dirty or (if (impl.changed(modifier)) 256 else 128) else dirty
            if ((flags and 0x93) == 146 && impl.skipping) {
                impl.skipToGroupEnd()
            } else {
                val measurePolicy = androidx.compose.foundation.layout.bridge.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, impl, 0)
                val keyHash = androidx.compose.runtime.bridge.compositeKeyHashCode(impl).hashCode()
                val localMap = impl.currentCompositionLocalMap
                val materialized = androidx.compose.ui.bridge.materializeModifier(impl, modifier)
                val factory = androidx.compose.ui.node.bridge.Constructor
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                androidx.compose.runtime.bridge.updaterSet(impl, measurePolicy, androidx.compose.ui.node.bridge.SetMeasurePolicy)
                androidx.compose.runtime.bridge.updaterSet(impl, localMap, androidx.compose.ui.node.bridge.SetResolvedCompositionLocals)
                val setKeyHash = androidx.compose.ui.node.bridge.SetCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    impl.updateRememberedValue(keyHash); impl.apply(keyHash, setKeyHash)
                }
                androidx.compose.runtime.bridge.updaterSet(impl, materialized, androidx.compose.ui.node.bridge.SetModifier)
                impl.startReplaceGroup(-978381257)
                for (child in state.node.children) {
                    com.mikepenz.markdown.compose.bridge.MarkdownBridge.element(child, components, state.content, false, true, impl, flags and 0x70, 8)
                }
                impl.endReplaceGroup()
                impl.endNode()
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> markdownElements(state, components, modifier, c, changed or 1) }
            }
        }

        // The library's stream decoding (trailing content after the value makes it fail).
        @OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
        fun jsonDecodeFromSource(json: Json, deserializer: DeserializationStrategy<Any?>, source: InputStream): Any? =
            json.decodeFromStream(deserializer, source)

        // Builds the AnnotatorSettings that markdownText uses, from the locals markdownFromState
        // provides. Link styles and the inline-code style come from typography, inline-code
        // colours from colors, and the annotator, reference-link handler and platform UriHandler
        // from their own locals. The nested group starts and ends must stay balanced and in the
        // same order on every call.
        fun rememberMarkdownConfig(composer: Composer): com.mikepenz.markdown.annotator.AnnotatorSettings {
            val impl = composer
            impl.startReplaceGroup(984527804)
            val typographyLocal = com.mikepenz.markdown.compose.LocalMarkdownTypography
            val linkStyles = (androidx.compose.runtime.bridge.consume(impl, typographyLocal) as MarkdownTypography).textLink
            val typography = androidx.compose.runtime.bridge.consume(impl, typographyLocal) as MarkdownTypography
            impl.startReplaceGroup(456429260)
            val colorsLocal = com.mikepenz.markdown.compose.LocalMarkdownColors
            val style: TextStyle
            // The inline code colour is applied only when one is specified; otherwise the colour
            // is left out and the inline code style's own colour stands.
            if ((androidx.compose.runtime.bridge.consume(impl, colorsLocal) as MarkdownColors).inlineCodeText != androidx.compose.ui.graphics.Color.Unspecified) {
                impl.startReplaceGroup(-382276638)
                style = typography.inlineCode.copy(
                    color = (androidx.compose.runtime.bridge.consume(impl, colorsLocal) as MarkdownColors).inlineCodeText,
                    background = (androidx.compose.runtime.bridge.consume(impl, colorsLocal) as MarkdownColors).inlineCodeBackground
                )
                impl.endReplaceGroup()
            } else {
                impl.startReplaceGroup(-382094110)
                style = typography.inlineCode.copy(
                    background = (androidx.compose.runtime.bridge.consume(impl, colorsLocal) as MarkdownColors).inlineCodeBackground
                )
                impl.endReplaceGroup()
            }
            // The chosen inline-code style is reduced to a SpanStyle for use inside running text.
            val spanStyle = style.toSpanStyle()
            impl.endReplaceGroup()

            val layout = androidx.compose.runtime.bridge.consume(impl, com.mikepenz.markdown.compose.LocalMarkdownAnnotator) as MarkdownAnnotator
            val config = androidx.compose.runtime.bridge.consume(impl, com.mikepenz.markdown.compose.LocalReferenceLinkHandler) as ReferenceLinkHandler
            val opener = androidx.compose.runtime.bridge.consume(impl, LocalUriHandler) as UriHandler
            impl.startReplaceGroup(-1633490746)
            // The listener is rebuilt only when the reference-link handler or the UriHandler is a
            // different instance. Otherwise the remembered one is reused.
            val invalid = impl.changedInstance(config) or impl.changedInstance(opener)
            var linkHandler = impl.rememberedValue()
            if (invalid || linkHandler === androidx.compose.runtime.Composer.Empty) {
                // Acts only on Url annotations. The handler's find result is opened when it is
                // non-null, otherwise the raw url; other link types are ignored.
                linkHandler = LinkInteractionListener { link ->
                    (link as? androidx.compose.ui.text.LinkAnnotation.Url)?.let { opener.openUri(config.find(it.url) ?: it.url) }
                }
                impl.updateRememberedValue(linkHandler)
            }
            val listener = linkHandler as LinkInteractionListener
            impl.endReplaceGroup()
            // Argument order matters: link styles, the inline-code span style, the annotator, the
            // reference handler, then the listener.
            val properties = com.mikepenz.markdown.annotator.DefaultAnnotatorSettings(linkStyles, spanStyle, layout, config, listener)
            impl.endReplaceGroup()
            return properties
        }

        // EdgeEffect.distance exists only from SDK 31, so older versions report 0.
        fun getEdgeDistance(effect: EdgeEffect): Float =
            if (Build.VERSION.SDK_INT >= 31) {
                effect.distance
            } else {
                0f
            }

        // Decodes the body as SimklErrorEnvelope. A blank body returns null without decoding, and
        // runCatching turns any decoding failure into null, so callers cannot tell a malformed
        // body from an empty one.
        fun parseResponseBody(response: HttpResponse, json: Json): SimklErrorEnvelope? {
            val payload = response.body.takeIf { !it.isBlank() } ?: return null
            return runCatching {
                json.decodeFromString(SimklErrorEnvelope.serializer(), payload)
            }.getOrNull()
        }

        // Message priority is message, then errorDescription, then error, skipping blank ones.
        // With none usable, the text names the status; for example, 503 gives "Simkl request
        // failed with HTTP 503". userCode is always null.
        fun buildFailureResult(response: HttpResponse, json: Json): SimklFailure {
            val body = parseResponseBody(response, json)
            val statusCode = response.statusCode
            return SimklFailure(
                message = body?.message?.takeIf { it.isNotBlank() }
                    ?: body?.errorDescription?.takeIf { it.isNotBlank() }
                    ?: body?.error?.takeIf { it.isNotBlank() }
                    ?: "Simkl request failed with HTTP $statusCode",
                userCode = null
            )
        }

        // Branches are tried in order. 200 to 299 succeed. 409 is a soft success only when applied
        // is true and otherwise fails. 401 asks for reauthentication. 429, 500, 502 and 503 retry.
        // Everything else fails, including 504 and every 3xx code.
        fun mapStatusCode(statusCode: Int, applied: Boolean): ResponseStatus = when {
            statusCode in 200..299 -> ResponseStatus.SUCCESS
            statusCode == 409 && applied -> ResponseStatus.SOFT_SUCCESS
            statusCode == 401 -> ResponseStatus.REAUTHENTICATE
            statusCode == 429 || statusCode == 500 || statusCode == 502 || statusCode == 503 -> ResponseStatus.RETRY
            else -> ResponseStatus.FAIL
        }

        // Looks at direct children only and returns the first of the given type; deeper
        // descendants are not searched.
        fun findChildNode(node: ASTNode, type: IElementType): ASTNode? =
            node.children.firstOrNull { it.type == type }

        // Returns a new array two slots longer, with key and value at index and index + 1; the
        // input array is not modified. Example: [a, b, c, d] with index 2 gives [a, b, key, value,
        // c, d]. index must lie within 0..array.size or copyInto throws, and keeping index even
        // keeps keys on even slots.
        fun insertPair(
            array: Array<Any?>,
            index: Int,
            key: Any?,
            value: Any?
        ): Array<Any?> {
            val result = arrayOfNulls<Any?>(array.size + 2)
            array.copyInto(result, 0, 0, index)
            array.copyInto(result, index + 2, index, array.size)
            result[index] = key
            result[index + 1] = value
            return result
        }

        // Returns a new array without the two slots at index and index + 1. Example: [a, b, k, v,
        // c, d] with index 2 gives [a, b, c, d]. index + 2 must not exceed array.size, and an
        // array shorter than two fails on the negative size.
        fun removePair(
            index: Int,
            array: Array<Any?>
        ): Array<Any?> {
            val result = arrayOfNulls<Any?>(array.size - 2)
            array.copyInto(result, 0, 0, index)
            array.copyInto(result, index, index + 2, array.size)
            return result
        }

        // Formats a runtime as hours and minutes. Blank or null input gives null. Text that
        // AppUtils.parseDurationMinutes cannot read is returned as given, untrimmed, and zero or
        // negative minutes give null. Examples: 135 minutes gives "2h 15m", 120 gives "2h", and 45
        // gives "45m".
        fun formatDuration(runTime: String?): String? {
            // Trimming and lowercasing with Locale.ROOT make the parse independent of the device
            // locale.
            val normalized = runTime?.trim()?.lowercase(Locale.ROOT)?.takeIf { !it.isBlank() } ?: return null
            val minutes = AppUtils.parseDurationMinutes(normalized) ?: return runTime
            if (minutes <= 0) return null
            val hours = minutes / 60
            val mins = minutes % 60
            val formattedDuration = when {
                hours > 0 && mins > 0 -> "${hours}h ${mins}m"
                hours > 0 -> "${hours}h"
                else -> "${mins}m"
            }
            return formattedDuration
        }

        // Returns the cached vector when present. Otherwise it builds one filled path with a solid
        // black fill, stores it in phoneAndroidIcon and returns it.
        fun getPhoneAndroidIcon(): ImageVector {
            val cached = phoneAndroidIcon
            if (cached != null) return cached

            // 24 dp wide and high with a 24 by 24 viewport, so the path coordinates below are in
            // viewport units; the other getters use the same size.
            val builder = ImageVector.Builder("Filled.PhoneAndroid", 24.0f.dp, 24.0f.dp, 24.0f, 24.0f, autoMirror = false)
            val fill = androidx.compose.ui.graphics.SolidColor(androidx.compose.ui.graphics.Color.Black)
            val path = PathBuilder().apply {
                moveTo(16.0f, 1.0f)
                lineTo(8.0f, 1.0f)
                curveTo(6.34f, 1.0f, 5.0f, 2.34f, 5.0f, 4.0f)
                verticalLineToRelative(16.0f)
                curveToRelative(0.0f, 1.66f, 1.34f, 3.0f, 3.0f, 3.0f)
                horizontalLineToRelative(8.0f)
                curveToRelative(1.66f, 0.0f, 3.0f, -1.34f, 3.0f, -3.0f)
                lineTo(19.0f, 4.0f)
                curveToRelative(0.0f, -1.66f, -1.34f, -3.0f, -3.0f, -3.0f)
                close()
                moveTo(14.0f, 21.0f)
                horizontalLineToRelative(-4.0f)
                verticalLineToRelative(-1.0f)
                horizontalLineToRelative(4.0f)
                verticalLineToRelative(1.0f)
                close()
                moveTo(17.25f, 18.0f)
                lineTo(6.75f, 18.0f)
                lineTo(6.75f, 4.0f)
                horizontalLineToRelative(10.5f)
                verticalLineToRelative(14.0f)
                close()
            }
            builder.addPath(path.nodes, fill = fill)
            val icon = builder.build()
            phoneAndroidIcon = icon
            return icon
        }

        // Same lazy pattern as getPhoneAndroidIcon, caching in aspectRatioIcon. The first call
        // builds the path, and every later call returns the stored instance.
        fun getAspectRatioIcon(): ImageVector {
            val cached = aspectRatioIcon
            if (cached != null) return cached

            val builder = ImageVector.Builder("Filled.AspectRatio", 24.0f.dp, 24.0f.dp, 24.0f, 24.0f, autoMirror = false)
            val fill = androidx.compose.ui.graphics.SolidColor(androidx.compose.ui.graphics.Color.Black)
            val path = PathBuilder().apply {
                moveTo(19.0f, 12.0f)
                horizontalLineToRelative(-2.0f)
                verticalLineToRelative(3.0f)
                horizontalLineToRelative(-3.0f)
                verticalLineToRelative(2.0f)
                horizontalLineToRelative(5.0f)
                verticalLineToRelative(-5.0f)
                close()
                moveTo(7.0f, 9.0f)
                horizontalLineToRelative(3.0f)
                lineTo(10.0f, 7.0f)
                lineTo(5.0f, 7.0f)
                verticalLineToRelative(5.0f)
                horizontalLineToRelative(2.0f)
                lineTo(7.0f, 9.0f)
                close()
                moveTo(21.0f, 3.0f)
                lineTo(3.0f, 3.0f)
                curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                verticalLineToRelative(14.0f)
                curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                horizontalLineToRelative(18.0f)
                curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                lineTo(23.0f, 5.0f)
                curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                close()
                moveTo(21.0f, 19.01f)
                lineTo(3.0f, 19.01f)
                lineTo(3.0f, 4.99f)
                horizontalLineToRelative(18.0f)
                verticalLineToRelative(14.02f)
                close()
            }
            builder.addPath(path.nodes, fill = fill)
            val icon = builder.build()
            aspectRatioIcon = icon
            return icon
        }

        // Built on first use and kept in infoIcon. The path has three closed subpaths, and each is
        // filled with the same black brush.
        fun getInfoIcon(): ImageVector {
            val cached = infoIcon
            if (cached != null) return cached

            val builder = ImageVector.Builder("Filled.Info", 24.0f.dp, 24.0f.dp, 24.0f, 24.0f, autoMirror = false)
            val fill = androidx.compose.ui.graphics.SolidColor(androidx.compose.ui.graphics.Color.Black)
            val path = PathBuilder().apply {
                moveTo(12.0f, 2.0f)
                curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                reflectiveCurveToRelative(4.48f, 10.0f, 10.0f, 10.0f)
                reflectiveCurveToRelative(10.0f, -4.48f, 10.0f, -10.0f)
                reflectiveCurveTo(17.52f, 2.0f, 12.0f, 2.0f)
                close()
                moveTo(13.0f, 17.0f)
                horizontalLineToRelative(-2.0f)
                verticalLineToRelative(-6.0f)
                horizontalLineToRelative(2.0f)
                verticalLineToRelative(6.0f)
                close()
                moveTo(13.0f, 9.0f)
                horizontalLineToRelative(-2.0f)
                lineTo(11.0f, 7.0f)
                horizontalLineToRelative(2.0f)
                verticalLineToRelative(2.0f)
                close()
            }
            builder.addPath(path.nodes, fill = fill)
            val icon = builder.build()
            infoIcon = icon
            return icon
        }

        // Cached in paletteIcon after the first build; later calls skip the path construction
        // entirely.
        fun getPaletteIcon(): ImageVector {
            val cached = paletteIcon
            if (cached != null) return cached

            val builder = ImageVector.Builder("Filled.Palette", 24.0f.dp, 24.0f.dp, 24.0f, 24.0f, autoMirror = false)
            val fill = androidx.compose.ui.graphics.SolidColor(androidx.compose.ui.graphics.Color.Black)
            val path = PathBuilder().apply {
                moveTo(12.0f, 2.0f)
                curveTo(6.49f, 2.0f, 2.0f, 6.49f, 2.0f, 12.0f)
                reflectiveCurveToRelative(4.49f, 10.0f, 10.0f, 10.0f)
                curveToRelative(1.38f, 0.0f, 2.5f, -1.12f, 2.5f, -2.5f)
                curveToRelative(0.0f, -0.61f, -0.23f, -1.2f, -0.64f, -1.67f)
                curveToRelative(-0.08f, -0.1f, -0.13f, -0.21f, -0.13f, -0.33f)
                curveToRelative(0.0f, -0.28f, 0.22f, -0.5f, 0.5f, -0.5f)
                horizontalLineTo(16.0f)
                curveToRelative(3.31f, 0.0f, 6.0f, -2.69f, 6.0f, -6.0f)
                curveTo(22.0f, 6.04f, 17.51f, 2.0f, 12.0f, 2.0f)
                close()
                moveTo(17.5f, 13.0f)
                curveToRelative(-0.83f, 0.0f, -1.5f, -0.67f, -1.5f, -1.5f)
                curveToRelative(0.0f, -0.83f, 0.67f, -1.5f, 1.5f, -1.5f)
                reflectiveCurveToRelative(1.5f, 0.67f, 1.5f, 1.5f)
                curveTo(19.0f, 12.33f, 18.33f, 13.0f, 17.5f, 13.0f)
                close()
                moveTo(14.5f, 9.0f)
                curveTo(13.67f, 9.0f, 13.0f, 8.33f, 13.0f, 7.5f)
                curveTo(13.0f, 6.67f, 13.67f, 6.0f, 14.5f, 6.0f)
                reflectiveCurveTo(16.0f, 6.67f, 16.0f, 7.5f)
                curveTo(16.0f, 8.33f, 15.33f, 9.0f, 14.5f, 9.0f)
                close()
                moveTo(5.0f, 11.5f)
                curveTo(5.0f, 10.67f, 5.67f, 10.0f, 6.5f, 10.0f)
                reflectiveCurveTo(8.0f, 10.67f, 8.0f, 11.5f)
                curveTo(8.0f, 12.33f, 7.33f, 13.0f, 6.5f, 13.0f)
                reflectiveCurveTo(5.0f, 12.33f, 5.0f, 11.5f)
                close()
                moveTo(11.0f, 7.5f)
                curveTo(11.0f, 8.33f, 10.33f, 9.0f, 9.5f, 9.0f)
                reflectiveCurveTo(8.0f, 8.33f, 8.0f, 7.5f)
                curveTo(8.0f, 6.67f, 8.67f, 6.0f, 9.5f, 6.0f)
                reflectiveCurveTo(11.0f, 6.67f, 11.0f, 7.5f)
                close()
            }
            builder.addPath(path.nodes, fill = fill)
            val icon = builder.build()
            paletteIcon = icon
            return icon
        }

        // Cached in speedIcon after the first build. The nodes list is read from the builder
        // before the path commands run and is passed to addPath afterwards.
        fun getSpeedIcon(): ImageVector {
            val cached = speedIcon
            if (cached != null) return cached

            val builder = ImageVector.Builder("Filled.Speed", 24.0f.dp, 24.0f.dp, 24.0f, 24.0f, autoMirror = false)
            val fill = androidx.compose.ui.graphics.SolidColor(androidx.compose.ui.graphics.Color.Black)
            val path = PathBuilder()
            val nodes = path.nodes
            path.apply {
                moveTo(20.38f, 8.57f)
                lineToRelative(-1.23f, 1.85f)
                arcToRelative(8.0f, 8.0f, 0.0f, false, true, -0.22f, 7.58f)
                lineTo(5.07f, 18.0f)
                arcTo(8.0f, 8.0f, 0.0f, false, true, 15.58f, 6.85f)
                lineToRelative(1.85f, -1.23f)
                arcTo(10.0f, 10.0f, 0.0f, false, false, 3.35f, 19.0f)
                arcToRelative(2.0f, 2.0f, 0.0f, false, false, 1.72f, 1.0f)
                horizontalLineToRelative(13.85f)
                arcToRelative(2.0f, 2.0f, 0.0f, false, false, 1.74f, -1.0f)
                arcToRelative(10.0f, 10.0f, 0.0f, false, false, -0.27f, -10.44f)
                close()
                moveTo(10.59f, 15.41f)
                arcToRelative(2.0f, 2.0f, 0.0f, false, false, 2.83f, 0.0f)
                lineToRelative(5.66f, -8.49f)
                lineToRelative(-8.49f, 5.66f)
                arcToRelative(2.0f, 2.0f, 0.0f, false, false, 0.0f, 2.83f)
                close()
            }
            builder.addPath(nodes, fill = fill)
            val icon = builder.build()
            speedIcon = icon
            return icon
        }

        // Cached in editIcon. The vector is built on the first call only and returned as-is
        // afterwards.
        fun getEditIcon(): ImageVector {
            val cached = editIcon
            if (cached != null) return cached

            val builder = ImageVector.Builder("Filled.Edit", 24.0f.dp, 24.0f.dp, 24.0f, 24.0f, autoMirror = false)
            val fill = androidx.compose.ui.graphics.SolidColor(androidx.compose.ui.graphics.Color.Black)
            val path = PathBuilder().apply {
                moveTo(3.0f, 17.25f)
                verticalLineTo(21.0f)
                horizontalLineToRelative(3.75f)
                lineTo(17.81f, 9.94f)
                lineToRelative(-3.75f, -3.75f)
                lineTo(3.0f, 17.25f)
                close()
                moveTo(20.71f, 7.04f)
                curveToRelative(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f)
                lineToRelative(-2.34f, -2.34f)
                curveToRelative(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f)
                lineToRelative(-1.83f, 1.83f)
                lineToRelative(3.75f, 3.75f)
                lineToRelative(1.83f, -1.83f)
                close()
            }
            builder.addPath(path.nodes, fill = fill)
            val icon = builder.build()
            editIcon = icon
            return icon
        }

        // Cached in checkCircleIcon. The first call builds and stores the vector, and later calls
        // return that same instance.
        fun getCheckCircleIcon(): ImageVector {
            val cached = checkCircleIcon
            if (cached != null) return cached

            val builder = ImageVector.Builder("Filled.CheckCircle", 24.0f.dp, 24.0f.dp, 24.0f, 24.0f, autoMirror = false)
            val fill = androidx.compose.ui.graphics.SolidColor(androidx.compose.ui.graphics.Color.Black)
            val path = PathBuilder().apply {
                moveTo(12.0f, 2.0f)
                curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                reflectiveCurveToRelative(4.48f, 10.0f, 10.0f, 10.0f)
                reflectiveCurveToRelative(10.0f, -4.48f, 10.0f, -10.0f)
                reflectiveCurveTo(17.52f, 2.0f, 12.0f, 2.0f)
                close()
                moveTo(10.0f, 17.0f)
                lineToRelative(-5.0f, -5.0f)
                lineToRelative(1.41f, -1.41f)
                lineTo(10.0f, 14.17f)
                lineToRelative(7.59f, -7.59f)
                lineTo(19.0f, 8.0f)
                lineToRelative(-9.0f, 9.0f)
                close()
            }
            builder.addPath(path.nodes, fill = fill)
            val icon = builder.build()
            checkCircleIcon = icon
            return icon
        }
    }
}
