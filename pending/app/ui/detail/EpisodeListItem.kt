package app.ui.detail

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
    @JvmField val listState: EpisodeListState,
    @JvmField val contentTypeState: g1.k1_2<HeroStyle>,
    @JvmField val selectedVideoIdState: g1.k1_2<String?>,
    @JvmField val isItemSelected: (Int) -> Boolean,
    @JvmField val itemIndex: Int,
    @JvmField val isHighlighted: Boolean,
    @JvmField val highlightedBrush: b2.a0_2,
    @JvmField val defaultBrush: b2.a0_2,
    @JvmField val idByIndex: Map<Int, String>,
    @JvmField val selectedVideo: Video?,
    @JvmField val meta: Meta,
    @JvmField val episodeProgressMap: Map<String, EpisodeProgress>,
    @JvmField val watchedMap: Map<String, WatchedItemsPreferences.WatchedItemState>,
    @JvmField val selectedIds: Set<String>,
    @JvmField val downloadedIds: Set<String>,
    @JvmField val isLoading: Boolean,
    @JvmField val overlayStyle: EpisodeOptionsOverlayStyle,
    @JvmField val columnCount: Int,
    @JvmField val onPlayClick: (Video) -> Unit,
    @JvmField val onEpisodeClick: (Video) -> Unit,
    @JvmField val onDismiss: (Video) -> Unit,
    @JvmField val focusedState: g1.k1_2<*>,
    @JvmField val lifecycleOwner: androidx.lifecycle.x_2,
    @JvmField val listScrollState: g1.s1_2,
    @JvmField val isSeasonMenuOpen: g1.k1_2<*>,
    @JvmField val isOverlayVisible: g1.k1_2<*>,
    @JvmField val isFocusActive: g1.k1_2<*>,
    @JvmField val isPlaying: g1.k1_2<*>,
    @JvmField val onEpisodeFocus: (Video) -> Unit,
    @JvmField val onPlayRequest: (Video) -> Unit,
    @JvmField val isTablet: Boolean,
    @JvmField val onSeekRequest: (Video) -> Unit,
    @JvmField val onAudioSelect: (Video) -> Unit,
    @JvmField val onIndexSelect: (Int) -> Unit,
    @JvmField val isCompact: Boolean,
    @JvmField val onMoreOptions: (Video) -> Unit,
    @JvmField val dimBrush: b2.a0_2,
    @JvmField val durationMap: Map<String, Long>,
    @JvmField val pendingSeekState: g1.s1_2,
    @JvmField val pendingResumeState: g1.s1_2,
    @JvmField val isPaused: g1.k1_2<*>,
    @JvmField val lastIndexState: g1.s1_2,
    @JvmField val onRetry: () -> Unit,
    @JvmField val initialIndexState: g1.s1_2,
    @JvmField val lazyListState: g0.e0_2,
    @JvmField val coroutineScope: CoroutineScope,
    @JvmField val hasAutoSelected: g1.k1_2<Boolean>,
) : Function3<g0.c_2, g1.o_2, Int, Unit> {

    override fun invoke(
        itemScope: g0.c_2,
        composer: g1.o_2,
        changed: Int
    ) {
        val composerImpl = composer as g1.l0_2
        if (composerImpl.U(changed and 1, (changed and 0x11) != 16)) {
            // The episode id is only resolved in EPISODE style. In any other style it stays null,
            // and that null is passed on both to the restorer's inputs and to the content.
            val derivedId = if (contentTypeState.value == HeroStyle.EPISODE) pickVideoId(
                selectedVideoIdState.value,
                nextToWatch?.nextVideoId,
                videos
            ) else null

            // Box layout node around the episode list
            val modifier = j0.d_2.b(listState)
            val measurePolicy = e0.q_2.d(w1.b_2.a, false)
            val keyHash = composerImpl.T.hashCode()
            val localMap = composerImpl.l()
            val materializedModifier = w1.a_2.c(composer, modifier)
            val nodeConstructor = w2.i_2.b
            composerImpl.h0()
            // A node is inserted on the first composition and reused afterwards. The properties
            // below are applied on both paths.
            if (composerImpl.S) {
                composerImpl.k(nodeConstructor)
            } else {
                composerImpl.r0()
            }
            g1.i_2.E(composer, measurePolicy, w2.i_2.f)
            g1.i_2.E(composer, localMap, w2.i_2.e)
            g1.i_2.E(composer, keyHash, w2.i_2.g)
            g1.i_2.z(composer, w2.i_2.h)
            g1.i_2.E(composer, materializedModifier, w2.i_2.d)

            val itemSelected = isItemSelected(itemIndex)
            val focusRequester = if (isHighlighted) highlightedBrush else defaultBrush
            // The scroll offset is only read in EPISODE style. Other styles always pass 0.
            val scrollOffset = if (contentTypeState.value == HeroStyle.EPISODE) listScrollState.h() else 0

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
                    // The explicit next video id is preferred. Without one, the first video whose
                    // season and episode numbers match the next-to-watch pair is used, and null is
                    // used if none matches.
                    val nextId = nextToWatch?.nextVideoId
                        ?: nextToWatch?.let { next ->
                            videos.firstOrNull {
                                it.season == next.nextSeason && it.episode == next.nextEpisode
                            }?.id
                        }
                    when {
                        nextId != null -> nextId
                        // Next-to-watch exists but names nothing in this list. Setting the flag
                        // sends later passes down the first branch, so this fallback is taken at
                        // most once until the flag is cleared.
                        nextToWatch != null -> {
                            hasAutoSelected.value = true
                            // A selected video is only offered if its id is present in the current
                            // list. A selection from another season gives null.
                            selected?.id?.takeIf { id -> videos.any { it.id == id } }
                        }
                        else -> null
                    }
                }
            } else {
                null
            }

            // A null value here means nothing has been saved for this index yet.
            val savedId = idByIndex[itemIndex]
            val metaId = meta.id
            val empty = g1.n_2.a

            // Any change to these inputs builds a new focus callback. Otherwise the value read
            // back is handed on unchanged, so the content keeps the same callback instance across
            // passes.
            val focusChanged = composerImpl.f(onEpisodeClick) or composerImpl.f(focusedState) or
                composerImpl.h(lifecycleOwner) or composerImpl.f(listScrollState) or
                composerImpl.f(contentTypeState) or composerImpl.f(selectedVideoIdState) or
                composerImpl.f(isSeasonMenuOpen) or composerImpl.f(isOverlayVisible) or
                composerImpl.f(isFocusActive) or composerImpl.f(isPlaying) or
                composerImpl.f(onEpisodeFocus)
            var focusHandler = composerImpl.R()
            // The empty marker means nothing has been stored yet, so the first pass always builds
            // the callback.
            if (focusChanged || focusHandler === empty) {
                focusHandler = EpisodeFocusCallback(
                    onEpisodeClick, onEpisodeFocus, lifecycleOwner, focusedState, listScrollState,
                    contentTypeState, selectedVideoIdState, isSeasonMenuOpen, isOverlayVisible,
                    isFocusActive, isPlaying, 0
                )
                composerImpl.o0(focusHandler)
            }

            // This list also includes the resolved episode id, so switching episodes in EPISODE
            // style produces a new restorer.
            val restoreChanged = composerImpl.f(contentTypeState) or composerImpl.f(selectedVideoIdState) or
                composerImpl.f(derivedId) or composerImpl.f(pendingSeekState) or
                composerImpl.f(pendingResumeState) or composerImpl.f(isPaused) or
                composerImpl.f(isSeasonMenuOpen) or composerImpl.f(isOverlayVisible) or
                composerImpl.f(isFocusActive) or composerImpl.f(isPlaying) or
                composerImpl.f(listScrollState) or composerImpl.f(lastIndexState) or
                composerImpl.f(focusedState) or composerImpl.f(onRetry)
            var focusRestorer = composerImpl.R()
            if (restoreChanged || focusRestorer === empty) {
                focusRestorer = EpisodeFocusRestorer(
                    derivedId, contentTypeState, selectedVideoIdState, onRetry, pendingSeekState,
                    pendingResumeState, isPaused, isSeasonMenuOpen, isOverlayVisible, isFocusActive,
                    isPlaying, listScrollState, lastIndexState, focusedState
                )
                composerImpl.o0(focusRestorer)
            }

            // The scroll callback depends on the saved id map and on this item's index and
            // highlight state, so moving the highlight rebuilds it.
            val scrollChanged = composerImpl.f(idByIndex) or composerImpl.d(itemIndex) or
                composerImpl.f(initialIndexState) or composerImpl.g(isHighlighted) or
                composerImpl.f(lazyListState) or composerImpl.h(coroutineScope)
            var scrollHandler = composerImpl.R()
            if (scrollChanged || scrollHandler === empty) {
                scrollHandler = EpisodeScrollCallback(
                    idByIndex, itemIndex, isHighlighted, lazyListState, coroutineScope, initialIndexState
                )
                composerImpl.o0(scrollHandler)
            }

            // The reset action is keyed only on the auto-selection flag holder.
            val resetChanged = composerImpl.f(hasAutoSelected)
            var resetAction = composerImpl.R()
            if (resetChanged || resetAction === empty) {
                resetAction = StateAction(hasAutoSelected, 10)
                composerImpl.o0(resetAction)
            }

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
            composerImpl.p(true)
        } else {
            composerImpl.X()
        }
    }
}
