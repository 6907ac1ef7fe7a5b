/*
 * Request to set a profile's pin, carrying the profile and the optional current pin.
 */
package app.profile

import com.sysalin.tv.domain.model.UserProfile

data class SetPinAction(
    @get:JvmName("profile") val profile: UserProfile,
    val pin: String?
) : ProfileProvider {
    override fun getProfile(): UserProfile = profile

    override fun toString(): String = "Set(profile=$profile, currentPin=$pin)"
}
