package app.ui.screens

class KeyNavigationHandler(
    val index: Int,
    val navigator: b2.m_2,
    val items: List<AccountSwitchStep>,
    val wrapAround: Boolean,
    val reverseKeys: Boolean,
    val enabledState: androidx.compose.runtime.MutableState<Any?>,
    val focusedIndexState: androidx.compose.runtime.MutableState<Any?>,
    actions: LinkedHashMap<String, androidx.compose.ui.focus.FocusRequester>,
    val focusedState: androidx.compose.runtime.MutableState<Any?>,
    val pressedState: androidx.compose.runtime.MutableState<Any?>
) : Function1<o2.b_2, Boolean> {

    val actions: Map<String, androidx.compose.ui.focus.FocusRequester> = actions

    /**
     * Returns false, leaving the event unhandled, unless enabledState is true and o2.d_2.c reports
     * 2. Recognised keys return true even when they cause no move.
     */
    override fun invoke(keyEventWrapper: o2.b_2): Boolean {
        val event = keyEventWrapper.a
        if (enabledState.value as Boolean && o2.d_2.c(event) == 2) {
            val key = o2.d_2.a(event.keyCode)
            var handled = true
            if (o2.a_2.a(key, o2.a_2.d)) {
                if ((focusedIndexState.value as Number).toInt() != index) {
                    (navigator as b2.r_2).i(5, true)
                }
            } else if (o2.a_2.a(key, o2.a_2.e)) {
                // No action while focus is on the last item, but the key still counts as handled.
                if ((focusedIndexState.value as Number).toInt() != items.lastIndex) {
                    // Wrapping needs focusedIndexState to equal items.size, one past the last
                    // index. If there is no first item or no action for its id, focus stays put.
                    if ((focusedIndexState.value as Number).toInt() == items.size && wrapAround) {
                        // Past the last item: move focus back to the first one.
                        val firstStep = items.firstOrNull()
                        if (firstStep != null) {
                            val focusRequester = actions[firstStep.id]
                            if (focusRequester != null) {
                                focusRequester.a()
                            }
                        }
                    } else {
                        (navigator as b2.r_2).i(6, true)
                    }
                }
            } else {
                val forwardKey = o2.a_2.g
                if (o2.a_2.a(key, forwardKey) || o2.a_2.a(key, o2.a_2.f)) {
                    // Only one key of the pair is accepted: f when reverseKeys is set, otherwise
                    // g. The other key is reported as not handled.
                    val expectedKey = if (reverseKeys) o2.a_2.f else forwardKey
                    if (o2.a_2.a(o2.d_2.a(event.keyCode), expectedKey)) {
                        focusedState.value = false
                        pressedState.value = true
                    } else {
                        handled = false
                    }
                } else {
                    handled = false
                }
            }
            return handled
        }
        return false
    }
}
