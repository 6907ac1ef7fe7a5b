package app.ui.settings

import com.sysalin.tv.domain.model.ContinueWatchingCardStyle

/** The home settings' event that picks the continue-watching card [style] (SettingsSelectionAction kinds 2 to 4). */
data class SetContinueWatchingCardStyle(val style: ContinueWatchingCardStyle) : CardAction()
