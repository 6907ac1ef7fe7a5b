/*
 * Seeds the account vault's preferences file with one saved account before MainActivity starts, so
 * the injected switcher reads it. It then checks both guards of switchToAccount, which answers
 * with a Result rather than throwing.
 */
package app.auth

import android.content.Context
import com.sysalin.tv.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The account switcher that MainActivity is injected with, over the accounts saved on the device. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class AccountSwitchTest {

    @Test
    fun aSwitchNeedsASavedAccountAndNoSwitchUnderWay() {
        RuntimeEnvironment.getApplication()
            .getSharedPreferences("richflix_account_vault", Context.MODE_PRIVATE).edit()
            .putString("accounts", """[{"userId":"u1","email":"one@example.org","refreshToken":"r1","profiles":[]}]""")
            .commit()
        val switcher = Robolectric.buildActivity(MainActivity::class.java).setup().get().accountSwitcher
        assertEquals(listOf("u1"), switcher.savedAccounts.value.map { it.userId })

        // u2 is not saved on the device, so the switch fails with that message and the state stays
        // Idle.
        val unknown = runBlocking { switcher.switchToAccount(1, "u2") }
        assertEquals("Account not on this device", unknown.exceptionOrNull()?.message)
        assertEquals(AccountSettings.Idle, switcher.state.value)

        // The state is set from outside to Switching, so a switch to the saved u1 is refused as
        // already under way.
        switcher.state.value = AccountSettings.Switching
        val busy = runBlocking { switcher.switchToAccount(1, "u1") }
        assertEquals("Already switching", busy.exceptionOrNull()?.message)
    }
}
