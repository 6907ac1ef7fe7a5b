/*
 * Creation state holding the new profile and a settings-copy result, which may be null.
 */
package app.profile

import com.sysalin.tv.domain.model.UserProfile

data class ProfileCreated(
    val profile: UserProfile,
    val settingsCopyResult: Result<Unit>?
) : ProfileCreationState {
    override fun toString(): String =
        "Created(profile=$profile, settingsCopyResult=$settingsCopyResult)"
}
