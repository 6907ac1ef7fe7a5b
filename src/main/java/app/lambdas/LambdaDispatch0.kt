/*
 * For a TextLinkScope, checks whether its current layout result was built from the scope's own
 * text; kinds 0 and 1 give false for a null scope.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.lambdas

import androidx.compose.ui.text.TextLayoutResult

internal class LambdaDispatch0(@JvmField val state: androidx.compose.foundation.text.TextLinkScope?, @JvmField val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> if (state != null) (LambdaDispatch0(state, 2).invoke() as Boolean) else false
        1 -> if (state != null) (LambdaDispatch0(state, 2).invoke() as Boolean) else false
        else -> {
            // Kind 2 has no null fallback, so it needs a non-null state.
            val current = state!!
            val text = current.text
            // With no layout result, the comparison is against null and yields false.
            val value = current.textLayoutResult as TextLayoutResult?
            text == value?.layoutInput?.text
        }
    }
}
