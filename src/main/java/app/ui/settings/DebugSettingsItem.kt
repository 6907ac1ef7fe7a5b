/*
 * Renders a single row of the debug settings list as a lazy-list item body, picking the row by an
 * integer variant. invoke is the entry point the list calls, and it runs the composable Row with
 * the composer it receives. Row reads the shared DebugSettingsUiState and wires each control to a
 * DebugViewModel method.
 */
package app.ui.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import com.richflix.tv.R

// Content of one debug settings row; `variant` selects which row is rendered.
class DebugSettingsItem(
    private val callbacks: DebugViewModel,
    private val uiState: State<DebugSettingsUiState>,
    private val variant: Int,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // Wrapping Row in a composable lambda and casting it to Function2 lets this non-composable
        // invoke call it with the given composer. The change flags passed are 0, and the scope is
        // not used.
        val body: @Composable () -> Unit = { Row() }
        (body as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }

    @Composable
    private fun Row() {
        // Variants 0 to 5 select specific rows, and every other value, negatives included, falls
        // through to the compose highlighter toggle. Each branch reads uiState.value during
        // composition, so the row recomposes when the state changes.
        when (variant) {
            0 -> SettingsChoiceItem(
                title = stringResource(R.string.debug_buffer_logs_title),
                subtitle = stringResource(R.string.debug_buffer_logs_subtitle),
                checked = uiState.value.bufferLogsEnabled,
                onCheckedChange = callbacks::onBufferLogsToggle,
            )
            1 -> ManualSignInSection(
                isSigningIn = uiState.value.signInLoading,
                error = uiState.value.signInResult,
                onSignIn = callbacks::toggleDataSource,
            )
            2 -> GenerateLibrarySection(
                isGenerating = uiState.value.generateLibraryLoading,
                status = uiState.value.generateLibraryResult,
                onGenerate = callbacks::onGenerateLibrary,
            )
            3 -> SettingsChoiceItem(
                title = stringResource(R.string.debug_account_tab_title),
                subtitle = stringResource(R.string.debug_account_tab_subtitle),
                checked = uiState.value.accountTabEnabled,
                onCheckedChange = callbacks::onAccountTabToggle,
            )
            4 -> SettingsChoiceItem(
                title = stringResource(R.string.debug_sync_code_title),
                subtitle = stringResource(R.string.debug_sync_code_subtitle),
                checked = uiState.value.syncCodeFeaturesEnabled,
                onCheckedChange = callbacks::onSyncCodeFeaturesToggle,
            )
            // The selector reports the chosen tier through onMemberTierChange, and the tier it
            // displays is read back from uiState.
            5 -> MemberTierSelector(
                tier = uiState.value.memberTier,
                onTierSelected = callbacks::onMemberTierChange,
            )
            else -> SettingsChoiceItem(
                title = stringResource(R.string.advanced_compose_highlighter),
                subtitle = stringResource(R.string.advanced_compose_highlighter_subtitle),
                checked = uiState.value.composeHighlighterEnabled,
                onCheckedChange = callbacks::onComposeHighlighterToggle,
            )
        }
    }
}
