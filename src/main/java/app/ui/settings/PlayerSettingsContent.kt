/*
 * Builds the player settings list by appending up to six collapsible sections to a LazyListScope,
 * each through one addSection call. Each call passes a key, a title, a subtitle, the current
 * expanded flag, two SectionStateAction wrappers, a ListOption and a content object. The class is
 * itself a function of LazyListScope, so an instance can be passed wherever a LazyListScope
 * builder block is expected. All data arrives through the constructor: strings, MutableState
 * holders and callbacks, which invoke forwards unchanged into the matching content object.
 * generalSecondaryExpanded is shared state: every section wraps it as its second
 * SectionStateAction, and every content object except the buffer one also receives it.
 */
package app.ui.settings

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.sysalin.tv.data.local.AutoplaySettings
import com.sysalin.tv.data.local.PlayerEngine
import components.SettingPage
import androidx.compose.ui.focus.FocusRequester as ListOption

/**
 * Holds every value that invoke uses and computes nothing itself. The MutableState fields are
 * references, so invoke reads each expanded flag's .value at the moment it runs, and any write
 * through the same holder is seen by the next run. Callbacks are kept as given and only passed on.
 * Callbacks whose names say general are not all used by the general section: onGeneralPrimary
 * through onGeneralSeptenary and onGeneralItem1 to onGeneralItem7 go to the stream section
 * instead.
 */
