package app.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.profile.PinSource
import app.profile.SetPinAction
import com.sysalin.tv.domain.model.UserProfile

/**
 * The profile edit menu's PIN button (app.profile.ProfileEditDialogContent builds it as kind 5), taken from the
 * first commit's HomeActionTask, which waits in pending/ (its other kinds need the player, library and connect
 * pieces in no file); that file replaces this one once it builds.
 */
class HomeActionTask(
    val proxyId: Int,
    val receiverE: MutableState<*>,
    val receiverB: MutableState<*>,
    val receiverA: Any?,
    val receiverC: Any?,
    val receiverD: Any?,
) : () -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        val userProfile = receiverA as UserProfile
        val pinInput = receiverB as MutableState<Any?>
        val unlockedProfiles = receiverC as State<*>
        val pinAction = receiverD as MutableState<Any?>
        (receiverE as MutableState<Any?>).value = null
        pinInput.value = null
        // Only an entry of exactly true counts as unlocked; a missing or false entry leads
        // to SetPinAction.
        pinAction.value = if ((unlockedProfiles.value as Map<Int, Any?>)[userProfile.id] == true) {
            PinSource(userProfile)
        } else {
            SetPinAction(userProfile, null)
        }
        return Unit
    }
}
