package app.settings

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Settings screen parts drawn with an explicit composer (ScreenLambda's callers). */
object SettingsComposables {
    /** One attribution: its title, body and link, on [modifier] (a null modifier is the plain one). */
    fun AttributionCard(info: AttributionInfo, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) {
        val cardModifier = modifier ?: Modifier
        androidx.compose.material3.bridge.TextBridge.Text(info.title, cardModifier, 0L, 0L, androidx.compose.ui.text.font.FontWeight.SemiBold, null, 0L, null, 0L, 0, false, 0, 0, null, null,
            composer, 0, 0, 131066)
        androidx.compose.material3.bridge.TextBridge.Text(info.body, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
            composer, 0, 0, 131070)
        androidx.compose.material3.bridge.TextBridge.Text(info.url, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
            composer, 0, 0, 131070)
    }

    /** The attribution's logo, the drawable resource [logo]. */
    fun AttributionLogoImage(logo: Int, composer: Composer, changed: Int) {
        androidx.compose.foundation.bridge.PainterImageBridge.Image(
            androidx.compose.ui.res.bridge.PainterResourceBridge.painterResource(logo, composer, 0),
            null, Modifier, androidx.compose.ui.Alignment.Center, androidx.compose.ui.layout.ContentScale.Fit, 1.0f, null,
            composer, 48, 0)
    }

    /**
     * The largest cache size in MB the playback settings offer for [freeBytes] of free space: the free space less
     * the 1024 MB kept as headroom, and never under the 100 MB lower bound of the shown range.
     */
    fun maxCacheSizeForSpace(freeBytes: Long): Int =
        (freeBytes / 1_048_576L - 1024L).coerceIn(100L, Int.MAX_VALUE.toLong()).toInt()

    /**
     * A settings page, list, group or detail pane for its state, on [modifier] (a null modifier is the plain
     * one). Nothing in the code says what these states hold, so each is an empty box.
     */
    fun SettingsPage(state: SettingsPageState, modifier: Modifier?, expanded: Boolean, composer: Composer, changed: Int, defaults: Int) {
        androidx.compose.foundation.layout.bridge.BoxBridge.Box(modifier ?: Modifier, composer, 0)
    }

    fun SettingsList(state: SettingsListState, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) {
        androidx.compose.foundation.layout.bridge.BoxBridge.Box(modifier ?: Modifier, composer, 0)
    }

    fun SettingsGroup(state: SettingsGroupState, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) {
        androidx.compose.foundation.layout.bridge.BoxBridge.Box(modifier ?: Modifier, composer, 0)
    }

    fun SettingsDetail(state: SettingsDetailState, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) {
        androidx.compose.foundation.layout.bridge.BoxBridge.Box(modifier ?: Modifier, composer, 0)
    }
}
