package app.privavia

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.sync.SyncTrigger
import com.sysalin.tv.data.local.ProfileDataStoreFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * When the PrivaVia library of the active profile is loaded again: only for a connected, tracked sign-in; an
 * automatic run skips an order fetched within 15 minutes, a user's run does not, and a retry time still ahead
 * blocks every run.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LibrarySyncRuleTest {

    private val context = RuntimeEnvironment.getApplication()
    private val factory = ProfileDataStoreFactory(context)
    private val persistence = PrivaViaPersistence(context)

    private fun storeOrder(at: Long) = runBlocking {
        val order = LibraryOrder(at, watchedRecords = listOf(PrivaViaWatchedRecord(PrivaViaMediaType.MOVIE, MediaInfo(PrivaViaIds(imdb = "tt1")), "2026-01-01T00:00:00Z")))
        factory.forProfile(1, "privavia_sync").edit { it[stringPreferencesKey("snapshot")] = Json.encodeToString(LibraryOrder.serializer(), order) }
    }

    /**
     * Runs one intent of [trigger] to its end, over a sync state that holds an order fetched at [heldAt] (none
     * when null) and [retryAt], and gives the fetch time of the order held afterwards.
     */
    private fun run(trigger: SyncTrigger, heldAt: Long? = null, retryAt: Long? = null): Long? = runBlocking {
        val credentials = PrivaViaCredentialStore(persistence)
        val http = RateLimitedClient(PrivaViaClient(OkHttpClient(), PrivaViaConfiguration()))
        val sync = LibraryOrderStore(
            SnapshotRepository(factory), credentials,
            PrivaViaApiClient(http, SyncMutexOwner(http, PrivaViaConfiguration(), credentials), credentials),
            MutableStateFlow(1), this,
        )
        if (heldAt != null || retryAt != null) {
            sync.syncState.value = PrivaViaSyncState(credentials.currentScope(), heldAt?.let { LibraryOrder(it) }, retryAtEpochMs = retryAt)
        }
        sync.dispatchIntent(trigger)
        sync
    }.getOrder()?.fetchedAtMs

    @Test
    fun theLibraryLoadsForAConnectedSignInUnlessItIsFreshOrBlocked() {
        val now = System.currentTimeMillis()
        storeOrder(now)
        assertEquals(null, run(SyncTrigger.USER_INITIATED))

        persistence.save(1, PrivaViaStoredAuth(PrivaViaTokens("a", "r", now + 3_600_000L)))
        assertEquals(now, run(SyncTrigger.AUTOMATIC))

        // An order fetched a minute ago is fresh: an automatic run keeps it, a user's run loads the stored one.
        assertEquals(now - 60_000L, run(SyncTrigger.AUTOMATIC, heldAt = now - 60_000L))
        assertEquals(now, run(SyncTrigger.USER_INITIATED, heldAt = now - 60_000L))
        // One fetched 16 minutes ago is loaded again by an automatic run.
        assertEquals(now, run(SyncTrigger.AUTOMATIC, heldAt = now - 16 * 60_000L))

        // A retry time still ahead blocks even a user's run.
        assertEquals(now - 16 * 60_000L, run(SyncTrigger.USER_INITIATED, heldAt = now - 16 * 60_000L, retryAt = now + 60_000L))
    }
}
