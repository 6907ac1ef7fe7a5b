package app.ui.screens

import b2.m_2
import b2.r_2
import androidx.compose.runtime.MutableState
import o2.a_2
import o2.b_2
import o2.d_2
import app.ui.theme.e0_2
import app.ui.theme.f0_2

private class KeyOpenHandler(
    private val wantsSelectKey: Boolean,
    private val enabled: Boolean,
    private val panelState: e0_2,
    private val router: m_2,
    private val openFlag: MutableState<Boolean>,
) : (b_2) -> Boolean {
    override fun invoke(keyEventWrapper: b_2): Boolean {
        val event = keyEventWrapper.a
        // The select variant checks a_2.g and passes row 4. The other variant checks a_2.f and
        // passes row 3.
        val key = if (wantsSelectKey) a_2.g else a_2.f
        return if (enabled) {
            // Event type 2 is key-down.
            if (panelState.a() == f0_2.Closed && d_2.c(event) == 2 && a_2.a(d_2.a(event.keyCode), key)) {
                val row = if (wantsSelectKey) 4 else 3
                // The panel opens only when i(...) returns false. The key-down is consumed either
                // way.
                if (!(router as r_2).i(row, true)) {
                    openFlag.value = true
                    panelState.b(f0_2.Open)
                }
                true
            } else {
                false
            }
        } else {
            false
        }
    }
}
