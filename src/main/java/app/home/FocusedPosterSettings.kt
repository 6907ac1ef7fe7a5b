package app.home

import com.sysalin.tv.domain.model.FocusedPosterTrailerPlaybackTarget

/** The focused-poster preferences HomeStateBuilder copies into the home UI state. */
data class FocusedPosterSettings(
    val backdropExpandEnabled: Boolean,
    val backdropExpandDelaySeconds: Int,
    val trailerEnabled: Boolean,
    val trailerMuted: Boolean,
    val trailerPlaybackTarget: FocusedPosterTrailerPlaybackTarget,
)
