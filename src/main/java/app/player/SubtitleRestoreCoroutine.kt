/*
 * Restores focus to the previously chosen subtitle option once the list has items. When the
 * request matches the current language and names a known track, it scrolls the list to that track
 * and requests focus on its option, logging before and after. Every exit except the empty-list one
 * calls onComplete.
 */
package app.player

import android.util.Log
import app.ui.detail.requestFocusSafely
import com.sysalin.tv.domain.model.Subtitle
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.foundation.lazy.LazyListState

internal suspend fun restoreSubtitleSelection(
    itemCount: Int,
    requestLanguage: String?,
    selectedLanguage: String,
    targetId: String?,
    onComplete: () -> Unit,
    tracks: List<Subtitle>,
    listState: LazyListState,
    optionsById: Map<String, FocusRequester>
) {
    // With no items it returns without calling onComplete.
    if (itemCount <= 0) return

    if (requestLanguage == null) {
        onComplete()
        return
    }
    // A request made for a different language is dropped and logged instead of being applied.
    if (requestLanguage != selectedLanguage) {
        Log.d(
            "SubtitleFocus",
            StringBuilder("option_restore_drop reason=language_mismatch requestLanguage=").append(requestLanguage).append(" selectedLanguage=").append(selectedLanguage).append(" target=").append(targetId).toString()
        )
        onComplete()
        return
    }
    if (targetId == null) {
        onComplete()
        return
    }

    // A track's position in tracks is used as its list index: for example, ids [a, b, c] with
    // target c scroll to item 2.
    val targetIndex = tracks.indexOfFirst { it.id == targetId }
    if (targetIndex < 0) {
        onComplete()
        return
    }

    val firstVisibleBeforeScroll = listState.firstVisibleItemIndex
    Log.d(
        "SubtitleFocus",
        StringBuilder("option_restore_request language=").append(selectedLanguage).append(" id=").append(targetId).append(" index=").append(targetIndex).append(" firstVisible=").append(firstVisibleBeforeScroll).toString()
    )

    // Bring the target option into view, then move focus onto it if it has a requester.
    listState.scrollToItem(targetIndex)
    // A track with no registered requester is still scrolled into view but does not get focus.
    val focusRequester = optionsById[targetId]
    if (focusRequester != null) {
        requestFocusSafely(2, focusRequester)
    }

    // This is read after the suspending scroll, so the log shows where the list actually ended up.
    val firstVisibleAfterScroll = listState.firstVisibleItemIndex
    Log.d(
        "SubtitleFocus",
        StringBuilder("option_restore_complete language=").append(selectedLanguage).append(" id=").append(targetId).append(" index=").append(targetIndex).append(" firstVisible=").append(firstVisibleAfterScroll).toString()
    )

    onComplete()
}
