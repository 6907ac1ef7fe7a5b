package app.ui.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import com.richflix.tv.R

// Content of one debug settings row; `variant` selects which row is rendered.
class DebugSettingsItem(
    private val callbacks: DebugCallbacks,
    private val uiState: State<DebugSettingsUiState>,
    private val variant: Int,
) : @Composable LazyItemScope.() -> Unit {
    /**
     * Each row reads `uiState.value` during composition, so Compose recomposes the row whenever
     * the state object is replaced. Reading it once outside composition would freeze the shown
     * values.
     */
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Variants 0 to 5 each pick a fixed row. Any other value, including a negative one, falls
        // through to the Compose highlighter toggle, so adding a row means giving it its own
        // branch before `else`.
        when (variant) {
            0 -> SettingsChoiceItem(
                label = stringResource(R.string.debug_buffer_logs_title),
                description = stringResource(R.string.debug_buffer_logs_subtitle),
                value = uiState.value.bufferLogsEnabled,
                onValueChange = callbacks::onBufferLogsToggle,
            )
            // Loading flag and result come from the shared state, so this row only reflects
            // progress and does not track it itself.
            1 -> ManualSignInSection(
                isLoading = uiState.value.signInLoading,
                result = uiState.value.signInResult,
                onSignIn = callbacks::toggleDataSource,
            )
            2 -> GenerateLibrarySection(
                isLoading = uiState.value.generateLibraryLoading,
                result = uiState.value.generateLibraryResult,
                onGenerate = callbacks::onGenerateLibrary,
            )
            3 -> SettingsChoiceItem(
                label = stringResource(R.string.debug_account_tab_title),
                description = stringResource(R.string.debug_account_tab_subtitle),
                value = uiState.value.accountTabEnabled,
                onValueChange = callbacks::onAccountTabToggle,
            )
            4 -> SettingsChoiceItem(
                label = stringResource(R.string.debug_sync_code_title),
                description = stringResource(R.string.debug_sync_code_subtitle),
                value = uiState.value.syncCodeFeaturesEnabled,
                onValueChange = callbacks::onSyncCodeFeaturesToggle,
            )
            5 -> MemberTierSelector(
                tier = uiState.value.memberTier,
                onTierChange = callbacks::onMemberTierChange,
            )
            else -> SettingsChoiceItem(
                label = stringResource(R.string.advanced_compose_highlighter),
                description = stringResource(R.string.advanced_compose_highlighter_subtitle),
                value = uiState.value.composeHighlighterEnabled,
                onValueChange = callbacks::onComposeHighlighterToggle,
            )
        }
    }
}
