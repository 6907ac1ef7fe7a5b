package app.ui.settings

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthManager
import com.sysalin.tv.data.local.LayoutPreferenceDataStore
import com.sysalin.tv.data.local.LibrarySettings
import com.sysalin.tv.data.local.LocalAddonStore
import com.sysalin.tv.data.local.MembershipDataStore
import com.sysalin.tv.data.local.ProfileDataStore
import com.sysalin.tv.domain.model.MemberTier
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The debug screen's view model: its flags as stored (layout store, player settings, local addon
 * store, membership tier), and the library generation and sign-in progress that
 * [DebugActionsLambda] writes into [uiState].
 */
@HiltViewModel
class DebugViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val layoutPreferenceStore: LayoutPreferenceDataStore,
    val librarySettings: LibrarySettings,
    val localAddonStore: LocalAddonStore,
    val authRepository: AuthManager,
    private val membershipDataStore: MembershipDataStore,
    profileDataStore: ProfileDataStore,
) : ViewModel() {
    val uiState = MutableStateFlow(
        DebugSettingsUiState(false, false, null, false, false, false, null, false, null),
    )

    init {
        @OptIn(ExperimentalCoroutinesApi::class)
        val playerPrefs = profileDataStore.activeProfileIdFlow.flatMapLatest {
            librarySettings.dataStoreFactory.forProfile(it, LibrarySettings.STORE_NAME).data
        }
        viewModelScope.launch {
            combine(
                layoutPreferenceStore.dataStore.data,
                playerPrefs,
                LocalAddonStore.getDataStore(localAddonStore).data,
                membershipDataStore.memberTier,
            ) { layout, player, local, tier ->
                uiState.update {
                    it.copy(
                        accountTabEnabled = layout[layoutPreferenceStore.accountTabEnabledKey] ?: false,
                        composeHighlighterEnabled = layout[layoutPreferenceStore.composeHighlighterEnabledKey] ?: false,
                        bufferLogsEnabled = player[librarySettings.bufferLogsEnabledKey] ?: false,
                        syncCodeFeaturesEnabled = local[localAddonStore.syncCodeFeaturesEnabledKey] ?: false,
                        memberTier = tier,
                    )
                }
            }.collect {}
        }
    }

    /**
     * The debug rows' callbacks. Each hands its value to [DebugActionsLambda] (or the membership
     * store) in viewModelScope and returns at once; [uiState] shows the stored value once the
     * store emits it.
     */
    fun onAccountTabToggle(enabled: Boolean) {
        viewModelScope.launch(block = DebugActionsLambda(this, SettingsAction.ToggleLayoutPreference(enabled), 0))
    }

    fun onComposeHighlighterToggle(enabled: Boolean) {
        viewModelScope.launch(block = DebugActionsLambda(this, SettingsAction.ToggleSecondaryLayoutPreference(enabled), 1))
    }

    fun onBufferLogsToggle(enabled: Boolean) {
        viewModelScope.launch(block = DebugActionsLambda(this, SettingsAction.ToggleLibrarySetting(enabled), 2))
    }

    fun onSyncCodeFeaturesToggle(enabled: Boolean) {
        viewModelScope.launch(block = DebugActionsLambda(this, SettingsAction.ToggleLocalAddonSetting(enabled), 3))
    }

    /** [input] is the typed item count; text that is no whole number starts nothing. */
    fun onGenerateLibrary(input: String) {
        val count = input.trim().toIntOrNull() ?: return
        viewModelScope.launch(block = DebugActionsLambda(this, SettingsAction.GenerateLibrary(count), 4))
    }

    /** The manual sign-in row's callback: signs in with [email] and [password]. */
    fun toggleDataSource(email: String, password: String) {
        viewModelScope.launch(block = DebugActionsLambda(this, SettingsAction.SignIn(email, password), 5))
    }

    fun onMemberTierChange(tier: MemberTier?) {
        viewModelScope.launch { membershipDataStore.setMemberTier(tier) }
    }

    /** A debug row's event, handed to the callback of the row it comes from; others do nothing. */
    fun onEvent(event: CardAction) {
        when (event) {
            is CatalogViewModel -> onMemberTierChange(event.tier)
            is ToggleSyncCodeFeatures -> onSyncCodeFeaturesToggle(event.enabled)
            is MetaRepository -> viewModelScope.launch(block = DebugActionsLambda(this, SettingsAction.GenerateLibrary(event.count), 4))
            is MembershipState -> onAccountTabToggle(event.enabled)
            is ToggleBufferLogs -> onBufferLogsToggle(event.enabled)
            is ToggleComposeHighlighter -> onComposeHighlighterToggle(event.enabled)
        }
    }

    companion object {
        /** No source of library items exists in the app to generate from, so this fails with that reason. */
        suspend fun generateLibrary(viewModel: DebugViewModel, count: Int) {
            throw IllegalStateException("not connected: no library source to generate $count items from")
        }
    }
}
