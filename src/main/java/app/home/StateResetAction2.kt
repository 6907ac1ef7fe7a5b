/*
 * Runs one of many fixed state updates on two untyped state holders, chosen by the action code
 * given at construction. Codes 0 and 2 only read and return a value; every other code writes to
 * the holders and returns Unit. Any code outside 0 to 23 falls to the final branch.
 */
package app.home

import app.autoplay.updateState
import app.ui.settings.ListSourceProvider
import androidx.compose.runtime.MutableState

internal class StateResetAction2(
    private val primaryState: androidx.compose.runtime.MutableState<Any?>,
    private val secondaryState: androidx.compose.runtime.MutableState<Any?>,
    private val action: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (action) {
            // Only yields the source when it matches the second state and carries an addon stream
            0 -> (primaryState.value as PlaybackSource?)?.takeIf {
                // Key equality uses ==; a mismatch, a null primary or a card other than
                // AddonStream yields null.
                it.key == secondaryState.value &&
                    it.card is AddonStream
            }

            // Codes 1, 3, 5, 6, 8 and 10 all clear both holders to null.
            1 -> {
                primaryState.value = null
                secondaryState.value = null
                Unit
            }

            // Short-circuits: a true primary returns true without casting secondary, while a false
            // primary returns secondary as Boolean. Either cast throws on null or on a non-Boolean
            // value.
            2 -> primaryState.value as Boolean || secondaryState.value as Boolean
            3 -> {
                primaryState.value = null
                secondaryState.value = null
                Unit
            }

            4 -> {
                // Unlike the null resets, this leaves primary as false rather than null.
                primaryState.value = false
                secondaryState.value = null
                Unit
            }

            5 -> {
                primaryState.value = null
                secondaryState.value = null
                Unit
            }

            6 -> {
                primaryState.value = null
                secondaryState.value = null
                Unit
            }

            7 -> {
                // Clears secondary only while primary is false; a true primary leaves both holders
                // untouched.
                if (!(primaryState.value as Boolean)) {
                    secondaryState.value = null
                }
                Unit
            }

            8 -> {
                primaryState.value = null
                secondaryState.value = null
                Unit
            }

            9 -> {
                // Same test as code 7, but secondary becomes false instead of null.
                if (!(primaryState.value as Boolean)) {
                    secondaryState.value = false
                }
                Unit
            }

            10 -> {
                primaryState.value = null
                secondaryState.value = null
                Unit
            }

            11 -> {
                // Codes 11 and 17 and the final branch all write the same false and true pair.
                primaryState.value = false
                secondaryState.value = true
                Unit
            }

            12 -> {
                primaryState.value = null
                secondaryState.value = false
                Unit
            }

            13 -> {
                primaryState.value = true
                secondaryState.value = true
                Unit
            }

            14 -> {
                primaryState.value = ""
                secondaryState.value = false
                Unit
            }

            15 -> {
                primaryState.value = ""
                secondaryState.value = null
                Unit
            }

            16 -> {
                primaryState.value = false
                secondaryState.value = false
                Unit
            }

            17 -> {
                primaryState.value = false
                secondaryState.value = true
                Unit
            }

            18 -> {
                // Codes 18 to 21 each store a different ListSourceProvider value in primary and
                // set secondary to true.
                primaryState.value = ListSourceProvider.LIBRARY
                secondaryState.value = true
                Unit
            }

            19 -> {
                primaryState.value = ListSourceProvider.WATCH_PROGRESS
                secondaryState.value = true
                Unit
            }

            20 -> {
                primaryState.value = ListSourceProvider.CONTINUE_WATCHING
                secondaryState.value = true
                Unit
            }

            21 -> {
                primaryState.value = ListSourceProvider.MORE_LIKE_THIS
                secondaryState.value = true
                Unit
            }

            22 -> {
                // Primary is written through updateState here rather than by direct assignment.
                updateState(primaryState, false)
                secondaryState.value = null
                Unit
            }

            23 -> {
                primaryState.value = false
                secondaryState.value = false
                Unit
            }

            else -> {
                // Reached by any code outside 0 to 23, including negative codes.
                primaryState.value = false
                secondaryState.value = true
                Unit
            }
        }
    }
}
