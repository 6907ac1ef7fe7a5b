package app.ui.components

import android.content.Context
import androidx.compose.runtime.MutableState
import app.profile.ProfileProvider
import app.profile.ProfileViewModel
import com.richflix.tv.R

/**
 * Written from its one use (app.profile.ProfileLockAnimatedContent), which hands it to the PIN entry as its submit:
 * each typed digit goes into [pin] while no check runs ([lock]); the fourth checks the PIN against [pinAction]'s
 * profile's stored one (ProfileViewModel.submitPin). A right PIN goes to [onAction]; a wrong one is cleared and [error]
 * says so. No line shows a use of [action]: it is held.
 */
class PinSubmitHandler(
    val pinAction: ProfileProvider,
    val viewModel: ProfileViewModel,
    val context: Context,
    val lock: MutableState<Boolean>,
    val pin: MutableState<String>,
    val error: MutableState<String?>,
    val onAction: (String) -> Unit,
    val action: MutableState<Boolean>,
) : (String) -> Unit {
    override fun invoke(digit: String) {
        if (lock.value || pin.value.length >= 4) return
        pin.value += digit
        error.value = null
        if (pin.value.length < 4) return
        val typed = pin.value
        lock.value = true
        viewModel.submitPin(typed, pinAction.profile.id) { right ->
            lock.value = false
            pin.value = ""
            if (right) onAction(typed) else error.value = context.getString(R.string.profile_pin_incorrect)
        }
    }
}
