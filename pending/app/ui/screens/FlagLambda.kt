package app.ui.screens

import app.ui2.DebugViewModel
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected
import mappers.h_2
import androidx.compose.runtime.internal.ComposableLambda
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
                h_2.r(param as h_2, 6, null, androidx.compose.runtime.internal.composableLambdaInstance(921828912, true, content), 6)
            }
            // A false flag gives 0.8, a true flag 1.0.
            2 -> (param as GraphicsLayerScope).run { alpha = if (!flag) 0.8f else 1.0f }
            else -> {
                val scope = param as SemanticsPropertyReceiver
                scope.selected = flag
                scope.role = Role.Tab
            }
        }
        return Unit
    }
}
