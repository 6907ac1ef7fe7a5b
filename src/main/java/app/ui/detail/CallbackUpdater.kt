/*
 * Turns one incoming event into a state update plus a callback call, with caseIndex fixing both
 * the expected event type and what gets forwarded. Focus cases store and forward a Boolean read
 * from a FocusState. Selection and location cases reset state to false or null. Option cases
 * forward the option's value. Case 8 alone reads state, as a SearchUiState, and leaves it
 * unchanged.
 */
package app.ui.detail

import app.focus.BuilderUtils
import app.search.DiscoverOption
import app.search.SearchUiState
import app.selection.SelectedItem
import androidx.compose.ui.focus.FocusState
import com.sysalin.tv.domain.model.DiscoverLocation
import com.sysalin.tv.domain.model.Video
import androidx.compose.runtime.MutableState

/** Updates [state] and forwards the picked value to [callback]; [caseIndex] selects the variant. */
internal class CallbackUpdater(
    private val callback: ((Any?) -> Unit)?,
    private val state: MutableState<Any?>,
    private val caseIndex: Int,
) : (Any?) -> Unit {
    /**
     * If value is the wrong type for caseIndex, a ClassCastException is thrown. A null callback
     * throws NullPointerException in every case except 10.
     */
    override fun invoke(value: Any?) {
        when (caseIndex) {
            0 -> {
                state.value = false
                callback!!(value as Video)
            }
            2 -> {
                val change = value as FocusState
                state.value = change.isFocused
                callback!!(change.isFocused)
            }
            1 -> {
                val change = value as FocusState
                state.value = change.isFocused
                callback!!(change.isFocused)
            }
            // hasFocus is also true when a child node holds focus, unlike isFocused in cases 1 and
            // 2.
            4 -> {
                val change = value as FocusState
                state.value = change.hasFocus
                callback!!(change.hasFocus)
            }
            3 -> {
                state.value = null
                callback!!(value as SelectedItem)
            }
            // State is cleared only after callback returns, so the callback still sees the old
            // state.
            6 -> {
                callback!!((value as DiscoverOption).value)
                state.value = null
            }
            5 -> {
                callback!!((value as DiscoverOption).value)
                state.value = null
            }
            7 -> {
                // For example "__default__" forwards null, while "drama" is forwarded as is.
                val optionValue = (value as DiscoverOption).value
                // "__default__" means no explicit choice
                callback!!(if (optionValue == "__default__") null else optionValue)
                state.value = null
            }
            8 -> {
                val append = value as String
                val existing = (state.value as SearchUiState).query
                // With query "ab" and append "c", callback gets "abc".
                callback!!(existing + append)
            }
            9 -> {
                callback!!(value as DiscoverLocation)
                state.value = false
            }
            10 -> {
                val change = value as FocusState
                BuilderUtils.syncFocusState(change, state)
                // The ?. operator lets this case run with no callback set.
                callback?.invoke(change.hasFocus)
            }
            else -> {
                val change = value as FocusState
                state.value = change.hasFocus
                callback!!(change.hasFocus)
            }
        }
    }
}
