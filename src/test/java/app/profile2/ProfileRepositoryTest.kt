package app.profile2

import com.sysalin.tv.data.local.ProfileDataStore
import com.sysalin.tv.data.local.ProfileDataStoreFactory
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Empties the profile store, which outlives a test in the shared JVM, and waits until [repository] shows profile 1 alone. */
internal fun clearProfileStore(store: ProfileDataStore, repository: ProfileRepository) = runBlocking {
    store.dataStore.edit { it.clear() }
    repository.profilesFlow.first { it.size == 1 }
    Unit
}

/** The profile list's rules: six profiles at most, the lowest free id, and profile 1 kept; the profile flags' defaults. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProfileRepositoryTest {

    private val cleared = mutableListOf<Int>()
    private val context = RuntimeEnvironment.getApplication()
    private val store = ProfileDataStore(context)
    private val repository = ProfileRepository(
        store,
        ProfileDataStoreFactory(context),
        setOf(object : SessionCallbacks {
            override fun clearProfile(profileId: Int) { cleared += profileId }
            override fun clearAll() {}
        }),
        context,
    )

    /** The profile store outlives a test in the shared JVM: each test starts and leaves it empty. */
    @Before
    @After
    fun clearStore() = clearProfileStore(store, repository)

    @Test
    fun addedProfilesTakeTheLowestFreeIdAndProfileOneCannotBeDeleted() = runBlocking {
        assertEquals(2, repository.addProfile("Ann", "#FF0000", null)?.id)
        assertEquals(3, repository.addProfile("  ", "#00FF00", null)?.id)
        assertTrue(repository.deleteProfile(2))
        assertEquals(listOf(2), cleared)
        // The list flows from the store, so it is read once the deletion has reached it.
        assertEquals(listOf(1, 3), withTimeout(5_000) { repository.profilesFlow.first { p -> p.none { it.id == 2 } } }.map { it.id })
        assertEquals(2, repository.addProfile("Bo", "#0000FF", null)?.id)
        repeat(3) { repository.addProfile("Extra $it", "#FFFFFF", null) }
        assertEquals(6, repository.profilesFlow.value.size)
        assertNull(repository.addProfile("Seventh", "#FFFFFF", null))

        assertFalse(repository.deleteProfile(1))
        assertFalse(repository.deleteProfile(42))
        assertEquals(listOf(2), cleared)
    }

    @Test
    fun theProfileFlagsAreOffExceptAutoplayUntilStored() = runBlocking {
        assertFalse(store.ratingFlow.first())
        assertFalse(store.pinLockFlow.first())
        assertTrue(store.autoplayFlow.first())
        store.dataStore.edit { it[store.kidsModeKey] = true; it[store.autoplayKey] = false }
        assertTrue(store.kidsModeFlow.first())
        assertFalse(store.autoplayFlow.first())
    }
}
