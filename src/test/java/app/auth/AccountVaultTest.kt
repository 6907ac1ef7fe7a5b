/*
 * Builds AccountVault objects over the same preferences file; a second vault made later stands for
 * a restart and must read back what the first one wrote. Tests write raw JSON to that file through
 * stored to check how the vault parses bad or partial entries. The last test checks
 * OtherProfilesFilter on its own, with no file.
 */
package app.auth

import android.content.Context
import app.profile.OtherProfilesFilter
import com.sysalin.tv.domain.model.AuthState
import com.sysalin.tv.domain.model.UserProfile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Signed-in accounts are kept in a preferences file and read back by the next vault (a restart). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AccountVaultTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Uses commit, so the write is done before the next vault reads the file.
     */
    private fun stored(json: String) =
        context.getSharedPreferences("richflix_account_vault", Context.MODE_PRIVATE).edit().putString("accounts", json).commit()

    @Test
    fun accountsSurviveARestartAndAnUpdateKeepsItsPlace() {
        val vault = AccountVault(context)
        val kids = UserProfile(id = 2, name = "Kids", avatarColorHex = "#FF0000", avatarUrl = "https://img/2")
        vault.upsertAccount(AccountState("u1", "a@x", "t1", listOf(kids)))
        vault.upsertAccount(AccountState("u2", "b@x", "t2", emptyList()))
        // Updating u1 replaces its email and token but keeps its first place and its profile list.
        vault.updateSession("u1", "a2@x", "t9")

        val restarted = AccountVault(context)
        assertEquals(listOf("u1", "u2"), restarted.accounts.value.map { it.userId })
        val first = restarted.findAccount("u1")!!
        assertEquals("a2@x" to "t9", first.email to first.refreshToken)
        assertEquals(listOf(kids), first.profiles)
    }

    @Test
    fun aBlankTokenIsIgnoredAndANewSessionStartsWithoutProfiles() {
        val vault = AccountVault(context)
        // A token of whitespace alone is ignored, so no account is created.
        vault.updateSession("u3", "c@x", " ")
        assertNull(vault.findAccount("u3"))
        // A session for an unknown user adds it with no profiles.
        vault.updateSession("u3", "c@x", "t3")
        assertEquals(emptyList<UserProfile>(), vault.findAccount("u3")!!.profiles)
    }

    @Test
    fun oneBadEntryDropsTheWholeStoredList() {
        // The second entry has no email and no token, so the whole list reads as empty, not just
        // that entry.
        stored("""[{"userId":"u1","email":"a@x","refreshToken":"t"},{"userId":"u2"}]""")
        assertTrue(AccountVault(context).accounts.value.isEmpty())
        // A bare number among the entries empties the list too.
        stored("""[{"userId":"u1","email":"a@x","refreshToken":"t"}, 7]""")
        assertTrue(AccountVault(context).accounts.value.isEmpty())
    }

    @Test
    fun profileIdsReadFromNumbersOrTextAndMissingFieldsTakeDefaults() {
        // An id of 3.9 reads as 3 and the text "42" reads as 42. The first profile has no
        // avatarColorHex, so it gets the default "#1E88E5", and the explicit null avatarUrl stays
        // null.
        stored("""[{"userId":"u1","email":"a@x","refreshToken":"t","profiles":[{"id":3.9},{"id":"42","avatarUrl":null}]}]""")
        val profiles = AccountVault(context).accounts.value.single().profiles
        assertEquals(listOf(3, 42), profiles.map { it.id })
        assertEquals("#1E88E5", profiles[0].avatarColorHex)
        assertNull(profiles[1].avatarUrl)
    }

    @Test
    fun theSwitcherOffersOtherAccountsThatHaveProfiles() {
        val profile = UserProfile(id = 1, name = "Main", avatarColorHex = "#000000")
        val accounts = listOf(AccountState("me", "a@x", "t", listOf(profile)), AccountState("empty", "b@x", "t", emptyList()),
            AccountState("other", "c@x", "t", listOf(profile)))
        // Signed in as "me", the filter drops the signed-in account and any account with no
        // profiles, leaving "other". Signed out, only the account with no profiles is dropped.
        assertEquals(listOf("other"), OtherProfilesFilter().filter(accounts, AuthState.FullAccount("me", "a@x")).map { it.userId })
        assertEquals(listOf("me", "other"), OtherProfilesFilter().filter(accounts, AuthState.SignedOut).map { it.userId })
    }
}
