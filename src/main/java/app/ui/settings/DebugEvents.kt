package app.ui.settings

import com.sysalin.tv.domain.model.MemberTier

// The debug screen's events that SettingChangeLambda hands to DebugViewModel.onEvent under these
// names; each carries the one value it sets (the other debug events are ToggleSyncCodeFeatures,
// ToggleBufferLogs and ToggleComposeHighlighter).

/** The membership tier picked on the debug screen (null: none). */
data class CatalogViewModel(val tier: MemberTier?) : CardAction()

/** The number of library items to generate. */
data class MetaRepository(val count: Int) : CardAction()

/** The account tab flag. */
data class MembershipState(val enabled: Boolean) : CardAction()
