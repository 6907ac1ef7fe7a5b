/*
 * Moves focus into a track list once enabled. When the list is empty it waits 120 ms and focuses
 * the first option whose flag is set. Otherwise it scrolls the list state to the track whose id
 * matches targetId, waits 120 ms, and focuses finalOption. Each focus request runs inside
 * runCatching, so an exception from requestFocus ends quietly instead of leaving the coroutine.
 */
package app.player

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The six flag and requester pairs are checked in constructor order, and fallbackOption is used
 * only when all six flags are false.
 */
class PlayerSelectionCoroutine(
    private val enabled: Boolean,
    private val items: List<AudioTrackInfo>,
    private val controller: androidx.compose.foundation.lazy.LazyListState,
    private val firstEnabled: Boolean,
    private val firstOption: FocusRequester,
    private val secondEnabled: Boolean,
    private val secondOption: FocusRequester,
    private val thirdEnabled: Boolean,
    private val thirdOption: FocusRequester,
    private val fourthEnabled: Boolean,
    private val fourthOption: FocusRequester,
    private val fifthEnabled: Boolean,
    private val fifthOption: FocusRequester,
    private val sixthEnabled: Boolean,
    private val sixthOption: FocusRequester,
    private val fallbackOption: FocusRequester,
    private val targetId: Int,
    private val finalOption: FocusRequester,
) {
    suspend fun run(scope: CoroutineScope) {
        // A disabled instance returns at once, with no delay, scroll or focus request.
        if (!enabled) {
            return
        }
        if (items.isEmpty()) {
            delay(120)
            // Nothing to scroll to: focus the first enabled option instead
            val target = when {
                firstEnabled -> firstOption
                secondEnabled -> secondOption
                thirdEnabled -> thirdOption
                fourthEnabled -> fourthOption
                fifthEnabled -> fifthOption
                sixthEnabled -> sixthOption
                else -> fallbackOption
            }
            runCatching { target.requestFocus() }
        } else {
            // indexOfFirst gives -1 when no track matches, and coerceAtLeast turns that into 0.
            // With ids [4, 7, 9], targetId 7 gives index 1, while targetId 5 gives -1 and so
            // scrolls to 0.
            val index = items.indexOfFirst { it.id == targetId }.coerceAtLeast(0)
            // The second argument is the scroll offset, so the item is placed at the list's start
            // with no offset.
            controller.scrollToItem(index, 0)
            delay(120)
            runCatching { finalOption.requestFocus() }
        }
    }
}
