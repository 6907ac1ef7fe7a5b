/*
 * Composes one lazy-list item: a Box padded by state that hosts HeroContent. Plain display values
 * come from the constructor fields: the optional resume action, the rating, trailer visibility and
 * the top offset. The resume, scroll, hero-exit, dialog, person and lifecycle callbacks are each
 * cached in the composer's remembered slots and rebuilt only when one of their inputs reports a
 * change. Many of the same MutableState objects go into the scroll, exit and lifecycle callbacks,
 * so those handlers share state. The composer calls and rememberedValue reads run in a fixed order
 * that must stay the same on every recomposition.
 */
package app.ui.detail

import androidx.compose.foundation.layout.padding
import androidx.lifecycle.LifecycleOwner
import app.ui.common.MetaCallback
import app.ui.common.StateCallback
import com.sysalin.tv.domain.model.PrivaViaRatings
import com.sysalin.tv.domain.model.Meta
import com.sysalin.tv.domain.model.NextToWatch
import com.sysalin.tv.domain.model.Video
import kotlinx.coroutines.CoroutineScope

class WatchEntry(
    val state: androidx.compose.foundation.layout.PaddingValues,
    val allowResume: Boolean,
    val hasResumeProgress: Boolean,
    val nextToWatch: NextToWatch?,
    val resumeState: androidx.compose.runtime.MutableState<Any?>,
    val hasRating: Boolean,
    val rating: Float?,
    val hasTrailerUrl: Boolean,
    val trailerUrl: String?,
    val baseOffset: Int,
    val meta: Meta,
    val video: Video?,
    val onPlay: () -> Unit,
    val isInWatchlist: Boolean,
    val onToggleWatchlist: () -> Unit,
    val onShare: () -> Unit,
    val isExpanded: Boolean,
    val showHeader: Boolean,
    val onOpenSeasons: () -> Unit,
    val onOpenTrailer: () -> Unit,
    val isTrailerPlaying: Boolean,
    val privaViaRatings: PrivaViaRatings?,
    val isLoading: Boolean,
    val isError: Boolean,
    val focusRequester: androidx.compose.ui.focus.FocusRequester,
    val lazyListState: androidx.compose.foundation.lazy.LazyListState,
    val coroutineScope: CoroutineScope,
    val listHeight: androidx.compose.runtime.MutableState<Any?>,
    val heroStyle: androidx.compose.runtime.MutableState<Any?>,
    val playbackState: androidx.compose.runtime.MutableIntState,
    val seasonState: androidx.compose.runtime.MutableIntState,
    val selectedSeason: androidx.compose.runtime.MutableState<Any?>,
    val selectedEpisode: androidx.compose.runtime.MutableState<Any?>,
    val isSeasonExpanded: androidx.compose.runtime.MutableState<Any?>,
    val progressMap: androidx.compose.runtime.MutableState<Any?>,
    val searchQuery: androidx.compose.runtime.MutableState<Any?>,
    val listState: androidx.compose.runtime.MutableState<Any?>,
    val heroHeight: androidx.compose.runtime.MutableIntState,
    val castState: androidx.compose.runtime.MutableIntState,
    val pendingFocus: androidx.compose.runtime.MutableState<Any?>,
    val onFocusRestored: () -> Unit,
    val onHeroExit: () -> Unit,
    val dialogState: androidx.compose.runtime.MutableState<Any?>,
    val onPersonClick: (String, String?, Boolean) -> Unit,
    val lifecycleOwner: LifecycleOwner,
    val onEpisodeWatch: (String?) -> Unit
) : Function3<androidx.compose.foundation.lazy.LazyItemScope, androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(itemScope: androidx.compose.foundation.lazy.LazyItemScope, composer: androidx.compose.runtime.Composer, changed: Int) {
        // Example: changed 16 gives false, while 17 or 0 gives true; shouldExecute then combines
        // this with bit 0 of changed.
        val shouldRender = (changed and 0x11) != 16
        val composerImpl = composer
        // When this returns false, the whole body is skipped via skipToGroupEnd and the earlier
        // output is kept.
        if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, shouldRender, changed and 1)) {
            // Box node that hosts the hero content
            val boxModifier = androidx.compose.ui.Modifier.padding(state)
            val measurePolicy = androidx.compose.foundation.layout.bridge.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.TopStart, false)
            val compositeKeyHash = androidx.compose.runtime.bridge.compositeKeyHashCode(composerImpl).hashCode()
            val localMap = composerImpl.currentCompositionLocalMap
            val materializedModifier = androidx.compose.ui.bridge.materializeModifier(composer, boxModifier)
            val nodeFactory = androidx.compose.ui.node.bridge.Constructor
            // Paired with endNode after HeroContent. On first insertion a new node is created from
            // nodeFactory; afterwards the existing node is reused.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            androidx.compose.runtime.bridge.updaterSet(composer, measurePolicy, androidx.compose.ui.node.bridge.SetMeasurePolicy)
            androidx.compose.runtime.bridge.updaterSet(composer, localMap, androidx.compose.ui.node.bridge.SetResolvedCompositionLocals)
            androidx.compose.runtime.bridge.updaterSet(composer, compositeKeyHash, androidx.compose.ui.node.bridge.SetCompositeKeyHash)
            androidx.compose.runtime.bridge.updaterReconcile(composer, androidx.compose.ui.node.bridge.ApplyOnDeactivatedNodeAssertion)
            androidx.compose.runtime.bridge.updaterSet(composer, materializedModifier, androidx.compose.ui.node.bridge.SetModifier)

            val empty = androidx.compose.runtime.Composer.Empty
            val onResume: (() -> Unit)?
            if (allowResume && (hasResumeProgress || nextToWatch != null && nextToWatch.isResume)) {
                // Each branch opens and closes its own replace group, so the slot layout differs
                // between the two cases. The else branch holds an empty group and leaves onResume
                // null.
                composerImpl.startReplaceGroup(110277866)
                val resumeChanged = composerImpl.changed(resumeState)
                var resumeAction = composerImpl.rememberedValue()
                // Rebuilt when resumeState reports a change or when nothing has been remembered
                // yet, which is marked by the Empty sentinel.
                if (resumeChanged || resumeAction === empty) {
                    resumeAction = StateCallback(resumeState, 8)
                    composerImpl.updateRememberedValue(resumeAction)
                }
                onResume = resumeAction as () -> Unit
                composerImpl.endReplaceGroup()
            } else {
                composerImpl.startReplaceGroup(110374090)
                composerImpl.endReplaceGroup()
                onResume = null
            }

            // Both values follow hasRating. When it is false, the rating is passed as null
            // whatever its value.
            val hideRating = !hasRating
            val shownRating = if (hasRating) rating else null
            // A blank URL such as "  " hides the trailer even when hasTrailerUrl is true.
            val showTrailer = hasTrailerUrl && !trailerUrl.isNullOrBlank()
            // Example: HERO style with heroHeight 300 and baseOffset 24 gives 324; any other style
            // gives 24.
            val topOffset = (if (heroStyle.value == HeroStyle.HERO) heroHeight.intValue else 0) + baseOffset

            // Uses non-short-circuit or, so every changed() call runs on each pass. Each call
            // compares and records its argument in slot order, and short-circuiting would skip
            // some of them.
            val scrollChanged = composerImpl.changed(lazyListState) or composerImpl.changedInstance(coroutineScope) or
                composerImpl.changed(listHeight) or composerImpl.changed(heroStyle) or composerImpl.changed(playbackState) or
                composerImpl.changed(seasonState) or composerImpl.changed(selectedSeason) or composerImpl.changed(selectedEpisode) or
                composerImpl.changed(isSeasonExpanded) or composerImpl.changed(progressMap) or composerImpl.changed(searchQuery) or
                composerImpl.changed(listState) or composerImpl.changed(heroHeight) or composerImpl.changed(castState) or
                composerImpl.changed(pendingFocus) or composerImpl.changed(onFocusRestored)
            // Reads the next remembered slot. The remembered reads for scroll, exit, dialog,
            // person and lifecycle must keep this order, or each would read another's cached
            // callback.
            var scrollAction = composerImpl.rememberedValue()
            if (scrollChanged || scrollAction === empty) {
                scrollAction = ListScrollCallback(
                    lazyListState, coroutineScope, listHeight, heroStyle, onFocusRestored, playbackState,
                    seasonState, selectedSeason, selectedEpisode, isSeasonExpanded, progressMap, searchQuery,
                    listState, heroHeight, castState, pendingFocus
                )
                composerImpl.updateRememberedValue(scrollAction)
            }
            val onScroll = scrollAction as () -> Unit

            // Keyed on the same states as the scroll callback, except that lazyListState and
            // coroutineScope are replaced by onHeroExit.
            val exitChanged = composerImpl.changed(onHeroExit) or composerImpl.changed(listHeight) or
                composerImpl.changed(playbackState) or composerImpl.changed(seasonState) or composerImpl.changed(selectedSeason) or
                composerImpl.changed(heroStyle) or composerImpl.changed(selectedEpisode) or composerImpl.changed(isSeasonExpanded) or
                composerImpl.changed(progressMap) or composerImpl.changed(searchQuery) or composerImpl.changed(listState) or
                composerImpl.changed(heroHeight) or composerImpl.changed(castState) or composerImpl.changed(pendingFocus) or
                composerImpl.changed(onFocusRestored)
            var exitAction = composerImpl.rememberedValue()
            if (exitChanged || exitAction === empty) {
                exitAction = HeroExitCallback(
                    onHeroExit, listHeight, onFocusRestored, playbackState, seasonState, selectedSeason,
                    heroStyle, selectedEpisode, isSeasonExpanded, progressMap, searchQuery, listState,
                    heroHeight, castState, pendingFocus
                )
                composerImpl.updateRememberedValue(exitAction)
            }
            val onExit = exitAction as () -> Unit

            // Depends only on dialogState, so it is rebuilt only when that state object changes.
            val dialogChanged = composerImpl.changed(dialogState)
            var dialogAction = composerImpl.rememberedValue()
            if (dialogChanged || dialogAction === empty) {
                dialogAction = StateCallback(dialogState, 9)
                composerImpl.updateRememberedValue(dialogAction)
            }
            val onDialog = dialogAction as () -> Unit

            // Rebuilt when either the click handler or meta changes, since both are captured.
            val personChanged = composerImpl.changed(onPersonClick) or composerImpl.changed(meta)
            var personAction = composerImpl.rememberedValue()
            if (personChanged || personAction === empty) {
                personAction = MetaCallback(onPersonClick, meta, 8)
                composerImpl.updateRememberedValue(personAction)
            }
            val onPerson = personAction as () -> Unit

            // lifecycleOwner is compared with changedInstance, like coroutineScope above, while
            // the other inputs use changed.
            val lifecycleChanged = composerImpl.changed(meta) or composerImpl.changed(allowResume) or
                composerImpl.changed(pendingFocus) or composerImpl.changedInstance(lifecycleOwner) or composerImpl.changed(heroStyle) or
                composerImpl.changed(selectedEpisode) or composerImpl.changed(isSeasonExpanded) or
                composerImpl.changed(progressMap) or composerImpl.changed(searchQuery) or composerImpl.changed(listState) or
                composerImpl.changed(onEpisodeWatch)
            var lifecycleAction = composerImpl.rememberedValue()
            if (lifecycleChanged || lifecycleAction === empty) {
                val callback = LifecycleCallback(
                    meta, allowResume, onEpisodeWatch, lifecycleOwner, pendingFocus, heroStyle,
                    selectedEpisode, isSeasonExpanded, progressMap, searchQuery, listState
                )
                // Stored before being assigned to lifecycleAction; the effect matches the other
                // cached callbacks.
                composerImpl.updateRememberedValue(callback)
                lifecycleAction = callback
            }
            val onLifecycle = lifecycleAction as () -> Unit

            // All the derived values and cached callbacks go in positionally, followed by the
            // composer and 0 as the changed flags.
            HeroContent(
                meta, video, nextToWatch, onPlay, allowResume, onResume, isInWatchlist, onToggleWatchlist,
                onShare, isExpanded, showHeader, onOpenSeasons, showTrailer, onOpenTrailer, isTrailerPlaying,
                privaViaRatings, hideRating, shownRating, isLoading, isError, focusRequester, topOffset,
                onScroll, onExit, onDialog, onPerson, onLifecycle, composer, 0
            )
            // Closes the node opened by startReusableNode.
            composerImpl.endNode()
        } else {
            composerImpl.skipToGroupEnd()
        }
    }
}
