/*
 * Supplies a focus-properties block that points horizontal focus at focusTarget on one side,
 * blocks it on the other side and sends down focus to the first candidate. Because it is a
 * (FocusProperties) -> Unit, it can be passed wherever Compose takes a focus-properties lambda.
 */
package app.player

import kotlin.collections.first

class FocusOrderHandler(
    private val reverse: Boolean,
    private val focusTarget: androidx.compose.ui.focus.FocusRequester,
    private val candidates: List<androidx.compose.ui.focus.FocusRequester>,
    private val mode: Int,
) : (androidx.compose.ui.focus.FocusProperties) -> Unit {

    /**
     * mode and reverse each swap whether left or right receives focusTarget; androidx.compose.ui.focus.FocusRequester.Cancel always gets the
     * other one.
     */
    override fun invoke(props: androidx.compose.ui.focus.FocusProperties) {
        // Mode 0 with reverse false sets right to focusTarget and left to Cancel, while any other
        // mode with reverse false sets left to focusTarget and right to Cancel.
        when (mode) {
            0 -> {
                if (reverse) {
                    props.left = focusTarget
                } else {
                    props.right = focusTarget
                }
                if (reverse) {
                    props.right = androidx.compose.ui.focus.FocusRequester.Cancel
                } else {
                    props.left = androidx.compose.ui.focus.FocusRequester.Cancel
                }
                // first() needs candidates to be non-empty; an empty list throws
                // NoSuchElementException here.
                props.down = candidates.first()
            }
            else -> {
                if (reverse) {
                    props.right = focusTarget
                } else {
                    props.left = focusTarget
                }
                if (reverse) {
                    props.left = androidx.compose.ui.focus.FocusRequester.Cancel
                } else {
                    props.right = androidx.compose.ui.focus.FocusRequester.Cancel
                }
                props.down = candidates.first()
            }
        }
    }
}
