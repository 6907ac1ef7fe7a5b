/*
 * Acts as a one-argument callback whose branch is chosen by the selector, always working on the
 * one captured MutableState. Most branches cast the argument and store a value derived from it: a
 * focus flag, a fixed boolean per image load result, a list, or the raw argument. Branches 0 and 9
 * apply the function held in the state instead, and branch 4 answers a lookup in the map held
 * there. A wrong argument type throws ClassCastException, and a null state throws in every branch
 * except 8.
 */
package app.coroutines

import coil3.compose.AsyncImagePainter.State.Error
import coil3.compose.AsyncImagePainter.State.Success

import com.sysalin.tv.domain.model.MetaPreview

import androidx.compose.runtime.MutableState

import app.ui2.CardItem

// Merged lambda bodies over one captured state; the selector picks which one runs.
class StateSetter(
    @JvmField val state: MutableState<Any?>?,
    @JvmField val selector: Int
) : Function1<Any?, Any?> {
    /**
     * Selectors not listed, such as 11 to 25 or 28, run the last branch and expect a FocusState.
     */
    override fun invoke(p1: Any?): Any? = when (selector) {
        0 -> {
            val input = p1 as Float
            @Suppress("UNCHECKED_CAST")
            val transform = state!!.value as Function1<Float, Float>
            (transform.invoke(input) as Number).toFloat()
        }
        1 -> {
            // The cast only checks the argument is a Success; a successful load stores false,
            // while branch 6 stores true on Error.
            p1 as Success
            val nextState = false
            state!!.value = nextState
            Unit
        }
        2 -> {
            val toggle = p1 as androidx.compose.ui.focus.FocusState
            state!!.value = (toggle as androidx.compose.ui.focus.FocusState).isFocused
            Unit
        }
        3 -> {
            val toggle = p1 as androidx.compose.ui.focus.FocusState
            val nextState = (toggle as androidx.compose.ui.focus.FocusState).isFocused
            state!!.value = nextState
            Unit
        }
        4 -> {
            val preview = p1 as MetaPreview
            val map = state!!.value as Map<*, *>
            // Comparing with true makes a missing key or a non-Boolean value answer false.
            map[CardItem.contentKey(preview.id, preview.apiType)] == true
        }
        5 -> {
            val nextState = p1 as Boolean
            state!!.value = nextState
            Unit
        }
        6 -> {
            p1 as Error
            val nextState = true
            state!!.value = nextState
            Unit
        }
        7 -> {
            // A text substitution value of foundation (its original, its substitution, whether that shows).
            // While the substitution shows this stores it, otherwise the original.
            state!!.value = androidx.compose.foundation.text.modifiers.bridge.TextSubstitutionBridge.shownText(p1)
            Unit
        }
        8 -> {
            // The safe call skips the write when no state was given; a null list is stored as it
            // is.
            val nextState = p1 as List<*>?
            state?.value = nextState
            Unit
        }
        9 -> {
            val smartAnim = p1 as androidx.compose.ui.geometry.Offset
            @Suppress("UNCHECKED_CAST")
            val transformer = state!!.value as Function1<androidx.compose.ui.geometry.Offset, Any?>
            // The function's result is dropped and the branch returns Unit.
            transformer.invoke(smartAnim)
            Unit
        }
        10 -> {
            val toggle = p1 as androidx.compose.ui.focus.FocusState
            state!!.value = (toggle as androidx.compose.ui.focus.FocusState).isFocused
            Unit
        }
        // The settings workspace's setters (SettingsWorkspaceContent): 26 the open tab, 27 and 29
        // the tab row's and the rail's layout coordinates, each stored as handed in.
        26, 27, 29 -> {
            state!!.value = p1
            Unit
        }
        else -> {
            val nextState = (p1 as androidx.compose.ui.focus.FocusState).isFocused
            state!!.value = nextState
            Unit
        }
    }

    /**
     * Both flags are ignored: this always builds a setter on selector 10, which stores whether
     * focus is held.
     */
    constructor(firstFlag: Boolean, secondFlag: Boolean, state: MutableState<Any?>?) : this(state, 10)
}
