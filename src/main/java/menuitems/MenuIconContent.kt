package menuitems

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The leading icon of a text context menu entry in the dropdown (app.ui.SwitchLambda kind 24, written from its call),
 * in the colour the menu gives. No line resolves the entry's icon attribute, so it is the plain placeholder: one solid
 * square in that colour.
 */
class MenuIconContent(@Suppress("UNUSED_PARAMETER") entry: Any?, @Suppress("UNUSED_PARAMETER") kind: Int) :
    Function3<Color, Composer, Int, Unit> {
    override fun invoke(color: Color, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { Box(Modifier.size(24.dp).background(color)) }
        @Suppress("UNCHECKED_CAST")
        (body as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}
