package app.account

import coil3.compose.AsyncImagePainter
import io.ktor.util.collections.ConcurrentMap
import io.ktor.utils.io.ByteWriteChannelOperationsKt

// Single-argument callbacks that run the given action, selected by caseIndex.
class ActionLambda(@JvmField val caseIndex: Int, @JvmField val action: () -> Any?) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                // The action runs only when b() on the state returns true. Otherwise nothing
                // happens and Unit is still returned. Cases 1, 2, 5, 6, 7, 11 and 14–17 behave the
                // same.
                val focusState = p1 as androidx.compose.ui.focus.FocusState
                if ((focusState as androidx.compose.ui.focus.FocusState).b()) action()
                Unit
            }

            1 -> {
                val focusState = p1 as androidx.compose.ui.focus.FocusState
                if ((focusState as androidx.compose.ui.focus.FocusState).b()) action()
                Unit
            }

            2 -> {
                val focusState = p1 as androidx.compose.ui.focus.FocusState
                if ((focusState as androidx.compose.ui.focus.FocusState).b()) action()
                Unit
            }

            3 -> {
                val graphicsLayer = p1 as androidx.compose.ui.graphics.GraphicsLayerScope
                graphicsLayer.compositingStrategy = androidx.compose.ui.graphics.CompositingStrategy.Offscreen
                // The action must return a Boolean, or the cast throws. A true result passes 0.0f
                // and a false result passes 1.0f. h(1) is called first, before the value is set.
                graphicsLayer.alpha = if (action() as Boolean) 0.0f else 1.0f
                Unit
            }

            4 -> {
                val graphicsLayer = p1 as androidx.compose.ui.graphics.GraphicsLayerScope
                // The action must return a Number. An Int 1 becomes 1.0f, and a null result
                // throws.
                graphicsLayer.alpha = (action() as Number).toFloat()
                Unit
            }

            5 -> {
                val focusState = p1 as androidx.compose.ui.focus.FocusState
                if ((focusState as androidx.compose.ui.focus.FocusState).b()) action()
                Unit
            }

            6 -> {
                val focusState = p1 as androidx.compose.ui.focus.FocusState
                if ((focusState as androidx.compose.ui.focus.FocusState).b()) action()
                Unit
            }

            7 -> {
                val focusState = p1 as androidx.compose.ui.focus.FocusState
                if ((focusState as androidx.compose.ui.focus.FocusState).b()) action()
                Unit
            }

            8 -> {
                // The argument is only type-checked. The action always runs, whatever the argument
                // holds. Cases 12, 13 and 18 do the same.
                p1 as androidx.compose.ui.layout.LayoutCoordinates
                action()
                Unit
            }

            // The result of the delegated call is returned as is, not Unit.
            9 -> ConcurrentMap.b(action, p1)

            // A null Throwable is allowed through to the call.
            10 -> ByteWriteChannelOperationsKt.a(action, p1 as Throwable?)

            11 -> {
                val focusState = p1 as androidx.compose.ui.focus.FocusState
                if ((focusState as androidx.compose.ui.focus.FocusState).b()) action()
                Unit
            }

            12 -> {
                p1 as androidx.compose.foundation.text.KeyboardActionScope
                action()
                Unit
            }

            13 -> {
                p1 as androidx.compose.foundation.text.KeyboardActionScope
                action()
                Unit
            }

            14 -> {
                val focusState = p1 as androidx.compose.ui.focus.FocusState
                if ((focusState as androidx.compose.ui.focus.FocusState).b()) action()
                Unit
            }

            15 -> {
                val focusState = p1 as androidx.compose.ui.focus.FocusState
                if ((focusState as androidx.compose.ui.focus.FocusState).b()) action()
                Unit
            }

            16 -> {
                val focusState = p1 as androidx.compose.ui.focus.FocusState
                if ((focusState as androidx.compose.ui.focus.FocusState).b()) action()
                Unit
            }

            17 -> {
                val focusState = p1 as androidx.compose.ui.focus.FocusState
                if ((focusState as androidx.compose.ui.focus.FocusState).b()) action()
                Unit
            }

            18 -> {
                p1 as AsyncImagePainter.State.Error
                action()
                Unit
            }

            else -> {
                // Any caseIndex not listed above lands here. The argument may be null. The
                // action's result is returned, and null is allowed, but any other type than c2.b_2
                // throws.
                p1 as androidx.compose.ui.unit.Density?
                action() as androidx.compose.ui.geometry.Offset?
            }
        }
    }
}
