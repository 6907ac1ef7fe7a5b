@file:Suppress("ClassName")

package m5

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush

/** A minified holder app.ui.detail.ItemActionLambda kind 1 restarts a composable of (written from that call). */
object v_2 {
    /** [modifier] painted with [brush] while [visible] (the plainest form of its modifier, flag and brush). */
    @JvmStatic
    @Composable
    fun X(modifier: Modifier, visible: Boolean, brush: Brush) {
        if (visible) Box(modifier.background(brush))
    }
}
