package app.profile

import app.profile2.ProfileRepository
import app.profile2.SessionCallbacks
import app.profile2.clearProfileStore
import com.sysalin.tv.data.local.ProfileDataStore
import com.sysalin.tv.data.local.ProfileDataStoreFactory
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The PIN rules: a PIN opens only its own profile, changes only with the current one, and goes with its profile. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProfilePinRulesTest {

    private val context = RuntimeEnvironment.getApplication()
    private val store = ProfileDataStore(context)
    private val repository = ProfileRepository(
        store,
        ProfileDataStoreFactory(context),
        setOf(object : SessionCallbacks {
            override fun clearProfile(profileId: Int) {}
            override fun clearAll() {}
        }),
        context,
    )
    private val verifier = ProfilePinVerifier(repository)

    /** The profile store outlives a test in the shared JVM: each test starts and leaves it empty. */
    @Before
    @After
    fun clearStore() = clearProfileStore(store, repository)

    @Test
    fun aPinOpensOnlyItsOwnProfileAndChangesOnlyWithTheCurrentOne() = runBlocking {
        val kid = repository.addProfile("Kid", "#FF0000", null)!!.id
        val other = repository.addProfile("Bo", "#00FF00", null)!!.id
        // A profile without a PIN accepts none, not even an empty one.
        assertTrue(verifier.verifyPin(kid, "").isFailure)
        assertTrue(repository.setProfilePin(kid, "1234", null))
        assertTrue(verifier.verifyPin(kid, "1234").isSuccess)
        assertTrue(verifier.verifyPin(kid, "1235").isFailure)
        assertTrue(verifier.verifyPin(other, "1234").isFailure)

        // Kid's PIN stays unless the current one comes with the new one.
        assertFalse(repository.setProfilePin(kid, "5555", null))
        assertFalse(repository.setProfilePin(kid, "5555", "0000"))
        assertTrue(verifier.verifyPin(kid, "1234").isSuccess)
        assertTrue(repository.setProfilePin(kid, "5555", "1234"))
        assertTrue(verifier.verifyPin(kid, "5555").isSuccess)
        assertTrue(verifier.verifyPin(kid, "1234").isFailure)
    }

    @Test
    fun aDeletedProfilesPinGoesWithIt() = runBlocking {
        // Ids are reused (the lowest free one), so a PIN left behind would lock the next profile.
        val kid = repository.addProfile("Kid", "#FF0000", null)!!.id
        repository.setProfilePin(kid, "1234", null)
        assertTrue(repository.deleteProfile(kid))
        assertNull(repository.profilePin(kid))
    }
}
