/*
 * Builds the appearance pickers' rows by handing pickRow a label and a select action; the changed
 * flags are not passed on.
 */
package settings

import androidx.compose.runtime.Composer
import app.ui.settings.appIconLabel
import com.sysalin.tv.domain.model.AppIconOption
import options.SettingOption

/** The appearance pickers' rows (app.config.DispatchingLambda kinds 11 and 12), as SettingsRows' rows. */
object AppearanceSettings {
    @JvmStatic
    fun AppIconOptionRow(option: AppIconOption, onSelect: Function0<*>, onDismiss: Function0<*>, composer: Composer, changed: Int) =
        pickRow({ appIconLabel(option) }, { onSelect() }, onDismiss, composer)

    /**
     * The row's label is the option's toString, and a click hands the option itself to onSelect
     * before onDismiss runs.
     */
    @JvmStatic
    fun OptionRow(option: SettingOption, onSelect: Function1<*, *>, onDismiss: Function0<*>, composer: Composer, changed: Int) =
        pickRow({ option.toString() }, { select(onSelect, option) }, onDismiss, composer)
}
