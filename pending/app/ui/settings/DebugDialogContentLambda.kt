package app.ui.settings

import app.account.ActionLambda
import dialogs.DialogActionsContent
import app.player.CardClickLambda
import app.ui.settings.ReorderCallback
import search.ValueChangeLambda
import theme.AppColors
import theme.LocalAppColors

/**
 * Values read back from R() are cast to the handler types stored under them, and this suppression
 * covers those unchecked casts.
 */
@Suppress("UNCHECKED_CAST")
class DebugDialogContentLambda(
    private val colorScheme: b2.a0_2,
    private val onDismiss: () -> Unit,
    private val titleState: g1.k1_2<String>,
    private val kind: Int,
) : Function3<e0.b0, g1.o_2, Int, Unit> {

    override fun invoke(cardScope: e0.b0, composer: g1.o_2, intValue: Int) {
        val emptyMarker = g1.n_2.a
        val modifierCompanion = w1.n_2.b
        // Kind 0 draws the text field alone. Every other value draws a card whose content is this
        // class again with kind 0, followed by the button row, so nesting stops at one level.
        when (kind) {
            0 -> {
                val composerImpl = composer as g1.l0_2
                // The body runs unless the 0x11 bits of intValue equal exactly 16. For example, 16
                // falls through to X(), while 0 or 17 draws.
                if (composerImpl.U(intValue and 1, (intValue and 0x11) != 16)) {
                    // Box node that holds the text field
                    val boxModifier = e0.b_2.u(modifierCompanion, 14)
                    val measurePolicy = e0.q_2.d(w1.b_2.a, false)
                    val keyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.l()
                    val materialized = w1.a_2.c(composer, boxModifier)
                    val nodeFactory = w2.i_2.b
                    composerImpl.h0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.r0()
                    }
                    g1.i_2.E(composer, measurePolicy, w2.i_2.f)
                    g1.i_2.E(composer, localMap, w2.i_2.e)
                    g1.i_2.E(composer, keyHash, w2.i_2.g)
                    g1.i_2.z(composer, w2.i_2.h)
                    g1.i_2.E(composer, materialized, w2.i_2.d)

                    val value = this.titleState.value
                    val modifier = b2.d_2.d(
                        androidx.compose.foundation.layout.b_2.g(
                            androidx.compose.foundation.layout.b_2.d(modifierCompanion, 1.0f),
                            120,
                            0.0f,
                            2,
                        ),
                        this.colorScheme,
                    )
                    // A new key handler is built and stored with o0 only when onDismiss differs
                    // from the previous call or R() returns the empty marker. Otherwise the stored
                    // instance is reused.
                    val keyHandlerChanged = composerImpl.f(this.onDismiss)
                    var keyHandler = composerImpl.R()
                    if (keyHandlerChanged || keyHandler === emptyMarker) {
                        keyHandler = CardClickLambda(6, this.onDismiss)
                        composerImpl.o0(keyHandler)
                    }
                    val onKey = o2.d_2.d(modifier, keyHandler as (Any?) -> Boolean)
                    val textFieldConfig = m0.w0_2(0, 7, 119)
                    // This uses the same reuse rule as the key handler, keyed on onDismiss.
                    val onDoneChanged = composerImpl.f(this.onDismiss)
                    var onDone = composerImpl.R()
                    if (onDoneChanged || onDone === emptyMarker) {
                        onDone = ActionLambda(12, this.onDismiss)
                        composerImpl.o0(onDone)
                    }
                    val keyboardActions = m0.v0_2(onDone as (Any?) -> Unit, null, 62)
                    val colors = (composerImpl.j(x5.i2_2.a) as x5.h2_2).k
                    val textStyle = h3.r0_2.a(
                        colors,
                        (composerImpl.j(LocalAppColors) as AppColors).textPrimary,
                        0L, null, null, 0L, 0L, null, 0, 0, 0L, null, null,
                        16777214,
                    )
                    val cursorBrush = d2.y0((composerImpl.j(LocalAppColors) as AppColors).primary)
                    // Keyed on titleState, so passing a different state object yields a fresh
                    // change handler.
                    val stateChanged = composerImpl.f(this.titleState)
                    var onValueChange = composerImpl.R()
                    if (stateChanged || onValueChange === emptyMarker) {
                        onValueChange = ValueChangeLambda(this.titleState, 15)
                        composerImpl.o0(onValueChange)
                    }
                    m0.j_2.a(
                        value,
                        onValueChange as (Any?) -> Unit,
                        onKey,
                        false,
                        false,
                        textStyle,
                        textFieldConfig,
                        keyboardActions,
                        false,
                        0,
                        0,
                        null,
                        null,
                        null,
                        cursorBrush,
                        null,
                        composer,
                        1572864,
                        0,
                        48920,
                    )
                    composerImpl.p(true)
                } else {
                    composerImpl.X()
                }
            }

            else -> {
                val composerImpl = composer as g1.l0_2
                // Same skip test as the kind 0 branch.
                if (composerImpl.U(intValue and 1, (intValue and 0x11) != 16)) {
                    val modifier = androidx.compose.foundation.layout.b_2.d(modifierCompanion, 1.0f)
                    val defaultShape = x5.m_2.a
                    val containerColor = x5.m_2.b(
                        (composerImpl.j(LocalAppColors) as AppColors).cardBackground,
                        (composerImpl.j(LocalAppColors) as AppColors).cardBackground,
                        composer,
                        0,
                        58,
                    )
                    val shape = x5.m_2.e(l0.g_2.b(10), 6)
                    val scale = x5.m_2.d(1.0f, 5)
                    var onClick = composerImpl.R()
                    // Only the empty marker triggers construction, so the stored callback keeps
                    // the colorScheme from its first pass even if later calls pass another.
                    if (onClick === emptyMarker) {
                        onClick = ReorderCallback(this.colorScheme, 7)
                        composerImpl.o0(onClick)
                    }
                    // Card with the text field, then the dialog's button row
                    x5.f1_2.c(
                        onClick as () -> Unit,
                        modifier,
                        null,
                        shape,
                        containerColor,
                        scale,
                        null,
                        null,
                        q1.x_2.d(
                            -1148072385,
                            DebugDialogContentLambda(this.colorScheme, this.onDismiss, this.titleState, 0),
                            composer,
                        ),
                        composer,
                        805306422,
                        452,
                    )
                    DialogButtonRow(
                        null,
                        q1.x_2.d(340909838, DialogActionsContent(this.titleState, this.onDismiss, 12), composer),
                        composer,
                        48,
                        1,
                    )
                } else {
                    composerImpl.X()
                }
            }
        }
    }
}
