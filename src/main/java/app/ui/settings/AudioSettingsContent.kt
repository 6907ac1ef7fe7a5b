/*
 * Renders one card of the audio settings list from an AutoplaySettings snapshot, with the card
 * picked by a position index. The caller builds one instance per list position and invokes it
 * inside a lazy list item. Every branch passes the same onToggle and focus callback into
 * SettingsCard, so the caller must supply the callbacks that belong to the setting at that index.
 * Whether a card is usable combines the shared enabled flag with conditions read from the same
 * settings, such as the catalog store or channelMode, so some cards grey out depending on other
 * settings.
 */
package app.ui.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Speed
import app.ui.icons.TrailingArrowIcon
import app.ui.icons.SettingsIcons
import com.sysalin.tv.data.local.AutoplaySettings
import com.sysalin.tv.data.local.CatalogStore
import com.richflix.tv.R

/**
 * Holds no state of its own: every card reflects the settings object passed in at construction.
 * Index values 0 to 8 map to fixed cards, and every other value, negative ones included, falls to
 * the last card.
 */
class AudioSettingsContent(
    private val settings: AutoplaySettings,
    private val onToggle: (Boolean) -> Unit,
    private val itemModifier: PreferenceUpdateAction,
    private val enabled: Boolean,
    private val index: Int
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Cases are keyed by position, so reordering the list means renumbering these cases
        // together with whatever supplies onToggle for each position.
        when (index) {
            0 -> {
                // This card and the next apply only when the catalog store is DV81_LIBDOVI, and
                // both are disabled under any other store.
                val isDv81 = settings.catalogStore == CatalogStore.DV81_LIBDOVI
                // checked is also ANDed with isDv81, so a stored true shows as off while another
                // store is selected; for example dv7PreserveMapping = true with a different store
                // renders unchecked and disabled, and this code never writes the flag back.
                SettingsCard(
                    icon = SettingsIcons.toggleIcon,
                    title = stringResource(R.string.audio_dv7_preserve_mapping_title),
                    subtitle = stringResource(R.string.audio_dv7_preserve_mapping_sub),
                    checked = settings.dv7PreserveMapping && isDv81,
                    onToggle = onToggle,
                    onFocused = itemModifier,
                    enabled = enabled && isDv81
                )
            }
            1 -> {
                // Recomputed because each branch is its own scope; it follows the same store rule
                // as index 0.
                val isDv81 = settings.catalogStore == CatalogStore.DV81_LIBDOVI
                SettingsCard(
                    icon = SettingsIcons.toggleIcon,
                    title = stringResource(R.string.audio_dv5_to_dv81_title),
                    subtitle = stringResource(R.string.audio_dv5_to_dv81_sub),
                    checked = settings.dv5ToDv81 && isDv81,
                    onToggle = onToggle,
                    onFocused = itemModifier,
                    enabled = enabled && isDv81
                )
            }
            2 -> {
                // This card and those at indexes 3, 4, 5 and 7 mirror their setting directly and
                // follow only the shared enabled flag.
                val stripHdr10Plus = settings.stripHdr10Plus
                SettingsCard(
                    icon = SettingsIcons.toggleIcon,
                    title = stringResource(R.string.audio_strip_hdr10plus_title),
                    subtitle = stringResource(R.string.audio_strip_hdr10plus_sub),
                    checked = stripHdr10Plus,
                    onToggle = onToggle,
                    onFocused = itemModifier,
                    enabled = enabled
                )
            }
            3 -> {
                val mpvHi10pGnextSw = settings.mpvHi10pGnextSw
                SettingsCard(
                    icon = SettingsIcons.toggleIcon,
                    title = stringResource(R.string.audio_mpv_hi10p_gnext_sw_title),
                    subtitle = stringResource(R.string.audio_mpv_hi10p_gnext_sw_subtitle),
                    checked = mpvHi10pGnextSw,
                    onToggle = onToggle,
                    onFocused = itemModifier,
                    enabled = enabled
                )
            }
            4 -> {
                val skipSilence = settings.skipSilence
                SettingsCard(
                    icon = Icons.Filled.Speed,
                    title = stringResource(R.string.audio_skip_silence),
                    subtitle = stringResource(R.string.audio_skip_silence_sub),
                    checked = skipSilence,
                    onToggle = onToggle,
                    onFocused = itemModifier,
                    enabled = enabled
                )
            }
            5 -> {
                val rememberDelayPerDevice = settings.rememberDelayPerDevice
                SettingsCard(
                    icon = TrailingArrowIcon,
                    title = stringResource(R.string.audio_remember_delay_per_device),
                    subtitle = stringResource(R.string.audio_remember_delay_per_device_sub),
                    checked = rememberDelayPerDevice,
                    onToggle = onToggle,
                    onFocused = itemModifier,
                    enabled = enabled
                )
            }
            6 -> {
                // Read through a method rather than a field, unlike most cards here; the card is
                // usable only when channelMode is exactly 2.
                val enableDownmix = settings.isDownmixEnabled()
                SettingsCard(
                    icon = SettingsIcons.toggleIcon,
                    title = stringResource(R.string.audio_enable_downmix_title),
                    subtitle = stringResource(R.string.audio_enable_downmix_subtitle),
                    checked = enableDownmix,
                    onToggle = onToggle,
                    onFocused = itemModifier,
                    enabled = enabled && settings.channelMode == 2
                )
            }
            7 -> {
                // Not gated on channelMode, so it stays usable even while the downmix card at
                // index 6 is disabled.
                val maintainOriginalAudioOnDownmix = settings.maintainOriginalAudioOnDownmix
                SettingsCard(
                    icon = SettingsIcons.toggleIcon,
                    title = stringResource(R.string.audio_maintain_original_audio_on_downmix_title),
                    subtitle = stringResource(R.string.audio_maintain_original_audio_on_downmix_subtitle),
                    checked = maintainOriginalAudioOnDownmix,
                    onToggle = onToggle,
                    onFocused = itemModifier,
                    enabled = enabled
                )
            }
            8 -> {
                // Tunneling uses the opposite condition to downmix: channelMode 2 enables downmix
                // and disables this card, and any other mode does the reverse, so at most one of
                // the two is usable at a time.
                val tunnelingEnabled = settings.isTunnelingEnabled()
                SettingsCard(
                    icon = SettingsIcons.outputIcon,
                    title = stringResource(R.string.audio_tunneled),
                    subtitle = stringResource(R.string.audio_tunneled_sub),
                    checked = tunnelingEnabled,
                    onToggle = onToggle,
                    onFocused = itemModifier,
                    enabled = enabled && settings.channelMode != 2
                )
            }
            else -> {
                // Fallback for every index not matched above.
                val forceOpticalPassthrough = settings.forceOpticalPassthrough
                // channelMode 0 both disables this card and forces it to show unchecked, the same
                // masking as the store-gated cards; for example channelMode 0 with
                // forceOpticalPassthrough true renders off.
                val channelMode = settings.channelMode
                SettingsCard(
                    icon = SettingsIcons.outputIcon,
                    title = stringResource(R.string.audio_force_optical_passthrough),
                    subtitle = stringResource(R.string.audio_force_optical_passthrough_sub),
                    checked = forceOpticalPassthrough && channelMode != 0,
                    onToggle = onToggle,
                    onFocused = itemModifier,
                    enabled = enabled && channelMode != 0
                )
            }
        }
    }
}
