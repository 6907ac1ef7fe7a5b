package display.refresh

import android.app.Activity
import android.view.Display
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Display mode helpers for the frame-rate switch (ModeSwitchAction) and its reset: the modes as
 * plain values, the id of the mode in use before the first switch, and the reset to it.
 */
object DisplayModes {
    /** A display mode's id, size and refresh rate. */
    data class ModeInfo(val modeId: Int, val width: Int, val height: Int, val refreshRate: Float)

    /** How far a refresh rate may be from a frame rate and still match it (23.976 matches 24). */
    private const val RATE_TOLERANCE = 0.05f

    /** The mode in use before the first switch; null while no switch was made. */
    var savedModeId: Int? = null

    fun toModeInfo(mode: Display.Mode): ModeInfo =
        ModeInfo(mode.modeId, mode.physicalWidth, mode.physicalHeight, mode.refreshRate)

    /** (long edge, short edge), whatever the orientation. */
    fun orientedSize(width: Int, height: Int): Pair<Int, Int> = Pair(max(width, height), min(width, height))

    /** Orders resolutions by their pixel count. */
    fun resolutionKey(mode: ModeInfo): Long = mode.width.toLong() * mode.height.toLong()

    /** The first mode whose refresh rate matches fps, or null. */
    fun findForRate(modes: List<ModeInfo>, fps: Float): ModeInfo? =
        modes.firstOrNull { abs(it.refreshRate - fps) <= RATE_TOLERANCE }

    /**
     * The mode to play fps on: the lowest rate that is a whole multiple of fps; without one, the
     * current mode when it is among the modes, else the highest rate.
     */
    fun pickBest(current: ModeInfo, modes: List<ModeInfo>, fps: Float): ModeInfo? {
        if (modes.isEmpty()) return null
        if (fps > 0f) {
            val multiple = modes.filter {
                val ratio = it.refreshRate / fps
                ratio >= 1f - RATE_TOLERANCE / fps && abs(ratio - Math.round(ratio)) * fps <= RATE_TOLERANCE
            }.minByOrNull { it.refreshRate }
            if (multiple != null) return multiple
        }
        return modes.firstOrNull { it.modeId == current.modeId } ?: modes.maxByOrNull { it.refreshRate }
    }

    /** Puts the activity's window back on the mode saved before the first switch and forgets it. */
    fun resetDisplayMode(activity: Activity) {
        val modeId = savedModeId ?: return
        val window = activity.window ?: return
        val params = window.attributes
        params.preferredDisplayModeId = modeId
        window.attributes = params
        savedModeId = null
    }
}
