/*
 * A suspend effect with the shape of a CoroutineScope block, so it can be launched where a suspend
 * CoroutineScope lambda is expected. stateIndex ties each instance to one SettingsPage or
 * SettingsSection value. When it runs, it moves focus to navigator only if focusState is false and
 * layoutState holds that exact value. The check happens once per run, so later changes to either
 * state have no effect until it is launched again.
 */
package app.ui.settings

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

// Requests focus on the navigator when the shown page matches this variant and focusState is false.
class FocusedScreenEffect(
    private val navigator: FocusRequester,
    private val focusState: MutableState<Boolean>,
    private val layoutState: MutableState<*>,
    private val stateIndex: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Nothing here suspends or loops, and the scope argument is not used. The result is at most
     * one requestFocus call.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // focusState is tested first, so the layout is compared only while nothing is focused. The
        // === test needs the very same instance: an equal but different object in layoutState does
        // not match.
        when (stateIndex) {
            0 -> {
                if (!focusState.value && layoutState.value === SettingsPage.HOME_LAYOUT) {
                    navigator.requestFocus()
                }
            }
            1 -> {
                if (!focusState.value && layoutState.value === SettingsPage.HOME_CONTENT) {
                    navigator.requestFocus()
                }
            }
            2 -> {
                if (!focusState.value && layoutState.value === SettingsPage.DETAIL_PAGE) {
                    navigator.requestFocus()
                }
            }
            3 -> {
                if (!focusState.value && layoutState.value === SettingsPage.STREAMS) {
                    navigator.requestFocus()
                }
            }
            4 -> {
                if (!focusState.value && layoutState.value === SettingsPage.CONTINUE_WATCHING) {
                    navigator.requestFocus()
                }
            }
            5 -> {
                if (!focusState.value && layoutState.value === SettingsPage.FOCUSED_POSTER) {
                    navigator.requestFocus()
                }
            }
            6 -> {
                if (!focusState.value && layoutState.value === SettingsPage.POSTER_CARD_STYLE) {
                    navigator.requestFocus()
                }
            }
            7 -> {
                if (!focusState.value && layoutState.value === SettingsSection.BUFFER_NETWORK) {
                    navigator.requestFocus()
                }
            }
            8 -> {
                // Indices 8 and 9 both test GENERAL, so those two variants behave the same.
                if (!focusState.value && layoutState.value === SettingsSection.GENERAL) {
                    navigator.requestFocus()
                }
            }
            9 -> {
                if (!focusState.value && layoutState.value === SettingsSection.GENERAL) {
                    navigator.requestFocus()
                }
            }
            10 -> {
                if (!focusState.value && layoutState.value === SettingsSection.STREAM_SELECTION) {
                    navigator.requestFocus()
                }
            }
            11 -> {
                if (!focusState.value && layoutState.value === SettingsSection.AUDIO_TRAILER) {
                    navigator.requestFocus()
                }
            }
            12 -> {
                if (!focusState.value && layoutState.value === SettingsSection.SUBTITLES) {
                    navigator.requestFocus()
                }
            }
            else -> {
                // Any index from 13 up, or below 0, checks the P2P section.
                if (!focusState.value && layoutState.value === SettingsSection.P2P) {
                    navigator.requestFocus()
                }
            }
        }
    }
}
