package app.home

import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.focus.FocusRequester

/** True where a surrounding screen shows its own loading view, so the home grid draws none. */
val LocalSuppressLoadingIndicator = compositionLocalOf { false }

/**
 * The focus target of the screen content beside the sidebar; null when no shell provides one. The
 * modern sidebar provides its own as LocalSidebarFocusRequester, which the home grid reads.
 */
val LocalContentFocusRequester = compositionLocalOf<FocusRequester?> { null }
