package app.account

import coil3.compose.AsyncImagePainter

// Single-argument callbacks that run the given action, selected by caseIndex.
class ActionLambda(@JvmField val caseIndex: Int, @JvmField val action: () -> Any?) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                // The action runs only when the state has focus. Otherwise nothing
                // happens and Unit is still returned. Cases 1, 2, 5, 6, 7, 11 and 14–17 behave the
                // same.
                val focusState = p1 as androidx.compose.ui.focus.FocusState
                if ((focusState as androidx.compose.ui.focus.FocusState).hasFocus) action()
                Unit
            }

            1 -> {
                val focusState = p1 as androidx.compose.ui.focus.FocusState
                if ((focusState as androidx.compose.ui.focus.FocusState).hasFocus) action()
                Unit
            }

            2 -> {
                val focusState = p1 as androidx.compose.ui.focus.FocusState
                if ((focusState as androidx.compose.ui.focus.FocusState).hasFocus) action()
                Unit
            }

            3 -> {
                val graphicsLayer = p1 as androidx.compose.ui.graphics.GraphicsLayerScope
                graphicsLayer.compositingStrategy = androidx.compose.ui.graphics.CompositingStrategy.Offscreen
                // The action must return a Boolean, or the cast throws. A true result passes 0.0f
                // and a false result passes 1.0f. The compositing strategy is set first, before the value is set.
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
                if ((focusState as androidx.compose.ui.focus.FocusState).hasFocus) action()
                Unit
            }

            6 -> {
                val focusState = p1 as androidx.compose.ui.focus.FocusState
                if ((focusState as androidx.compose.ui.focus.FocusState).hasFocus) action()
                Unit
            }

            7 -> {
                val focusState = p1 as androidx.compose.ui.focus.FocusState
                if ((focusState as androidx.compose.ui.focus.FocusState).hasFocus) action()
                Unit
            }

            8 -> {
                // The argument is only type-checked. The action always runs, whatever the argument
                // holds. Cases 12, 13 and 18 do the same.
                p1 as androidx.compose.ui.layout.LayoutCoordinates
                action()
                Unit
            }

            // The action's result is returned as is, not Unit.
            9 -> action()

            // A null Throwable is allowed; the action runs and Unit is returned.
            10 -> {
                p1 as Throwable?
                action()
                Unit
            }

            11 -> {
                val focusState = p1 as androidx.compose.ui.focus.FocusState
                if ((focusState as androidx.compose.ui.focus.FocusState).hasFocus) action()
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
                if ((focusState as androidx.compose.ui.focus.FocusState).hasFocus) action()
                Unit
            }

            15 -> {
                val focusState = p1 as androidx.compose.ui.focus.FocusState
                if ((focusState as androidx.compose.ui.focus.FocusState).hasFocus) action()
                Unit
            }

            16 -> {
                val focusState = p1 as androidx.compose.ui.focus.FocusState
                if ((focusState as androidx.compose.ui.focus.FocusState).hasFocus) action()
                Unit
            }

            17 -> {
                val focusState = p1 as androidx.compose.ui.focus.FocusState
                if ((focusState as androidx.compose.ui.focus.FocusState).hasFocus) action()
                Unit
            }

            18 -> {
                p1 as AsyncImagePainter.State.Error
                action()
                Unit
            }

            else -> {
                // Any caseIndex not listed above lands here. The argument may be null. The
                // action's result is returned, and null is allowed, but any other type than Offset
                // throws.
                p1 as androidx.compose.ui.unit.Density?
                action() as androidx.compose.ui.geometry.Offset?
            }
        }
    }
}
