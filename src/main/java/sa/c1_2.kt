@file:Suppress("ClassName")

package sa

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * A composable of the project under the minified name its caller gives (app.ui.settings.PairLambda case 1), written
 * from that call: a modifier, a colour and a callback. No line shows its art or what the callback is handed, so it
 * draws the plain placeholder, one solid shape in the colour over the modifier, and does not call the callback.
 */
object c1_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun s(modifier: Modifier, color: Long, callback: Function1<*, *>, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { Box(modifier.background(Color(color.toULong()))) }
        (body as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}
