package common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.tv.material3.Text
import app.util.castTo

/**
 * The button labels of app.player.ComposeLambda (kinds 15, 16, 20; the button's RowScope content). No file words
 * them, so the label is empty.
 */
class ButtonLabelLambda(private val busy: Boolean, val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val body: @Composable () -> Unit = { Text("") }
        body.castTo<Function2<Composer, Int, Unit>>().invoke(composer as Composer, (changed as Int) and 1)
        return Unit
    }
}
