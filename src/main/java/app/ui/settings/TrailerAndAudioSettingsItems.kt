/*
 * Adds the AFR part of a settings lazy list: always a header item, and a capability warning
 * followed by an options item only while afrEnabled is true. The flag is read once per invoke, so
 * the list builder must run again for a change to add or drop the two trailing items. Stable keys
 * let the list keep each item's state across those rebuilds.
 */
package app.ui.settings

import androidx.compose.runtime.MutableState
import app.player.ComposeLambda
import app.ui.ScreenContentLambda3
import app.ui.SectionContentLambda
import app.util.castTo
import com.sysalin.tv.data.local.AutoplaySettings
import androidx.compose.foundation.lazy.LazyListScope

private class TrailerAndAudioSettingsItems(
    private val state: SettingItem,
    private val afrEnabled: MutableState<Boolean>,
    private val modifier: androidx.compose.ui.focus.FocusRequester,
    private val showAfrCapability: Boolean,
    private val afrState: MutableState<Boolean>,
    private val settingsRepository: AutoplaySettings,
    private val onDismiss: () -> Unit,
    private val onOpenOptions: () -> Unit,
    private val onSelectOption: () -> Unit,
    private val selectedOptionState: MutableState<Boolean>,
   private val onOptionChanged: (Boolean) -> Unit,
    private val onPreferenceChanged: (Boolean) -> Unit
) : (LazyListScope) -> Unit {
    /**
     * Each item key must be unique across the whole list, or the lazy list throws; also only
     * sequences the calls, since item returns Unit.
     */
    override fun invoke(lazyListScope: LazyListScope) = lazyListScope.item(
        key = "general_afr_header",
        content = ComposeLambda(
            state,
            afrEnabled.castTo(),
            modifier,
            showAfrCapability,
            afrState.castTo()
        ).castTo()
    ).also {
        if (afrEnabled.value) {
            lazyListScope.item(
                key = "general_afr_capability_warning",
                content = SectionContentLambda(
                    settingsRepository,
                    modifier,
                    onDismiss,
                    onOpenOptions,
                    onSelectOption,
                    selectedOptionState,
                    afrState
                )
            ).also {
                // Nested under the warning so that both items appear or vanish together, with the
                // warning first.
                lazyListScope.item(
                    key = "general_afr_options",
                    content = ScreenContentLambda3(
                        settingsRepository,
                        onOptionChanged,
                        onPreferenceChanged,
                        state,
                        selectedOptionState,
                        afrState,
                        5
                    ).castTo()
                )
            }
        }
    }
}
