package app.ui.screens

/**
 * Returns true if the event was consumed.
 */
class DirectionalKeyHandler(
    val active: Boolean,
    val isRtl: Boolean,
    val focusManager: b2.m_2,
    val enabled: androidx.compose.runtime.MutableState<Boolean>,
    val movingDown: androidx.compose.runtime.MutableState<Boolean>,
    val upPressCount: androidx.compose.runtime.MutableIntState,
    val oldValue: androidx.compose.runtime.MutableState<Boolean>,
    val drawerRequested: androidx.compose.runtime.MutableState<Boolean>
) : Function1<o2.b_2, Boolean> {
    override fun invoke(oldEvent: o2.b_2): Boolean {
        val keyEvent = oldEvent.a
        var consumed = false
        // Nothing is consumed while inactive or already enabled, and only type 2 events are
        // handled.
        if (active) {
            if (!enabled.value) {
                val type = o2.d_2.c(keyEvent)
                if (type == 2) {
                    val keyCode = o2.d_2.a(keyEvent.keyCode)
                    if (o2.a_2.a(keyCode, o2.a_2.e)) {
                        // Remembers the direction of the last vertical move. The up key also
                        // updates upPressCount.
                        movingDown.value = true
                    } else if (o2.a_2.a(keyCode, o2.a_2.d)) {
                        movingDown.value = false
                        b6.b_2.x(1, upPressCount)
                    }
                    // The side key and the focus direction (4 or 3) are mirrored together for
                    // right-to-left layouts.
                    val sideKey = if (isRtl) o2.a_2.g else o2.a_2.f
                    if (o2.a_2.a(o2.d_2.a(keyEvent.keyCode), sideKey)) {
                        // If focus cannot move toward the side, the drawer is requested. The side
                        // key is consumed either way.
                        val blocked = !(focusManager as b2.r_2).i(if (isRtl) 4 else 3, true)
                        if (blocked) {
                            enabled.value = true
                            oldValue.value = false
                            drawerRequested.value = true
                        }
                        consumed = true
                    }
                }
            }
        }
        return consumed
    }
}
