/*
 * When the sidebar is collapsed and not active, this picks a tint for the artwork and writes it
 * into the slot of the color pair that the selector does not point at. The tint comes from the
 * cache, or is resolved with one retry. The selector then flips, and progress moves to 1 or 0 to
 * match, in both paths only after the pair has been written.
 */
package app.home

import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class ProgressSyncLambda(
    private val cache: MutableMap<BackdropArtwork, Color>,
    private val scope: CoroutineScope,
    private val selector: androidx.compose.runtime.MutableIntState,
    private val pairState: androidx.compose.runtime.MutableState<Pair<Color, Color>>,
    private val progress: MutableFloatState,
    private val appContext: Context,
    private val baseColor: Long,
) : suspend (Triple<BackdropArtwork?, Boolean, Boolean>) -> Unit {
    override suspend fun invoke(input: Triple<BackdropArtwork?, Boolean, Boolean>) {
        val (accountState, sidebarCollapsed, sidebarActive) = input
        // Proceeds only for collapsed = true and active = false; for example (art, true, true) and
        // (art, false, false) both return with no state change.
        if (!sidebarCollapsed || sidebarActive) return

        // Without an account, the inactive slot of the pair falls back to the default color
        if (accountState == null) {
            // Clears the inactive slot to Transparent; with selector 0, next is 1, so second is
            // cleared and progress becomes 1f.
            val nextSelector = 1 - selector.intValue
            pairState.value = if (nextSelector == 0) {
                pairState.value.copy(first = Color.Transparent)
            } else {
                pairState.value.copy(second = Color.Transparent)
            }
            selector.intValue = nextSelector
            progress.floatValue = if (nextSelector == 1) 1f else 0f
            return
        }

        delay(140)
        val cachedColor = cache[accountState]
        val targetColor = cachedColor ?: run {
            // One retry after a short pause when the first result is not cacheable
            val extracted = resolveArtworkTint(appContext, accountState, Color(baseColor.toULong())) as ArtworkTint
            val finalColor = if (extracted.cacheable) {
                extracted
            } else {
                delay(360)
                resolveArtworkTint(appContext, accountState, Color(baseColor.toULong())) as ArtworkTint
            }
            // A result that is still not cacheable after the retry is shown but not stored, so the
            // next call for that artwork resolves again.
            if (finalColor.cacheable) cache[accountState] = finalColor.color
            finalColor.color
        }

        // The new color goes into the inactive slot, then the selector flips to it
        val nextSelector = 1 - selector.intValue
        // Example: selector 1 gives next 0, so first gets the color and progress becomes 0f.
        pairState.value = if (nextSelector == 0) {
            pairState.value.copy(first = targetColor)
        } else {
            pairState.value.copy(second = targetColor)
        }
        selector.intValue = nextSelector
        progress.floatValue = if (nextSelector == 1) 1f else 0f
    }
}
