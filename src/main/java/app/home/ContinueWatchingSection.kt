/*
 * Composes the continue watching row as the body of a lazy-list item. Compose calls it with the
 * item scope, the composer and a changed-bits mask. On each run it launches an effect keyed on the
 * focused index and wraps the item-action, menu-action and focus callbacks in remembered handler
 * objects, each rebuilt only when its source value changes. It then passes those handlers, the
 * card size and the progress, episode-info and card-style flags from the UI state to the
 * ContinueWatchingSection composable. When the mask shows nothing has changed, the whole group is
 * skipped.
 */
package app.home

import com.sysalin.tv.domain.model.ContinueWatchingCardStyle
import app.ui2.PosterCardStyle
import app.ui2.ContinueWatchingSection
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.bridge.EffectsBridge
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Modifier
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.layout.fillMaxWidth

/**
 * Content of the lazy-list item that hosts the continue watching row.
 */
class ContinueWatchingSectionItem(
    val focusedIndexState: MutableIntState,
    val listState: LazyListState,
    val requestInitialFocus: Boolean,
    val focusRestored: Boolean,
    val uiState: HomeUiState,
    val cardDimensions: PosterCardStyle,
    val items: List<*>,
    val onItemClick: Function1<*, *>,
    val onItemAction: Function3<*, *, *, *>,
    val onItemMenuAction: Function4<*, *, *, *, *>,
    val onItemLongPress: Function1<*, *>,
    val isEnabled: Boolean,
    val onFocusChange: Function1<*, *>,
    val horizontalPadding: Float,
    val lastFocusedState: MutableIntState,
    val progressById: Map<*, *>,
    val focusAnchor: FocusRequester,
    val focusTracker: MutableState<Any?>,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        p1 as LazyItemScope
        val composer = p2 as androidx.compose.runtime.Composer
        val changed = p3 as Int
        var initialFocusIndex = 0
        // Among bits 0x11 of the mask, the group is skipped only when exactly 0x10 is set: 16
        // gives false, while 0 or 17 gives true.
        val shouldRun = (changed and 0x11) != 16
        val dirtyBit = changed and 1
        val impl = composer
        // Skips the whole group when nothing it reads has changed.
        if (androidx.compose.runtime.bridge.shouldExecute(impl, shouldRun, dirtyBit)) {
            val focusedIndexState = this.focusedIndexState
            val focusedIndex = focusedIndexState.intValue
            val listState = this.listState
            val listStateChanged = impl.changed(listState)
            // Remembered slots are read in call order, so the three remember steps below must keep
            // this order across recompositions or they read each other's values.
            var scrollEffect = impl.rememberedValue()
            val focusAnchor = this.focusAnchor
            val empty = Composer.Empty
            // Composer.Empty marks a slot with nothing stored yet, so the effect object is built
            // on first composition and again whenever listState is a different instance.
            if (listStateChanged || scrollEffect === empty) {
                scrollEffect = ChannelLoader(focusedIndexState, listState, focusAnchor, null, 2)
                impl.updateRememberedValue(scrollEffect)
            }
            // LaunchedEffect cancels and restarts its block each time focusedIndex changes value.
            EffectsBridge.LaunchedEffect(focusedIndex, scrollEffect as Function2<*, *, *>, composer, 0)
            val fillModifier = Modifier.fillMaxWidth(1.0f)
            // The row gets initial focus at index 0 only when initial focus was requested and
            // focus was not already restored; in every other case -1 is passed.
            if (!requestInitialFocus || focusRestored) {
                initialFocusIndex = -1
            }
            val uiState = this.uiState
            val showProgress = uiState.showContinueWatchingProgress
            val showEpisodeInfo = uiState.showContinueWatchingEpisodeInfo
            val style: ContinueWatchingCardStyle = uiState.continueWatchingCardStyle
            val cardWidth = cardDimensions.width

            val onItemAction = this.onItemAction
            val actionChanged = impl.changed(onItemAction)
            var actionHandler = impl.rememberedValue()
            if (actionChanged || actionHandler === empty) {
                // The three-argument item action is wrapped so the section receives it as a
                // one-argument function, per the Function1 cast below.
                actionHandler = ItemActionCallbacks(4, onItemAction as (Any?, Any?, Any?) -> Unit)
                impl.updateRememberedValue(actionHandler)
            }
            val actionCallback = actionHandler as Function1<*, *>

            val onItemMenuAction = this.onItemMenuAction
            val menuChanged = impl.changed(onItemMenuAction)
            var menuHandler = impl.rememberedValue()
            if (menuChanged || menuHandler === empty) {
                menuHandler = MenuActionCallbacks(3, onItemMenuAction as (Any?, Any?, Any?, Any?) -> Unit)
                impl.updateRememberedValue(menuHandler)
            }
            val menuCallback = menuHandler as Function1<*, *>

            val lastFocusedState = this.lastFocusedState
            val lastFocusedChanged = impl.changed(lastFocusedState)
            var focusHandler = impl.rememberedValue()
            if (lastFocusedChanged || focusHandler === empty) {
                // This handler is keyed only on lastFocusedState, so a different focusTracker
                // alone does not rebuild it.
                focusHandler = StateUpdater(lastFocusedState, focusTracker, 1)
                impl.updateRememberedValue(focusHandler)
            }
            val focusCallback = focusHandler as Function1<*, *>

            // Arguments are positional and must match the callee's parameter order; the untyped
            // fields are cast back to typed functions of ContentItem or Int here.
            ContinueWatchingSection(
                items as List<ContentItem>,
                onItemClick as (ContentItem) -> Unit,
                actionCallback as (ContentItem) -> Unit,
                menuCallback as (ContentItem) -> Unit,
                onItemLongPress as (ContentItem) -> Unit,
                isEnabled,
                onFocusChange as (ContentItem) -> Unit,
                fillModifier,
                null,
                initialFocusIndex,
                focusCallback as (Int) -> Unit,
                showProgress,
                showEpisodeInfo,
                progressById,
                focusAnchor,
                listState,
                lastFocusedState,
                cardWidth,
                cardDimensions.height,
                style,
                horizontalPadding,
                null,
                composer,
                12582912,
                256,
            )
        } else {
            // Skipping keeps the previously composed output for this group.
            impl.skipToGroupEnd()
        }
        return Unit
    }
}
