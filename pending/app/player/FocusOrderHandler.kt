package app.player

import kotlin.collections.first

class FocusOrderHandler(
    private val reverse: Boolean,
    private val focusTarget: b2.a0_2,
    private val candidates: List<b2.a0_2>,
    private val mode: Int,
) : (b2.t_2) -> Unit {

    /**
     * mode and reverse each swap whether h or d receives focusTarget; b2.a0_2.c always gets the
     * other one.
     */
    override fun invoke(props: b2.t_2) {
        when (mode) {
            0 -> {
                if (reverse) {
                    props.h(focusTarget)
                } else {
                    props.d(focusTarget)
                }
                if (reverse) {
                    props.d(b2.a0_2.c)
                } else {
                    props.h(b2.a0_2.c)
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
                    props.h(b2.a0_2.c)
                } else {
                    props.d(b2.a0_2.c)
                }
                props.a(candidates.first())
            }
        }
    }
}
