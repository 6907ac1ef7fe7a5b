package app.ui.screens

import app.ui2.DebugViewModel
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.ComposableLambda
import app.util.castTo
class FlagLambda(
    val flag: Boolean,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(param: Any?): Any? {
        // kind selects how param is cast; a param of the wrong type throws ClassCastException.
        when (kind) {
            0 -> (param as FocusProperties).run { canFocus = flag }
            1 -> {
                val content = DebugViewModel(flag)
                (param as LazyListScope).items(6, itemContent = androidx.compose.runtime.internal.composableLambdaInstance(921828912, true, content).castTo<@androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.(Int) -> Unit>())
            }
            // A false flag gives 0.8, a true flag 1.0.
            2 -> (param as GraphicsLayerScope).run { alpha = if (!flag) 0.8f else 1.0f }
            // The library ComposeLambdaHost's content box: its focus handler (kind 16) holds only the flag, so
            // it does nothing; its focus properties (kind 17) let the box take focus only while the flag is set,
            // as kind 0 does.
            16 -> Unit
            17 -> (param as FocusProperties).run { canFocus = flag }
            else -> {
                val scope = param as SemanticsPropertyReceiver
                scope.selected = flag
                scope.role = Role.Tab
            }
        }
        return Unit
    }
}
