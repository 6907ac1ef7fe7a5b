package app.ui.screens

import app.ui2.DebugViewModel
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.graphics.GraphicsLayerScope
import e3.a0_2
import e3.c0_2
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
                val scope = param as c0_2
                a0_2.f(scope, flag)
                a0_2.e(scope, 4)
            }
        }
        return Unit
    }
}
