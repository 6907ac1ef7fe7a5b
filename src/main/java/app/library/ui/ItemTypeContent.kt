package app.library.ui

import androidx.compose.runtime.Composer
import app.ui.settings.DiagnosticsComposables
import display.refresh.PlaybackStatsSnapshot

/**
 * Body of the diagnostics card that app.ui.settings.DiagnosticsItemRenderer builds with kind 3: the
 * stream rows of [diagnostics], with [typeLabel] standing for a value not measured. Only kind 3 is
 * known; [dvModeRequested] is carried along and no row reads it.
 */
class ItemTypeContent(
    val typeLabel: String,
    val dvModeRequested: Boolean,
    val kind: Int,
    val diagnostics: PlaybackStatsSnapshot,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (androidx.compose.runtime.bridge.shouldExecute(composer, (changed and 0x11) != 16, changed and 1)) {
            DiagnosticsComposables.streamSection(typeLabel, diagnostics, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
