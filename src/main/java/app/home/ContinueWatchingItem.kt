/*
 * Renders the continue-watching row of the home list as a lazy-list item. It passes next-up items
 * through applyRowSettings for the CONTINUE_WATCHING section, merges the result with the
 * continue-watching items from HomeUiState, and hands that list, the title string and the card
 * options to ContinueWatchingSection. A ChannelLoader effect keyed on indexState's value runs with
 * listState and scrollState. Each callback is wrapped once and kept in the composer's remembered
 * slots, so the section gets the same instances until the wrapped callback, navigator or state
 * changes.
 */
package app.home

import app.ui.detail.ClickCallbacks
import com.richflix.tv.R
import home.HomeScreen
import app.ui2.ContinueWatchingSection
import app.ui2.PosterCardStyle

/**
 * The state holders are shared with the caller, so reading indexState during composition sees its
 * current value and recomposes this item when it changes.
 */
class ContinueWatchingItem(
    private val indexState: androidx.compose.runtime.MutableIntState,
    private val listState: androidx.compose.foundation.lazy.LazyListState,
    private val state: HomeUiState,
    private val dimens: PosterCardStyle,
    private val onClick: (Any?) -> Unit,
    private val onItemAction: (Any?, Any?, Any?) -> Unit,
    private val onMenuAction: (Any?, Any?, Any?, Any?) -> Unit,
    private val onOpen: (Any?) -> Unit,
    private val showTitles: Boolean,
    private val onSelect: (Any?) -> Unit,
    private val navigator: SectionSelection,
    private val onDismiss: (Any?) -> Unit,
    private val progressMap: Map<String, Any?>,
    private val scrollState: androidx.compose.ui.focus.FocusRequester,
    private val focusState: androidx.compose.runtime.MutableIntState,
    private val spacing: Float,
    private val padding: Float,
    private val layout: androidx.compose.ui.text.TextStyle,
    private val watchedState: androidx.compose.runtime.MutableState<Any?>,
    private val progressState: androidx.compose.runtime.MutableIntState,
    private val hiddenState: androidx.compose.runtime.MutableState<Any?>
) : Function3<androidx.compose.foundation.lazy.LazyItemScope, androidx.compose.runtime.Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: androidx.compose.foundation.lazy.LazyItemScope, p2: androidx.compose.runtime.Composer, p3: Int) {
        // changed is true unless the bits of p3 masked by 0x11 equal 16; shouldExecute uses it
        // with the low bit in flags to decide whether to run the body or skip it.
        val changed = (p3 and 0x11) != 16
        val flags = p3 and 1
        val composer = p2 as androidx.compose.runtime.Composer
        if (androidx.compose.runtime.bridge.shouldExecute(composer, changed, flags)) {
            val index = indexState.intValue
            val listStateChanged = composer.changed(listState)
            // Remembered slots are read in a fixed order (loader, click, item action, menu action,
            // selection), so adding or moving one remember block shifts the slot that every later
            // block reads.
            var loader = composer.rememberedValue()
            val empty = androidx.compose.runtime.Composer.Empty
            // A new loader is built on first composition or when a different listState arrives, so
            // the effect works with the current list state.
            if (listStateChanged || loader === empty) {
                loader = ChannelLoader(indexState, listState, scrollState, null, 1)
                composer.updateRememberedValue(loader)
            }
            // Keyed only on index: a change of index cancels and restarts the effect, but a new
            // loader with the same index does not restart it.
            androidx.compose.runtime.bridge.EffectsBridge.LaunchedEffect(index, loader as Function2<*, *, *>, p2, 0)
            val watchedPattern = state.nextUpItems
            val progressPattern = state.rowSettings
            val items = state.continueWatchingItems
            val raw = applyRowSettings(watchedPattern, HomeScreen.CONTINUE_WATCHING, progressPattern)
            val filtered = mergeContinueWatching(raw, items)
            val label = androidx.compose.ui.res.bridge.stringResource(R.string.upcoming_section_title, p2, 0)
            val showSeasonBadge = state.showContinueWatchingProgress
            val showEpisodeCount = state.showContinueWatchingEpisodeInfo
            val cardStyle = state.continueWatchingCardStyle
            val cornerRadius = dimens.cornerRadius

            // Each wrapper is remembered and only rebuilt when the callback it wraps changes
            val onClickChanged = composer.changed(onClick)
            var clickHandler = composer.rememberedValue()
            if (onClickChanged || clickHandler === empty) {
                clickHandler = ClickCallbacks(5, onClick)
                composer.updateRememberedValue(clickHandler)
            }
            val onCardClick = clickHandler as (Any?) -> Unit

            val onItemActionChanged = composer.changed(onItemAction)
            var itemActionHandler = composer.rememberedValue()
            if (onItemActionChanged || itemActionHandler === empty) {
                itemActionHandler = ItemActionCallbacks(0, onItemAction)
                composer.updateRememberedValue(itemActionHandler)
            }
            val onCardAction = itemActionHandler as (Any?) -> Unit

            val onMenuActionChanged = composer.changed(onMenuAction)
            var menuActionHandler = composer.rememberedValue()
            if (onMenuActionChanged || menuActionHandler === empty) {
                menuActionHandler = MenuActionCallbacks(0, onMenuAction)
                composer.updateRememberedValue(menuActionHandler)
            }
            val onCardMenu = menuActionHandler as (Any?) -> Unit

            // Uses or rather than ||, so all three checks run on every pass; each check takes a
            // slot in the composer, and short-circuiting would shift the slots read after it.
            val selectionChanged = composer.changedInstance(navigator) or composer.changed(onDismiss) or composer.changed(state)
            var selectionHandler = composer.rememberedValue()
            if (selectionChanged || selectionHandler === empty) {
                selectionHandler =
                    SectionSelectedHandler(navigator, watchedState, progressState, onDismiss, state, hiddenState, 0)
                composer.updateRememberedValue(selectionHandler)
            }
            val onSectionSelected = selectionHandler as (Any?) -> Unit

            ContinueWatchingSection(
                filtered,
                onCardClick,
                onCardAction,
                onCardMenu,
                onOpen,
                showTitles,
                onSelect,
                androidx.compose.ui.Modifier,
                label,
                0,
                onSectionSelected,
                showSeasonBadge,
                showEpisodeCount,
                progressMap,
                scrollState,
                listState,
                focusState,
                spacing,
                padding,
                cardStyle,
                cornerRadius,
                layout,
                p2,
                0,
                25216
            )
        } else {
            // Nothing relevant changed, so the composer keeps this group's previous output.
            composer.skipToGroupEnd()
        }
    }
}
