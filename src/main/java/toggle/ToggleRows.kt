package toggle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.tv.material3.Surface
import androidx.tv.material3.Switch
import app.util.castTo

/** The toggle row app.player.ComposeLambda case 0 draws, written from its call: a clickable row with its switch. */
object ToggleRows {
    @JvmStatic
    fun ToggleRow(onClick: () -> Unit, checked: Boolean, onCheckedChange: (Any?) -> Unit, modifier: Modifier, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            Surface(onClick = onClick, modifier = modifier) { Switch(checked, { onCheckedChange(it) }) }
        }
        body.castTo<Function2<Composer, Int, Unit>>().invoke(composer, changed and 1)
    }
}
