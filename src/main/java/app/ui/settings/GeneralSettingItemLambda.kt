package app.ui.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.ui.settings.bridge.SettingsRows as SettingsItems
import com.sysalin.tv.data.local.AutoplaySettings

/**
 * The general settings rows of app.player.PlayerScreenContent kind 2 (loading overlay, pause overlay, OSD clock, skip
 * intro, parental guide: index 0 to 4), each with its own change callback. Neither the settings nor the strings hold
 * these rows' values or titles, so a row shows what it is handed: the row's subtitle, dimmed while locked; focus marks
 * [index] as the focused row in [focusedItem]; a click hands [onChange] the row's index.
 */
class GeneralSettingItemLambda(
    private val settings: AutoplaySettings,
    private val onChange: (Any?) -> Any?,
    private val settingItem: SettingItem,
    private val focusedItem: MutableState<Any?>,
    private val index: Int,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) =
        settingRow(settingItem, focusedItem, index, { onChange(index) }, composer, changed)
}

/**
 * The four auto-skip rows of PlayerScreenContent kind 2 (intro, recap, outro, credits: index 0 to 3), shown while
 * auto-skip is on. They share one two-argument callback; a click hands it the row's index and the settings the row
 * holds. Otherwise drawn as [GeneralSettingItemLambda]'s rows, for the same reason.
 */
class AutoSkipItemLambda(
    private val settings: AutoplaySettings,
    private val onChange: (Any?, Any?) -> Any?,
    private val settingItem: SettingItem,
    private val focusedItem: MutableState<Any?>,
    private val index: Int,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) =
        settingRow(settingItem, focusedItem, index, { onChange(index, settings) }, composer, changed)
}

private fun settingRow(
    settingItem: SettingItem, focusedItem: MutableState<Any?>, index: Int, onClick: () -> Unit, composer: Composer, changed: Int,
) {
    if (androidx.compose.runtime.bridge.shouldExecute(composer, (changed and 0x11) != 16, changed and 1)) {
        SettingsItems.valueRow(
            "", settingItem.subtitle, null, onClick, null, { focusedItem.value = index }, !settingItem.locked, null, null, 0L,
            null, null, 0f, 0L, composer, 0, 0, 16016
        )
    } else {
        composer.skipToGroupEnd()
    }
}
