package app.profile

import com.sysalin.tv.domain.model.UserProfile

/** Opens the profile's editor once its PIN is entered. */
data class ProfileActionEdit(
    @get:JvmName("profile") val profile: UserProfile
) : ProfileProvider {
    override fun getProfile(): UserProfile = profile
}
