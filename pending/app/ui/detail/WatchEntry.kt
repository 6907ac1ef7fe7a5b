package app.ui.detail

import androidx.lifecycle.x_2
import app.ui.common.MetaCallback
import app.ui.common.StateCallback
import com.sysalin.tv.domain.model.PrivaViaRatings
import com.sysalin.tv.domain.model.Meta
import com.sysalin.tv.domain.model.NextToWatch
import com.sysalin.tv.domain.model.Video
import kotlinx.coroutines.CoroutineScope

class WatchEntry(
    val state: DetailUiState,
    val allowResume: Boolean,
    val hasResumeProgress: Boolean,
    val nextToWatch: NextToWatch?,
    val resumeState: g1.k1_2<Any?>,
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
    val focusRequester: b2.a0_2,
    val lazyListState: g0.e0_2,
    val coroutineScope: CoroutineScope,
    val listHeight: g1.k1_2<Any?>,
    val heroStyle: g1.k1_2<HeroStyle?>,
    val playbackState: g1.s1_2,
    val seasonState: g1.s1_2,
    val selectedSeason: g1.k1_2<Int?>,
    val selectedEpisode: g1.k1_2<Int?>,
    val isSeasonExpanded: g1.k1_2<Boolean>,
    val progressMap: g1.k1_2<Any?>,
    val searchQuery: g1.k1_2<String?>,
    val listState: g1.k1_2<Any?>,
    val heroHeight: g1.s1_2,
    val castState: g1.s1_2,
    val pendingFocus: g1.k1_2<Any?>,
    val onFocusRestored: () -> Unit,
    val onHeroExit: () -> Unit,
    val dialogState: g1.k1_2<Any?>,
    val onPersonClick: (String, String?, Boolean) -> Unit,
    val lifecycleOwner: x_2,
    val onEpisodeWatch: (String?) -> Unit
) : Function3<g0.c_2, g1.o_2, Int, Unit> {
    override fun invoke(itemScope: g0.c_2, composer: g1.o_2, changed: Int) {
        // Bits 0x11 of changed decide rendering: changed = 0x10 gives 16 and skips to the else
        // branch, while 0x11 or 0x01 renders.
        val shouldRender = (changed and 0x11) != 16
        val composerImpl = composer as g1.l0_2
        if (composerImpl.U(changed and 1, shouldRender)) {
            // Box node that hosts the hero content
            val boxModifier = j0.d_2.b(state)
            val measurePolicy = e0.q_2.d(w1.b_2.a, false)
            val compositeKeyHash = composerImpl.T.hashCode()
            val localMap = composerImpl.l()
            val materializedModifier = w1.a_2.c(composer, boxModifier)
            val nodeFactory = w2.i_2.b
            composerImpl.h0()
            if (composerImpl.S) {
                composerImpl.k(nodeFactory)
            } else {
                composerImpl.r0()
            }
            g1.i_2.E(composer, measurePolicy, w2.i_2.f)
            g1.i_2.E(composer, localMap, w2.i_2.e)
            g1.i_2.E(composer, compositeKeyHash, w2.i_2.g)
            g1.i_2.z(composer, w2.i_2.h)
            g1.i_2.E(composer, materializedModifier, w2.i_2.d)

            val empty = g1.n_2.a
            val onResume: (() -> Unit)?
            if (allowResume && (hasResumeProgress || nextToWatch != null && nextToWatch.isResume)) {
                composerImpl.d0(110277866)
                val resumeChanged = composerImpl.f(resumeState)
                var resumeAction = composerImpl.R()
                // A new resume action is built only when resumeChanged is true or the slot still
                // holds the empty marker; otherwise the earlier instance is reused.
                if (resumeChanged || resumeAction === empty) {
                    resumeAction = StateCallback(resumeState, 8)
                    composerImpl.o0(resumeAction)
                }
                onResume = resumeAction as () -> Unit
                composerImpl.p(false)
            } else {
                composerImpl.d0(110374090)
                composerImpl.p(false)
                onResume = null
            }

            val hideRating = !hasRating
            // The rating passes through only when hasRating is true; hideRating is always its
            // inverse.
            val shownRating = if (hasRating) rating else null
            // A null, empty or whitespace-only trailerUrl hides the trailer even when
            // hasTrailerUrl is true.
            val showTrailer = hasTrailerUrl && !trailerUrl.isNullOrBlank()
            // The hero height counts only in HERO style: heroHeight 300 and baseOffset 24 give
            // 324, and any other style gives 24.
            val topOffset = (if (heroStyle.value == HeroStyle.HERO) heroHeight.h() else 0) + baseOffset

            // This list must cover every value passed to ListScrollCallback below. A captured
            // input left out of it would leave a callback holding old state.
            val scrollChanged = composerImpl.f(lazyListState) or composerImpl.h(coroutineScope) or
                composerImpl.f(listHeight) or composerImpl.f(heroStyle) or composerImpl.f(playbackState) or
                composerImpl.f(seasonState) or composerImpl.f(selectedSeason) or composerImpl.f(selectedEpisode) or
                composerImpl.f(isSeasonExpanded) or composerImpl.f(progressMap) or composerImpl.f(searchQuery) or
                composerImpl.f(listState) or composerImpl.f(heroHeight) or composerImpl.f(castState) or
                composerImpl.f(pendingFocus) or composerImpl.f(onFocusRestored)
            var scrollAction = composerImpl.R()
            if (scrollChanged || scrollAction === empty) {
                scrollAction = ListScrollCallback(
                    lazyListState, coroutineScope, listHeight, heroStyle, onFocusRestored, playbackState,
                    seasonState, selectedSeason, selectedEpisode, isSeasonExpanded, progressMap, searchQuery,
                    listState, heroHeight, castState, pendingFocus
                )
                composerImpl.o0(scrollAction)
            }
            val onScroll = scrollAction as () -> Unit

            // This list must cover every value captured by HeroExitCallback, for the same reason
            // as the scroll checks above.
            val exitChanged = composerImpl.f(onHeroExit) or composerImpl.f(listHeight) or
                composerImpl.f(playbackState) or composerImpl.f(seasonState) or composerImpl.f(selectedSeason) or
                composerImpl.f(heroStyle) or composerImpl.f(selectedEpisode) or composerImpl.f(isSeasonExpanded) or
                composerImpl.f(progressMap) or composerImpl.f(searchQuery) or composerImpl.f(listState) or
                composerImpl.f(heroHeight) or composerImpl.f(castState) or composerImpl.f(pendingFocus) or
                composerImpl.f(onFocusRestored)
            var exitAction = composerImpl.R()
            if (exitChanged || exitAction === empty) {
                exitAction = HeroExitCallback(
                    onHeroExit, listHeight, onFocusRestored, playbackState, seasonState, selectedSeason,
                    heroStyle, selectedEpisode, isSeasonExpanded, progressMap, searchQuery, listState,
                    heroHeight, castState, pendingFocus
                )
                composerImpl.o0(exitAction)
            }
            val onExit = exitAction as () -> Unit

            val dialogChanged = composerImpl.f(dialogState)
            var dialogAction = composerImpl.R()
            if (dialogChanged || dialogAction === empty) {
                dialogAction = StateCallback(dialogState, 9)
                composerImpl.o0(dialogAction)
            }
            val onDialog = dialogAction as () -> Unit

            // The person action captures meta, so it is rebuilt when either the handler or meta
            // changes.
            val personChanged = composerImpl.f(onPersonClick) or composerImpl.f(meta)
            var personAction = composerImpl.R()
            if (personChanged || personAction === empty) {
                personAction = MetaCallback(onPersonClick, meta, 8)
                composerImpl.o0(personAction)
            }
            val onPerson = personAction as () -> Unit

            // This list covers every value passed to LifecycleCallback, including allowResume and
            // lifecycleOwner.
            val lifecycleChanged = composerImpl.f(meta) or composerImpl.g(allowResume) or
                composerImpl.f(pendingFocus) or composerImpl.h(lifecycleOwner) or composerImpl.f(heroStyle) or
                composerImpl.f(selectedEpisode) or composerImpl.f(isSeasonExpanded) or
                composerImpl.f(progressMap) or composerImpl.f(searchQuery) or composerImpl.f(listState) or
                composerImpl.f(onEpisodeWatch)
            var lifecycleAction = composerImpl.R()
            if (lifecycleChanged || lifecycleAction === empty) {
                val callback = LifecycleCallback(
                    meta, allowResume, onEpisodeWatch, lifecycleOwner, pendingFocus, heroStyle,
                    selectedEpisode, isSeasonExpanded, progressMap, searchQuery, listState
                )
                composerImpl.o0(callback)
                lifecycleAction = callback
            }
            val onLifecycle = lifecycleAction as () -> Unit

            // HeroContent receives only the cached callbacks built above, so a recomposition with
            // unchanged inputs passes the same instances.
            HeroContent(
                meta, video, nextToWatch, onPlay, allowResume, onResume, isInWatchlist, onToggleWatchlist,
                onShare, isExpanded, showHeader, onOpenSeasons, showTrailer, onOpenTrailer, isTrailerPlaying,
                privaViaRatings, hideRating, shownRating, isLoading, isError, focusRequester, topOffset,
                onScroll, onExit, onDialog, onPerson, onLifecycle, composer, 0
            )
            composerImpl.p(true)
        } else {
            composerImpl.X()
        }
    }
}
