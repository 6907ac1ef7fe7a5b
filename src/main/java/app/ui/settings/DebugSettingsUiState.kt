/*
 * Snapshot of the debug settings screen: feature toggles, an optional member tier, and loading
 * flags with optional result text for two actions.
 */
package app.ui.settings

import com.sysalin.tv.domain.model.MemberTier

data class DebugSettingsUiState(
    val accountTabEnabled: Boolean,
    val syncCodeFeaturesEnabled: Boolean,
    val memberTier: MemberTier?,
    val composeHighlighterEnabled: Boolean,
    val bufferLogsEnabled: Boolean,
    val generateLibraryLoading: Boolean,
    val generateLibraryResult: String?,
    val signInLoading: Boolean,
    val signInResult: String?
)
