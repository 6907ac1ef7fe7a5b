/*
 * Draws the card that switches the experience mode, or that card wrapped in a titled group. Index
 * 0 gives the "switch to essential" card described as advanced, and any index other than 0 or 1
 * gives the "switch to advanced" card described as essential. Index 1 builds a SettingsGroup whose
 * content is a new index-0 instance, so the group and the bare card share the same state and focus
 * requester. Each card's click action wraps settingsState.
 */
package app.ui.settings

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import com.richflix.tv.R

/**
 * The background requester is optional. When it is null, neither card can be reached through it.
 */
class ExperienceModeCards(
    private val background: FocusRequester?,
    private val settingsState: MutableState<*>,
    private val modeIndex: Int,
) {
    @Composable
    operator fun invoke(scope: Any) {
        when (modeIndex) {
            0 -> {
                SettingsCard(
                    title = stringResource(R.string.experience_mode_switch_to_essential),
                    subtitle = stringResource(R.string.experience_mode_switch_to_essential_subtitle),
                    description = stringResource(R.string.experience_mode_advanced),
                    onClick = remember { DefaultsResetAction(settingsState, 29) as () -> Unit },
                    modifier =
                        if (background != null) {
                            // Only a non-null requester is attached. Otherwise the plain Modifier
                            // leaves focus to the default order.
                            Modifier.focusRequester(background)
                        } else {
                            Modifier
                        },
                )
            }
            1 -> {
                SettingsGroup(
                    title = stringResource(R.string.experience_mode_group_title),
                    modifier = Modifier.fillMaxWidth(),
                    content = {
                        ExperienceModeCards(background, settingsState, 0).invoke(this)
                    },
                )
            }
            else -> {
                // This card is drawn for every modeIndex except 0 and 1, such as 2 or -1.
                SettingsCard(
                    title = stringResource(R.string.experience_mode_switch_to_advanced),
                    subtitle = stringResource(R.string.experience_mode_switch_to_advanced_subtitle),
                    description = stringResource(R.string.experience_mode_essential),
                    onClick = remember { ToggleCallback(settingsState, 14) },
                    modifier =
                        if (background != null) {
                            Modifier.focusRequester(background)
                        } else {
                            Modifier
                        },
                )
            }
        }
    }
}
