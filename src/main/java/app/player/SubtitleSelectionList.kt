/*
 * Chooses the subtitle panel content in a fixed order: an "off" message when the key is "__off__",
 * a loading message when the list is empty and still loading, a no-addon message when it is empty,
 * and otherwise a LazyColumn. Each outcome runs in its own replace group, so switching states
 * swaps groups cleanly. The LazyColumn's item builder, a SubtitleListItems over the list, the
 * per-addon map and six callbacks, is remembered and rebuilt only when one of those eight inputs
 * changes.
 */
package app.player

import app.subtitles.SubtitleListItems
import app.ui.theme.AppSpacing
import com.richflix.tv.R

class SubtitleSelectionList(
    val selectedKey: String, val subtitles: List<*>, val isLoading: Boolean, val modifier: androidx.compose.foundation.lazy.LazyListState,
    val subtitlesByAddon: Map<*, *>, val onDismiss: Function0<*>, val onRetry: Function0<*>,
    val onSelect: Function1<*, *>, val onAddonSelect: Function2<*, *, *>,
    val onLanguageSelect: Function2<*, *, *>, val onAction: Function1<*, *>
) : Function2<androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        val handle = composer
        // Only a masked value of 2 (bit 2 set, bit 1 clear) yields false. For example, changed = 3
        // gives true.
        val invokeLogic = (changed and 3) != 2
        val changedBit = changed and 1
        if (androidx.compose.runtime.bridge.shouldExecute(handle, invokeLogic, changedBit)) {
            // The off key is checked first, so it wins even while subtitles are still loading.
            if (this.selectedKey == "__off__") {
                handle.startReplaceGroup(955929784)
                StringResourceLoader.statusMessage(androidx.compose.ui.res.bridge.stringResource(R.string.subtitle_none, composer, 0), composer, 0)
                handle.endReplaceGroup()
            } else if (subtitles.isEmpty() && this.isLoading) {
                handle.startReplaceGroup(956077933)
                StringResourceLoader.loadingMessage(androidx.compose.ui.res.bridge.stringResource(R.string.subtitle_loading_addon, composer, 0), composer, 0)
                handle.endReplaceGroup()
            } else if (subtitles.isEmpty()) {
                handle.startReplaceGroup(956217588)
                StringResourceLoader.statusMessage(androidx.compose.ui.res.bridge.stringResource(R.string.subtitle_no_addon, composer, 0), composer, 0)
                handle.endReplaceGroup()
            } else {
                handle.startReplaceGroup(956406099)
                val verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(AppSpacing.itemGap)
                val startPadding = AppSpacing.sectionGap.value
                // sectionGap is applied to the second and fourth edge values only, the top and
                // bottom, leaving the sides at 0.
                val paddingValues = androidx.compose.foundation.layout.bridge.PaddingValues(0.0f, startPadding, 0.0f, startPadding, 5)
                // The list height may grow up to 720 and no further.
                val fillMod = androidx.compose.foundation.layout.bridge.heightIn(androidx.compose.ui.Modifier.Companion, 0.0f, 720f, 1)

                // The non-short-circuit or makes every changed call run on each composition, which
                // keeps the composer's recorded slots in the same order.
                val inputsChanged = handle.changed(subtitles) or handle.changed(this.subtitlesByAddon) or handle.changed(onDismiss) or handle.changed(onRetry)
                val handlersChanged = inputsChanged or handle.changed(onSelect) or handle.changed(onAddonSelect) or handle.changed(onLanguageSelect)
                val anyChanged = handlersChanged or handle.changed(onAction)
                val remembered = handle.rememberedValue()
                val scrollManager: Any?
                if (anyChanged || remembered == androidx.compose.runtime.Composer.Empty) {
                    scrollManager = SubtitleListItems(subtitles, this.subtitlesByAddon, this.onDismiss, this.onRetry, this.onSelect, this.onAddonSelect, this.onLanguageSelect, this.onAction)
                    handle.updateRememberedValue(scrollManager)
                } else {
                    scrollManager = remembered
                }
                // The LazyListState stored as modifier drives scrolling, and the remembered
                // SubtitleListItems is the LazyColumn's item content.
                androidx.compose.foundation.lazy.bridge.LazyDslBridge.LazyColumn(fillMod, modifier, paddingValues, false, verticalArrangement, null, null, false, null, scrollManager as Function1<*, *>, composer, 6, 488)
                handle.endReplaceGroup()
            }
        } else {
            handle.skipToGroupEnd()
        }
    }
}
