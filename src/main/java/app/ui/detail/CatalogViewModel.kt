/*
 * Holds a gradient brush and a kind number and, when invoked with one argument, either paints the
 * brush over a draw scope or adds one keyed row item built from RowItemContent to a lazy list
 * scope.
 */
package app.ui.detail

import app.util.castTo
import app.ui2.RowItemContent

class CatalogViewModel(
    val brush: androidx.compose.ui.graphics.LinearGradient,
    val kind: Int
) : Function1<Any?, Unit> {

    /**
     * The argument type must match the kind: DrawScope for kinds 0 and 1, LazyListScope for the
     * rest; a mismatch throws ClassCastException at the cast.
     */
    override operator fun invoke(p1: Any?) {
        when (kind) {

            0 -> {
                val scope = p1 as androidx.compose.ui.graphics.drawscope.DrawScope
                // fills the whole draw area with the brush, all other arguments left at their defaults
                scope.drawRect(brush)
            }

            1 -> {
                val scope = p1 as androidx.compose.ui.graphics.drawscope.DrawScope
                // Draws exactly as kind 0 does.
                scope.drawRect(brush)
            }

            2 -> {
                val scope = p1 as androidx.compose.foundation.lazy.LazyListScope
                // Adds one item with key 5 and no content type, whose row content gets the same
                // brush with strip kind 1.
                scope.item(
                    5,
                    null,
                    androidx.compose.runtime.internal.composableLambdaInstance(-1872195494, true, RowItemContent(
                            brush = brush,
                            stripKind = 1
                        )).castTo()
                )
            }

            3 -> {
                val scope = p1 as androidx.compose.foundation.lazy.LazyListScope
                scope.item(
                    6,
                    null,
                    androidx.compose.runtime.internal.composableLambdaInstance(-2009093466, true, RowItemContent(
                            brush = brush,
                            stripKind = 2
                        )).castTo()
                )
            }

            else -> {
                // Every kind other than 0 to 3, negatives included, lands here with key 7 and
                // strip kind 0.
                val scope = p1 as androidx.compose.foundation.lazy.LazyListScope
                scope.item(
                    7,
                    null,
                    androidx.compose.runtime.internal.composableLambdaInstance(-566388991, true, RowItemContent(
                            brush = brush,
                            stripKind = 0
                        )).castTo()
                )
            }
        }
    }
}
