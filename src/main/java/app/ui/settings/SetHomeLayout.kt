package app.ui.settings

import com.sysalin.tv.domain.model.HomeLayout

/** The home settings' event that picks the home [layout] (SettingsSelectionAction kinds 5 to 7). */
data class SetHomeLayout(val layout: HomeLayout) : CardAction()
