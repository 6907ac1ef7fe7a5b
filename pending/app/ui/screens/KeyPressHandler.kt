package app.ui.screens

class KeyPressHandler(
    val longPressEnabled: Boolean,
    val longPressRoutes: Set<String>,
    val currentRoute: String,
    val enabled: androidx.compose.runtime.MutableState<Boolean>,
    val drawerOpen: androidx.compose.runtime.MutableState<Boolean>,
    val drawerClosing: androidx.compose.runtime.MutableState<Boolean>,
    val oldValue: androidx.compose.runtime.MutableState<Boolean>,
    val drawerFocused: androidx.compose.runtime.State<Boolean>
) : Function1<o2.b_2, Boolean> {
    override fun invoke(event: o2.b_2): Boolean {
        val keyEvent = event.a
        val isLongPressKey = o2.a_2.a(o2.d_2.b(keyEvent), o2.a_2.a)
        if (isLongPressKey) {
            val type = o2.d_2.c(keyEvent)
            // A long press opens the drawer only when it is neither open nor closing and the
            // current route is listed.
            if (type == 2 && longPressEnabled && !drawerOpen.value && !drawerClosing.value &&
                currentRoute in longPressRoutes && keyEvent.isLongPress) {
                if (!enabled.value) {
                    enabled.value = true
                    drawerOpen.value = true
                    drawerClosing.value = false
                    oldValue.value = true
                }
                // The event is consumed even when the drawer is already enabled, so repeats do not
                // reach other handlers.
                return true
            }
            // While enabled, every event of this key is consumed. A type 1 event clears the flag.
            if (enabled.value) {
                if (o2.d_2.c(keyEvent) == 1) {
                    enabled.value = false
                }
                return true
            }
        }
        // With the drawer open and focused, only these six keys are consumed. All other keys pass
        // through.
        if (drawerOpen.value && !drawerClosing.value && drawerFocused.value && o2.d_2.c(keyEvent) == 2) {
            val key = o2.d_2.a(keyEvent.keyCode)
            return o2.a_2.a(key, o2.a_2.d) || o2.a_2.a(key, o2.a_2.e) || o2.a_2.a(key, o2.a_2.f) ||
                o2.a_2.a(key, o2.a_2.g) || o2.a_2.a(key, o2.a_2.h) || o2.a_2.a(key, o2.a_2.r)
        }
        return false
    }
}
