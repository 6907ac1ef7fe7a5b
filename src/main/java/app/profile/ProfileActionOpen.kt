package app.profile

import com.sysalin.tv.domain.model.UserProfile

/** Opens the profile once its PIN is entered. */
data class ProfileActionOpen(
    @get:JvmName("profile") val profile: UserProfile
) : ProfileProvider {
    override fun getProfile(): UserProfile = profile
}
