package app.profile

import androidx.compose.runtime.MutableState
import com.sysalin.tv.domain.model.UserProfile

/**
 * A button of the profile edit menu (ProfileEditDialogContent) over two states; the menu closes ([editing] becomes
 * null). Kind 0 (shown beside other profiles): [first] takes the profile whose settings are copied to, [second] (the
 * last copy's message) is cleared. Kind 1 (shown for a profile with a PIN): [first] (the PIN entry's error) is
 * cleared and [second], the PIN entry's action, asks for the profile's PIN before it is removed ([UnlockAction]).
 */
class ProfileStateClickAction(
    private val profile: UserProfile,
    private val editing: MutableState<*>,
    private val first: MutableState<*>,
    private val second: MutableState<*>,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (editing as MutableState<Any?>).value = null
        if (kind == 0) {
            (first as MutableState<Any?>).value = profile
            (second as MutableState<Any?>).value = null
        } else {
            (first as MutableState<Any?>).value = null
            (second as MutableState<Any?>).value = UnlockAction(profile)
        }
    }
}
