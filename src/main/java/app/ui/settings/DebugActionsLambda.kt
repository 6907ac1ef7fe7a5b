/*
 * Runs one debug settings action as a suspending call inside a coroutine scope, with kind choosing
 * the action and the SettingsAction subtype that input must be. Kinds 0 to 3 write a single
 * Boolean into one of three DataStores through an edit lambda. Kind 4 generates library entries
 * and any other kind signs in; both report progress and a text result through the view model's
 * uiState flow.
 */
package app.ui.settings

import androidx.datastore.preferences.core.edit
import com.sysalin.tv.data.local.DebugUpdateLambda
import com.sysalin.tv.data.local.LibrarySettings
import com.sysalin.tv.data.local.LocalAddonStore
import com.sysalin.tv.data.local.PreferencesUpdateLambda
import com.sysalin.tv.data.local.SettingsUpdateLambda
import com.richflix.tv.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import app.ui.settings.SettingsAction.*

internal class DebugActionsLambda(
    private val viewModel: DebugViewModel,
    private val input: SettingsAction,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Each branch casts input to its own subtype, so pairing a kind with another subtype, such
        // as kind 2 with a SignIn, throws ClassCastException before anything is written.
        when (kind) {
            0 -> {
                val store = viewModel.layoutPreferenceStore
                val enabled = (input as ToggleLayoutPreference).enabled
                // Kinds 0 and 1 share the same store and edit lambda class, and only its last
                // argument, 0 or 1, differs.
                store.dataStore.edit(PreferencesUpdateLambda(store, enabled, 0))
            }

            1 -> {
                val store = viewModel.layoutPreferenceStore
                val enabled = (input as ToggleSecondaryLayoutPreference).enabled
                store.dataStore.edit(PreferencesUpdateLambda(store, enabled, 1))
            }

            2 -> {
                val store = viewModel.librarySettings
                val enabled = (input as ToggleLibrarySetting).enabled
                LibrarySettings.getDataStore(store).edit(DebugUpdateLambda(store, enabled, 6))
            }

            3 -> {
                val store = viewModel.localAddonStore
                val enabled = (input as ToggleLocalAddonSetting).enabled
                LocalAddonStore.getDataStore(store).edit(SettingsUpdateLambda(store, enabled, 7))
            }

            4 -> {
                val context = viewModel.context
                val uiState = viewModel.uiState
                // Loading is set and any earlier result cleared before the call, so the UI shows
                // no stale message while the work runs.
                uiState.update { it.copy(generateLibraryLoading = true, generateLibraryResult = null) }
                try {
                    // Any Exception from generateLibrary lands in the catch below, and both paths
                    // end with loading set to false.
                    DebugViewModel.generateLibrary(viewModel, (input as GenerateLibrary).count)
                    uiState.update {
                        it.copy(
                            generateLibraryLoading = false,
                            generateLibraryResult = context.getString(
                                R.string.debug_generate_library_result_added,
                                (input as GenerateLibrary).count,
                            ),
                        )
                    }
                } catch (error: Exception) {
                    uiState.update {
                        // A null exception message becomes an empty string, so the failure text
                        // still formats.
                        val message = error.message ?: ""
                        it.copy(
                            generateLibraryLoading = false,
                            generateLibraryResult = context.getString(R.string.debug_generate_result_failed, message),
                        )
                    }
                }
            }

            else -> {
                val context = viewModel.context
                val uiState = viewModel.uiState
                uiState.update { it.copy(signInLoading = true, signInResult = null) }
                val authRepository = viewModel.authRepository
                val signIn = input as SignIn
                // The outcome is read from the returned Result, and a failure reuses the
                // generate-failed string with the exception's message, or an empty one.
                val result = authRepository.signIn(signIn.email, signIn.password)
                uiState.update {
                    val string = if (result.isSuccess) {
                        context.getString(R.string.debug_signin_success)
                    } else {
                        val message = result.exceptionOrNull()?.message ?: ""
                        context.getString(R.string.debug_generate_result_failed, message)
                    }
                    it.copy(signInLoading = false, signInResult = string)
                }
            }
        }
    }
}
