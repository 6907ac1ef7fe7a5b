/*
 * Request to unlock a profile, exposing it through ProfileProvider.
 */
package app.profile

import com.sysalin.tv.domain.model.UserProfile

data class UnlockAction(
    @get:JvmName("profile") val profile: UserProfile
) : ProfileProvider {
    override fun getProfile(): UserProfile = profile

    override fun toString(): String = "Unlock(profile=$profile)"
}
