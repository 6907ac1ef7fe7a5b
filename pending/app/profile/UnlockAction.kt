package app.profile

import com.sysalin.tv.domain.model.UserProfile

data class UnlockAction(
    override val profile: UserProfile
) : ProfileProvider {
    /**
     * Prints only the profile; this action carries no pin.
     */
    override fun toString(): String = "Unlock(profile=$profile)"
}
