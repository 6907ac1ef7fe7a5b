package app.ui.settings

import app.text.SpacingTokens
import app.text.SpacingTokens2
import app.ui.controls.DirectionalPanel
import app.ui.detail.StateChangeCallback
import app.coroutines2.ComposeUtils

/**
 * Lays out a column: a row with an optional icon, primary and optional secondary text and the
 * title, then a row holding the onEdit entry, a progress track and the onDelete entry.
 */
class CardBodyLambda(
    val image: j2.e_2?,
    val highlighted: Boolean,
    val alpha: Float,
    val title: String,
    val selectedState: g1.k1_2<Boolean>,
    val primaryText: String,
    val secondaryText: String?,
    val onToggle: () -> Unit,
    val onEdit: () -> Unit,
    val onDelete: () -> Unit,
    val fraction: Float
) : Function3<e0.b0, g1.o_2, Int, Unit> {
    override fun invoke(scope: e0.b0, composer: g1.o_2, changed: Int) {
        val composerImpl = composer as g1.l0_2
        // The second argument is false only when bits 0 and 4 of changed are exactly 0x10 (changed
        // = 16); changed = 17 gives true. When U returns false the body is skipped after X().
        if (!composerImpl.U(changed and 1, (changed and 0x11) != 16)) {
            composerImpl.X()
            return
        }
        val empty = w1.n_2.b
        val modifier = androidx.compose.foundation.layout.b_2.d(empty, 1.0f)
        val cardSpacing = SpacingTokens.current
        val itemSpacing = cardSpacing.itemSpacing
        val barHeight = cardSpacing.barHeight
        val textGap = cardSpacing.textGap
        val paddedModifier = e0.b_2.v(modifier, 14, itemSpacing)
        val columnArrangement = e0.i_2.c
        val startAlignment = w1.b_2.m
        val columnMeasure = e0.y_2.a(columnArrangement, startAlignment, composer, 0)
        val keyHash = composerImpl.T.hashCode()
        val localMap = composerImpl.l()
        val applier = w1.a_2.c(composer, paddedModifier)
        val nodeFactory = w2.i_2.b
        // Every layout here repeats the same order: h0, then k when S is true or r0 otherwise,
        // then the five setters in this sequence.
        composerImpl.h0()
        if (composerImpl.S) {
            composerImpl.k(nodeFactory)
        } else {
            composerImpl.r0()
        }
        val setMeasurePolicy = w2.i_2.f
        g1.i_2.E(composer, columnMeasure, setMeasurePolicy)
        val setLocals = w2.i_2.e
        g1.i_2.E(composer, localMap, setLocals)
        val setKeyHash = w2.i_2.g
        g1.i_2.E(composer, keyHash, setKeyHash)
        val nodeInit = w2.i_2.h
        g1.i_2.z(composer, nodeInit)
        val setModifier = w2.i_2.d
        g1.i_2.E(composer, applier, setModifier)
        val columnModifier = androidx.compose.foundation.layout.b_2.d(empty, 1.0f)
        val rowArrangement = e0.i_2.a
        val centerVertically = w1.b_2.k
        val rowMeasure = e0.u1_2.a(rowArrangement, centerVertically, composer, 48)
        val keyHash2 = composerImpl.T.hashCode()
        val localMap2 = composerImpl.l()
        val applier2 = w1.a_2.c(composer, columnModifier)
        composerImpl.h0()
        if (composerImpl.S) {
            composerImpl.k(nodeFactory)
        } else {
            composerImpl.r0()
        }
        g1.i_2.E(composer, rowMeasure, setMeasurePolicy)
        g1.i_2.E(composer, localMap2, setLocals)
        g1.i_2.E(composer, keyHash2, setKeyHash)
        g1.i_2.z(composer, nodeInit)
        g1.i_2.E(composer, applier2, setModifier)
        // A null image skips both the icon and the iconGap spacer, so the text starts at the row's
        // start.
        if (image != null) {
            composerImpl.d0(-1261001915)
            // Accent only when selectedState.value and highlighted are both true; any other
            // pairing gives mutedContent.
            val iconTint = if (selectedState.value && highlighted) {
                composerImpl.d0(-1980334202)
                ComposeUtils.colors(composer).accent
            } else {
                composerImpl.d0(-1980333204)
                ComposeUtils.colors(composer).mutedContent
            }
            // Both tint branches call d0 with their own constant and then this p(false), so the
            // calls stay paired whichever branch runs.
            composerImpl.p(false)
            val iconColor = d2.z_2.c(iconTint, alpha)
            val iconModifier = androidx.compose.foundation.layout.b_2.l(empty, 22)
            x5.l0_2.b(image, null, iconModifier, iconColor, composer, 432, 0)
            val divider = androidx.compose.foundation.layout.b_2.o(empty, cardSpacing.iconGap)
            e0.b_2.f(composer, divider)
            composerImpl.p(false)
        } else {
            // The empty branch still pairs d0 with p(false), using a constant distinct from the
            // icon branch.
            composerImpl.d0(-1260573309)
            composerImpl.p(false)
        }
        val rowModifier = e0.x1_2.a(empty, 1.0f)
        val rowMeasure2 = e0.y_2.a(columnArrangement, startAlignment, composer, 0)
        val keyHash3 = composerImpl.T.hashCode()
        val localMap3 = composerImpl.l()
        val applier3 = w1.a_2.c(composer, rowModifier)
        composerImpl.h0()
        if (composerImpl.S) {
            composerImpl.k(nodeFactory)
        } else {
            composerImpl.r0()
        }
        g1.i_2.E(composer, rowMeasure2, setMeasurePolicy)
        g1.i_2.E(composer, localMap3, setLocals)
        g1.i_2.E(composer, keyHash3, setKeyHash)
        g1.i_2.z(composer, nodeInit)
        g1.i_2.E(composer, applier3, setModifier)
        val typographyLocal = x5.i2_2.a
        val primaryStyle = (composerImpl.j(typographyLocal) as x5.h2_2).j
        val primaryColor = d2.z_2.c(ComposeUtils.colors(composer).content, alpha)
        x5.g2_2.b(primaryText, null, primaryColor, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, primaryStyle, composer, 0, 3120, 55290)
        // Only null skips the textGap spacer and the second text; an empty string still draws
        // both.
        if (secondaryText != null) {
            composerImpl.d0(341391119)
            val divider2 = androidx.compose.foundation.layout.b_2.f(empty, textGap)
            e0.b_2.f(composer, divider2)
            val secondaryStyle = (composerImpl.j(typographyLocal) as x5.h2_2).l_2
            val secondaryColor = d2.z_2.c(ComposeUtils.colors(composer).mutedContent, alpha)
            x5.g2_2.b(secondaryText, null, secondaryColor, 0L, null, null, 0L, null, 0L, 2, false, 3, 0, null, secondaryStyle, composer, 0, 3120, 55290)
            composerImpl.p(false)
        } else {
            composerImpl.d0(341850477)
            composerImpl.p(false)
        }
        composerImpl.p(true)
        val divider3 = androidx.compose.foundation.layout.b_2.o(empty, itemSpacing)
        e0.b_2.f(composer, divider3)
        val descStyle = (composerImpl.j(typographyLocal) as x5.h2_2).j
        val descColor = d2.z_2.c(ComposeUtils.colors(composer).accent, alpha)
        x5.g2_2.b(title, null, descColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, descStyle, composer, 0, 0, 65530)
        composerImpl.p(true)
        val divider4 = androidx.compose.foundation.layout.b_2.f(empty, 10)
        e0.b_2.f(composer, divider4)
        val arrangement = e0.i_2.g(itemSpacing)
        val buttonModifier = androidx.compose.foundation.layout.b_2.d(empty, 1.0f)
        val boxMeasure = e0.u1_2.a(arrangement, centerVertically, composer, 48)
        val keyHash4 = composerImpl.T.hashCode()
        val localMap4 = composerImpl.l()
        val applier5 = w1.a_2.c(composer, buttonModifier)
        composerImpl.h0()
        if (composerImpl.S) {
            composerImpl.k(nodeFactory)
        } else {
            composerImpl.r0()
        }
        g1.i_2.E(composer, boxMeasure, setMeasurePolicy)
        g1.i_2.E(composer, localMap4, setLocals)
        g1.i_2.E(composer, keyHash4, setKeyHash)
        g1.i_2.z(composer, nodeInit)
        g1.i_2.E(composer, applier5, setModifier)
        // A new g1.i_2.s(false) is built only when R() returns the g1.n_2.a marker; otherwise the
        // stored value is reused.
        var selectedState2 = composerImpl.R()
        val static = g1.n_2.a
        if (selectedState2 === static) {
            selectedState2 = g1.i_2.s(false)
            composerImpl.o0(selectedState2)
        }
        val initialValue = selectedState2 as g1.k1_2<Boolean>
        val clickable = composerImpl.f(onToggle)
        var buttonAction2 = composerImpl.R()
        // Rebuilt when f(onToggle) is true or nothing is stored yet.
        if (clickable || buttonAction2 === static) {
            buttonAction2 = StateChangeCallback(onToggle, initialValue, 10)
            composerImpl.o0(buttonAction2)
        }
        val buttonModifier2 = b2.d_2.i(empty, buttonAction2 as (Any?) -> Unit)
        val matteColors = x5.m_2.b(ComposeUtils.colors(composer).buttonContainer, ComposeUtils.colors(composer).buttonContainer, composer, 0, 58)
        val buttonShape = l0.g_2.a
        val contentElevation = x5.m_2.a(null, x5.c_2(ComposeUtils.borders(composer).stroke(textGap, 1.0f), buttonShape), composer, 5)
        val buttonColors2 = x5.m_2.e(buttonShape, 6)
        val padding = x5.m_2.d(1.1f, 5)
        // `or` evaluates both g(highlighted) and f(onEdit); `||` would skip f whenever g is true.
        val clickable2 = composerImpl.g(highlighted) or composerImpl.f(onEdit)
        var buttonAction4 = composerImpl.R()
        if (clickable2 || buttonAction4 === static) {
            buttonAction4 = DirectionalPanel(highlighted, onEdit, 6)
            composerImpl.o0(buttonAction4)
        }
        x5.f1_2.c(
            buttonAction4 as () -> Unit, buttonModifier2, null, buttonColors2, matteColors, padding, contentElevation, null,
            q1.x_2.d(-208818676, ConditionalAction(alpha, initialValue, 0), composer), composer, 805306368, 388
        )
        // Progress bar: a rounded track with a fill whose width follows the clamped fraction
        val matteModifier = androidx.compose.foundation.layout.b_2.f(e0.x1_2.a(empty, 1.0f), barHeight)
        val gapSpacing = SpacingTokens2.current.cornerRadius
        val offsetModifier = a2.j_2.b(matteModifier, l0.g_2.b(gapSpacing))
        // The track background takes no alpha, unlike the texts, icon and fill.
        val borderColor = ComposeUtils.colors(composer).trackBackground
        val shapeValue = d2.g0_2.b
        val borderModifier = y.l.g(offsetModifier, borderColor, shapeValue)
        val boxMeasure2 = e0.q_2.d(w1.b_2.a, false)
        val keyHash5 = composerImpl.T.hashCode()
        val localMap5 = composerImpl.l()
        val applier7 = w1.a_2.c(composer, borderModifier)
        composerImpl.h0()
        if (composerImpl.S) {
            composerImpl.k(nodeFactory)
        } else {
            composerImpl.r0()
        }
        g1.i_2.E(composer, boxMeasure2, setMeasurePolicy)
        g1.i_2.E(composer, localMap5, setLocals)
        g1.i_2.E(composer, keyHash5, setKeyHash)
        g1.i_2.z(composer, nodeInit)
        g1.i_2.E(composer, applier7, setModifier)
        // E.g. 1.4 becomes 1.0 and -0.2 becomes 0.0; NaN passes through, since both comparisons
        // inside coerceIn are false.
        val selected = fraction.coerceIn(0.0f, 1.0f)
        // With fraction 0.25, the fill covers a quarter of the track width at the same barHeight.
        val matteContent = androidx.compose.foundation.layout.b_2.f(androidx.compose.foundation.layout.b_2.d(empty, selected), barHeight)
        // Uses the same gapSpacing corner radius as the track, so the fill's ends match the
        // track's.
        val matteBackground = a2.j_2.b(matteContent, l0.g_2.b(gapSpacing))
        val tint = d2.z_2.c(ComposeUtils.colors(composer).accent, alpha)
        val matteBg = y.l.g(matteBackground, tint, shapeValue)
        e0.q_2.a(matteBg, composer, 0)
        composerImpl.p(true)
        // A second flag separate from initialValue, so each x5.f1_2.c entry holds its own state.
        var selectedState3 = composerImpl.R()
        if (selectedState3 === static) {
            selectedState3 = g1.i_2.s(false)
            composerImpl.o0(selectedState3)
        }
        val initialValue2 = selectedState3 as g1.k1_2<Boolean>
        val clickable3 = composerImpl.f(onToggle)
        var buttonAction6 = composerImpl.R()
        if (clickable3 || buttonAction6 === static) {
            // Passes 11 where the first callback passes 10.
            buttonAction6 = StateChangeCallback(onToggle, initialValue2, 11)
            composerImpl.o0(buttonAction6)
        }
        val buttonModifier4 = b2.d_2.i(empty, buttonAction6 as (Any?) -> Unit)
        val colors2 = x5.m_2.b(ComposeUtils.colors(composer).buttonContainer, ComposeUtils.colors(composer).buttonContainer, composer, 0, 58)
        val contentElevation2 = x5.m_2.a(null, x5.c_2(ComposeUtils.borders(composer).stroke(textGap, 1.0f), buttonShape), composer, 5)
        val buttonColors4 = x5.m_2.e(buttonShape, 6)
        val padding2 = x5.m_2.d(1.1f, 5)
        // `or` keeps both calls evaluated, as for onEdit.
        val clickable4 = composerImpl.g(highlighted) or composerImpl.f(onDelete)
        var buttonAction8 = composerImpl.R()
        if (clickable4 || buttonAction8 === static) {
            buttonAction8 = DirectionalPanel(highlighted, onDelete, 7)
            composerImpl.o0(buttonAction8)
        }
        x5.f1_2.c(
            buttonAction8 as () -> Unit, buttonModifier4, null, buttonColors4, colors2, padding2, contentElevation2, null,
            q1.x_2.d(1939931203, ConditionalAction(alpha, initialValue2, 1), composer), composer, 805306368, 388
        )
        // These two p(true) calls pair with the h0 of the button row and of the outer column; with
        // 129, 135 and 212 this gives one p(true) per h0.
        composerImpl.p(true)
        composerImpl.p(true)
    }
}
