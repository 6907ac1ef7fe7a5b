package app.profile

import androidx.compose.runtime.MutableState
import com.sysalin.tv.domain.model.UserProfile

/**
 * A button of the profile edit menu (ProfileEditDialogContent; [kind] 1, 2 and 3, each with its own [target]): the
 * menu closes ([editing] becomes null) and [target] takes the profile, which opens that button's editor.
 */
class ProfileClickAction(
    private val profile: UserProfile,
    private val editing: MutableState<*>,
    private val target: MutableState<*>,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (editing as MutableState<Any?>).value = null
        (target as MutableState<Any?>).value = profile
    }
}
