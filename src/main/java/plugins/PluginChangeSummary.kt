package plugins

import addons.AddonDialogButtons
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer

/** The plugin changes a phone hands in for confirmation (the detail ScreenContentLambda kind 4). */
data class PluginChangeSummary(
    val added: List<String> = emptyList(),
    val removed: List<String> = emptyList(),
    val plugins: List<Any?> = emptyList(),
    val isApplying: Boolean = false,
)

/** The plugin confirmation's button labels, the add-on confirmation's. */
object PluginDialogButtons {
    @JvmField
    val cancelLabel: Function3<BoxScope, Composer, Int, Unit> = AddonDialogButtons.cancelLabel

    @JvmField
    val confirmLabel: Function3<BoxScope, Composer, Int, Unit> = AddonDialogButtons.confirmLabel
}
