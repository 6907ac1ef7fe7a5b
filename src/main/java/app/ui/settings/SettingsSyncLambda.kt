/*
 * Persists one integer setting, choosing the target store and write block by kind. Most kinds
 * write to the view model's layoutPreferences data store through a LocalSyncBlock whose index is
 * derived from kind. Kind 3 writes the trailer settings of the active profile instead, and any
 * unmatched kind writes two layout values. Every write goes through runInTransaction with the
 * store and the block.
 */
package app.ui.settings

import app.account.AccountLambda
import com.sysalin.tv.data.local.LayoutPreferenceDataStore
import com.sysalin.tv.data.local.LocalSyncBlock
import app.coroutines2.ComposeUtils.runInTransaction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * Persists [value] for the setting selected by [kind], switching to the store's own context.
 */
class SettingsSyncLambda(
    val viewModel: HomeSettingsViewModel,
    val value: Int,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {

    /**
     * The kind-to-block mapping is not one to one: 0, 1 and 2 keep their number, 4 becomes 3, and
     * 5 becomes 4.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val preferences = viewModel.layoutPreferences
                runInTransaction(preferences.dataStore, LocalSyncBlock(preferences, value, 0))
            }
            1 -> {
                val preferences = viewModel.layoutPreferences
                runInTransaction(preferences.dataStore, LocalSyncBlock(preferences, value, 1))
            }
            2 -> {
                val preferences = viewModel.layoutPreferences
                runInTransaction(preferences.dataStore, LocalSyncBlock(preferences, value, 2))
            }
            3 -> {
                val trailerSettings = viewModel.trailerSettings
                // The trailer settings are the active profile's.
                val currentValue = trailerSettings.profileDataStore.activeProfileIdFlow.first()
                // forProfile with "trailer_settings" selects that profile's store, and
                // AccountLambda mode 15 performs the write.
                runInTransaction(
                    trailerSettings.dataStoreFactory.forProfile(currentValue, "trailer_settings"),
                    AccountLambda(trailerSettings, value, 15)
                )
            }
            4 -> {
                val preferences = viewModel.layoutPreferences
                runInTransaction(preferences.dataStore, LocalSyncBlock(preferences, value, 3))
            }
            5 -> {
                val preferences = viewModel.layoutPreferences
                runInTransaction(preferences.dataStore, LocalSyncBlock(preferences, value, 4))
            }
            else -> {
                val preferences = viewModel.layoutPreferences
                runInTransaction(preferences.dataStore, LocalSyncBlock(preferences, value, 6))
                // The companion setting is stored at one and a half times the value.
                val scaled = value * 3 / 2
                runInTransaction(preferences.dataStore, LocalSyncBlock(preferences, scaled, 5))
            }
        }
    }
}
