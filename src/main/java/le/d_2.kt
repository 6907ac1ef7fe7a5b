@file:Suppress("ClassName")

package le

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/** The project's merged static helpers under the minified name their callers give, written from their calls. */
object d_2 {
    /** The frame-rate row's icon (app.player.ComposeLambda case 2): no file gives its art, so the plain placeholder, one solid square. */
    @JvmStatic
    fun E(): ImageVector = placeholderIcon

    private val placeholderIcon: ImageVector by lazy {
        ImageVector.Builder("Placeholder", 24.dp, 24.dp, 24f, 24f).apply {
            path(fill = SolidColor(Color.Black)) {
                moveTo(4f, 4f)
                horizontalLineTo(20f)
                verticalLineTo(20f)
                horizontalLineTo(4f)
                close()
            }
        }.build()
    }
}
