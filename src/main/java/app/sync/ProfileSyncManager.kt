/*
 * Wraps profile export, sync-flag writes and an in-memory profile cache in suspend calls that run
 * on the IO dispatcher and return Result. refreshProfiles fills the cache from the repository's
 * current list, readProfileIndex and readProfileJsonCached read it, and clearLocalState empties
 * it. Some calls go through withAuthRetry for one retry after auth recovery.
 */
package app.sync

import app.auth.AuthManager
import app.profile2.ProfileRepository
import com.sysalin.tv.domain.model.UserProfile
import com.sysalin.tv.data.local.ProfileDataStore
import io.github.jan.supabase.postgrest.Postgrest
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

@Singleton
class ProfileSyncManager @Inject constructor(
    private val authManager: AuthManager,
    private val postgrest: Postgrest,
    private val profileDataStore: ProfileDataStore,
    private val profileManager: ProfileRepository,
    private val syncClientIdentity: SyncClientIdentity
) {
    /**
     * Guards profiles and syncState; every read and write of those two fields in this class
     * happens while holding it.
     */
    private val mutex = Mutex()

    private var syncState = ProfileSyncState()
    private var profiles: List<UserProfile> = emptyList()

    /**
     * Runs [block]; if it throws and the auth manager reports the failure as recoverable,
     * runs it once more, otherwise rethrows the original exception.
     */
    private suspend fun <T> withAuthRetry(block: suspend () -> T): T =
        try {
            block()
        } catch (e: Exception) {
            // A failure of the retried call is not caught here, so at most two attempts are made.
            if (!authManager.recoverFromAuthError(e)) throw e
            block()
        }

    suspend fun readProfileJson(profileId: Int, userId: String): Result<Any?> =
        withContext(Dispatchers.IO) {
            runCatching {
                withAuthRetry {
                    profileDataStore.exportProfileAsSyncJson(profileId)
                }
            }
        }

    suspend fun readProfileIndex(profileId: Int): Result<UserProfile?> =
        withContext(Dispatchers.IO) {
            runCatching {
                // Yields null inside a successful Result when no cached profile has this id, for
                // example before refreshProfiles has run.
                mutex.withLock { profiles.firstOrNull { it.id == profileId } }
            }
        }

    suspend fun writeSyncFlag(enabled: Boolean): Result<Unit> =
        withContext(Dispatchers.IO) {
            runCatching {
                profileDataStore.setSyncEnabled(enabled)
            }
        }

    suspend fun clearLocalState(): Result<Unit> =
        withContext(Dispatchers.IO) {
            runCatching {
                mutex.withLock {
                    syncState = ProfileSyncState()
                    profiles = emptyList()
                }
            }
        }

    suspend fun refreshProfiles(): Result<Unit> =
        withContext(Dispatchers.IO) {
            runCatching {
                // When not authenticated, the cache is left unchanged and the call still succeeds.
                if (authManager.isAuthenticated) {
                    val loaded = withAuthRetry { profileManager.profilesFlow.value }
                    // The list is read before the lock is taken, so the mutex is held only for the
                    // assignment.
                    mutex.withLock { profiles = loaded }
                }
            }
        }

    /** MainActivity runs this on every resume: the profile list is pulled again from the backend. */
    suspend fun syncFromRemoteOnStartup(): Result<Unit> = refreshProfiles()

    suspend fun readProfileJsonCached(profileId: Int, userId: String): Result<Any?> =
        withContext(Dispatchers.IO) {
            runCatching {
                // Without write permission the profile is exported directly; otherwise the cached
                // entry's id is used, falling back to profileId when the cache has no match.
                if (!syncClientIdentity.isProfileWriteAllowed(profileId)) {
                    profileDataStore.exportProfileAsSyncJson(profileId)
                } else {
                    mutex.withLock { profiles.firstOrNull { it.id == profileId } }
                        ?.let { profileDataStore.exportProfileAsSyncJson(it.id) }
                        ?: profileDataStore.exportProfileAsSyncJson(profileId)
                }
            }
        }
}
