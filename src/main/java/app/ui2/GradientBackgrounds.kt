package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The backdrop GradientBackgroundContent (variant 1) restarts. No source in the code says more than its
 * parameter gives: the whole space filled with [color] (a Color's raw value).
 */
object GradientBackgrounds {
    @JvmStatic
    @Composable
    fun Backdrop(color: Long) {
        Box(Modifier.fillMaxSize().background(Color(color.toULong())))
    }
}
