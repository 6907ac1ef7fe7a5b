/*
 * Draws rows of the bellebex stream settings list as a composable item lambda. Each value kind
 * reads its field from the shared settings state and formats it through BellebexLabels, while the
 * fallback kind emits a full-width row layout by hand. Value rows go through SettingsRows.valueRow
 * with a click handler that is created once and kept in the composer's remembered slots. The
 * header row pairs SettingsRows.header with an animated task indicator whose visibility tracks the
 * same state holder.
 */
package app.ui.settings

import app.ui.settings.bridge.SettingsRows
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import app.player.SettingsClickAction
import app.ui.SectionRenderer
import com.richflix.tv.R
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

// Item content for the bellebex stream settings list; [kind] selects which row is drawn.
@Suppress("UNCHECKED_CAST")
class SettingsItemRenderer(val settingsState: MutableState<*>, val viewModel: MutableState<*>, val kind: Int) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(p: LazyItemScope, composer: Composer, changed: Int) {
        // Kinds 0 to 4 draw value rows that pass action codes 22, 23, 24, 28 and 25 to
        // SettingsClickAction. Any other kind draws the advanced header. For those other kinds,
        // settingsState is read as an AdvancedTaskState instead of a BellebexSettingsState.
        when (kind) {
            0 -> {
                val composerImpl = composer
                // Every branch first asks shouldExecute; when the inputs are unchanged,
                // skipToGroupEnd keeps the previously emitted row and the state is not read.
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, (changed and 0x11) != 16, changed and 1)) {
                    val title = androidx.compose.ui.res.bridge.stringResource(R.string.bellebex_stream_per_resolution_limit_title, composer, 0)
                    val subtitle = androidx.compose.ui.res.bridge.stringResource(R.string.bellebex_stream_per_resolution_limit_subtitle, composer, 0)
                    // settingsState must hold a BellebexSettingsState here; any other value makes
                    // the cast throw.
                    val value = BellebexLabels.maxResultsLabel((settingsState.value as BellebexSettingsState).streamSettings.maxPerResolution, composer)
                    // The click handler is created on first composition only, because
                    // rememberedValue returns Composer.Empty until updateRememberedValue stores
                    // it. Later recompositions pass the same SettingsClickAction instance to the
                    // row, and it keeps the viewModel holder it captured first.
                    var onClick = composerImpl.rememberedValue()
                    if (onClick === androidx.compose.runtime.Composer.Empty) {
                        onClick = SettingsClickAction(viewModel, 22)
                        composerImpl.updateRememberedValue(onClick)
                    }
                    SettingsRows.valueRow(title, subtitle, value, onClick as Function0<Unit>, null, null, true, null, null, 0L, null, null, 0.0f, 0L, composer, 1575936, 0, 16304)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            1 -> {
                val composerImpl = composer
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, (changed and 0x11) != 16, changed and 1)) {
                    val title = androidx.compose.ui.res.bridge.stringResource(R.string.bellebex_stream_per_quality_limit_title, composer, 0)
                    val subtitle = androidx.compose.ui.res.bridge.stringResource(R.string.bellebex_stream_per_quality_limit_subtitle, composer, 0)
                    // Same shape as kind 0, but the value is the per-quality cap, formatted by the
                    // same maxResultsLabel helper.
                    val value = BellebexLabels.maxResultsLabel((settingsState.value as BellebexSettingsState).streamSettings.maxPerQuality, composer)
                    var onClick = composerImpl.rememberedValue()
                    if (onClick === androidx.compose.runtime.Composer.Empty) {
                        onClick = SettingsClickAction(viewModel, 23)
                        composerImpl.updateRememberedValue(onClick)
                    }
                    SettingsRows.valueRow(title, subtitle, value, onClick as Function0<Unit>, null, null, true, null, null, 0L, null, null, 0.0f, 0L, composer, 1575936, 0, 16304)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            2 -> {
                val composerImpl = composer
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, (changed and 0x11) != 16, changed and 1)) {
                    // The prepare count row has no subtitle string, so null goes in that slot and
                    // the call passes a different flags value from the rows that have a subtitle.
                    val title = androidx.compose.ui.res.bridge.stringResource(R.string.bellebex_prepare_stream_count, composer, 0)
                    val value = BellebexLabels.prepareCountLabel((settingsState.value as BellebexSettingsState).prepareCount, composer)
                    var onClick = composerImpl.rememberedValue()
                    if (onClick === androidx.compose.runtime.Composer.Empty) {
                        onClick = SettingsClickAction(viewModel, 24)
                        composerImpl.updateRememberedValue(onClick)
                    }
                    SettingsRows.valueRow(title, null, value, onClick as Function0<Unit>, null, null, true, null, null, 0L, null, null, 0.0f, 0L, composer, 1575984, 0, 16304)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            3 -> {
                val composerImpl = composer
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, (changed and 0x11) != 16, changed and 1)) {
                    val title = androidx.compose.ui.res.bridge.stringResource(R.string.bellebex_stream_max_results_title, composer, 0)
                    val subtitle = androidx.compose.ui.res.bridge.stringResource(R.string.bellebex_stream_max_results_subtitle, composer, 0)
                    // The overall result cap reuses maxResultsLabel; only the click code differs
                    // from the per-resolution and per-quality rows.
                    val value = BellebexLabels.maxResultsLabel((settingsState.value as BellebexSettingsState).streamSettings.maxResults, composer)
                    var onClick = composerImpl.rememberedValue()
                    if (onClick === androidx.compose.runtime.Composer.Empty) {
                        onClick = SettingsClickAction(viewModel, 28)
                        composerImpl.updateRememberedValue(onClick)
                    }
                    SettingsRows.valueRow(title, subtitle, value, onClick as Function0<Unit>, null, null, true, null, null, 0L, null, null, 0.0f, 0L, composer, 1575936, 0, 16304)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            4 -> {
                val composerImpl = composer
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, (changed and 0x11) != 16, changed and 1)) {
                    val title = androidx.compose.ui.res.bridge.stringResource(R.string.bellebex_stream_sort_title, composer, 0)
                    val subtitle = androidx.compose.ui.res.bridge.stringResource(R.string.bellebex_stream_sort_subtitle, composer, 0)
                    // The stored sort criteria are first mapped to a sort mode and only then
                    // turned into a label, so the row shows the mode rather than the raw criteria.
                    val value = BellebexLabels.sortModeLabel(BellebexLabels.sortModeFromCriteria((settingsState.value as BellebexSettingsState).streamSettings.sortCriteria), composer)
                    var onClick = composerImpl.rememberedValue()
                    if (onClick === androidx.compose.runtime.Composer.Empty) {
                        onClick = SettingsClickAction(viewModel, 25)
                        composerImpl.updateRememberedValue(onClick)
                    }
                    SettingsRows.valueRow(title, subtitle, value, onClick as Function0<Unit>, null, null, true, null, null, 0L, null, null, 0.0f, 0L, composer, 1575936, 0, 16304)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            else -> {
                val composerImpl = composer
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, (changed and 0x11) != 16, changed and 1)) {
                    // Advanced section header row with a progress indicator while a task is running
                    val modifier = androidx.compose.ui.Modifier
                    // The row spans the full width and uses SpaceBetween with vertical centring,
                    // which places the header at the start and the indicator at the end.
                    val rowModifier = modifier.fillMaxWidth(1.0f)
                    val alignment = androidx.compose.ui.Alignment.CenterVertically
                    val measurePolicy = androidx.compose.foundation.layout.bridge.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.SpaceBetween, alignment, composer, 54)
                    // The row node is emitted by hand. The composite key hash, the current
                    // composition locals and the materialized modifier are captured before the
                    // node is opened, then written into it together with the measure policy.
                    val keyHash = androidx.compose.runtime.bridge.compositeKeyHashCode(composerImpl).hashCode()
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materializedModifier = androidx.compose.ui.bridge.materializeModifier(composer, rowModifier)
                    val factory = androidx.compose.ui.node.bridge.Constructor
                    composerImpl.startReusableNode()
                    // A new node is created only while the composer is inserting content; on
                    // recomposition the existing node is reused and the updaterSet calls apply the
                    // values to that node.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    androidx.compose.runtime.bridge.updaterSet(composer, measurePolicy, androidx.compose.ui.node.bridge.SetMeasurePolicy)
                    androidx.compose.runtime.bridge.updaterSet(composer, localMap, androidx.compose.ui.node.bridge.SetResolvedCompositionLocals)
                    androidx.compose.runtime.bridge.updaterSet(composer, keyHash, androidx.compose.ui.node.bridge.SetCompositeKeyHash)
                    androidx.compose.runtime.bridge.updaterReconcile(composer, androidx.compose.ui.node.bridge.ApplyOnDeactivatedNodeAssertion)
                    androidx.compose.runtime.bridge.updaterSet(composer, materializedModifier, androidx.compose.ui.node.bridge.SetModifier)
                    // Weight 1 lets the header take all the width left over after the indicator,
                    // so the indicator keeps its space at the end of the row.
                    val titleModifier = androidx.compose.foundation.layout.bridge.rowWeight(modifier, 1.0f)
                    SettingsRows.header(androidx.compose.ui.res.bridge.stringResource(R.string.settings_advanced, composer, 0),
                        androidx.compose.ui.res.bridge.stringResource(R.string.settings_advanced_subtitle, composer, 0), titleModifier, composer, 0, 0)
                    // The indicator fades in whenever the task state is anything other than Idle
                    // and fades out when it returns to Idle. Its content is a SectionRenderer
                    // built from the viewModel holder with kind 16.
                    androidx.compose.animation.bridge.AnimatedVisibilityBridge.AnimatedVisibility((settingsState.value as AdvancedTaskState) != AdvancedTaskState.Idle, null, fadeIn(), fadeOut(), null,
                        androidx.compose.runtime.internal.bridge.ComposableLambdaBridge.rememberComposableLambda(-1257138681, true, SectionRenderer(viewModel, 16), composer, 54), composer, 1600518, 18)
                    // endNode closes the node opened by startReusableNode; the header and the
                    // indicator above become its children.
                    composerImpl.endNode()
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
        }
    }
}
