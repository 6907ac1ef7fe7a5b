/*
 * A no-argument callback whose behavior is fixed by which of three constructors built it, recorded
 * in stage. The untyped fields review, viewModel, onDone, flagState and pendingState hold
 * different types per stage, and invoke casts them back. Stage 0 sends one DetailViewModel event
 * chosen from review and uiState, or falls back to onDone. Stage 1 resets a group of Compose
 * states. Stage 2 stores a clamped list position and a row tag, then forwards the item's key,
 * season, episode and kind to a four-argument function.
 */
package app.ui.detail

import app.home.ContentItem
import app.home.HomeUiState
import app.home.InProgressItem
import app.home.MetaVideoKey
import app.home.NextUp
import com.sysalin.tv.domain.model.TraktCommentReview

/**
 * Lambda shared by three call sites; [stage] selects which body runs and how the
 * captured values are read.
 */
internal class PlaybackActionLambda : Function0<Unit> {
    public override fun invoke() {
        // Checks run in priority order: a non-null review, then a shown overlay, then a shown
        // panel, otherwise onDone.
        if (stage == 0) {
            val playback = review as TraktCommentReview?
            val detailViewModel = viewModel as DetailViewModel
            val function = onDone as Function0<Unit>
            val flagCounter = flagState as androidx.compose.runtime.MutableIntState
            val pendingCounter = pendingState as androidx.compose.runtime.MutableIntState
            if (playback != null) {
               // progressState is reset to 0 before ShowLoadingEvent is sent.
               progressState.intValue = 0
               detailViewModel.onEvent(ShowLoadingEvent)
            } else if ((uiState.value as DetailUiState).isOverlayShown) {
               // flagState is bumped by one on every CloseEvent sent from here.
               flagCounter.intValue += 1
               detailViewModel.onEvent(CloseEvent)
            } else if ((uiState.value as DetailUiState).isPanelShown) {
               pendingCounter.intValue = pendingCounter.intValue + 1
               setBooleanState(boolState, false)
               detailViewModel.onEvent(LayoutCallbackFactory)
            } else {
               // Reached only when review is null and neither the overlay nor the panel is shown.
               function.invoke()
            }
        } else if (stage == 1) {
        // In stage 1 these three fields hold MutableState objects, not the types their names
        // suggest.
        val firstClearedState = review as androidx.compose.runtime.MutableState<Any?>
        val secondClearedState = viewModel as androidx.compose.runtime.MutableState<Any?>
           val thirdClearedState = onDone as androidx.compose.runtime.MutableState<Any?>
               // progressState is incremented, uiState becomes false, boolState true, pendingState
               // false and the other four states null.
               progressState.intValue += 1
           uiState.value = false
           boolState.value = true
           firstClearedState.value = null
           secondClearedState.value = null
               thirdClearedState.value = null
           (flagState as androidx.compose.runtime.MutableState<Any?>).value = null
           (pendingState as androidx.compose.runtime.MutableState<Any?>).value = false
        } else {
            val homeState = review as HomeUiState
            val flagCounter = flagState as androidx.compose.runtime.MutableIntState
            val function = viewModel as Function4<String, Int?, Int?, Boolean, Unit>
            // The position is the progress value clamped to 0..size-2, or null with at most one
            // item; e.g. size 5 and progress 7 give 3, progress -1 gives 0, size 1 gives null.
            val integer = if (homeState.items.size <= 1) null else progressState.intValue.coerceAtMost(homeState.items.size - 2).coerceAtLeast(0)
            val item = onDone as ContentItem
               // uiState carries the row tag only when a position exists.
               uiState.value = if (integer != null) "continue_watching" else null
               boolState.value = integer
               flagCounter.intValue = flagCounter.intValue + 1
               val key = MetaVideoKey.of(item)
                  // Season and episode come from InProgressItem.progress or NextUp.info; any other
                  // ContentItem throws NoWhenBranchMatchedException after the states above have
                  // already been updated.
                  val season = when (item) { is InProgressItem -> item.progress.season
                        is NextUp -> item.info.season
                        else -> throw NoWhenBranchMatchedException() }
                   val episode = when (item) { is InProgressItem -> item.progress.episode
                        is NextUp -> item.info.episode
                        else -> throw NoWhenBranchMatchedException() }
               // The last argument is true only for NextUp items; pendingState is cleared after
               // the call returns.
               function.invoke(key, season, episode, item is NextUp)
               (pendingState as androidx.compose.runtime.MutableState<Any?>).value = null
        }
    }

    /**
     * Stage 0 constructor: review, a DetailViewModel and a fallback callback, plus the Compose
     * states that invoke reads and writes.
     */
    public constructor(
        review: TraktCommentReview?,
        viewModel: DetailViewModel,
        onDone: Function0<Unit>,
       progressState: androidx.compose.runtime.MutableIntState,
       uiState: androidx.compose.runtime.MutableState<Any?>,
               flagState: androidx.compose.runtime.MutableIntState,
               pendingState: androidx.compose.runtime.MutableIntState,
       boolState: androidx.compose.runtime.MutableState<Any?>,
   ) {
        this.stage = 0
        this.review = review
        this.viewModel = viewModel
        this.onDone = onDone
        this.progressState = progressState
        this.uiState = uiState
        this.flagState = flagState
        this.pendingState = pendingState
        this.boolState = boolState
    }

    /**
     * Stage 1 constructor: every argument is a Compose state that invoke resets.
     */
    public constructor(
       progressState: androidx.compose.runtime.MutableIntState,
           uiState: androidx.compose.runtime.MutableState<Any?>,
       boolState: androidx.compose.runtime.MutableState<Any?>,
           review: androidx.compose.runtime.MutableState<Any?>,
           viewModel: androidx.compose.runtime.MutableState<Any?>,
           onDone: androidx.compose.runtime.MutableState<Any?>,
           flagState: androidx.compose.runtime.MutableState<Any?>,
           pendingState: androidx.compose.runtime.MutableState<Any?>
   ) {
        this.stage = 1
        this.progressState = progressState
        this.uiState = uiState
        this.boolState = boolState
        this.review = review
        this.viewModel = viewModel
        this.onDone = onDone
        this.flagState = flagState
        this.pendingState = pendingState
    }

    /**
     * Stage 2 constructor: review carries the HomeUiState, viewModel the four-argument callback
     * and onDone the ContentItem.
     */
    public constructor(
           review: HomeUiState,
        progressState: androidx.compose.runtime.MutableIntState,
        uiState: androidx.compose.runtime.MutableState<Any?>,
            boolState: androidx.compose.runtime.MutableState<Any?>,
        flagState: androidx.compose.runtime.MutableIntState,
        viewModel: Function4<String, Int?, Int?, Boolean, Unit>,
        onDone: ContentItem,
           pendingState: androidx.compose.runtime.MutableState<Any?>
   ) {
        this.stage = 2
        this.review = review
        this.progressState = progressState
        this.uiState = uiState
        this.boolState = boolState
        this.flagState = flagState
        this.viewModel = viewModel
        this.onDone = onDone
        this.pendingState = pendingState
    }


    private val stage: Int

    private val review: Any?
    private val viewModel: Any?
    private val onDone: Any?
    private val progressState: androidx.compose.runtime.MutableIntState
    private val uiState: androidx.compose.runtime.MutableState<Any?>
    private val boolState: androidx.compose.runtime.MutableState<Any?>
    /**
     * flagState and pendingState are typed Any because some stages store a MutableIntState here
     * and others a MutableState.
     */
    private val flagState: Any
    private val pendingState: Any
}
