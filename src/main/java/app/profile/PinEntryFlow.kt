/*
 * Drives a four-digit PIN entry through Compose states the caller owns and passes in, so both
 * methods share the input, stage, previous input and error values. submitPin acts only when
 * skipCheck is false, and checkSearch finishes only when skipCheck is true, so each instance uses
 * one of the two paths. With useCallback set, a full PIN goes straight to onSubmit; otherwise it
 * must be typed twice, Create then Confirm.
 */
package app.profile

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import app.search.SearchUiState

class PinEntryFlow(
    val skipCheck: Boolean,
    val useCallback: Boolean,
    val input: MutableState<String?>,
    val stage: MutableState<CarryStoresContinuation>,
    val previousInput: MutableState<String?>,
    val errorState: MutableState<String?>,
) {
    suspend fun submitPin(
        onSubmit: (String) -> Unit,
        pendingMessage: String,
        shakeAnimatable: Animatable<Float, AnimationVector1D>,
    ) {
        // Nothing happens until exactly four characters are present; a null input has a null
        // length, so it stops here too.
        if (input.value?.length != 4 || skipCheck) return
        if (useCallback) {
            val pin = input.value.orEmpty()
            input.value = ""
            onSubmit(pin)
        } else if (stage.value == CarryStoresContinuation.Create) {
            previousInput.value = input.value
            input.value = ""
            errorState.value = null
            stage.value = CarryStoresContinuation.Confirm
        } else if (previousInput.value == input.value) {
            val pin = input.value.orEmpty()
            input.value = ""
            onSubmit(pin)
        } else {
            input.value = ""
            previousInput.value = null
            stage.value = CarryStoresContinuation.Create
            errorState.value = pendingMessage
            ProfileComposables.shakeSequence(shakeAnimatable)
        }
    }

    suspend fun checkSearch(
        submitted: MutableState<Boolean>,
        searchState: MutableState<SearchUiState>,
        sendInput: MutableState<Boolean>,
        pinError: MutableState<Boolean>,
    ) {
        // Only an input equal to the trimmed submitted query goes on, e.g. "1234" against " 1234
        // "; a search still running just sets sendInput for a later call.
        val currentInput = input.value ?: return
        val submittedQuery = searchState.value.submittedQuery.trim()
        if (submittedQuery != currentInput) return
        if (searchState.value.isSearching) {
            sendInput.value = true
            return
        }
        if ((pinError.value && !sendInput.value) || !skipCheck) return
        if (useCallback) {
            submitted.value = true
        } else {
            delay(80L)
            submitted.value = true
        }
        input.value = null
        sendInput.value = false
        pinError.value = false
    }
}
