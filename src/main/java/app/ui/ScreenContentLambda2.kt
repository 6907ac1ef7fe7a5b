package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.profile.UnlockAction
import com.sysalin.tv.domain.model.UserProfile

/**
 * A screen's click handler; [kind] picks it. Kind 3 (the profile edit menu's delete button,
 * app.profile.ProfileEditDialogContent): the menu closes ([editing] becomes null) and [deleting] takes the profile,
 * which asks to confirm; a profile whose entry in [pins] is true asks for its PIN first (the PIN entry's [action]
 * becomes an [UnlockAction], its error [pinInput] is cleared).
 */
class ScreenContentLambda2(
    private val profile: UserProfile,
    private val editing: MutableState<*>,
    private val pins: State<*>,
    private val pinInput: MutableState<*>,
    private val action: MutableState<*>,
    private val deleting: MutableState<*>,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (editing as MutableState<Any?>).value = null
        if ((pins.value as Map<*, *>)[profile.id] == true) {
            (pinInput as MutableState<Any?>).value = null
            (action as MutableState<Any?>).value = UnlockAction(profile)
        }
        (deleting as MutableState<Any?>).value = profile
    }
}
