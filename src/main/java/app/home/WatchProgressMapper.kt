/*
 * A single function object whose behaviour is picked by kind. It extracts sort keys and fields
 * from sortable entries, watch progress, watched items and videos. It can also build a log string,
 * test for blankness or a positive number, throw a converted failure, configure a JSON builder, or
 * mask a regex match. The argument is cast without checks to the type its kind expects, so a
 * mismatched value throws ClassCastException.
 */
package app.home

import app.util.Failures
import com.sysalin.tv.domain.model.Video
import com.sysalin.tv.domain.model.WatchProgress
import com.sysalin.tv.domain.model.WatchedItem
import kotlin.text.MatchResult
import kotlinx.serialization.json.JsonBuilder

internal class WatchProgressMapper(
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? = when (kind) {
        // A null sortOrder maps to Int.MAX_VALUE, so in ascending order entries without one come
        // after all the others.
        0 -> {
            (it as SortableEntry).sortOrder ?: Int.MAX_VALUE
        }
        1 -> {
            WatchProgressUtils.normalize((it as WatchProgress).contentType)
        }
        2 -> {
            (it as WatchProgress).contentId
        }
        3 -> {
            (it as String).isNotBlank()
        }
        // A missing season becomes -1, and so does a missing episode in kind 5. Either way it
        // sorts before any non-negative number.
        4 -> {
            (it as WatchProgress).season ?: -1
        }
        5 -> {
            (it as WatchProgress).episode ?: -1
        }
        6 -> {
            (it as WatchProgress).lastWatched
        }
        7 -> {
            "${(it as WatchProgress).name}(${it.contentId}) s=${it.season} e=${it.episode}"
        }
        8 -> {
            WatchProgressUtils.normalize((it as WatchProgress).contentType)
        }
        9 -> {
            (it as WatchProgress).contentId.isNotBlank()
        }
        10 -> {
            (it as WatchedItem).season
        }
        11 -> {
            (it as WatchedItem).episode
        }
        12 -> {
            (it as Video).season
        }
        13 -> {
            (it as Int) > 0
        }
        14 -> {
            (it as WatchedItem).season ?: -1
        }
        15 -> {
            (it as WatchedItem).episode ?: -1
        }
        16, 17, 18, 19, 26 -> {
            Unit
        }
        20, 21, 22, 23, 24, 25 -> {
            // These kinds never return a value, because every call throws.
            throw Failures.toThrowable(it)
        }
        27, 28 -> {
            (it as JsonBuilder).ignoreUnknownKeys = true
            Unit
        }
        else -> {
            // Masks the matched credential value, keeping the captured prefix
            val match = it as MatchResult
            // groupValues[1] is the first capture group, so a group of "key: " produces "key:
            // \"[excluded-credential]\"".
            match.groupValues[1] + "\"[excluded-credential]\""
        }
    }
}
