/*
 * Performs one small state update, chosen by kind, that reads source and writes target. Most kinds
 * set a boolean flag from a condition on the source value: visibility and enablement, loading, a
 * dialog being shown, or Checks.isActive. Kind 6 copies the flag directly and the default case
 * unwraps a ValueHolder. Kind 7 samples a loaded bitmap and stores either a tint filter or null
 * depending on how dark and muted the image is.
 */
package app.ui.detail

import android.graphics.Color
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilter
import app.home.Checks
import app.library.ui.LibraryUiState
import app.player.PlayerUiState
import app.ui.settings.ValueHolder
import coil3.BitmapImage
import coil3.compose.AsyncImagePainter
import kotlinx.coroutines.CoroutineScope
import tint.TintColors
import kotlin.math.max
import kotlin.math.min

class StateUpdater(
    private val source: androidx.compose.runtime.MutableState<Any?>,
    private val target: androidx.compose.runtime.MutableState<Any?>,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                // Clears target when the control is hidden or disabled. Otherwise target is left
                // unchanged; this branch never sets it to true.
                if (!(source.value as ControlState).isVisible || !(source.value as ControlState).isEnabled) {
                    target.value = false
                }
            }
            1 -> {
                // Resets both states in one step.
                source.value = false
                target.value = false
            }
            2 -> {
                if (Checks.isActive(source)) {
                    target.value = true
                }
            }
            3 -> {
                if ((source.value as LibraryUiState).isLoading) {
                    target.value = true
                }
            }
            4 -> {
                if (!(source.value as PlayerUiState).showSubtitleTimingDialog) {
                    target.value = false
                }
            }
            5 -> {
                val isDrawerOpen = (source.value as Boolean)
                if (!isDrawerOpen && !(target.value as Boolean)) {
                }
            }
            6 -> {
                target.value = source.value as Boolean
            }
            7 -> {
                // Only a successful load whose image is bitmap-backed is sampled. Any other state
                // or image type leaves target untouched.
                if (source.value is AsyncImagePainter.State.Success) {
                    val state = source.value as AsyncImagePainter.State.Success
                    val drawable = (state.result.image as? BitmapImage)?.bitmap
                    if (drawable != null) {
                        val w = drawable.width
                        val h = drawable.height
                        var luminanceSum = 0.0
                        var saturationSum = 0.0
                        var count = 0
                        // For a 1000x500 image the step is 500/20 = 25, so every 25th pixel is
                        // read on both axes. Images under 40 pixels on the shorter side use a step
                        // of 1.
                        val stepX = max(1, min(w, h) / 20) // Roughly 20 samples along the shorter side
                        val hsv = FloatArray(3)

                        for (x in 0 until w step stepX) {
                            for (y in 0 until h step stepX) {
                                val p = drawable.getPixel(x, y)
                                // The pixel is a packed ARGB int; shifts and masks extract each
                                // 8-bit channel.
                                val alpha = (p ushr 24) and 0xFF
                                if (alpha > 50) { // Ignore transparent
                                    val r = (p ushr 16) and 0xFF
                                    val g = (p ushr 8) and 0xFF
                                    val b = p and 0xFF
                                    // Relative luminance uses the Rec. 709 weights on channel
                                    // values scaled to 0..1, with no gamma linearisation.
                                    val l = 0.2126 * (r / 255.0) + 0.7152 * (g / 255.0) + 0.0722 * (b / 255.0)
                                    luminanceSum += l
                                    
                                    // colorToHSV fills hsv in place; index 1 holds saturation in
                                    // 0..1.
                                    Color.colorToHSV(p, hsv)
                                    saturationSum += hsv[1].toDouble()
                                    count++
                                }
                            }
                        }
                        
                        // Avoids dividing by zero when every sampled pixel was skipped as
                        // transparent.
                        val avgLuminance = if (count > 0) luminanceSum / count else 0.0
                        val avgSaturation = if (count > 0) saturationSum / count else 0.0
                        // Only dark, muted images are tinted. Average luminance 0.2 with
                        // saturation 0.1 gives a SrcIn filter with TintColors.base. Luminance 0.5
                        // gives null, which clears any filter set earlier.
                        val finalColor = if (count > 0 && avgLuminance < 0.3 && avgSaturation < 0.2) BlendModeColorFilter(TintColors.base, BlendMode.SrcIn) else null
                        target.value = finalColor
                    }
                }
            }
            else -> {
                // Any other kind copies the wrapped value out of the holder.
                target.value = (source.value as ValueHolder).value
            }
        }
    }
}
