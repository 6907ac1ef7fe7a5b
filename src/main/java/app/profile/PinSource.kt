package app.profile

import com.sysalin.tv.domain.model.UserProfile

/** Enters the profile with its PIN. */
data class PinSource(
    @get:JvmName("profile") val profile: UserProfile
) : ProfileProvider {
    override fun getProfile(): UserProfile = profile
}
