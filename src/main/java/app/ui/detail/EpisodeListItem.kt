/*
 * Renders one lazy-list item of the episode list: it emits a padded top-start box and composes
 * EpisodeListContent inside it. Each composition first works out which episode id to pass down,
 * from the hero mode, the saved id for this item index, next-to-watch data and the selected video.
 * It then remembers four callbacks (focus handling, focus restoring, scrolling and an auto-select
 * reset), each rebuilt only when one of the inputs it captures changes. The shared MutableState
 * and MutableIntState holders carry focus, overlay, playback and scroll state between those
 * callbacks and the content.
 */
package app.ui.detail

import androidx.compose.foundation.layout.padding
import app.ui.common.StateAction
import com.sysalin.tv.domain.model.EpisodeOptionsOverlayStyle
import com.sysalin.tv.domain.model.Meta
import com.sysalin.tv.domain.model.NextToWatch
import com.sysalin.tv.domain.model.Video
import kotlinx.coroutines.CoroutineScope

/**
 * Content of a lazy list item: lays out a box and renders the episode list
 * inside it, wiring up the focus, restore and scroll callbacks.
 */
class EpisodeListItem(
    @JvmField val videos: List<Video>,
    @JvmField val nextToWatch: NextToWatch?,
    @JvmField val listState: androidx.compose.foundation.layout.PaddingValues,
    @JvmField val contentTypeState: androidx.compose.runtime.MutableState<HeroStyle>,
    @JvmField val selectedVideoIdState: androidx.compose.runtime.MutableState<String?>,
    @JvmField val isItemSelected: (Int) -> Boolean,
    @JvmField val itemIndex: Int,
    @JvmField val isHighlighted: Boolean,
    @JvmField val highlightedBrush: androidx.compose.ui.focus.FocusRequester,
    @JvmField val defaultBrush: androidx.compose.ui.focus.FocusRequester,
    @JvmField val idByIndex: Map<Int, String>,
    @JvmField val selectedVideo: Video?,
    @JvmField val meta: Meta,
    @JvmField val episodeProgressMap: Map<*, *>,
    @JvmField val watchedMap: Map<*, *>,
    @JvmField val selectedIds: Set<*>,
    @JvmField val downloadedIds: Set<*>,
    @JvmField val isLoading: Boolean,
    @JvmField val overlayStyle: EpisodeOptionsOverlayStyle,
    @JvmField val columnCount: Int,
    @JvmField val onPlayClick: (Video) -> Unit,
    @JvmField val onEpisodeClick: (Video) -> Unit,
    @JvmField val onDismiss: (Video) -> Unit,
    @JvmField val focusedState: androidx.compose.runtime.MutableState<*>,
    @JvmField val lifecycleOwner: androidx.lifecycle.LifecycleOwner,
    @JvmField val listScrollState: androidx.compose.runtime.MutableIntState,
    @JvmField val isSeasonMenuOpen: androidx.compose.runtime.MutableState<*>,
    @JvmField val isOverlayVisible: androidx.compose.runtime.MutableState<*>,
    @JvmField val isFocusActive: androidx.compose.runtime.MutableState<*>,
    @JvmField val isPlaying: androidx.compose.runtime.MutableState<*>,
    @JvmField val onEpisodeFocus: (Video) -> Unit,
    @JvmField val onPlayRequest: (Video) -> Unit,
    @JvmField val isTablet: Boolean,
    @JvmField val onSeekRequest: (Video) -> Unit,
    @JvmField val onAudioSelect: (Video) -> Unit,
    @JvmField val onIndexSelect: (Int) -> Unit,
    @JvmField val isCompact: Boolean,
    @JvmField val onMoreOptions: (Video) -> Unit,
    @JvmField val dimBrush: androidx.compose.ui.focus.FocusRequester,
    @JvmField val durationMap: Map<*, *>,
    @JvmField val pendingSeekState: androidx.compose.runtime.MutableIntState,
    @JvmField val pendingResumeState: androidx.compose.runtime.MutableIntState,
    @JvmField val isPaused: androidx.compose.runtime.MutableState<*>,
    @JvmField val lastIndexState: androidx.compose.runtime.MutableIntState,
    @JvmField val onRetry: () -> Unit,
    @JvmField val initialIndexState: androidx.compose.runtime.MutableIntState,
    @JvmField val lazyListState: androidx.compose.foundation.lazy.LazyListState,
    @JvmField val coroutineScope: CoroutineScope,
    @JvmField val hasAutoSelected: androidx.compose.runtime.MutableState<Boolean>,
) : Function3<androidx.compose.foundation.lazy.LazyItemScope, androidx.compose.runtime.Composer, Int, Unit> {

    // Called by the lazy list for each item; changed carries the caller's bit flags that say which
    // inputs may have changed, with bit 0 forcing execution.
    override fun invoke(
        itemScope: androidx.compose.foundation.lazy.LazyItemScope,
        composer: androidx.compose.runtime.Composer,
        changed: Int
    ) {
        val composerImpl = composer
        // The masked bits follow the Compose convention: when bits 0 and 4 match the "unchanged"
        // pattern (16) and the composer can skip, the whole body is skipped and the previous
        // output is kept.
        if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, (changed and 0x11) != 16, changed and 1)) {
            // derivedId exists only in EPISODE hero mode and stays null otherwise, so the restorer
            // below is rebuilt whenever the mode or the ids feeding pickVideoId change the result.
            val derivedId = if (contentTypeState.value == HeroStyle.EPISODE) pickVideoId(
                selectedVideoIdState.value,
                nextToWatch?.nextVideoId,
                videos
            ) else null

            // Box layout node around the episode list
            val modifier = androidx.compose.ui.Modifier.padding(listState)
            // Top-start alignment with false for propagating minimum constraints, so the episode
            // list is placed at the top-left of the padded box and keeps its own minimum size.
            val measurePolicy = androidx.compose.foundation.layout.bridge.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.TopStart, false)
            val keyHash = androidx.compose.runtime.bridge.compositeKeyHashCode(composerImpl).hashCode()
            val localMap = composerImpl.currentCompositionLocalMap
            val materializedModifier = androidx.compose.ui.bridge.materializeModifier(composer, modifier)
            val nodeConstructor = androidx.compose.ui.node.bridge.Constructor
            // The node must be started before any updaterSet call and stays open until endNode
            // below, so that EpisodeListContent is emitted as its child.
            composerImpl.startReusableNode()
            // On first composition a new layout node is created; on recomposition the existing
            // node is reused and only the updated properties are applied.
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeConstructor)
            } else {
                composerImpl.useNode()
            }
            androidx.compose.runtime.bridge.updaterSet(composer, measurePolicy, androidx.compose.ui.node.bridge.SetMeasurePolicy)
            androidx.compose.runtime.bridge.updaterSet(composer, localMap, androidx.compose.ui.node.bridge.SetResolvedCompositionLocals)
            androidx.compose.runtime.bridge.updaterSet(composer, keyHash, androidx.compose.ui.node.bridge.SetCompositeKeyHash)
            // Reconciled before the modifier is set so the node is checked against being updated
            // while deactivated.
            androidx.compose.runtime.bridge.updaterReconcile(composer, androidx.compose.ui.node.bridge.ApplyOnDeactivatedNodeAssertion)
            androidx.compose.runtime.bridge.updaterSet(composer, materializedModifier, androidx.compose.ui.node.bridge.SetModifier)

            val itemSelected = isItemSelected(itemIndex)
            // Highlighted items use highlightedBrush as their focus requester and all others use
            // defaultBrush, so only the highlighted row can be targeted by that requester.
            val focusRequester = if (isHighlighted) highlightedBrush else defaultBrush
            // The stored scroll value is passed only in EPISODE mode; every other mode receives 0.
            val scrollOffset = if (contentTypeState.value == HeroStyle.EPISODE) listScrollState.intValue else 0

            // Episode to focus automatically when nothing is stored for this index yet
            val autoFocusId: String? = if (idByIndex[itemIndex] == null) {
                val autoSelected = hasAutoSelected.value
                val selected = selectedVideo
                if (autoSelected || contentTypeState.value == HeroStyle.EPISODE) {
                    if (idByIndex[itemIndex] == null && !hasAutoSelected.value &&
                        contentTypeState.value != HeroStyle.EPISODE && selected != null
                    ) {
                        selected.id?.takeIf { id -> videos.any { it.id == id } }
                    } else {
                        null
                    }
                } else {
                    // Reached only when no id is saved for this index, auto-select has not
                    // happened yet and the mode is not EPISODE. An explicit nextVideoId wins;
                    // otherwise the episode is matched by season and episode, e.g. nextSeason 2
                    // and nextEpisode 3 pick the video with season 2, episode 3.
                    val nextId = nextToWatch?.nextVideoId
                        ?: nextToWatch?.let { next ->
                            videos.firstOrNull {
                                it.season == next.nextSeason && it.episode == next.nextEpisode
                            }?.id
                        }
                    when {
                        nextId != null -> nextId
                        // When next-to-watch data exists but matches no video, the flag is set so
                        // this fallback runs once, and the selected video's id is used only if
                        // that id is present in videos.
                        nextToWatch != null -> {
                            hasAutoSelected.value = true
                            selected?.id?.takeIf { id -> videos.any { it.id == id } }
                        }
                        else -> null
                    }
                }
            } else {
                null
            }

            // A saved id for this index makes autoFocusId null above, so at most one of savedId
            // and autoFocusId is non-null.
            val savedId = idByIndex[itemIndex]
            val metaId = meta.id
            val empty = androidx.compose.runtime.Composer.Empty

            // Chained with or rather than || so every changed() call runs on each composition;
            // each call also records its argument in the slot table, and short-circuiting would
            // leave later slots unread and out of step.
            val focusChanged = composerImpl.changed(onEpisodeClick) or composerImpl.changed(focusedState) or
                composerImpl.changedInstance(lifecycleOwner) or composerImpl.changed(listScrollState) or
                composerImpl.changed(contentTypeState) or composerImpl.changed(selectedVideoIdState) or
                composerImpl.changed(isSeasonMenuOpen) or composerImpl.changed(isOverlayVisible) or
                composerImpl.changed(isFocusActive) or composerImpl.changed(isPlaying) or
                composerImpl.changed(onEpisodeFocus)
            // Each rememberedValue() reads the next slot, so the four remembered callbacks must
            // keep this order on every composition.
            var focusHandler = composerImpl.rememberedValue()
            if (focusChanged || focusHandler === empty) {
                // Rebuilt only when a captured state holder, the lifecycle owner or a callback
                // changes; otherwise the same instance is passed down, so the content sees a
                // stable reference.
                focusHandler = EpisodeFocusCallback(
                    onEpisodeClick, onEpisodeFocus, lifecycleOwner, focusedState, listScrollState,
                    contentTypeState, selectedVideoIdState, isSeasonMenuOpen, isOverlayVisible,
                    isFocusActive, isPlaying, 0
                )
                composerImpl.updateRememberedValue(focusHandler)
            }

            // Keys include derivedId as well as the pending seek and resume holders, so the
            // restorer is replaced whenever the episode it would restore to changes.
            val restoreChanged = composerImpl.changed(contentTypeState) or composerImpl.changed(selectedVideoIdState) or
                composerImpl.changed(derivedId) or composerImpl.changed(pendingSeekState) or
                composerImpl.changed(pendingResumeState) or composerImpl.changed(isPaused) or
                composerImpl.changed(isSeasonMenuOpen) or composerImpl.changed(isOverlayVisible) or
                composerImpl.changed(isFocusActive) or composerImpl.changed(isPlaying) or
                composerImpl.changed(listScrollState) or composerImpl.changed(lastIndexState) or
                composerImpl.changed(focusedState) or composerImpl.changed(onRetry)
            var focusRestorer = composerImpl.rememberedValue()
            if (restoreChanged || focusRestorer === empty) {
                focusRestorer = EpisodeFocusRestorer(
                    derivedId, contentTypeState, selectedVideoIdState, onRetry, pendingSeekState,
                    pendingResumeState, isPaused, isSeasonMenuOpen, isOverlayVisible, isFocusActive,
                    isPlaying, listScrollState, lastIndexState, focusedState
                )
                composerImpl.updateRememberedValue(focusRestorer)
            }

            // The scroll callback captures the saved-id map, this item's index and highlight flag,
            // the list state and the coroutine scope; changedInstance is used for the scope, which
            // is compared by identity.
            val scrollChanged = composerImpl.changed(idByIndex) or composerImpl.changed(itemIndex) or
                composerImpl.changed(initialIndexState) or composerImpl.changed(isHighlighted) or
                composerImpl.changed(lazyListState) or composerImpl.changedInstance(coroutineScope)
            var scrollHandler = composerImpl.rememberedValue()
            if (scrollChanged || scrollHandler === empty) {
                scrollHandler = EpisodeScrollCallback(
                    idByIndex, itemIndex, isHighlighted, lazyListState, coroutineScope, initialIndexState
                )
                composerImpl.updateRememberedValue(scrollHandler)
            }

            // Depends only on the hasAutoSelected holder instance, so changing its value does not
            // recreate the action.
            val resetChanged = composerImpl.changed(hasAutoSelected)
            var resetAction = composerImpl.rememberedValue()
            if (resetChanged || resetAction === empty) {
                resetAction = StateAction(hasAutoSelected, 10)
                composerImpl.updateRememberedValue(resetAction)
            }

            // The remembered callbacks are cast to the function types the content expects; the
            // trailing 0 passes no change information, so the content compares all of its
            // arguments itself.
            EpisodeListContent(
                videos,
                episodeProgressMap,
                watchedMap,
                selectedIds,
                downloadedIds,
                isLoading,
                overlayStyle,
                columnCount,
                onPlayClick,
                onEpisodeClick,
                onDismiss,
                focusHandler as Function1<*, *>,
                onPlayRequest,
                isTablet,
                onSeekRequest,
                onAudioSelect,
                itemSelected,
                itemIndex,
                onIndexSelect,
                isCompact,
                onMoreOptions,
                focusRequester,
                dimBrush,
                durationMap,
                derivedId,
                scrollOffset,
                focusRestorer as Function0<*>,
                scrollHandler as Function1<*, *>,
                autoFocusId,
                resetAction as Function0<*>,
                savedId,
                metaId,
                composer,
                0
            )
            // Closes the box node opened by startReusableNode, after its child content has been
            // emitted.
            composerImpl.endNode()
        } else {
            // In the skipped case nothing is recomposed, and the group's existing node and
            // remembered callbacks are kept as they are.
            composerImpl.skipToGroupEnd()
        }
    }
}
