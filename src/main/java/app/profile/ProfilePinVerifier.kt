package app.profile

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Worked out from its caller (PinUnlockLambda: a successful result clears the profile's lock). The
 * code holds no request that checks a profile's PIN, so no PIN is accepted: every check fails.
 */
@Singleton
class ProfilePinVerifier @Inject constructor() {
    suspend fun verifyPin(profileId: Int, pin: String): Result<Unit> =
        Result.failure(UnsupportedOperationException("No PIN check is in the code (profile $profileId)"))
}
