package app.auth

import app.profile2.ProfileRepository
import com.sysalin.tv.data.local.ProfileDataStoreFactory
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Clears what the signed-in account left on this device before another account takes over: the
 * per-profile stores of every profile the repository lists.
 */
@Singleton
class AccountLocalDataResetService @Inject constructor(
    private val profileRepository: ProfileRepository,
    private val profileDataStoreFactory: ProfileDataStoreFactory,
) {
    suspend fun reset() {
        val ids = profileRepository.profilesFlow.value.map { it.id }
        // Deleting the store files is blocking file work.
        withContext(Dispatchers.IO) {
            ids.forEach { profileDataStoreFactory.clearLocalState(it) }
        }
    }
}
