/*
 * Requests focus on target through requestFocusSafely, passing 2 for variants 0 to 7 and 3
 * otherwise.
 */
package app.ui.settings

import app.ui.detail.requestFocusSafely

class TimedActionLambda(
    val variant: Int,
    val target: androidx.compose.ui.focus.FocusRequester
) {
    suspend fun run() {
        if (variant in 0..7) requestFocusSafely(2, target) else requestFocusSafely(3, target)
    }
}
