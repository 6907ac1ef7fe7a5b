package app.ui.detail

import app.ui.theme.LocalThemeColors
import app.ui.theme.ThemeColors
import app.ui.theme.ThemeDimens

/** Lazy list item content: a box of height [width] holding a translucent bar shifted left by half of [offset]. */
class ItemContentLambda(
    @JvmField val width: Float,
    @JvmField val offset: Float
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(itemScope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as g1.o_2
        val changed = changedArg as Int
        // The composer may skip only when bits 0x11 of changed equal 0x10; for example, 0x10 may
        // skip, while 0x11 or 0x00 recompose.
        val shouldCompose = (changed and 0x11) != 16
        val forceFlag = changed and 1
        val composerImpl = composer as g1.l0_2
        if (composerImpl.U(forceFlag, shouldCompose)) {
            val modifier = w1.n_2.b
            val boxModifier = androidx.compose.foundation.layout.b_2.f(modifier, this.width)
            val measurePolicy = e0.q_2.d(w1.b_2.e, false)
            val compositeKeyHash = composerImpl.T.hashCode()
            val localMap = composerImpl.l()
            val materialized = w1.a_2.c(composer, boxModifier)
            val nodeFactory = w2.i_2.b
            composerImpl.h0()
            // Creates the node with nodeFactory when S is set, and otherwise takes the other path.
            if (composerImpl.S) {
                composerImpl.k(nodeFactory)
            } else {
                composerImpl.r0()
            }
            g1.i_2.E(composer, measurePolicy, w2.i_2.f)
            g1.i_2.E(composer, localMap, w2.i_2.e)
            g1.i_2.E(composer, compositeKeyHash, w2.i_2.g)
            g1.i_2.z(composer, w2.i_2.h)
            g1.i_2.E(composer, materialized, w2.i_2.d)
            // The bar is dividerWidth wide and 72 high, shifted by minus half of offset; offset 24
            // shifts it by -12.
            val barModifier = e0.b_2.s(
                androidx.compose.foundation.layout.b_2.f(
                    androidx.compose.foundation.layout.b_2.o(modifier, ThemeDimens.dividerWidth), 72f
                ),
                -offset / 2, 0.0f, 2
            )
            val colorsLocal: g1.h3_2 = LocalThemeColors
            e0.q_2.a(
                y.l.g(
                    barModifier,
                    d2.z_2.c((composerImpl.j(colorsLocal) as ThemeColors).divider, 0.9f),
                    d2.g0_2.b
                ),
                composer, 0
            )
            // Closes the node opened by h0; these two calls must stay paired.
            composerImpl.p(true)
        } else {
            composerImpl.X()
        }
        return Unit
    }
}
