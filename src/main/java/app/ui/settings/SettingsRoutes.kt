package app.ui.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester

/**
 * The playback_settings destination's page (SettingsScreens.AdvancedSettingsScreen hands on to
 * it): SettingsScreens.kt's PlaybackSettings, whose first row takes this page's focus requester.
 */
@Composable
fun PlaybackSettingsRoute() {
    val focusRequester = remember { FocusRequester() }
    PlaybackSettings(focusRequester)
}
