package app.addons.ui

import com.sysalin.tv.domain.model.ExperienceMode

/** The addon screen's view of the stored experience mode: loading until the store's first value. */
sealed interface ExperienceModeState

data object ExperienceModeLoading : ExperienceModeState

/** [mode] is null when no mode has been stored yet. */
data class ExperienceModeLoaded(val mode: ExperienceMode?) : ExperienceModeState
