package profile

import app.profile2.ProfileRepository
import com.sysalin.tv.domain.model.UserProfile
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The active profile as the profile repository holds it. */
@Singleton
class ProfileManager @Inject constructor(
    private val profileRepository: ProfileRepository,
) {
    /** The active profile's id, as the repository shares it. */
    val activeProfileId: StateFlow<Int> get() = profileRepository.activeProfileId

    /** Whether a profile exists (the active id is set), as the repository shares it. */
    val hasProfilesFlow: StateFlow<Boolean> get() = profileRepository.hasProfilesFlow

    /** Every profile of the account, as the repository shares them. */
    val allProfiles: StateFlow<List<UserProfile>> get() = profileRepository.profilesFlow

    /**
     * Bumped when the profiles are reloaded, so the shell rebuilds what it keys on it. Nothing in
     * the app reloads them yet, so it stays at 0.
     */
    val profileRefreshVersion: StateFlow<Int> = MutableStateFlow(0)

    /**
     * Whether the profile picker is to be shown at launch, and whether this launch is one for it;
     * the shell prompts a profile selection only while both are on. Nothing in the app sets them
     * yet, so they stay off.
     */
    val showProfilePicker: StateFlow<Boolean> = MutableStateFlow(false)

    val launchForProfilePicker: StateFlow<Boolean> = MutableStateFlow(false)

    /** The active profile; null when the active id matches no listed profile. */
    fun activeProfile(): UserProfile? = profileRepository.getActiveProfile()
}
