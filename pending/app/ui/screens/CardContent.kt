package app.ui.screens

import androidx.compose.foundation.layout.FillElement
import g1.g3_2

class CardContent(
    val icon: Int?,
    val image: j2.e_2?,
    val style: d2.v_2?,
    val showLabel: Boolean,
    val label: String,
    val iconColor: g3_2,
    val textColor: g3_2,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(cardScope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as g1.o_2
        val changed = changedArg as Int
        val composerImpl = composer as g1.l0_2
        // The body runs unless U rejects the masked change bits; the else branch calls X instead.
        if (composerImpl.U(changed and 1, (changed and 0x11) != 16)) {
            val fillModifier: FillElement = androidx.compose.foundation.layout.b_2.c
            val measurePolicy: u2.u0_2 = e0.q_2.d(w1.b_2.a, false)
            val compositeKeyHash = composerImpl.T.hashCode()
            val localMap: g1.b2_2 = composerImpl.l()
            val modifier: w1.q_2 = w1.a_2.c(composer, fillModifier)
            val factory: w2.h_2 = w2.i_2.b
            composerImpl.h0()
            // When S is set the node is built from factory; otherwise r0 is called before the
            // setters below.
            if (composerImpl.S) {
                composerImpl.k(factory)
            } else {
                composerImpl.r0()
            }
            g1.i_2.E(composer, measurePolicy, w2.i_2.f)
            g1.i_2.E(composer, localMap, w2.i_2.e)
            g1.i_2.E(composer, compositeKeyHash, w2.i_2.g)
            g1.i_2.z(composer, w2.i_2.h)
            g1.i_2.E(composer, modifier, w2.i_2.d)

            val tint = (iconColor.getValue() as d2.z_2).a
            val iconSize = nb.g_2.a.g.g
            val base: w1.n_2 = w1.n_2.b
            val sizedModifier = androidx.compose.foundation.layout.b_2.l(base, iconSize)
            val boxScope = e0.v_2.a
            val alignment = w1.b_2.d
            val iconModifier = e0.b_2.s(boxScope.a(sizedModifier, alignment), 13f, 0.0f, 2)
            SidebarIcon.render(icon, image, iconModifier, tint, style, composer, 0, 0)
            if (showLabel) {
                // Each branch opens and closes its own keyed group, so the group structure stays
                // balanced whether or not the label shows.
                composerImpl.d0(705392575)
                val labelColor = (textColor.getValue() as d2.z_2).a
                // The label is offset 54 from the start against the icon's 13, with 14 at the end.
                val labelModifier = e0.b_2.y(boxScope.a(base, alignment), 54f, 0.0f, 14f, 0.0f, 10)
                val textAlign = s3.k_2(5)
                m5.v_2.E(label, labelColor, labelModifier, null, 0L, textAlign, composer, 0, 24)
                composerImpl.p(false)
            } else {
                composerImpl.d0(705676380)
                composerImpl.p(false)
            }
            // Closes the node opened by h0, after the label group has been closed.
            composerImpl.p(true)
        } else {
            composerImpl.X()
        }
        return Unit
    }
}
