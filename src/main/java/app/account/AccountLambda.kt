package app.account

import androidx.datastore.preferences.core.MutablePreferences
import app.auth.AccountSwitcher2
import com.sysalin.tv.data.local.BellebexSettingsStore
import com.sysalin.tv.data.local.TrailerSettingsDataStore

/**
 * Merged account task. [kind] 29 (MainActivityAction: the sign-in form left while an add begun by
 * AccountSwitcher2.beginSwitch is pending): the account recorded in [pending] (the previous user id
 * and profile id) is restored from its saved session, and the add completes as a switch does, its
 * profiles synced from the snapshot taken when it began, and the switcher goes back to Idle. Kind
 * 12 (app.ui.settings.ClearLocalDataLambda, a preferences edit of the bellebex settings store
 * [target]): stores [pending], an int, as the prepare-ahead stream count. Kind 15 (app.ui.settings.SettingsSyncLambda kind 3, an edit of the trailer settings
 * store [target]): stores [pending], an int, as the trailer delay in seconds.
 */
class AccountLambda(
    private val kind: Int,
    private val target: Any?,
    private val pending: Any?,
) : suspend (Any?) -> Unit {

    /** The preferences-edit form: [store]'s edit with [value] (ClearLocalDataLambda's kind 12, SettingsSyncLambda's 15). */
    constructor(store: Any?, value: Int, kind: Int) : this(kind, store, value)

    override suspend fun invoke(scope: Any?) {
        when (kind) {
            12 -> {
                val store = target as BellebexSettingsStore
                (scope as MutablePreferences)[store.prepareStreamCountKey] = pending as Int
            }
            15 -> {
                val store = target as TrailerSettingsDataStore
                (scope as MutablePreferences)[store.delaySecondsKey] = pending as Int
            }
            else -> {
                val switcher = target as AccountSwitcher2
                pending as Pair<*, *>
                // The account signed in when the add began comes back from its saved session (IndexedLambda kind 6
                // then ends the add); without it the add ends with no account.
                val restored = switcher.vault.findAccount(pending.first as String)
                    ?.let { switcher.authManager.restoreSession(it.refreshToken).isSuccess } == true
                if (!restored) switcher.completePendingSwitch()
            }
        }
    }
}
