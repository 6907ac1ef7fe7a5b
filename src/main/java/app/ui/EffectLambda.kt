/*
 * Acts as a disposable-effect body: it requires a DisposableEffectScope argument and returns a
 * LayoutCallbackFactory built from its content, grid state and mutable state. Opcode 0 selects
 * factory mode 0, and every other opcode selects mode 1.
 */
package app.ui

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

// Disposable-effect body that builds the effect result for [source]; [opcode] picks the variant.
class EffectLambda(
    val content: Function3<*, *, *, *>?,
    val source: LazyGridState?,
    val mutableState: MutableState<Any?>?,
    val opcode: Int
) : Function1<Any?, Any?> {

    override fun invoke(p0: Any?): Any? {
        // Any argument that is not a DisposableEffectScope throws ClassCastException before a
        // factory is built.
        p0 as DisposableEffectScope
        when (opcode) {
            0 -> {
                return LayoutCallbackFactory(
                    content,
                    source,
                    mutableState,
                    0,
                )
            }
            else -> {
                return LayoutCallbackFactory(
                    content,
                    source,
                    mutableState,
                    1,
                )
            }
        }
    }
}