class PlayerSettingsContent(
    val generalTitle: String,
    val generalSubtitle: String,
    val generalOptions: ListOption,
    val streamTitle: String,
    val streamSubtitle: String,
    val streamOptions: ListOption,
    val audioTitle: String,
    val audioSubtitle: String,
    val audioOptions: ListOption,
    val subtitlesTitle: String,
    val subtitlesSubtitle: String,
    val subtitlesOptions: ListOption,
    val p2pTitle: String,
    val p2pSubtitle: String,
    val p2pOptions: ListOption,
    val playerPreferences: AutoplaySettings,
    val bufferTitle: String,
    val bufferSubtitle: String,
    val bufferOptions: ListOption,
    val generalExpanded: MutableState<Boolean>,
    val generalSecondaryExpanded: MutableState<Boolean>,
    val onGeneralClick: (String) -> Unit,
    val generalHelper: SettingItem,
    val onGeneralFormat: (ListOption) -> Unit,
    val onGeneralSpeed: (ListOption) -> Unit,
    val onGeneralDelay: (String) -> Unit,
    val onGeneralMode: (ListOption) -> Unit,
    val generalSelected: MutableState<Int?>,
    val generalAlternate: ListOption,
    val onGeneralConfirm: (Int, Int) -> Unit,
    val generalToggle: MutableState<Boolean>,
    val onGeneralPrimary: () -> Unit,
    val onGeneralSecondary: () -> Unit,
    val onGeneralTertiary: () -> Unit,
    val onGeneralQuaternary: () -> Unit,
    val onGeneralQuinary: () -> Unit,
    val onGeneralSenary: () -> Unit,
    val onGeneralSeptenary: () -> Unit,
    val onGeneralItem1: (Boolean) -> Unit,
    val onGeneralItem2: (Boolean) -> Unit,
    val onGeneralItem3: (String) -> Unit,
    val onGeneralItem4: (Boolean) -> Unit,
    val onGeneralItem5: (Boolean) -> Unit,
    val onGeneralItem6: (Boolean) -> Unit,
    val onGeneralItem7: (Boolean) -> Unit,
    val onStreamItem1: (Boolean) -> Unit,
    val onStreamItem2: (String) -> Unit,
    val onStreamItem3: (String) -> Unit,
    val onStreamItem4: (String) -> Unit,
    val onStreamItem5: (Boolean) -> Unit,
    val playerActions: PlayerActions,
    val onStreamReset: () -> Unit,
    val onStreamItem6: (Boolean) -> Unit,
    val onStreamItem7: (Boolean) -> Unit,
    val onStreamReset2: () -> Unit,
    val onStreamItem8: (Boolean) -> Unit,
    val onStreamItem9: (String) -> Unit,
    val audioExpanded: MutableState<Boolean>,
    val onAudioReset: () -> Unit,
    val onAudioItem1: () -> Unit,
    val onAudioItem2: () -> Unit,
    val onAudioItem3: () -> Unit,
    val onAudioItem4: () -> Unit,
    val onAudioItem5: () -> Unit,
    val onAudioItem6: (String) -> Unit,
    val onAudioItem7: (String) -> Unit,
    val onAudioItem8: (String) -> Unit,
    val onAudioItem9: (String) -> Unit,
    val onAudioItem10: (String) -> Unit,
    val onAudioItem11: (String) -> Unit,
    val onAudioItem12: (String) -> Unit,
    val onAudioItem13: (String) -> Unit,
    val onAudioItem14: (String) -> Unit,
    val onAudioItem15: (String) -> Unit,
    val audioSelected: MutableState<Int?>,
    val audioFlag: ListOption,
    val audioEnabled: Boolean,
    val onAudioTrailer1: () -> Unit,
    val onAudioTrailer2: () -> Unit,
    val onAudioTrailer3: () -> Unit,
    val audioTrailerState: MutableState<Int?>,
    val onAudioTrailer4: (Int) -> Unit,
    val onAudioTrailer5: (Int) -> Unit,
    val subtitlesExpanded: MutableState<Boolean>,
    val onSubtitlesItem1: () -> Unit,
    val onSubtitlesItem2: () -> Unit,
    val onSubtitlesItem3: () -> Unit,
    val onSubtitlesItem4: () -> Unit,
    val onSubtitlesItem5: () -> Unit,
    val onSubtitlesItem6: (String) -> Unit,
    val onSubtitlesItem7: (String) -> Unit,
    val onSubtitlesItem8: (String) -> Unit,
    val onSubtitlesItem9: (String) -> Unit,
    val onSubtitlesItem10: (String) -> Unit,
    val onSubtitlesItem11: (String) -> Unit,
    val onSubtitlesItem12: (Boolean) -> Unit,
    val onSubtitlesItem13: (String) -> Unit,
    val onSubtitlesItem14: (Boolean) -> Unit,
    val p2pExpanded: MutableState<Boolean>,
    val p2pFlag: Boolean,
    val onP2pItem1: (Boolean) -> Unit,
    val p2pLabel: String,
    val p2pHint: String,
    val p2pEnabled: Boolean,
    val onP2pItem2: (Boolean) -> Unit,
    val bufferExpanded: MutableState<Boolean>,
    val bufferHint: (String) -> Unit,
    val onBufferItem1: (String) -> Unit,
    val onBufferItem2: (Boolean) -> Unit,
    val onBufferItem3: (Boolean) -> Unit,
    val onBufferItem4: (Boolean) -> Unit,
    val onBufferItem5: (Boolean) -> Unit,
    val onBufferItem6: (Int) -> Unit,
    val onBufferItem7: (String) -> Unit,
    val onBufferItem8: (String) -> Unit,
    val onBufferItem9: (String) -> Unit,
    val onBufferItem10: (String) -> Unit,
    val onBufferReset: () -> Unit,
    val onBufferItem11: (String) -> Unit,
    val onBufferItem12: (String) -> Unit,
    val onBufferItem13: (String) -> Unit,
    val onBufferItem14: (String) -> Unit,
    val onBufferItem15: (String) -> Unit,
    val onBufferItem16: (String) -> Unit,
    val onBufferItem17: (String) -> Unit,
    val onBufferReset2: () -> Unit,
) : (LazyListScope) -> Unit {
    // Sections are appended in a fixed order: general, stream_selection, audio_trailer, subtitles,
    // p2p, then buffer_network when allowed. A LazyListScope lays items out in call order, so
    // moving a call moves that section on screen. The six keys are distinct string literals.
    // Across all twelve SectionStateAction wrappers the integers run from 5 to 16 with no repeats.
    override fun invoke(lazyListScope: LazyListScope) {
        // In the general section, generalExpanded supplies both the expanded flag and the first
        // SectionStateAction, so the shown state and its action use the same holder. SettingPage
        // gets the player preferences, the general callbacks, generalHelper, generalSelected,
        // generalAlternate and the shared generalSecondaryExpanded.
        addSection(
            lazyListScope,
            "general",
            generalTitle,
            generalSubtitle,
            generalExpanded.value,
            SectionStateAction(generalExpanded, 5),
            generalOptions,
            SectionStateAction(generalSecondaryExpanded, 11),
            SettingPage(
                playerPreferences,
                onGeneralClick,
                generalHelper,
                generalSecondaryExpanded,
                onGeneralFormat,
                onGeneralSpeed,
                onGeneralDelay,
                onGeneralMode,
                generalSelected,
                generalAlternate,
                onGeneralConfirm
            )
        )
        // This section's expanded flag and first SectionStateAction both come from generalToggle,
        // not from a holder named for the stream section, so writing generalToggle opens or closes
        // this section. Its content receives fourteen general-named callbacks ahead of the nine
        // stream item callbacks, the two stream resets and playerActions, and the argument order
        // must match StreamSelectionContent's parameters.
        addSection(
            lazyListScope,
            "stream_selection",
            streamTitle,
            streamSubtitle,
            generalToggle.value,
            SectionStateAction(generalToggle, 12),
            streamOptions,
            SectionStateAction(generalSecondaryExpanded, 13),
            StreamSelectionContent(
                playerPreferences,
                onGeneralPrimary,
                onGeneralSecondary,
                onGeneralTertiary,
                onGeneralQuaternary,
                onGeneralQuinary,
                onGeneralSenary,
                onGeneralSeptenary,
                onGeneralItem1,
                onGeneralItem2,
                onGeneralItem3,
                onGeneralItem4,
                onGeneralItem5,
                onGeneralItem6,
                onGeneralItem7,
                onStreamItem1,
                onStreamItem2,
                onStreamItem3,
                onStreamItem4,
                onStreamItem5,
                playerActions,
                onStreamReset,
                generalSecondaryExpanded,
                onStreamItem6,
                onStreamItem7,
                onStreamReset2,
                onStreamItem8,
                onStreamItem9
            )
        )
        // The audio section is driven by audioExpanded. Its content also receives generalHelper
        // and generalSecondaryExpanded, the same objects given to the general page, so changes
        // through them affect both sections. audioEnabled is a plain Boolean fixed at
        // construction, while audioSelected and audioTrailerState are live holders.
        addSection(
            lazyListScope,
            "audio_trailer",
            audioTitle,
            audioSubtitle,
            audioExpanded.value,
            SectionStateAction(audioExpanded, 14),
            audioOptions,
            SectionStateAction(generalSecondaryExpanded, 15),
            AudioTrailerContent(
                playerPreferences,
                onAudioReset,
                onAudioItem1,
                onAudioItem2,
                onAudioItem3,
                onAudioItem4,
                onAudioItem5,
                onAudioItem6,
                onAudioItem7,
                onAudioItem8,
                onAudioItem9,
                onAudioItem10,
                onAudioItem11,
                onAudioItem12,
                onAudioItem13,
                onAudioItem14,
                onAudioItem15,
                generalHelper,
                generalSecondaryExpanded,
                audioSelected,
                audioFlag,
                audioEnabled,
                onAudioTrailer1,
                onAudioTrailer2,
                onAudioTrailer3,
                audioTrailerState,
                onAudioTrailer4,
                onAudioTrailer5
            )
        )
        // The subtitles section is driven by subtitlesExpanded. Its content gets fourteen item
        // callbacks, generalHelper and generalSecondaryExpanded. Here generalSecondaryExpanded is
        // paired with 6, while the general section pairs it with 11.
        addSection(
            lazyListScope,
            "subtitles",
            subtitlesTitle,
            subtitlesSubtitle,
            subtitlesExpanded.value,
            SectionStateAction(subtitlesExpanded, 16),
            subtitlesOptions,
            SectionStateAction(generalSecondaryExpanded, 6),
            SubtitlesContent(
                playerPreferences,
                onSubtitlesItem1,
                onSubtitlesItem2,
                onSubtitlesItem3,
                onSubtitlesItem4,
                onSubtitlesItem5,
                onSubtitlesItem6,
                onSubtitlesItem7,
                onSubtitlesItem8,
                onSubtitlesItem9,
                onSubtitlesItem10,
                onSubtitlesItem11,
                onSubtitlesItem12,
                onSubtitlesItem13,
                onSubtitlesItem14,
                generalHelper,
                generalSecondaryExpanded
            )
        )
        // Unlike the other content objects, P2pContent gets no player preferences. It receives
        // p2pTitle and p2pSubtitle again, so the strings in the section header and inside the
        // content are always the same. p2pFlag and p2pEnabled are plain Booleans captured at
        // construction, so a changed value needs a new instance of this class.
        addSection(
            lazyListScope,
            "p2p",
            p2pTitle,
            p2pSubtitle,
            p2pExpanded.value,
            SectionStateAction(p2pExpanded, 7),
            p2pOptions,
            SectionStateAction(generalSecondaryExpanded, 8),
            P2pContent(
                p2pTitle,
                p2pSubtitle,
                p2pFlag,
                onP2pItem1,
                generalSecondaryExpanded,
                p2pLabel,
                p2pHint,
                p2pEnabled,
                onP2pItem2
            )
        )
        // The buffer section is only offered for engines that can use ExoPlayer
        val playerEngine = playerPreferences.playerEngine
        // Both tests use ===, which for enum constants gives the same result as ==, since each
        // constant is a single instance. EXOPLAYER or AUTO appends the section. Any other engine
        // skips it entirely, so bufferExpanded is not read and none of the buffer callbacks can be
        // reached from this list.
        if (playerEngine === PlayerEngine.EXOPLAYER || playerEngine === PlayerEngine.AUTO) {
            // BufferNetworkContent is the only content object that is not given
            // generalSecondaryExpanded, although the section still wraps that holder in
            // SectionStateAction with 10. It receives bufferHint, seventeen item callbacks and two
            // resets in a fixed order.
            addSection(
                lazyListScope,
                "buffer_network",
                bufferTitle,
                bufferSubtitle,
                bufferExpanded.value,
                SectionStateAction(bufferExpanded, 9),
                bufferOptions,
                SectionStateAction(generalSecondaryExpanded, 10),
                BufferNetworkContent(
                    playerPreferences,
                    bufferHint,
                    onBufferItem1,
                    onBufferItem2,
                    onBufferItem3,
                    onBufferItem4,
                    onBufferItem5,
                    onBufferItem6,
                    onBufferItem7,
                    onBufferItem8,
                    onBufferItem9,
                    onBufferItem10,
                    onBufferReset,
                    onBufferItem11,
                    onBufferItem12,
                    onBufferItem13,
                    onBufferItem14,
                    onBufferItem15,
                    onBufferItem16,
                    onBufferItem17,
                    onBufferReset2
                )
            )
        }
    }
}
