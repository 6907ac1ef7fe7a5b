package app.player

import kotlin.collections.first

class FocusOrderHandler(
    private val reverse: Boolean,
    private val focusTarget: androidx.compose.ui.focus.FocusRequester,
    private val candidates: List<androidx.compose.ui.focus.FocusRequester>,
    private val mode: Int,
) : (androidx.compose.ui.focus.FocusProperties) -> Unit {

    /**
     * mode and reverse each swap whether h or d receives focusTarget; androidx.compose.ui.focus.FocusRequester.Cancel always gets the
     * other one.
     */
    override fun invoke(props: androidx.compose.ui.focus.FocusProperties) {
        when (mode) {
            0 -> {
                if (reverse) {
                    props.h(focusTarget)
                } else {
                    props.d(focusTarget)
                }
                if (reverse) {
                    props.d(androidx.compose.ui.focus.FocusRequester.Cancel)
                } else {
                    props.h(androidx.compose.ui.focus.FocusRequester.Cancel)
                }
                // first() throws NoSuchElementException when candidates is empty.
                props.a(candidates.first())
            }
            else -> {
                if (reverse) {
                    props.d(focusTarget)
                } else {
                    props.h(focusTarget)
                }
                if (reverse) {
                    props.h(androidx.compose.ui.focus.FocusRequester.Cancel)
                } else {
                    props.d(androidx.compose.ui.focus.FocusRequester.Cancel)
                }
                props.a(candidates.first())
            }
        }
    }
}
