package app.profile

import app.profile2.ProfileRepository
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Checks a typed PIN against the one stored for the profile (SetPinAction's store, the profile store's PINs).
 * A profile without a stored PIN accepts none. Its caller (PinUnlockLambda) clears the profile's lock on success.
 */
@Singleton
class ProfilePinVerifier @Inject constructor(private val repository: ProfileRepository) {
    suspend fun verifyPin(profileId: Int, pin: String): Result<Unit> {
        val stored = repository.profilePin(profileId)
        return if (stored != null && stored == pin) Result.success(Unit)
        else Result.failure(IllegalArgumentException("Wrong PIN for profile $profileId"))
    }
}
