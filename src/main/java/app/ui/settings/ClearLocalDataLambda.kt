/*
 * Suspending no-argument callback that edits the view model's settings store through
 * BellebexSettingsStore.getDataStore, passing an AccountLambda built from the store, the held
 * value and the constant 12. Every value of kind runs this same edit.
 */
package app.ui.settings

import androidx.datastore.preferences.core.edit
import app.account.AccountLambda
import com.sysalin.tv.data.local.BellebexSettingsStore

/**
 * Clears local data by running an edit (DataStore.edit) on the settings store's data store.
 */
class ClearLocalDataLambda(
    private val viewModel: BellebexSettingsViewModel,
    private val value: Int,
    private val kind: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        when (kind) {
            0 -> {
                val store = viewModel.settingsStore
                // The edit suspends until DataStore has applied the AccountLambda transform and
                // written the result.
                BellebexSettingsStore.getDataStore(store).edit(AccountLambda(store, value, 12))
            }
            else -> {
                val store = viewModel.settingsStore
                BellebexSettingsStore.getDataStore(store).edit(AccountLambda(store, value, 12))
            }
        }
    }
}
