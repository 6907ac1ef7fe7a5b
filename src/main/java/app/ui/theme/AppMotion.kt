package app.ui.theme

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.tween

/** Animation timings and easings shared by the screens. */
object AppMotion {

    /** Length of a content fade, in milliseconds. */
    private const val CONTENT_FADE_MILLIS = 300

    val easing = AppEasing

    /** Fades content in or out. */
    fun contentFade(): FiniteAnimationSpec<Float> =
        tween(durationMillis = CONTENT_FADE_MILLIS, easing = easing.standard)
}

object AppEasing {
    /** Starts quickly and settles slowly, for moves within the screen. */
    val standard: Easing = CubicBezierEasing(0.2f, 0.0f, 0.0f, 1.0f)
}
