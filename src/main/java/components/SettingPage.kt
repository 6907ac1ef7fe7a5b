package components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/** The player settings' general section body (PlayerSettingsContent); its rows are in no file, so it shows nothing. */
@Suppress("UNUSED_PARAMETER")
fun SettingPage(vararg values: Any?): @Composable ColumnScope.() -> Unit = {}
