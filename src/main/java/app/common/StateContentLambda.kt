package app.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.tv.material3.Text
import app.util.castTo

/**
 * The P2P consent dialog's decline button content (app.profile.ComposeLambda case 12, kind 21; the card's ColumnScope
 * content, handed the button's focused state). No file words it, so the label is empty.
 */
class StateContentLambda(private val focusedState: MutableState<*>, val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val body: @Composable () -> Unit = { Text("") }
        body.castTo<Function2<Composer, Int, Unit>>().invoke(composer as Composer, (changed as Int) and 1)
        return Unit
    }
}
