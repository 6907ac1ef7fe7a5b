package display.refresh

import android.app.Activity
import android.util.Log
import android.view.Display

/**
 * Switches the display mode of one Activity's window to suit a video frame rate.
 */
class ModeSwitchAction(
    private val activity: Activity,
    private val fps: Float,
    private val width: Int?,
    private val height: Int?,
    private val force: Boolean,
) {
    /**
     * Pick the best mode for video fps/resolution and switch to it on the current
     * display. Returns (switched mode, null) if we changed it,
     * (null, KeepModeResult(currentMode)) if no better mode was available,
     * or null when there is no window or display.
     */
    fun run(): Pair<Display.Mode?, KeepModeResult?>? {
        val win = activity.window ?: return null
        val display = win.decorView.display ?: return null
        val currentMode = display.mode

        // When forced with a valid requested resolution, choose among modes at least
        // that large; otherwise only modes at the current resolution are considered.
        val supportedModes = display.getSupportedModes().toList()
        val allModes = supportedModes.map { DisplayModes.toModeInfo(it) }
        val currentModeInfo = DisplayModes.toModeInfo(currentMode)
        // The forced path needs both dimensions above zero; a null or zero width or height falls
        // through to the same-resolution path, so the fallbacks below never apply here.
        val prismMode = if (force && (width ?: 0) > 0 && (height ?: 0) > 0) {
            val requestedWidth = width ?: currentModeInfo.width
            val requestedHeight = height ?: currentModeInfo.height
            val resolutionGroups = if (allModes.isEmpty()) {
                emptyList()
            } else {
                val (targetLongEdge, targetShortEdge) = DisplayModes.orientedSize(requestedWidth, requestedHeight)
                // Modes with a short edge under 720 are dropped unless that would leave none.
                val pool = allModes.filter { minOf(it.width, it.height) >= 720 }
                    .ifEmpty { allModes }

                // A candidate qualifies only if both its long and short edges reach the requested
                // ones.
                val matches = pool.filter {
                    val (candidateLongEdge, candidateShortEdge) = DisplayModes.orientedSize(it.width, it.height)
                    candidateLongEdge >= targetLongEdge && candidateShortEdge >= targetShortEdge
                }
                if (matches.isNotEmpty()) {
                    // Sorting by resolutionKey puts the smallest qualifying resolution first, so
                    // it is tried before larger ones.
                    matches.groupBy { DisplayModes.resolutionKey(it) }.toSortedMap().values.toList()
                } else {
                    // When nothing is large enough, only the modes sharing the largest
                    // resolutionKey are used.
                    val fallbackBucket = pool.maxOf { DisplayModes.resolutionKey(it) }
                    listOf(pool.filter { DisplayModes.resolutionKey(it) == fallbackBucket })
                }
            }

            // Each group is tried at fps, then at double fps (24 → 48), before moving to the next
            // group; if no group matches, pickBest chooses from the first group.
            resolutionGroups.firstNotNullOfOrNull { group ->
                DisplayModes.findForRate(group, fps)
                    ?: DisplayModes.findForRate(group, fps * 2f)
            } ?: resolutionGroups.firstOrNull()?.let {
                DisplayModes.pickBest(currentModeInfo, it, fps)
            }
        } else {
            val sameResolution = allModes.filter {
                it.width == currentModeInfo.width && it.height == currentModeInfo.height
            }
            // Without force, a single mode at the current resolution leaves nothing to switch to.
            if (sameResolution.isEmpty() || (!force && sameResolution.size <= 1)) {
                null
            } else {
                DisplayModes.pickBest(currentModeInfo, sameResolution, fps)
            }
        }

        // Maps the chosen ModeInfo back to a Display.Mode by id, falling back to the current mode
        // when its id is absent from the supported list.
        val bestMode: Display.Mode? = prismMode?.let { target ->
            supportedModes.firstOrNull { it.modeId == target.modeId }
                ?: if (currentMode.modeId == target.modeId) currentMode else null
        }

        if (bestMode == null) {
            // No better-rate mode found — keep the current mode.
            return Pair(null, KeepModeResult(currentMode))
        }

        // Remember the starting mode, then switch.
        if (DisplayModes.savedModeId == null) {
            // Set only while empty, so it keeps the mode from before the first switch, even if
            // this call then keeps the mode.
            DisplayModes.savedModeId = display.mode.modeId
        }

        if (bestMode.modeId == currentMode.modeId) {
            Log.d("FrameRateUtils", "Display already at optimal rate ${currentMode.refreshRate}Hz for ${fps}fps")
            return Pair(null, KeepModeResult(currentMode))
        }

        Log.d(
            "FrameRateUtils",
            "Switching display mode: ${currentMode.refreshRate}Hz -> ${bestMode.refreshRate}Hz " +
                "(video ${fps}fps)",
        )
        // Writing the attributes back is what makes the window apply the new preferred mode id.
        val params = win.attributes
        params.preferredDisplayModeId = bestMode.modeId
        win.attributes = params
        return Pair(bestMode, null)
    }
}
