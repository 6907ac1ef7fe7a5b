/*
 * Renders playback diagnostics in Compose as a composable lambda object that the runtime invokes
 * with a composer and change flags. Each kind either wraps content in a DiagnosticsComposables
 * section card or draws rows itself from a PlaybackStatsSnapshot. Kind 1 builds its card around a
 * fresh instance of this class with kind 2, so the card body is the fallthrough branch. Rows come
 * from DiagnosticsComposables.labelRow with localized labels, and every conditional row sits in
 * its own replace group so the composer can tell the branches apart between recompositions.
 */
package app.ui.settings

import app.library.ui.ItemTypeContent
import com.richflix.tv.R
import display.refresh.PlaybackStatsSnapshot
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import androidx.compose.runtime.Composer

// Diagnostics content; [kind] 0 and 1 are list items, any other value draws the decision settings card body.
class DiagnosticsItemRenderer(val diagnostics: PlaybackStatsSnapshot, val dvModeRequested: Boolean, val kind: Int) : Function3<Any, Composer, Int, Unit> {
    override fun invoke(p: Any, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                val composerImpl = composer
                // The branch emits content only when shouldExecute reports that this call may not
                // be skipped; otherwise skipToGroupEnd keeps what the previous composition
                // produced and the snapshot is not read again.
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, (changed and 0x11) != 16, changed and 1)) {
                    val typeLabel = androidx.compose.ui.res.bridge.stringResource(R.string.type_unknown, composer, 0)
                    // The card content is an ItemTypeContent built from the unknown-type label,
                    // the requested-mode flag and the snapshot. rememberComposableLambda wraps it
                    // under a fixed key, so the same lambda slot is reused across recompositions.
                    DiagnosticsComposables.sectionCard(androidx.compose.runtime.internal.bridge.ComposableLambdaBridge.rememberComposableLambda(1382405188, true, ItemTypeContent(typeLabel, this.dvModeRequested, 3, this.diagnostics), composer, 54), composer, 6)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            1 -> {
                val composerImpl = composer
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, (changed and 0x11) != 16, changed and 1)) {
                    // Nests a second renderer with kind 2, which falls to the else branch below,
                    // so this card shows the decision settings body; the snapshot and flag pass
                    // through unchanged.
                    DiagnosticsComposables.sectionCard(androidx.compose.runtime.internal.bridge.ComposableLambdaBridge.rememberComposableLambda(968779885, true, DiagnosticsItemRenderer(this.diagnostics, this.dvModeRequested, 2), composer, 54), composer, 6)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            else -> {
                // Snapshot fields are read into locals before drawing. The rows below keep a fixed
                // order: requested mode, effective mode, auto decision, the detailed rows, then
                // buffer and cache state.
                val diagnostics = this.diagnostics
                val requestedMode = diagnostics.dv7ModeRequested
                val composerImpl = composer
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, (changed and 0x11) != 16, changed and 1)) {
                    DiagnosticsComposables.sectionTitle(androidx.compose.ui.res.bridge.stringResource(R.string.diag_section_decision_settings, composer, 0), null, composer, 0, 2)
                    val requestedLabel = androidx.compose.ui.res.bridge.stringResource(R.string.diag_label_dv_mode_requested, composer, 0)
                    val signalRewrites = diagnostics.dv7DoviSignalRewrites
                    val conversionAttempts = diagnostics.dv7DoviCalls
                    val effectiveMode = diagnostics.dv7ModeEffective
                    // The constructor flag doubles as the detail switch. It is passed to modeLabel
                    // for every mode row, and it gates both the effective-mode row and the whole
                    // detailed block.
                    val detailed = this.dvModeRequested
                    DiagnosticsComposables.labelRow(requestedLabel, DiagnosticsComposables.modeLabel(requestedMode, detailed), 0L, composer, 0, 4)
                    // The effective mode only gets a row when detail is on and it differs from the
                    // requested mode; when both modes are equal, only the requested row appears.
                    if (detailed && requestedMode != effectiveMode) {
                        composerImpl.startReplaceGroup(-1258382257)
                        DiagnosticsComposables.labelRow(androidx.compose.ui.res.bridge.stringResource(R.string.diag_label_dv_mode_effective, composer, 0), DiagnosticsComposables.modeLabel(effectiveMode, detailed),
                            0L, composer, 0, 4)
                        composerImpl.endReplaceGroup()
                    } else {
                        // The empty group in the else branch gives each side of the condition its
                        // own group key. Switching sides on recomposition then replaces the group
                        // instead of misaligning the slots that follow.
                        composerImpl.startReplaceGroup(-1258253483)
                        composerImpl.endReplaceGroup()
                    }
                    DiagnosticsComposables.labelRow(androidx.compose.ui.res.bridge.stringResource(R.string.diag_label_auto_decision, composer, 0), DiagnosticsComposables.modeLabel(diagnostics.dv7AutoDecision, detailed), 0L, composer,
                        0, 4)
                    if (detailed) {
                        composerImpl.startReplaceGroup(-1258081092)
                        val sourceProfile = diagnostics.dvSourceProfile
                        // Both branches open a group with a different key and share the single
                        // endReplaceGroup after them; a null source profile simply leaves its
                        // group empty.
                        if (sourceProfile == null) {
                            composerImpl.startReplaceGroup(-1258067577)
                        } else {
                            composerImpl.startReplaceGroup(-1258067576)
                            DiagnosticsComposables.labelRow(androidx.compose.ui.res.bridge.stringResource(R.string.diag_label_source_profile, composer, 0), sourceProfile, 0L, composer, 0,
                                4)
                        }
                        composerImpl.endReplaceGroup()
                        // Conversion counts only appear after at least one attempt. The format
                        // string receives the success count first and the attempt count second,
                        // for example 3 then 5.
                        if (conversionAttempts > 0) {
                            composerImpl.startReplaceGroup(-1257930928)
                            DiagnosticsComposables.labelRow(androidx.compose.ui.res.bridge.stringResource(R.string.diag_label_conversions, composer, 0),
                                androidx.compose.ui.res.bridge.StringResourcesArgsBridge.stringResource(R.string.diag_value_conversions_fmt, arrayOf<Any?>(diagnostics.dv7DoviSuccess, conversionAttempts), composer, 0), 0L, composer, 0, 4)
                            composerImpl.endReplaceGroup()
                        } else {
                            composerImpl.startReplaceGroup(-1257557099)
                            composerImpl.endReplaceGroup()
                        }
                        // A zero rewrite count hides the row; any positive count is shown as its
                        // plain decimal string.
                        if (signalRewrites > 0) {
                            composerImpl.startReplaceGroup(-1257492867)
                            DiagnosticsComposables.labelRow(androidx.compose.ui.res.bridge.stringResource(R.string.diag_label_signal_rewrites, composer, 0),
                                signalRewrites.toString(), 0L, composer, 0, 4)
                            composerImpl.endReplaceGroup()
                        } else {
                            composerImpl.startReplaceGroup(-1257346795)
                            composerImpl.endReplaceGroup()
                        }
                        // The last conversion time is only shown when it happened today
                        val lastConvert = diagnostics.dvConvertEndedAtMs
                        // A timestamp of zero or below counts as no conversion and yields no row.
                        val lastConvertLabel: String? = if (lastConvert > 0L) {
                            // Both dates are formatted as year, month and day in the default time
                            // zone and compared as strings. A conversion at 23:50 yesterday gives
                            // a different string from today and is dropped, while one at 09:15
                            // today passes. Locale.US keeps the digits comparable whatever the
                            // device language.
                            val dayFormat: DateFormat = SimpleDateFormat("yyyyMMdd", Locale.US)
                            if (dayFormat.format(Date(lastConvert)) == dayFormat.format(Date())) {
                                // The time of day uses the device locale with a 12-hour pattern,
                                // for example 3:07 PM.
                                SimpleDateFormat("h:mm a", Locale.getDefault()).format(Date(lastConvert))
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                        if (lastConvertLabel == null) {
                            composerImpl.startReplaceGroup(-1257101307)
                            composerImpl.endReplaceGroup()
                        } else {
                            composerImpl.startReplaceGroup(-1257101306)
                            DiagnosticsComposables.labelRow(androidx.compose.ui.res.bridge.stringResource(R.string.diag_label_last_convert, composer, 0), lastConvertLabel, 0L, composer, 0, 4)
                            composerImpl.endReplaceGroup()
                        }
                        // Closes the detailed group opened before the source profile check; every
                        // group opened inside it has already been closed.
                        composerImpl.endReplaceGroup()
                    } else {
                        composerImpl.startReplaceGroup(-1256980747)
                        composerImpl.endReplaceGroup()
                    }
                    // The buffer engine and parallel network flags each choose between the shared
                    // on and off strings. Each branch gets its own group key because each makes
                    // its own stringResource call.
                    DiagnosticsComposables.labelRow(androidx.compose.ui.res.bridge.stringResource(R.string.diag_label_custom_buffers, composer, 0),
                        if (diagnostics.bufferEngineEnabled) run { composerImpl.startReplaceGroup(-1010374285); androidx.compose.ui.res.bridge.stringResource(R.string.diag_value_on, composer, 0).also { composerImpl.endReplaceGroup() } }
                        else run { composerImpl.startReplaceGroup(-1010372364); androidx.compose.ui.res.bridge.stringResource(R.string.diag_value_off, composer, 0).also { composerImpl.endReplaceGroup() } }, 0L,
                        composer, 0, 4)
                    DiagnosticsComposables.labelRow(androidx.compose.ui.res.bridge.stringResource(R.string.diag_label_custom_network_cache, composer, 0),
                        if (diagnostics.parallelNetworkEnabled) run { composerImpl.startReplaceGroup(-1010365613); androidx.compose.ui.res.bridge.stringResource(R.string.diag_value_on, composer, 0).also { composerImpl.endReplaceGroup() } }
                        else run { composerImpl.startReplaceGroup(-1010363692); androidx.compose.ui.res.bridge.stringResource(R.string.diag_value_off, composer, 0).also { composerImpl.endReplaceGroup() } }, 0L,
                        composer, 0, 4)
                    val diskCacheLabel = androidx.compose.ui.res.bridge.stringResource(R.string.diag_label_disk_cache, composer, 0)
                    // This group wraps the disk cache value because the off string is only looked
                    // up when the cache state is blank. A blank or whitespace-only state shows as
                    // off, and anything else is shown as given.
                    composerImpl.startReplaceGroup(-1010357696)
                    val diskCache = diagnostics.vodCacheState
                    val diskCacheValue = if (diskCache.isBlank()) androidx.compose.ui.res.bridge.stringResource(R.string.diag_value_off, composer, 0) else diskCache
                    composerImpl.endReplaceGroup()
                    DiagnosticsComposables.labelRow(diskCacheLabel, diskCacheValue, 0L, composer, 0, 4)
                    // Usage figures get a row only when the stats string has some non-whitespace
                    // text.
                    if (!diagnostics.vodCacheStats.isBlank()) {
                        composerImpl.startReplaceGroup(-1256192355)
                        DiagnosticsComposables.labelRow(androidx.compose.ui.res.bridge.stringResource(R.string.diag_label_disk_cache_usage, composer, 0), diagnostics.vodCacheStats, 0L, composer, 0,
                            4)
                        composerImpl.endReplaceGroup()
                    } else {
                        composerImpl.startReplaceGroup(-1256015531)
                        composerImpl.endReplaceGroup()
                    }
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
        }
    }
}
