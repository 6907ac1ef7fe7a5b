package app.search

import b2.a0_2
import g1.d1_2
import g1.k1_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext

private suspend fun CoroutineScope.retryWhileTrue(
    action: a0_2,
    state: k1_2<Boolean>,
) {
    if (!state.value) return

    // Wait two frames before requesting focus.
    repeat(2) {
        d1_2.a(currentCoroutineContext()).j { }
    }

    // Failures of the action are swallowed, so the flag is still cleared.
    runCatching { action.a() }
    state.value = false
}

private suspend fun CoroutineScope.retryWhileNotNull(
    action: a0_2,
    state: k1_2<String?>,
) {
    if (state.value == null) return

    // Wait two frames before requesting focus.
    repeat(2) {
        d1_2.a(currentCoroutineContext()).j { }
    }

    // Unlike retryWhileTrue, this leaves state unchanged after the action.
    runCatching { action.a() }
}
